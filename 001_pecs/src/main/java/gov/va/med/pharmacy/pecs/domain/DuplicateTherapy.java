package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;

import java.util.Set;

/**
 * Defines DrugClass Duplicate Therapy restrictions.
 *
 */
public interface DuplicateTherapy {

    /**
     * Gets the duplicate allowance for the DupTherapy.
     *
     * @return  DuplicateAllowance for this entry
     */
    DuplicateAllowance getCustomDupAllowance();

    /**
     * Sets the duplicate allowance.
     *
     * @param duplicateAllowance DuplicateAllowance for this entry
     */
    void setCustomDupAllowance(DuplicateAllowance duplicateAllowance);

    /**
     * Gets the category.
     *
     * @return the category
     */
    String getCategory();

    /**
     * Sets the category.
     *
     * @param category The category to set
     */
    void setCategory(final String category);

    /**
     * Gets the string used for duplicate therapy.
     *
     * @return a string with duplicate text
     */
    String getCustomString();

    /**
     * Sets the duplicate therapy string.
     *
     * @param customString text associated with the dup therapy
     */
    void setCustomString(String customString);

    /**
     * Comment history is a Set, so it has no declared order.
     */
    void setUserCommentHistory(Set<UserComment> userCommentHistory);

    Set<UserComment> getUserCommentHistory();

    /**
     * This is declared separately from the DuplicateAllowance lookup above, and this interface
     * does not tie their values together.
     */
    public Long getCustomDupAllowanceInd();

    public void setCustomDupAllowanceInd(Long customDupAllowanceInd);
}
