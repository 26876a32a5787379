package gov.va.med.pharmacy.pecs.domain;

import java.sql.Timestamp;

/**
 * Defines Lookup values to simplify display and manage codes and values.
 *
 */
public interface Lookup {

    /**
     * The id and the created and modified timestamps have no setters, so they are read-only
     * through this interface.
     */
    Long getId();

    String getCode();

    void setCode(String code);

    String getName();

    void setName(String name);

    String getDescription();

    void setDescription(String description);

    Integer getSortOrder();

    void setSortOrder(Integer sortOrder);

    /**
     * This returns a boxed Boolean that may be null. Check for null before using it in a
     * condition.
     */
    Boolean isActive();

    Timestamp getEffectiveDate();

    void setEffectiveDate(final Timestamp effectiveDate);
    
    Timestamp getExpirationDate();

    void setExpirationDate(final Timestamp expirationDate);

    String getCreatedBy();

    void setCreatedBy(final String createdBy);
    
    Timestamp getCreated();
    
    String getModifiedBy();
    
    void setModifiedBy(final String modifiedBy);
    
    Timestamp getModified();

    
    /**
     *  
     * Get the UI Label.
     *  
     * @return the UI label
     */
    String getUiLabel ();
    
}
