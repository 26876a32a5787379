/*
 * Checks every field the metadata marks as required on the object and adds one "<display name>
 * field is required" message for each field that is null or whitespace-only. The other argument is
 * ignored. An empty message list means no required field was missing.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import org.apache.log4j.Logger;

public final class AllRequiredFieldsRule extends AbstractBusinessRuleImpl
{
    private static final Logger LOGGER = Logger.getLogger(AllRequiredFieldsRule.class);

    @Override
    public ValidationResult validate(final Object object, final Object other)
    {
        final ValidationResult result = new ValidationResult(this);
        for (ConceptField field: getMeta().getRequiredFields())
        {
            final Object value = field.getValue(object);
            if (noValue(value))
            {
                LOGGER.info("Field " + field.getName() + " was null for object " + object);
                result.addMessage(field.getDisplayName() + " field is required");
            }
        }
        return result;
    }
}
