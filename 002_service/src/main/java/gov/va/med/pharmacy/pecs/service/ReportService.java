/*
 * Declares lookups of report rows and of an export file name, each keyed by table name.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.exception.CustomizationReportException;

import java.util.List;

public interface ReportService {
	List<List<Object>> findData(String tableName) throws CustomizationReportException;
	String findFileName(String tableName) throws CustomizationReportException;
}
