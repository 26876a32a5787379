// Stand-in for the drug-database vendor API: the handle to the drug database that the concept
// objects load from. Here it reads the sample drug data (stubs-data.sql) over JDBC.
package firstdatabank.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

public class FDBDataManager {

    /**
     * Stand-in only: turns the current row of a result set into an object.
     *
     * @param <T> the row type
     */
    public interface RowMapper<T> {
        T map(ResultSet row) throws SQLException;
    }

    private final DataSource dataSource;

    public FDBDataManager(final DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Stand-in only: runs a query with the given parameters and maps each row.
     */
    public <T> List<T> query(final String sql, final RowMapper<T> mapper, final Object... params)
        throws FDBSQLException {
        try (Connection connection = dataSource.getConnection();
            PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            List<T> rows = new ArrayList<T>();
            try (ResultSet rs = statement.executeQuery()) {
                while (rs.next()) {
                    rows.add(mapper.map(rs));
                }
            }
            return rows;
        } catch (SQLException e) {
            throw new FDBSQLException(e.getMessage(), e);
        }
    }
}
