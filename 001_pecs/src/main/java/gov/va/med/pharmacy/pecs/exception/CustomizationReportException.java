package gov.va.med.pharmacy.pecs.exception;

/**
 * The Class CustomizationReportException.
 */
public class CustomizationReportException extends CustomizationException {
    /**
     * Checked through CustomizationException, so report code must declare or catch it. Each
     * constructor only passes its arguments to the parent.
     */
    private static final long serialVersionUID = -1034023031866181826L;

    /**
     * Instantiates a new customization report exception.
     */
    public CustomizationReportException() {
        super();
    }

    /**
     * Instantiates a new customization report exception.
     *
     * @param message  the message
     * @param cause    the cause
     */
    public CustomizationReportException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Instantiates a new customization report exception.
     *
     * @param message  the message
     */
    public CustomizationReportException(String message) {
        super(message);
    }

    /**
     * Instantiates a new customization report exception.
     *
     * @param cause  the cause
     */
    public CustomizationReportException(Throwable cause) {
        super(cause);
    }

}
