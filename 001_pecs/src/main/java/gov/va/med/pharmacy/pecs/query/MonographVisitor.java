/*
 * Restricts a query to the title section by wrapping the visited node as sectioncode = 'T' AND (
 * node ). Every visit method delegates to the same wrapper and returns an empty list without
 * visiting children, so only the node accept is called on matters. A later visit replaces the
 * result.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.Collections;
import java.util.List;

/**
 * Augments the query to the Monograph section.
 */
public final class MonographVisitor implements QueryConditionVisitor {

    /**
     * The same condition instance is reused in every result this visitor builds.
     */
    private final QueryCondition TITLE_SECTION_COND = new HibernateCondition("sectioncode = 'T'");

    private QueryCondition result;

    @Override
    public QueryCondition getResult() {
        return result;
    }

    private List<QueryCondition> visitCondition(final QueryCondition node) {
        result =
            ConjunctionCondition.createConjunctionCondition(Conjunction.AND, TITLE_SECTION_COND,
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
        // Unwraps an existing parenthesis before wrapping, so the node is not bracketed twice.
        return visitCondition(parenthesisCondition.getNested());
    }

}
