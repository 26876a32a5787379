package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

/**
 * Interface for a rule which determines if an action may be performed successfully.
 */
public interface BusinessRule
{
    /**
     * Determine if the action can be performed.
     *
     * @param value the current value being validated.
     * @param other other parameters determined by the action.
     * @return the result of the validation, holding a message for each broken condition.
     */
    ValidationResult validate(final Object value, final Object other);

    /**
     * Set the metadata instance which this rule is linked to
     * @param metadata the metadata instance
     */
    void setMetadata(final ConceptMetadata metadata);
}
