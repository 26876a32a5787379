package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.Serializable;
import java.util.List;

/**
 * The columns of the drug-database table that an update file updates, in file order.
 */
public class FdbTable implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<FdbColumn> columns;

    /**
     * @param columns the columns in file order
     */
    public FdbTable(final List<FdbColumn> columns) {
        this.columns = columns;
    }

    public List<FdbColumn> getColumns() {
        return columns;
    }

    /**
     * Finds a column by name, ignoring case.
     *
     * @param name the column name
     * @return the column, or null if the table has none of that name
     */
    public FdbColumn getColumn(final String name) {
        for (FdbColumn column : columns) {
            if (column.getName().equalsIgnoreCase(name)) {
                return column;
            }
        }
        return null;
    }
}
