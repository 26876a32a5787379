package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVersionVaDAO;
import gov.va.med.pharmacy.pecs.persistence.DrugPairDAOImpl;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Reports drug-drug pairs that are missing one of their routed generics
 *
 */

@Service
public  final class NullDrugDrugPairsCustomizationReport extends TotalCustomizationReportBase implements IReport {

	private static final String MODULE_FILE_NAME = "Null_Drug_Pairs_Report";
	private static final int DEFAULT_RECORD_BATCH_SIZE = 500;
	/**
	 * Index 3 of each DAO row is overwritten with 1 or 2 to show which routed generic is missing.
	 */
	private static final int DRUG_MISSING_COLUMN_POSITION = 3;

	@Resource
	private DrugPairVersionVaDAO dao;

	@Resource
	private DrugPairDAOImpl vaDrugPairDAO;

	public NullDrugDrugPairsCustomizationReport() {
		fileName = NULL_DRUG_DRUG_PAIRS_CUSTOMIZATION_REPORT;
		recordBatchSize = DEFAULT_RECORD_BATCH_SIZE;
	}



	@Override
	public List<List<Object>> findData() {

		List<List<Object>> reportData = new ArrayList<List<Object>>();

		List<Object> headerRow = new ArrayList<Object>();
		headerRow.addAll(Arrays.asList("INTERACTION ID", "RTGENID1",
				"RTGENID2", "DRUGMISSING" ));

		reportData.add(headerRow);

		List<Object[]> nullPairs = dao.getNullDrugDrugPairsCustomizationReportData();

		if(nullPairs.size() > 0) {
			//check to see whether rtgenid2 is null
			for (Object [] row:nullPairs) {

				// The DAO row is read as BigDecimal values: index 1 and index 2 hold the routed
				// generic IDs, and index 0 holds the interaction ID. All are narrowed to long.
				DrugPairVa drugPair= vaDrugPairDAO.findDrugPair(((BigDecimal)row[1]).longValue(),
						((BigDecimal) row[2]).longValue(),((BigDecimal) row[0]).longValue());

				// If no drug pair is found, index 3 keeps whatever value the DAO returned.
				if(drugPair!=null)	{
					if(drugPair.getRoutedGeneric2()==null){
						row[DRUG_MISSING_COLUMN_POSITION] =new BigDecimal(2);
					}
					else{
						//otherwise the first rtgenid is the one missing
						row[DRUG_MISSING_COLUMN_POSITION]=new BigDecimal(1);
					}
				}

				// Arrays.asList wraps the row array directly, so the updated index 3 appears in
				// the report.
				reportData.add(Arrays.asList(row));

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
	 * @return the dao
	 */
	public DrugPairVersionVaDAO getDrugPairVersionVaDAO() {
		return dao;
	}



	/**
	 * @param dao the dao to set
	 */
	public void setDrugPairVersionVaDAO(DrugPairVersionVaDAO dao) {
		this.dao = dao;
	}



	/**
	 * @return the vaDrugPairDAO
	 */
	public DrugPairDAOImpl getVaDrugPairDAO() {
		return vaDrugPairDAO;
	}



	/**
	 * @param vaDrugPairDAO the vaDrugPairDAO to set
	 */
	public void setVaDrugPairDAO(DrugPairDAOImpl vaDrugPairDAO) {
		this.vaDrugPairDAO = vaDrugPairDAO;
	}

}
