package gov.va.med.pharmacy.pecs.service;

import java.util.List;

/**
 * Retrieves counts of requests by requestor, assignee and status.
 */
public interface RequestCountSupport {

	/**
	 * The plural forms count items whose status is any one of the given statuses.
	 */
	int getCountsByRequestorAndStatus(String requestBy, String status);
	int getCountsByRequestorAndStatuses(String requestBy, List<String> statuses);

	/**
	 * Privilege here means the privilege that work is assigned to, not the user.
	 */
	int getCountsByAssignedAndStatus(String priviledge, String status);
	int getCountsByAssignedAndStatuses(String priviledge, List<String> statuses);
	/**
	 * Narrows the assigned count down to a single user.
	 */
	int getCountsByAssignedAndStatus(String priviledge, String status, String user);

	/**
	 * Returns the number of workitems of the given status.
	 * @param status
	 */
	int getCountsByStatus(String status);

}
