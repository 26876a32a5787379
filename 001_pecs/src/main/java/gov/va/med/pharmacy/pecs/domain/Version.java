package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.va.ModifiableEntity;
import gov.va.med.pharmacy.pecs.state.Status;

import java.util.Date;

/**
 * One version of a customizable concept. Each version keeps its own workflow state (status,
 * assigned user, acting user), the user and date of its last change and its comment.
 *
 * @param <T> the concept type the version belongs to
 */
public interface Version<T> extends ModifiableEntity {

    /**
     * @return the customization this version belongs to
     */
    T getVersionedObject();

    Status getStatus();

    String getAssignedUser();

    String getActionBy();

    /**
     * @return the user who last changed this version
     */
    String getUser();

    /**
     * @return the comment given with the change that made this version
     */
    String getComment();

    /**
     * @return the date of the last change of this version
     */
    Date getDate();

    void setExportDate(Date exportDate);
}
