package gov.va.med.pharmacy.pecs.query;

import java.util.Collections;
import java.util.List;

/**
 * Limits a custom drug pair query to the pairs of interactions whose current version is
 * Approved, the same interactions that the drug pair work counts and work lists cover.
 */
public final class DrugPairVisitor implements QueryConditionVisitor {

    private final QueryCondition APPROVED_INTERACTION_COND =
        new HibernateCondition("versionedObject.interaction.exportManager.currentVersion.status.name = 'Approved'");

    private QueryCondition result;

    @Override
    public QueryCondition getResult() {
        return result;
    }

    private List<QueryCondition> visitCondition(final QueryCondition node) {
        result =
            ConjunctionCondition.createConjunctionCondition(Conjunction.AND, APPROVED_INTERACTION_COND,
                new ParenthesisCondition(node));
        return Collections.emptyList();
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
        return visitCondition(parenthesisCondition.getNested());
    }

}
