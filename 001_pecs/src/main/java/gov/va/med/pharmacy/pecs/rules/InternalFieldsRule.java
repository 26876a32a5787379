/*
 * Compares two versions of an object. Every field not flagged internal is read from both value and
 * other and compared with equal, so null and blank count as the same, and each differing field
 * adds a "cannot be changed" message.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import org.apache.log4j.Logger;

public final class InternalFieldsRule extends AbstractBusinessRuleImpl
{
    private static final Logger LOGGER = Logger.getLogger(InternalFieldsRule.class);

    public InternalFieldsRule()
    {
    }

    public InternalFieldsRule(final String defaultMessage)
    {
        setDefaultMessage(defaultMessage);
    }

    @Override
    public ValidationResult validate(final Object value, final Object other)
    {
        final ValidationResult result = new ValidationResult(this);
        for (ConceptField field: getMeta().getFields())
        {
            if (field.isInternal())
            {
                continue;
            }
            final Object valueValue = field.getValue(value);
            final Object otherValue = field.getValue(other);
            if (!equal(otherValue, valueValue))
            {
                LOGGER.info("Field " + field.getName() + " was modified in object " + value);
                // The default message, if set, is added once, ahead of the first field message;
                // e.g. with default "Locked" and fields A and B changed, the messages are Locked,
                // then A's, then B's.
                if (result.getMessages().isEmpty() && getDefaultMessage() != null)
                {
                    result.addMessage(getDefaultMessage());
                }
                result.addMessage(field.getDisplayName() + " field cannot be changed for this action");
            }
        }
        return result;
    }
}
