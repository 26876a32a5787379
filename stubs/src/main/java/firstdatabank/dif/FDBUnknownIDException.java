// Stand-in for the drug-database vendor API: thrown by a load when the id is not in the drug database.
package firstdatabank.dif;

import firstdatabank.database.FDBException;

public class FDBUnknownIDException extends FDBException {

    private static final long serialVersionUID = 1L;

    public FDBUnknownIDException(final String message) {
        super(message);
    }
}
