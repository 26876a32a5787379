/*
 * Builds the validation set for the duplicate therapy concept. It creates a new
 * BusinessRulesValidationImpl over the given metadata and registers two rules, each paired with an
 * AlwaysFireTrigger: a length pattern on DESCRIPTION and a reference-text rule on REFERENCE_TEXT.
 */
package gov.va.med.pharmacy.pecs.rules.validation;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.ReferenceTextFieldRule;
import gov.va.med.pharmacy.pecs.rules.RegexRule;

/**
 * Holds the business rules for the Duplicate Therapy Concept.
 *
 */
public final class DuplicateTherapyBusinessRule {

    /**
     * Private constructor.
     */
    private DuplicateTherapyBusinessRule() {

    }

    /**
     * @param inConceptMetadata the concept metadata.
     * @return the business rules validation.
     */
    public static final BusinessRulesValidation validate(final ConceptMetadata inConceptMetadata) {
        BusinessRulesValidationImpl duplicateTherapyBusinessRules = new BusinessRulesValidationImpl(inConceptMetadata);
        // The pattern .{0,255} accepts zero to 255 characters, so an empty description passes and
        // a 256-character one does not; the message text states that same limit.
        duplicateTherapyBusinessRules.registerRule(new RegexRule("DESCRIPTION", ".{0,255}",
            "it can have at most 255 characters"), new AlwaysFireTrigger());
        duplicateTherapyBusinessRules.registerRule(new ReferenceTextFieldRule("REFERENCE_TEXT"),
                new AlwaysFireTrigger());
        return duplicateTherapyBusinessRules;
    }
}
