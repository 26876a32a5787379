package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.metadata.FieldInfo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * DDIM interaction reference VA data.
 *
 * This class is Serializable.
 *
 */
public final class DdiminteractionReferenceVa implements Serializable {

    /**
     * Serializable.
     */
    private static final long serialVersionUID = 5739914928257594543L;

    /**
     * Text label.
     */
    public static final String EDI_TEXT = "EDI_TEXT";

    /**
     * Text label.
     */
    public static final String PACKAGE_INSERT_TEXT = "PACKAGE_INSERT_TEXT";

    /**
     * Text label.
     */
    public static final String DI_FACTS_TEXT = "DI_FACTS_TEXT";

    /**
     * Text label.
     */
    public static final String MICROMEDEX_TEXT = "MICROMEDEX_TEXT";

    /**
     * Text label.
     */
    public static final String MEDLINE_TEXT = "MEDLINE_TEXT";

    /**
     * Text label.
     */
    public static final String PBM_CRITERIA_TEXT = "PBM_CRITERIA_TEXT";

    /**
     * Text label.
     */
    public static final String AIDS_GUIDELINES_TEXT = "AIDS_GUIDELINES_TEXT";

    /**
     * Text label.
     */
    public static final String GROUP_DISCUSSION = "GROUP_DISCUSSION";

    /** int value. */
    private static final int DISPLAY_LINES_4 = 4;

    /** int value. */
    private static final int DISPLAY_LINES_5 = 5;

    /** referenceTextVaByPackageInsert. */
    @FieldInfo(name = "PACKAGE_INSERT", internal = true, customPersistentPath = "packageInsert.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 23)
    private ReferenceTextVa referenceTextVaByPackageInsert;

    /** referenceTextVaByMicromedexSubstantiation. */
    @FieldInfo(name = "MICROMEDEX_SUBSTANTIATION", internal = true, reportHistoryCompare = true,
                customPersistentPath = "micromedexSubstantiation.referenceTextVaId", nestedFieldName = "referenceTextName", reportHistory = true,
                reportHistoryOrder = 14)
    private ReferenceTextVa referenceTextVaByMicromedexSubstantiation;

    /** referenceTextVaByInteractionSource. */
    @FieldInfo(name = "INTERACTION_SOURCE", internal = true, customPersistentPath = "interactionSource.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 29)
    private ReferenceTextVa referenceTextVaByInteractionSource;

    /** referenceTextVaByDiFactsOnset. */
    @FieldInfo(name = "DI_FACTS_ONSET", internal = true, customPersistentPath = "diFactOnset.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 17)
    private ReferenceTextVa referenceTextVaByDiFactsOnset;

    /** referenceTextVaByLevelOfEvidence. */
    @FieldInfo(name = "LEVEL_OF_EVIDENCE", internal = true, customPersistentPath = "levelOfEvidence.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 31)
    private ReferenceTextVa referenceTextVaByLevelOfEvidence;

    /** referenceTextVaByPbmCriteria. */
    @FieldInfo(name = "PBM_CRITERIA", internal = true, customPersistentPath = "pbmCriteria.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 25)
    private ReferenceTextVa referenceTextVaByPbmCriteria;

    /** referenceTextVaByDiFactsNumber. */
    @FieldInfo(name = "DI_FACTS_NUMBER", internal = true, customPersistentPath = "diFactNumber.referenceTextVaId", lookup = true,
                lookupType = ReferenceTextVa.class, nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryCompare = true,
                reportHistoryOrder = 16)
    private ReferenceTextVa referenceTextVaByDiFactsNumber;

    /** referenceTextVaByEdiNumber. */
    @FieldInfo(name = "EDI_NUMBER", internal = true, customPersistentPath = "ediNumber.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 10)
    private ReferenceTextVa referenceTextVaByEdiNumber;

    /** referenceTextVaByMicromedexSeverity. */
    @FieldInfo(name = "MICROMEDEX_SEVERITY", internal = true, customPersistentPath = "micromedexSeverity.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 12)
    private ReferenceTextVa referenceTextVaByMicromedexSeverity;

    /** referenceTextVaByDiFactsDocumentation. */
    @FieldInfo(name = "DI_FACTS_DOCUMENTATION", internal = true, customPersistentPath = "diFactDocumentation.referenceTextVaId",
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryCompare = true, reportHistoryOrder = 19)
    private ReferenceTextVa referenceTextVaByDiFactsDocumentation;

    /** referenceTextVaByDiFactsSeverity. */
    @FieldInfo(name = "DI_FACTS_SEVERITY", internal = true, customPersistentPath = "diFactSeverity.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 18)
    private ReferenceTextVa referenceTextVaByDiFactsSeverity;

    /** referenceTextVaByInteractionType. */
    @FieldInfo(name = "INTERACTION_TYPE", internal = true, customPersistentPath = "interactionType.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 30)
    private ReferenceTextVa referenceTextVaByInteractionType;

    /** referenceTextVaByMedlineHits. */
    @FieldInfo(name = "MEDLINE_HITS", internal = true, customPersistentPath = "medlineHit.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 21)
    private ReferenceTextVa referenceTextVaByMedlineHits;

    /** referenceTextVaByMicromedexOnset. */
    @FieldInfo(name = "MICROMEDEX_ONSET", internal = true, customPersistentPath = "micromedexOnset.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 13)
    private ReferenceTextVa referenceTextVaByMicromedexOnset;

    /** referenceTextVaByAidsGuidelines. */
    @FieldInfo(name = "AIDS_GUIDELINES", internal = true, customPersistentPath = "aidsGuideline.referenceTextVaId", reportHistoryCompare = true,
                nestedFieldName = "referenceTextName", reportHistory = true, reportHistoryOrder = 27)
    private ReferenceTextVa referenceTextVaByAidsGuidelines;

    /** ediText. */
    @FieldInfo(name = "EDI_TEXT", internal = true, customPersistentPath = "ediText", displayLines = DISPLAY_LINES_4, reportHistoryCompare = true,
            reportHistory = true, reportHistoryOrder = 11)
    private String ediText;

    /** diFactsText. */
    @FieldInfo(name = "DI_FACTS_TEXT", internal = true, customPersistentPath = "diFactText", displayLines = DISPLAY_LINES_4, reportHistory = true,
                reportHistoryOrder = 20, reportHistoryCompare = true)
    private String diFactsText;

    /** micromedexText. */
    @FieldInfo(name = "MICROMEDEX_TEXT", internal = true, customPersistentPath = "micromedexText", displayLines = DISPLAY_LINES_4, reportHistory = true,
                reportHistoryOrder = 15, reportHistoryCompare = true)
    private String micromedexText;

    /** medlineText. */
    @FieldInfo(name = "MEDLINE_TEXT", internal = true, customPersistentPath = "medlineText", displayLines = DISPLAY_LINES_4, reportHistory = true,
                reportHistoryOrder = 22, reportHistoryCompare = true)
    private String medlineText;

    /** packageInsertText. */
    @FieldInfo(name = "PACKAGE_INSERT_TEXT", internal = true, customPersistentPath = "packageInsertText", reportHistoryCompare = true,
            displayLines = DISPLAY_LINES_4, reportHistory = true, reportHistoryOrder = 24)
    private String packageInsertText;

    /** pbmCriteriaText. */
    @FieldInfo(name = "PBM_CRITERIA_TEXT", internal = true, customPersistentPath = "pbmCriteriaText", displayLines = DISPLAY_LINES_4,
            reportHistory = true, reportHistoryOrder = 26, reportHistoryCompare = true)
    private String pbmCriteriaText;

    /** aidsGuidelinesText. */
    @FieldInfo(name = "AIDS_GUIDELINES_TEXT", internal = true, customPersistentPath = "aidsGuidelineText", reportHistoryCompare = true,
            displayLines = DISPLAY_LINES_4, reportHistory = true, reportHistoryOrder = 28)
    private String aidsGuidelinesText;

    /** groupDiscussion. */
    @FieldInfo(name = "GROUP_DISCUSSION", internal = true, customPersistentPath = "groupDiscussion", displayLines = DISPLAY_LINES_5,
            reportHistory = true, reportHistoryOrder = 8, reportHistoryCompare = true)
    private String groupDiscussion;

    /** fdbCustomDdiminteractionVas. */
    private Set fdbCustomDdiminteractionVas = new HashSet(0);

    /**
     * Gets the reference text va by package insert.
     *
     * @return referenceTextVaByPackageInsert
     */
    public ReferenceTextVa getReferenceTextVaByPackageInsert() {
        // Each ReferenceTextVa field's FieldInfo names a customPersistentPath ending in
        // ".referenceTextVaId" and a nestedFieldName of "referenceTextName", so history and
        // comparison read the referenced entry's name rather than the object.
        return referenceTextVaByPackageInsert;
    }

    /**
     * Sets the reference text va by package insert.
     *
     * @param referenceTextVaByPackageInsert
     */
    public void setReferenceTextVaByPackageInsert(final ReferenceTextVa referenceTextVaByPackageInsert) {
        // Null is accepted and simply clears the reference; no check is made here.
        this.referenceTextVaByPackageInsert = referenceTextVaByPackageInsert;
    }

    /**
     * Gets the reference text va by micromedex substantiation.
     *
     * @return referenceTextVaByMicromedexSubstantiation
     */
    public ReferenceTextVa getReferenceTextVaByMicromedexSubstantiation() {
        return referenceTextVaByMicromedexSubstantiation;
    }

    /**
     * Sets the reference text va by micromedex substantiation.
     *
     * @param referenceTextVaByMicromedexSubstantiation
     */
    public void setReferenceTextVaByMicromedexSubstantiation(final ReferenceTextVa referenceTextVaByMicromedexSubstantiation) {
        this.referenceTextVaByMicromedexSubstantiation = referenceTextVaByMicromedexSubstantiation;
    }

    /**
     * Gets the reference text va by interaction source.
     *
     * @return referenceTextVaByInteractionSource
     */
    public ReferenceTextVa getReferenceTextVaByInteractionSource() {
        return referenceTextVaByInteractionSource;
    }

    /**
     * Sets the reference text va by interaction source.
     *
     * @param referenceTextVaByInteractionSource
     */
    public void setReferenceTextVaByInteractionSource(final ReferenceTextVa referenceTextVaByInteractionSource) {
        this.referenceTextVaByInteractionSource = referenceTextVaByInteractionSource;
    }

    /**
     * Gets the reference text va by di facts onset.
     *
     * @return referenceTextVaByDiFactsOnset
     */
    public ReferenceTextVa getReferenceTextVaByDiFactsOnset() {
        return referenceTextVaByDiFactsOnset;
    }

    /**
     * Sets the reference text va by di facts onset.
     *
     * @param referenceTextVaByDiFactsOnset
     */
    public void setReferenceTextVaByDiFactsOnset(final ReferenceTextVa referenceTextVaByDiFactsOnset) {
        this.referenceTextVaByDiFactsOnset = referenceTextVaByDiFactsOnset;
    }

    /**
     * Gets the reference text va by level of evidence.
     *
     * @return referenceTextVaByLevelOfEvidence
     */
    public ReferenceTextVa getReferenceTextVaByLevelOfEvidence() {
        return referenceTextVaByLevelOfEvidence;
    }

    /**
     * Sets the reference text va by level of evidence.
     *
     * @param referenceTextVaByLevelOfEvidence
     */
    public void setReferenceTextVaByLevelOfEvidence(final ReferenceTextVa referenceTextVaByLevelOfEvidence) {
        this.referenceTextVaByLevelOfEvidence = referenceTextVaByLevelOfEvidence;
    }

    /**
     * Gets the reference text va by pbm criteria.
     *
     * @return referenceTextVaByPbmCriteria
     */
    public ReferenceTextVa getReferenceTextVaByPbmCriteria() {
        return referenceTextVaByPbmCriteria;
    }

    /**
     * Sets the reference text va by pbm criteria.
     *
     * @param referenceTextVaByPbmCriteria
     */
    public void setReferenceTextVaByPbmCriteria(final ReferenceTextVa referenceTextVaByPbmCriteria) {
        this.referenceTextVaByPbmCriteria = referenceTextVaByPbmCriteria;
    }

    /**
     * Gets the reference text va by di facts number.
     *
     * @return referenceTextVaByDiFactsNumber
     */
    public ReferenceTextVa getReferenceTextVaByDiFactsNumber() {
        // Of all the reference fields only DI_FACTS_NUMBER is marked lookup with lookupType
        // ReferenceTextVa.
        return referenceTextVaByDiFactsNumber;
    }

    /**
     * Sets the reference text va by di facts number.
     *
     * @param referenceTextVaByDiFactsNumber
     */
    public void setReferenceTextVaByDiFactsNumber(final ReferenceTextVa referenceTextVaByDiFactsNumber) {
        this.referenceTextVaByDiFactsNumber = referenceTextVaByDiFactsNumber;
    }

    /**
     * Gets the reference text va by edi number.
     *
     * @return referenceTextVaByEdiNumber
     */
    public ReferenceTextVa getReferenceTextVaByEdiNumber() {
        return referenceTextVaByEdiNumber;
    }

    /**
     * Sets the reference text va by edi number.
     *
     * @param referenceTextVaByEdiNumber
     */
    public void setReferenceTextVaByEdiNumber(final ReferenceTextVa referenceTextVaByEdiNumber) {
        this.referenceTextVaByEdiNumber = referenceTextVaByEdiNumber;
    }

    /**
     * Gets the reference text va by micromedex severity.
     *
     * @return referenceTextVaByMicromedexSeverity
     */
    public ReferenceTextVa getReferenceTextVaByMicromedexSeverity() {
        return referenceTextVaByMicromedexSeverity;
    }

    /**
     * Sets the reference text va by micromedex severity.
     *
     * @param referenceTextVaByMicromedexSeverity
     */
    public void setReferenceTextVaByMicromedexSeverity(final ReferenceTextVa referenceTextVaByMicromedexSeverity) {
        this.referenceTextVaByMicromedexSeverity = referenceTextVaByMicromedexSeverity;
    }

    /**
     * Gets the reference text va by di facts documentation.
     *
     * @return referenceTextVaByDiFactsDocumentation
     */
    public ReferenceTextVa getReferenceTextVaByDiFactsDocumentation() {
        return referenceTextVaByDiFactsDocumentation;
    }

    /**
     * Sets the reference text va by di facts documentation.
     *
     * @param referenceTextVaByDiFactsDocumentation
     */
    public void setReferenceTextVaByDiFactsDocumentation(final ReferenceTextVa referenceTextVaByDiFactsDocumentation) {
        this.referenceTextVaByDiFactsDocumentation = referenceTextVaByDiFactsDocumentation;
    }

    /**
     * Gets the reference text va by di facts severity.
     *
     * @return referenceTextVaByDiFactsSeverity
     */
    public ReferenceTextVa getReferenceTextVaByDiFactsSeverity() {
        return referenceTextVaByDiFactsSeverity;
    }

    /**
     * Sets the reference text va by di facts severity.
     *
     * @param referenceTextVaByDiFactsSeverity
     */
    public void setReferenceTextVaByDiFactsSeverity(final ReferenceTextVa referenceTextVaByDiFactsSeverity) {
        this.referenceTextVaByDiFactsSeverity = referenceTextVaByDiFactsSeverity;
    }

    /**
     * Gets the reference text va by interaction type.
     *
     * @return referenceTextVaByInteractionType
     */
    public ReferenceTextVa getReferenceTextVaByInteractionType() {
        return referenceTextVaByInteractionType;
    }

    /**
     * Sets the reference text va by interaction type.
     *
     * @param referenceTextVaByInteractionType
     */
    public void setReferenceTextVaByInteractionType(final ReferenceTextVa referenceTextVaByInteractionType) {
        this.referenceTextVaByInteractionType = referenceTextVaByInteractionType;
    }

    /**
     * Gets the reference text va by medline hits.
     *
     * @return referenceTextVaByMedlineHits
     */
    public ReferenceTextVa getReferenceTextVaByMedlineHits() {
        return referenceTextVaByMedlineHits;
    }

    /**
     * Sets the reference text va by medline hits.
     *
     * @param referenceTextVaByMedlineHits
     */
    public void setReferenceTextVaByMedlineHits(final ReferenceTextVa referenceTextVaByMedlineHits) {
        this.referenceTextVaByMedlineHits = referenceTextVaByMedlineHits;
    }

    /**
     * Gets the reference text va by micromedex onset.
     *
     * @return referenceTextVaByMicromedexOnset
     */
    public ReferenceTextVa getReferenceTextVaByMicromedexOnset() {
        return referenceTextVaByMicromedexOnset;
    }

    /**
     * Sets the reference text va by micromedex onset.
     *
     * @param referenceTextVaByMicromedexOnset
     */
    public void setReferenceTextVaByMicromedexOnset(final ReferenceTextVa referenceTextVaByMicromedexOnset) {
        this.referenceTextVaByMicromedexOnset = referenceTextVaByMicromedexOnset;
    }

    /**
     * Gets the edi text.
     *
     * @return ediText
     */
    public String getEdiText() {
        // The free-text fields share displayLines DISPLAY_LINES_4; only groupDiscussion uses
        // DISPLAY_LINES_5.
        return ediText;
    }

    /**
     * Sets the edi text.
     *
     * @param ediText
     */
    public void setEdiText(final String ediText) {
        // The FieldInfo name of each text field equals its public label constant, so renaming one
        // without the other breaks that match.
        this.ediText = ediText;
    }

    /**
     * Gets the di facts text.
     *
     * @return diFactsText
     */
    public String getDiFactsText() {
        return diFactsText;
    }

    /**
     * Sets the di facts text.
     *
     * @param diFactsText
     */
    public void setDiFactsText(final String diFactsText) {
        this.diFactsText = diFactsText;
    }

    /**
     * Gets the micromedex text.
     *
     * @return micromedexText
     */
    public String getMicromedexText() {
        return micromedexText;
    }

    /**
     * Sets the micromedex text.
     *
     * @param micromedexText
     */
    public void setMicromedexText(final String micromedexText) {
        this.micromedexText = micromedexText;
    }

    /**
     * Gets the medline text.
     *
     * @return medlineText
     */
    public String getMedlineText() {
        return medlineText;
    }

    /**
     * Sets the medline text.
     *
     * @param medlineText
     */
    public void setMedlineText(final String medlineText) {
        this.medlineText = medlineText;
    }

    /**
     * Gets the reference text va by aids guidelines.
     *
     * @return referenceTextVaByAidsGuidelines
     */
    public ReferenceTextVa getReferenceTextVaByAidsGuidelines() {
        return referenceTextVaByAidsGuidelines;
    }

    /**
     * Sets the reference text va by aids guidelines.
     *
     * @param referenceTextVaByAidsGuidelines
     */
    public void setReferenceTextVaByAidsGuidelines(final ReferenceTextVa referenceTextVaByAidsGuidelines) {
        this.referenceTextVaByAidsGuidelines = referenceTextVaByAidsGuidelines;
    }

    /**
     * Gets the package insert text.
     *
     * @return packageInsertText
     */
    public String getPackageInsertText() {
        return packageInsertText;
    }

    /**
     * Sets the package insert text.
     *
     * @param packageInsertText
     */
    public void setPackageInsertText(final String packageInsertText) {
        this.packageInsertText = packageInsertText;
    }

    /**
     * Gets the pbm criteria text.
     *
     * @return pbmCriteriaText
     */
    public String getPbmCriteriaText() {
        return pbmCriteriaText;
    }

    /**
     * Sets the pbm criteria text.
     *
     * @param pbmCriteriaText
     */
    public void setPbmCriteriaText(final String pbmCriteriaText) {
        this.pbmCriteriaText = pbmCriteriaText;
    }

    /**
     * Gets the aids guidelines text.
     *
     * @return aidsGuidelinesText
     */
    public String getAidsGuidelinesText() {
        return aidsGuidelinesText;
    }

    /**
     * Sets the aids guidelines text.
     *
     * @param aidsGuidelinesText
     */
    public void setAidsGuidelinesText(final String aidsGuidelinesText) {
        this.aidsGuidelinesText = aidsGuidelinesText;
    }

    /**
     * Gets the group discussion.
     *
     * @return groupDiscussion
     */
    public String getGroupDiscussion() {
        // groupDiscussion has reportHistoryOrder 8, the lowest in this class, so it comes before
        // the EDI number at 10.
        return groupDiscussion;
    }

    /**
     * Sets the group discussion.
     *
     * @param groupDiscussion
     */
    public void setGroupDiscussion(final String groupDiscussion) {
        this.groupDiscussion = groupDiscussion;
    }

    /**
     * Gets the fdb custom ddiminteraction vas.
     *
     * @return fdbCustomDdiminteractionVas
     */
    public Set getFdbCustomDdiminteractionVas() {
        // Returned without a copy, so callers share and can change this set; it holds raw, untyped
        // elements.
        return fdbCustomDdiminteractionVas;
    }

    /**
     * Sets the fdb custom ddiminteraction vas.
     *
     * @param fdbCustomDdiminteractionVas
     */
    public void setFdbCustomDdiminteractionVas(final Set fdbCustomDdiminteractionVas) {
        // Replaces the set given at construction; passing null leaves a null set for later
        // readers.
        this.fdbCustomDdiminteractionVas = fdbCustomDdiminteractionVas;
    }
}
