/*
 * Holds the text of an interaction monograph, one String per section, plus a list of reference
 * texts. The fields line up with the sections of MonographSectionCodes.SectionCode: title,
 * mechanism of action, discussion, clinical effects, severity level, patient management,
 * predisposing factors, reference and disclaimer. Each setter stores what it is given and nothing
 * here formats or checks it.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.io.Serializable;
import java.util.List;

/**
 * The professional monograph of a drug-drug interaction, one text per section, without labels.
 */
public class ProfessionalMonograph implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    private String severityLevel;

    private String mechanismOfAction;

    private String clinicalEffects;

    private String predisposingFactors;

    private String patientManagement;

    private String discussion;

    private String disclaimer;

    /**
     * References are the only section kept as a list, one entry per reference; setReferences keeps
     * the caller's list itself and getReferences hands it back, so the list is shared, and it is
     * null until set.
     */
    private List<String> references;

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public String getSeverityLevel() {
        return severityLevel;
    }

    public void setSeverityLevel(final String severityLevel) {
        this.severityLevel = severityLevel;
    }

    public String getMechanismOfAction() {
        return mechanismOfAction;
    }

    public void setMechanismOfAction(final String mechanismOfAction) {
        this.mechanismOfAction = mechanismOfAction;
    }

    public String getClinicalEffects() {
        return clinicalEffects;
    }

    public void setClinicalEffects(final String clinicalEffects) {
        this.clinicalEffects = clinicalEffects;
    }

    public String getPredisposingFactors() {
        return predisposingFactors;
    }

    public void setPredisposingFactors(final String predisposingFactors) {
        this.predisposingFactors = predisposingFactors;
    }

    public String getPatientManagement() {
        return patientManagement;
    }

    public void setPatientManagement(final String patientManagement) {
        this.patientManagement = patientManagement;
    }

    public String getDiscussion() {
        return discussion;
    }

    public void setDiscussion(final String discussion) {
        this.discussion = discussion;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(final String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public List<String> getReferences() {
        return references;
    }

    public void setReferences(final List<String> references) {
        this.references = references;
    }
}
