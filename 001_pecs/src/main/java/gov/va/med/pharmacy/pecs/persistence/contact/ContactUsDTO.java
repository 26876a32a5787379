package gov.va.med.pharmacy.pecs.persistence.contact;

import java.io.Serializable;
import java.util.Date;

/**
 * The contact page content as the service hands it in and out, with the content as bytes.
 */
public class ContactUsDTO implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** id of the stored entry */
    private Long contactId;

    /** created by */
    private String createdBy;

    /** created date */
    private Date createdDate;

    /** the page content */
    private byte[] postData;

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
    public byte[] getPostData() {
        return postData;
    }

    /**
     * @param postData the content
     */
    public void setPostData(final byte[] postData) {
        this.postData = postData;
    }
}
