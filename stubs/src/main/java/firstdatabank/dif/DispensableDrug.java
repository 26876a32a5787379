// Stand-in for the drug-database vendor API: a dispensable drug (product), id MEDID, with its GCN_SEQNO (0 when
// it has none). Its dose routes, dose types and dose-range rows are those of its GCN_SEQNO
// (concept type 6), taken from the VA custom dosing rows when the GCN has any, else from the
// drug-database dosing rows.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DispensableDrug extends AbstractConcept {

    static final String SELECT = "select medid, description, gcn_seqno from fdb_dispensable_drug";

    private long gcnSeqNo;

    public DispensableDrug(final FDBDataManager manager) {
        super(manager);
    }

    /**
     * Loads by MEDID, or by GCN_SEQNO, which gives the drug with the lowest MEDID of that GCN.
     */
    public void load(final long id, final FDBDispensableDrugLoadType loadType, final String unused1,
        final String unused2, final String unused3)
        throws FDBUnknownIDException, FDBSQLException, FDBNotAvailableException {
        if (loadType == FDBDispensableDrugLoadType.fdbDDLTGCNSeqNo) {
            loadRow(SELECT + " where medid = (select min(medid) from fdb_dispensable_drug where gcn_seqno = ?)", id);
        } else {
            loadRow(SELECT + " where medid = ?", id);
        }
    }

    @Override
    void read(final ResultSet row) throws SQLException {
        super.read(row);
        gcnSeqNo = row.getLong(3);
    }

    public long getGCNSeqNo() {
        return gcnSeqNo;
    }

    /**
     * @param custom true to let VA custom class descriptions replace the drug-database ones
     */
    public DTClasses getDuplicateTherapyClasses(final boolean custom, final String unused) throws FDBSQLException {
        return DTClasses.forGcn(manager, gcnSeqNo, custom);
    }

    public DoseRoutes getDoseRoutes() throws FDBSQLException {
        return new DoseRoutes(manager.query("select distinct doserouteid from " + dosingTable()
            + " where concepttype = 6 and conceptid = ? order by doserouteid",
            row -> new DoseRoute(row.getString(1)), gcnSeqNo));
    }

    public DoseTypes getDoseTypes() throws FDBSQLException {
        return new DoseTypes(manager.query("select distinct dosetypeid from " + dosingTable()
            + " where concepttype = 6 and conceptid = ? order by dosetypeid",
            row -> new DoseType(row.getString(1)), gcnSeqNo));
    }

    public DRCLookupResults getDRCDosing(final String unused1, final String unused2, final String unused3,
        final long unused4, final FDBDosingSource source, final String unused5) throws FDBSQLException {
        return new DRCLookupResults(manager.query("select " + DRCLookupResult.UNIT_COLUMNS + " from "
            + dosingTable() + " where concepttype = 6 and conceptid = ?"
            + " order by agelowindays, doserouteid, dosetypeid",
            row -> new DRCLookupResult(row), gcnSeqNo));
    }

    private String dosingTable() throws FDBSQLException {
        long customRows = manager.query(
            "select count(*) from fdb_custom_dosing where concepttype = 6 and conceptid = ?",
            row -> row.getLong(1), gcnSeqNo).get(0);
        return customRows > 0 ? "fdb_custom_dosing" : "fdb_dosing";
    }
}
