/*
 * Builds the Duplicate Therapy comparison workbook by pulling update records from the augmentation
 * until nextRecord() returns null. For each record other than type "A" it writes the matching VA
 * staging rows, then a row of current FDB values and a row of previous FDB values, highlighting
 * changed duplication allowance and description cells. A record whose two fields are both
 * unchanged has all its rows removed again; any other record is closed with a separator.
 * saveWorkbook writes a finished workbook to disk separately.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFRow;

/**
 * Implementation class for generating the Duplicate Therapy Report class and write content into the Excel sheet using POI API.
 * 
 */
public final class DTReportGenerator implements FdbUpdateReportGenerator {
	private final DTFdbUpdateDataAugmentation aug;

	public DTReportGenerator(final DTFdbUpdateDataAugmentation aug) {
		this.aug = aug;
	}

	private static final Logger LOGGER = Logger.getLogger(DTReportGenerator.class);

	@Override
	public ExcelUpdateReportHelper generateReport(final String fdbIssueDate) throws Exception {
		LOGGER.debug("Generating report for Duplicate Therapy");
		ExcelUpdateReportHelper updateReportHelper = new ExcelUpdateReportHelper();
		FdbUpdateRecord record;
		// rowIndex is the last row used; every new row is created at ++rowIndex, and rows dropped
		// for an unchanged record decrement it so the next record reuses those positions.
		int rowIndex = 0;
		// totalRecords counts non-"A" records, totalChangedRecords only kept "C" records,
		// deleteRows "D" records; together they decide the no-data row at the end.
		int totalRecords = 0;
		int totalChangedRecords = 0;
		int deleteRows = 0;
		List<DuplicateTherapyDTO> vaObjs = null;
		SXSSFRow vaCurrStagingRow = null, vaPrevStagingRow = null;
		List<SXSSFRow> vaRows = new ArrayList<SXSSFRow>();
		updateReportHelper.createWorkbook();
		updateReportHelper.createWorksheet("DT FDB Comparison Report");
		rowIndex += updateReportHelper.createHeader(DTReportColumn.headers, fdbIssueDate);
		while ((record = aug.nextRecord()) != null) {
			if (record.getType().equals("A")) {
				continue;
			}
			totalRecords++;
			if (record.getType().equals("D")) {
				deleteRows++;
			}
			// Per-record row tracking is reset so the removal step below only touches this
			// record's rows.
			vaRows.clear();
			vaCurrStagingRow = null;
			vaPrevStagingRow = null;
			vaObjs = aug.findCorrespondingVaObjects(record);
			// With no VA entry a single not-customized row stands in its place; it is tracked in
			// vaRows so it is removed with the rest if nothing changed.
			if (vaObjs.size() <= 0) {
				vaRows.add(updateReportHelper.createNotCustomizedRow(++rowIndex));
			}
			for (DuplicateTherapyDTO vaVal : vaObjs) {
				vaRows.add(updateReportHelper.createVaCustomRow(++rowIndex));
				updateReportHelper.addCell(rowIndex, DTReportColumn.ACTION_STATUS.index(), vaVal.getStatus());
				updateReportHelper.addCell(rowIndex, DTReportColumn.ACITON_DATE.index(), vaVal.getActionDate());
				updateReportHelper.addCell(rowIndex, DTReportColumn.DTCID.index(), Long.valueOf(vaVal.getDtcid()));
				updateReportHelper.addCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(), vaVal.getCustomdupallowance());
				updateReportHelper.addCell(rowIndex, DTReportColumn.DESCRIPTION.index(), vaVal.getCustomstring());
			}
			aug.populateCorrespondingFdbValues(record);
			List<FdbColumnUpdate> updates = record.getValues();
			vaCurrStagingRow = updateReportHelper.createLatestFdbRow(++rowIndex);
			// Both flags start false and become true only when the matching column is present and
			// unchanged; a record lacking either column, and every "D" record, therefore keeps its
			// rows.
			boolean isDupAllowanceSame = false;
			boolean isDescriptionSame = false;
			for (FdbColumnUpdate fdbColumnUpdate : updates) {
				// For a "D" record the loop stops after the first update, so only DATUP Will
				// Delete = Yes and, if that first update is dtcid, the DTCID cell are written to
				// the current row.
				if (record.getType().equals("D")) {
					updateReportHelper.addCell(rowIndex, DTReportColumn.DATUP_DELETE.index(), "Yes");
				} else {
					updateReportHelper.addCell(rowIndex, DTReportColumn.DATUP_DELETE.index(), "");
				}
				if ((DTReportColumn.DTCID.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
					updateReportHelper.addCell(rowIndex, DTReportColumn.DTCID.index(), new Long(fdbColumnUpdate.getCurrentValue()));
				}
				if ("D".equals(record.getType())) {
					break;
				} else {
					if ((DTReportColumn.DUP_ALLOWANCE.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						if (fdbColumnUpdate.getCurrentValue().equals(fdbColumnUpdate.getPreviousValue())) {
							updateReportHelper.addCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(),
									new Long(fdbColumnUpdate.getCurrentValue()));
							isDupAllowanceSame = true;
						} else {
							updateReportHelper.addUpdatedCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(),
									new Long(fdbColumnUpdate.getCurrentValue()));
						}
					}
				}
				if ("D".equals(record.getType())) {
					break;
				} else {
					if ((DTReportColumn.DESCRIPTION.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						// Descriptions are compared after trimming, so "ABC " against "ABC" counts
						// as unchanged and is written without highlighting.
						String currentValue = fdbColumnUpdate.getCurrentValue().trim();
						if (currentValue.equals(fdbColumnUpdate.getPreviousValue().trim())) {
							updateReportHelper.addCell(rowIndex, DTReportColumn.DESCRIPTION.index(), currentValue);
							isDescriptionSame = true;
						} else {
							updateReportHelper.addUpdatedCell(rowIndex, DTReportColumn.DESCRIPTION.index(), currentValue);
						}
					}
				}
			}
			vaPrevStagingRow = updateReportHelper.createPreviousFdbRow(++rowIndex);
			for (FdbColumnUpdate fdbColumnUpdate : updates) {
				if ((DTReportColumn.DTCID.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
					updateReportHelper.addCell(rowIndex, DTReportColumn.DTCID.index(), new Long(fdbColumnUpdate.getPreviousValue()));
				}
				// For a "D" record the previous row shows the old values without change
				// highlighting.
				if ("D".equals(record.getType())) {
					if ((DTReportColumn.DUP_ALLOWANCE.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						updateReportHelper
								.addCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(), new Long(fdbColumnUpdate.getPreviousValue()));
					}
				} else {
					if ((DTReportColumn.DUP_ALLOWANCE.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						if (fdbColumnUpdate.getCurrentValue().equals(fdbColumnUpdate.getPreviousValue())) {
							updateReportHelper
									.addCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(), new Long(fdbColumnUpdate.getPreviousValue()));
						} else {
							updateReportHelper.addUpdatedCell(rowIndex, DTReportColumn.DUP_ALLOWANCE.index(),
									new Long(fdbColumnUpdate.getPreviousValue()));
						}
					}
				}
				if ("D".equals(record.getType())) {
					if ((DTReportColumn.DESCRIPTION.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						updateReportHelper.addCell(rowIndex, DTReportColumn.DESCRIPTION.index(), fdbColumnUpdate.getPreviousValue());
					}
				} else {
					if ((DTReportColumn.DESCRIPTION.updateKey()).equals(fdbColumnUpdate.getColumn().getName())) {
						if (fdbColumnUpdate.getCurrentValue().equals(fdbColumnUpdate.getPreviousValue())) {
							updateReportHelper.addCell(rowIndex, DTReportColumn.DESCRIPTION.index(), fdbColumnUpdate.getPreviousValue());
						} else {
							updateReportHelper.addUpdatedCell(rowIndex, DTReportColumn.DESCRIPTION.index(), fdbColumnUpdate.getPreviousValue());
						}
					}
				}
			}

			// Example: a "C" record with one VA entry and both fields equal wrote rows r+1 to r+3;
			// the else branch removes all three and rowIndex returns to r. If either field
			// differs, the rows stay, a "C" record is counted as changed, and a separator follows.
			if (!isDupAllowanceSame || !isDescriptionSame) {
				if ("C".equals(record.getType())) {
					totalChangedRecords++;
				}
				++rowIndex;
				updateReportHelper.createSeparatorRow(rowIndex, DTReportColumn.headers.size());
			} else {
				// nothing changed for this record, so drop the rows written for it
				for (SXSSFRow row : vaRows) {
					updateReportHelper.removeRow(row);
					rowIndex--;
				}
				if (vaCurrStagingRow != null) {
					updateReportHelper.removeRow(vaCurrStagingRow);
					rowIndex--;
				}
				if (vaPrevStagingRow != null) {
					updateReportHelper.removeRow(vaPrevStagingRow);
					rowIndex--;
				}
			}
		}
		// The no-data row appears when there were no records other than type "A", or when no "C"
		// record kept its rows and there were no deletes.
		if (totalRecords == 0 || (totalChangedRecords == 0 && deleteRows == 0)) {
			updateReportHelper.createNoDataFoundRow(++rowIndex);
		}
		return updateReportHelper;
	}

	/**
	 * Writes the given workbook to a file in the output directory.
	 */
	public final void saveWorkbook(final String outputDirectory, final String outputFile, final Workbook workbook) throws IOException {
		// The stream is closed in finally even when write throws; the IOException still reaches
		// the caller.
		FileOutputStream out = new FileOutputStream(new File(outputDirectory, outputFile));
		try {
			workbook.write(out);
			out.flush();
		} finally {
			out.close();
		}
	}

}
