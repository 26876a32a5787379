package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.state.Status;

import java.util.Date;
import java.util.List;

/**
 * The Customizable interface is for assigning generic methods to be used to manage the customization process.
 *
 * @param <T>  type of version object history.
 */
public  interface Customizable<T> {


    /**
     * Retrieve the customization effective Date.
     *
     * @return Date customization effective Date
     */
    Date getEffectiveDate();

    /**
     * Retrieve the customization modified Date.
     *
     * @return Date customization modified Date
     */
    Date getModifiedDate();

    void setModifiedDate(final Date modifiedDate);


    String getComment();

    void setComment(String comment);

    String getAssignedUser();

    void setAssignedUser(String assignedUser);

    String getActionBy();

    void setActionBy(String actionBy);

    /**
     * Only a getter is declared, so callers cannot set the requestor through this interface.
     */
    String getRequestor();

    /**
     * Retrieve the customization status.
     *
     * @return Status customization status
     */
    Status getStatus();

    void setStatus(Status status);

    /**
     * rollBack returns the customization to this version, as its contract below states.
     */
    Version<T> getCurrentVersion();

    /**
     * Retrieve the customized Version that is exportable.
     *
     * @return customized Version that is exportable.
     */
    Version<T> getExportableVersion();

    /**
     * Called to set the exportable version on the customization.
     */
    void setExportableVersion();

    /**
     * Called to roll back all customization to the current version.
     */
    void rollBack();

    /**
     * Each entry is a Version of the same type T as the current and exportable versions.
     */
    List<Version<T>> getVersionHistory();

    String getAuditUser();

    void setAuditUser(String auditUser);

    ConceptXref getConceptXref();

    void setConceptXref(final ConceptXref conceptXref);


}
