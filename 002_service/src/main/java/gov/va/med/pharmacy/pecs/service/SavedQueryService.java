/*
 * Declares saving, deleting and finding named queries, each tied to a table. The lookups split a
 * user's own queries from those that belong to other users.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.va.SavedQueryVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.util.List;

public interface SavedQueryService {
	
	/**
	 * This is the only method here that declares no checked exception.
	 */
	void save(UserProfile userProfile, String currentQueryTable, String currentQueryName, String currentQueryDescription);
	
	/**
	 * Takes the acting user's profile along with the id of the query to delete.
	 */
	void deleteSavedQuery(UserProfile userProfile, Long id) throws CustomizationServiceException;
	
	SavedQueryVa findSavedQueryById(Long id) throws CustomizationServiceException;
	
	List<SavedQueryVa> findSavedQueryForOthersByTable(String user_id, String table) throws CustomizationServiceException;
	
	List<SavedQueryVa> findSavedQueryByUserIdAndTable(String user_id, String table) throws CustomizationServiceException;
}
