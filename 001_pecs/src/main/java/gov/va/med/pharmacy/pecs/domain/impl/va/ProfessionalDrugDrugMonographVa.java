/*
 * A professional drug-drug monograph: a fixed table of section headers, plus a getter and setter
 * for each section that work on the current version. Each getter reads
 * getCurrentVersion().getSection(code), which creates an empty section when one is missing, so an
 * unfilled section yields null text instead of failing. Each setter passes through setSectionText
 * in the parent class. MonographSectionVa.formatText puts the matching header in front of a
 * section's text and reaches this table through MonographVersion.getSupportedSections.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.MonographSection;

import java.util.HashMap;
import java.util.Map;

public final class ProfessionalDrugDrugMonographVa extends ConsumerDrugDrugMonographVa {
	
	private static final long serialVersionUID = -2490771573597811161L;

	/**
	 * One map is shared by every instance and filled once in the static block;
	 * getSupportedSections hands it out directly, so any change made through that reference
	 * affects all professional monographs.
	 */
	private static HashMap<SectionCode, String> supportedSections = new HashMap<SectionCode, String>();
	
	static {
		supportedSections.put(SectionCode.TITLE, "MONOGRAPH TITLE:  ");
		supportedSections.put(SectionCode.MECHANISM_OF_ACTION, "MECHANISM OF ACTION:  ");
		supportedSections.put(SectionCode.DISCUSSION, "DISCUSSION:  ");
		supportedSections.put(SectionCode.CLINICAL_EFFECTS, "CLINICAL EFFECTS:  ");
		supportedSections.put(SectionCode.SEVERITY_LEVEL, "SEVERITY LEVEL:  ");
		supportedSections.put(SectionCode.PATIENT_MANAGEMENT, "PATIENT MANAGEMENT:  ");
		supportedSections.put(SectionCode.PREDISPOSING_FACTORS, "PREDISPOSING FACTORS:  ");
		// This is the only header that ends in a newline instead of two spaces. When splitText
		// breaks the formatted text at newlines, "REFERENCES:" becomes a line of its own, and the
		// references begin on the next line.
		supportedSections.put(SectionCode.REFERENCE, "REFERENCES:\n");
		supportedSections.put(SectionCode.DISCLAIMER, "DISCLAIMER:  ");
	}
	
	/**
	 * Creates a new, populated professional monograph.
	 */
	public static ProfessionalDrugDrugMonographVa createMonograph() {
		// Passing true selects the populating constructor, which puts the entity into its default
		// state.
		return new ProfessionalDrugDrugMonographVa(true);
	}
	
	/**
	 * Hibernate constructor - DO NOT USE!  
	 */
	public ProfessionalDrugDrugMonographVa() {
		super();
	}
	
	/**
	 * Constructor used to put an entity into the DEFAULT state for the
	 * Professional Drug Drug Monograph entity type.
	 */
	protected ProfessionalDrugDrugMonographVa(final boolean populate) {
		super(populate);
	}

	public String getMechanismOfAction() {
		return getCurrentVersion().getSection(SectionCode.MECHANISM_OF_ACTION).getText();
	}
	
	public void setMechanismOfAction(final String mechanismOfAction) {
		this.setSectionText(SectionCode.MECHANISM_OF_ACTION, mechanismOfAction);
	}

	public String getDiscussion() {
		return getCurrentVersion().getSection(SectionCode.DISCUSSION).getText();
	}

	public void setDiscussion(final String discussion) {
		this.setSectionText(SectionCode.DISCUSSION, discussion);
	}

	public String getClinicalEffects() {
		return getCurrentVersion().getSection(SectionCode.CLINICAL_EFFECTS).getText();
	}

	public void setClinicalEffects(final String clinicalEffects) {
		this.setSectionText(SectionCode.CLINICAL_EFFECTS, clinicalEffects);
	}

	public String getSeverityLevel() {
		return getCurrentVersion().getSection(SectionCode.SEVERITY_LEVEL).getText();
	}

	public void setSeverityLevel(final String severityLevel) {
		this.setSectionText(SectionCode.SEVERITY_LEVEL, severityLevel);
	}

	public String getPatientManagement() {
		return getCurrentVersion().getSection(SectionCode.PATIENT_MANAGEMENT).getText();
	}
	
	public void setPatientManagement(final String patientManagement) {
		this.setSectionText(SectionCode.PATIENT_MANAGEMENT, patientManagement);
	}

	public String getPredisposingFactors() {
		return getCurrentVersion().getSection(SectionCode.PREDISPOSING_FACTORS).getText();
	}
	
	public void setPredisposingFactors(final String predisposingFactors) {
		this.setSectionText(SectionCode.PREDISPOSING_FACTORS, predisposingFactors);
	}

	public String getReferences() {
		return getCurrentVersion().getSection(SectionCode.REFERENCE).getText();
	}
	
	public void setReferences(final String references) {
		this.setSectionText(SectionCode.REFERENCE, references);
	}

	public String getDisclaimer() {
		return getCurrentVersion().getSection(SectionCode.DISCLAIMER).getText();
	}
	
	public void setDisclaimer(final String disclaimer) {
		this.setSectionText(SectionCode.DISCLAIMER, disclaimer);
	}
	
	/**
	 * MonographVersion.getVersionCode asks its versioned object for the code, so versions of a
	 * professional monograph report this constant.
	 */
	@Override
	public String getVersionCode() {
		// constant for FDB.
		return "FDB-P";
	}
	
	/**
	 * Returns the section headers supported by professional monographs.
	 * The shared static map is returned directly, not copied.
	 */
	@Override
	public Map<SectionCode, String> getSupportedSections() {
		return supportedSections;
	}
	
}
