/*
 * A narrower CustomizationServiceException that handlers can catch on its own, while handlers for
 * the parent still catch it; constructors forward message and cause unchanged.
 */
package gov.va.med.pharmacy.pecs.exception;

public class DuplicateConceptException extends CustomizationServiceException {	
	private static final long serialVersionUID = 4578040652646398616L;
	
	public DuplicateConceptException() {
		super();
	}

	public DuplicateConceptException(String message, Throwable cause) {
		super(message, cause);
	}

	public DuplicateConceptException(String message) {
		super(message);
	}

	public DuplicateConceptException(Throwable cause) {
		super(cause);
	}	

}
