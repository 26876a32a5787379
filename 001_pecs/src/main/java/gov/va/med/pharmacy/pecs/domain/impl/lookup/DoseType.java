package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Dose type; the codes are the drug database's dose type ids.
 */
public class DoseType extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
