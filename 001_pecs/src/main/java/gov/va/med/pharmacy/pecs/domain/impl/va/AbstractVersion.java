package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.CustomizationSupport;
import gov.va.med.pharmacy.pecs.state.Status;

import java.io.Serializable;
import java.util.Date;

/**
 * Base of the versions of a customization. A version holds the workflow state of one step of the
 * customization: its status, assigned and acting user, the user, date and comment of the change,
 * and the date it was exported.
 *
 * A version read from or written to the database is no longer modifiable (the Hibernate event
 * listeners see to that); the customization then puts its next change into a new version.
 *
 * @param <T> the concept type the version belongs to
 */
public abstract class AbstractVersion<T> implements Version<T>, Serializable {

    private static final long serialVersionUID = 8813364426359170528L;

    private Long versionId;

    private Status status;

    private String assignedUser;

    private String actionBy;

    private String user;

    private String comment;

    private Date date;

    private Date exportDate;

    /**
     * Not persistent: true until the version has been loaded or saved.
     */
    private boolean modifiable = true;

    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(final Long versionId) {
        this.versionId = versionId;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(final Status status) {
        this.status = status;
    }

    @Override
    public String getAssignedUser() {
        return assignedUser;
    }

    public void setAssignedUser(final String assignedUser) {
        this.assignedUser = assignedUser;
    }

    @Override
    public String getActionBy() {
        return actionBy;
    }

    public void setActionBy(final String actionBy) {
        this.actionBy = actionBy;
    }

    @Override
    public String getUser() {
        return user;
    }

    public void setUser(final String user) {
        this.user = user;
    }

    @Override
    public String getComment() {
        return comment;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public Date getExportDate() {
        return exportDate;
    }

    @Override
    public void setExportDate(final Date exportDate) {
        this.exportDate = exportDate;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void setModifiable(final boolean modifiable) {
        this.modifiable = modifiable;
    }

    /**
     * @return true if this is the current version of its customization
     */
    @SuppressWarnings("unchecked")
    public boolean isCurrent() {
        return ((Customizable<T>) getVersionedObject()).getCurrentVersion() == this;
    }

    /**
     * @return the dated comments of this version and of the versions before it, newest first
     */
    @SuppressWarnings("unchecked")
    public String getCommentHistory() {
        return new CustomizationSupport<T>().formatComments((Customizable<T>) getVersionedObject(), this);
    }

    /**
     * Copies the workflow state of the given version into this one: date, assigned user, acting
     * user, user and status. The comment and the export date are not copied; subclasses copy their
     * own values.
     *
     * @param version the version to copy
     */
    public void copy(final Version<T> version) {
        setDate(version.getDate());
        setAssignedUser(version.getAssignedUser());
        setActionBy(version.getActionBy());
        setUser(version.getUser());
        setStatus(version.getStatus());
    }
}
