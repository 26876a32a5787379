package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;

/**
 * Defines a Measurement that is a float value.
 *
 *
 */
public interface DecimalMeasureableUnit {

	/**
	 * The float counterpart of IntegerMeasureableUnit. Both use DoseUnitType for the unit.
	 */
	Float getMeasurement();
	void setMeasurement(final Float measurement);
	
	DoseUnitType getUnitOfMeasure();
	void setUnitOfMeasure(final DoseUnitType doseUnitType);
}
