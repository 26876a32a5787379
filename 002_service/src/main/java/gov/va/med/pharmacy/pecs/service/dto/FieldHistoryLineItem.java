package gov.va.med.pharmacy.pecs.service.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * One entry of a field's history: the value a version (or the drug database, user and status
 * "FDB") held, with who set it and when.
 */
public class FieldHistoryLineItem implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** id of the version or record */
    private String id;

    /** date of the version */
    private Date date;

    /** user who made the version */
    private String user;

    /** status name */
    private String status;

    /** the field's value, as shown */
    private String value;

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id
     */
    public void setId(final String id) {
        this.id = id;
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date
     */
    public void setDate(final Date date) {
        this.date = date;
    }

    /**
     * @return the user
     */
    public String getUser() {
        return user;
    }

    /**
     * @param user the user
     */
    public void setUser(final String user) {
        this.user = user;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status
     */
    public void setStatus(final String status) {
        this.status = status;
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
