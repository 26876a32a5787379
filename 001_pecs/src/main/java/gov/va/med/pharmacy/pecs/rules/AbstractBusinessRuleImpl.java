/*
 * Shared base for rules: it holds the metadata given by setMetadata, which registerRule calls
 * before any validate, and an optional default message, and gives subclasses blank-aware value
 * checks.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public abstract class AbstractBusinessRuleImpl implements BusinessRule
{
    private ConceptMetadata meta;
    private String defaultMessage;

    @Override
    public void setMetadata(final ConceptMetadata meta)
    {
        this.meta = meta;
    }

    protected ConceptMetadata getMeta()
    {
        return meta;
    }

    public void setDefaultMessage(final String defaultMessage)
    {
        this.defaultMessage = defaultMessage;
    }

    public String getDefaultMessage()
    {
        return defaultMessage;
    }

    /**
     * Null and whitespace-only strings count as empty; values of other types, such as 0, never do.
     */
    protected boolean noValue(final Object value)
    {
        if (value == null)
        {
            return true;
        }
        if (value instanceof String && ((String) value).trim().length() == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Two empty values are equal, e.g. null and "  ", and an empty value never equals a non-empty
     * one.
     */
    protected boolean equal(final Object value, final Object other)
    {
        return noValue(value) ? noValue(other) : value.equals(other);
    }
}
