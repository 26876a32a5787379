/*
 * Checks one named field's value, as text, against a regular expression that must match the whole
 * string. When it doesn't, the rule adds "<display name> field is invalid: <message>".
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class RegexRule extends AbstractBusinessRuleImpl
{
    private static final Logger LOGGER = Logger.getLogger(RegexRule.class);
    private final String fieldName;
    private final Pattern pattern;
    private final String errorMessage;

    public RegexRule(final String fieldName, final String regex, final String errorMessage)
    {
        this.fieldName = fieldName;
        // Compiled once here, so a malformed pattern throws PatternSyntaxException at construction
        // rather than during validate.
        this.pattern = Pattern.compile(regex);
        this.errorMessage = errorMessage;
    }

    @Override
    public ValidationResult validate(final Object object, final Object other)
    {
        final ValidationResult result = new ValidationResult(this);
        final ConceptField field = getMeta().getField(fieldName);
        // String.valueOf turns a null value into the text "null", which the length-only subclass
        // patterns accept.
        final String value = String.valueOf(field.getValue(object));
        if (!pattern.matcher(value).matches())
        {
            LOGGER.info("Field " + fieldName + " of " + object + " (value " + value + ") did not match '"
                + pattern.pattern() + "'");
            result.addMessage(field.getDisplayName() + " field is invalid: " + errorMessage);
        }
        return result;
    }
}
