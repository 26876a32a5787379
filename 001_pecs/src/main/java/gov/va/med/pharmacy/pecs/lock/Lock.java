package gov.va.med.pharmacy.pecs.lock;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Lock for the record represented by the conceptRecordId.
 *
 */
public class Lock implements Serializable {
    private static final long serialVersionUID = 1L;
    private Date dateLocked;
    private String user;
    /**
     * The key of the locked record. Lock defines no equals or hashCode of its own, so two Lock
     * objects compare by reference.
     */
    private ConceptRecordId conceptRecordId;
    
    /**
     * Get the date locked.
     * @return Date
     */
    public Date getDateLocked() {
        return dateLocked;
    }
    /**
     * Set the date locked.
     * @param dateLocked the date to set
     */
    public void setDateLocked(Date dateLocked) {
        this.dateLocked = dateLocked;
    }
    
    /**
     * Sets the date locked.
     */
    public void setDateLocked() {
        // Stamps the current instant. Calendar.getInstance().getTime() gives the same moment as
        // new Date(), whatever the default time zone.
        this.dateLocked = Calendar.getInstance().getTime();
    }
    
    /**
     * Get the user ID who locked the record.
     * @return String
     */
    public String getUser() {
        return user;
    }
    
    /**
     * Set the user ID who locked the record.
     * @param user the user to set
     */
    public void setUser(String user) {
        this.user = user;
    }
    
    /**
     * Get the conceptRecordId.
     * @return ConceptRecordId
     */
    public ConceptRecordId getConceptRecordId() {
        return conceptRecordId;
    }
    /**
     * Set the conceptRecordId.
     * @param conceptRecordId the conceptRecordId to set
     */
    public void setConceptRecordId(ConceptRecordId conceptRecordId) {
        this.conceptRecordId = conceptRecordId;
    }

}
