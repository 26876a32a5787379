package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Unit of a drug's half life.
 */
public class HalfLifeUnit extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
