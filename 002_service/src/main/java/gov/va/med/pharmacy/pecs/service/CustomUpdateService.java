/*
 * Declares how custom update files are produced and looked up. Callers generate files for a chosen
 * month and year, then browse the results by year, by month, by record or by id.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.customupdate.CtVersionVa;
import gov.va.med.pharmacy.pecs.customupdate.CustomUpdateFileVa;
import gov.va.med.pharmacy.pecs.customupdate.FdbVersion;

import java.util.Date;
import java.util.List;

public interface CustomUpdateService {

	/**
	 * These are only the names of the properties for the export directory, server, user name and
	 * password; this interface holds no values for them.
	 */
	String EXPORT_FILE_DIR_PROPERTY = "export.file.dir";
	String EXPORT_FILE_SERVER_PROPERTY = "export.file.server";
	String EXPORT_USER_NAME_PROPERTY = "export.user.name";
	String EXPORT_PASSWORD_PROPERTY = "export.password";
	
	FdbVersion getFdbVersion();
	/**
	 * Returns nothing, so the generated results must be read back through the find methods.
	 */
	void generateCustomUpdateFiles(String month, String year);
	CustomUpdateFileVa findUpdateFile(Long id);
	List<Date> findAllYears();
	/**
	 * The year is passed as a String, while findAllYears returns Dates, so callers must format
	 * each year before passing it here.
	 */
	List<Date> findAllMonthsOfUpdatesByYears(String year);
	public List<CtVersionVa> getCustomUpdateFileByMonthAndyear(String month, String year);
	List<CtVersionVa> findAllCtVersionVas();

}
