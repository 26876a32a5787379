package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * A visitor for the supported query nodes.
 */
public interface QueryConditionVisitor {

    /**
     * Visitor for the AND conjunction.
     * 
     * @param queryCondition the visited node
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> visitAndConjunctionCondition(AndConjunctionCondition queryCondition);

    /**
     * Visitor for the OR conjunction.
     * 
     * @param queryCondition the visited node
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> visitOrConjunctionCondition(OrConjunctionCondition queryCondition);

    /**
     * Visitor for the binary/field conditions.
     * 
     * @param fieldCondition the visited node
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> visitFieldCondition(FieldCondition fieldCondition);

    /**
     * Visitor for the pure Hibernate conditions.
     * 
     * @param queryCondition the visited node
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> visitHibernateCondition(HibernateCondition queryCondition);

    /**
     * Visitor for the parenthesized conditions.
     * 
     * @param parenthesisCondition the visited node
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> visitParenthesisCondition(ParenthesisCondition parenthesisCondition);

    /**
     * Return the visitation result.
     * 
     * @return the result
     */
    QueryCondition getResult();

}
