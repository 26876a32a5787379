package gov.va.med.pharmacy.pecs.rules;

/**
 * A text field value which can be any length up to 4000 characters
 */
public class LargeTextFieldRule extends RegexRule
{
    /**
     * (?s) lets the dot match line breaks, so multi-line text up to 4000 characters matches.
     */
    private static String VALIDATOR_REGEX = "(?s).{0,4000}";

    public LargeTextFieldRule(final String fieldName, final String errorMessage)
    {
        super(fieldName, VALIDATOR_REGEX, errorMessage);
    }
}
