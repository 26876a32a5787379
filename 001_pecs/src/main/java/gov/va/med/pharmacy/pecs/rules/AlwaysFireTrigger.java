/*
 * Fires for every value, other argument and action, so a rule registered with it runs on each
 * validate call.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class AlwaysFireTrigger implements BusinessRuleTrigger
{
    @Override
    public boolean shouldFire(final Object value, final Object other, final String action)
    {
        return true;
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        // Don't care
    }
}
