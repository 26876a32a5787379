package gov.va.med.pharmacy.pecs.service.reports;

import java.util.List;

/**
 * Defines the interface for all staging reports that need to be run as part of FDB/VA staging process.
 *
 */
public interface IReport {
    /**
     * These names are the file names set in the report constructors, but some classes return a
     * different literal from getFileName, so the two can disagree.
     */
    public static final String TOTAL_CUSTOMIZATION_DTCAT = "Duplicate_Therapy_Total_Customization_Report";
    public static final String TOTAL_CUSTOMIZATION_DOSING = "Dosing_Total_Customization_Report";
    public static final String TOTAL_CUSTOMIZATION_DDIMINTERACTION = "Ddiminteraction_Total_Customization_Report";
    public static final String TOTAL_CUSTOMIZATION_MONOGRAPH = "Monograph_Total_Customization_Report";
    public static final String DELETED_MONOGRAPH_CUSTOMIZATION_REPORT="Deleted_Monograph_Customization_Report";
	/**
	 * Only the null drug pairs report uses this constant as its fileName.
	 */
	public static final String NULL_DRUG_DRUG_PAIRS_CUSTOMIZATION_REPORT="Null_Drug_Drug_Pairs_Customization_Report";

    /**
     * Method to build the rows of the report, starting with the header row
     *
     */
    public abstract List<List<Object>> findData();

    /**
     * Method to return the name of this report
     * @return ie. Dosing_Total_Customization_Report
     */
    public String getFileName();
}
