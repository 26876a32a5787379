/*
 * Links a reference id with a MonographKey and keeps the set of user comments on that reference.
 * addUserComment wires both sides: the comment joins this set, and it gets this xref as its
 * reference.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.UserComment;

import java.util.HashSet;
import java.util.Set;

public final class MonographXref implements ConceptXref {
	
	private Long fdbReferenceId;
	private Set<UserComment> userCommentHistory = new HashSet<UserComment>(0);
	
	private MonographKey monographKey;
	
	@Override
	public Long getFdbReferenceId() {
		return fdbReferenceId;
	}

	@Override
	public void setFdbReferenceId(final Long fdbReferenceId) {
		this.fdbReferenceId = fdbReferenceId;
	}

	@Override
	public Set<UserComment> getUserCommentHistory() {
		// The setter accepts null, so the getter rebuilds an empty set when needed; the result is
		// never null, and addUserComment can always add to it.
		if (userCommentHistory == null) {
			userCommentHistory = new HashSet<UserComment>();
		}
		
		return this.userCommentHistory;
	}

	@Override
	public void setUserCommentHistory(final Set<UserComment> commentHistory) {
	  this.userCommentHistory = commentHistory;
	}

	@Override
	public void addUserComment(final UserComment comment) {
		this.getUserCommentHistory().add(comment);
		comment.setFdbReference(this);
	}

	public MonographKey getMonographKey() {
		return monographKey;
	}

	public void setMonographKey(final MonographKey monographKey) {
		this.monographKey = monographKey;
	}

	@Override
	public String toString() {
		return "MonographXref [fdbReferenceId=" + fdbReferenceId
				+ ", userCommentHistory=" + userCommentHistory
				+ ", monographKey=" + monographKey + "]";
	}
	
}
