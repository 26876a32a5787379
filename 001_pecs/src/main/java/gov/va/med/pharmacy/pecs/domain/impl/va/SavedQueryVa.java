package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;
import java.util.Date;

/**
 *
 * Representation of the VA Saved Query table and/or view.
 *
 */
public class SavedQueryVa implements Serializable {

    /** serial version */
    private static final long serialVersionUID = -4832801156355999320L;

    /** Primary Key */
    private long savedQueryVaId;

    /** saved query name */
    private String savedQueryName;

    /** created date */
    private Date createdDate;

    /** created by */
    private String createdBy;

    /** query table name */
    private String queryTableName;

    /** query sql */
    private String querySql;

    /** query is enabled */
    private Boolean queryIsEnabled;

    /** Default constructor */
    public SavedQueryVa() {
        // NOP
    }

    /**
     * Constructor
     *
     * @param createdDate created date
     * @param createdBy create by
     * @param queryTableName query table name
     * @param queryIsEnabled query is enabled
     */
    public SavedQueryVa(final Date createdDate, final String createdBy, final String queryTableName, final Boolean queryIsEnabled) {

        // This constructor leaves savedQueryName and querySql null and savedQueryVaId 0. They must
        // be set through their setters before they can be read back as non-null.
        this.createdDate = createdDate;
        this.createdBy = createdBy;
        this.queryTableName = queryTableName;
        this.queryIsEnabled = queryIsEnabled;
    }

    /**
     * Constructor
     *
     * @param savedQueryName saved query name
     * @param createdDate created date
     * @param createdBy create by
     * @param queryTableName query table name
     * @param querySql query query sql
     * @param queryIsEnabled query is enabled
     */

    public SavedQueryVa(final String savedQueryName, final Date createdDate, final String createdBy, final String queryTableName, final String querySql,
            final Boolean queryIsEnabled) {

        // savedQueryVaId is not among the arguments, so it stays 0 until setSavedQueryVaId is
        // called.
        this.savedQueryName = savedQueryName;
        this.createdDate = createdDate;
        this.createdBy = createdBy;
        this.queryTableName = queryTableName;
        this.querySql = querySql;
        this.queryIsEnabled = queryIsEnabled;
    }

    /**
     * @return Returns the savedQueryVaId.
     */
    public long getSavedQueryVaId() {
        return savedQueryVaId;
    }

    /**
     * @param savedQueryVaId The savedQueryVaId to set.
     */
    public void setSavedQueryVaId(final long savedQueryVaId) {
        this.savedQueryVaId = savedQueryVaId;
    }

    /**
     * @return Returns the savedQueryName.
     */
    public String getSavedQueryName() {
        return savedQueryName;
    }

    /**
     * @param savedQueryName The savedQueryName to set.
     */
    public void setSavedQueryName(final String savedQueryName) {
        this.savedQueryName = savedQueryName;
    }

    /**
     * @return Returns the createdDate.
     */
    public Date getCreatedDate() {
        // The stored Date instance itself is returned, so changing it through the result also
        // changes this object's createdDate.
        return createdDate;
    }

    /**
     * @param createdDate The createdDate to set.
     */
    public void setCreatedDate(final Date createdDate) {
        // The caller's Date is kept by reference; later changes the caller makes to it show
        // through here.
        this.createdDate = createdDate;
    }

    /**
     * @return Returns the createdBy.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * @param createdBy The createdBy to set.
     */
    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * @return Returns the queryTableName.
     */
    public String getQueryTableName() {
        return queryTableName;
    }

    /**
     * @param queryTableName The queryTableName to set.
     */
    public void setQueryTableName(final String queryTableName) {
        this.queryTableName = queryTableName;
    }

    /**
     * @return Returns the querySql.
     */
    public String getQuerySql() {
        // querySql is held as a plain string; nothing here parses or checks it.
        return querySql;
    }

    /**
     * @param querySql The querySql to set.
     */
    public void setQuerySql(final String querySql) {
        this.querySql = querySql;
    }

    /**
     * @return Returns the queryIsEnabled.
     */
    public Boolean getQueryIsEnabled() {
        // A Boolean wrapper, so this is null after the default constructor or when null was passed
        // in. Unboxing null to boolean throws NullPointerException.
        return queryIsEnabled;
    }

    /**
     * @param queryIsEnabled The queryIsEnabled to set.
     */
    public void setQueryIsEnabled(final Boolean queryIsEnabled) {
        this.queryIsEnabled = queryIsEnabled;
    }
}
