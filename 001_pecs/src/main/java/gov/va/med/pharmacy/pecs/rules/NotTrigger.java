/*
 * Fires exactly when the wrapped trigger declines, and forwards metadata to it so the wrapped
 * trigger's field lookups still get set.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class NotTrigger implements BusinessRuleTrigger
{
    private final BusinessRuleTrigger trigger;

    public NotTrigger(final BusinessRuleTrigger trigger)
    {
        this.trigger = trigger;
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        trigger.setMetadata(metadata);
    }

    @Override
    public boolean shouldFire(final Object value, final Object other, final String action)
    {
        return !trigger.shouldFire(value, other, action);
    }
}
