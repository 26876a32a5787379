package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;
import java.util.Date;

/**
 * Ct Users Va POJO.
 *
 * This class is Serializable.
 *
 */
public final class CtUsersVa implements Serializable {
    /**
     * Serializable.
     */
    private static final long serialVersionUID = 8675471021497248341L;

    /** ctUsersVaId. */
    private long ctUsersVaId;

    /** username. */
    private String username;

    /** createdDate. */
    private Date createdDate;

    /** modifiedDate. */
    private Date modifiedDate;

    /** userEnabled. */
    private Boolean userEnabled;

    /**
     * Gets the ctUsersVaId.
     *
     * @return ctUsersVaId
     */
    public long getCtUsersVaId() {
        // A primitive long, so an instance never given an id reads 0 rather than null.
        return ctUsersVaId;
    }

    /**
     * Sets the ctUsersVaId.
     *
     * @param ctUsersVaId
     */
    public void setCtUsersVaId(final long ctUsersVaId) {
        this.ctUsersVaId = ctUsersVaId;
    }

    /**
     * Gets the username.
     *
     * @return username
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the username.
     *
     * @param username
     */
    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * Gets the createdDate.
     *
     * @return createdDate
     */
    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * Sets the createdDate.
     *
     * @param createdDate
     */
    public void setCreatedDate(final Date createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Gets the modifiedDate.
     *
     * @return modifiedDate
     */
    public Date getModifiedDate() {
        return modifiedDate;
    }

    /**
     * Sets the modifiedDate.
     *
     * @param modifiedDate
     */
    public void setModifiedDate(final Date modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    /**
     * Gets the userEnabled.
     *
     * @return userEnabled
     */
    public Boolean getUserEnabled() {
        // Boxed Boolean, so null is possible and is distinct from false; unboxing a null here
        // throws.
        return userEnabled;
    }

    /**
     * Sets the userEnabled.
     *
     * @param userEnabled
     */
    public void setUserEnabled(final Boolean userEnabled) {
        this.userEnabled = userEnabled;
    }

    /**
     * Default no-arg constructor.
     */
    public CtUsersVa() {

    }

    /**
     * Instantiates a new ct users va.
     *
     * @param username the username
     * @param userEnabled the user enabled
     */
    public CtUsersVa(final String username, final Boolean userEnabled) {
        // Neither constructor sets the id or, in this form, the dates; they stay 0 and null until
        // a setter is called.
        super();
        this.username = username;
        this.userEnabled = userEnabled;
    }

    /**
     * Instantiates a new ct users va.
     *
     * @param username the username
     * @param createdDate the created date
     * @param modifiedDate the modified date
     * @param userEnabled the user enabled
     */
    public CtUsersVa(final String username, final Date createdDate, final Date modifiedDate,
            final Boolean userEnabled) {
        super();
        this.username = username;
        this.createdDate = createdDate;
        this.modifiedDate = modifiedDate;
        this.userEnabled = userEnabled;
    }
}
