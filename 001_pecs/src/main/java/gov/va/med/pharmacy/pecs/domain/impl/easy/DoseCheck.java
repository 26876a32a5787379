/*
 * Carries the input of one dose check for a single drug: which drug, how it is given, how much and
 * how often, and the patient's age, weight and body surface area. It is a plain mutable bean; each
 * setter stores its argument as given, with no check on range, unit or null.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.io.Serializable;

/**
 * A dose to check for one drug. Route, type and unit are project lookup codes; the amounts are a
 * single dose, doses per day (frequency) and days of therapy (duration).
 */
public class DoseCheck implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The drug being checked, as an id value paired with its id kind; DrugIdentifier is itself
     * Serializable, which this class needs in order to serialize as a whole.
     */
    private DrugIdentifier drugId;

    private String doseRoute;

    private String doseType;

    private String doseUnit;

    private String doseRateUnit;

    /**
     * Boxed number types here and below start as null, so an amount that was never set reads back
     * as null rather than zero.
     */
    private Double singleDoseAmount;

    /**
     * Per the class comment this counts doses per day, so a single dose of 250 at frequency 3.0
     * comes to 750 a day; no method here computes that product.
     */
    private Double frequency;

    private Long duration;

    private String durationRate;

    private Long ageInDays;

    private Double weightInKg;

    private Double bsaInSqM;

    public DrugIdentifier getDrugId() {
        return drugId;
    }

    public void setDrugId(final DrugIdentifier drugId) {
        this.drugId = drugId;
    }

    public String getDoseRoute() {
        return doseRoute;
    }

    public void setDoseRoute(final String doseRoute) {
        this.doseRoute = doseRoute;
    }

    public String getDoseType() {
        return doseType;
    }

    public void setDoseType(final String doseType) {
        this.doseType = doseType;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(final String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public String getDoseRateUnit() {
        return doseRateUnit;
    }

    public void setDoseRateUnit(final String doseRateUnit) {
        this.doseRateUnit = doseRateUnit;
    }

    public Double getSingleDoseAmount() {
        return singleDoseAmount;
    }

    public void setSingleDoseAmount(final Double singleDoseAmount) {
        this.singleDoseAmount = singleDoseAmount;
    }

    public Double getFrequency() {
        return frequency;
    }

    public void setFrequency(final Double frequency) {
        this.frequency = frequency;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(final Long duration) {
        this.duration = duration;
    }

    public String getDurationRate() {
        return durationRate;
    }

    public void setDurationRate(final String durationRate) {
        this.durationRate = durationRate;
    }

    public Long getAgeInDays() {
        return ageInDays;
    }

    public void setAgeInDays(final Long ageInDays) {
        this.ageInDays = ageInDays;
    }

    public Double getWeightInKg() {
        return weightInKg;
    }

    public void setWeightInKg(final Double weightInKg) {
        this.weightInKg = weightInKg;
    }

    public Double getBsaInSqM() {
        return bsaInSqM;
    }

    public void setBsaInSqM(final Double bsaInSqM) {
        this.bsaInSqM = bsaInSqM;
    }
}
