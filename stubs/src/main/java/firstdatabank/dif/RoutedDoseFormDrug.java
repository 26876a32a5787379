// Stand-in for the drug-database vendor API: a routed dose form drug, id RTDF MEDID.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

public class RoutedDoseFormDrug extends AbstractConcept {

    static final String SELECT = "select rtdf_medid, description from fdb_rtdf_drug";

    public RoutedDoseFormDrug(final FDBDataManager manager) {
        super(manager);
    }

    public void load(final long rtdfMedId, final FDBRoutedDoseFormDrugLoadType loadType, final String unused1,
        final String unused2, final String unused3)
        throws FDBUnknownIDException, FDBSQLException, FDBNotAvailableException {
        loadRow(SELECT + " where rtdf_medid = ?", rtdfMedId);
    }
}
