package gov.va.med.pharmacy.pecs.util;

import java.io.Serializable;

/**
 * A label with its value, such as an entry of a drop-down list or a link with its text.
 */
public class LabelValue implements Serializable {

    private static final long serialVersionUID = 1L;

    /** the text shown */
    private String label;

    /** the value behind the text */
    private String value;

    /**
     * @return the label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label the label
     */
    public void setLabel(final String label) {
        this.label = label;
    }

    /**
     * @return the value
     */
    public String getValue() {
        return value;
    }

    /**
     * @param value the value
     */
    public void setValue(final String value) {
        this.value = value;
    }
}
