package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDuplicatetherapy;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVersionVa;
import gov.va.med.pharmacy.pecs.metadata.Concept;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 *
 * This report generates the Total Customization report for DTCAT.
 *
 */
@Service
public class DtcatTotalCustomizationReport extends TotalCustomizationReportBase implements IReport {

	private static int DEFAULT_RECORD_BATCH_SIZE = 500;
	/**
	 * This literal differs from TOTAL_CUSTOMIZATION_DTCAT in the interface, so the file name does
	 * not match that constant.
	 */
	private static String MODULE_FILE_NAME = "Dtcat_Total_Customization_Report";
	/**
	 * This is an inner join on dtcid, so versions without a matching FDB duplicate therapy never
	 * appear. The query has no ORDER BY, so row order is not fixed.
	 */
	private static String MODULE_FROM_SQL = " FROM DuplicateTherapyVersionVa t1, FdbDuplicatetherapy t2 "
			+ "WHERE  t1.versionedObject.dtcid = t2.dtcid AND " +
			"t1.versionedObject.exportManager.currentVersion = t1 and t1.status.name = 'Approved'";

	public DtcatTotalCustomizationReport() {
		super();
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

		// Each result is a pair, with the version at index 0 and the FDB entity at index 1, as
		// listed in the FROM clause.
		List<Object[]> transactionData = getReportableData();
		if (transactionData.size() > 0) {
			for (Object[] trans: transactionData) {
				reportData.add(getData(customFields, fdbFields, trans));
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
		return findMetadata(Concept.DUPLICATE_THERAPY.getConceptClass()).getReportFields(isCustom);
	}

	/**
	 * Method to return List of Reportable Transactional DataListing
	 *
	 * @return
	 */
	@SuppressWarnings("unchecked")
	private List<Object[]> getReportableData() {
		return getStagingSession().createQuery(MODULE_FROM_SQL).list();
	}

	/**
	 * Method to Return Data Into a List to Be Added to Report
	 * @param customFields
	 * @param fdbFields
	 * @param dtcatData
	 * @return
	 */
	private List<Object> getData(List<ConceptField> customFields, List<ConceptField> fdbFields, Object[] dtcatData) {
		// These casts depend on the entity order in the FROM clause; changing that order breaks
		// them.
		List<Object> dataRow = getCustomData(customFields, (DuplicateTherapyVersionVa)dtcatData[0]);
		getAssociatedFdb(dataRow, fdbFields, (FdbDuplicatetherapy)dtcatData[1]);

		return dataRow;
	}

	/**
	 * Method to Return Data for ROW Into a List to Be Added to Report
	 *
	 * @param customFields
	 * @param dtcatVersionVa
	 * @return
	 */
	private List<Object> getCustomData(List<ConceptField> customFields, DuplicateTherapyVersionVa dtcatVersionVa) {
		List<Object> dataRow = new ArrayList<>();
		for (ConceptField cf: customFields) {
			dataRow.add(cf.getPersistentValue(true, dtcatVersionVa));
		}
		return dataRow;
	}

	private void getAssociatedFdb (List<Object> dataRow, List<ConceptField> fdbFields, FdbDuplicatetherapy duplicatetherapy){
		if (duplicatetherapy != null){
			for (ConceptField cf : fdbFields) {
				dataRow.add(cf.getPersistentValue(false, duplicatetherapy));
			}
		}
	}

}
