package gov.va.med.pharmacy.pecs.metadata;

import java.io.Serializable;

/**
 * A concept field's metadata as shown to and submitted by the configuration screen. The display
 * order travels as text. Sorted by display order, then by field name.
 */
public class UserModifiableFieldMetadataDTO implements Serializable, Comparable<UserModifiableFieldMetadataDTO> {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** id of the stored metadata row */
    private long fieldId;

    /** simple name of the concept's DTO class */
    private String conceptName;

    /** name of the field, as in its FieldInfo */
    private String fieldName;

    /** name shown for the field */
    private String displayName;

    /** position of the field, as text */
    private String displayOrder;

    /** the field is required */
    private boolean required;

    /** include in query results */
    private boolean includeInQueryResults;

    /** include in reports */
    private boolean includeInReports;

    /** include in the detail display */
    private boolean includeInDetailDisplay;

    /** the field can be included in query results */
    private boolean canIncludeInQueryResults;

    /** the field can be included in reports */
    private boolean canIncludeInReports;

    @Override
    public int compareTo(final UserModifiableFieldMetadataDTO other) {
        final int result = Integer.compare(Integer.parseInt(displayOrder), Integer.parseInt(other.getDisplayOrder()));
        if (result != 0) {
            return result;
        }
        return fieldName.compareTo(other.getFieldName());
    }

    /**
     * @return the field id
     */
    public long getFieldId() {
        return fieldId;
    }

    /**
     * @param fieldId the field id
     */
    public void setFieldId(final long fieldId) {
        this.fieldId = fieldId;
    }

    /**
     * @return the concept name
     */
    public String getConceptName() {
        return conceptName;
    }

    /**
     * @param conceptName the concept name
     */
    public void setConceptName(final String conceptName) {
        this.conceptName = conceptName;
    }

    /**
     * @return the field name
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * @param fieldName the field name
     */
    public void setFieldName(final String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * @return the display name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * @param displayName the display name
     */
    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    /**
     * @return the display order
     */
    public String getDisplayOrder() {
        return displayOrder;
    }

    /**
     * @param displayOrder the display order
     */
    public void setDisplayOrder(final String displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * @return the required flag
     */
    public boolean isRequired() {
        return required;
    }

    /**
     * @param required the required flag
     */
    public void setRequired(final boolean required) {
        this.required = required;
    }

    /**
     * @return the include in query results flag
     */
    public boolean isIncludeInQueryResults() {
        return includeInQueryResults;
    }

    /**
     * @param includeInQueryResults the include in query results flag
     */
    public void setIncludeInQueryResults(final boolean includeInQueryResults) {
        this.includeInQueryResults = includeInQueryResults;
    }

    /**
     * @return the include in reports flag
     */
    public boolean isIncludeInReports() {
        return includeInReports;
    }

    /**
     * @param includeInReports the include in reports flag
     */
    public void setIncludeInReports(final boolean includeInReports) {
        this.includeInReports = includeInReports;
    }

    /**
     * @return the include in detail display flag
     */
    public boolean isIncludeInDetailDisplay() {
        return includeInDetailDisplay;
    }

    /**
     * @param includeInDetailDisplay the include in detail display flag
     */
    public void setIncludeInDetailDisplay(final boolean includeInDetailDisplay) {
        this.includeInDetailDisplay = includeInDetailDisplay;
    }

    /**
     * @return whether the field can be included in query results
     */
    public boolean isCanIncludeInQueryResults() {
        return canIncludeInQueryResults;
    }

    /**
     * @param canIncludeInQueryResults whether the field can be included in query results
     */
    public void setCanIncludeInQueryResults(final boolean canIncludeInQueryResults) {
        this.canIncludeInQueryResults = canIncludeInQueryResults;
    }

    /**
     * @return whether the field can be included in reports
     */
    public boolean isCanIncludeInReports() {
        return canIncludeInReports;
    }

    /**
     * @param canIncludeInReports whether the field can be included in reports
     */
    public void setCanIncludeInReports(final boolean canIncludeInReports) {
        this.canIncludeInReports = canIncludeInReports;
    }
}
