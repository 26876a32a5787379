package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.validation.BindingResult;

/**
 * Base contract shared by every concept service; T is the DTO type that the concept edits.
 */
public interface PecsService<T extends PecsDTO> {

	List<T> getStagingData(ConceptQuery query);
	
	/**
	 * Paged variants return one page at a time; pageNumber picks the page.
	 */
	gov.va.med.pharmacy.pecs.query.Page getStagingData(ConceptQuery query, int pageNumber);
	
	/**
	 * Return a page of results for the given page number and status.
	 */
	gov.va.med.pharmacy.pecs.query.Page getStagingData(String status, int pageNumber);

	
	/**
	 * Same query as getStagingData, but read from the FDB source rather than staging.
	 */
	List<T> getFdbData(ConceptQuery query);
	
	gov.va.med.pharmacy.pecs.query.Page getFdbData(ConceptQuery query, int pageNumber);
	
	gov.va.med.pharmacy.pecs.query.Page getFdbData(String status, int pageNumber);
	
	/**
	 * Creates a new record.
	 * @param newRecord A new record, minimally populated
	 * @param result
	 */
	T createNewRecord(T newRecord, BindingResult result);
	
	/**
	 * Apply the given action to the data   
	 * @param action
	 * @param record
	 * @param result
	 */
	T applyAction(String action, T record, BindingResult result);
	
	/**
	 * Gets the actions that can be applied to the given record.  
	 * @param record
	 * @param userProfile
	 */
	Set<String> getAllowableActions(T record, UserProfile userProfile);
	
	/**
	 * Returns a file object with the data for the given query.
	 * @param queryName
	 * @param fileName
	 * @param fileType
	 * @param header
	 */
	File getDelimitedFile(String  queryName, String fileName, String fileType, boolean header);
	
	/**
	 * Finds the counts for the various tabs
	 * @param assignedTo
	 * @return Returns a map of statuses to counts.
	 */
	Map<String, Integer> getStagingDataCounts(String assignedTo);
	
	/**
	 * Returns the configuration information.   
	 */
	ConceptMetadata getMetadata(); 
	
	/**
	 * Returns the HibernateDAO.
	 */
	HibernateDAO<?> getDao(boolean defaultSchema);

	/**
	 * Groups field history line items by a string key for the concept named in the criteria.
	 */
	Map<String, List<FieldHistoryLineItem>> getRequiredHistory(ConceptHistoryCriteria conceptHistoryCriteria);
	/**
	 * Errors are reported through result, not by throwing.
	 */
	public void createUserComment(Object obj, UserComment userComment, BindingResult result);

}
