/*
 * Holds one snapshot of a duplicate therapy's editable values: the custom duplicate allowance and
 * its indicator, the custom string and the reference text, plus a link back to the owning
 * DuplicateTherapyVa. The owner keeps these snapshots in its version history and, when it needs a
 * writable one, fills a new version from an earlier one through copy. Category is not stored here
 * but read from and written to the owner, so the owner must be set before those calls.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DuplicateTherapy;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;

import java.io.Serializable;
import java.util.Set;

/**
 * Implementation of the customizable version interface.
 *
 */
public final class DuplicateTherapyVersionVa extends AbstractVersion<DuplicateTherapy>
		implements DuplicateTherapy, Version<DuplicateTherapy>, Serializable, Cloneable {

	private static final long serialVersionUID = 5372839643960083662L;

	/**
	 * the duplicate allowance
	 */
	private DuplicateAllowance customDupAllowance;

	/**
	 * The custom duplicate allowance indication.
	 */
	private Long customDupAllowanceInd;

	/**
	 * The custom string.
	 */
	private String customString;

	/**
	 * The reference text.
	 */
	private String referenceText;

	/**
	 * The duplicate therapy for this version.
	 */
	private DuplicateTherapyVa duplicateTherapy;

	/**
	 * @return the duplicate allowance
	 */
	@Override
	public DuplicateAllowance getCustomDupAllowance() {
		return this.customDupAllowance;
	}

	/**
	 * @param customDupAllowance the duplicate allowance
	 */
	@Override
	public void setCustomDupAllowance(final DuplicateAllowance customDupAllowance) {
		this.customDupAllowance = customDupAllowance;
	}

	/**
	 * @return the customDupAllowanceInd
	 */
	@Override
	public Long getCustomDupAllowanceInd() {
		return this.customDupAllowanceInd;
	}

	/**
	 * @param customDupAllowanceInd the customDupAllowanceInd to set
	 */
	@Override
	public void setCustomDupAllowanceInd(final Long customDupAllowanceInd) {
		this.customDupAllowanceInd = customDupAllowanceInd;
	}

	/**
	 * @return the customString
	 */
	@Override
	public String getCustomString() {
		return this.customString;
	}

	/**
	 * @param customString the customString to set
	 */
	@Override
	public void setCustomString(final String customString) {
		this.customString = customString;
	}

	/**
	 * @return the duplicateTherapy
	 */
	@Override
	public DuplicateTherapyVa getVersionedObject() {
		// Reads the same owner field as getDuplicateTherapy, and both setVersionedObject and
		// setDuplicateTherapy assign it.
		return this.duplicateTherapy;
	}

	/**
	 * @param versionedObject
	 *            the versionedObject to set
	 */
	public void setVersionedObject(final DuplicateTherapyVa versionedObject) {
		this.duplicateTherapy = versionedObject;
	}

	/**
	 * @return the referenceText
	 */
	public String getReferenceText() {
		return this.referenceText;
	}

	/**
	 * @param referenceText the referenceText to set
	 */
	public void setReferenceText(final String referenceText) {
		this.referenceText = referenceText;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractVersion#copy(
	 * gov.va.med.pharmacy.pecs.domain.Version)
	 */
	@Override
	public void copy(final Version<DuplicateTherapy> performedCopy) {
		// A null source leaves every field of this version unchanged.
		if (performedCopy == null) {
			return;
		}
		// The five base-class values are copied first, through the superclass setters, so date,
		// users and status match the source.
		super.setDate(performedCopy.getDate());
		super.setAssignedUser(performedCopy.getAssignedUser());
		super.setActionBy(performedCopy.getActionBy());
		super.setUser(performedCopy.getUser());
		super.setStatus(performedCopy.getStatus());
		// The cast throws ClassCastException for any other Version implementation, and by then the
		// base-class values above have already been overwritten.
		final DuplicateTherapyVersionVa dupTherapyVer = (DuplicateTherapyVersionVa) performedCopy;
		// The owner reference is shared, not duplicated, so both versions read and write category
		// on the same object.
		setDuplicateTherapy(dupTherapyVer.getVersionedObject());
		setCustomDupAllowance(dupTherapyVer.getCustomDupAllowance());
		setCustomDupAllowanceInd(dupTherapyVer.getCustomDupAllowanceInd());
		setCustomString(dupTherapyVer.getCustomString());
		
		setReferenceText(dupTherapyVer.getReferenceText());
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractVersion#clone()
	 */
	@Override
	public DuplicateTherapyVersionVa clone() throws CloneNotSupportedException {
		// The result is a fresh instance filled by copy, so it holds the same owner and allowance
		// references as this version.
		final DuplicateTherapyVersionVa copy = new DuplicateTherapyVersionVa();
		super.clone();
		copy.copy(this);
		return copy;
	}
	
	/**
	 * @return the category
	 */
	@Override
	public String getCategory() {
		// Delegates to the owner, which returns "VA" while its own category is null; a null owner
		// makes this throw NullPointerException.
		return duplicateTherapy.getCategory();
	}

	/**
	 * @param category the category to set
	 */
	@Override
	public void setCategory(final String category) {
		// Changes the owner's category, so every version linked to that owner reports the new
		// value.
		this.duplicateTherapy.setCategory(category);
	}

	/** {@inheritDoc} */
	@Override
	public void setUserCommentHistory(final Set<UserComment> userCommentHistory) {
	}

	/**
	 * @return the duplicateTherapy
	 */
	public DuplicateTherapyVa getDuplicateTherapy() {
		return duplicateTherapy;
	}

	/**
	 * @param duplicateTherapy the duplicateTherapy to set
	 */
	public void setDuplicateTherapy(final DuplicateTherapyVa duplicateTherapy) {
		this.duplicateTherapy = duplicateTherapy;
	}

	/** {@inheritDoc} */
	@Override
	public Set<UserComment> getUserCommentHistory() {
		// No comment history is kept per version, so callers get null and must check for it before
		// iterating.
		return null;
	}

	/** {@inheritDoc} */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("DuplicateTherapyVersionVa [");
		builder.append("getCustomDupAllowance()=");
		builder.append(getCustomDupAllowance());
		builder.append(", getCustomDupAllowanceInd()=");
		builder.append(getCustomDupAllowanceInd());
		builder.append(", getCustomString()=");
		builder.append(getCustomString());
		builder.append(", getVersionedObject()=");
		// The owner's own toString prints its current version's values, which may differ from the
		// values held in this version.
		builder.append(getVersionedObject());
		builder.append(", getReferenceText()=");
		builder.append(getReferenceText());
		builder.append(", getCategory()=");
		// Needs a non-null owner, as getCategory dereferences it.
		builder.append(getCategory());
		builder.append(", getDuplicateTherapy()=");
		builder.append(getDuplicateTherapy());
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
