// Stand-in for another system's drug-check classes: one drug to screen (by GCN_SEQNO) and, for the
// dose check, the dose: route, type and unit names, a single dose, doses per day (frequency) and
// days (duration). The dose rate and duration rate are accepted but not used.
package gov.va.med.pharmacy.peps.common.vo;

public class DrugCheckVo {

    private String gcnSeqNo;

    private String drugName;

    private boolean prospective;

    private boolean doseCheck;

    private String doseRoute;

    private String doseType;

    private String doseUnit;

    private Double singleDoseAmount;

    private Double frequency;

    private Long duration;

    public String getGcnSeqNo() {
        return gcnSeqNo;
    }

    public void setGcnSeqNo(final String gcnSeqNo) {
        this.gcnSeqNo = gcnSeqNo;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(final String drugName) {
        this.drugName = drugName;
    }

    public boolean isProspective() {
        return prospective;
    }

    public void setProspective(final boolean prospective) {
        this.prospective = prospective;
    }

    public boolean isDoseCheck() {
        return doseCheck;
    }

    public void setDoseCheck(final boolean doseCheck) {
        this.doseCheck = doseCheck;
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

    public void setDoseRate(final String doseRate) {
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

    public void setDurationRate(final String durationRate) {
    }
}
