package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rewrites the conditions of a custom drug-drug interaction query that are on a reference text
 * field. Such a field shows the name of the reference text entry while its persistent path ends
 * at the entry's id, so the condition selects the ids of the entries whose name matches, written in
 * the same form as the HQL visitor writes string conditions (a subquery, so that an interaction
 * without such an entry still matches another condition of an OR). Every other condition is kept.
 */
public final class DrugDrugInteractionVisitor implements QueryConditionVisitor {

    private static final String REFERENCE_TEXT_ID = ".referenceTextVaId";
    private static final String REFERENCE_TEXT_NAME = ".referenceTextName";

    /**
     * Set by every visit; the root is visited last, so it ends as the rewritten root.
     */
    private QueryCondition result;

    @Override
    public QueryCondition getResult() {
        return result;
    }

    @Override
    public List<QueryCondition> visitAndConjunctionCondition(final AndConjunctionCondition condition) {
        return keep(ConjunctionCondition.createConjunctionCondition(Conjunction.AND, visitAll(condition)));
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(final OrConjunctionCondition condition) {
        return keep(ConjunctionCondition.createConjunctionCondition(Conjunction.OR, visitAll(condition)));
    }

    private List<QueryCondition> visitAll(final ConjunctionCondition condition) {
        final List<QueryCondition> nested = new ArrayList<QueryCondition>();
        for (final QueryCondition child : condition.getConditions()) {
            nested.addAll(child.accept(this));
        }
        return nested;
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition condition) {
        final String path = condition.getField().getPersistentPath(true);
        if (!path.endsWith(REFERENCE_TEXT_ID)) {
            return keep(condition);
        }
        final ConditionOperator operator = condition.getOperator();
        return keep(new HibernateCondition(path + " in (select r.referenceTextVaId from ReferenceTextVa r where lower(r"
            + REFERENCE_TEXT_NAME + ") " + operator.getSymbol() + " "
            + operator.formatHQLValue(condition.getValue(), condition.getField()) + ")"));
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition condition) {
        return keep(condition);
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(final ParenthesisCondition condition) {
        return keep(new ParenthesisCondition(condition.getNested().accept(this).get(0)));
    }

    private List<QueryCondition> keep(final QueryCondition condition) {
        result = condition;
        return Collections.singletonList(condition);
    }
}
