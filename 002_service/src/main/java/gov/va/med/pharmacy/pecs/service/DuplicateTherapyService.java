package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;

import java.util.List;

/**
 * Duplicate therapy concept service, keyed by the FDB class id (dtcId).
 */
public interface DuplicateTherapyService extends PecsService<DuplicateTherapyDTO>{

	/**
	 * Gets the DuplicateTherapyDTO matching the given dtcId (class id)
	 * @param dtcId
	 */
	DuplicateTherapyDTO getFdbDataByDtcid(Long dtcId);


	/**
	 * Gets the staging model associated to the version id
	 * @param conceptId
	 */
	DuplicateTherapyDTO getStagingDataByVersionId(Long conceptId);


	/**
	 * Gets the staging model associated to the work
	 * @param idCriteria The value is either the unique id for individual work items or the group work is assigned to
	 * @param assignedTo The type of id passed in (i.e. user id or group id)
	 * @param statusId The status id to get work for
	 */
	List<DuplicateTherapyDTO> getStagingData(Long idCriteria, String assignedTo, Long statusId);
	/**
	 * Looks up staging rows by id alone, without filtering on assignment or status.
	 */
	List<DuplicateTherapyDTO> getStagingData(Long idCriteria);

	/**
	 * All versions for the given id, for the history report.
	 */
	List<DuplicateTherapyDTO> getVersionHistoryReportData(Long versionId);
}
