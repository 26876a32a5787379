/*
 * Groups the record counts for six custom tables and turns their total counts into summary lines.
 * Each line is built by formatUpdateRecord from a caller-given record type, field separator and
 * line separator plus a fixed table name. The counts are set from outside through the setters; a
 * total getter reads getTotalCount() from its counts object, so that object must be set first. The
 * CT_VERSION line always carries a count of 1, independent of any stored counts.
 */
package gov.va.med.pharmacy.pecs.customupdate;

/**
 * Container for holding a list of all of the pecs update record counts.
 */
public final class CustomUpdateRecordCounts
{
    /**
     * Each field holds the counts for one table; its total backs the matching getFormated...
     * method.
     */
    private RecordCounts duplicateTherapyCounts;

    private RecordCounts doseRangeCounts;

    private RecordCounts professionalMonographCounts;

    private RecordCounts drugPairCounts;

    private RecordCounts drugDrugInteractionCounts;

    private RecordCounts drugDrugInteractionStringsCounts;

    public RecordCounts getDuplicateTherapyCounts()
    {
        return duplicateTherapyCounts;
    }

    public void setDuplicateTherapyCounts(RecordCounts duplicateTherapyCounts)
    {
        this.duplicateTherapyCounts = duplicateTherapyCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_DTCAT table
     */
    public String getFormatedDuplicateTherapyTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Uses only the total count of the duplicate therapy counts, not the add, change or delete
        // counts.
        return formatUpdateRecord("FDB_CUSTOM_DTCAT", updateRecordFormat, fieldSeparator,
            duplicateTherapyCounts.getTotalCount(),
            lineSeparator);
    }

    public RecordCounts getDoseRangeCounts()
    {
        return doseRangeCounts;
    }

    public void setDoseRangeCounts(RecordCounts doseRangeCounts)
    {
        this.doseRangeCounts = doseRangeCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_DOSING table
     */
    public String getFormatedDoseRangeTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Dose range totals reported under the FDB_CUSTOM_DOSING table name.
        return formatUpdateRecord("FDB_CUSTOM_DOSING", updateRecordFormat, fieldSeparator, doseRangeCounts.getTotalCount(), lineSeparator);
    }

    public RecordCounts getProfessionalMonographCounts()
    {
        return professionalMonographCounts;
    }

    public void setProfessionalMonographCounts(RecordCounts professionalMonographCounts)
    {
        this.professionalMonographCounts = professionalMonographCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_MONOGRAPH table
     */
    public String getFormatedProfessionalMonographTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Professional monograph totals reported under FDB_CUSTOM_MONOGRAPH.
        return formatUpdateRecord("FDB_CUSTOM_MONOGRAPH", updateRecordFormat,
                fieldSeparator, professionalMonographCounts.getTotalCount(), lineSeparator);
    }

    public RecordCounts getDrugPairCounts()
    {
        return drugPairCounts;
    }

    public void setDrugPairCounts(RecordCounts drugPairCounts)
    {
        this.drugPairCounts = drugPairCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_DDIM table
     */
    public String getFormatedDrugPairsTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Drug pair totals reported under FDB_CUSTOM_DDIM.
        return formatUpdateRecord("FDB_CUSTOM_DDIM", updateRecordFormat,
                fieldSeparator, drugPairCounts.getTotalCount(), lineSeparator);
    }

    public RecordCounts getDrugDrugInteractionCounts()
    {
        return drugDrugInteractionCounts;
    }

    public void setDrugDrugInteractionCounts(RecordCounts drugDrugInteractionCounts)
    {
        this.drugDrugInteractionCounts = drugDrugInteractionCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_DDIMINTERACTION table
     */
    public String getFormatedDrugDrugInteractionTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Drug-drug interaction totals reported under FDB_CUSTOM_DDIMINTERACTION.
        return formatUpdateRecord("FDB_CUSTOM_DDIMINTERACTION", updateRecordFormat,
                fieldSeparator, drugDrugInteractionCounts.getTotalCount(), lineSeparator);
    }

    public RecordCounts getDrugDrugInteractionStringsCounts()
    {
        return drugDrugInteractionStringsCounts;
    }

    public void setDrugDrugInteractionStringsCounts(
            RecordCounts drugDrugInteractionStringsCounts)
    {
        this.drugDrugInteractionStringsCounts = drugDrugInteractionStringsCounts;
    }

    /**
     * @return  formatted total string for the FDB_CUSTOM_DDIMSTRINGS table
     */
    public String getFormatedDrugDrugInteractionStringsTotal(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        // Interaction string totals reported under FDB_CUSTOM_DDIMSTRINGS.
        return formatUpdateRecord("FDB_CUSTOM_DDIMSTRINGS", updateRecordFormat,
                fieldSeparator, drugDrugInteractionStringsCounts.getTotalCount(), lineSeparator);
    }

    /**
     * Needs no stored counts: the count is the constant 1, giving one line for CT_VERSION.
     */
    public String getCtVersionUpdateRecord(String updateRecordFormat, String fieldSeparator, String lineSeparator)
    {
        return formatUpdateRecord("CT_VERSION",
                updateRecordFormat,
                fieldSeparator, 1L, lineSeparator);
    }

    /**
     * Produces format, separator, table, separator, count, line separator. With format "H",
     * separator "|", table FDB_CUSTOM_DOSING, count 12 and CRLF the result is
     * H|FDB_CUSTOM_DOSING|12 followed by CRLF.
     */
    private String formatUpdateRecord(String table, String updateRecordFormat,
            String fieldSeparator, Long count, String lineSeparator)
    {
        StringBuffer updateRecord = new StringBuffer();
        updateRecord.append(updateRecordFormat);
        updateRecord.append(fieldSeparator);
        updateRecord.append(table);
        updateRecord.append(fieldSeparator);
        // The count is unboxed here, so it must not be null; a total count that was never set
        // fails at this point.
        updateRecord.append(count.longValue());
        updateRecord.append(lineSeparator);
        return updateRecord.toString();
    }
}
