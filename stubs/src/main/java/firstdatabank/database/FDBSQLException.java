// Stand-in for the drug-database vendor API: a failed query of the drug database.
package firstdatabank.database;

public class FDBSQLException extends FDBException {

    private static final long serialVersionUID = 1L;

    public FDBSQLException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
