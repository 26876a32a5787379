/*
 * Walks a query condition tree and writes it as an HQL filter into one buffer that grows across
 * the whole traversal, so each visitor instance serves one query and toString returns the text
 * built so far. Conjunctions place the conjunction word between their children, parentheses
 * bracket their nested node, and Hibernate conditions are copied as they are. Field conditions are
 * written as the field's persistent path plus the operator's symbol and formatted value. Date
 * fields are widened to whole-day ranges instead of being compared directly.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Constructs the query in Hibernate Query Language (HQL).
 */
public final class HqlSerializationVisitor extends StringSerializationVisitor {

    /**
     * Passed to every getPersistentPath call and selects which path form the field renders.
     */
    private final boolean custom;
    private final StringBuffer buf = new StringBuffer();

    /**
     * Default constructor.
     * 
     * @param custom
     *            Whether to use custom paths
     */
    public HqlSerializationVisitor(final boolean custom) {
        this.custom = custom;
    }

    @Override
    protected List<QueryCondition> doVisitConjunctionCondition(
        final ConjunctionCondition conjunctionCondition, final Conjunction conjunction) {
        // Separators go only between children, so N children produce N-1 conjunction words; e.g.
        // A, B, C joined by AND give " A AND B AND C", since each child writes its own leading
        // space.
        boolean first = true;
        for (final QueryCondition condition : conjunctionCondition.getConditions()) {
            if (!first) {
                buf.append(" " + conjunction);
            }
            else {
                first = false;
            }
            condition.accept(this);
        }
        // Null tells the caller the node is left unmodified; the output lives only in buf.
        return null;
    }

    @Override
    protected List<QueryCondition> doVisitFieldCondition(final FieldCondition fieldCondition) {

        buf.append(" ");
        // Date fields take the day-range path and are never wrapped in lower().
        if (Date.class.equals(fieldCondition.getField().getType())) {
            appendHQLForDateCondition(fieldCondition);
        }
        else {
            // Only the column side is wrapped in lower(...); the value side is written exactly as
            // the operator formats it.
            if (String.class.equals(fieldCondition.getField().getType())) {
                buf.append("lower(");
            }
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            if (String.class.equals(fieldCondition.getField().getType())) {
                buf.append(")");
            }
            buf.append(" ").append(fieldCondition.getOperator().getSymbol()).append(" ");
            buf.append(fieldCondition.getOperator().formatHQLValue(fieldCondition.getValue(),
                fieldCondition.getField()));
        }
        return null;
    }

    @Override
    public List<QueryCondition> doVisitHibernateCondition(
        final HibernateCondition hibernateCondition) {
        buf.append(" ");
        buf.append(hibernateCondition.getHql());
        return null;
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(
        final ParenthesisCondition parenthesisCondition) {
        buf.append(" (");

        parenthesisCondition.getNested().accept(this);

        buf.append(" )");
        return null;
    }

    @Override
    public String toString() {
        return buf.toString();
    }

    /**
     * Widens date comparisons to whole days by comparing against the value and the value plus one
     * day. EQ becomes path >= value AND path < next day, LE becomes path < next day, GT becomes
     * path >= next day, and NEQ becomes path < value OR path >= next day. Other operators get a
     * plain comparison with their symbol. EQ and NEQ are bracketed so that their inner AND or OR
     * stays grouped next to sibling conditions.
     */
    private void appendHQLForDateCondition(final FieldCondition fieldCondition) {
        if ("EQ".equals(fieldCondition.getOperator().getName())) {
            buf.append(" ( ");
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" >= ");
            buf.append(fieldCondition.getOperator().formatHQLValue(fieldCondition.getValue(),
                fieldCondition.getField()));
            buf.append(" AND ");
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" < ");
            final Date nextDay = getNextDay(fieldCondition);
            buf.append(fieldCondition.getOperator().formatHQLValue(nextDay,
                fieldCondition.getField()));
            buf.append(" ) ");
        }
        else if ("LE".equals(fieldCondition.getOperator().getName())) {
            final Date newDate = getNextDay(fieldCondition);
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" < ");
            buf.append(fieldCondition.getOperator().formatHQLValue(newDate, fieldCondition.getField()));
        }
        else if ("GT".equals(fieldCondition.getOperator().getName())) {
            final Date nextDay = getNextDay(fieldCondition);
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" >= ");
            buf.append(fieldCondition.getOperator().formatHQLValue(nextDay, fieldCondition.getField()));
        }
        else if ("NEQ".equals(fieldCondition.getOperator().getName())) {

            final Date nextDay = getNextDay(fieldCondition);
            buf.append(" ( ");
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" < ");
            buf.append(fieldCondition.getOperator().formatHQLValue(fieldCondition.getValue(),
                fieldCondition.getField()));
            buf.append(" OR ");
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" >= ");
            buf.append(fieldCondition.getOperator().formatHQLValue(nextDay, fieldCondition.getField()));
            buf.append(" ) ");
        }
        else {
            buf.append(fieldCondition.getField().getPersistentPath(custom));
            buf.append(" ").append(fieldCondition.getOperator().getSymbol()).append(" ");
            buf.append(fieldCondition.getOperator().formatHQLValue(fieldCondition.getValue(),
                fieldCondition.getField()));
        }
    }

    /**
     * Adds one calendar day to the condition's value with Calendar in the default time zone and
     * keeps the time of day. The value must be a Date, or the cast fails.
     */
    private Date getNextDay(final FieldCondition fieldCondition) {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime((Date) fieldCondition.getValue());
        calendar.add(Calendar.DATE, 1);
        final Date newDate = new Date(calendar.getTimeInMillis());
        return newDate;
    }
}
