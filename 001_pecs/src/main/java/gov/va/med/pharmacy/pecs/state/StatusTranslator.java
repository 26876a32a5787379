/*
 * Converts status ids to codes and back, and finds Status objects by either.
 */
package gov.va.med.pharmacy.pecs.state;

/**
 * Status translation utility
 *
 */
public interface StatusTranslator {

    String translate(int i);
    int translate(String not_null);
    Status getStatusByCode(String s);
    Status getStatusById(int i);

}
