/*
 * Builds the rule sets shared by all concepts, as two independent factories that each return a new
 * BusinessRulesValidationImpl over the given metadata. The data factory pairs rules with triggers:
 * field-level checks with AlwaysFireTrigger, a required action reason with certain actions or
 * ACTION_STATUS values, and internal-field checks with approve, delete and submit actions. The
 * status-change factory allows an internal-field check under Modify and registers a rule that
 * always fails under any other action.
 */
package gov.va.med.pharmacy.pecs.rules.validation;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.rules.ActionTrigger;
import gov.va.med.pharmacy.pecs.rules.AllRequiredFieldsRule;
import gov.va.med.pharmacy.pecs.rules.AlwaysFailRule;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.FieldValueTrigger;
import gov.va.med.pharmacy.pecs.rules.InternalFieldsRule;
import gov.va.med.pharmacy.pecs.rules.LargeTextFieldRule;
import gov.va.med.pharmacy.pecs.rules.NotTrigger;
import gov.va.med.pharmacy.pecs.rules.RequiredFieldRule;

/**
 * Various rules that can be used by all concepts.
 */
public final class GenericBusinessRules {

    /**
     * Private constructor.
     */
    private GenericBusinessRules() {

    }

    /**
     * @param inConceptMetadata the concept metadata.
     * @return the business rules validation.
     */
    public static BusinessRulesValidation getGenericDataValidation(final ConceptMetadata inConceptMetadata) {
        BusinessRulesValidationImpl genericBusinessRules = new BusinessRulesValidationImpl(inConceptMetadata);

        // Paired with AlwaysFireTrigger, so required fields are checked whatever the action.
        genericBusinessRules.registerRule(new AllRequiredFieldsRule(), new AlwaysFireTrigger());

        // The length limit on the reason is registered with AlwaysFireTrigger, so it applies even
        // when the reason is optional.
        genericBusinessRules.registerRule(new LargeTextFieldRule("CURRENT_ACTION_REASON",
                "it can have at most 4000 characters"), new AlwaysFireTrigger());

        // The same RequiredFieldRule is registered three times, once for each of the Reject, New
        // and Delete actions; each registration has its own trigger.
        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"), new ActionTrigger("Reject"));

        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"), new ActionTrigger("New"));

        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"), new ActionTrigger("Delete"));

        // These three registrations key on the record's ACTION_STATUS value rather than on the
        // action, so a reason is also required when the status is Approved, Deleted or Rejected.
        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"),
                    new FieldValueTrigger("ACTION_STATUS", "Approved"));

        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"),
                    new FieldValueTrigger("ACTION_STATUS", "Deleted"));

        genericBusinessRules.registerRule(new RequiredFieldRule(
                "CURRENT_ACTION_REASON"),
                    new FieldValueTrigger("ACTION_STATUS", "Rejected"));

        // Approve and Delete use the InternalFieldsRule default message; the two submit actions
        // below pass their own text, telling the user to press Modify first.
        genericBusinessRules.registerRule(new InternalFieldsRule(), new ActionTrigger("Approve"));
        genericBusinessRules.registerRule(new InternalFieldsRule(), new ActionTrigger("Delete"));

        genericBusinessRules.registerRule(
                new InternalFieldsRule("Action 'Submit as Reviewed' cannot be performed on modified records. "
                                       + "Please click the 'Modify' button after changing fields."),
                                           new ActionTrigger("Submit_as_Reviewed"));

        genericBusinessRules.registerRule(
                new InternalFieldsRule("Action 'Submit for Delete' cannot be performed on modified records. "
                                       + "Please click the 'Modify' button after changing fields."),
                                           new ActionTrigger("Submit_for_Delete"));
        return genericBusinessRules;
    }

    /**
     * @param inConceptMetadata the concept metadata.
     * @return the business rules validation.
     */
    public static BusinessRulesValidation getGenericStatusChangeValidation(
            final ConceptMetadata inConceptMetadata) {
        BusinessRulesValidationImpl genericBusinessRules = new BusinessRulesValidationImpl(inConceptMetadata);

        genericBusinessRules.registerRule(new InternalFieldsRule(), new ActionTrigger("Modify"));
        // NotTrigger inverts the Modify trigger, so AlwaysFailRule is paired with every action
        // except Modify.
        genericBusinessRules.registerRule(new AlwaysFailRule(),
                new NotTrigger(new ActionTrigger("Modify")));

        return genericBusinessRules;
    }
}
