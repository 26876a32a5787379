package gov.va.med.pharmacy.pecs.domain;

/**
 * One line of monograph text with its format code.
 */
public interface SectionLine {

    String getFormatCode();

    String getText();
}
