/*
 * Ignores its inputs and returns a result holding the single message "Force failure" every time,
 * so each time its trigger fires, one message is reported.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

public final class AlwaysFailRule implements BusinessRule
{
    @Override
    public ValidationResult validate(final Object value, final Object other)
    {
        final ValidationResult result = new ValidationResult(this);
        result.addMessage("Force failure");
        return result;
    }

    @Override
    public void setMetadata(final ConceptMetadata metadata)
    {
        // Don't care
    }
}
