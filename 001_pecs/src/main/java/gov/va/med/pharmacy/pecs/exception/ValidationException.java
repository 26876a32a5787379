package gov.va.med.pharmacy.pecs.exception;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unchecked. Thrown when metadata or a concept's values fail validation; carries the messages of
 * the failed rules.
 */
public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /** the validation messages */
    private final List<String> messages;

    public ValidationException(final String message) {
        super(message);
        this.messages = Collections.singletonList(message);
    }

    public ValidationException(final String message, final Throwable cause) {
        super(message, cause);
        this.messages = Collections.singletonList(message);
    }

    /**
     * @param messages the messages of all failed rules; the exception message joins them
     */
    public ValidationException(final List<String> messages) {
        super(String.join("; ", messages));
        this.messages = new ArrayList<String>(messages);
    }

    /**
     * @return the validation messages
     */
    public List<String> getMessages() {
        return messages;
    }
}
