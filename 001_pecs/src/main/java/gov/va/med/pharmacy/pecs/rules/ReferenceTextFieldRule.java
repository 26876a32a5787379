package gov.va.med.pharmacy.pecs.rules;

/**
 * A text field value which can be null and has a maximum length of 1024 characters
 */
public class ReferenceTextFieldRule extends RegexRule
{
    /**
     * Accepts any characters including newlines, 0 to 1024 long.
     */
    private static String VALIDATOR_REGEX = "(?s).{0,1024}";
    private static final String ERROR_MESSAGE = "it can have at most 1024 characters";

    public ReferenceTextFieldRule(final String fieldName)
    {
        super(fieldName, VALIDATOR_REGEX, ERROR_MESSAGE);
    }
}
