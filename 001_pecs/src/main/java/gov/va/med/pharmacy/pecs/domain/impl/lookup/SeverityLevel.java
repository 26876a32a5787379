package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Severity level of a drug-drug interaction; the codes are the drug database's severity level codes.
 */
public class SeverityLevel extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
