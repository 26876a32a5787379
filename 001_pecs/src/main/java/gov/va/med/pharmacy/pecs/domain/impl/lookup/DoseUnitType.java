package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Unit of a dose; the name is the upper-case unit that the dose checks match on.
 */
public class DoseUnitType extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
