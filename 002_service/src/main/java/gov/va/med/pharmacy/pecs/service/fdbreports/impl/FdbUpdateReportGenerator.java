package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;

/**
 * Builds the comparison workbook of one concept from its update records.
 */
public interface FdbUpdateReportGenerator {

    /**
     * @param fdbIssueDate the issue date of the update, shown in the header
     * @return the helper holding the workbook
     * @throws Exception if the report cannot be built
     */
    ExcelUpdateReportHelper generateReport(String fdbIssueDate) throws Exception;
}
