/*
 * Holds one version of dose-range data: concept identifiers, route and type lookups, and dose,
 * rate, frequency, duration, age, renal-clearance and half-life limits, most paired with a unit
 * string. Numeric setters take boxed Double or Long values and pass them through the private
 * convertToPrimitive overloads, so a null is stored as 0.0 or 0L. Getters box the stored primitive
 * again, so a numeric getter returns zero rather than null for an unset value. copy accepts
 * another instance of this same class. It runs the superclass copy first and then overwrites this
 * class's fields from the other instance's getters, including the shared reference to the
 * versioned DoseRangeVA.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DoseRange;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.HalfLifeUnit;

import java.io.Serializable;

/**
 * Declared final, so no subclass can add fields that copy would miss. The cast in copy succeeds
 * only for instances of exactly this class, and any other Version<DoseRange> implementation passed
 * to copy fails that cast.
 */
public final class DoseRangeVersionVa extends AbstractVersion<DoseRange> implements DoseRange, Version<DoseRange>, Serializable {
	/**
	 * Fixing this value keeps the serialization runtime from computing one from the class shape.
	 * Changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5372839643960083662L;

	/**
	 * conceptid and conceptType are Long wrappers whose setters assign directly, so unlike the
	 * numeric limits below they can hold and return null.
	 */
	private Long conceptid;
	private Long conceptType;
	private String conceptDescription;
	private DoseRoute doseRoute;
	private DoseType doseType;
	private String referenceText;
	private String category;
	private String fdbdx;
	/**
	 * From here on the numeric limits are primitives. Zero is both the default for a new instance
	 * and what a null passed to a setter becomes, so a reader cannot tell an absent value from a
	 * real zero.
	 */
	private double lowEliminationHalfLife;
	private double highEliminationHalfLife;
	private HalfLifeUnit halfLifeUnits;
	private double frequencyLow;
	private double frequencyHigh;
	private long durationLow;
	private long durationHigh;
	private long maxDuration;
	private long renalImpairmentIndicator;
	private long weightImpairmentIndicator;
	private long bsaRequiredIndicator;
	private long hepaticImpairmentIndicator;
	private String warningCode;
	private double doseLow;
	private double doseRateLow;
	private double doseRateHigh;
	private double doseFormRateLow;
	private double doseFormRateHigh;
	private double maxSingleDoseRate;
	private double maxSingleDoseFormRate;
	private double maxDailyDoseRate;
	private double maxDailyDoseFormRate;
	private String dxid;
	/**
	 * Paired with crclThresholdUnits, which is stored separately and never checked against this
	 * number.
	 */
	private long crclThreshold;
	private long ageLowInDays;
	private long ageHighInDays;
	private String doseLowUnits;
	private String doseHighUnits;
	private String doseFormLowUnits;
	private String doseFormHighUnits;
	private String maxSingleDoseUnits;
	private String maxSingleDoseFormUnits;
	private String maxDailyDoseUnits;
	private String maxDailyDoseFormUnits;
	private String maxLifeTimeDoseUnits;
	private String maxLifeTimeDoseFormUnits;
	private String crclThresholdUnits;
	private String doseRateLowUnits;
	private String doseRateHighUnits;
	private String doseFormRateLowUnits;
	private String doseFormRateHighUnits;
	private String maxSingleDoseRateUnits;
	private String maxSingleDoseFormRateUnits;
	private String maxDailyDoseRateUnits;
	private String maxDailyDoseFormRateUnits;

	/**
	 * Unit strings are stored and returned exactly as given, with null and empty values kept.
	 * Nothing links a unit to its numeric partner, so callers must set both.
	 */
	public String getDoseLowUnits() {
		return this.doseLowUnits;
	}

	public void setDoseLowUnits(final String doseLowUnits) {
		this.doseLowUnits = doseLowUnits;
	}

	public String getDoseHighUnits() {
		return this.doseHighUnits;
	}

	public void setDoseHighUnits(final String doseHighUnits) {
		this.doseHighUnits = doseHighUnits;
	}

	public String getDoseFormLowUnits() {
		return this.doseFormLowUnits;
	}

	public void setDoseFormLowUnits(final String doseFormLowUnits) {
		this.doseFormLowUnits = doseFormLowUnits;
	}

	public String getDoseFormHighUnits() {
		return this.doseFormHighUnits;
	}

	public void setDoseFormHighUnits(final String doseFormHighUnits) {
		this.doseFormHighUnits = doseFormHighUnits;
	}

	public String getMaxSingleDoseUnits() {
		return this.maxSingleDoseUnits;
	}

	public void setMaxSingleDoseUnits(final String maxSingleDoseUnits) {
		this.maxSingleDoseUnits = maxSingleDoseUnits;
	}

	public String getMaxSingleDoseFormUnits() {
		return this.maxSingleDoseFormUnits;
	}

	public void setMaxSingleDoseFormUnits(final String maxSingleDoseFormUnits) {
		this.maxSingleDoseFormUnits = maxSingleDoseFormUnits;
	}

	public String getMaxDailyDoseUnits() {
		return this.maxDailyDoseUnits;
	}

	public void setMaxDailyDoseUnits(final String maxDailyDoseUnits) {
		this.maxDailyDoseUnits = maxDailyDoseUnits;
	}

	public String getMaxDailyDoseFormUnits() {
		return this.maxDailyDoseFormUnits;
	}

	public void setMaxDailyDoseFormUnits(final String maxDailyDoseFormUnits) {
		this.maxDailyDoseFormUnits = maxDailyDoseFormUnits;
	}

	public String getMaxLifeTimeDoseUnits() {
		return this.maxLifeTimeDoseUnits;
	}

	public void setMaxLifeTimeDoseUnits(final String maxLifeTimeDoseUnits) {
		this.maxLifeTimeDoseUnits = maxLifeTimeDoseUnits;
	}

	public String getMaxLifeTimeDoseFormUnits() {
		return this.maxLifeTimeDoseFormUnits;
	}

	public void setMaxLifeTimeDoseFormUnits(final String maxLifeTimeDoseFormUnits) {
		this.maxLifeTimeDoseFormUnits = maxLifeTimeDoseFormUnits;
	}

	public String getCrclThresholdUnits() {
		return this.crclThresholdUnits;
	}

	public void setCrclThresholdUnits(final String crclThresholdUnits) {
		this.crclThresholdUnits = crclThresholdUnits;
	}

	public String getDoseRateLowUnits() {
		return this.doseRateLowUnits;
	}

	public void setDoseRateLowUnits(final String doseRateLowUnits) {
		this.doseRateLowUnits = doseRateLowUnits;
	}

	public String getDoseRateHighUnits() {
		return this.doseRateHighUnits;
	}

	public void setDoseRateHighUnits(final String doseRateHighUnits) {
		this.doseRateHighUnits = doseRateHighUnits;
	}

	public String getDoseFormRateLowUnits() {
		return this.doseFormRateLowUnits;
	}

	public void setDoseFormRateLowUnits(final String doseFormRateLowUnits) {
		this.doseFormRateLowUnits = doseFormRateLowUnits;
	}

	public String getDoseFormRateHighUnits() {
		return this.doseFormRateHighUnits;
	}

	public void setDoseFormRateHighUnits(final String doseFormRateHighUnits) {
		this.doseFormRateHighUnits = doseFormRateHighUnits;
	}

	public String getMaxSingleDoseRateUnits() {
		return this.maxSingleDoseRateUnits;
	}

	public void setMaxSingleDoseRateUnits(final String maxSingleDoseRateUnits) {
		this.maxSingleDoseRateUnits = maxSingleDoseRateUnits;
	}

	public String getMaxSingleDoseFormRateUnits() {
		return this.maxSingleDoseFormRateUnits;
	}

	public void setMaxSingleDoseFormRateUnits(final String maxSingleDoseFormRateUnits) {
		this.maxSingleDoseFormRateUnits = maxSingleDoseFormRateUnits;
	}

	public String getMaxDailyDoseRateUnits() {
		return this.maxDailyDoseRateUnits;
	}

	public void setMaxDailyDoseRateUnits(final String maxDailyDoseRateUnits) {
		this.maxDailyDoseRateUnits = maxDailyDoseRateUnits;
	}

	public String getMaxDailyDoseFormRateUnits() {
		return this.maxDailyDoseFormRateUnits;
	}

	public void setMaxDailyDoseFormRateUnits(final String maxDailyDoseFormRateUnits) {
		this.maxDailyDoseFormRateUnits = maxDailyDoseFormRateUnits;
	}

	/**
	 * A null argument is stored as 0.0, so setDoseLow(null) followed by getDoseLow() yields 0.0,
	 * not null.
	 */
	public void setDoseLow(final Double doseLow) {
		this.doseLow = convertToPrimitive(doseLow);
	}

	public void setDoseRateLow(final Double doseRateLow) {
		this.doseRateLow = convertToPrimitive(doseRateLow);
	}

	public void setDoseRateHigh(final Double doseRateHigh) {
		this.doseRateHigh = convertToPrimitive(doseRateHigh);
	}

	public void setDoseFormRateLow(final Double doseFormRateLow) {
		this.doseFormRateLow = convertToPrimitive(doseFormRateLow);
	}

	public void setDoseFormRateHigh(final Double doseFormRateHigh) {
		this.doseFormRateHigh = convertToPrimitive(doseFormRateHigh);
	}

	public void setMaxSingleDoseRate(final Double maxSingleDoseRate) {
		this.maxSingleDoseRate = convertToPrimitive(maxSingleDoseRate);
	}

	public void setMaxSingleDoseFormRate(final Double maxSingleDoseFormRate) {
		this.maxSingleDoseFormRate = convertToPrimitive(maxSingleDoseFormRate);
	}

	public void setMaxDailyDoseRate(final Double maxDailyDoseRate) {
		this.maxDailyDoseRate = convertToPrimitive(maxDailyDoseRate);
	}

	public void setMaxDailyDoseFormRate(final Double maxDailyDoseFormRate) {
		this.maxDailyDoseFormRate = convertToPrimitive(maxDailyDoseFormRate);
	}

	public String getFdbdx() {
		return this.fdbdx;
	}

	public void setFdbdx(final String fdbdx) {
		this.fdbdx = fdbdx;
	}

	public String getDxid() {
		return this.dxid;
	}

	public void setDxid(final String id) {
		this.dxid = id;
	}

	/**
	 * Autoboxes the stored long, so after setCrclThreshold(null) this returns a Long holding 0.
	 */
	public Long getCrclThreshold() {
		return this.crclThreshold;
	}

	/**
	 * The Long overload of convertToPrimitive is chosen at compile time because the parameter's
	 * static type is Long. Passing the value through the Double overload would not compile without
	 * a conversion.
	 */
	public void setCrclThreshold(final Long crclThreshold) {
		this.crclThreshold = convertToPrimitive(crclThreshold);
	}

	public void setLowEliminationHalfLife(final Double lowEliminationHalfLife) {
		this.lowEliminationHalfLife = convertToPrimitive(lowEliminationHalfLife);
	}

	public void setHighEliminationHalfLife(final Double highEliminationHalfLife) {
		this.highEliminationHalfLife = convertToPrimitive(highEliminationHalfLife);
	}

	/**
	 * halfLifeUnits is a lookup reference assigned as given, so a null here reads back as null,
	 * unlike the numeric half-life values beside it.
	 */
	public void setHalfLifeUnits(final HalfLifeUnit halfLifeUnits) {
		this.halfLifeUnits = halfLifeUnits;
	}

	public void setFrequencyLow(final Double frequencyLow) {
		this.frequencyLow = convertToPrimitive(frequencyLow);
	}

	public void setFrequencyHigh(final Double frequencyHigh) {
		this.frequencyHigh = convertToPrimitive(frequencyHigh);
	}

	public void setMaxDuration(final Long maxDuration) {
		this.maxDuration = convertToPrimitive(maxDuration);
	}

	public void setHepaticImpairmentIndicator(final Long hepaticImpairmentIndicator) {
		this.hepaticImpairmentIndicator = convertToPrimitive(hepaticImpairmentIndicator);
	}

	public void setRenalImpairmentIndicator(final Long renalImpairmentIndicator) {
		this.renalImpairmentIndicator = convertToPrimitive(renalImpairmentIndicator);
	}

	public void setWeightImpairmentIndicator(final Long weightImpairmentIndicator) {
		this.weightImpairmentIndicator = convertToPrimitive(weightImpairmentIndicator);
	}

	public void setBsaRequiredIndicator(final Long bsaRequiredIndicator) {
		this.bsaRequiredIndicator = convertToPrimitive(bsaRequiredIndicator);
	}

	public void setWarningCode(final String warningCode) {
		this.warningCode = warningCode;
	}

	/**
	 * Getters from here box a fresh Double or Long from the primitive on each call and never
	 * return null. Compare their results with equals or after unboxing, because == on two boxed
	 * Doubles can be false even when the values match.
	 */
	public Double getDoseLow() {
		return this.doseLow;
	}

	public Double getDoseFormLow() {
		return this.doseFormLow;
	}

	public Double getDoseHigh() {
		return this.doseHigh;
	}

	public Double getDoseFormHigh() {
		return this.doseFormHigh;
	}

	public Double getMaxSingleDose() {
		return this.maxSingleDose;
	}

	public Double getMaxSingleDoseForm() {
		return this.maxSingleDoseForm;
	}

	public Double getMaxDailyDose() {
		return this.maxDailyDose;
	}

	public Double getMaxDailyDoseForm() {
		return this.maxDailyDoseForm;
	}

	public Double getMaxLifeTimeDose() {
		return this.maxLifeTimeDose;
	}

	public Double getMaxLifeTimeDoseForm() {
		return this.maxLifeTimeDoseForm;
	}

	public Double getLowEliminationHalfLife() {
		return this.lowEliminationHalfLife;
	}

	public Double getHighEliminationHalfLife() {
		return this.highEliminationHalfLife;
	}

	public HalfLifeUnit getHalfLifeUnits() {
		return this.halfLifeUnits;
	}

	public Double getFrequencyLow() {
		return this.frequencyLow;
	}

	public Double getFrequencyHigh() {
		return this.frequencyHigh;
	}

	public Long getDurationLow() {
		return this.durationLow;
	}

	public Long getDurationHigh() {
		return this.durationHigh;
	}

	public Long getMaxDuration() {
		return this.maxDuration;
	}

	public Long getHepaticImpairmentIndicator() {
		return this.hepaticImpairmentIndicator;
	}

	public Long getRenalImpairmentIndicator() {
		return this.renalImpairmentIndicator;
	}

	public Long getWeightImpairmentIndicator() {
		return this.weightImpairmentIndicator;
	}

	public Long getBsaRequiredIndicator() {
		return this.bsaRequiredIndicator;
	}

	public String getWarningCode() {
		return this.warningCode;
	}

	public Double getDoseRateLow() {
		return this.doseRateLow;
	}

	public Double getDoseRateHigh() {
		return this.doseRateHigh;
	}

	public Double getDoseFormRateLow() {
		return this.doseFormRateLow;
	}

	public Double getDoseFormRateHigh() {
		return this.doseFormRateHigh;
	}

	public Double getMaxSingleDoseRate() {
		return this.maxSingleDoseRate;
	}

	public Double getMaxSingleDoseFormRate() {
		return this.maxSingleDoseFormRate;
	}

	public Double getMaxDailyDoseRate() {
		return this.maxDailyDoseRate;
	}

	public Double getMaxDailyDoseFormRate() {
		return this.maxDailyDoseFormRate;
	}

	/**
	 * Age bounds are whole days, and a null bound becomes 0 days.
	 */
	public Long getAgeLowInDays() {
		return this.ageLowInDays;
	}

	public void setAgeLowInDays(final Long ageLowInDays) {
		this.ageLowInDays = convertToPrimitive(ageLowInDays);
	}

	public Long getAgeHighInDays() {
		return this.ageHighInDays;
	}

	public void setAgeHighInDays(final Long ageHighInDays) {
		this.ageHighInDays = convertToPrimitive(ageHighInDays);
	}

	public void setDoseFormLow(final Double doseFormLow) {
		this.doseFormLow = convertToPrimitive(doseFormLow);
	}

	public void setDoseHigh(final Double doseHigh) {
		this.doseHigh = convertToPrimitive(doseHigh);
	}

	public void setDoseFormHigh(final Double doseFormHigh) {
		this.doseFormHigh = convertToPrimitive(doseFormHigh);
	}

	public void setMaxSingleDose(final Double maxSingleDose) {
		this.maxSingleDose = convertToPrimitive(maxSingleDose);
	}

	public void setMaxSingleDoseForm(final Double maxSingleDoseForm) {
		this.maxSingleDoseForm = convertToPrimitive(maxSingleDoseForm);
	}

	public void setMaxDailyDose(final Double maxDailyDose) {
		this.maxDailyDose = convertToPrimitive(maxDailyDose);
	}

	public void setMaxDailyDoseForm(final Double maxDailyDoseForm) {
		this.maxDailyDoseForm = convertToPrimitive(maxDailyDoseForm);
	}

	public void setMaxLifeTimeDose(final Double maxLifeTimeDose) {
		this.maxLifeTimeDose = convertToPrimitive(maxLifeTimeDose);
	}

	public void setMaxLifeTimeDoseForm(final Double maxLifeTimeDoseForm) {
		this.maxLifeTimeDoseForm = convertToPrimitive(maxLifeTimeDoseForm);
	}

	public void setDurationLow(final Long durationLow) {
		this.durationLow = convertToPrimitive(durationLow);
	}

	public void setDurationHigh(final Long durationHigh) {
		this.durationHigh = convertToPrimitive(durationHigh);
	}

	/**
	 * Narrows the return type to DoseRangeVA and reads the same field as getDoseRangeVa, so the
	 * two getters always return the same object.
	 */
	@Override
	public DoseRangeVA getVersionedObject() {
		return getDoseRangeVa();
	}

	public void setVersionedObject(final DoseRangeVA doseRangeVa) {
		setDoseRangeVa(doseRangeVa);
	}

	@Override
	public void copy(final Version<DoseRange> version) {
		// Runs before the assignments below, so the superclass state is copied first and this
		// class's fields are filled afterward.
		super.copy(version);
		// A Version<DoseRange> of any other class throws ClassCastException here. A null version
		// reaches super.copy unchecked, and if that call returns, other.getVersionedObject() below
		// throws NullPointerException.
		final DoseRangeVersionVa other = (DoseRangeVersionVa) version;
		// Only the reference is copied, so both versions then point at the same DoseRangeVA
		// object, and changes made to it through one are seen through the other.
		setDoseRangeVa(other.getVersionedObject());

		ageHighInDays = other.getAgeHighInDays();
		ageLowInDays = other.getAgeLowInDays();
		// conceptDescription and referenceText go through their setters, which only assign. The
		// result is the same as the direct field writes used elsewhere in this method.
		setConceptDescription(other.getConceptDescription());
		// conceptid and conceptType stay as Long wrappers, so a null in the source is carried
		// across as null.
		conceptid = other.getConceptid();
		conceptType = other.getConceptType();
		doseRoute = other.getDoseRoute();
		doseType = other.getDoseType();

		setReferenceText(other.getReferenceText());
		category = other.getCategory();
		fdbdx = other.getFdbdx();
		// These assignments unbox the other instance's Double and Long getters into primitives.
		// Those getters box primitives themselves and never return null, so the unboxing cannot
		// throw.
		lowEliminationHalfLife = other.getLowEliminationHalfLife();
		highEliminationHalfLife = other.getHighEliminationHalfLife();
		frequencyLow = other.getFrequencyLow();
		frequencyHigh = other.getFrequencyHigh();
		durationLow = other.getDurationLow();
		durationHigh = other.getDurationHigh();
		maxDuration = other.getMaxDuration();
		renalImpairmentIndicator = other.getRenalImpairmentIndicator();
		weightImpairmentIndicator = other.getWeightImpairmentIndicator();
		bsaRequiredIndicator = other.getBsaRequiredIndicator();
		hepaticImpairmentIndicator = other.getHepaticImpairmentIndicator();
		warningCode = other.getWarningCode();
		doseLow = other.getDoseLow();
		doseRateLow = other.getDoseRateLow();
		doseRateHigh = other.getDoseRateHigh();
		doseFormRateLow = other.getDoseFormRateLow();
		doseFormRateHigh = other.getDoseFormRateHigh();
		maxSingleDoseRate = other.getMaxSingleDoseRate();
		maxSingleDoseFormRate = other.getMaxSingleDoseFormRate();
		maxDailyDoseRate = other.getMaxDailyDoseRate();
		maxDailyDoseFormRate = other.getMaxDailyDoseFormRate();
		dxid = other.getDxid();
		// crclThreshold comes back as a boxed Long and is unboxed into the long field. A source
		// value of 0 may mean it was never set or was set to null.
		crclThreshold = other.getCrclThreshold();
		ageLowInDays = other.getAgeLowInDays();
		ageHighInDays = other.getAgeHighInDays();
		doseLowUnits = other.getDoseLowUnits();
		doseHighUnits = other.getDoseHighUnits();
		doseFormLowUnits = other.getDoseFormLowUnits();
		doseFormHighUnits = other.getDoseFormHighUnits();
		maxSingleDoseUnits = other.getMaxSingleDoseUnits();
		maxSingleDoseFormUnits = other.getMaxSingleDoseFormUnits();
		maxDailyDoseUnits = other.getMaxDailyDoseUnits();
		maxDailyDoseFormUnits = other.getMaxDailyDoseFormUnits();
		maxLifeTimeDoseUnits = other.getMaxLifeTimeDoseUnits();
		maxLifeTimeDoseFormUnits = other.getMaxLifeTimeDoseFormUnits();
		crclThresholdUnits = other.getCrclThresholdUnits();
		doseRateLowUnits = other.getDoseRateLowUnits();
		doseRateHighUnits = other.getDoseRateHighUnits();
		doseFormRateLowUnits = other.getDoseFormRateLowUnits();
		doseFormRateHighUnits = other.getDoseFormRateHighUnits();
		maxSingleDoseRateUnits = other.getMaxSingleDoseRateUnits();
		maxSingleDoseFormRateUnits = other.getMaxSingleDoseFormRateUnits();
		maxDailyDoseRateUnits = other.getMaxDailyDoseRateUnits();
		maxDailyDoseFormRateUnits = other.getMaxDailyDoseFormRateUnits();

		// The dose limits declared at the bottom of the class are copied here. Where a field is
		// declared in the class body has no effect on its visibility within these methods.
		doseFormLow = other.getDoseFormLow();
		doseHigh = other.getDoseHigh();
		doseFormHigh = other.getDoseFormHigh();
		maxSingleDose = other.getMaxSingleDose();
		maxSingleDoseForm = other.getMaxSingleDoseForm();
		maxDailyDose = other.getMaxDailyDose();
		maxDailyDoseForm = other.getMaxDailyDoseForm();
		maxLifeTimeDose = other.getMaxLifeTimeDose();
		maxLifeTimeDoseForm = other.getMaxLifeTimeDoseForm();

		// The not-to-exceed single-dose values and their units are copied last. Their getters are
		// part of the DoseRange contract, as the @Override annotations further down show.
		maxSingleNTEDose = other.getMaxSingleNTEDose();
		maxSingleNTEDoseUnit = other.getMaxSingleNTEDoseUnit();
		maxSingleNTEDoseForm = other.getMaxSingleNTEDoseForm();
		maxSingleNTEDoseFormUnit = other.getMaxSingleNTEDoseFormUnit();
		// halfLifeUnits, doseRoute and doseType are copied by reference, so the two versions share
		// those lookup objects afterward.
		halfLifeUnits = other.getHalfLifeUnits();
	}

	@Override
	public Long getConceptid() {
		return conceptid;
	}

	@Override
	public void setConceptid(Long conceptid) {
		this.conceptid = conceptid;
	}

	@Override
	public Long getConceptType() {
		return conceptType;
	}

	@Override
	public void setConceptType(Long conceptType) {
		this.conceptType = conceptType;
	}

	@Override
	public DoseRoute getDoseRoute() {
		return doseRoute;
	}

	@Override
	public void setDoseRoute(DoseRoute doseRoute) {
		this.doseRoute = doseRoute;
	}

	@Override
	public DoseType getDoseType() {
		return doseType;
	}

	@Override
	public void setDoseType(DoseType doseType) {
		this.doseType = doseType;
	}

	@Override
	public String getCategory() {
		return category;
	}

	@Override
	public void setCategory(String category) {
		this.category = category;
	}

	public String getConceptDescription() {
		return conceptDescription;
	}

	/**
	 * Returns the same field as getVersionedObject. It may be null until setDoseRangeVa,
	 * setVersionedObject or copy assigns it.
	 */
	public DoseRangeVA getDoseRangeVa() {
		return doseRangeVa;
	}

	public void setDoseRangeVa(DoseRangeVA doseRangeVa) {
		this.doseRangeVa = doseRangeVa;
	}

	public String getReferenceText() {
		return referenceText;
	}

	public void setReferenceText(String referenceText) {
		this.referenceText = referenceText;
	}

	/**
	 * Boxes the stored primitive, so a value set with null reads back as 0.0.
	 */
	@Override
	public Double getMaxSingleNTEDose() {
		return maxSingleNTEDose;
	}

	@Override
	public void setMaxSingleNTEDose(Double maxSingleNTEDose) {
		// A null argument becomes 0.0 through the Double overload, matching the other numeric
		// setters.
		this.maxSingleNTEDose = convertToPrimitive(maxSingleNTEDose);
	}

	@Override
	public String getMaxSingleNTEDoseUnit() {
		return maxSingleNTEDoseUnit;
	}

	@Override
	public void setMaxSingleNTEDoseUnit(String maxSingleNTEDoseUnit) {
		// The unit is kept as a separate string, and a null here is returned unchanged by
		// getMaxSingleNTEDoseUnit.
		this.maxSingleNTEDoseUnit = maxSingleNTEDoseUnit;
	}

	@Override
	public Double getMaxSingleNTEDoseForm() {
		return maxSingleNTEDoseForm;
	}

	@Override
	public void setMaxSingleNTEDoseForm(Double maxSingleNTEDoseForm) {
		this.maxSingleNTEDoseForm = convertToPrimitive(maxSingleNTEDoseForm);
	}

	@Override
	public String getMaxSingleNTEDoseFormUnit() {
		return maxSingleNTEDoseFormUnit;
	}

	@Override
	public void setMaxSingleNTEDoseFormUnit(String maxSingleNTEDoseFormUnit) {
		this.maxSingleNTEDoseFormUnit = maxSingleNTEDoseFormUnit;
	}

	/**
	 * Unboxes a Double, treating null as zero. For example, Double.valueOf(2.5) returns 2.5 and
	 * null returns 0.0. NaN and infinities pass through unchanged.
	 */
	private double convertToPrimitive(final Double value) {
		if (value != null) {
			return value.doubleValue();
		}
		return 0.0;
	}

	/**
	 * Unboxes a Long, treating null as zero. For example, Long.valueOf(14) returns 14 and null
	 * returns 0L. Java picks this overload or the Double one from the argument's static type.
	 */
	private long convertToPrimitive(final Long value) {
		if (value != null) {
			return value.longValue();
		}
		return 0L;
	}

	public void setConceptDescription(String conceptDescription) {
		this.conceptDescription = conceptDescription;
	}

	/**
	 * Holds the versioned object this version belongs to. getVersionedObject, setVersionedObject,
	 * getDoseRangeVa, setDoseRangeVa and copy all read or write this one field.
	 */
	private DoseRangeVA doseRangeVa;
	/**
	 * These dose limits behave like the primitive fields declared at the top: set through
	 * convertToPrimitive, defaulting to 0.0 and boxed by their getters.
	 */
	private double doseFormLow;
	private double doseHigh;
	private double doseFormHigh;
	private double maxSingleDose;
	private double maxSingleDoseForm;
	private double maxDailyDose;
	private double maxDailyDoseForm;
	private double maxLifeTimeDose;
	private double maxLifeTimeDoseForm;
	/**
	 * These not-to-exceed amounts are primitives that default to 0.0, while their unit strings
	 * beside them default to null.
	 */
	private double maxSingleNTEDose;
	private String maxSingleNTEDoseUnit;
	private double maxSingleNTEDoseForm;
	private String maxSingleNTEDoseFormUnit;
}
