package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Dose range Reports Data agumentaion class.
 */
@Component
public final class DRFdbUpdateDataAgumentaion extends FdbUpdateDataAugmentation {
    
    /**
     * Variable of Dose Range Service.
     */
    private DoseRangeService doseRangeService;
    
    /**
     * Constructor.
     *
     * @param service the dose range service.
     */
    @Autowired
    public DRFdbUpdateDataAgumentaion(final DoseRangeService service) {
        // The base class gets the DAO from getDao(false). The service is kept separately for the
        // custom lookup.
        super(service.getDao(false));
        doseRangeService = service;
    }

    /**
     * Returns the corresponding VA DoseRangeObjects that need a certain fdb update.
     * @param rec the FdbUpdateRecord that needs its corresponding VA object.
     * @return List<DoseRangeDTO>
     */
    @Override
    public final List<DoseRangeDTO> findCorrespondingVaObjects(final FdbUpdateRecord rec) {
        // The key is built from current values only. A customization keyed on the previous values
        // of a changed column will not be found.
        DoseRangeKey key = populateDoseRangeKey(rec);
        return doseRangeService.findCustomByXref(key);
    }

    /**
     * Populates the DoseRangeKey within the records.
     * @param rec corresponding record.
     * @return DoseRangeKey.
     */
    private DoseRangeKey populateDoseRangeKey(final FdbUpdateRecord rec) {

        Long conceptId, conceptType, ageLowInDays, ageHighInDays;
        String doseRouteId, doseTypeId, fdbdx;
        Long hitType;

        // Every key column must be in the record, or rec.getValue gives null here and the call
        // throws NullPointerException. The casts also fail if a column's object type differs from
        // the one expected.
        FdbColumnUpdate update = rec.getValue("conceptId");
        conceptId = (Long) update.getCurrentValueAsObject();
        update = rec.getValue("conceptType");
        conceptType = (Long) update.getCurrentValueAsObject();
        update = rec.getValue("ageLowInDays");
        ageLowInDays = (Long) update.getCurrentValueAsObject();
        update = rec.getValue("ageHighInDays");
        ageHighInDays = (Long) update.getCurrentValueAsObject();
        update = rec.getValue("doseRouteId");
        doseRouteId = (String) update.getCurrentValueAsObject();
        update = rec.getValue("doseTypeId");
        doseTypeId = (String) update.getCurrentValueAsObject();
        update = rec.getValue("fdbdx");
        fdbdx = (String) update.getCurrentValueAsObject();
        update = rec.getValue("hitType");
        hitType = (Long) update.getCurrentValueAsObject();

        // All eight key fields are set, including nulls, so the lookup matches on the full key
        // taken from the record.
        DoseRangeKey doseRangeKey = new DoseRangeKey();
        doseRangeKey.setAgeHighInDays(ageHighInDays);
        doseRangeKey.setAgeLowInDays(ageLowInDays);
        doseRangeKey.setConceptId(conceptId);
        doseRangeKey.setConceptType(conceptType);
        doseRangeKey.setDoseRouteId(doseRouteId);
        doseRangeKey.setDoseTypeId(doseTypeId);
        doseRangeKey.setFdbdx(fdbdx);
        doseRangeKey.setHitType(hitType);
        return doseRangeKey;

    }

    /**
     * Returns the dose range service.
     * @return the doseRangeService<DoseRangeService>
     */
    public DoseRangeService getDoseRangeService() {
        return doseRangeService;
    }

    /**
     * setter for dose range service.
     * @param doseRangeService the doseRangeService to set
     */
    public void setDoseRangeService(final DoseRangeService doseRangeService) {
        this.doseRangeService = doseRangeService;
    }

}
