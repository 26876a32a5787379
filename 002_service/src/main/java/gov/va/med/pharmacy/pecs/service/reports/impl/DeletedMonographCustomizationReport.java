/*
 * Builds a three-column report from the drug-drug interaction versions returned by the injected
 * DAO's deleted-monograph query. findData adds a fixed header row, then one row per record, or a
 * single no-data row when the query returns nothing. The DAO must be injected or set before
 * findData runs.
 */
package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.persistence.DrugDrugInteractionDAOImpl;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Deleted Monographs report
 */

@Service
public class DeletedMonographCustomizationReport extends TotalCustomizationReportBase implements IReport{

	private static final Logger logger = Logger.getLogger(DeletedMonographCustomizationReport.class);
	/**
	 * getFileName returns this name, not the inherited fileName assigned in the constructor.
	 */
	private static final String MODULE_FILE_NAME = "Deleted_Monograph_Report";
	private static int DEFAULT_RECORD_BATCH_SIZE  = 500;

	@Resource
	private DrugDrugInteractionDAOImpl ddiDAO;

	public DeletedMonographCustomizationReport() {
		fileName = DELETED_MONOGRAPH_CUSTOMIZATION_REPORT;
		recordBatchSize = DEFAULT_RECORD_BATCH_SIZE;
	}

	public DrugDrugInteractionDAOImpl getDrugDrugInteractionDAO() {
		return ddiDAO;
	}

	public void setDrugDrugInteractionDAO(DrugDrugInteractionDAOImpl ddiDAO) {
		this.ddiDAO = ddiDAO;
	}
	@Override
	public List<List<Object>> findData() {

		List<List<Object>> reportData = new ArrayList<List<Object>>();

		List<Object> headerRow = new ArrayList<Object>();
		// Column order here must match the order in which getData adds values to each row.
		headerRow.addAll(Arrays.asList("INTERACTION ID", "DESCRIPTION", "MONOGRAPH ID"));

		reportData.add(headerRow);

		List<DrugDrugInteractionVersionVa> deleteMonographData = ddiDAO.getDeleteMonographData();

		// An empty result still yields two rows: the header and the inherited noDataFound marker.
		if(deleteMonographData.size() > 0) {
			for (DrugDrugInteractionVersionVa ddiVA:deleteMonographData) {
				reportData.add(getData(ddiVA));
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
	 * Method to Return Data Into a List to Be Added to Report
	 * @param ddiVA
	 * @return
	 */

	private List<Object> getData(DrugDrugInteractionVersionVa ddiVA ) {

		List<Object> dataRow = new ArrayList<Object>();
		// Values go in header order: interaction id, description, monograph id.
		dataRow.add(ddiVA.getInteractionId());
		dataRow.add(ddiVA.getDescription());
		dataRow.add(ddiVA.getMonographId());

		return dataRow;
	}
}
