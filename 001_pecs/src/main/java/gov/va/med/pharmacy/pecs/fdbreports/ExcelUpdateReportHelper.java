package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;

/**
 * This is a class that contains helper methods to create Excel spreadsheet.
 * 
 */
public final class ExcelUpdateReportHelper {
	private static final Log LOGGER = LogFactory.getLog(ExcelUpdateReportHelper.class);

	/**
	 * Extension of the spreadsheet file.
	 */
	public static final String EXTENSION = "xlsx";

	private static final String LATEST_FDB_ROW_HEADER = "FDB After Update";
	private static final String PREVIOUS_FDB_ROW_HEADER = "FDB Before Update";
	private static final String VA_CUSTOM_ROW_HEADER = "VA Custom";
	private static final String NO_DATA_FOUND = "NO DATA FOUND";
	private static final String FDB_UPDATE_DATE_HEADER = "FDB Update Received:";
	private static final String NOT_CUSTOMIZED_MESSAGE = "Not customized";

	private static final String UPDATE_FIELD_NOTE = "Note: *  indicates changed FDB data";
	private static final String UPDATE_DP_DESC_FIELD_NOTE = "Note: *  Indicates new Routed Generic 1 or 2 Description";
	/**
	 * Zero-based column in row 0 where the change note is written.
	 */
	private static final Integer UPDATE_FIELD_NOTE_CELL = Integer.valueOf(6);

	private static final String DOUBLE_FORMAT = "0.00000";
	private static final String DATE_FORMAT = "yyyy-MM-dd";
	private static final String TIME_FORMAT = "HH:mm:ss";
	private static final String DATE_TIME_FORMAT = DATE_FORMAT + ' ' + TIME_FORMAT;

	/**
	 * Appended to values of changed FDB data, matching the asterisk explained in the notes.
	 */
	private static final String UPDATED_INDICATOR = " *";

	// Fill color of the concept separator rows
	private static final byte[] RGB_COLOR_VALUES = new byte[] { (byte) 0x52, (byte) 0xA4, (byte) 0xD5 };

	private static final Float SEPARATOR_ROW_HEIGHT = 7.0F;
	private static final Integer HEADING_ROW = Integer.valueOf(1);

	private SXSSFSheet currentWorksheet;
	private SXSSFWorkbook workbook;

	private CellStyle defaultCellStyle;
	private CellStyle defaultDateCellStyle;
	private CellStyle headerCellStyle;
	private CellStyle headerDateCellStyle;
	private CellStyle updatedCellStyle;
	private CellStyle updatedDateCellStyle;
	private XSSFCellStyle conceptSeparatorStyle;
	/**
	 * SimpleDateFormat and DecimalFormat keep internal state. Each helper has its own copies, so
	 * one helper should be used by only one thread at a time.
	 */
	private final DecimalFormat decimalFormatter = new DecimalFormat(DOUBLE_FORMAT);
	private final SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(DATE_TIME_FORMAT);
	private final SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT);

	/**
	 * Creates a new ExcelUpdateReportHelper.
	 */
	public ExcelUpdateReportHelper() {
	}

	/**
	 * The cell is created and styled even for null, so a null value still leaves a styled empty
	 * cell. Separator rows depend on this. Dates and numbers keep their native cell types, and
	 * anything else is stored as text. The row must already exist.
	 */
	private void addCell(final int row, final int cellNumber, final Object object, final CellStyle cellStyle) {
		final Cell cell = createCell(row, cellNumber, cellStyle);

		if (object == null) {
			return;
		}

		if (object instanceof Date) {
			cell.setCellValue((Date) object);
		} else if (object instanceof Number) {
			cell.setCellValue(((Number) object).doubleValue());
		} else {
			cell.setCellValue(object.toString());
		}
	}

	/**
	 * Add a header cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param header header value
	 */
	private void addHeaderCell(final int row, final int cellNumber, final String header) {
		addCell(row, cellNumber, header, headerCellStyle);
	}

	/**
	 * Add a date cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param date date value
	 */
	public void addCell(final int row, final int cellNumber, final Date date) {
		// The date is formatted to "yyyy-MM-dd" before it gets here, so the cell holds text. The
		// date data format on defaultDateCellStyle does not apply to it.
		addCell(row, cellNumber, getFormattedDate(date), defaultDateCellStyle);
	}

	/**
	 * Add a decimal cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param decimal decimal value
	 */
	public void addCell(final int row, final int cellNumber, final Double decimal) {
		// Formatted to five decimals and stored as text. For example, 1.5 becomes "1.50000".
		addCell(row, cellNumber, getFormattedDecimal(decimal), defaultCellStyle);
	}

	/**
	 * Add an int cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param integer integer value
	 */
	public void addCell(final int row, final int cellNumber, final Integer integer) {
		addCell(row, cellNumber, integer, defaultCellStyle);
	}

	/**
	 * Add long cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param longObj long Value
	 */
	public void addCell(final int row, final int cellNumber, final Long longObj) {
		addCell(row, cellNumber, longObj, defaultCellStyle);
	}

	/**
	 * Add a string cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param string string value
	 */
	public void addCell(final int row, final int cellNumber, final String string) {
		addCell(row, cellNumber, string, defaultCellStyle);
	}

	/**
	 * Add an updated date cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param date date value
	 */
	public void addUpdatedCell(final int row, final int cellNumber, final Date date) {
		addCell(row, cellNumber, getUpdatedFormattedDate(date), updatedDateCellStyle);
	}

	private String getFormattedDateTime(final Date date) {
		return dateTimeFormatter.format(date);
	}

	private String getFormattedDate(final Date date) {
		return dateFormatter.format(date);
	}

	private String getUpdatedFormattedDateTime(final Date date) {
		return getFormattedDateTime(date) + UPDATED_INDICATOR;
	}

	private String getUpdatedFormattedDate(final Date date) {
		return getFormattedDate(date) + UPDATED_INDICATOR;
	}

	/**
	 * Add an updated decimal cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param decimal decimal value
	 */
	public void addUpdatedCell(final int row, final int cellNumber, final Double decimal) {
		addCell(row, cellNumber, getUpdatedFormattedDecimal(decimal), updatedCellStyle);
	}

	private String getFormattedDecimal(final Double value) {
		return decimalFormatter.format(value);
	}

	private String getUpdatedFormattedDecimal(final Double value) {
		return getFormattedDecimal(value) + UPDATED_INDICATOR;
	}

	/**
	 * Add an updated int cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param integer int value
	 */
	public void addUpdatedCell(final int row, final int cellNumber, final Integer integer) {
		// Concatenation turns the value into text. For example, 42 becomes "42 *", so the cell is
		// a string, not a number.
		addCell(row, cellNumber, integer + UPDATED_INDICATOR, updatedCellStyle);
	}

	/**
	 * Add an updated long cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param longObj long value
	 */
	public void addUpdatedCell(final int row, final int cellNumber, final Long longObj) {
		addCell(row, cellNumber, longObj + UPDATED_INDICATOR, updatedCellStyle);
	}

	/**
	 * Add an updated string cell.
	 * 
	 * @param row row number
	 * @param cellNumber cell number
	 * @param string string value
	 */
	public void addUpdatedCell(final int row, final int cellNumber, final String string) {
		addCell(row, cellNumber, string + UPDATED_INDICATOR, updatedCellStyle);
	}

	/**
	 * Create the FDB after update row
	 * 
	 * @param rowNumber row number
	 * @return row
	 */
	public SXSSFRow createLatestFdbRow(final int rowNumber) {
		// The row must be created before the label is added, because createCell looks the row up
		// by its number.
		final SXSSFRow row = (SXSSFRow) currentWorksheet.createRow(rowNumber);
		addHeaderCell(rowNumber, 0, LATEST_FDB_ROW_HEADER);
		return row;
	}

	/**
	 * Create the DP Description row
	 *
	 * @param rowNumber row number
	 * @return row
	 */
	public SXSSFRow createDpRow(final int rowNumber){
		final SXSSFRow row = (SXSSFRow) currentWorksheet.createRow(rowNumber);
		return row;
	}
	/**
	 * Create the FDB before update row.
	 * 
	 * @param rowNumber row number
	 * @return row
	 */
	public SXSSFRow createPreviousFdbRow(final int rowNumber) {
		final SXSSFRow row = (SXSSFRow) currentWorksheet.createRow(rowNumber);
		addHeaderCell(rowNumber, 0, PREVIOUS_FDB_ROW_HEADER);
		return row;
	}

	/**
	 * Create the VA Custom row.
	 * 
	 * @param rowNumber row number
	 * @return row
	 */
	public SXSSFRow createVaCustomRow(final int rowNumber) {
		final SXSSFRow row = (SXSSFRow) currentWorksheet.createRow(rowNumber);
		addHeaderCell(rowNumber, 0, VA_CUSTOM_ROW_HEADER);
		return row;
	}

	/**
	 * Remove a row.
	 * 
	 * @param row row
	 */
	public void removeRow(final SXSSFRow row) {
		currentWorksheet.removeRow(row);
	}

	/**
	 * Remove all given rows.
	 * 
	 * @param rows rows
	 */
	public void removeRows(final List<SXSSFRow> rows) {
		for (final SXSSFRow row : rows) {
			removeRow(row);
		}
	}

	/**
	 * Create the No data found message row.
	 * 
	 * @param rowNumber row number
	 */
	public void createNoDataFoundRow(final int rowNumber) {
		currentWorksheet.createRow(rowNumber);
		addHeaderCell(rowNumber, 0, NO_DATA_FOUND);
	}

	/**
	 * Create a not customized row.
	 * 
	 * @param rowNumber row number
	 * @return row
	 */
	public SXSSFRow createNotCustomizedRow(final int rowNumber) {
		// Reuses the VA Custom row, so the label is in column 0 and the message in column 1.
		final SXSSFRow row = createVaCustomRow(rowNumber);
		addCell(rowNumber, 1, NOT_CUSTOMIZED_MESSAGE);
		return row;
	}

	/**
	 * Create separator row between concepts
	 * 
	 * @param rowNumber row number
	 * @param lastCellNumber last cell number
	 */
	public void createSeparatorRow(final int rowNumber, final int lastCellNumber) {
		// The thin band is 7 points high. Columns 0 through lastCellNumber inclusive are filled;
		// for example, 5 fills six cells.
		final SXSSFRow row = (SXSSFRow) currentWorksheet.createRow(rowNumber);
		row.setHeightInPoints(SEPARATOR_ROW_HEIGHT);

		final int numCells = lastCellNumber + 1;
		for (int cellNum = 0; cellNum < numCells; cellNum++) {
			addCell(rowNumber, cellNum, null, conceptSeparatorStyle);
		}
	}

	/**
	 * Create the header, the first two rows of the worksheet.
	 * 
	 * @param headings column headings
	 * @param updateDate date of the update
	 * @return heading row number
	 */
	public int createHeader(final List<String> headings, final String updateDate) {

		// Row 0 holds the update label, the date in column 1 and the note in column 6. Headings
		// start at column 1 of row 1, leaving column 0 for the row labels. The value returned
		// equals HEADING_ROW.
		currentWorksheet.createRow(0);
		addCell(0, 0, FDB_UPDATE_DATE_HEADER, headerCellStyle);
		addCell(0, 1, updateDate, headerDateCellStyle);
		addCell(0, UPDATE_FIELD_NOTE_CELL.intValue(), UPDATE_FIELD_NOTE, defaultCellStyle);

		// Create a heading row
		currentWorksheet.createRow(HEADING_ROW.intValue());

		int colNum = 1;
		for (final String heading : headings) {
			addCell(HEADING_ROW.intValue(), colNum++, heading, headerCellStyle);
		}

		return 1;
	}

	/**
	 * Create the header, the first two rows of the worksheet for the new DP Description note.
	 *
	 * @param headings column headings
	 * @param updateDate date of the update
	 * @return heading row number
	 */
	public int createHeader2(final List<String> headings, final String updateDate) {

		// Variant with no update date. The note goes in column 1 and headings start at column 0.
		currentWorksheet.createRow(0);
		addCell(0, 1, UPDATE_DP_DESC_FIELD_NOTE, defaultCellStyle);

		// Create a heading row
		currentWorksheet.createRow(1);

		int colNum = 0;
		for (final String heading : headings) {
			addCell(1, colNum++, heading, headerCellStyle);
		}

		return 1;
	}

	/**
	 * Create a regular cell
	 * 
	 * @param row row
	 * @param cellNumber cell number
	 * @param cellStyle cell style
	 * @return cell
	 */
	private Cell createCell(final int row, final int cellNumber, final CellStyle cellStyle) {
		// getRow returns null for a row never created. With the streaming window, it also returns
		// null for rows already flushed.
		final SXSSFRow dataRow = (SXSSFRow) currentWorksheet.getRow(row);
		final Cell cell = dataRow.createCell(cellNumber);
		cell.setCellStyle(cellStyle);
		return cell;
	}

	/**
	 * Create spreadsheet.
	 */
	public void createWorkbook() {
		// Keep 100 rows in memory, exceeding rows will be flushed to disk.
		final int rowAccessWindowSize = 100;

		// Only the last 100 rows stay in memory. Older rows are written to compressed temp files
		// and can no longer be edited.
		workbook = new SXSSFWorkbook(rowAccessWindowSize);
		workbook.setCompressTempFiles(true);

		// The styles must exist before any cell is written, since every cell takes one of these
		// fields.
		createFonts();
	}

	/**
	 * Create a worksheet and make it the current one.
	 * 
	 * @param name worksheet name
	 */
	public void createWorksheet(final String name) {
		currentWorksheet = (SXSSFSheet) workbook.createSheet(name);
		currentWorksheet.trackAllColumnsForAutoSizing();
	}

	/**
	 * Runs on every getWorkbook or toByteArray call. It auto-sizes each column up to the last
	 * heading cell and freezes rows 0 and 1.
	 */
	private void setupForRetrieval() {
		final int numberOfSheets = workbook.getNumberOfSheets();
		for (int i = 0; i < numberOfSheets; i++) {
			final SXSSFSheet thisSheet = (SXSSFSheet) workbook.getSheetAt(i);

			// Only attempt to autoSize the columns if the worksheet has a heading row (may be empty).
			if (null != thisSheet.getRow(HEADING_ROW)) {

				// getLastCellNum is one past the last cell index, so the loop reaches every
				// heading column.
				final short lastCellNum = thisSheet.getRow(HEADING_ROW).getLastCellNum();

				for (int j = 0; j < lastCellNum; j++) {
					thisSheet.autoSizeColumn(j);
				}
			}

			// Makes the header rows "freeze" on the screen when scrolling.
			final int lastHeaderRow = 1;
			thisSheet.createFreezePane(0, lastHeaderRow + 1);
		}

		final int firstSheet = 0;
		workbook.setActiveSheet(firstSheet);
		workbook.setFirstVisibleTab(firstSheet);

	}

	/**
	 * Builds every cell style and the two fonts once per workbook. Cells share them instead of
	 * adding a new style each time.
	 */
	private void createFonts() {
		final DataFormat df = workbook.getCreationHelper().createDataFormat();

		defaultCellStyle = workbook.createCellStyle();
		defaultCellStyle.setWrapText(true);

		defaultDateCellStyle = workbook.createCellStyle();
		defaultDateCellStyle.setWrapText(false);
		defaultDateCellStyle.setDataFormat(df.getFormat(DATE_TIME_FORMAT));

		final Font redBoldFont = workbook.createFont();
		redBoldFont.setBold(true);
		redBoldFont.setColor(IndexedColors.RED.getIndex());

		updatedCellStyle = workbook.createCellStyle();
		updatedCellStyle.setWrapText(true);
		updatedCellStyle.setFont(redBoldFont);

		updatedDateCellStyle = workbook.createCellStyle();
		updatedDateCellStyle.setWrapText(true);
		updatedDateCellStyle.setDataFormat(df.getFormat(DATE_TIME_FORMAT));
		updatedDateCellStyle.setFont(redBoldFont);

		final Font boldFont = workbook.createFont();
		boldFont.setBold(true);

		headerCellStyle = workbook.createCellStyle();
		headerCellStyle.setFont(boldFont);

		headerDateCellStyle = workbook.createCellStyle();
		headerDateCellStyle.setWrapText(true);
		headerDateCellStyle.setDataFormat(df.getFormat(DATE_FORMAT));

		// The cast allows an RGB XSSFColor. The solid foreground pattern is what makes the fill
		// visible.
		conceptSeparatorStyle = (XSSFCellStyle) workbook.createCellStyle();
		final XSSFColor bgColor = new XSSFColor();
		bgColor.setRGB(RGB_COLOR_VALUES);
		conceptSeparatorStyle.setFillBackgroundColor(bgColor);
		conceptSeparatorStyle.setFillForegroundColor(bgColor);
		conceptSeparatorStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
	}

	/**
	 * Get the workbook from the helper class.
	 * 
	 * @return the workbook
	 */
	public SXSSFWorkbook getWorkbook() {
		setupForRetrieval();
		return workbook;
	}

	/**
	 * Return the accumulated rows as a byte[].
	 * 
	 * @return the accumulated rows as a byte[]
	 * @throws IOException thrown by toByteArray
	 */
	public byte[] toByteArray() throws IOException {

		// Returns null when createWorkbook was never called. The finally block always disposes the
		// temp files, even on failure. IOExceptions are logged and rethrown.
		try {
			if (workbook == null) {
				return null;
			}

			setupForRetrieval();
			final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			final BufferedOutputStream bufferedOut = new BufferedOutputStream(byteOut);

			workbook.write(bufferedOut);
			bufferedOut.flush();

			return byteOut.toByteArray();

		} catch (final IOException e) {
			LOGGER.error(e.getMessage(), e);
			throw e;
		} finally {
			if (workbook != null) {
				workbook.dispose();
			}
		}
	}

	/**
	 * Makes an existing sheet current, chosen by its zero-based index.
	 */
	public void setSheetIndex(final int sheetIndex) {
		currentWorksheet = (SXSSFSheet) workbook.getSheetAt(sheetIndex);
	}
}
