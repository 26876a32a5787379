package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.io.Serializable;
import java.util.Set;

/**
 * Cross reference between a drug database record and the comments users made on it. Custom
 * records made from that drug database record refer to the same cross reference.
 */
public interface ConceptXref extends Serializable {

    /**
     * @return the surrogate id of the cross reference
     */
    Long getFdbReferenceId();

    void setFdbReferenceId(Long fdbReferenceId);

    Set<UserComment> getUserCommentHistory();

    void setUserCommentHistory(Set<UserComment> userCommentHistory);

    /**
     * Adds the comment to the history and points the comment back at this cross reference.
     *
     * @param comment the comment to add
     */
    void addUserComment(UserComment comment);
}
