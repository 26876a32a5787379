package gov.va.med.pharmacy.pecs.domain;

import java.util.List;

/**
 * One section of a monograph, such as its title or its clinical effects.
 */
public interface MonographSection extends MonographSectionCodes {

    /**
     * @return the text of the section, without its header
     */
    String getText();

    /**
     * @return the header of the section followed by its text, or null if the section has no text
     */
    String formatText();

    void setText(String text);

    SectionCode getSectionCode();

    /**
     * @param length the longest line
     * @return the formatted text cut into lines of at most the given length
     */
    List<SectionLine> splitText(int length);
}
