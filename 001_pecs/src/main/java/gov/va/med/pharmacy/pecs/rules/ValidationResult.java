/*
 * One rule's outcome: messages in the order they were added, tied to the rule that produced them.
 */
package gov.va.med.pharmacy.pecs.rules;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the messages produced when a business rule is validated.
 */
public final class ValidationResult
{
    private final ArrayList<String> messages = new ArrayList<String>();
    private final BusinessRule businessRule;

    public ValidationResult(final BusinessRule businessRule)
    {
        this.businessRule = businessRule;
    }

    public BusinessRule getBusinessRule()
    {
        return businessRule;
    }

    /**
     * Returns the internal list itself, so callers see later additions and their changes affect
     * it.
     */
    public List<String> getMessages()
    {
        return messages;
    }

    public void addMessage(final String message)
    {
        messages.add(message);
    }
}
