package gov.va.med.pharmacy.pecs.domain.impl.lookup;

import gov.va.med.pharmacy.pecs.domain.Lookup;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Common bean for the lookup tables. Each subclass is a lookup type of its own, read by class
 * through the terminology DAO (by code, or sorted by sort order).
 */
public abstract class LookupImpl implements Lookup, Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** Primary Key */
    private Long id;

    /** lookup code */
    private String code;

    /** short name */
    private String name;

    /** description */
    private String description;

    /** position in sorted lists */
    private Integer sortOrder;

    /** active flag */
    private Boolean active;

    /** date the value takes effect */
    private Timestamp effectiveDate;

    /** date the value expires */
    private Timestamp expirationDate;

    /** created by */
    private String createdBy;

    /** created timestamp */
    private Timestamp created;

    /** modified by */
    private String modifiedBy;

    /** modified timestamp */
    private Timestamp modified;

    @Override
    public Long getId() {
        return id;
    }

    /**
     * Not part of Lookup, which keeps the id read-only; set when the row is loaded.
     *
     * @param id the id
     */
    protected void setId(final Long id) {
        this.id = id;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public void setCode(final String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public Integer getSortOrder() {
        return sortOrder;
    }

    @Override
    public void setSortOrder(final Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public Boolean isActive() {
        return active;
    }

    /**
     * @param active the active flag
     */
    public void setActive(final Boolean active) {
        this.active = active;
    }

    @Override
    public Timestamp getEffectiveDate() {
        return effectiveDate;
    }

    @Override
    public void setEffectiveDate(final Timestamp effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    @Override
    public Timestamp getExpirationDate() {
        return expirationDate;
    }

    @Override
    public void setExpirationDate(final Timestamp expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public String getCreatedBy() {
        return createdBy;
    }

    @Override
    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public Timestamp getCreated() {
        return created;
    }

    /**
     * Not part of Lookup, which keeps the timestamp read-only; set when the row is loaded.
     *
     * @param created the created timestamp
     */
    protected void setCreated(final Timestamp created) {
        this.created = created;
    }

    @Override
    public String getModifiedBy() {
        return modifiedBy;
    }

    @Override
    public void setModifiedBy(final String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    @Override
    public Timestamp getModified() {
        return modified;
    }

    /**
     * Not part of Lookup, which keeps the timestamp read-only; set when the row is loaded.
     *
     * @param modified the modified timestamp
     */
    protected void setModified(final Timestamp modified) {
        this.modified = modified;
    }

    /**
     * The text shown for this value: its name, or its description when it has no name.
     *
     * @return the UI label
     */
    @Override
    public String getUiLabel() {
        return name != null ? name : description;
    }
}
