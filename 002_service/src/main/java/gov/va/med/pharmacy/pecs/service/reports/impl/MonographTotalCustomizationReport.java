package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdim;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographVersion;
import gov.va.med.pharmacy.pecs.metadata.Concept;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 *
 * This report generates the Total Customization report for Monographs. A monograph may
 * or may not have an associated FDB monograph. If it does, the FDB fields are included in
 * the row, otherwise only the custom fields are reported. Only FDB monographs with
 * section code T are included in the report.
 *
 */
@Service
public class MonographTotalCustomizationReport extends TotalCustomizationReportBase implements IReport {
	private static final Logger logger = Logger.getLogger(MonographTotalCustomizationReport.class);

	private static int DEFAULT_RECORD_BATCH_SIZE = 500;
	private static String MODULE_FILE_NAME = TOTAL_CUSTOMIZATION_MONOGRAPH;
	/**
	 * Customized monographs are joined to FDB section T entries. A monograph with several section
	 * T rows appears once per row.
	 */
	private static String MODULE_FROM_HQL = " from MonographVersion t1, FdbMonographDdim t2 where " +
				"t1.versionedObject.customizedMonographId = t2.id.monographid and " +
				"t1.status.name = 'Approved' and " +
				"t1.versionedObject.exportManager.currentVersion = t1 and " +
				"t2.sectioncode='T' order by t1.versionedObject.id desc";

	/**
	 * Monographs with customizedMonographId 0 have no FDB counterpart and are reported with custom
	 * columns only.
	 */
	private static String VA_MODULE_FROM_HQL = " from MonographVersion t1 where " +
			"t1.versionedObject.customizedMonographId = 0 and " +
			"t1.status.name = 'Approved' and " +
			"t1.versionedObject.exportManager.currentVersion = t1 order by t1.versionedObject.id desc";

	public MonographTotalCustomizationReport() {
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
		// Records whether the override query was empty, so that noDataFound is added only when
		// both queries return nothing.
		boolean noData = false;

		List<ConceptField> customFields = getReportColumns(true);
		List<ConceptField> fdbFields = getReportColumns(false);

		List<Object> headerRow = new ArrayList<>();
		headerRow.addAll(getHeader(customFields, fdbFields));
		reportData.add(headerRow);

		// FDB-linked rows come first, then VA-only rows; each group is sorted by monograph ID,
		// highest first.
		List<Object[]> ddimOverride = getOverrideData(MODULE_FROM_HQL);
		if (ddimOverride.size() > 0) {

			for (Object[] versionObject: ddimOverride) {
				reportData.add(getData(customFields, fdbFields, versionObject));
			}
		} else {
			noData=true;
		}

		List<MonographVersion> mvaVersion = getReportableData(VA_MODULE_FROM_HQL);

		if(mvaVersion.size() > 0) {
			for (MonographVersion mvaObject : mvaVersion) {
				reportData.add(getData(customFields, fdbFields, mvaObject));
			}
		} else {
			// If only the second query is empty, no placeholder row is added, because rows from
			// the first query already exist.
			if (noData){
				reportData.add(Arrays.<Object>asList(noDataFound));
			}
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
		return findMetadata(Concept.PROFESSIONAL_MONOGRAPH.getConceptClass()).getReportFields(isCustom);
	}


	/**
	 * Method to return List of Reportable Transactional DataListing
	 *
	 * @param hql Query String
	 * @return List<Object[]>
	 */
	@SuppressWarnings("unchecked")
	private List<Object[]> getOverrideData(String hql) {
		return getStagingSession().createQuery(hql).list();
	}

	/**
	 * Method to return List of Reportable Transactional DataListing for Non Overrides
	 * @param hql Query String To Be Used
	 * @return List<MonographVersion>
	 */
	@SuppressWarnings("unchecked")
	private List<MonographVersion> getReportableData(String hql) {
		return getStagingSession().createQuery(hql).list();
	}

	/**
	 * Method to Return Data Into a List to Be Added to Report
	 * @param customFields
	 * @param fdbFields
	 * @param monographVersion
	 * @return List<Object>
	 */
	private List<Object> getData(List<ConceptField> customFields, List<ConceptField> fdbFields, MonographVersion monographVersion) {
		// fdbFields is not used here, so VA-only rows are shorter than the header.
		List<Object> dataRow = getCustomData(customFields, monographVersion);
		return dataRow;
	}

	/**
	 * Method to Return Data Into a List to Be Added to Report
	 * @param customFields
	 * @param fdbFields
	 * @param dtcatData
	 * @return List<Object>
	 */
	private List<Object> getData(List<ConceptField> customFields, List<ConceptField> fdbFields, Object[] dtcatData) {
		// Index 0 holds the MonographVersion and index 1 the FdbMonographDdim, following the FROM
		// clause order.
		List<Object> dataRow = getCustomData(customFields, (MonographVersion)dtcatData[0]);
		getAssociatedFdb(dataRow, fdbFields, (FdbMonographDdim)dtcatData[1]);

		return dataRow;
	}
	/**
	 * Method to Return Data for ROW Into a List to Be Added to Report
	 *
	 * @param customFields
	 * @param mgraphVersion
	 * @return List<Object>
	 */
	private List<Object> getCustomData(List<ConceptField> customFields, MonographVersion mgraphVersion) {
		List<Object> dataRow = new ArrayList<>();
		for (ConceptField cf : customFields) {
			dataRow.add(cf.getPersistentValue(true, mgraphVersion));
		}
		return dataRow;
	}

	/**
	 * Method to put FDB fields on report if they exist
	 * @param dataRow
	 * @param fdbFields
	 * @param fdbMonographDdim
	 */
	private void getAssociatedFdb (List<Object> dataRow, List<ConceptField> fdbFields, FdbMonographDdim fdbMonographDdim){
		if (fdbMonographDdim != null){
			for (ConceptField cf : fdbFields) {
				dataRow.add(cf.getPersistentValue(false, fdbMonographDdim));
			}
		}
	}

}
