package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosing;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;

import java.util.List;

/**
 * Dose range concept service; records are identified by a DoseRangeKey rather than by a single id.
 */
public interface DoseRangeService extends PecsService<DoseRangeDTO> {
	/** 
	 * Get the FDB record matching the given key.
	 * @param doseKey
	 */
	public DoseRangeDTO getFdbData(DoseRangeKey doseKey);

	/**
	 * Find the dose FDB information for the given key.
	 * @param key
	 */
	public FdbDosing getFdbDosing(DoseRangeKey key);
	
	/**
	 * Find the staging data for a drug and routed generic.
	 * @param drugId
	 * @param routedGenericId
	 * @param doseId
	 * @param unit
	 * @param type
	 * @param status
	 * @param assignedTo
	 */
	public DoseRangeDTO getStagingData(Long drugId, Long routedGenericId, Long doseId, Long unit, String type, String status, String assignedTo);

	
	/**
	 * Find the list of records for the given assigned to and status
	 * @param assignedTo
	 * @param status
	 * @param type
	 */
	public List<DoseRangeDTO> getStagingData(Long assignedTo, String status, String type);

	/**
	 * @param versionId
	 */
	public DoseRangeDTO getStagingDataByVersionId(Long versionId);
	
	/**
	 * @param doseId
	 */
	public DoseRangeDTO getCurrentStagingDataByVersionId(Long doseId);

	/**
	 * Builds a description from a routed generic id and a unit id; both are ids, not display
	 * values.
	 */
	public String getConceptDescription(Long routedGenericId, Long unit);

	/**
	 * Returns every staging version recorded for the given version id, for the history report.
	 */
	List<DoseRangeDTO> getVersionHistoryReportData(Long versionId);
	
	/**
	 * Returns custom records that cross-reference the same key as the given FDB record.
	 */
	List<DoseRangeDTO> findCustomByXref(DoseRangeKey key);


}
