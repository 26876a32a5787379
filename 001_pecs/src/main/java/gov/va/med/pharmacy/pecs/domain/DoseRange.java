/*
 * Declares the accessors of a routed generic dose range: route and dose type lookups, concept
 * identifiers, and numeric limits such as low and high doses, maximum single, daily and lifetime
 * doses, rates, frequencies, durations and age bounds. Most amounts are a boxed Double paired with
 * a separate String units accessor, while the half-life bounds share one HalfLifeUnit lookup.
 * Every type is boxed, so any limit may be null, and the interface imposes no order between low
 * and high values.
 */
package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.HalfLifeUnit;

/**
 * Defines a Routed Generic Dose Range.
 *
 *
 */
public interface DoseRange {

    DoseRoute getDoseRoute();

    void setDoseRoute(DoseRoute doseRoute);

    DoseType getDoseType();

    void setDoseType(DoseType doseType);

    String getFdbdx();

    void setFdbdx(String fdbdx);

    String getCategory();

    void setCategory(String category);

    Long getConceptid();

    void setConceptid(Long conceptid);

    /**
     * Its units come from getDoseLowUnits and getDoseHighUnits further down; the Double holds no
     * unit of its own.
     */
    Double getDoseLow();

    void setDoseLow(Double doseLow);

    /**
     * The dose form amounts pair with getDoseFormLowUnits and getDoseFormHighUnits below.
     */
    Double getDoseFormLow();

    void setDoseFormLow(Double doseFormLow);

    Double getDoseHigh();

    void setDoseHigh(Double doseHigh);

    Double getDoseFormHigh();

    void setDoseFormHigh(Double doseFormHigh);

    /**
     * Its setter is declared after the concept type accessors, not next to this getter;
     * implementations supply both.
     */
    Double getMaxSingleDose();

    Long getConceptType();

    void setConceptType(Long conceptType);

    void setMaxSingleDose(Double maxSingleDose);

    Double getMaxSingleDoseForm();

    void setMaxSingleDoseForm(Double maxSingleDoseForm);

    Double getMaxDailyDose();

    void setMaxDailyDose(Double maxDailyDose);

    Double getMaxDailyDoseForm();

    void setMaxDailyDoseForm(Double maxDailyDoseForm);

    /**
     * Lifetime maximum amounts pair with the lifetime units strings below, like the single and
     * daily maximums.
     */
    Double getMaxLifeTimeDose();

    void setMaxLifeTimeDose(Double maxLifeTimeDose);

    Double getMaxLifeTimeDoseForm();

    void setMaxLifeTimeDoseForm(Double maxLifeTimeDoseForm);

    /**
     * Both half-life bounds take their unit from getHalfLifeUnits, a lookup rather than a String.
     */
    Double getLowEliminationHalfLife();

    void setLowEliminationHalfLife(Double lowEliminationHalfLife);

    Double getHighEliminationHalfLife();

    void setHighEliminationHalfLife(Double highEliminationHalfLife);

    HalfLifeUnit getHalfLifeUnits();

    void setHalfLifeUnits(HalfLifeUnit halfLifeUnits);

    /**
     * Frequency bounds have no units accessor in this interface.
     */
    Double getFrequencyLow();

    void setFrequencyLow(Double frequencyLow);

    Double getFrequencyHigh();

    void setFrequencyHigh(Double frequencyHigh);

    /**
     * Durations are Long values with no units accessor declared here.
     */
    Long getDurationLow();

    void setDurationLow(Long durationLow);

    Long getDurationHigh();

    void setDurationHigh(Long durationHigh);

    Long getMaxDuration();

    void setMaxDuration(Long maxDuration);

    /**
     * The impairment and BSA indicators are typed Long rather than Boolean; the interface leaves
     * their allowed values to implementations.
     */
    Long getHepaticImpairmentIndicator();

    void setHepaticImpairmentIndicator(Long hepaticImpairmentIndicator);

    Long getRenalImpairmentIndicator();

    void setRenalImpairmentIndicator(Long renalImpairmentIndicator);

    Long getWeightImpairmentIndicator();

    void setWeightImpairmentIndicator(Long weightImpairmentIndicator);

    Long getBsaRequiredIndicator();

    void setBsaRequiredIndicator(Long bsaRequiredIndicator);

    String getWarningCode();

    void setWarningCode(String warningCode);

    /**
     * Each rate amount has a units string among the rate units accessors below.
     */
    Double getDoseRateLow();

    void setDoseRateLow(Double doseRateLow);

    Double getDoseRateHigh();

    void setDoseRateHigh(Double doseRateHigh);

    Double getDoseFormRateLow();

    void setDoseFormRateLow(Double doseFormRateLow);

    Double getDoseFormRateHigh();

    void setDoseFormRateHigh(Double doseFormRateHigh);

    Double getMaxSingleDoseRate();

    void setMaxSingleDoseRate(Double maxSingleDoseRate);

    Double getMaxSingleDoseFormRate();

    void setMaxSingleDoseFormRate(Double maxSingleDoseFormRate);

    Double getMaxDailyDoseRate();

    void setMaxDailyDoseRate(Double maxDailyDoseRate);

    Double getMaxDailyDoseFormRate();

    void setMaxDailyDoseFormRate(Double maxDailyDoseFormRate);

    String getDxid();

    void setDxid(String dxid);

    /**
     * The threshold is a Long paired with getCrclThresholdUnits.
     */
    Long getCrclThreshold();

    void setCrclThreshold(Long crclThreshold);

    /**
     * Age bounds are given in days as Long values.
     */
    Long getAgeLowInDays();

    void setAgeLowInDays(Long ageLowInDays);

    Long getAgeHighInDays();

    void setAgeHighInDays(Long ageHighInDays);

    /**
     * Units strings, one per amount declared above, in the same low, high, single, daily and
     * lifetime order.
     */
    String getDoseLowUnits();

    void setDoseLowUnits(String doseLowUnits);

    String getDoseHighUnits();

    void setDoseHighUnits(String doseHighUnits);

    String getDoseFormLowUnits();

    void setDoseFormLowUnits(String doseFormLowUnits);

    String getDoseFormHighUnits();

    void setDoseFormHighUnits(String doseFormHighUnits);

    String getMaxSingleDoseUnits();

    void setMaxSingleDoseUnits(String maxSingleDoseUnits);

    String getMaxSingleDoseFormUnits();

    void setMaxSingleDoseFormUnits(String maxSingleDoseFormUnits);

    String getMaxDailyDoseUnits();

    void setMaxDailyDoseUnits(String maxDailyDoseUnits);

    String getMaxDailyDoseFormUnits();

    void setMaxDailyDoseFormUnits(String maxDailyDoseFormUnits);

    String getMaxLifeTimeDoseUnits();

    void setMaxLifeTimeDoseUnits(String maxLifeTimeDoseUnits);

    String getMaxLifeTimeDoseFormUnits();

    void setMaxLifeTimeDoseFormUnits(String maxLifeTimeDoseFormUnits);

    String getCrclThresholdUnits();

    void setCrclThresholdUnits(String crclThresholdUnits);

    String getDoseRateLowUnits();

    void setDoseRateLowUnits(String doseRateLowUnits);

    String getDoseRateHighUnits();

    void setDoseRateHighUnits(String doseRateHighUnits);

    String getDoseFormRateLowUnits();

    void setDoseFormRateLowUnits(String doseFormRateLowUnits);

    String getDoseFormRateHighUnits();

    void setDoseFormRateHighUnits(String doseFormRateHighUnits);

    String getMaxSingleDoseRateUnits();

    void setMaxSingleDoseRateUnits(String maxSingleDoseRateUnits);

    String getMaxSingleDoseFormRateUnits();

    void setMaxSingleDoseFormRateUnits(String maxSingleDoseFormRateUnits);

    String getMaxDailyDoseRateUnits();

    void setMaxDailyDoseRateUnits(String maxDailyDoseRateUnits);

    String getMaxDailyDoseFormRateUnits();

    void setMaxDailyDoseFormRateUnits(String maxDailyDoseFormRateUnits);
    
    /**
     * The not-to-exceed values and units are declared as four getters followed by four setters,
     * unlike the paired order above.
     */
    Double getMaxSingleNTEDose();
    
    String getMaxSingleNTEDoseUnit();
    
    Double getMaxSingleNTEDoseForm();
    
    String getMaxSingleNTEDoseFormUnit();
    
    void setMaxSingleNTEDose(final Double maxSingleNTEDose);
    
    void setMaxSingleNTEDoseUnit(final String maxSingleNTEDoseUnit);
    
    void setMaxSingleNTEDoseForm(final Double maxSingleNTEDoseForm);
    
    void setMaxSingleNTEDoseFormUnit(final String maxSingleNTEDoseUnitForm);
    
}
