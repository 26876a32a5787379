/*
 * Serialises a condition tree into the JSON array format that JsonConceptQueryFactory reads: field
 * conditions become {"field", "operator", "value"} objects, and conjunctions put their quoted name
 * between children. Output accumulates in one buffer across the traversal, and toString wraps it
 * in square brackets, so an instance serves one tree. The first node visited is kept as the
 * result. Parenthesised conditions are rejected, and Hibernate conditions write nothing.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * Constructs JSON from the query conditions.
 */
public final class JsonSerializationVisitor implements QueryConditionVisitor {

    private QueryCondition result;
    /**
     * Cleared by the first visit, so only that node is recorded as the result.
     */
    private boolean firstPass = true;

    private StringBuffer buf = new StringBuffer();

    /**
     * {@inheritDoc}
     * 
     * @return Whatever was visited first.
     */
    @Override
    public QueryCondition getResult() {
        return result;
    }

    private boolean isFirstPass(final QueryCondition node) {
        if (firstPass) {
            firstPass = false;
            result = node;
            return true;
        }
        return false;
    }

    @Override
    public List<QueryCondition> visitAndConjunctionCondition(
        final AndConjunctionCondition queryCondition) {
        return visitConjunctionCondition(queryCondition, Conjunction.AND);
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(
        final OrConjunctionCondition queryCondition) {
        return visitConjunctionCondition(queryCondition, Conjunction.OR);
    }

    private List<QueryCondition> visitConjunctionCondition(
        final ConjunctionCondition conjunctionCondition, final Conjunction conjunction) {
        isFirstPass(conjunctionCondition);

        boolean first = true;
        // Writes , "AND", between children, so two fields joined by AND read { ... }, "AND", { ...
        // }.
        for (final QueryCondition condition : conjunctionCondition.getConditions()) {
            if (!first) {
                buf.append(", ");
                buf = asJson(conjunction, buf);
                buf.append(", ");
            }
            else {
                first = false;
            }
            condition.accept(this);
        }
        return null;
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition fieldCondition) {
        isFirstPass(fieldCondition);

        buf.append("{ ");
        buf = asJson(QueryCondition.FIELD, fieldCondition.getField().getName(), buf).append(", ");
        buf = asJson(QueryCondition.OPERATOR, fieldCondition.getOperator().getName(), buf).append(", ");
        // The value goes through formatXMLValue, which for IN yields a comma-delimited string that
        // InOperator.parseValue splits back into a list.
        buf =
            asJson(QueryCondition.VALUE,
                fieldCondition.getOperator().formatXMLValue(fieldCondition.getValue(),
                    fieldCondition.getField()), buf);

        buf.append(" }");
        return null;
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition queryCondition) {
        isFirstPass(queryCondition);
        return null;
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(
        final ParenthesisCondition parenthesisCondition) {
        throw new UnsupportedOperationException(
            "JSON query format doesn't support paranthesized queries");
    }

    /**
     * Append a key/value to the JSON output.
     */
    private StringBuffer asJson(final Object name, final Object value, final StringBuffer buf) {
        final StringBuffer temp = asJson(name, buf).append(" : ");
        return asJson(value, temp);
    }

    /**
     * Append a String to the JSON output.
     */
    private StringBuffer asJson(final Object value, final StringBuffer buf) {
        // Backslashes are escaped before quotes, because the reverse order would double the
        // backslash added for each quote; e.g. the input a"b\ is written as "a\"b\\".
        return buf.append('"')
            .append(String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\""))
            .append('"');
    }

    @Override
    public String toString() {
        return "[ " + buf + " ]";
    }

}
