/*
 * Wraps one condition as a group: toHQL and toText put brackets around the nested output, while
 * toXML passes the nested XML through unchanged.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * Parentheses-grouped conditions.
 */
public final class ParenthesisCondition implements QueryCondition {

    private final QueryCondition nested;

    /**
     * Default constructor.
     * 
     * @param nested the nested query condition
     */
    public ParenthesisCondition(final QueryCondition nested) {
        this.nested = nested;
    }

    @Override
    public List<QueryCondition> accept(final QueryConditionVisitor visitor) {
        return visitor.visitParenthesisCondition(this);
    }

    @Override
    public QueryCondition combine(final QueryCondition son, final Conjunction conjunction) {
        // Combining keeps the group intact as a single operand, so (A OR B) AND C stays grouped
        // instead of C being merged into the OR's list as OrConjunctionCondition.combine would do.
        return ConjunctionCondition.createConjunctionCondition(conjunction, this, son);
    }

    @Override
    public QueryCondition copy() {
        // Copies the nested condition as well, not just this wrapper.
        return new ParenthesisCondition(nested.copy());
    }

    public QueryCondition getNested() {
        return nested;
    }

    @Override
    public StringBuffer toHQL(final boolean custom) {
        final StringBuffer hql = new StringBuffer("(");
        hql.append(nested.toHQL(custom)).append(")");
        return hql;
    }

    @Override
    public StringBuffer toText() {
        final StringBuffer str = new StringBuffer("(");
        str.append(nested.toText()).append(")");
        return str;
    }

    @Override
    public StringBuffer toXML() {
        return nested.toXML();
    }
}
