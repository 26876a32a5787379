package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DrugPairService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Drug Pair Fdb Update Data Augmentation class.
 */
public final class DPFdbUpdateDataAugmentation extends FdbUpdateDataAugmentation {

    /**
     * The logger.
     */
    private static final Logger LOGGER = Logger.getLogger(DPFdbUpdateDataAugmentation.class);

    /**
     * DDImInteraction Int interactionId parameter.
     */
    private static final String INTERACTIONID = "interactionid";

    /**
     * Drug Pair Service field.
     */
    private final DrugPairService service;

    /**
     * Constructor.
     *
     * @param theService the drug pair service.
     */
    public DPFdbUpdateDataAugmentation(final DrugPairService theService) {
        super(theService.getDao(false));
        service = theService;
    }

    /**
     * Finds the corresponding VA objects for the given FDB update record.
     *
     * @param rec The FDB update record
     * @return List<DrugPair> of DrugPairs.
     */
    @Override
    public List<DrugPairDTO> findCorrespondingVaObjects(final FdbUpdateRecord rec) {
        // Only current drug pairs are returned. A record with no interactionid column throws
        // NullPointerException at col.
        LOGGER.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>I AM INSIDE findCorrespondingVaObjects ");
        FdbColumnUpdate col = rec.getValue(INTERACTIONID);
        // The cast assumes the interactionid column's object value is a Long. Any other type
        // throws ClassCastException.
        Long interactionId = (Long) col.getCurrentValueAsObject();
        List<DrugPairDTO> ddiList = service.getFdbData(interactionId);

        if (ddiList.size() > 0) {
            LOGGER.debug(">>>>>>>>>>>>>>>>>>>>>>>>>>>>Records back from CTSTAING:" + ddiList.size());
            // Non-current entries are removed in place from the list the service returned, so that
            // list must be modifiable.
            Iterator i = ddiList.iterator();
            while (i.hasNext()) {
                DrugPairDTO temp = (DrugPairDTO) i.next();
                if (temp.isCurrent() == false) {
                    i.remove(); //removes all non-current records from the drug pair list
                }
            }
        } else {
            // An empty result is swapped for a new list, so callers get a fresh mutable list
            // rather than the service's empty one.
            ddiList = new ArrayList<DrugPairDTO>();
        }
        return ddiList;

    }
}
