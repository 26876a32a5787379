package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.state.Status;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * Base of the customizations. The workflow state (status, assigned user, acting user, audit user,
 * comment and modified date) lives on the current version: reads come from it, and writes go
 * through getModifiableCurrentVersion, so a change to a version that is no longer modifiable starts
 * a new version. Each subclass keeps its versions in its export manager (current, exportable and
 * exported version) and its version history.
 *
 * @param <T> the concept type
 */
public abstract class AbstractCustomizable<T> implements Customizable<T>, Serializable {

    private static final long serialVersionUID = -2209283613716564581L;

    private String requestor;

    private ConceptXref conceptXref;

    /**
     * Not persistent: set by rollBack, cleared by the next change that starts a new version.
     */
    private boolean rolledBack;

    /**
     * @return the current version, or a new version copied from it and made current if the current
     *         version can no longer be modified
     */
    protected abstract AbstractVersion<T> getModifiableCurrentVersion();

    /**
     * @return a new cross reference of the type this concept uses
     */
    protected abstract ConceptXref createConceptXref();

    /**
     * @param version the version to make exportable
     */
    public abstract void setExportableVersion(Version<T> version);

    /**
     * @param version the version to record as exported
     */
    public abstract void setExportedVersion(Version<T> version);

    /**
     * Makes the current version the exportable one.
     */
    @Override
    public void setExportableVersion() {
        setExportableVersion(getCurrentVersion());
    }

    /**
     * @return the date of the exportable version, or null while there is none
     */
    @Override
    public Date getEffectiveDate() {
        final Version<T> exportable = getExportableVersion();
        return (exportable == null) ? null : exportable.getDate();
    }

    @Override
    public Date getModifiedDate() {
        return getCurrentVersion().getDate();
    }

    @Override
    public void setModifiedDate(final Date modifiedDate) {
        getModifiableCurrentVersion().setDate(modifiedDate);
    }

    @Override
    public String getComment() {
        return getCurrentVersion().getComment();
    }

    @Override
    public void setComment(final String comment) {
        getModifiableCurrentVersion().setComment(comment);
    }

    @Override
    public String getAssignedUser() {
        return getCurrentVersion().getAssignedUser();
    }

    @Override
    public void setAssignedUser(final String assignedUser) {
        getModifiableCurrentVersion().setAssignedUser(assignedUser);
    }

    @Override
    public String getActionBy() {
        return getCurrentVersion().getActionBy();
    }

    @Override
    public void setActionBy(final String actionBy) {
        getModifiableCurrentVersion().setActionBy(actionBy);
    }

    @Override
    public Status getStatus() {
        return getCurrentVersion().getStatus();
    }

    @Override
    public void setStatus(final Status status) {
        getModifiableCurrentVersion().setStatus(status);
    }

    /**
     * The audit user is the user of the current version.
     */
    @Override
    public String getAuditUser() {
        return getCurrentVersion().getUser();
    }

    @Override
    public void setAuditUser(final String auditUser) {
        getModifiableCurrentVersion().setUser(auditUser);
    }

    @Override
    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(final String requestor) {
        this.requestor = requestor;
    }

    /**
     * @return the cross reference, or null if the customization has none
     */
    @Override
    public ConceptXref getConceptXref() {
        return conceptXref;
    }

    @Override
    public void setConceptXref(final ConceptXref conceptXref) {
        this.conceptXref = conceptXref;
    }

    /**
     * @return the comments of the cross reference, or null if the customization has none
     */
    public Set<UserComment> getUserCommentHistory() {
        return (conceptXref == null) ? null : conceptXref.getUserCommentHistory();
    }

    /**
     * Stores the comments on the cross reference, creating one if the customization has none.
     */
    public void setUserCommentHistory(final Set<UserComment> userCommentHistory) {
        if (conceptXref == null) {
            conceptXref = createConceptXref();
        }
        conceptXref.setUserCommentHistory(userCommentHistory);
    }

    /**
     * @return true if the last workflow action rolled the customization back to its exportable
     *         version and no change has been made since
     */
    public boolean wasRolledBack() {
        return rolledBack;
    }

    protected void setRolledBack(final boolean rolledBack) {
        this.rolledBack = rolledBack;
    }
}
