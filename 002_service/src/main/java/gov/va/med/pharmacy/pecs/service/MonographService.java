/*
 * Adds monograph lookups to the generic concept service: a title existence check and searches by
 * FDB id, version id and record id. It also lists all or only active monographs, version codes and
 * history report rows.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.va.MonographKey;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;

import java.util.List;

public interface MonographService extends PecsService<MonographDTO> {

	boolean existsMonographWithTitle(String title);

	List<MonographDTO> getAllMonographs();

	List<MonographDTO> getAllActiveMonographs();

	MonographDTO findMonographByFDBId(long fdbId);

	MonographDTO findMonographByVersionId(long versionId);

	MonographDTO findMonographById(long id);

	MonographDTO findFdbMonographById(long id);

	List<String> getVersionCodes();

	List<MonographDTO> getVersionHistoryReportData(Long monographId);

	/**
	 * Returns a MonographKey for the given monograph DTO.
	 */
	MonographKey populateMonographId(MonographDTO monograph);
}
