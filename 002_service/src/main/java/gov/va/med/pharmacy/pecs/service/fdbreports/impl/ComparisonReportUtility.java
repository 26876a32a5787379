package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Keeps the workbooks a processor has saved until their temporary files are freed.
 */
public class ComparisonReportUtility {

    private final List<SXSSFWorkbook> workbooks = new ArrayList<SXSSFWorkbook>();

    /**
     * @param workbook a saved report's workbook
     */
    public void addWorkbook(final SXSSFWorkbook workbook) {
        workbooks.add(workbook);
    }

    /**
     * Deletes the temporary files of the saved streamed workbooks and forgets them.
     */
    public void cleanup() {
        for (SXSSFWorkbook workbook : workbooks) {
            workbook.dispose();
        }
        workbooks.clear();
    }
}
