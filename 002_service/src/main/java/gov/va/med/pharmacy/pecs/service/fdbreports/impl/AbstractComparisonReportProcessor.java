package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

/**
 * Base of the processors that build a concept's comparison report from an update and save it as a
 * workbook file in the output directory (by default the system temporary directory).
 */
public abstract class AbstractComparisonReportProcessor {

    private static final Logger LOGGER = Logger.getLogger(AbstractComparisonReportProcessor.class);

    private final ComparisonReportUtility comparisonReportUtility = new ComparisonReportUtility();

    private String outputDirectory = System.getProperty("java.io.tmpdir");

    /**
     * Builds and saves the comparison report of the processor's concept.
     *
     * @param parser the parser of the update files
     */
    public abstract void processComparisonReport(FdbUpdateParser parser);

    /**
     * Writes the report's workbook to the output directory and hands the workbook to the utility,
     * whose cleanup frees its temporary files. Write errors are logged.
     *
     * @param helper the report
     * @param fileName the workbook file name
     * @param conceptKey the concept the report is for
     */
    protected void saveReport(final ExcelUpdateReportHelper helper, final String fileName, final String conceptKey) {
        File file = new File(outputDirectory, fileName);
        SXSSFWorkbook workbook = helper.getWorkbook();
        comparisonReportUtility.addWorkbook(workbook);

        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
            LOGGER.info(conceptKey + " comparison report saved to " + file);
        } catch (IOException e) {
            LOGGER.error("Failed to save the " + conceptKey + " comparison report to " + file, e);
        }
    }

    public ComparisonReportUtility getComparisonReportUtility() {
        return comparisonReportUtility;
    }

    public void setOutputDirectory(final String outputDirectory) {
        this.outputDirectory = outputDirectory;
    }
}
