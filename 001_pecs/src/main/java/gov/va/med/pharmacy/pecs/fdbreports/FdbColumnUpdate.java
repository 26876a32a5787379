package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.Serializable;

/**
 * One column of an update record: its value after the update (current) and before it (previous),
 * both as written in the update file (null for an empty field).
 */
public class FdbColumnUpdate implements Serializable {

    private static final long serialVersionUID = 1L;

    private final FdbColumn column;
    private String currentValue;
    private String previousValue;

    /**
     * @param column the column
     * @param currentValue the value after the update
     * @param previousValue the value before the update
     */
    public FdbColumnUpdate(final FdbColumn column, final String currentValue, final String previousValue) {
        this.column = column;
        this.currentValue = currentValue;
        this.previousValue = previousValue;
    }

    public FdbColumn getColumn() {
        return column;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(final String currentValue) {
        this.currentValue = currentValue;
    }

    public String getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(final String previousValue) {
        this.previousValue = previousValue;
    }

    /**
     * @return true when the current value differs from the previous one
     */
    public boolean isChanged() {
        return currentValue == null ? previousValue != null : !currentValue.equals(previousValue);
    }

    /**
     * The current value in the column's type: Long for INTEGER and SMALLINT, Double for DOUBLE,
     * String for VARCHAR; null for a null value.
     *
     * @return the current value as an object
     */
    public Object getCurrentValueAsObject() {
        if (currentValue == null) {
            return null;
        }
        switch (column.getDataType()) {
            case INTEGER:
            case SMALLINT:
                return Long.valueOf(currentValue);
            case DOUBLE:
                return Double.valueOf(currentValue);
            default:
                return currentValue;
        }
    }
}
