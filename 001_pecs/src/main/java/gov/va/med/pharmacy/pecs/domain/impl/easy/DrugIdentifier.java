package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.io.Serializable;

/**
 * A drug-database id value together with the kind of id it is.
 */
public class DrugIdentifier implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Object value;

    private final DrugIdentifierType type;

    public DrugIdentifier(final Object value, final DrugIdentifierType type) {
        this.value = value;
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public DrugIdentifierType getType() {
        return type;
    }

    /**
     * @return the value as text, or null when there is no value
     */
    public String getValueAsString() {
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
