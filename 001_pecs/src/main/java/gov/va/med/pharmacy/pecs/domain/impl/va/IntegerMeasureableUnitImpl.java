package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.IntegerMeasureableUnit;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;

/**
 * Customized implementation of MeasureableUnit which uses integers to hold
 * the measurement value.
 *
 */
public class IntegerMeasureableUnitImpl implements IntegerMeasureableUnit {

	/**
	 * The measurement of the measurable unit.
	 */
	private Integer measurement;

	/**
	 * The unit of measure of the measurable unit.
	 */
	private DoseUnitType unitOfMeasure;

	/** {@inheritDoc} */
	@Override
	public Integer getMeasurement() {
		// Null until set. Unboxing an unset measurement throws NullPointerException.
		return this.measurement;
	}

	/** {@inheritDoc} */
	@Override
	public void setMeasurement(final Integer measurement) {
		this.measurement = measurement;
	}

	/** {@inheritDoc} */
	@Override
	public DoseUnitType getUnitOfMeasure() {
		// Set separately from the measurement, with no check that the two are set together.
		return this.unitOfMeasure;
	}

	/** {@inheritDoc} */
	@Override
	public void setUnitOfMeasure(final DoseUnitType unitOfMeasure) {
		this.unitOfMeasure = unitOfMeasure;
	}

}
