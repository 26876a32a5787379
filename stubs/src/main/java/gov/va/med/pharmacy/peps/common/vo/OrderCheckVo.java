// Stand-in for another system's drug-check classes: a drug-check request: the drugs to screen,
// which checks to run and the patient data for the dose check.
package gov.va.med.pharmacy.peps.common.vo;

import java.util.Collection;

public class OrderCheckVo {

    private boolean prospectiveOnly;

    private boolean customTables;

    private Collection<DrugCheckVo> drugsToScreen;

    private boolean drugTherapyCheck;

    private boolean duplicateAllowance;

    private boolean drugDrugCheck;

    private boolean drugDoseCheck;

    private Long ageInDays;

    private Double weightInKg;

    private Double bodySurfaceAreaInSqM;

    public boolean isProspectiveOnly() {
        return prospectiveOnly;
    }

    public void setProspectiveOnly(final boolean prospectiveOnly) {
        this.prospectiveOnly = prospectiveOnly;
    }

    public boolean isCustomTables() {
        return customTables;
    }

    public void setCustomTables(final boolean customTables) {
        this.customTables = customTables;
    }

    public Collection<DrugCheckVo> getDrugsToScreen() {
        return drugsToScreen;
    }

    public void setDrugsToScreen(final Collection<DrugCheckVo> drugsToScreen) {
        this.drugsToScreen = drugsToScreen;
    }

    public boolean isDrugTherapyCheck() {
        return drugTherapyCheck;
    }

    public void setDrugTherapyCheck(final boolean drugTherapyCheck) {
        this.drugTherapyCheck = drugTherapyCheck;
    }

    public boolean isDuplicateAllowance() {
        return duplicateAllowance;
    }

    public void setDuplicateAllowance(final boolean duplicateAllowance) {
        this.duplicateAllowance = duplicateAllowance;
    }

    public boolean isDrugDrugCheck() {
        return drugDrugCheck;
    }

    public void setDrugDrugCheck(final boolean drugDrugCheck) {
        this.drugDrugCheck = drugDrugCheck;
    }

    public boolean isDrugDoseCheck() {
        return drugDoseCheck;
    }

    public void setDrugDoseCheck(final boolean drugDoseCheck) {
        this.drugDoseCheck = drugDoseCheck;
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

    public Double getBodySurfaceAreaInSqM() {
        return bodySurfaceAreaInSqM;
    }

    public void setBodySurfaceAreaInSqM(final Double bodySurfaceAreaInSqM) {
        this.bodySurfaceAreaInSqM = bodySurfaceAreaInSqM;
    }
}
