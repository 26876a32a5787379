package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdiminteraction;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.metadata.Concept;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.springframework.stereotype.Service;

/**
 *
 * This report generates the Total Customization report for Ddiminteraction.
 *
 */
@Service
public class DdiminteractionTotalCustomizationReport extends TotalCustomizationReportBase implements IReport {
	private static final Log logger = LogFactory.getLog(DdiminteractionTotalCustomizationReport.class);

	private static int DEFAULT_RECORD_BATCH_SIZE = 500;
	private static String MODULE_FILE_NAME = TOTAL_CUSTOMIZATION_DDIMINTERACTION;
	/**
	 * The query keeps only the current approved version of each interaction, ordered by
	 * interaction ID and then by severity code, highest first.
	 */
	private static String COMBINED_HQL = " from DrugDrugInteractionVersionVa t1 where t1.status.name = 'Approved'" +
			" and t1.versionedObject.exportManager.currentVersion = t1 order by t1.versionedObject.interactionId, t1.severityLevel.code desc";

	public DdiminteractionTotalCustomizationReport() {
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
		List<ConceptField> customFields = getReportColumns(true);
		List<ConceptField> fdbFields = getReportColumns(false);

		List<Object> headerRow = new ArrayList<>();
		headerRow.addAll(getHeader(customFields, fdbFields));
		reportData.add(headerRow);

		// Each returned version becomes exactly one row under the header; an empty result adds a
		// single noDataFound row instead.
		List<DrugDrugInteractionVersionVa> transactionData = getReportableData();
		if (transactionData.size() > 0) {
			for (DrugDrugInteractionVersionVa ddiVersionVa : transactionData) {
				reportData.add(getData(customFields, fdbFields, ddiVersionVa));
			}
		} else {
			reportData.add(Arrays.<Object>asList(noDataFound));
		}

		return reportData;
	}

	/**
	 * Overridden Method to return report file name
	 * @return String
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
		return findMetadata(Concept.DRUG_DRUG_INTERACTION.getConceptClass()).getReportFields(isCustom);
	}

	/**
	 * Method to return List of Reportable Transactional DataListing
	 *
	 * @return  List<DrugDrugInteractionVersionVa>
	 */
	@SuppressWarnings("unchecked")
	private List<DrugDrugInteractionVersionVa> getReportableData() {
		return getStagingSession().createQuery(COMBINED_HQL).list();
	}

	/**
	 * Method to Return Data Into a List to Be Added to Report
	 * @param customFields
	 * @param fdbFields
	 * @param ddimVersionVa
	 * @return List<Object>
	 */
	private List<Object> getData(List<ConceptField> customFields, List<ConceptField> fdbFields , DrugDrugInteractionVersionVa ddimVersionVa) {
		List<Object> dataRow = getCustomData(customFields,ddimVersionVa);
		// A version with no FDB ID gets only the custom columns, so its row is shorter than the
		// header.
		if(ddimVersionVa.getFdbId() != null){
			getAssociatedFdb(dataRow, fdbFields, ddimVersionVa.getFdbId());
		}

		return dataRow;
	}

	/**
	 * Method to Return Data for ROW Into a List to Be Added to Report
	 *
	 * @param customFields
	 * @param ddiVersion
	 * @return List<Object>
	 */
	private List<Object> getCustomData(List<ConceptField> customFields, DrugDrugInteractionVersionVa ddiVersion ) {
		List<Object> dataRow = new ArrayList<>();
			for (ConceptField cf : customFields) {
				dataRow.add(cf.getPersistentValue(true, ddiVersion));
			}
		return dataRow;
	}

	private void getAssociatedFdb (List<Object> dataRow, List<ConceptField> fdbFields, Long fdbId){
		FdbDdiminteraction fdbInteraction = getFdb(fdbId);
		// If no single FDB interaction matches, the FDB columns are left off rather than filled
		// with blanks.
		if (fdbInteraction != null){
			for (ConceptField cf : fdbFields) {
				dataRow.add(cf.getPersistentValue(false, fdbInteraction));
			}
		}
	}


	@SuppressWarnings("unchecked")
	private FdbDdiminteraction getFdb(Long interactionId) {
		String hql = "from FdbDdiminteraction where interactionid = ?";
		Query query = getStagingSession().createQuery(hql);
		query.setParameter(0, interactionId);

		List<FdbDdiminteraction> results = query.list();
		// Zero matches and more than one match are both treated as not found, so a duplicated
		// interaction ID drops its FDB columns.
		if (results.size() == 1) {
			return results.get(0);
		}
		else {
			return null;
		}
	}

}
