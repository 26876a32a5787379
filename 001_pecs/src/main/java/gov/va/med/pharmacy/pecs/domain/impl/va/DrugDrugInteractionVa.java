/*
 * Entity for one drug-drug interaction whose clinical and reference fields live in versions, not
 * in the entity itself. Getters read the current version held by the export manager. Setters go
 * through getModifiableCurrentVersion, which copies a locked current version into a new one
 * appended to versionHistory before the change is applied. rollBack restores the current version's
 * content from the exportable version. The can* methods decide allowed workflow actions from the
 * exact status names of the linked drug pairs, so drugPairs must be set before they are called.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Describes a Drug Drug Interaction (entity object).
 */
public final class DrugDrugInteractionVa
		extends AbstractCustomizable<DrugDrugInteraction>
		implements Customizable<DrugDrugInteraction>, DrugDrugInteraction, Serializable {

	private static final long serialVersionUID = 5810016637344314627L;
	/**
	 * Base for deriving the reverse id: an fdbId of 100 gives a reverse id of 32000 - 100 = 31900.
	 */
	private static final Long MAX_FDB_ID = 32000L;

	private Long id;
	private String requestor;
	private Long interactionId;
	private Long fdbId;
	private Long reverseFdbId;
	private DrugDrugInteractionExportManager exportManager;
	private List<Version<DrugDrugInteraction>> versionHistory;
	
	private Set<DrugPairVa> drugPairs;

	
	/**
	 * Returns an instance whose export manager, current version and history are already built,
	 * ready for the delegating accessors.
	 */
	public static DrugDrugInteractionVa create() {
		return new DrugDrugInteractionVa(Boolean.valueOf(true));
	}
	

	/**
	 * Leaves exportManager and versionHistory null, so both must be set through their setters
	 * before any versioned getter, setter or rollBack is called.
	 */
	public DrugDrugInteractionVa() {
	}
	
	public DrugDrugInteractionVa(Boolean initialize) {
		// Passing false behaves like the no-argument constructor.
		if (initialize) {
			exportManager = new DrugDrugInteractionExportManager();
			exportManager.setDrugDrugInteractionVa(this);
			// The first current version is built with a reference to this entity and stamped with
			// the creation time.
			exportManager.setCurrentVersion(new DrugDrugInteractionVersionVa(this));
			exportManager.getCurrentVersion().setDate(new Date());
			versionHistory = new ArrayList<>();
			// The initial current version also becomes the first history entry, so history and
			// current version start in step.
			versionHistory.add(getCurrentVersion());
		}
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public void setId(Long id) {
		this.id = id;
	}

	@Override
	public Long getInteractionId() {
		return interactionId;
	}

	@Override
	public void setInteractionId(Long interactionId) {
		this.interactionId = interactionId;
	}

	@Override
	public String getDescription() {
		return getCurrentVersion().getDescription();
	}

	@Override
	public void setDescription(String description) {
		getModifiableCurrentVersion().setDescription(description);
	}

	@Override
	public Long getFdbId() {
		return fdbId;
	}

	@Override
	public void setFdbId(Long fdbId) {
		this.fdbId = fdbId;
	}

	@Override
	public String getReverseDescription() {
		return getCurrentVersion().getReverseDescription();
	}

	@Override
	public Long getReverseFdbId() {
		if (getFdbId() == null) {
			return null;
		}
		// The result is recomputed from fdbId on every call and stored in the field, so a value
		// given to setReverseFdbId is overwritten on the next read; when fdbId is null the stored
		// field is left untouched.
		return reverseFdbId = MAX_FDB_ID - getFdbId();
	}

	public void setReverseFdbId(Long reverseFdbId) {
		this.reverseFdbId = reverseFdbId;
	}

	@Override
	public SeverityLevel getSeverityLevel() {
		return getCurrentVersion().getSeverityLevel();
	}

	@Override
	public void setSeverityLevel(SeverityLevel level) {
		getModifiableCurrentVersion().setSeverityLevel(level);
	}

	@Override
	public ClinicalEffect getClinicalEffect1() {
		return getCurrentVersion().getClinicalEffect1();
	}

	@Override
	public void setClinicalEffect1(ClinicalEffect effect) {
		getModifiableCurrentVersion().setClinicalEffect1(effect);
	}

	@Override
	public ClinicalEffect getClinicalEffect2() {
		return getCurrentVersion().getClinicalEffect2();
	}

	@Override
	public void setClinicalEffect2(ClinicalEffect effect) {
		getModifiableCurrentVersion().setClinicalEffect2(effect);
	}

	@Override
	public Long getMonographId() {
		return getCurrentVersion().getMonographId();
	}

	@Override
	public void setMonographId(Long monographId) {
		getModifiableCurrentVersion().setMonographId(monographId);
	}

	@Override
	public String getRequestor() {
		return requestor;
	}

	@Override
	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	@Override
	public DrugDrugInteractionVersionVa getExportableVersion() {
		return getExportManager().getExportableVersion();
	}

	@Override
	public void setExportableVersion(Version<DrugDrugInteraction> version) {
		// The given version must be a DrugDrugInteractionVersionVa, or the cast throws
		// ClassCastException; the same holds for setExportedVersion and setCurrentVersion.
		getExportManager().setExportableVersion((DrugDrugInteractionVersionVa) version);
	}

	public DrugDrugInteractionVersionVa getExportedVersion() {
		return getExportManager().getExportedVersion();
	}

	@Override
	public void setExportedVersion(Version<DrugDrugInteraction> version) {
		getExportManager().setExportedVersion((DrugDrugInteractionVersionVa) version);
	}

	@Override
	public DrugDrugInteractionVersionVa getCurrentVersion() {
		return getExportManager().getCurrentVersion();
	}

	public void setCurrentVersion(Version<DrugDrugInteraction> version) {
		getExportManager().setCurrentVersion((DrugDrugInteractionVersionVa) version);
	}

	@Override
	public List<Version<DrugDrugInteraction>> getVersionHistory() {
		return versionHistory;
	}


	@Override
	public void setVersionHistory(List<Version<DrugDrugInteraction>> versionHistory) {
		this.versionHistory = versionHistory;
	}

	public Set<DrugPairVa> getDrugPairs() {
		return drugPairs;
	}

	public void setDrugPairs(Set<DrugPairVa> drugPairs) {
		this.drugPairs = drugPairs;
	}

	@Override
	protected DrugDrugInteractionVersionVa getModifiableCurrentVersion() {
		// Copy-on-write: a locked current version is never changed in place. A new version is
		// added to the history, filled from the current one and made current, and the rolled-back
		// flag is cleared because the content now differs from the exportable state. A modifiable
		// current version is returned as is, so a series of setter calls edits one new version
		// rather than making one per field.
		if (!getExportManager().getCurrentVersion().isModifiable()) {
			DrugDrugInteractionVersionVa version = newVersion();
			version.copy(getCurrentVersion());
			setCurrentVersion(version);
			setRolledBack(false);
		}
		return getExportManager().getCurrentVersion();
	}

	private DrugDrugInteractionVersionVa newVersion() {
		DrugDrugInteractionVersionVa version = new DrugDrugInteractionVersionVa();
		// Each new version is appended to the history at once, so versionHistory must be non-null
		// here.
		versionHistory.add(version);
		return version;
	}

	/**
	 * Resets the current version to the exportable version.
	 */
	@Override
	public void rollBack() {
		// A locked current version is replaced by an empty new history entry before copying, so
		// the exportable content never overwrites a locked version.
		if (!getExportManager().getCurrentVersion().isModifiable()) {
			setCurrentVersion(newVersion());
		}
		// Copies every field from the exportable version; the export manager must therefore hold
		// an exportable version when rollBack is called.
		getCurrentVersion().copy(getExportableVersion());
		setRolledBack(true);
	}

	@Override
	public ReferenceTextVa getEdiNumber() {
		return getCurrentVersion().getEdiNumber();
	}

	@Override
	public void setEdiNumber(ReferenceTextVa ediNumber) {
		getModifiableCurrentVersion().setEdiNumber(ediNumber);
	}

	@Override
	public String getEdiText() {
		return getCurrentVersion().getEdiText();
	}

	@Override
	public void setEdiText(String ediText) {
		getModifiableCurrentVersion().setEdiText(ediText);
	}

	@Override
	public ReferenceTextVa getDiFactNumber() {
		return getCurrentVersion().getDiFactNumber();
	}

	@Override
	public void setDiFactNumber(ReferenceTextVa diFactNumber) {
		getModifiableCurrentVersion().setDiFactNumber(diFactNumber);
	}

	@Override
	public ReferenceTextVa getDiFactDocumentation() {
		return getCurrentVersion().getDiFactDocumentation();
	}

	@Override
	public void setDiFactDocumentation(ReferenceTextVa diFactDocumentation) {
		getModifiableCurrentVersion().setDiFactDocumentation(diFactDocumentation);
	}

	@Override
	public ReferenceTextVa getDiFactOnset() {
		return getCurrentVersion().getDiFactOnset();
	}

	@Override
	public void setDiFactOnset(ReferenceTextVa diFactOnset) {
		getModifiableCurrentVersion().setDiFactOnset(diFactOnset);
	}

	@Override
	public ReferenceTextVa getDiFactSeverity() {
		return getCurrentVersion().getDiFactSeverity();
	}

	@Override
	public void setDiFactSeverity(ReferenceTextVa diFactSeverity) {
		getModifiableCurrentVersion().setDiFactSeverity(diFactSeverity);
	}

	@Override
	public String getDiFactText() {
		return getCurrentVersion().getDiFactText();
	}

	@Override
	public void setDiFactText(String diFactText) {
		getModifiableCurrentVersion().setDiFactText(diFactText);
	}

	@Override
	public ReferenceTextVa getMicromedexOnset() {
		return getCurrentVersion().getMicromedexOnset();
	}

	@Override
	public void setMicromedexOnset(ReferenceTextVa micromedexOnset) {
		getModifiableCurrentVersion().setMicromedexOnset(micromedexOnset);
	}

	@Override
	public ReferenceTextVa getMicromedexSeverity() {
		return getCurrentVersion().getMicromedexSeverity();
	}

	@Override
	public void setMicromedexSeverity(ReferenceTextVa micromedexSeverity) {
		getModifiableCurrentVersion().setMicromedexSeverity(micromedexSeverity);
	}

	@Override
	public ReferenceTextVa getMicromedexSubstantiation() {
		return getCurrentVersion().getMicromedexSubstantiation();
	}

	@Override
	public void setMicromedexSubstantiation(ReferenceTextVa micromedexSubstantiation) {
		getModifiableCurrentVersion().setMicromedexSubstantiation(micromedexSubstantiation);
	}

	@Override
	public String getMicromedexText() {
		return getCurrentVersion().getMicromedexText();
	}

	@Override
	public void setMicromedexText(String micromedexText) {
		getModifiableCurrentVersion().setMicromedexText(micromedexText);
	}

	@Override
	public ReferenceTextVa getMedlineHit() {
		return getCurrentVersion().getMedlineHit();
	}

	@Override
	public void setMedlineHit(ReferenceTextVa medlineHit) {
		getModifiableCurrentVersion().setMedlineHit(medlineHit);
	}

	@Override
	public String getMedlineText() {
		return getCurrentVersion().getMedlineText();
	}

	@Override
	public void setMedlineText(String medlineText) {
		getModifiableCurrentVersion().setMedlineText(medlineText);
	}

	@Override
	public ReferenceTextVa getPackageInsert() {
		return getCurrentVersion().getPackageInsert();
	}

	@Override
	public void setPackageInsert(ReferenceTextVa packageInsert) {
		getModifiableCurrentVersion().setPackageInsert(packageInsert);
	}

	@Override
	public String getPackageInsertText() {
		return getCurrentVersion().getPackageInsertText();
	}

	@Override
	public void setPackageInsertText(String packageInsertText) {
		getModifiableCurrentVersion().setPackageInsertText(packageInsertText);
	}

	@Override
	public ReferenceTextVa getPbmCriteria() {
		return getCurrentVersion().getPbmCriteria();
	}

	@Override
	public void setPbmCriteria(ReferenceTextVa pbmCriteria) {
		getModifiableCurrentVersion().setPbmCriteria(pbmCriteria);
	}

	@Override
	public String getPbmCriteriaText() {
		return getCurrentVersion().getPbmCriteriaText();
	}

	@Override
	public void setPbmCriteriaText(String pbmCriteriaText) {
		getModifiableCurrentVersion().setPbmCriteriaText(pbmCriteriaText);
	}

	@Override
	public ReferenceTextVa getAidsGuideline() {
		return getCurrentVersion().getAidsGuideline();
	}

	@Override
	public void setAidsGuideline(ReferenceTextVa aidsGuideline) {
		getModifiableCurrentVersion().setAidsGuideline(aidsGuideline);
	}

	@Override
	public String getAidsGuidelineText() {
		return getCurrentVersion().getAidsGuidelineText();
	}

	@Override
	public void setAidsGuidelineText(String aidsGuidelineText) {
		getModifiableCurrentVersion().setAidsGuidelineText(aidsGuidelineText);
	}

	@Override
	public ReferenceTextVa getInteractionSource() {
		return getCurrentVersion().getInteractionSource();
	}

	@Override
	public void setInteractionSource(ReferenceTextVa interactionSource) {
		getModifiableCurrentVersion().setInteractionSource(interactionSource);
	}

	@Override
	public ReferenceTextVa getInteractionType() {
		return getCurrentVersion().getInteractionType();
	}

	@Override
	public void setInteractionType(ReferenceTextVa interactionType) {
		getModifiableCurrentVersion().setInteractionType(interactionType);
	}

	@Override
	public ReferenceTextVa getLevelOfEvidence() {
		return getCurrentVersion().getLevelOfEvidence();
	}

	@Override
	public void setLevelOfEvidence(ReferenceTextVa levelOfEvidence) {
		getModifiableCurrentVersion().setLevelOfEvidence(levelOfEvidence);
	}

	@Override
	public String getGroupDiscussion() {
		return getCurrentVersion().getGroupDiscussion();
	}

	@Override
	public void setGroupDiscussion(String groupDiscussion) {
		getModifiableCurrentVersion().setGroupDiscussion(groupDiscussion);
	}
	
	/**
	 * @return true if not all pairs are delete reviewed, rejected or deleted, every pair is
	 *         approved, reviewed, delete reviewed, rejected or deleted, and at least one pair
	 *         is approved, reviewed or delete reviewed
	 */
	public boolean canReview() {
		boolean found = false;
		// An empty pair set cannot be reviewed; a null set throws NullPointerException, so
		// drugPairs must be set first.
		if (drugPairs.isEmpty()) {
			return false;
		}
		int allDeleteStatus = 0;
		// Ends with allDeleteStatus at 1 only if every pair is Delete Reviewed, Rejected or
		// Deleted. The first pair with any other status resets it to 0 and stops the loop.
		for (DrugPairVa pair : drugPairs) {
			String name = pair.getStatus().getName();
			if ("Delete Reviewed".equals(name) || "Rejected".equals(name) || "Deleted".equals(name)) {
				allDeleteStatus = 1;
			}
			else {
				allDeleteStatus = 0;
				break;
			}
		}
		// A set made only of delete-type statuses, such as {Delete Reviewed, Deleted}, is not
		// reviewable.
		if (allDeleteStatus == 1) {
			return false;
		}
		// Any status outside the six names checked in these loops makes the set unreviewable. For
		// {Approved, Rejected} the first loop leaves 0, this loop finds Approved, and the method
		// returns true.
		for (DrugPairVa pair : drugPairs) {
			String name = pair.getStatus().getName();
			if ("Approved".equals(name) || "Reviewed".equals(name) || "Delete Reviewed".equals(name)) {
				found = true;
			}
			else if ("Rejected".equals(name) || "Deleted".equals(name)) {
				// OK
			}
			else {
				// Status names are compared exactly and case-sensitively, so a status such as
				// "approved" also lands here.
				return false;
			}
		}
		return found;
	}

	/**
	 * @return true if every pair is approved, rejected or deleted and at least one pair is approved
	 */
	public boolean canApprove() {
		boolean found = false;
		if (drugPairs.isEmpty()) {
			return false;
		}
		// {Approved, Deleted} returns true. {Rejected, Deleted} returns false because no pair is
		// Approved. Any pair with another status returns false at once.
		for (DrugPairVa pair : drugPairs) {
			String name = pair.getStatus().getName();
			if ("Approved".equals(name)) {
				found = true;
				continue; // OK
			}
			if ("Rejected".equals(name) || "Deleted".equals(name)) {
				continue; // OK
			}
			return false;
		}
		return found;
	}

	/**
	 * @return true if all pairs are either rejected or deleted
	 */
	public boolean canDelete() {
		// Unlike canReview and canApprove, an empty pair set allows the action.
		if (drugPairs.isEmpty()) {
			return true;
		}
		for (DrugPairVa pair : drugPairs) {
			String name = pair.getStatus().getName();
			if ("Rejected".equals(name) || "Deleted".equals(name)) {
				continue; // OK
			}
			return false;
		}
		return true;
	}

	/**
	 * @return true if all pairs are either rejected, deleted or delete reviewed
	 */
	public boolean canSubmitForDelete() {
		if (drugPairs.isEmpty()) {
			return true;
		}
		// Same as canDelete, except that Delete Reviewed pairs are also accepted, so {Delete
		// Reviewed, Rejected} may be submitted for delete but not deleted.
		for (DrugPairVa pair : drugPairs) {
			String name = pair.getStatus().getName();
			if ("Rejected".equals(name) || "Deleted".equals(name) || "Delete Reviewed".equals(name)) {
				continue; // OK
			}
			return false;
		}
		return true;
	}

	/**
	 * Creates a cross reference entity.
	 * 
	 * @return the new DrugDrugInteractionXref instance.
	 */
	@Override
	protected ConceptXref createConceptXref() {
		return new DrugDrugInteractionXref();
	}

	/**
	 * @return the exportManager
	 */
	public DrugDrugInteractionExportManager getExportManager() {
		// Every version accessor of this entity goes through this object, so replacing it swaps
		// the current, exportable and exported versions together.
		return exportManager;
	}

	/**
	 * @param exportManager the exportManager to set
	 */
	public void setExportManager(DrugDrugInteractionExportManager exportManager) {
		this.exportManager = exportManager;
	}

}
