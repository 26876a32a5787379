package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.util.List;

/**
 * Interface for a class which can apply business rules validation to an action.
 */
public interface BusinessRulesValidation
{
    /**
     * The rule and trigger receive this validator's metadata when registered.
     */
    void registerRule(final BusinessRule rule, final BusinessRuleTrigger trigger);

    /**
     * Apply business rules on the given value.
     *
     * @param value the value the business rules should be applied to.
     * @param other other parameters to the business rules
     * @param action the action performed
     * @return the results of the rules whose triggers fired.
     */
    List<ValidationResult> validate(final Object value, final Object other, String action);

    ConceptMetadata getMetadata();
}
