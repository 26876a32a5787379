/*
 * Builds a streaming Excel worksheet that compares dose-range rows between the latest and previous
 * FDB data, alongside any matching VA custom rows. generateReport pulls update records from the
 * injected augmentation component until it returns null. It keeps only records of concept type 6
 * whose current FDBDX is "999" and whose type is not "A". For each kept record it writes the VA
 * rows (or one not-customized row), then a latest/previous FDB row pair filled by
 * addPreviousAndCurrentFDB, which hands each column to a type-specific helper and counts changed
 * columns. The running row index currentRow is threaded through every step and must match the rows
 * actually created and removed.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.fdbreports.ExcelUpdateReportHelper;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.persistence.fdb.DrugConceptDao;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.xssf.streaming.SXSSFRow;
import org.springframework.stereotype.Component;

/**
 * a class to define the contents of the Excel update report given the difference in the data.
 * 
 */
@Component
public final class DoseRangeReportGenerator implements FdbUpdateReportGenerator {

    /**
     * Matched against the record's current FDBDX value as a string; records with any other FDBDX
     * are skipped entirely.
     */
    private static final String FDBDX_ID = "999";
    /**
     * Record type code for additions; such records are never reported.
     */
    private static final String ADD = "A";
    /**
     * Record type code for deletions; such records get "Yes" in the will-delete column and are
     * kept even when no column changed.
     */
    private static final String DELETE = "D";
    
    /**
     * Compared with equals against the record's concept type after a cast to Long, so it must stay
     * a Long. A plain int constant would box to Integer and never be equal. It is also passed to
     * the concept description lookup.
     */
    private static final Long CONCEPT_TYPE = 6L;
    
    /**
     * Used only to look up the description written into the concept description column of both FDB
     * rows.
     */
    @Resource
    private DrugConceptDao drugConceptDao;
    
    /**
     * Stateful source of update records, consumed one at a time through nextRecord. It also finds
     * the VA custom rows matching a record.
     */
    @Resource
    private DRFdbUpdateDataAgumentaion drFdbUpdateDataAgumentaion;
    
    /**
     * Returns the filled helper rather than writing a file, so the caller owns the workbook and
     * its output.
     */
    @Override
    public ExcelUpdateReportHelper generateReport(final String reportName) throws Exception {

		ExcelUpdateReportHelper excelUpdateReportHelper = new ExcelUpdateReportHelper();
		// Counts deletion records plus records dropped for having no changed columns; it is read
		// only by the final no-data check.
		int deletionCount = 0;
		// Always the index of the last row written; every new row pre-increments it.
		int currentRow = 0;
		// Set only when a separator row or the no-data row is written, so it stays 0 if every kept
		// record was dropped.
		int totalNumberOfRows = 0;
		
        excelUpdateReportHelper.createWorkbook();
        excelUpdateReportHelper.createWorksheet("DR FDB Comparison Report");
        
        // Freezes the first column and the top two rows. The sheet name must match the one created
        // just above, or getSheet returns null.
        excelUpdateReportHelper.getWorkbook().getSheet("DR FDB Comparison Report").createFreezePane(1,2);
        // createHeader returns the index of its last row, and record rows start after it.
        currentRow = excelUpdateReportHelper.createHeader(DRReportColumn.headers, reportName);
        
        FdbUpdateRecord fdbUpdateRecord;

        while ((fdbUpdateRecord = drFdbUpdateDataAgumentaion.nextRecord()) != null) {
        	
					// Collects every row created for this record, so all of them can be deleted
					// together if the record turns out to have no changes.
					List<SXSSFRow> rowsToRemove = new ArrayList<SXSSFRow>();
					int numberOfRowsForRecord = 0;
					
					// only analyze non-added records of the dose concept type that have FDBDX = 999
					if (((Long) fdbUpdateRecord.getValue(DRReportColumn.CONCEPT_TYPE.updateKey()).getCurrentValueAsObject()).equals(CONCEPT_TYPE)) {
		        // Deletion records and any other non-"A" types pass this check; only additions are
		        // excluded.
		        if (fdbUpdateRecord.getValue(DRReportColumn.FDBDX.updateKey()).getCurrentValue().equals(FDBDX_ID) && !ADD.equals(fdbUpdateRecord.getType())) {
		        	
							// Runs on the record before the VA lookup below uses the same record.
							drFdbUpdateDataAgumentaion.populateCorrespondingFdbValues(fdbUpdateRecord);
							final List<DoseRangeDTO> correspondingVaRecordList = drFdbUpdateDataAgumentaion.findCorrespondingVaObjects(fdbUpdateRecord);
							
							// With no matching VA rows, a single placeholder row stands in for
							// them and is still registered for removal.
							if (correspondingVaRecordList.isEmpty()) {
								currentRow += 1;
								rowsToRemove.add(excelUpdateReportHelper.createNotCustomizedRow(currentRow));
							} else {
								// Writes one row per matching VA record and returns the index of
								// the last one.
								currentRow = populateCellsWithDTOs(excelUpdateReportHelper, currentRow, correspondingVaRecordList, rowsToRemove);
							}
							
			        // starting summary rows
			        // will be populated with data as determined by contents of FDB comparison record
			        final List<FdbColumnUpdate> fdbColumnRecords = fdbUpdateRecord.getValues();
			        // Worked example: the header ends at row 1 and two VA rows land on rows 2 and
			        // 3. The latest FDB row is then 4 and the previous FDB row is 5. A kept record
			        // gets a separator on row 6.
			        currentRow += 1;
							final int latestFdbRow = currentRow;
							rowsToRemove.add(excelUpdateReportHelper.createLatestFdbRow(latestFdbRow));
							currentRow += 1;
							final int previousFdbRow = currentRow;
							rowsToRemove.add(excelUpdateReportHelper.createPreviousFdbRow(previousFdbRow));
							
							// make note on spreadsheet if up to be deleted
							if (DELETE.equals(fdbUpdateRecord.getType())) {
								// A deletion record is flagged and counted here, whatever its
								// column changes.
								excelUpdateReportHelper.addCell(latestFdbRow, DRReportColumn.DATUP_WILL_DELETE.index(), "Yes");
								deletionCount += 1;
							} else {
								// An empty cell is still written, so the column exists on every
								// latest FDB row.
								excelUpdateReportHelper.addCell(latestFdbRow, DRReportColumn.DATUP_WILL_DELETE.index(), "");
							}
							
							// populates summary rows with data from FDB comparison report
							final int columnsUpdatedCount = addPreviousAndCurrentFDB(excelUpdateReportHelper, fdbColumnRecords, latestFdbRow, previousFdbRow, DELETE.equals(fdbUpdateRecord.getType()));
							
							// no columns marked to be update -- therefore row will be removed, record data will NOT be included in report
							if (columnsUpdatedCount == 0 && !DELETE.equals(fdbUpdateRecord.getType())) {
								// Dropping a record removes every row in rowsToRemove. In the
								// example above, four rows (2 to 5) are removed and currentRow
								// goes from 5 back to 1. This only lines up because every row
								// created for the record was added to the list. The separator is
								// not in the list because it is created only in the kept branch.
								excelUpdateReportHelper.removeRows(rowsToRemove);
								// Counting dropped records here keeps the no-data row off a report
								// where rows were produced and then all removed.
								deletionCount += 1;
								currentRow -= rowsToRemove.size();
							} else {       
								// empty row after the record
								currentRow += 1;
	              
								// Records the separator's index as the last written row.
								totalNumberOfRows = currentRow;
								// The separator spans as many columns as there are headers.
								excelUpdateReportHelper.createSeparatorRow(totalNumberOfRows, DRReportColumn.headers.size());
	              
							}
							
							
	        	}
		        
					}
		        
        }
        
        // Worked example: when every record is filtered out by the concept type, FDBDX or add
        // checks, both counters stay 0. The no-data row then goes right after the header, at row 2
        // when the header ends at row 1.
        if (deletionCount == 0 && totalNumberOfRows == 0) {
        // if no record was marked for deletion, removed or written, add a "no data found" row to the report
					currentRow += 1;

					totalNumberOfRows = currentRow;
					excelUpdateReportHelper.createNoDataFoundRow(totalNumberOfRows);
        	
        }

		
		// The helper is returned even when only the header and the no-data row were written.
		return excelUpdateReportHelper;
	}
    
    /**
     * Matches each column of the record against every report column by a case-insensitive
     * comparison of names. Update columns with no matching report column write nothing. Returns
     * how many matched columns the helpers reported as changed and written highlighted.
     */
    private int addPreviousAndCurrentFDB(ExcelUpdateReportHelper excelUpdateReportHelper, final List<FdbColumnUpdate> fdbColumnUpdates, final int latestFdbRow, final int previousFdbRow, boolean isDeleting) {
      int changedCellsInRecord = 0;

      for (FdbColumnUpdate columnUpdate : fdbColumnUpdates) {

				for (DRReportColumn drColumn : DRReportColumn.values()) {
          if (drColumn.updateKey().equalsIgnoreCase(columnUpdate.getColumn().getName())) {

	          // populates Concept Description column with given concept's description
	          if (DRReportColumn.CONCEPT_ID_NUMBER.updateKey().equals(columnUpdate.getColumn().getName())) {
	  			  	// The description comes from the current concept id only, so the previous FDB
	  			  	// row shows the same text as the latest row. A non-numeric id makes parseLong
	  			  	// throw NumberFormatException, which ends the whole report.
	  			  	String conceptDescription = drugConceptDao.getDrugConceptDescription(Long.parseLong(columnUpdate.getCurrentValue()), DoseRangeReportGenerator.CONCEPT_TYPE);
	            excelUpdateReportHelper.addCell(latestFdbRow, DRReportColumn.CONCEPT_ID_DESCRIPTION.index(), conceptDescription);
	            excelUpdateReportHelper.addCell(previousFdbRow, DRReportColumn.CONCEPT_ID_DESCRIPTION.index(), conceptDescription);
	          }

	          // Data types other than the four handled write no cells and count as unchanged.
	          boolean changed = false;
	          
	          switch (columnUpdate.getColumn().getDataType()) {
	            case DOUBLE:
	            	changed = addCellsAsDoubles(excelUpdateReportHelper, previousFdbRow, latestFdbRow, columnUpdate, drColumn, isDeleting);
	              break;
	            case INTEGER:
	              changed = addCellsAsInteger(excelUpdateReportHelper, previousFdbRow, latestFdbRow, columnUpdate, drColumn, isDeleting);
	              break;
	            case SMALLINT:
	            	changed = addCellsAsSmallInt(excelUpdateReportHelper, previousFdbRow, latestFdbRow, columnUpdate, drColumn, isDeleting);
	              break;
	            case VARCHAR:
	              changed = addCellsAsString(excelUpdateReportHelper, previousFdbRow, latestFdbRow, columnUpdate, drColumn, isDeleting);
	              break;
	              default:
	                break;
	          }
	          if (changed) {
	            ++changedCellsInRecord;
	          }
        	}

        }
      }
      return changedCellsInRecord;
    }

		/**
		 * Writes the current value to the latest row and the previous value to the previous row,
		 * with null shown as an empty string. A changed column on a non-deletion record uses the
		 * highlighted cell style and returns true. Otherwise both cells are plain and the method
		 * returns false.
		 */
		private boolean addCellsAsString(ExcelUpdateReportHelper excelUpdateReportHelper, final int previousFdbRow, final int latestFdbRow, FdbColumnUpdate columnUpdate, DRReportColumn drColumn, boolean isDeleting) {
			
		  String currentValue = columnUpdate.getCurrentValue();
		  String previousValue = columnUpdate.getPreviousValue();
		  currentValue = (currentValue == null) ? "" : currentValue;
		  previousValue = (previousValue == null) ? "" : previousValue;
		
		  // Deletion records skip highlighting even for changed columns, so they never add to the
		  // changed count.
		  if (columnUpdate.isChanged() && !isDeleting) {
		    excelUpdateReportHelper.addUpdatedCell(latestFdbRow, drColumn.index(), currentValue);
		    excelUpdateReportHelper.addUpdatedCell(previousFdbRow, drColumn.index(), previousValue);
		    return true;
		  }
		
		  excelUpdateReportHelper.addCell(latestFdbRow, drColumn.index(), currentValue);
		  excelUpdateReportHelper.addCell(previousFdbRow, drColumn.index(), previousValue);
		  return false;
		}

		/**
		 * Same as the string variant, but parses values as Integer, with null written as 0. A null
		 * and a stored "0" therefore look the same in the report. Non-numeric text throws
		 * NumberFormatException.
		 */
		private boolean addCellsAsSmallInt(ExcelUpdateReportHelper excelUpdateReportHelper, final int previousFdbRow, final int latestFdbRow, FdbColumnUpdate columnUpdate, DRReportColumn drColumn, boolean isDeleting) {
		
		  Integer currentValue = columnUpdate.getCurrentValue() == null ? 0 : new Integer(columnUpdate.getCurrentValue());
		  Integer previousValue = columnUpdate.getPreviousValue() == null ? 0 : new Integer(columnUpdate.getPreviousValue());
		
		  if (columnUpdate.isChanged() && !isDeleting) {
		    excelUpdateReportHelper.addUpdatedCell(latestFdbRow, drColumn.index(), currentValue);
		    excelUpdateReportHelper.addUpdatedCell(previousFdbRow, drColumn.index(), previousValue);
		    return true;
		  }
		
		  excelUpdateReportHelper.addCell(latestFdbRow, drColumn.index(), currentValue);
		  excelUpdateReportHelper.addCell(previousFdbRow, drColumn.index(), previousValue);
		  return false;
		}

		/**
		 * Integer columns are parsed as Long, so a value such as "3000000000" that exceeds the int
		 * range is still accepted. A null becomes 0 through the conditional's numeric promotion.
		 */
		private boolean addCellsAsInteger(ExcelUpdateReportHelper excelUpdateReportHelper, final int previousFdbRow, final int latestFdbRow, FdbColumnUpdate columnUpdate, DRReportColumn drColumn, boolean isDeleting) {
		
		  Long currentValue = columnUpdate.getCurrentValue() == null ? 0 : new Long(columnUpdate.getCurrentValue());
		  Long previousValue = columnUpdate.getPreviousValue() == null ? 0 : new Long(columnUpdate.getPreviousValue());
		
		  if (columnUpdate.isChanged() && !isDeleting) {
		    excelUpdateReportHelper.addUpdatedCell(latestFdbRow, drColumn.index(), currentValue);
		    excelUpdateReportHelper.addUpdatedCell(previousFdbRow, drColumn.index(), previousValue);
		    return true;
		  }
		
		  excelUpdateReportHelper.addCell(latestFdbRow, drColumn.index(), currentValue);
		  excelUpdateReportHelper.addCell(previousFdbRow, drColumn.index(), previousValue);
		  return false;
		}

		/**
		 * A null value becomes 0.0, since the int literal is promoted to double in the conditional
		 * before boxing. Text such as "1.5" is parsed as a Double; unparseable text throws
		 * NumberFormatException.
		 */
		private boolean addCellsAsDoubles(ExcelUpdateReportHelper excelUpdateReportHelper, final int previousFdbRow, final int latestFdbRow, FdbColumnUpdate columnUpdate, DRReportColumn drColumn, boolean isDeleting) {
		
		  Double currentValue = columnUpdate.getCurrentValue() == null ? 0 : new Double(columnUpdate.getCurrentValue());
		  Double previousValue = columnUpdate.getPreviousValue() == null ? 0 : new Double(columnUpdate.getPreviousValue());
		
		  if (columnUpdate.isChanged() && !isDeleting) {
		    excelUpdateReportHelper.addUpdatedCell(latestFdbRow, drColumn.index(), currentValue);
		    excelUpdateReportHelper.addUpdatedCell(previousFdbRow, drColumn.index(), previousValue);
		    return true;
		  }
		
		  excelUpdateReportHelper.addCell(latestFdbRow, drColumn.index(), currentValue);
		  excelUpdateReportHelper.addCell(previousFdbRow, drColumn.index(), previousValue);
		  return false;
		}

		/**
		 * Writes one VA custom row per record, starting at the row after currentRow. Each row is
		 * registered in rowsToRemove so the caller can drop it along with the FDB rows. Every
		 * field of the record is copied into the report column with the matching index.
		 */
		private int populateCellsWithDTOs(ExcelUpdateReportHelper excelUpdateReportHelper, int currentRow, final List<DoseRangeDTO> correspondingVaRecordList, List<SXSSFRow> rowsToRemove) {
	    for (DoseRangeDTO dose : correspondingVaRecordList) {
	      currentRow += 1;
	
	      rowsToRemove.add(excelUpdateReportHelper.createVaCustomRow(currentRow));
	
	      // Status and action date come first; they exist only on VA rows and are not filled from
	      // FDB update columns.
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.ACTION_STATUS.index(), dose.getStatus());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.ACTION_DATE.index(), dose.getActionDate());               
	      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.CONCEPT_ID_NUMBER.index(), dose.getConceptid());       
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.CONCEPT_ID_DESCRIPTION.index(), dose.getConceptDescription());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.CONCEPT_TYPE.index(), Long.valueOf(dose.getConcepttype()));                
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.AGE_LOW_IN_DAYS.index(), dose.getAgelowindays());       
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.AGE_HIGH_IN_DAYS.index(), dose.getAgehighindays());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_ROUTE_ID.index(), dose.getDoserouteid());         
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_TYPE_ID.index(), dose.getDosetypeid());           
	      
	      // These columns use the same indexes that addPreviousAndCurrentFDB fills on the FDB
	      // rows, so the VA and FDB values line up vertically.
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.FDBDX.index(), dose.getFdbdx());                 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.HITTYPE.index(), dose.getHitType());                 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DXID.index(), dose.getDxid());                    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_LOW.index(), dose.getDoselow());            
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_LOW_UNITS.index(), dose.getDoselowunits());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_HIGH.index(), dose.getDosehigh());          
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_HIGH_UNITS.index(), dose.getDosehighunits());     
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_LOW.index(), dose.getDoseformlow());       
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_LOW_UNITS.index(), dose.getDoseformlowunits());  
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_HIGH.index(), dose.getDoseformhigh());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_HIGH_UNITS.index(), dose.getDoseformhighunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.FREQUENCY_LOW.index(), dose.getFrequencylow());     
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.FREQUENCY_HIGH.index(), dose.getFrequencyhigh());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DURATION_LOW.index(), dose.getDurationlow());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DURATION_HIGH.index(), dose.getDurationhigh());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DURATION.index(), dose.getMaxduration());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE.index(), dose.getMaxsingledose());         
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_UNITS.index(), dose.getMaxsingledoseunits());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_FORM.index(), dose.getMaxsingledoseform());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_FORM_UNITS.index(), dose.getMaxsingledoseformunits());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAX_SINGLE_NTE_DOSE.index(), dose.getMaxSingleNTEDose());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAX_SINGLE_NTE_DOSE_UNIT.index(), dose.getMaxSingleNTEDoseUnit());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAX_SINGLE_NTE_DOSE_FORM.index(), dose.getMaxSingleNTEDoseForm());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAX_SINGLE_NTE_DOSE_FORM_UNIT.index(), dose.getMaxSingleNTEDoseFormUnit());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE.index(), dose.getMaxdailydose());         
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_UNITS.index(), dose.getMaxdailydoseunits());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_FORM.index(), dose.getMaxdailydoseform());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_FORM_UNITS.index(), dose.getMaxdailydoseformunits());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_LIFETIME_DOSE.index(), dose.getMaxlifetimedose());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_LIFETIME_DOSE_UNITS.index(), dose.getMaxlifetimedoseunits());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_LIFETIME_DOSE_FORM.index(), dose.getMaxlifetimedoseform());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_LIFETIME_DOSE_FORM_UNITS.index(), dose.getMaxlifetimedoseformunits());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_RATE_LOW.index(), dose.getDoseratelow());        
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_RATE_LOW_UNITS.index(), dose.getDoseratelowunits());  
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_RATE_HIGH.index(), dose.getDoseratehigh());       
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_RATE_HIGH_UNITS.index(), dose.getDoseratehighunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_RATE_LOW.index(), dose.getDoseformratelow());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_RATE_LOW_UNITS.index(), dose.getDoseformratelowunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_RATE_HIGH.index(), dose.getDoseformratehigh());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.DOSE_FORM_RATE_HIGH_UNITS.index(), dose.getDoseformratehighunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_RATE.index(), dose.getMaxsingledoserate());     
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_RATE_UNITS.index(), dose.getMaxsingledoserateunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_FORM_RATE.index(), dose.getMaxsingledoseformrate()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_SINGLE_DOSE_FORM_RATE_UNITS.index(), dose.getMaxsingledoseformrateunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_FORM_RATE.index(), dose.getMaxdailydoseformrate());   
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_RATE.index(), dose.getMaxdailydoserate());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_FORM_RATE_UNITS.index(), dose.getMaxdailydoseformrateunits()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.MAXIMUM_DAILY_DOSE_RATE_UNITS.index(), dose.getMaxdailydoserateunits());  
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.HEPATIC_IMPAIRMENT_INDICATOR.index(), dose.getHepaticimpairmentind());  
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.RENAL_IMPAIRMENT_INDICATOR.index(), dose.getRenalimpairmentind());  
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.CRCL_THRESHOLD.index(), dose.getCrclthreshhold());      
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.CRCL_THRESHOLD_UNITS.index(), dose.getCrclthreshholdunits());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.LOW_ELIMINATION_HALF_LIFE.index(), dose.getLoweliminationhalflife()); 
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.HIGH_ELIMINATION_HALF_LIFE.index(), dose.getHigheliminationhalflife());
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.HALF_LIFE_UNITS.index(), dose.getHalflifeunits());           
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.WEIGHT_REQUIRED_INDICATOR.index(), dose.getWeightrequiredind());    
	      excelUpdateReportHelper.addCell(currentRow, DRReportColumn.BSA_REQUIRED_INDICATOR.index(), dose.getBsarequiredind());        
	    }
	    // With an empty list currentRow comes back unchanged, but generateReport calls this only
	    // with a non-empty list.
	    return currentRow;
		}

		public DrugConceptDao getDrugConceptDao() {
			return drugConceptDao;
		}

		public void setDrugConceptDao(DrugConceptDao drugConceptDao) {
			this.drugConceptDao = drugConceptDao;
		}

		public DRFdbUpdateDataAgumentaion getDrFdbUpdateDataAgumentaion() {
			return drFdbUpdateDataAgumentaion;
		}

		public void setDrFdbUpdateDataAgumentaion(DRFdbUpdateDataAgumentaion drFdbUpdateDataAgumentaion) {
			this.drFdbUpdateDataAgumentaion = drFdbUpdateDataAgumentaion;
		}

}
