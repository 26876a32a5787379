package gov.va.med.pharmacy.pecs.domain;

import java.util.Map;
import java.util.Set;

/**
 * A drug-drug interaction monograph, made of sections.
 */
public interface Monograph extends MonographSectionCodes {

    String getTitle();

    Set<MonographSection> getSections();

    String getCategoryCode();

    String getVersionCode();

    /**
     * @return the sections this kind of monograph has, each with its header
     */
    Map<SectionCode, String> getSupportedSections();

    void setUserCommentHistory(Set<UserComment> userCommentHistory);

    Set<UserComment> getUserCommentHistory();
}
