/*
 * Pairs an Integer measurement with a DoseUnitType, the whole-number counterpart of the
 * Float-based DecimalMeasureableUnit.
 */
package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;

public interface IntegerMeasureableUnit {

    Integer getMeasurement();
    void setMeasurement(final Integer measurement);

    DoseUnitType getUnitOfMeasure();
    void setUnitOfMeasure(final DoseUnitType doseUnitType);
}
