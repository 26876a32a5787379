package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.util.HashSet;
import java.util.Set;

/**
 * A non-persisted concept cross reference for a drug pair.
 * It holds no data and ignores all changes.
 *
 */
public class DrugPairXref implements ConceptXref {

    /**
     * Default Constructor.
     */
    public DrugPairXref() {
        super();
    }

    @Override
    public final Long getFdbReferenceId() {
        // Always zero, because this cross reference is not linked to any FDB reference.
        return new Long(0L);
    }

    @Override
    public final void setFdbReferenceId(final Long aFdbId) {
        // no-op
    }


    @Override
    public final Set<UserComment> getUserCommentHistory() {
        // Each call returns a new empty set, so anything added to it is lost.
        return (new HashSet<UserComment>(0));
    }

    @Override
    public final void setUserCommentHistory(final Set<UserComment> aCommentSet) {
        //no-op
    }

    /**
     * Comments added to a drug pair through this cross reference are dropped.
     */
    @Override
    public  final void addUserComment(final UserComment aComment) {
        //no-op
    }

}
