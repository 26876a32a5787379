package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.Serializable;

/**
 * A column of a drug-database table named in an update file: its name and data type.
 */
public class FdbColumn implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Data types a column can have in an update file.
     */
    public enum DataType {
        DOUBLE, INTEGER, SMALLINT, VARCHAR
    }

    private final String name;
    private final DataType dataType;

    /**
     * @param name the column name, as written in the update file
     * @param dataType the column's data type
     */
    public FdbColumn(final String name, final DataType dataType) {
        this.name = name;
        this.dataType = dataType;
    }

    public String getName() {
        return name;
    }

    public DataType getDataType() {
        return dataType;
    }
}
