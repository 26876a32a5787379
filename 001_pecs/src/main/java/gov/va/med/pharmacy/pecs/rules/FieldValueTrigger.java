/*
 * Fires when a named field of the validated value equals a fixed expected value, or is null when
 * the expected value is null; the action and other arguments are ignored.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class FieldValueTrigger implements BusinessRuleTrigger
{
    private final String name;
    private final Object value;
    /**
     * Resolved from the name in setMetadata; calling shouldFire before that throws
     * NullPointerException.
     */
    private ConceptField field;

    public FieldValueTrigger(final String name, final Object value)
    {
        this.name = name;
        this.value = value;
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        field = metadata.getField(name);
    }

    @Override
    public boolean shouldFire(final Object value, final Object other, final String action)
    {
        // Here value is the object being checked, while this.value is the expected field value.
        final Object actual = field.getValue(value);
        if (this.value == null)
        {
            return actual == null;
        }
        else
        {
            return this.value.equals(actual);
        }
    }
}
