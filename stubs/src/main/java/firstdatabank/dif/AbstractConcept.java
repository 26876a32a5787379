// Stand-in for the drug-database vendor API: shared part of its drug concepts (stand-in-only type). A concept
// is one row of a sample-data table, selected by the subclass's SELECT, whose first two columns
// are the id and the description.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

abstract class AbstractConcept {

    final FDBDataManager manager;

    private long id;

    private String description;

    AbstractConcept(final FDBDataManager manager) {
        this.manager = manager;
    }

    public long getID() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Fills this concept from the current row; subclasses with more columns read them too.
     */
    void read(final ResultSet row) throws SQLException {
        id = row.getLong(1);
        description = row.getString(2);
    }

    /**
     * Fills this concept from the one row the query selects for the id.
     */
    final void loadRow(final String sql, final long key) throws FDBUnknownIDException, FDBSQLException {
        List<Boolean> rows = manager.query(sql, row -> {
            read(row);
            return Boolean.TRUE;
        }, key);
        if (rows.isEmpty()) {
            throw new FDBUnknownIDException("Unknown " + getClass().getSimpleName() + " id " + key);
        }
    }
}
