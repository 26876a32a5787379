// Stand-in for the drug-database vendor API: a routed drug (drug name and route), id RMID.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

public class RoutedDrug extends AbstractConcept {

    static final String SELECT = "select rmid, description from fdb_routed_drug";

    public RoutedDrug(final FDBDataManager manager) {
        super(manager);
    }

    public void load(final long rmid, final FDBRoutedDrugLoadType loadType, final String unused1,
        final String unused2, final String unused3)
        throws FDBUnknownIDException, FDBSQLException, FDBNotAvailableException {
        loadRow(SELECT + " where rmid = ?", rmid);
    }
}
