// Stand-in for the drug-database vendor API: a collection of duplicate-therapy classes.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

import java.util.List;

public class DTClasses extends FDBCollection<DTClass> {

    DTClasses(final List<DTClass> items) {
        super(items);
    }

    /**
     * The classes of a GCN_SEQNO. With custom set, a VA custom description of a class replaces
     * the drug-database one.
     */
    static DTClasses forGcn(final FDBDataManager manager, final long gcnSeqNo, final boolean custom)
        throws FDBSQLException {
        String sql = custom
            ? "select t.dtcid, coalesce(c.customstring, t.description1) from fdb_gcn_dtclass g"
                + " join fdb_duplicatetherapy t on t.dtcid = g.dtcid left join fdb_custom_dtcat c on c.dtcid = t.dtcid"
            : "select t.dtcid, t.description1 from fdb_gcn_dtclass g join fdb_duplicatetherapy t on t.dtcid = g.dtcid";
        return new DTClasses(manager.query(sql + " where g.gcn_seqno = ? order by t.dtcid",
            row -> new DTClass(row.getLong(1), row.getString(2)), gcnSeqNo));
    }
}
