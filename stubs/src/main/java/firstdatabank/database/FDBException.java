// Stand-in for the drug-database vendor API: base class of its checked exceptions.
package firstdatabank.database;

public class FDBException extends Exception {

    private static final long serialVersionUID = 1L;

    public FDBException(final String message) {
        super(message);
    }

    public FDBException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
