/*
 * Describes one interaction found by a drug check: its id, severity, short text, description,
 * monograph and the drugs involved. The list of drugs is created with the object and cannot be
 * replaced; drugs are only added one at a time through addDrug, in the order given.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;

import java.util.ArrayList;
import java.util.Collection;

/**
 * One drug-drug interaction found between the checked drugs. The custom flag is true when a VA
 * customization, not the drug database, supplied the interaction.
 */
public class DrugDrugInteractionInfo {

    private Long id;

    private boolean custom;

    private String interactionDescription;

    /**
     * Starts null until set; there is no default severity.
     */
    private SeverityLevel severity;

    private String shortText;

    private ProfessionalMonograph professionalMonograph;

    /**
     * Final and filled by addDrug; getDrugs returns this same list, so changes made through it
     * change the object. The list keeps duplicates, so adding the same drug twice lists it twice.
     */
    private final Collection<PecsDrugInfo> drugs = new ArrayList<PecsDrugInfo>();

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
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

    public SeverityLevel getSeverity() {
        return severity;
    }

    public void setSeverity(final SeverityLevel severity) {
        this.severity = severity;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(final String shortText) {
        this.shortText = shortText;
    }

    public ProfessionalMonograph getProfessionalMonograph() {
        return professionalMonograph;
    }

    public void setProfessionalMonograph(final ProfessionalMonograph professionalMonograph) {
        this.professionalMonograph = professionalMonograph;
    }

    public Collection<PecsDrugInfo> getDrugs() {
        return drugs;
    }

    public void addDrug(final PecsDrugInfo drug) {
        drugs.add(drug);
    }
}
