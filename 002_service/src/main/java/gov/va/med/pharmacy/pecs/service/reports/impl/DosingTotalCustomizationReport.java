package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosing;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.metadata.Concept;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *
 * This report generates the Total Customization report for Dosing.
 *
 */
@Service
public final class DosingTotalCustomizationReport extends TotalCustomizationReportBase implements IReport {

	@Resource
	private DoseRangeService	doseRangeService;

	/**
	 * This report uses a smaller batch size, 200, than the other reports, which use 500.
	 */
	private static int DEFAULT_RECORD_BATCH_SIZE = 200;
	private static String MODULE_FILE_NAME = TOTAL_CUSTOMIZATION_DOSING;
	/**
	 * Only the current approved version of each dose range is kept. Rows are ordered by concept,
	 * age range, route and dose type, then by fdbdx descending.
	 */
	private static String MODULE_FROM_HQL =
			" from gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa t1 where t1.status.name = 'Approved'" +
			" AND t1.versionedObject.exportManager.currentVersion = t1 " +
			"ORDER BY t1.conceptid, t1.ageLowInDays, t1.ageHighInDays, t1.doseRoute.code, t1.doseType.code, t1.fdbdx desc";

	public DosingTotalCustomizationReport() {
		fileName = MODULE_FILE_NAME;
		recordBatchSize = DEFAULT_RECORD_BATCH_SIZE;
	}

	/**
	 * Overridden Method
	 * Build List of Report Data
	 *
	 * @return List<List<Object>>
	 */
	@Override
	public List<List<Object>> findData() {
		List<List<Object>> reportData = new ArrayList<>();
		List<ConceptField> fdbFields;

		List<ConceptField> customFields = getReportColumns(true);
		fdbFields = getReportColumns(false);

		List<Object> headerRow = new ArrayList<>();
		headerRow.addAll(getHeader(customFields, fdbFields));
		reportData.add(headerRow);

		List<DoseRangeVersionVa> transactionData = getReportableData();
		if (transactionData.size() > 0) {
			for (DoseRangeVersionVa doseRangeVersion: transactionData) {
				reportData.add(getData(customFields, fdbFields, doseRangeVersion));
			}
		} else {
			reportData.add(Arrays.<Object>asList(noDataFound));
		}

		return reportData;
	}

	/**
	 * Overridden Method to return report file name
	 * @return
	 */
	@Override
	public String getFileName() {
		return MODULE_FILE_NAME;
	}

	/**
	 * Specific Method to Return Metadata Fields for this Concept
	 * @return List<ConceptField>
	 */
	protected List<ConceptField> getReportColumns(boolean isCustom) {
		return findMetadata(Concept.DOSE_RANGE.getConceptClass()).getReportFields(isCustom);
	}

	/**
	 * Method to return List of Reportable Transactional DataListing
	 *
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<DoseRangeVersionVa> getReportableData() {
		return getStagingSession().createQuery(MODULE_FROM_HQL).list();
	}

	/**
	 * Method to Return Data Into a List to Be Added to Report
	 * @param customFields
	 * @param fdbFields
	 * @param doseRangeVersion
	 * @return
	 */
	private List<Object> getData(List<ConceptField> customFields, List<ConceptField> fdbFields, DoseRangeVersionVa doseRangeVersion) {
		List<Object> dataRow = getCustomData(customFields, doseRangeVersion);
		// The FDB columns are appended after the custom columns. A dose range with no FDB match
		// produces a row with only the custom columns.
		getAssociatedFdb(dataRow, fdbFields, doseRangeVersion);

		return dataRow;
	}

	/**
	 * Method to Return Data for ROW Into a List to Be Added to Report
	 *
	 * @param customFields
	 * @param doseRangeVersion
	 * @return
	 */
	private List<Object> getCustomData(List<ConceptField> customFields, DoseRangeVersionVa doseRangeVersion) {
		List<Object> dataRow = new ArrayList<>();
		for (ConceptField cf : customFields) {
			dataRow.add(cf.getPersistentValue(true, doseRangeVersion));
		}
		return dataRow;
	}

	private void getAssociatedFdb (List<Object> dataRow, List<ConceptField> fdbFields, DoseRangeVersionVa doseRangeVersion){
		FdbDosing fdbDosing = getFdbDosing(doseRangeVersion);
		if (fdbDosing != null){
			for (ConceptField cf : fdbFields) {
				dataRow.add(cf.getPersistentValue(false, fdbDosing));
			}
		}
	}

	private FdbDosing getFdbDosing(DoseRangeVersionVa doseRangeVersion) {
		// Each link of the chain is checked for null, so a version with no dose range or
		// cross-reference returns no FDB dosing.
		if (doseRangeVersion != null && doseRangeVersion.getDoseRangeVa() != null && doseRangeVersion.getDoseRangeVa().getConceptXref() != null) {
			// The cast assumes that the cross-reference of a dose range is always a DoseRangeXref.
			DoseRangeKey doseRangeKey = ((DoseRangeXref)doseRangeVersion.getDoseRangeVa().getConceptXref()).getDoseRangeKey();
			return getDoseRangeService().getFdbDosing(doseRangeKey);
		}

		return null;
	}

	/**
	 * @return the doseRangeService
	 */
	public DoseRangeService getDoseRangeService() {
		return doseRangeService;
	}

	/**
	 * @param doseRangeService the doseRangeService to set
	 */
	public void setDoseRangeService(DoseRangeService doseRangeService) {
		this.doseRangeService = doseRangeService;
	}

}
