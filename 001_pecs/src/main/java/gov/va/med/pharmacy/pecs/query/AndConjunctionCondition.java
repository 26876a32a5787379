package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.List;

/**
 * "And" conjunction of 2 or more conditions. This is a subclass of {@link ConjunctionCondition}
 * and defines how the "and" condition should get combined with other conditions
 * to form bigger compound conditions.
 *
 */
public class AndConjunctionCondition extends ConjunctionCondition
{
    /**
     * Create "and" conjunction of the two conditions.
     * @param condition1 first condition in the "and" expression
     * @param condition2 second condition in the "and" expression
     */
    public AndConjunctionCondition(QueryCondition condition1, QueryCondition condition2)
    {
        // delegate to superclass
        super(Conjunction.AND, condition1, condition2);
    }

    /**
     * Create "and" conjunction of the specified list of 2 or more conditions.
     * @param conditions conditions to combine
     */
    public AndConjunctionCondition(List<QueryCondition> conditions)
    {
        // delegate to superclass
        super(Conjunction.AND, conditions);
    }

    /**
     * Only an "and" is extended in place; an "or" wraps this whole "and" as one operand, so "a AND
     * b" then "OR c" reads as (a AND b) OR c.
     */
    @Override
    public ConjunctionCondition combine(QueryCondition condition, Conjunction conjunction)
    {
        // if we are adding another "and" condition, delegate to superclass
        if (conjunction == Conjunction.AND)
        {
            // The superclass appends to this object's own list and returns this, so the receiver
            // itself is changed rather than a new tree being built.
            return super.combine(condition, conjunction);
        }

        // we are adding an "or", so create new "or" conjunction with this and "and" condition
        return new OrConjunctionCondition(this, condition);
    }

    /**
     * Builds a new child list so that later combine calls on the copy never add to the original's
     * list.
     */
    @Override
    public QueryCondition copy()
    {
        List<QueryCondition> copiedChildConditions = new ArrayList<QueryCondition>();
        for (QueryCondition child : this.getConditions())
        {
            // recursively copy children, which will also copy their children, etc
            copiedChildConditions.add(child.copy());
        }
        // The list has at least two entries, as the source did, so the list constructor's size
        // check passes.
        return new AndConjunctionCondition(copiedChildConditions);
    }

    /**
     * Double dispatch: the visitor picks its "and" handling from the static type of this.
     */
    @Override
    public List<QueryCondition> accept(QueryConditionVisitor visitor)
    {
        return visitor.visitAndConjunctionCondition(this);
    }
}
