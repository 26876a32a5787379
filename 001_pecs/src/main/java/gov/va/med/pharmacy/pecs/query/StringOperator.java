/*
 * Parses a string operator's value: blank text becomes null, and anything else is trimmed and
 * lower-cased, e.g. "  ABC " becomes "abc".
 */
package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import org.apache.commons.lang3.StringUtils;

/**
 * Abstract base class for string comparison operators.
 */
public abstract class StringOperator implements ConditionOperator
{
    @Override
    public Object parseValue(final String value, final ConceptField field)
    {
        if (StringUtils.isBlank(value))
        {
            return null;
        }
        return value.trim().toLowerCase();
    }
}
