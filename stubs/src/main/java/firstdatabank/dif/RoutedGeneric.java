// Stand-in for the drug-database vendor API: a routed generic (ingredient and route), id RTGENID.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

public class RoutedGeneric extends AbstractConcept {

    static final String SELECT = "select rtgenid, description from fdb_routed_generic";

    public RoutedGeneric(final FDBDataManager manager) {
        super(manager);
    }

    public void load(final long rtgenid, final String unused1, final String unused2)
        throws FDBUnknownIDException, FDBSQLException {
        loadRow(SELECT + " where rtgenid = ?", rtgenid);
    }
}
