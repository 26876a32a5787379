package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;

import java.util.Set;

public abstract class AbstractCommentable {

	/**
	 * Transient, so a deserialized object starts without an xref and creates a new one on first
	 * access.
	 */
	private transient ConceptXref conceptXref;

	/**
	 * Create a concept xref
	 * 
	 * @return newly created concept
	 */
	protected abstract ConceptXref createConceptXref();

	/**
	 * Get the concept XREF associated with this domain object
	 * 
	 * If there isn't one set, a new one is created.
	 * 
	 * @return concept xref
	 */
	public final ConceptXref getConceptXref() {
		if (conceptXref == null) {
			// Created lazily by the subclass factory. Every accessor goes through this method, so
			// the comment history always lives on the xref.
			setConceptXref(createConceptXref());
		}
		return conceptXref;
	}

	public final void setConceptXref(final ConceptXref conceptXref) {
		this.conceptXref = conceptXref;
	}

	/**
	 * Get the set of comments associated with this commentable object
	 * 
	 * @return a set containing all of the comments associated with this object
	 */
	public final Set<UserComment> getUserCommentHistory() {
		// Reading the history can itself create an empty xref.
		return getConceptXref().getUserCommentHistory();
	}

	public final void setUserCommentHistory(final Set<UserComment> userComments) {
		getConceptXref().setUserCommentHistory(userComments);
	}

}
