package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;

import java.util.Iterator;
import java.util.List;

/**
 * Data augmentation for looking up the corresponding VA Custom records for a given FDB
 * update record. Matches VA staging records to the FDB update record by concept, dose route,
 * dose type and overlapping age range.
 */
public final class DosingFdbUpdateDataAugmentation extends FdbUpdateDataAugmentation {

  private static final String CONCEPTID = "conceptid";
  private static final String DOSEROUTEID = "doserouteid";
  private static final String DOSETYPEID = "dosetypeid";
  private static final String AGELOWINDAYS = "agelowindays";
  private static final String AGEHIGHINDAYS = "agehighindays";
  private final DoseRangeService service;
  /**
   * Constructor.
   *
   * @param doseRangeService the provider service
   */
  public DosingFdbUpdateDataAugmentation(DoseRangeService doseRangeService) {
    super(doseRangeService.getDao(false));
    this.service = doseRangeService;
  }

  @Override
  public List<DoseRangeDTO> findCorrespondingVaObjects(FdbUpdateRecord fdbUpdateRecord) {
    // Cast to Long: the CONCEPTID value must be non-null and hold a Long, otherwise this throws
    // ClassCastException or NullPointerException. Route and type ids are passed to the service as
    // strings.
    final Long conceptId = (Long) fdbUpdateRecord.getValue(CONCEPTID).getCurrentValueAsObject();
    final String doseRouteId = fdbUpdateRecord.getValue(DOSEROUTEID).getCurrentValueAsObject().toString();
    final String doseTypeid = fdbUpdateRecord.getValue(DOSETYPEID).getCurrentValueAsObject().toString();
    
    final List<DoseRangeDTO> doseRangeList = service.getStagingData(conceptId, doseRouteId, doseTypeid);
    
    // Unboxing to long throws NullPointerException if either age bound is null.
    final long agelowindays = (Long) fdbUpdateRecord.getValue(AGELOWINDAYS).getCurrentValueAsObject();
    final long agehighindays = (Long) fdbUpdateRecord.getValue(AGEHIGHINDAYS).getCurrentValueAsObject();

    // keep only current, non-deleted, non-rejected records whose age range overlaps
    Iterator<DoseRangeDTO> iterator = doseRangeList.iterator();
    while (iterator.hasNext()) {
    	DoseRangeDTO dose = iterator.next();
    	if (!dose.isCurrent() 
    			|| "Deleted".equals(dose.getStatus()) 
    			|| "Rejected".equals(dose.getStatus())
    			|| !ageRangeOverlap(dose, agelowindays, agehighindays)) {
    		iterator.remove();
    	}
    }

   return doseRangeList;

 }
  
	/**
	 * Ranges overlap when either end of the VA range lies inside the FDB range, or the VA range
	 * fully contains it; bounds are inclusive. Example: VA 0–30 against FDB 30–365 matches, since
	 * 30 lies in both.
	 */
	private boolean ageRangeOverlap(DoseRangeDTO dose, long agelowindays, long agehighindays) {
		return (dose.getAgehighindays() <= agehighindays && dose.getAgehighindays() >= agelowindays) 
				|| (dose.getAgelowindays() <= agehighindays && dose.getAgelowindays() >= agelowindays)
				|| (dose.getAgelowindays() <= agelowindays && dose.getAgehighindays() >= agehighindays); 
	}
}
