/*
 * Holds one stored line of a monograph version as a plain bean: the code of the section it belongs
 * to, its format code and its text, with a getter and setter for each and a toString that prints
 * all three.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.SectionLine;

import java.io.Serializable;

/**
 * One stored line of a monograph version: the code of its section, its format code and its text.
 */
public class MonographSectionLine implements SectionLine, Serializable {

    private static final long serialVersionUID = -6190467716404624347L;

    private String sectionCode;

    private String formatCode;

    private String text;

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(final String sectionCode) {
        this.sectionCode = sectionCode;
    }

    @Override
    public String getFormatCode() {
        return formatCode;
    }

    public void setFormatCode(final String formatCode) {
        this.formatCode = formatCode;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(final String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Fields are joined as they stand, so a field that is null shows as the word null.
        return "MonographSectionLine [sectionCode=" + sectionCode + ", formatCode=" + formatCode
                + ", text=" + text + "]";
    }
}
