/*
 * Keeps rule and trigger pairs in a list in registration order. registerRule first gives both the
 * validator's metadata. validate then asks each trigger in turn and collects one ValidationResult
 * from every rule whose trigger fired.
 */
package gov.va.med.pharmacy.pecs.rules;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the registered business rules whose triggers fire for an action.
 */
public final class BusinessRulesValidationImpl implements BusinessRulesValidation
{
    /**
     * Duplicates are kept, so a pair registered twice runs and reports twice.
     */
    private List<Entry> rules = new ArrayList<Entry>();
    private ConceptMetadata metadata;

    public BusinessRulesValidationImpl(final ConceptMetadata metadata)
    {
        this.metadata = metadata;
    }

    @Override
    public void registerRule(final BusinessRule rule, final BusinessRuleTrigger trigger)
    {
        // Set before the pair is stored, so field lookups in rules and triggers, such as
        // FieldValueTrigger's, are ready when validate runs.
        rule.setMetadata(metadata);
        trigger.setMetadata(metadata);
        rules.add(new Entry(rule, trigger));
    }

    @Override
    public List<ValidationResult> validate(final Object value, final Object other, final String action)
    {
        final List<ValidationResult> results = new ArrayList<ValidationResult>();
        for (Entry entry: rules)
        {
            if (entry.getTrigger().shouldFire(value, other, action))
            {
                // A result is added even when it holds no messages, so the list length counts
                // fired rules rather than failures; e.g. with three rules registered, two firing
                // and one complaining, there are two results and one of them has messages.
                final ValidationResult result = entry.getRule().validate(value, other);
                results.add(result);
            }
        }
        return results;
    }

    @Override
    public ConceptMetadata getMetadata()
    {
        return metadata;
    }

    private final static class Entry
    {
        private BusinessRule rule;
        private BusinessRuleTrigger trigger;

        private Entry(final BusinessRule rule, final BusinessRuleTrigger trigger)
        {
            setRule(rule);
            setTrigger(trigger);
        }

        public BusinessRule getRule()
        {
            return rule;
        }

        public void setRule(final BusinessRule rule)
        {
            this.rule = rule;
        }

        public BusinessRuleTrigger getTrigger()
        {
            return trigger;
        }

        public void setTrigger(final BusinessRuleTrigger trigger)
        {
            this.trigger = trigger;
        }
    }
}
