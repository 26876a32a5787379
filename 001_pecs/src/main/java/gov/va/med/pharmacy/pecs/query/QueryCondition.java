package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * Supertype for query components.
 */
public interface QueryCondition {

    /** Field for condition in JSON. */
    String CONDITION = "condition";
    /** Field for field in JSON. */
    String FIELD = "field";
    /** Field for value in JSON. */
    String VALUE = "value";
    /** Field for operator in JSON. */
    String OPERATOR = "operator";

    /**
     * Returns a copy of this condition.
     * 
     * @return a copy of this condition
     */
    QueryCondition copy();

    /**
     * Render this condition as an object query string.
     * 
     * @param custom whether to use custom paths
     * @return the object query string
     */
    StringBuffer toHQL(boolean custom);

    /**
     * Renders this query object as XML.
     * 
     * @return the XML format
     */
    StringBuffer toXML();

    /**
     * Renders this query object as text for the user interface.
     * 
     * @return the plain text
     */
    StringBuffer toText();

    /**
     * Returns a new QueryCondition instance combining this node with the specified son.
     * 
     * @param son the son where this node combines with
     * @param conjunction the conjunction to combine with
     * @return a new QueryFilter that combines this node with the specified son
     */
    QueryCondition combine(QueryCondition son, Conjunction conjunction);

    /**
     * Visits this node for the specified visitor.
     * 
     * @param visitor the visitor to accept
     * @return a list of expanded QueryCondition or null if this is left unmodified
     */
    List<QueryCondition> accept(QueryConditionVisitor visitor);

}
