/*
 * Represents one version of a drug-drug interaction. Each version keeps its own clinical and
 * reference-text fields: severity, clinical effects, monograph id, description, and the paired
 * reference objects and texts. Identity, the interaction id, both FDB ids, version history and
 * user comments are not stored here; they are read from and written to the versioned object. copy
 * pulls every per-version field from another version of this class. The versioned object must be
 * set, through the constructor, setVersionedObject or copy, before any delegating method is
 * called, or those calls throw NullPointerException.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * Represents a version of a Drug Drug Interaction.
 *
 */
public final class DrugDrugInteractionVersionVa extends AbstractVersion<DrugDrugInteraction>
        implements Version<DrugDrugInteraction>, DrugDrugInteraction, Serializable, Cloneable {
    /**
     * {@value}.
     */
    private static final long serialVersionUID = -2086594153511848029L;
    /**
     * The interaction being versioned.
     */
    private DrugDrugInteraction versionedObject;
    /**
     * A severity level value.
     */
    private SeverityLevel severityLevel;
    /**
     * A clinical effect value.
     */
    private ClinicalEffect clinicalEffect1;
    /**
     * A clinical effect value.
     */
    private ClinicalEffect clinicalEffect2;
    /**
     * A monograph identifier.
     */
    private Long monographId;
    /**
     * The description, made of the drug names joined by the delimiter.
     */
    private String description;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa ediNumber;

    /**
     * A Reference Text.
     */
    private String ediText;

    /**
     * A Reference Text object.
     */
    private ReferenceTextVa diFactNumber;

    /**
     * A Reference Text object.
     */
    private ReferenceTextVa diFactDocumentation;

    /**
     * A Reference Text object.
     */
    private ReferenceTextVa diFactOnset;

    /**
     * A Reference Text object.
     */
    private ReferenceTextVa diFactSeverity;
    /**
     * The DI Facts text.
     */
    private String diFactText;
    /**
     * A Reference Text object.
     * According to Micromedex.
     */
    private ReferenceTextVa micromedexOnset;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa micromedexSeverity;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa micromedexSubstantiation;
    /**
     * The Micromedex text.
     */
    private String micromedexText;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa medlineHit;
    /**
     * The Medline text.
     */
    private String medlineText;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa packageInsert;
    /**
     * The package insert text.
     */
    private String packageInsertText;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa pbmCriteria;
    /**
     * The PBM criteria text.
     */
    private String pbmCriteriaText;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa aidsGuideline;
    /**
     * Some text.
     */
    private String aidsGuidelineText;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa interactionSource;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa interactionType;
    /**
     * A Reference Text object.
     */
    private ReferenceTextVa levelOfEvidence;
    /**
     * Some text.
     */
    private String groupDiscussion;

    /**
     * The delimiter used between the root names of the drugs.
     */
    public static final String DESCRIPTION_DELIMITER = "/";

    /**
     * Construct an empty object.
     */
    public DrugDrugInteractionVersionVa() {
    }

    /**
     * Constructs an interaction version to version the given drug interaction.
     *
     * @param drugDrugInteraction The drug interaction
     */
    public DrugDrugInteractionVersionVa(final DrugDrugInteractionVa drugDrugInteraction) {
        super();
        // The argument is typed as the concrete DrugDrugInteractionVa but stored under the
        // interface type. It is not checked for null, so a null here only fails later, when a
        // delegating getter or setter is first used.
        this.versionedObject = drugDrugInteraction;
    }

    @Override
    public Long getId() {
        // The id comes from the versioned object, so every version of one interaction reports the
        // same id. This version has no identity of its own.
        return versionedObject.getId();
    }

    @Override
    public void setId(final Long id) {
        // Writes straight through to the versioned object. Changing the id on any one version
        // therefore changes it for the interaction and for all its other versions.
        versionedObject.setId(id);
    }

    /**
     * @see gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction#getInteractionId()
     */
    @Override
    public Long getInteractionId() {
        return versionedObject.getInteractionId();
    }

    @Override
    public void setInteractionId(final Long interactionId) {
        // Also writes through. Like the id, the interaction id is shared across all versions
        // rather than kept per version.
        versionedObject.setInteractionId(interactionId);
    }

    @Override
    public String getDescription() {
        // Unlike the id fields, the description is held per version. Two versions of the same
        // interaction may therefore carry different descriptions.
        return description;
    }

    /**
     * Set the description for this version.
     */
    @Override
    public void setDescription(final String descriptionIn) {
        this.description = descriptionIn;
    }

    /**
     * Return the description of the reverse drug drug interaction. That is,
     * Drug2/Drug1.
     * @return the reverse description
     */
    @Override
    public String getReverseDescription() {
        // split takes a regular expression, but "/" has no special meaning in one, so it splits on
        // the literal slash. The description must be non-null and contain at least one delimiter,
        // or this throws NullPointerException or ArrayIndexOutOfBoundsException.
        String[] drugs = description.split(DESCRIPTION_DELIMITER);
        // Example: "Warfarin/Aspirin" splits into ["Warfarin", "Aspirin"] and gives
        // "Aspirin/Warfarin". Only the first two parts are used, so "A/B/C" gives "B/A".
        return drugs[1] + DESCRIPTION_DELIMITER + drugs[0];
    }

    @Override
    public Long getFdbId() {
        // Delegated, so the FDB id cannot vary between versions.
        return versionedObject.getFdbId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getReverseFdbId() {
        // The reverse FDB id is only read through this class. Any change must be made on the
        // versioned object itself.
        return versionedObject.getReverseFdbId();
    }

    /**
     * Because this setter is empty, code that sets the FDB id on a version and reads it back gets
     * the versioned object's value, not the one passed in.
     */
    @Override
    public void setFdbId(final Long drugInteractionId) {
        // No-op: the fdb id is taken from the versioned object.
    }

    @Override
    public SeverityLevel getSeverityLevel() {
        // This and the following plain getters and setters hold per-version state. copy transfers
        // each of these fields, so the two must be kept in step.
        return severityLevel;
    }

    @Override
    public void setSeverityLevel(final SeverityLevel severityCode) {
        this.severityLevel = severityCode;
    }

    @Override
    public ClinicalEffect getClinicalEffect1() {
        return clinicalEffect1;
    }

    @Override
    public void setClinicalEffect1(final ClinicalEffect clinicalEffect) {
        this.clinicalEffect1 = clinicalEffect;
    }

    @Override
    public ClinicalEffect getClinicalEffect2() {
        return clinicalEffect2;
    }

    @Override
    public void setClinicalEffect2(final ClinicalEffect clinicalEffect) {
        this.clinicalEffect2 = clinicalEffect;
    }

    @Override
    public Long getMonographId() {
        return monographId;
    }

    @Override
    public void setMonographId(final Long monographId) {
        this.monographId = monographId;
    }

    @Override
    public ReferenceTextVa getEdiNumber() {
        // The EDI number is a reference-text object, while its companion text is a plain string
        // held separately in ediText. The same object-plus-text pairing repeats for DI facts,
        // Micromedex, Medline, package insert, PBM criteria and the AIDS guideline.
        return ediNumber;
    }

    @Override
    public void setEdiNumber(final ReferenceTextVa ediNumber) {
        this.ediNumber = ediNumber;
    }

    @Override
    public String getEdiText() {
        return ediText;
    }

    @Override
    public void setEdiText(final String ediText) {
        this.ediText = ediText;
    }

    @Override
    public ReferenceTextVa getDiFactNumber() {
        return diFactNumber;
    }

    @Override
    public void setDiFactNumber(final ReferenceTextVa diFactNumber) {
        this.diFactNumber = diFactNumber;
    }

    @Override
    public ReferenceTextVa getDiFactDocumentation() {
        return diFactDocumentation;
    }

    @Override
    public void setDiFactDocumentation(final ReferenceTextVa diFactDocumentation) {
        this.diFactDocumentation = diFactDocumentation;
    }

    @Override
    public ReferenceTextVa getDiFactOnset() {
        return diFactOnset;
    }

    @Override
    public void setDiFactOnset(final ReferenceTextVa diFactOnset) {
        this.diFactOnset = diFactOnset;
    }

    @Override
    public ReferenceTextVa getDiFactSeverity() {
        return diFactSeverity;
    }

    @Override
    public void setDiFactSeverity(final ReferenceTextVa diFactSeverity) {
        this.diFactSeverity = diFactSeverity;
    }

    @Override
    public String getDiFactText() {
        return diFactText;
    }

    @Override
    public void setDiFactText(final String diFactText) {
        this.diFactText = diFactText;
    }

    @Override
    public ReferenceTextVa getMicromedexOnset() {
        return micromedexOnset;
    }

    @Override
    public void setMicromedexOnset(final ReferenceTextVa micromedexOnset) {
        this.micromedexOnset = micromedexOnset;
    }

    @Override
    public ReferenceTextVa getMicromedexSeverity() {
        return micromedexSeverity;
    }

    @Override
    public void setMicromedexSeverity(final ReferenceTextVa micromedexSeverity) {
        this.micromedexSeverity = micromedexSeverity;
    }

    @Override
    public ReferenceTextVa getMicromedexSubstantiation() {
        return micromedexSubstantiation;
    }

    @Override
    public void setMicromedexSubstantiation(final ReferenceTextVa micromedexSubstantiation) {
        this.micromedexSubstantiation = micromedexSubstantiation;
    }

    @Override
    public String getMicromedexText() {
        return micromedexText;
    }

    @Override
    public void setMicromedexText(final String micromedexText) {
        this.micromedexText = micromedexText;
    }

    @Override
    public ReferenceTextVa getMedlineHit() {
        return medlineHit;
    }

    @Override
    public void setMedlineHit(final ReferenceTextVa medlineHit) {
        this.medlineHit = medlineHit;
    }

    @Override
    public String getMedlineText() {
        return medlineText;
    }

    @Override
    public void setMedlineText(final String medlineText) {
        this.medlineText = medlineText;
    }

    @Override
    public ReferenceTextVa getPackageInsert() {
        return packageInsert;
    }

    @Override
    public void setPackageInsert(final ReferenceTextVa packageInsert) {
        this.packageInsert = packageInsert;
    }

    @Override
    public String getPackageInsertText() {
        return packageInsertText;
    }

    @Override
    public void setPackageInsertText(final String packageInsertText) {
        this.packageInsertText = packageInsertText;
    }

    @Override
    public ReferenceTextVa getPbmCriteria() {
        return pbmCriteria;
    }

    @Override
    public void setPbmCriteria(final ReferenceTextVa pbmCriteria) {
        this.pbmCriteria = pbmCriteria;
    }

    @Override
    public String getPbmCriteriaText() {
        return pbmCriteriaText;
    }

    @Override
    public void setPbmCriteriaText(final String pbmCriteriaText) {
        this.pbmCriteriaText = pbmCriteriaText;
    }

    @Override
    public ReferenceTextVa getAidsGuideline() {
        return aidsGuideline;
    }

    @Override
    public void setAidsGuideline(final ReferenceTextVa aidsGuideline) {
        this.aidsGuideline = aidsGuideline;
    }

    @Override
    public String getAidsGuidelineText() {
        return aidsGuidelineText;
    }

    @Override
    public void setAidsGuidelineText(final String aidsGuidelineText) {
        this.aidsGuidelineText = aidsGuidelineText;
    }

    @Override
    public ReferenceTextVa getInteractionSource() {
        return interactionSource;
    }

    @Override
    public void setInteractionSource(final ReferenceTextVa interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public ReferenceTextVa getInteractionType() {
        return interactionType;
    }

    @Override
    public void setInteractionType(final ReferenceTextVa interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * Level of evidence, interaction type and interaction source are reference-text objects with
     * no companion free-text field.
     */
    @Override
    public ReferenceTextVa getLevelOfEvidence() {
        return levelOfEvidence;
    }

    @Override
    public void setLevelOfEvidence(final ReferenceTextVa levelOfEvidence) {
        this.levelOfEvidence = levelOfEvidence;
    }

    @Override
    public String getGroupDiscussion() {
        // The group discussion is free text with no reference-text object beside it.
        return groupDiscussion;
    }

    @Override
    public void setGroupDiscussion(final String groupDiscussion) {
        this.groupDiscussion = groupDiscussion;
    }

    @Override
    public List<Version<DrugDrugInteraction>> getVersionHistory() {
        // All versions of one interaction share the list held by the versioned object. A list
        // obtained from any version is therefore the whole history.
        return versionedObject.getVersionHistory();
    }

    @Override
    public void setVersionHistory(final List<Version<DrugDrugInteraction>> versionHistory) {
        // Replaces the history on the versioned object, which affects every version pointing to
        // it, not just this one.
        versionedObject.setVersionHistory(versionHistory);
    }

    @Override
    public DrugDrugInteraction getVersionedObject() {
        // Returned as the interface type even though the constructor takes the concrete class.
        return versionedObject;
    }

    /**
     * Set the object being versioned.
     */
    public void setVersionedObject(final DrugDrugInteraction drugDrugInteractionIn) {
        // Accepts any DrugDrugInteraction, a wider type than the constructor takes. This lets copy
        // and later reassignment attach other implementations.
        this.versionedObject = drugDrugInteractionIn;
    }


    @Override
    public void copy(final Version<DrugDrugInteraction> aVersion) {
        // Lets the base class copy the state it owns before this class copies its own fields.
        super.copy(aVersion);
        // The cast means only another DrugDrugInteractionVersionVa may be passed. Any other
        // Version implementation causes a ClassCastException.
        DrugDrugInteractionVersionVa drugDrugInteractionVersionVa =
                (DrugDrugInteractionVersionVa) aVersion;
        // Copies the reference, not the object, so the copy versions the same interaction and
        // shares its id, history and comments.
        this.versionedObject = drugDrugInteractionVersionVa.getVersionedObject();
        this.severityLevel = drugDrugInteractionVersionVa.getSeverityLevel();
        this.clinicalEffect1 = drugDrugInteractionVersionVa.getClinicalEffect1();
        this.clinicalEffect2 = drugDrugInteractionVersionVa.getClinicalEffect2();
        // All reference-text fields are assigned by reference. After a copy, both versions point
        // to the same ReferenceTextVa instances, so mutating one through either version is seen by
        // both.
        this.aidsGuideline = drugDrugInteractionVersionVa.getAidsGuideline();
        this.aidsGuidelineText = drugDrugInteractionVersionVa.getAidsGuidelineText();
        // Copying the description keeps getReverseDescription on the copy consistent with the
        // source.
        this.description = drugDrugInteractionVersionVa.getDescription();
        this.diFactDocumentation = drugDrugInteractionVersionVa.getDiFactDocumentation();
        this.diFactNumber = drugDrugInteractionVersionVa.getDiFactNumber();
        this.diFactOnset = drugDrugInteractionVersionVa.getDiFactOnset();
        this.diFactSeverity = drugDrugInteractionVersionVa.getDiFactSeverity();
        this.diFactText = drugDrugInteractionVersionVa.getDiFactText();
        this.ediNumber = drugDrugInteractionVersionVa.getEdiNumber();
        this.ediText = drugDrugInteractionVersionVa.getEdiText();
        this.interactionSource = drugDrugInteractionVersionVa.getInteractionSource();
        this.interactionType = drugDrugInteractionVersionVa.getInteractionType();
        this.levelOfEvidence = drugDrugInteractionVersionVa.getLevelOfEvidence();
        this.medlineHit = drugDrugInteractionVersionVa.getMedlineHit();
        this.medlineText = drugDrugInteractionVersionVa.getMedlineText();
        this.micromedexOnset = drugDrugInteractionVersionVa.getMicromedexOnset();
        this.micromedexSeverity = drugDrugInteractionVersionVa.getMicromedexSeverity();
        this.micromedexSubstantiation = drugDrugInteractionVersionVa.getMicromedexSubstantiation();
        this.micromedexText = drugDrugInteractionVersionVa.getMicromedexText();
        this.monographId = drugDrugInteractionVersionVa.getMonographId();
        this.packageInsert = drugDrugInteractionVersionVa.getPackageInsert();
        this.packageInsertText = drugDrugInteractionVersionVa.getPackageInsertText();
        this.pbmCriteria = drugDrugInteractionVersionVa.getPbmCriteria();
        this.pbmCriteriaText = drugDrugInteractionVersionVa.getPbmCriteriaText();
        // Every per-version field declared in this class is assigned above. A new field added to
        // the class must also get a line here, or copies will silently keep their old value for
        // it.
        this.groupDiscussion = drugDrugInteractionVersionVa.getGroupDiscussion();
    }


    @Override
    public void setUserCommentHistory(final Set<UserComment> usercomments) {
        // No-op: user comments are kept on the versioned object.
    }


    @Override
    public Set<UserComment> getUserCommentHistory() {
        // Reads through getVersionedObject, so the comments returned are the interaction's own
        // set, shared by all its versions.
        return getVersionedObject().getUserCommentHistory();
    }

}
