// Stand-in for another system's drug-check classes: a drug-drug interaction found between two of
// the screened drugs.
package gov.va.med.pharmacy.peps.common.vo;

import java.util.List;

public class DrugDrugCheckResultVo {

    private long id;

    private boolean custom;

    private String interactionDescription;

    private String severity;

    private String shortText;

    private List<DrugCheckVo> drugs;

    private ProfessionalMonographVo professionalMonograph;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(final boolean custom) {
        this.custom = custom;
    }

    public String getInteractionDescription() {
        return interactionDescription;
    }

    public void setInteractionDescription(final String interactionDescription) {
        this.interactionDescription = interactionDescription;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(final String severity) {
        this.severity = severity;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(final String shortText) {
        this.shortText = shortText;
    }

    public List<DrugCheckVo> getDrugs() {
        return drugs;
    }

    public void setDrugs(final List<DrugCheckVo> drugs) {
        this.drugs = drugs;
    }

    public ProfessionalMonographVo getProfessionalMonograph() {
        return professionalMonograph;
    }

    public void setProfessionalMonograph(final ProfessionalMonographVo professionalMonograph) {
        this.professionalMonograph = professionalMonograph;
    }
}
