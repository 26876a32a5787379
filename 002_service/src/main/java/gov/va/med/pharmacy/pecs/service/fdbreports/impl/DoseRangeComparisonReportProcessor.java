package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateParser;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * Implementation to process Dose Range Comparison report
 * 
 */
@Component
public final class DoseRangeComparisonReportProcessor extends AbstractComparisonReportProcessor {

	/**
	 * This is the update file name passed to the parser for the dose range concept.
	 */
	private static final String UPDATE_FILE = "FDBDOSING.UPD";

	private static final String DR_CONCEPT_KEY = "DR";
	
	@Resource
	private DoseRangeService doseRangeService;

	@Resource
	private DoseRangeReportGenerator doseRangeReportGenerator;

	@Resource
	private DRFdbUpdateDataAgumentaion drFdbUpdateDataAgumentaion;
	
	@Override
	public void processComparisonReport(FdbUpdateParser parser) {
		File file = null;
		ObjectInputStream in = null;
		
		try {
			// If parsing throws, the failure is only printed and file stays null, so the next step
			// fails as well.
			file = parser.parseConcept(UPDATE_FILE);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		// On failure in stays null and is still passed to the augmentation.
		try {
			in = new ObjectInputStream(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		drFdbUpdateDataAgumentaion.setInput(in);
		
		ExcelUpdateReportHelper excelfiles = null;
		
		try {
			// If generation throws, excelfiles stays null and is still handed to saveReport.
			excelfiles = doseRangeReportGenerator.generateReport(parser.getFdbIssueDate());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		saveReport(excelfiles, "DRReport.xlsx",DR_CONCEPT_KEY);
		// Cleanup runs after saving on every path that returns normally.
		getComparisonReportUtility().cleanup();
	}
	
	public DoseRangeService getDoseRangeService() {
		return doseRangeService;
	}

	public void setDoseRangeService(DoseRangeService doseRangeService) {
		this.doseRangeService = doseRangeService;
	}

	public DoseRangeReportGenerator getDoseRangeReportGenerator() {
		return doseRangeReportGenerator;
	}

	public void setDoseRangeReportGenerator(DoseRangeReportGenerator doseRangeReportGenerator) {
		this.doseRangeReportGenerator = doseRangeReportGenerator;
	}

	public DRFdbUpdateDataAgumentaion getDrFdbUpdateDataAgumentaion() {
		return drFdbUpdateDataAgumentaion;
	}

	public void setDrFdbUpdateDataAgumentaion(DRFdbUpdateDataAgumentaion drFdbUpdateDataAgumentaion) {
		this.drFdbUpdateDataAgumentaion = drFdbUpdateDataAgumentaion;
	}
}
