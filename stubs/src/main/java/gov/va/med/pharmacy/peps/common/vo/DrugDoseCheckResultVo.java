// Stand-in for another system's drug-check classes: the dose check of one drug: the dose range
// that applied and, per part of the check, a status, a status code (0 within range, 1 above, 2
// below, 3 not checked) and a message.
package gov.va.med.pharmacy.peps.common.vo;

public class DrugDoseCheckResultVo {

    private boolean custom;

    private String doseRouteDescription;

    private String doseLow;

    private String doseLowUnit;

    private String doseHigh;

    private String doseHighUnit;

    private String doseFormLow;

    private String doseFormLowUnit;

    private String doseFormHigh;

    private String doseFormHighUnit;

    private String doseFrequencyLow;

    private String doseFrequencyHigh;

    private String maxLifetimeDose;

    private String rangeDoseLow;

    private String rangeDoseHigh;

    private String rangeDoseStatus;

    private String rangeDoseStatusCode;

    private String rangeDoseMessage;

    private String singleDoseMax;

    private String singleDoseStatus;

    private String singleDoseStatusCode;

    private String singleDoseMessage;

    private String dailyDoseStatus;

    private String dailyDoseStatusCode;

    private String dailyDoseMessage;

    private String maxDailyDoseStatus;

    private String maxDailyDoseStatusCode;

    private String maxDailyDoseMessage;

    private String frequencyStatus;

    private String frequencyStatusCode;

    private String frequencyMessage;

    private String durationStatus;

    private String durationStatusCode;

    private String durationMessage;

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(final boolean custom) {
        this.custom = custom;
    }

    /** The sample data marks no drug as a chemotherapy injectable. */
    public boolean isChemoInjectable() {
        return false;
    }

    public String getDoseRouteDescription() {
        return doseRouteDescription;
    }

    public void setDoseRouteDescription(final String doseRouteDescription) {
        this.doseRouteDescription = doseRouteDescription;
    }

    public String getDoseLow() {
        return doseLow;
    }

    public void setDoseLow(final String doseLow) {
        this.doseLow = doseLow;
    }

    public String getDoseLowUnit() {
        return doseLowUnit;
    }

    public void setDoseLowUnit(final String doseLowUnit) {
        this.doseLowUnit = doseLowUnit;
    }

    public String getDoseHigh() {
        return doseHigh;
    }

    public void setDoseHigh(final String doseHigh) {
        this.doseHigh = doseHigh;
    }

    public String getDoseHighUnit() {
        return doseHighUnit;
    }

    public void setDoseHighUnit(final String doseHighUnit) {
        this.doseHighUnit = doseHighUnit;
    }

    public String getDoseFormLow() {
        return doseFormLow;
    }

    public void setDoseFormLow(final String doseFormLow) {
        this.doseFormLow = doseFormLow;
    }

    public String getDoseFormLowUnit() {
        return doseFormLowUnit;
    }

    public void setDoseFormLowUnit(final String doseFormLowUnit) {
        this.doseFormLowUnit = doseFormLowUnit;
    }

    public String getDoseFormHigh() {
        return doseFormHigh;
    }

    public void setDoseFormHigh(final String doseFormHigh) {
        this.doseFormHigh = doseFormHigh;
    }

    public String getDoseFormHighUnit() {
        return doseFormHighUnit;
    }

    public void setDoseFormHighUnit(final String doseFormHighUnit) {
        this.doseFormHighUnit = doseFormHighUnit;
    }

    public String getDoseFrequencyLow() {
        return doseFrequencyLow;
    }

    public void setDoseFrequencyLow(final String doseFrequencyLow) {
        this.doseFrequencyLow = doseFrequencyLow;
    }

    public String getDoseFrequencyHigh() {
        return doseFrequencyHigh;
    }

    public void setDoseFrequencyHigh(final String doseFrequencyHigh) {
        this.doseFrequencyHigh = doseFrequencyHigh;
    }

    public String getMaxLifetimeDose() {
        return maxLifetimeDose;
    }

    public void setMaxLifetimeDose(final String maxLifetimeDose) {
        this.maxLifetimeDose = maxLifetimeDose;
    }

    public String getRangeDoseLow() {
        return rangeDoseLow;
    }

    public void setRangeDoseLow(final String rangeDoseLow) {
        this.rangeDoseLow = rangeDoseLow;
    }

    public String getRangeDoseHigh() {
        return rangeDoseHigh;
    }

    public void setRangeDoseHigh(final String rangeDoseHigh) {
        this.rangeDoseHigh = rangeDoseHigh;
    }

    public String getRangeDoseStatus() {
        return rangeDoseStatus;
    }

    public void setRangeDoseStatus(final String rangeDoseStatus) {
        this.rangeDoseStatus = rangeDoseStatus;
    }

    public String getRangeDoseStatusCode() {
        return rangeDoseStatusCode;
    }

    public void setRangeDoseStatusCode(final String rangeDoseStatusCode) {
        this.rangeDoseStatusCode = rangeDoseStatusCode;
    }

    public String getRangeDoseMessage() {
        return rangeDoseMessage;
    }

    public void setRangeDoseMessage(final String rangeDoseMessage) {
        this.rangeDoseMessage = rangeDoseMessage;
    }

    public String getSingleDoseMax() {
        return singleDoseMax;
    }

    public void setSingleDoseMax(final String singleDoseMax) {
        this.singleDoseMax = singleDoseMax;
    }

    public String getSingleDoseStatus() {
        return singleDoseStatus;
    }

    public void setSingleDoseStatus(final String singleDoseStatus) {
        this.singleDoseStatus = singleDoseStatus;
    }

    public String getSingleDoseStatusCode() {
        return singleDoseStatusCode;
    }

    public void setSingleDoseStatusCode(final String singleDoseStatusCode) {
        this.singleDoseStatusCode = singleDoseStatusCode;
    }

    public String getSingleDoseMessage() {
        return singleDoseMessage;
    }

    public void setSingleDoseMessage(final String singleDoseMessage) {
        this.singleDoseMessage = singleDoseMessage;
    }

    public String getDailyDoseStatus() {
        return dailyDoseStatus;
    }

    public void setDailyDoseStatus(final String dailyDoseStatus) {
        this.dailyDoseStatus = dailyDoseStatus;
    }

    public String getDailyDoseStatusCode() {
        return dailyDoseStatusCode;
    }

    public void setDailyDoseStatusCode(final String dailyDoseStatusCode) {
        this.dailyDoseStatusCode = dailyDoseStatusCode;
    }

    public String getDailyDoseMessage() {
        return dailyDoseMessage;
    }

    public void setDailyDoseMessage(final String dailyDoseMessage) {
        this.dailyDoseMessage = dailyDoseMessage;
    }

    public String getMaxDailyDoseStatus() {
        return maxDailyDoseStatus;
    }

    public void setMaxDailyDoseStatus(final String maxDailyDoseStatus) {
        this.maxDailyDoseStatus = maxDailyDoseStatus;
    }

    public String getMaxDailyDoseStatusCode() {
        return maxDailyDoseStatusCode;
    }

    public void setMaxDailyDoseStatusCode(final String maxDailyDoseStatusCode) {
        this.maxDailyDoseStatusCode = maxDailyDoseStatusCode;
    }

    public String getMaxDailyDoseMessage() {
        return maxDailyDoseMessage;
    }

    public void setMaxDailyDoseMessage(final String maxDailyDoseMessage) {
        this.maxDailyDoseMessage = maxDailyDoseMessage;
    }

    public String getFrequencyStatus() {
        return frequencyStatus;
    }

    public void setFrequencyStatus(final String frequencyStatus) {
        this.frequencyStatus = frequencyStatus;
    }

    public String getFrequencyStatusCode() {
        return frequencyStatusCode;
    }

    public void setFrequencyStatusCode(final String frequencyStatusCode) {
        this.frequencyStatusCode = frequencyStatusCode;
    }

    public String getFrequencyMessage() {
        return frequencyMessage;
    }

    public void setFrequencyMessage(final String frequencyMessage) {
        this.frequencyMessage = frequencyMessage;
    }

    public String getDurationStatus() {
        return durationStatus;
    }

    public void setDurationStatus(final String durationStatus) {
        this.durationStatus = durationStatus;
    }

    public String getDurationStatusCode() {
        return durationStatusCode;
    }

    public void setDurationStatusCode(final String durationStatusCode) {
        this.durationStatusCode = durationStatusCode;
    }

    public String getDurationMessage() {
        return durationMessage;
    }

    public void setDurationMessage(final String durationMessage) {
        this.durationMessage = durationMessage;
    }
}
