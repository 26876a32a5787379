package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Writes query results to an Excel workbook in the temp directory. The first row holds the filter
 * description, the second the display names of the query fields, and each following row one
 * record, its values in the order of the query fields (the order of the select clause built from
 * the same fields).
 *
 * @param <T> the DTO type of the concept queried
 */
public class ExcelFormatter<T> {

    private static final Logger LOGGER = Logger.getLogger(ExcelFormatter.class);

    /** Most records written to one file. */
    private static final int MAX_ROWS = 65000;
    private static final int ROW_ACCESS_WINDOW = 100;
    private static final String EXTENSION = ".xlsx";
    private static final String DATE_FORMAT = "yyyy-mm-dd";

    /**
     * @return the most records getFile writes, used by the caller to cap its query
     */
    public int getMaxRows() {
        return MAX_ROWS;
    }

    /**
     * @param records the query rows, one value per query field (a single field gives bare values)
     * @param metadata the metadata of the concept queried
     * @param staging true for custom records, false for FDB records
     * @param filename the name the file is based on
     * @param filterDescription text describing the query, written above the header
     * @return the workbook file
     * @throws IOException if the file cannot be written
     */
    public File getFile(final List<Object[]> records, final ConceptMetadata metadata, final boolean staging,
        final String filename, final String filterDescription) throws IOException {
        final List<ConceptField> fields = metadata.getQueryFields(staging);
        final SXSSFWorkbook workbook = new SXSSFWorkbook(ROW_ACCESS_WINDOW);
        try {
            final Sheet sheet = workbook.createSheet(metadata.getConceptName());
            final CellStyle headerStyle = workbook.createCellStyle();
            final Font bold = workbook.createFont();
            bold.setBold(true);
            headerStyle.setFont(bold);
            final CellStyle dateStyle = workbook.createCellStyle();
            dateStyle.setDataFormat(workbook.createDataFormat().getFormat(DATE_FORMAT));

            int rowNumber = 0;
            sheet.createRow(rowNumber++).createCell(0).setCellValue(filterDescription);

            final Row header = sheet.createRow(rowNumber++);
            for (int i = 0; i < fields.size(); i++) {
                final Cell cell = header.createCell(i);
                cell.setCellValue(fields.get(i).getDisplayName());
                cell.setCellStyle(headerStyle);
            }

            for (final Object record : records) {
                final Object[] values = record instanceof Object[] ? (Object[]) record : new Object[] {record};
                final Row row = sheet.createRow(rowNumber++);
                for (int i = 0; i < values.length; i++) {
                    setValue(row.createCell(i), values[i], dateStyle);
                }
            }
            sheet.createFreezePane(0, 2);

            final File file = File.createTempFile(baseName(filename) + "_", EXTENSION);
            final OutputStream out = new FileOutputStream(file);
            try {
                workbook.write(out);
            } finally {
                out.close();
            }
            LOGGER.info("Wrote " + records.size() + " records to " + file);
            return file;
        } finally {
            workbook.dispose();
            workbook.close();
        }
    }

    private void setValue(final Cell cell, final Object value, final CellStyle dateStyle) {
        if (value == null) {
            return;
        }
        if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Date) {
            cell.setCellValue((Date) value);
            cell.setCellStyle(dateStyle);
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else {
            cell.setCellValue(String.valueOf(value));
        }
    }

    /**
     * The file name without directories and without the workbook extension; temp file prefixes
     * need at least three characters.
     */
    private String baseName(final String filename) {
        String name = new File(filename).getName();
        if (name.toLowerCase().endsWith(EXTENSION)) {
            name = name.substring(0, name.length() - EXTENSION.length());
        }
        return name.length() < 3 ? name + "___".substring(name.length()) : name;
    }
}
