package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdiminteraction;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

/**
 * Generates Excel Report for Drug Drug Interaction Fdb updates.
 */
public final class DDIReportGenerator implements FdbUpdateReportGenerator {

    //This Report is generated like this
    // 1) Find all FDB records that have updates in critical fields
    //  2)Looking at those records and find rows in the the customization tables.
    //   Create a Row in the Report
    //  3)  For each FDB record, the VA customizations and the FDB Update
    //    4) Generate 'row' for each VA customization in which that FDB record is used
    //       5)      After generating all of the before and after updates create a separator row

    /**
     * The list of columns to print at the top of the report.
     */
    private static final List<String> HEADER_COLUMNS = Arrays.asList("Action Status", "Action Date",
    		"DATUP will delete", "VA Interaction ID", "FDB Interaction ID", "Interaction Description", "Monograph ID",
    		"Severity Level", "Clinical Effect 1", "Clinical Effect 2", "Drug Pairs");

    private final FdbUpdateDataAugmentation aug;
    private List<SortedDrugPair> sortedUpdatedArrayList;
    private Long interactionID = new Long(0);
    
    private static final int COLUMN_VALUE_1 = 1;
    private static final int COLUMN_VALUE_2 = 2;
    private static final int COLUMN_VALUE_3 = 3;
    private static final int COLUMN_VALUE_4 = 4;
    private static final int COLUMN_VALUE_5 = 5;
    private static final int COLUMN_VALUE_6 = 6;
    private static final int COLUMN_VALUE_7 = 7;
    private static final int COLUMN_VALUE_8 = 8;
    private static final int COLUMN_VALUE_9 = 9;
    private static final int COLUMN_VALUE_10 = 10;
    private static final int COLUMN_VALUE_11 = 11;

    private static final String INTERACTION_ID_COL_KEY = "interactionid";
    private static final String DESCRIPTION_COL_KEY = "description1";
    private static final String SEVERITY_LEVEL_COL_KEY = "severitylevelcode";
    private static final String CLINICAL_EFFECT1_COL_KEY = "clinicaleffectcode1";
    private static final String CLINICAL_EFFECT2_COL_KEY = "clinicaleffectcode2";
    private static final String MONOGRAPH_COL_KEY = "monographid";
    
    private List<SeverityLevel> severityList;
    private List<ClinicalEffect> clinicalList;
    private List<MonographDTO> monoList;
    
    /**
     * Constructor initialize's instance of agumentation class.
     *
     * @param agu instance of the agumentation class.
     */
    public DDIReportGenerator(final FdbUpdateDataAugmentation agu) {
        super();
        aug = agu;
    }

    /**
     * constructor for report generation.
     * @param agu agumented data.
     * @param sortUpdateArrList the sorted array list.
     */
    public DDIReportGenerator(final FdbUpdateDataAugmentation agu, final List<SortedDrugPair> sortUpdateArrList) {
        super();
        aug = agu;
        sortedUpdatedArrayList = sortUpdateArrList;
    }

    /**
     * Generates an excel representation of the report data.
     *
     * @throws Exception Any excepetion that occures during the report generation.
     * @return The fully formated report.
     * @param monoList1 list of monographs.
     * @param clinicalList1 list of clinical effects.
     * @param severityList1 list of severity levels.
     * @param headerTitle1 actual title of the report.
     */
    public final ExcelUpdateReportHelper generateReport(final String headerTitle1, final List<SeverityLevel> severityList1,
        final List<ClinicalEffect> clinicalList1, final List<MonographDTO> monoList1)
    throws Exception {
        setMonoList(monoList1);
        setSeverityList(severityList1);
        setClinicalList(clinicalList1);
        FdbUpdateRecord rec;
        ExcelUpdateReportHelper helper = new ExcelUpdateReportHelper();
        helper.createWorkbook();
        helper.createWorksheet("DDI-DP FDB Comparison Report");
        int row = helper.createHeader(HEADER_COLUMNS, headerTitle1);
        int count = 0;
        int updateCount = 0;
        int deleteCount = 0;

        // Records are pulled one at a time until the augmentation returns null. Type "A" records
        // are skipped, so only "C" and "D" records can reach the report.
        while ((rec = aug.nextRecord()) != null) {
            if (rec.getType().equals("A")) {
                continue;
            }
            // Fill in the matching FDB values before shouldReport reads the record, because that
            // check compares current and previous column values.
            aug.populateCorrespondingFdbValues(rec);
            if (shouldReport(rec)) {
                count++;
                if (rec.getType().equals("D")) {
                    deleteCount++;
                }
                // Go off and get all the VA objects that the FDB data is being
                // used for.  Then display the fdb updte on with each of these VA objects.
                row = printCustom(aug, rec, helper, row);
                 
                row++;
                // printAfterUpdate sets the interactionID field from the interactionid column. The
                // drug pair check below reads that field, so it must run after this call.
                printAfterUpdate(aug, rec, helper, row);
                
                // The note goes in the Drug Pairs column of the latest-FDB row. It only appears
                // when the interaction ID is in the sorted drug pair list given to the
                // constructor.
                if (checkForDrugPairChanges(interactionID)) {
                	helper.addCell(row, COLUMN_VALUE_11, "See FDB Interaction ID " + interactionID + "-DP");            		
            	}
                row++;
                printBeforeUpdate(aug, rec, helper, row);
                // Only "C" records add to updateCount. Together with deleteCount, this decides
                // whether the no-data row is printed.
                if (rec.getType().equals("C")) {
                    updateCount++;
                   
                }
                row++;
                // creates separator row.
                helper.createSeparatorRow(row, HEADER_COLUMNS.size());

            }
        }
        // If nothing was reported, one no-data row is added after the header or the last
        // separator.
        if ((count == 0) || ((updateCount == 0)
                && (deleteCount == 0))) {
            row++;
            helper.createNoDataFoundRow(row);
        }
        return helper;
    }

    /**
     * Method to gather data for clocumns after update.
     * @param helper helper class.
     * @param update column change.
     * @param rowNum row counter.
     */
    private void printRecordAfterUpdate(final ExcelUpdateReportHelper helper, final Integer rowNum,
            final FdbColumnUpdate update) {
        // Only the description, monograph, severity and clinical effect columns are written here.
        // Any other column name is ignored.
        if (update.getColumn().getName().equals(DESCRIPTION_COL_KEY)) {
             processCell(helper, rowNum, update, COLUMN_VALUE_6, true);
        } else if (update.getColumn().getName().equals(MONOGRAPH_COL_KEY)) {             
             monographIdHelperAddCell(helper, rowNum, update, true);

                    
        } else if (update.getColumn().getName().equals(SEVERITY_LEVEL_COL_KEY)) {
             processCellNumeric(helper, rowNum, update, COLUMN_VALUE_8, true);
        } else if (update.getColumn().getName().equals(CLINICAL_EFFECT1_COL_KEY)) {
            processClinicalEffectCode(helper, rowNum, update, COLUMN_VALUE_9, true);
        } else if (update.getColumn().getName().equals(CLINICAL_EFFECT2_COL_KEY)) {
             processClinicalEffectCode(helper, rowNum, update, COLUMN_VALUE_10, true);
        }
    }

    /**
     * Method that gathers the data for columns before update.
     * @param helper helper class.
     * @param update column update.
     * @param rowNum row number.
     */
    private void printRecordBeforeUpdate(final ExcelUpdateReportHelper helper, final Integer rowNum,
        final FdbColumnUpdate update) {
        if (update.getColumn().getName().equals(DESCRIPTION_COL_KEY)) {
             processCell(helper, rowNum, update, COLUMN_VALUE_6, false);

        } else if (update.getColumn().getName().equals(MONOGRAPH_COL_KEY)) {
            monographIdHelperAddCell(helper, rowNum, update, false);
        } else if (update.getColumn().getName().equals(SEVERITY_LEVEL_COL_KEY)) {
             processCellNumeric(helper, rowNum, update, COLUMN_VALUE_8, false);
        } else if (update.getColumn().getName().equals(CLINICAL_EFFECT1_COL_KEY)) {
             processClinicalEffectCode(helper, rowNum, update, COLUMN_VALUE_9,  false);
        }
        // This is a separate if rather than an else-if. The effect is the same because a column
        // has only one name.
        if (update.getColumn().getName().equals(CLINICAL_EFFECT2_COL_KEY)) {
             processClinicalEffectCode(helper, rowNum, update, COLUMN_VALUE_10,  false);
        }
    }

    /**
     * Prints out the previous data in the update record of a deleted record.
     *
     * @param helper The helper for writting data
     * @param rowNum The index of the row where the new cells are going.
     * @param update The data to be printed.
     */
    private void recordTypeDGatherPreviousValues(final ExcelUpdateReportHelper helper, final Integer rowNum,
        final FdbColumnUpdate update) {
        // For a deleted record every value is written plain, with no updated marking, since there
        // is no after value to compare against.
        if (update.getColumn().getName().equals(DESCRIPTION_COL_KEY)) {
             helper.addCell(rowNum, COLUMN_VALUE_6, update.getPreviousValue());
        } else if (update.getColumn().getName().equals(MONOGRAPH_COL_KEY)) {
             helper.addCell(rowNum, COLUMN_VALUE_7, getMonographDesc(update.getPreviousValue()));
        } else if (update.getColumn().getName().equals(SEVERITY_LEVEL_COL_KEY)) {
             // This throws NumberFormatException if the previous severity value is null or not
             // numeric.
             helper.addCell(rowNum, COLUMN_VALUE_8, new Long(update.getPreviousValue()));
        } else if (update.getColumn().getName().equals(CLINICAL_EFFECT1_COL_KEY)) {
             helper.addCell(rowNum, COLUMN_VALUE_9, getClinicalEffectDesc(update.getPreviousValue()));
        } else if (update.getColumn().getName().equals(CLINICAL_EFFECT2_COL_KEY)) {
            // A null second clinical effect becomes "", which finds no code in the lookup and so
            // prints as an empty cell.
            if (update.getPreviousValue() == null) {
                update.setPreviousValue("");
            }
             helper.addCell(rowNum, COLUMN_VALUE_10, getClinicalEffectDesc(update.getPreviousValue()));

        }
    }

    /**
     * processes clinical effect code.
     * @param helper helper class.
     * @param rowNumber row counter.
     * @param update column being changed.
     * @param columnNumber column counter.
     * @param previewTime true to print the current value, false to print the previous value.
     */
    private void processClinicalEffectCode(final ExcelUpdateReportHelper helper, final Integer rowNumber,
            final FdbColumnUpdate update, final Integer columnNumber, final boolean previewTime) {
        int col = columnNumber.intValue();
        int row = rowNumber.intValue();

        String clinicalEffect = null;
        // Null current and previous values become "" on the update object itself. This lets the
        // equals check below run, and the change persists for later readers of the update.
        if (update.getCurrentValue() == null) {
            update.setCurrentValue("");
        }
        if (update.getPreviousValue() == null) {
            update.setPreviousValue("");
        }
        if (previewTime) {
            clinicalEffect = update.getCurrentValue();
        } else {
            clinicalEffect = update.getPreviousValue();

        }
        // The cell is marked as updated when the two values differ, on both the before row and the
        // after row.
        if (update.getCurrentValue().equals(update.getPreviousValue())) {
           helper.addCell(row, col, getClinicalEffectDesc(clinicalEffect));
        } else {
           helper.addUpdatedCell(row, col, getClinicalEffectDesc(clinicalEffect));
        }
    }

    /**
     * Monograph method to handle 'update' objects and their value.
     * @param helper helper class.
     * @param rowNumber row counter.
     * @param update column being updated.
     * @param previewTime true to print the current value, false to print the previous value.
     * @return true if the value has not changed and false if it has.
     */
    private boolean monographIdHelperAddCell(final ExcelUpdateReportHelper helper, final Integer rowNumber,
            final FdbColumnUpdate update, final boolean previewTime) {
        int row = rowNumber.intValue();
        // A null value is treated as "" here, without changing the update object.
        String currValue = update.getCurrentValue() == null ? "" : update.getCurrentValue().trim();
        String previousValue = update.getPreviousValue() == null ? "" : update.getPreviousValue().trim();
        String desc = null;
        if (previewTime) {
            desc = getMonographDesc(currValue); 
        } else {
            desc = getMonographDesc(previousValue); 
        }
        // Values are compared after trimming, so a change only in surrounding whitespace is not
        // marked as updated.
        if (currValue.equals(previousValue)) {
           helper.addCell(row, COLUMN_VALUE_7, desc);
            return true;
        } else {
           helper.addUpdatedCell(row, COLUMN_VALUE_7, desc);
        }
        return false;
    }

    /**
     * Prints a data cell, marking it as updated if the value has changed.
     *
     * @param helper  The helper for writing data
     * @param rowNumber  The index of the row where the new cells are going.
     * @param update  The data to be printed.
     * @param columnNumber The indext of the column to write to
     * @param previewTime true if its in the 'updated' part of report or false if it is before the update.
     * @return True if the value has not changed.
     */
    private boolean processCell(final ExcelUpdateReportHelper helper, final Integer rowNumber,
            final FdbColumnUpdate update, final int columnNumber, final boolean previewTime) {
        int row = rowNumber.intValue();
        String currValue = update.getCurrentValue().trim();
        String previousValue = update.getPreviousValue().trim();
        String value = null;
        if (previewTime) {
            value = currValue;
        } else {
            value = previousValue;
        }
        // This compares trimmed strings, so " x" and "x" print as unchanged.
        if (currValue.equals(previousValue)) {
           helper.addCell(row, columnNumber, value);
            return true;
        } else {
           helper.addUpdatedCell(row, columnNumber, value);
        }
        return false;
    }

    /**
     * Method to gather and print the cells that have a numeric data type.
     * @param helper helper class.
     * @param rowNumber row being updated.
     * @param update  column being changed.
     * @param columnNumber column counter.
     * @param previewTime true to print the current value, false to print the previous value.
     * @return true if the value has not changed and false if it has.
     */
    private boolean processCellNumeric(final ExcelUpdateReportHelper helper, final Integer rowNumber,
            final FdbColumnUpdate update, final int columnNumber, final boolean previewTime) {
        int row = rowNumber.intValue();
        Long value = null;
        if (previewTime) {
            // This throws NumberFormatException when the chosen value is null or not numeric.
            value = new Long(update.getCurrentValue());
        } else {
            value = new Long(update.getPreviousValue());
        }
        // The raw strings are compared, not the parsed numbers, so "05" against "5" is marked as
        // updated.
        if (update.getCurrentValue().equals(update.getPreviousValue())) {
           helper.addCell(row, columnNumber, value);
            return true;
        } else {
           helper.addUpdatedCell(row, columnNumber, value);
        }
        return false;
    }

    /**
     * Uses the helper to create the cells of a VA customization row in the report.
     * @param helper helper class to print out the cell data.
     * @param rowNum the specific row in the prinout.
     * @param result java bean class to get the values from.
     */
    private void addHelperCell(final ExcelUpdateReportHelper helper, final Integer rowNum, final DrugDrugInteractionDTO
            result) {
        int row = rowNum.intValue();
        // Concatenating with "" turns the monograph id into the text form used by
        // getMonographDesc. A null id becomes "null" and finds no match.
        String monograph = "" + result.getMonographid();

        helper.addCell(row, COLUMN_VALUE_1, result.getStatus()); //ACTION STATUS
        helper.addCell(row, COLUMN_VALUE_2, result.getActionDate()); //AACTION DATE
        // Column 3 (DATUP will delete) and column 11 (Drug Pairs) are left empty on VA
        // customization rows.
        helper.addCell(row, COLUMN_VALUE_4, Long.valueOf(result.getInteractionid())); //VA INTERACTIONID
        helper.addCell(row, COLUMN_VALUE_5, Long.valueOf(result.getFdbId()));
        helper.addCell(row, COLUMN_VALUE_6, result.getDescription1());
        helper.addCell(row, COLUMN_VALUE_7, getMonographDesc(monograph));
        helper.addCell(row, COLUMN_VALUE_8, new Long(result.getSeveritylevelcode()));
        helper.addCell(row, COLUMN_VALUE_9, getClinicalEffectDesc(result.getClinicaleffectcode1()));
        helper.addCell(row, COLUMN_VALUE_10, getClinicalEffectDesc(result.getClinicaleffectcode2()));

    }

    /**
     * saves the workbook object into excel file.
     * @param fileName input filename for excel file.
     * @param workbook object being saved to the file.
     * @param filePath filepath for workbook to get stored.
     * @exception IOException if file has an input/oputup exception
     */
    public final void saveWorkbook(final String filePath, final String fileName, final Workbook workbook)
           throws IOException {
           // try-with-resources closes the stream even if write fails.
           try (FileOutputStream out = new FileOutputStream(new File(filePath, fileName))) {
               workbook.write(out);
               out.flush();
           }
    }

    /**
    * Gets the clinical description from the list.
    * @param code the clinical code user is looking for
    * @return the description associated with the code.
    */
    private String getClinicalEffectDesc(final String code) {
         String string = null;
         // Codes are compared with equals. If several entries match, the last one wins, and no
         // match gives "". A null list throws, so the setter must run first.
         for (ClinicalEffect severityLevel : getClinicalList()) {
              if (severityLevel.getCode().equals(code)) {
                   string = severityLevel.getDescription().trim();
              }

         }
         if (string == null) {
              return "";
         }
         return string;
    }

/**
 * Return monograph description for the corresponding code.
 * @param monographCode the code that is to be found from the pair.
 * @return description associated with the code.
 */
    private String getMonographDesc(final String monographCode) {
        String string = null;
        for (MonographDTO monoGraph : getMonoList()) {
             // Monograph ids are compared as text. For example, id 12 matches "12" but not " 12",
             // so callers trim first. If several entries match, the last one wins.
             if (("" + monoGraph.getMonographid()).equals(monographCode)) {
                  string = monoGraph.getMonographDisplayTitle();
             }

        }   
        if (string == null) {
             return "";
        }
        return string;
   }
    
    /**
     * Determines whether the record should be filtered out as a reverse interaction.
     * @param rec  the record being examined.
     * @return false if the record is a forward interaction, true otherwise.
     */
    private boolean filterOutReverse(final FdbUpdateRecord rec) {
        FdbColumnUpdate update = rec.getValue(INTERACTION_ID_COL_KEY); //interactionid
        // A record with no interactionid column counts as reverse and is filtered out. Ids above
        // MAX_DDI_FORWARD_INTERACTION_ID count as reverse too.
        if (update != null) {
            if (new Long(update.getCurrentValue()) <= FdbDdiminteraction.MAX_DDI_FORWARD_INTERACTION_ID) {
                  return false;
            }
        }
        return true;
   }
    
    /**
     * Determines if the given record should be reported on.
     * For forward interactions the description, severity level and clinical effect fields are checked.
     * If any of them has changed, or the update deletes the interaction, then this record will be reported.
     * @param rec The record that is being examined
     * @return true if it should be processed, false if not
     */
    private boolean shouldReport(final FdbUpdateRecord rec) {
         boolean returnValue = false;
         boolean descriptionCode = false;
         boolean severityLevel = false;
         boolean clinicalEffectCode1 = false;
         boolean clinicalEffectCode2 = false;
         // Reverse interactions are never reported. Monograph changes alone do not cause a record
         // to be reported; a deleted forward interaction always is.
         if (!filterOutReverse(rec)) {
             returnValue = rec.getType().equals("D");
             descriptionCode = shouldReport(rec.getValue(DESCRIPTION_COL_KEY)); //description
             severityLevel = shouldReport(rec.getValue(SEVERITY_LEVEL_COL_KEY)); //severitylevel
             clinicalEffectCode1 = shouldReport(rec.getValue(CLINICAL_EFFECT1_COL_KEY)); //clinicaleffectcode1
             clinicalEffectCode2 = shouldReport(rec.getValue(CLINICAL_EFFECT2_COL_KEY)); //clinicaleffectcode2
        } 
         returnValue = returnValue | descriptionCode | severityLevel | clinicalEffectCode1 | clinicalEffectCode2;
         return returnValue;
   }

    /**
     * Decides if a particular field has changed or not and hence should be reported on.
     * @param update The field update that is being examined.
     * @return true if they are different, false if they are the same
     */
    private boolean shouldReport(final FdbColumnUpdate update) {
           // A null current value counts as unchanged. A null previous value with a non-null
           // current value counts as changed.
           if (update.getCurrentValue() == null) {
                return false; //this field has not changed.
           }
           return !update.getCurrentValue().equals(update.getPreviousValue());
     }
    
    /**
     * determines if there are drug pair changes.
     * @param interactonId1 interaction Id.
     * @return true if drug pairs have changed or false otherwise.
     */
    private boolean checkForDrugPairChanges(final Long interactonId1) {
    	// This compares the interactionID field, not the parameter. Both hold the same value in
    	// the only call. A null list throws NullPointerException, so the one-argument constructor
    	// cannot be used with generateReport.
    	for (SortedDrugPair sorted : sortedUpdatedArrayList) {
    		if (interactionID.equals(sorted.getInteractionid())) {
    			return true;
    		}
    	}
    	return false;
    }
    /**
     * Outputs the information about the VA objects.
     *
     * @param agDataAug The object that augments the FDB update data
     * @param rec The FdbUpdateData record that is waiting on this data
     * @param helper        helper class.
     * @param rowNumber     row counter.
     * @return the index of the last row printed
     */
    private int printCustom(final FdbUpdateDataAugmentation agDataAug, final FdbUpdateRecord rec,
        final ExcelUpdateReportHelper helper, final Integer rowNumber) {
        int row = rowNumber.intValue();
        List<DrugDrugInteractionDTO> vaCustomList = agDataAug.findCorrespondingVaObjects(rec);
        if (vaCustomList.size() > 0) {
            for (DrugDrugInteractionDTO obj : vaCustomList) {
                row++;
                helper.createVaCustomRow(row);
                addHelperCell(helper, row, obj);
            }
        } else {
            row++;
            helper.createNotCustomizedRow(row);
        }
        return row;
    }

    /**
     * Prints data after the update.
     * @param agDataAug agumentation class.
     * @param rec update record.
     * @param helper helper interface.
     * @param rowCount row counter.
     */
    private void printAfterUpdate(final FdbUpdateDataAugmentation agDataAug,
            final FdbUpdateRecord rec, final ExcelUpdateReportHelper helper, final Integer rowCount) {
        List<FdbColumnUpdate> colList = rec.getValues();
   
        int column;
        int row = rowCount.intValue();
        helper.createLatestFdbRow(row);
        for (FdbColumnUpdate update : colList) {
            // The DATUP will delete cell is rewritten for every column in the record. This is
            // harmless because the value does not change.
            column = 3;
            helper.addCell(row, column, rec.getType().equals("D") ? "Yes" : "");
            if (update.getColumn().getName().equals(INTERACTION_ID_COL_KEY)) {
                helper.addCell(row, COLUMN_VALUE_5, new Long(update.getCurrentValue()));
                // This is saved for the drug pair check in generateReport. If the record has no
                // interactionid column, the value from the previous record stays.
                interactionID = new Long(update.getCurrentValue());
            }
            // For deleted records only the delete flag and the FDB ID are printed on the after
            // row.
            if (!rec.getType().equals("D")) {
                printRecordAfterUpdate(helper, row, update);
            }
        }
    } 
    
    /**
     * Prints data before the update.
     * @param agDataAug agumentation class
     * @param helper helper interface
     * @param rec update record
     * @param rowCount row counter.
     */
    private void printBeforeUpdate(final FdbUpdateDataAugmentation agDataAug,
            final FdbUpdateRecord rec, final ExcelUpdateReportHelper helper, final Integer rowCount) {
        List<FdbColumnUpdate> colList = rec.getValues();                               
        int row = rowCount.intValue();
        helper.createPreviousFdbRow(row);
        for (FdbColumnUpdate update : colList) {
            if (update.getColumn().getName().equals(INTERACTION_ID_COL_KEY)) {
                helper.addCell(row, COLUMN_VALUE_5, new Long(update.getPreviousValue()));
            }
            if (rec.getType().equals("D")) {
                recordTypeDGatherPreviousValues(helper, row, update);
            } else {
                printRecordBeforeUpdate(helper, row, update);

            }
        }
    }
    
    public List<SeverityLevel> getSeverityList() {
        return severityList;
    }

    public void setSeverityList(final List<SeverityLevel> severityList1) {
        this.severityList = severityList1;
    }

    public List<ClinicalEffect> getClinicalList() {
        return clinicalList;
    }

    public void setClinicalList(final List<ClinicalEffect> clinicalList1) {
        this.clinicalList = clinicalList1;
    }

    public List<MonographDTO> getMonoList() {
        return monoList;
    }

    public void setMonoList(final List<MonographDTO> monoList1) {
        this.monoList = monoList1;
    }
    /**
     * This single-argument version of the interface method always returns null. The four-argument
     * overload builds the report.
     */
    @Override
    public ExcelUpdateReportHelper generateReport(final String headerTitle) throws Exception {
        return null;
    }

}
