package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.Serializable;
import java.util.List;

/**
 * One record of an update file: its kind of change ("A" add, "C" change, "D" delete), the table
 * it belongs to, and one FdbColumnUpdate per column of that table.
 */
public class FdbUpdateRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String type;
    private final FdbTable table;
    private final List<FdbColumnUpdate> values;

    /**
     * @param type the kind of change: "A", "C" or "D"
     * @param table the table of the update file
     * @param values one update per column, in the table's column order
     */
    public FdbUpdateRecord(final String type, final FdbTable table, final List<FdbColumnUpdate> values) {
        this.type = type;
        this.table = table;
        this.values = values;
    }

    public String getType() {
        return type;
    }

    public FdbTable getTable() {
        return table;
    }

    public List<FdbColumnUpdate> getValues() {
        return values;
    }

    /**
     * @param column a column of this record's table
     * @return the update of that column, or null if the record has none
     */
    public FdbColumnUpdate getValue(final FdbColumn column) {
        for (FdbColumnUpdate value : values) {
            if (value.getColumn() == column) {
                return value;
            }
        }
        return null;
    }

    /**
     * @param columnName a column name, matched ignoring case
     * @return the update of that column, or null if the record has none
     */
    public FdbColumnUpdate getValue(final String columnName) {
        return getValue(table.getColumn(columnName));
    }
}
