// Stand-in for the drug-database vendor API: a dispensable generic (clinical formulation), id GCN_SEQNO.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DispensableGeneric extends AbstractConcept {

    static final String SELECT = "select gcn_seqno, description, rtgenid from fdb_dispensable_generic";

    private long routedGenericID;

    public DispensableGeneric(final FDBDataManager manager) {
        super(manager);
    }

    public void load(final long gcnSeqNo, final String unused1, final String unused2)
        throws FDBUnknownIDException, FDBSQLException {
        loadRow(SELECT + " where gcn_seqno = ?", gcnSeqNo);
    }

    @Override
    void read(final ResultSet row) throws SQLException {
        super.read(row);
        routedGenericID = row.getLong(3);
    }

    public long getRoutedGenericID() {
        return routedGenericID;
    }

    /**
     * @param custom true to let VA custom class descriptions replace the drug-database ones
     */
    public DTClasses getDuplicateTherapyClasses(final boolean custom, final String unused) throws FDBSQLException {
        return DTClasses.forGcn(manager, getID(), custom);
    }
}
