package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.util.HashSet;
import java.util.Set;

/**
 * A cross reference between an FDB reference id and a drug drug interaction.
 *
 */
public final class DrugDrugInteractionXref implements ConceptXref {
    /**
     * The FDB reference id.
     */
    private Long fdbReferenceId;
    /**
     * The id of the interaction.
     */
    private Long interactionId;
    /**
     * Set of user comments that are associated with this object.
     */
    private Set<UserComment> userCommentHistory;

    /**
     * Default Constructor.
     */
    public DrugDrugInteractionXref() {
    }

    @Override
    public Long getFdbReferenceId() {
        return fdbReferenceId;
    }

    @Override
    public void setFdbReferenceId(final Long aFdbId) {
        fdbReferenceId = aFdbId;
    }

    /**
     * @return The id of the interaction.
     */
    public Long getInteractionId() {
        return interactionId;
    }

    /**
     * @param anInteractionId The interaction id.
     */
    public void setInteractionId(final Long anInteractionId) {
        this.interactionId = anInteractionId;
    }

    @Override
    public Set<UserComment> getUserCommentHistory() {
        if (userCommentHistory == null) {
            // Created lazily so callers never see null, even after setUserCommentHistory(null);
            // addUserComment relies on this.
            userCommentHistory = new HashSet<UserComment>();
        }
        return userCommentHistory;
    }

    @Override
    public void setUserCommentHistory(final Set<UserComment> aCommentSet) {
        userCommentHistory = aCommentSet;
    }

    @Override
    public void addUserComment(final UserComment aComment) {
        getUserCommentHistory().add(aComment);
        // Keeps both sides of the link consistent: the comment points back to this cross
        // reference. A null comment is added to the set before this call throws
        // NullPointerException.
        aComment.setFdbReference(this);
    }
}
