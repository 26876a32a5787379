package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Dose route; the codes are the drug database's dose route ids.
 */
public class DoseRoute extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
