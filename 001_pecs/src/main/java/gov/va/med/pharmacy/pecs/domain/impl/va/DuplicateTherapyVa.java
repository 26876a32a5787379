package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DuplicateTherapy;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implementation of the customizable object interface.
 *
 */
public final class DuplicateTherapyVa extends AbstractCustomizable<DuplicateTherapy>
		implements Customizable<DuplicateTherapy>, DuplicateTherapy, Serializable {

	private static final long serialVersionUID = 1683588327337199249L;

	private static final String CATEGORY = "VA";

	/**
	 * Every version accessor in this class delegates to this manager, so it must be set before any
	 * current, exportable or exported version is read or written.
	 */
	private DuplicateTherapyExportManager exportManager;

	/**
	 * Starts empty. Each version created by newVersion is appended here, and the getter returns
	 * this same list rather than a copy.
	 */
	private List<Version<DuplicateTherapy>> versionHistory = new ArrayList<>(0);

	private Long id;

	private String requestor;
	
	private Long dtcid;

	private String category;

	/**
	 * Constructor that will add an initial version as well as the export
	 * manager when create is set to true; otherwise the creation process
	 * is skipped.
	 *
	 * @param create true to create the export manager and initial version.
	 */
	public DuplicateTherapyVa(final boolean create) {
		// The export manager must exist before setCurrentVersion, which delegates to it. The first
		// version gets a date and a back-reference, and is added so the history starts with one
		// entry.
		if (create) {
			this.exportManager = new DuplicateTherapyExportManager();
			this.exportManager.setDuplicateTherapyVa(this);
			
			setCurrentVersion(new DuplicateTherapyVersionVa());
			getCurrentVersion().setDate(new Date());
			getCurrentVersion().setVersionedObject(this);
			this.versionHistory.add(getCurrentVersion());
		}
	}

	/**
	 * Constructor for DuplicateTherapyVa.
	 */
	public DuplicateTherapyVa() {
		// Leaves the export manager null and the history empty. setExportManager must be called
		// before any accessor that reads the current version.
		super();
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return this.id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the new id
	 */
	private void setId(final Long id) {
		// Private, so callers of this class cannot change the id.
		this.id = id;
	}

	/**
	 * @return the duplicate allowance
	 */
	@Override
	public DuplicateAllowance getCustomDupAllowance() {
		// Reads use the current version as it is. Writes go through getModifiableCurrentVersion,
		// which may first start a new version.
		return getCurrentVersion().getCustomDupAllowance();
	}

	/**
	 * @param customDupAllowance the duplicate allowance
	 */
	@Override
	public void setCustomDupAllowance(final DuplicateAllowance customDupAllowance) {
		getModifiableCurrentVersion().setCustomDupAllowance(customDupAllowance);
	}

	/**
	 * @return the customDupAllowanceInd
	 */
	@Override
	public Long getCustomDupAllowanceInd() {
		return getCurrentVersion().getCustomDupAllowanceInd();
	}

	/**
	 * @param customDupAllowanceInd the customDupAllowanceInd to set
	 */
	@Override
	public void setCustomDupAllowanceInd(final Long customDupAllowanceInd) {
		getModifiableCurrentVersion().setCustomDupAllowanceInd(customDupAllowanceInd);
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.Customizable#getCustomString()
	 */
	@Override
	public String getCustomString() {
		return getCurrentVersion().getCustomString();
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.Customizable#setCustomString(java.lang.String)
	 */
	@Override
	public void setCustomString(final String customString) {
		getModifiableCurrentVersion().setCustomString(customString);
	}

	/**
	 * @return the dtcId
	 */
	public Long getDtcid() {
		// Kept on this object rather than on a version, so rollBack and new versions do not change
		// it. The same holds for requestor and category.
		return dtcid;
	}

	/**
	 * @param dtcId the dtcId to set
	 */
	public void setDtcid(final Long dtcId) {
		this.dtcid = dtcId;
	}
	
	/**
	 * @return the category
	 */
	@Override
	public String getCategory() {
		// A null category is replaced with the default and stored on first read, so setting null
		// and then reading returns the default.
		if (this.category == null) {
			this.category = CATEGORY;
		}
		return this.category;
	}

	/**
	 * @param category the category to set
	 */
	@Override
	public void setCategory(final String category) {
		this.category = category;
	}
		
	/**
	 * @return the referenceText
	 */
	public String getReferenceText() {
		return getCurrentVersion().getReferenceText();
	}

	/**
	 * @param referenceText the referenceText to set
	 */
	public void setReferenceText(final String referenceText) {
		getModifiableCurrentVersion().setReferenceText(referenceText);
	}
	
	/**
	 * @return the requestor
	 */
	@Override
	public String getRequestor() {
		return requestor;
	}

	/**
	 * @param requestor the requestor to set
	 */
	@Override
	public void setRequestor(final String requestor) {
		this.requestor = requestor;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.Customizable#getVersionHistory()
	 */
	@Override
	public List<Version<DuplicateTherapy>> getVersionHistory() {
		// The live history list; adding to or removing from it changes this object's history.
		return this.versionHistory;
	}

	/**
	 * @param versionHistory the versionHistory to set
	 */
	public void setVersionHistory(final List<Version<DuplicateTherapy>> versionHistory) {
		this.versionHistory = versionHistory;
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable
	 * #getExportableVersion()
	 */
	@Override
	public DuplicateTherapyVersionVa getExportableVersion() {
		return getExportManager().getExportableVersion();
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable
	 * #setExportableVersion(gov.va.med.pharmacy.pecs.domain.Version)
	 */
	@Override
	public void setExportableVersion(final Version<DuplicateTherapy> exportableVersion) {
		// The argument must be a DuplicateTherapyVersionVa, or the cast throws ClassCastException.
		getExportManager().setExportableVersion((DuplicateTherapyVersionVa) exportableVersion);
	}

	/**
	 * @return the exportedVersion
	 */
	public DuplicateTherapyVersionVa getExportedVersion() {
		return getExportManager().getExportedVersion();
	}

	/**
	 * @param exportedVersion the exportedVersion to set
	 */
	public void setExportedVersion(final DuplicateTherapyVersionVa exportedVersion) {
		getExportManager().setExportedVersion(exportedVersion);
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable
	 * #setExportedVersion(gov.va.med.pharmacy.pecs.domain.Version)
	 */
	@Override
	public void setExportedVersion(final Version<DuplicateTherapy> exportedVersion) {
		getExportManager().setExportedVersion((DuplicateTherapyVersionVa) exportedVersion);
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.Customizable#getCurrentVersion()
	 */
	@Override
	public DuplicateTherapyVersionVa getCurrentVersion() {
		return getExportManager().getCurrentVersion();
	}

	/**
	 * @param currentVersion the currentVersion to set
	 */
	public void setCurrentVersion(final DuplicateTherapyVersionVa currentVersion) {
		getExportManager().setCurrentVersion(currentVersion);
	}

	/**
	 * Retrieves a copy of the current version that is modifiable.
	 * @return modifiable version of current.
	 */
	@Override
	protected DuplicateTherapyVersionVa getModifiableCurrentVersion() {
		// check for modifiability
		if (!getCurrentVersion().isModifiable()) {
			// A non-modifiable current version is kept unchanged. A new version is appended to the
			// history, filled from the old one and made current, so edits never touch the old
			// version.
			final DuplicateTherapyVersionVa newCurrent = newVersion();
			newCurrent.copy(getCurrentVersion());
			setCurrentVersion(newCurrent);
			// The object now differs from its exportable version, so it is no longer marked rolled
			// back.
			setRolledBack(false);
		}
		return getCurrentVersion();
	}

	/**
	 * Creates newly initialized version
	 * @return newly initialized version.
	 */
	private DuplicateTherapyVersionVa newVersion() {
		// instantiate our new version.
		final DuplicateTherapyVersionVa newVersion =
				new DuplicateTherapyVersionVa();
		// add our new version to our version history.
		this.versionHistory.add(newVersion);
		// return our new version.
		return newVersion;
	}

	/**
	 * Rolls the customizable back to it's exportable version
	 */
	@Override
	public void rollBack() {
		// check to see if we have a modifiable current version
		if (!getCurrentVersion().isModifiable()) {
			// create a new current version
			final DuplicateTherapyVersionVa currentVersion = newVersion();
			// let's set our current version
			setCurrentVersion(currentVersion);
		}
		// let's copy everything into our current version
		getCurrentVersion().copy(getExportableVersion());
		// copy returns without changes when the exportable version is null, so the current version
		// then stays as it was, yet it is still flagged as rolled back.
		setExportableVersion();
		setRolledBack(true);
	}

	/**
	 * Factory method for creating duplicate therapies.
	 * @return the new instance of the DuplicateTherapyVa object.
	 */
	public static DuplicateTherapyVa createDuplicateTherapy() {
		return new DuplicateTherapyVa(true);
	}

	/**
	 * Sets information into Duplicate Therapy Class.
	 *
	 * @param dtCat DuplicateTherapyDTO
	 */
	public void setUpDtCat(final DuplicateTherapyDTO dtCat) {
		// dtCat must not be null. Versioned fields (custom string, indicator, reference text) go
		// through getModifiableCurrentVersion. Category and dtcid are stored directly on this
		// object.
		setCategory(dtCat.getCategory());
		setCustomString(dtCat.getCustomstring());
		setCustomDupAllowanceInd(dtCat.getCustomdupallowind());
		setDtcid(dtCat.getDtcid());
		setReferenceText(dtCat.getReferenceText());
		setModifiedDate(new Date());
		setAssignedUser(dtCat.getAssignedTo());
	}

	/**
	 * toString method
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// getCategory stores the default category as a side effect, so printing can set the field.
		StringBuilder builder = new StringBuilder();
		builder.append("DuplicateTherapyVa [");
		builder.append("getId()=");
		builder.append(getId());
		builder.append(", getCustomDupAllowance()=");
		builder.append(getCustomDupAllowance());
		builder.append(", getCustomDupAllowanceInd()=");
		builder.append(getCustomDupAllowanceInd());
		builder.append(", getCustomString()=");
		builder.append(getCustomString());
		builder.append(", getDtcid()=");
		builder.append(getDtcid());
		builder.append(", getCategory()=");
		builder.append(getCategory());
		builder.append(", getReferenceText()=");
		builder.append(getReferenceText());
		builder.append(", getRequestor()=");
		builder.append(getRequestor());
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

	/*
	 * (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable#createConceptXref()
	 */
	@Override
	protected ConceptXref createConceptXref() {
		// Supplies the cross-reference type used for duplicate therapy concepts.
		return new DuplicateTherapyXref();
	}

	/**
	 * @return the exportManager
	 */
	public DuplicateTherapyExportManager getExportManager() {
		return this.exportManager;
	}

	/**
	 * @param exportManager the exportManager to set
	 */
	public void setExportManager(final DuplicateTherapyExportManager exportManager) {
		this.exportManager = exportManager;
	}
}
