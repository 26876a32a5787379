/*
 * Produces the Dose Range comparison workbook: the parser extracts FDBDOSING.UPD to a file, which
 * is opened as an object stream and handed to the augmentation bean before the report generator
 * runs with the FDB issue date. The result is saved as DRReport.xlsx under the "DR" concept key,
 * then the comparison report utility cleans up. Each failure prints its stack trace and returns at
 * once, so no report is saved and cleanup is skipped.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateParser;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;

import java.io.Closeable;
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
			// If parsing throws, the failure is printed and processing stops.
			file = parser.parseConcept(UPDATE_FILE);
		} catch (IOException e1) {
			e1.printStackTrace();
			return;
		}
		
		// On failure the opened file is released and processing stops.
		FileInputStream fileIn = null;
		try {
			// A missing file means nothing was opened yet; if the ObjectInputStream constructor
			// fails reading the stream header, the already opened fileIn must be closed here.
			fileIn = new FileInputStream(file);
			in = new ObjectInputStream(fileIn);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			closeQuietly(fileIn);
			return;
		}
		
		// The stream stays open for exactly the generation call: it is closed in the finally below
		// whether generation succeeds or throws.
		drFdbUpdateDataAgumentaion.setInput(in);
		
		ExcelUpdateReportHelper excelfiles = null;
		
		try {
			// If generation throws, the failure is printed and no report is saved.
			excelfiles = doseRangeReportGenerator.generateReport(parser.getFdbIssueDate());
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			// Closing the ObjectInputStream also closes the underlying FileInputStream.
			closeQuietly(in);
		}
		
		saveReport(excelfiles, "DRReport.xlsx",DR_CONCEPT_KEY);
		// Cleanup runs after saving once a report has been generated.
		getComparisonReportUtility().cleanup();
	}

	/**
	 * Accepts null and prints rather than rethrows close failures, so closing never replaces the
	 * outcome of the step before it.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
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
