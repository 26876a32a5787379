/*
 * Unchecked exception for service-layer errors; constructors forward message and cause to
 * RuntimeException, so callers need not declare it.
 */
package gov.va.med.pharmacy.pecs.exception;

/**
 * Domain Service Exception Handling, provide some details about error
 */
public class CustomizationServiceException extends RuntimeException {
	private static final long serialVersionUID = 7754475967590188843L;

	public CustomizationServiceException() {
		super();
	}

	public CustomizationServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public CustomizationServiceException(String message) {
		super(message);
	}

	public CustomizationServiceException(Throwable cause) {
		super(cause);
	}
}
