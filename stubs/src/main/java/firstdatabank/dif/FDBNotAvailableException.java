// Stand-in for the drug-database vendor API: the drug database is not available. The stand-in declares it where the
// callers catch it but never throws it.
package firstdatabank.dif;

import firstdatabank.database.FDBException;

public class FDBNotAvailableException extends FDBException {

    private static final long serialVersionUID = 1L;

    public FDBNotAvailableException(final String message) {
        super(message);
    }
}
