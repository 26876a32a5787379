package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.util.HashSet;
import java.util.Set;

/**
 * Links a duplicate therapy concept to its fdb reference.
 *
 */
public final class DuplicateTherapyXref implements ConceptXref {
	
	private Long fdbReferenceId;

	private Long dtcId;

	/**
	 * Created eagerly. If the setter later stores null, the getter creates a new empty set.
	 */
	private Set<UserComment> userCommentHistory = new HashSet<>(0);

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref#getFdbReferenceId()
	 */
	@Override
	public Long getFdbReferenceId() {
		return fdbReferenceId;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref#setFdbReferenceId(java.lang.Long)
	 */
	@Override
	public void setFdbReferenceId(final Long fdbReferenceId) {
		this.fdbReferenceId = fdbReferenceId;
	}

	/**
	 * @return the dtcId
	 */
	public Long getDtcId() {
		return dtcId;
	}

	/**
	 * @param dtcId the dtcId to set
	 */
	public void setDtcId(final Long dtcId) {
		this.dtcId = dtcId;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref#getUserCommentHistory()
	 */
	@Override
	public Set<UserComment> getUserCommentHistory() {
		// Lazy load.
		if (userCommentHistory == null) {
			// Puts back an empty set after setUserCommentHistory(null), so callers never get null
			// here.
			userCommentHistory = new HashSet<UserComment>();
		}
		return userCommentHistory;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref#setUserCommentHistory(java.util.Set)
	 */
	@Override
	public void setUserCommentHistory(final Set<UserComment> userCommentHistory) {
		this.userCommentHistory = userCommentHistory;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref#addUserComment(gov.va.med.pharmacy.pecs.domain.UserComment)
	 */
	@Override
	public void addUserComment(final UserComment comment) {
		// Links both sides. A comment already in the set (by equals) is not added again, but its
		// back-reference is still set. A null comment throws NullPointerException.
		getUserCommentHistory().add(comment);
		comment.setFdbReference(this);
	}

}
