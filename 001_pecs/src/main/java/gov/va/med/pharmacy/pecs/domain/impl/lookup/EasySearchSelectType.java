package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Kind of search offered by the drug search.
 */
public class EasySearchSelectType extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
