package gov.va.med.pharmacy.pecs.metadata;

import java.io.Serializable;

/**
 * The user-modifiable part of a concept field's metadata: display name, order and where the field
 * is shown. One row per concept (simple name of the DTO class) and field (FieldInfo name).
 */
public class UserModifiableFieldMetadata implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** Primary Key */
    private long fieldId;

    /** simple name of the concept's DTO class */
    private String conceptName;

    /** name of the field, as in its FieldInfo */
    private String fieldName;

    /** name shown for the field */
    private String displayName;

    /** position of the field */
    private int displayOrder;

    /** include in query results */
    private boolean includeInQueryResults;

    /** include in reports */
    private boolean includeInReports;

    /** include in the detail display */
    private boolean includeInDetailDisplay;

    /**
     * Tells whether the values a user can change are the same as in the given DTO: display name,
     * display order and the three include flags. This overloads, and does not replace,
     * equals(Object).
     *
     * @param dto the submitted values
     * @return true if none of them differs
     */
    public boolean equals(final UserModifiableFieldMetadataDTO dto) {
        if (dto == null) {
            return false;
        }
        return includeInDetailDisplay == dto.isIncludeInDetailDisplay()
                && includeInQueryResults == dto.isIncludeInQueryResults()
                && includeInReports == dto.isIncludeInReports()
                && String.valueOf(displayOrder).equals(dto.getDisplayOrder())
                && (displayName == null ? dto.getDisplayName() == null : displayName.equals(dto.getDisplayName()));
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
    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * @param displayOrder the display order
     */
    public void setDisplayOrder(final int displayOrder) {
        this.displayOrder = displayOrder;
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
}
