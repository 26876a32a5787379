/*
 * Checked, abstract base exception; callers must declare or catch it, and its four constructors
 * pass message and cause straight to Exception.
 */
package gov.va.med.pharmacy.pecs.exception;

public abstract class CustomizationException extends Exception {
	private static final long serialVersionUID = -6921064749376137130L;

	public CustomizationException() {
		super();
	}

	public CustomizationException(String message, Throwable cause) {
		super(message, cause);
	}

	public CustomizationException(String message) {
		super(message);
	}

	public CustomizationException(Throwable cause) {
		super(cause);
	}
}
