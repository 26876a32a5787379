/*
 * Fires only when both wrapped triggers fire and forwards metadata to each of them. Evaluation
 * short-circuits, so the right trigger isn't consulted when the left one declines.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class AndTrigger implements BusinessRuleTrigger
{
    private final BusinessRuleTrigger left;
    private final BusinessRuleTrigger right;

    public AndTrigger(final BusinessRuleTrigger left, final BusinessRuleTrigger right)
    {
        this.left = left;
        this.right = right;
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        left.setMetadata(metadata);
        right.setMetadata(metadata);
    }

    @Override
    public boolean shouldFire(final Object value, final Object other, final String action)
    {
        return left.shouldFire(value, other, action) && right.shouldFire(value, other, action);
    }
}
