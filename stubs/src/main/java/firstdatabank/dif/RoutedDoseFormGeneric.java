// Stand-in for the drug-database vendor API: a routed dose form generic, id RTDF GENID.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

public class RoutedDoseFormGeneric extends AbstractConcept {

    static final String SELECT = "select rtdf_genid, description from fdb_rtdf_generic";

    public RoutedDoseFormGeneric(final FDBDataManager manager) {
        super(manager);
    }

    public void load(final long rtdfGenId, final String unused1, final String unused2)
        throws FDBUnknownIDException, FDBSQLException {
        loadRow(SELECT + " where rtdf_genid = ?", rtdfGenId);
    }
}
