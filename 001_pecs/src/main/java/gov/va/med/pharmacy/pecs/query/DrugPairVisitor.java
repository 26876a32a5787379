package gov.va.med.pharmacy.pecs.query;

import java.util.Collections;
import java.util.List;

/**
 * The visitor the drug pair service runs over a custom drug pair query before the generic
 * translation. Nothing in the service's code calls for a change to the query, so the visitor
 * keeps the condition as it is.
 */
public final class DrugPairVisitor implements QueryConditionVisitor {

    private QueryCondition result;

    @Override
    public QueryCondition getResult() {
        return result;
    }

    private List<QueryCondition> visitCondition(final QueryCondition node) {
        result = node;
        return Collections.singletonList(node);
    }

    @Override
    public List<QueryCondition> visitAndConjunctionCondition(
        final AndConjunctionCondition queryCondition) {
        return visitCondition(queryCondition);
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition fieldCondition) {
        return visitCondition(fieldCondition);
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(
        final OrConjunctionCondition queryCondition) {
        return visitCondition(queryCondition);
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition queryCondition) {
        return visitCondition(queryCondition);
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(
        final ParenthesisCondition parenthesisCondition) {
        return visitCondition(parenthesisCondition);
    }

}
