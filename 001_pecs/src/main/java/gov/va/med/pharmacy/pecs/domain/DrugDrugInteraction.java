/*
 * Declares the accessors of an interaction record between two drugs: several identifiers, a
 * description and its reverse, a severity level, two clinical effects and a monograph id. Most of
 * the remaining accessors pair a ReferenceTextVa lookup with free text, for sources such as EDI,
 * DI facts, Micromedex, Medline, the package insert, PBM criteria and AIDS guidelines. Each record
 * also carries its own version history and a set of user comments.
 */
package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;

import java.util.List;
import java.util.Set;

/**
 * Defines interactions between two drugs.
 *
 */
public interface DrugDrugInteraction {

    /**
     * Three separate Long identifiers are exposed, getId, getInteractionId and getFdbId, each with
     * its own setter.
     */
    Long getId();

    void setId(final Long id);

    Long getInteractionId();

    void setInteractionId(final Long interactionId);

    String getDescription();

    void setDescription(final String description);

    /**
     * Read-only here: no setter is declared for the reverse description.
     */
    String getReverseDescription();

    /**
     * Severity and both clinical effects are lookup objects, not codes.
     */
    SeverityLevel getSeverityLevel();

    void setSeverityLevel(final SeverityLevel severityLevel);

    ClinicalEffect getClinicalEffect1();

    void setClinicalEffect1(final ClinicalEffect clinicalEffect);

    ClinicalEffect getClinicalEffect2();

    void setClinicalEffect2(final ClinicalEffect clinicalEffect2);

    Long getMonographId();

    void setMonographId(final Long monographId);

    Long getFdbId();

    /**
     * Read-only like the reverse description; only the forward id has a setter.
     */
    Long getReverseFdbId();

    void setFdbId(final Long fdbId);

    /**
     * The EDI number is a ReferenceTextVa, while its free text is held separately as a String.
     */
    ReferenceTextVa getEdiNumber();

    void setEdiNumber(final ReferenceTextVa ediNumber);

    String getEdiText();

    void setEdiText(final String ediText);

    /**
     * The DI fact number, documentation, onset and severity are four separate references sharing
     * one String text field.
     */
    ReferenceTextVa getDiFactNumber();

    void setDiFactNumber(final ReferenceTextVa diFactNumber);

    ReferenceTextVa getDiFactDocumentation();

    void setDiFactDocumentation(final ReferenceTextVa diFactDocumentation);

    ReferenceTextVa getDiFactOnset();

    void setDiFactOnset(final ReferenceTextVa diFactOnset);

    ReferenceTextVa getDiFactSeverity();

    void setDiFactSeverity(final ReferenceTextVa diFactSeverity);

    String getDiFactText();

    void setDiFactText(final String diFactText);

    /**
     * The Micromedex onset, severity and substantiation share the Micromedex text below.
     */
    ReferenceTextVa getMicromedexOnset();

    void setMicromedexOnset(final ReferenceTextVa micromedexOnset);

    ReferenceTextVa getMicromedexSeverity();

    void setMicromedexSeverity(final ReferenceTextVa micromedexSeverity);

    ReferenceTextVa getMicromedexSubstantiation();

    void setMicromedexSubstantiation(final ReferenceTextVa micromedexSubstantiation);

    String getMicromedexText();

    void setMicromedexText(final String micromedexText);

    ReferenceTextVa getMedlineHit();

    void setMedlineHit(final ReferenceTextVa medlineHit);

    String getMedlineText();

    void setMedlineText(final String medlineText);

    ReferenceTextVa getPackageInsert();

    void setPackageInsert(final ReferenceTextVa packageInsert);

    String getPackageInsertText();

    void setPackageInsertText(final String packageInsertText);

    ReferenceTextVa getPbmCriteria();

    void setPbmCriteria(final ReferenceTextVa pbmCriteria);

    String getPbmCriteriaText();

    void setPbmCriteriaText(final String pbmCriteriaText);

    ReferenceTextVa getAidsGuideline();

    void setAidsGuideline(final ReferenceTextVa aidsGuideline);

    String getAidsGuidelineText();

    void setAidsGuidelineText(final String aidsGuidelineText);

    /**
     * Source, type and level of evidence are references with no paired text accessor.
     */
    ReferenceTextVa getInteractionSource();

    void setInteractionSource(final ReferenceTextVa interactionSource);

    ReferenceTextVa getInteractionType();

    void setInteractionType(final ReferenceTextVa interactionType);

    ReferenceTextVa getLevelOfEvidence();

    void setLevelOfEvidence(final ReferenceTextVa levelOfEvidence);

    /**
     * Gets group discussion.
     *
     * @return the group discussion text
     */
    String getGroupDiscussion();

    /**
     * Sets group discussion.
     *
     * @param groupDiscussion the group discussion text
     */
    void setGroupDiscussion(final String groupDiscussion);

    /**
     * Versions are typed on this interface, so each history entry wraps another
     * DrugDrugInteraction.
     */
    List<Version<DrugDrugInteraction>> getVersionHistory();

    void setVersionHistory(final List<Version<DrugDrugInteraction>> versionHistory);

    /**
     * Comments are held as a Set, so entries equal under equals collapse to one.
     */
    void setUserCommentHistory(final Set<UserComment> userCommentHistory);

    Set<UserComment> getUserCommentHistory();
}
