/*
 * Links a reference id and a dose-range key to a set of user comments. The comment set is created
 * lazily on the first added comment, and each added comment is pointed back at this cross
 * reference.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.util.HashSet;
import java.util.Set;

/**
 * Implements the Xref entity.
 */
public final class DoseRangeXref implements ConceptXref {

	private Long fdbReferenceId;
	private DoseRangeKey doseRangeKey;


	private Set<UserComment> userCommentHistory;

	@Override
	public Long getFdbReferenceId() {
		return fdbReferenceId;
	}

	@Override
	public void setFdbReferenceId(Long fdbReferenceId) {
		this.fdbReferenceId = fdbReferenceId;
	}

	@Override
	public Set<UserComment> getUserCommentHistory() {
		return userCommentHistory;
	}

	@Override
	public void setUserCommentHistory(Set<UserComment> userCommentHistory) {
		this.userCommentHistory = userCommentHistory;
	}

	@Override
	public void addUserComment(UserComment comment) {
		// The history may still be null before the first comment, whether the entity was just
		// built or given null through the setter, so the set is created here rather than at
		// construction.
		if (userCommentHistory == null) {
			userCommentHistory = new HashSet<>();
		}
		getUserCommentHistory().add(comment);
		// Setting the back-reference keeps both sides of the link consistent, so callers need not
		// call setFdbReference themselves.
		comment.setFdbReference(this);
	}

	public DoseRangeKey getDoseRangeKey() {
		return doseRangeKey;
	}

	public void setDoseRangeKey(DoseRangeKey doseRangeKey) {
		this.doseRangeKey = doseRangeKey;
	}



}
