/*
 * Pairs a decimal measurement with its dose unit as a plain mutable holder; neither setter checks
 * its argument.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DecimalMeasureableUnit;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;

public class DecimalMeasureableUnitImpl implements DecimalMeasureableUnit {
    /**
     * Boxed Float, so null (not set) stays distinct from zero.
     */
    private Float measurement;
    private DoseUnitType unitOfMeasure;

    @Override
    public Float getMeasurement() {
        return measurement;
    }

    @Override
    public void setMeasurement(final Float measurement) {
        this.measurement = measurement;
    }

    @Override
    public DoseUnitType getUnitOfMeasure() {
        return unitOfMeasure;
    }

    @Override
    public void setUnitOfMeasure(final DoseUnitType unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }
}
