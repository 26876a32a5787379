/*
 * Decides from the value, other argument and action name whether its rule runs; metadata is set
 * when it is registered.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public interface BusinessRuleTrigger
{
    boolean shouldFire(final Object value, final Object other, final String action);

    void setMetadata(final ConceptMetadata metadata);
}
