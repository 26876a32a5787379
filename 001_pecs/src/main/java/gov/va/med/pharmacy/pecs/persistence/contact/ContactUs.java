package gov.va.med.pharmacy.pecs.persistence.contact;

import java.io.Serializable;
import java.sql.Blob;
import java.util.Date;

/**
 * A stored version of the contact page; the content is kept as a blob.
 */
public class ContactUs implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** Primary Key */
    private Long contactId;

    /** created by */
    private String createdBy;

    /** created date */
    private Date createdDate;

    /** the page content */
    private Blob content;

    /**
     * @return the contact id
     */
    public Long getContactId() {
        return contactId;
    }

    /**
     * @param contactId the contact id
     */
    public void setContactId(final Long contactId) {
        this.contactId = contactId;
    }

    /**
     * @return the creator
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy the creator
     */
    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return the created date
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * @param createdDate the created date
     */
    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * @return the content
     */
    public Blob getContent() {
        return content;
    }

    /**
     * @param content the content
     */
    public void setContent(final Blob content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "ContactUs [contactId=" + contactId + ", createdBy=" + createdBy + ", createdDate=" + createdDate + "]";
    }
}
