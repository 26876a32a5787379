package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.List;

/**
 * OR conjunction.
 */
public final class OrConjunctionCondition extends ConjunctionCondition {

    /**
     * Default constructor.
     * 
     * @param left the left query filter
     * @param right the right query filter
     */
    public OrConjunctionCondition(final QueryCondition left, final QueryCondition right) {
        super(Conjunction.OR, left, right);
    }

    /**
     * Constructor for list of nodes.
     * 
     * @param nodes the list of nodes
     */
    public OrConjunctionCondition(final List<QueryCondition> nodes) {
        super(Conjunction.OR, nodes);
    }

    /**
     * {@inheritDoc}
     * 
     * @return {this OR son} for OR conjunctions.<br>
     *         {this[:-1] [this AND son]} for AND conditions.
     */
    @Override
    public ConjunctionCondition combine(final QueryCondition son, final Conjunction conjunction) {
        if (conjunction == Conjunction.OR) {
            return super.combine(son, conjunction);
        }

        final QueryCondition tail = getConditions().get(getConditions().size() - 1);
        final QueryCondition andSon = tail.combine(son, Conjunction.AND);
        getConditions().set(getConditions().size() - 1, andSon);
        return this;
    }

    /**
     * {@inheritDoc}
     * 
     * @return a new copy of this ConjunctionCondition.
     */
    @Override
    public QueryCondition copy() {
        final List<QueryCondition> conditions = new ArrayList<QueryCondition>();
        for (final QueryCondition condition : getConditions()) {
            conditions.add(condition.copy());
        }
        return new OrConjunctionCondition(conditions);
    }

    @Override
    public List<QueryCondition> accept(final QueryConditionVisitor visitor) {
        return visitor.visitOrConjunctionCondition(this);
    }
}
