/*
 * Fires exactly when the action name equals the one given at construction, ignoring the value and
 * other arguments; a null action never fires.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class ActionTrigger implements BusinessRuleTrigger
{
    private final String triggerAction;

    public ActionTrigger(final String triggerAction)
    {
        this.triggerAction = triggerAction;
    }

    @Override
    public boolean shouldFire(final Object value, final Object other, final String action)
    {
        return triggerAction.equals(action);
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        // Don't care
    }
}
