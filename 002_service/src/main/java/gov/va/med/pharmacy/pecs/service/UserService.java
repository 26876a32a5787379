/*
 * Declares how a servlet request is turned into a user profile, along with approver lookup and
 * creation and changes of user records. Every method may throw CustomizationServiceException.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.va.CtUsersVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface UserService {
	
	UserProfile authenticate(HttpServletRequest request) throws CustomizationServiceException;

	List<CtUsersVa> findApprovers() throws CustomizationServiceException;
	
	CtUsersVa createRecord(CtUsersVa ctUsersVa) throws CustomizationServiceException;
	
	CtUsersVa modifyRecord(CtUsersVa ctUsersVa) throws CustomizationServiceException;
	
	/**
	 * Batch form of modifyRecord that returns a list of user records.
	 */
	List<CtUsersVa> modifyRecords(List<CtUsersVa> ctUsersVas) throws CustomizationServiceException;

}
