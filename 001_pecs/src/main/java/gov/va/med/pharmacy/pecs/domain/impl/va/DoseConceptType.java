package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.LookupImpl;

/**
 * The Class DoseConceptType.
 */
public class DoseConceptType extends LookupImpl {

}
