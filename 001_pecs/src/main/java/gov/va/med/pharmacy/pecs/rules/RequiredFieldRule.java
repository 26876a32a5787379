/*
 * Checks that a single named field of the object holds a value, adding "<display name> field is
 * required" when it is null or whitespace-only; the other argument is ignored.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import org.apache.log4j.Logger;

public final class RequiredFieldRule extends AbstractBusinessRuleImpl
{
    private static final Logger LOGGER = Logger.getLogger(RequiredFieldRule.class);
    private final String fieldName;

    public RequiredFieldRule(final String fieldName)
    {
        this.fieldName = fieldName;
    }

    @Override
    public ValidationResult validate(final Object object, final Object other)
    {
        final ValidationResult result = new ValidationResult(this);
        // The name is looked up on each call, so the metadata must be set first.
        final ConceptField field = getMeta().getField(fieldName);
        final Object value = field.getValue(object);
        if (noValue(value))
        {
            LOGGER.info("Field " + fieldName + " was null for object " + object);
            result.addMessage(field.getDisplayName() + " field is required");
        }
        return result;
    }
}
