/*
 * Supplies the section labels, category code and version code for one monograph kind, and cleans
 * section text before it is stored in the current version. A static map links each supported
 * section code to the label that starts that section's text. setSectionText reads that map through
 * getSupportedSections, so overriding the getter changes both the supported sections and the
 * prefix stripping. Incoming text is trimmed and its label removed, and the write is skipped when
 * the result matches the stored text.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.MonographSection;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementation for monographs with category code DDIM and version code FDB-C
 */
public class ConsumerDrugDrugMonographVa extends AbstractMonographVa {

    private static final long serialVersionUID = -2490771573597811161L;

    /**
     * Filled once in the static block and shared by all instances; getSupportedSections hands out
     * this same mutable map.
     */
    private static HashMap<MonographSection.SectionCode, String> supportedSections;

    static {
        supportedSections = new HashMap<MonographSection.SectionCode, String>();
        supportedSections.put(MonographSection.SectionCode.TITLE, "MONOGRAPH TITLE:  ");
        supportedSections.put(MonographSection.SectionCode.MECHANISM_OF_ACTION,
                "HOW THE INTERACTION OCCURS:  ");
        supportedSections.put(MonographSection.SectionCode.CLINICAL_EFFECTS, "WHAT MIGHT HAPPEN:  ");
        supportedSections.put(MonographSection.SectionCode.SEVERITY_LEVEL, "MEDICAL WARNING:  ");
        supportedSections.put(MonographSection.SectionCode.PATIENT_MANAGEMENT,
                "WHAT YOU SHOULD DO ABOUT THIS INTERACTION:  ");
        supportedSections.put(MonographSection.SectionCode.REFERENCE, "REFERENCES:\n");
        supportedSections.put(MonographSection.SectionCode.DISCLAIMER, "DISCLAIMER:  ");
    }

    public ConsumerDrugDrugMonographVa() {
    }

    /**
     * @param initialize passed on to the superclass constructor
     */
    protected ConsumerDrugDrugMonographVa(final boolean initialize) {
        super(initialize);
    }

    @Override
    protected void setSectionText(final MonographSection.SectionCode code, final String sectionText) {
        String supportedPrefix = getSupportedSections().get(code);
        String currentText = getCurrentVersion().getSection(code).getText();
        String trimmedValue = sectionText;
        // Blank text, or text that is only the bare label (ignoring case), is stored exactly as
        // given, with no trimming, stripping or equality check.
        if (!StringUtils.isBlank(trimmedValue) && !trimmedValue.equalsIgnoreCase(supportedPrefix)) {
            trimmedValue = trimmedValue.trim();

            /*
             * Note: The text may already contain the prefix for the section so we'll
             * strip it before saving
             */
            if (trimmedValue.toLowerCase().startsWith(supportedPrefix.toLowerCase())) {
                // Example: "  what might happen:  Drowsiness " trims and matches "WHAT MIGHT
                // HAPPEN:  " ignoring case, leaving "Drowsiness"; the remainder is not trimmed
                // again.
                trimmedValue = trimmedValue.substring(supportedPrefix.length());
            }
            // Unchanged text returns before getModifiableCurrentVersion is called.
            if (trimmedValue.equals(currentText)) {
                return;
            }
        }
        getModifiableCurrentVersion().getSection(code).setText(trimmedValue);
    }

    @Override
    public String getCategoryCode() {
        return "DDIM";
    }

    @Override
    public String getVersionCode() {
        return "FDB-C";
    }

    @Override
    public Map<MonographSection.SectionCode, String> getSupportedSections() {
        return supportedSections;
    }

    @Override
    protected ConceptXref createConceptXref() {
        return new MonographXref();
    }
}
