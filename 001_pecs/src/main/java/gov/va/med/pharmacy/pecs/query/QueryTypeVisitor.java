/*
 * Rewrites a condition tree, dropping each field condition whose persistent path, looked up with
 * the custom flag, ConceptMetadata.noValue reports as empty, then pruning or collapsing the groups
 * around it. Each visit method returns an empty list for a removed node or a one-element list
 * holding its kept form, and parents rebuild themselves from their children's lists. The first
 * visit call is the root's, and only that call stores its rebuilt node in result, which getResult
 * returns. The result stays null when the root itself is removed. Because firstPass never resets,
 * one instance serves one traversal.
 */
package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is a QueryConditionVisitor which removes any conditions that should not appear on certain type of query.
 */
public final class QueryTypeVisitor implements QueryConditionVisitor
{
    /**
     * Rebuilt root; null before any visit or when the root was dropped.
     */
    private QueryCondition result;
    /**
     * True until the first visit call, which is the root's because every visit method checks it
     * before recursing.
     */
    private boolean firstPass = true;
    private final boolean custom;

    public QueryTypeVisitor(final boolean custom)
    {
        this.custom = custom;
    }

    @Override
    public QueryCondition getResult()
    {
        return result;
    }

    private boolean isFirstPass(final QueryCondition condition)
    {
        if (firstPass)
        {
            firstPass = false;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public List<QueryCondition> visitAndConjunctionCondition(final AndConjunctionCondition condition)
    {
        // Read before the children are visited, since their visits would otherwise claim the first
        // pass.
        final boolean firstPass = isFirstPass(condition);
        final List<QueryCondition> nested = new ArrayList<QueryCondition>();
        for (QueryCondition n : condition.getConditions())
        {
            nested.addAll(n.accept(this));
        }
        // for 'and', any non-conforming conditions cause the entire group to be removed
        if (nested.size() < condition.getConditions().size())
        {
            return Collections.emptyList();
        }
        // The kept children go into a new AND node rather than the visited one.
        final ConjunctionCondition result = ConjunctionCondition.createConjunctionCondition(
            Conjunction.AND, nested);
        if (firstPass)
        {
            this.result = result;
        }
        return Collections.<QueryCondition>singletonList(result);
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(final OrConjunctionCondition condition)
    {
        final boolean firstPass = isFirstPass(condition);
        final List<QueryCondition> nested = new ArrayList<QueryCondition>();
        for (QueryCondition n : condition.getConditions())
        {
            nested.addAll(n.accept(this));
        }
        QueryCondition result;
        // Zero survivors remove the group, one survivor is returned bare rather than wrapped in a
        // one-element OR.
        switch (nested.size())
        {
            case 0:
                return Collections.emptyList();
            case 1:
                result = nested.get(0);
                break;
            default:
                result = ConjunctionCondition.createConjunctionCondition(Conjunction.OR, nested);
                break;
        }
        if (firstPass)
        {
            this.result = result;
        }
        return Collections.<QueryCondition>singletonList(result);
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition condition)
    {
        final boolean firstPass = isFirstPass(condition);
        if (ConceptMetadata.noValue(condition.getField().getPersistentPath(custom)))
        {
            // Non-persistent fields are not returned on searches
            if (firstPass)
            {
                this.result = null;
            }
            return Collections.emptyList();
        }

        if (firstPass)
        {
            this.result = condition;
        }
        return Collections.singletonList(condition);
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition condition)
    {
        // Hibernate conditions pass through unchanged.
        if (isFirstPass(condition))
        {
            this.result = condition;
        }
        return Collections.<QueryCondition>singletonList(condition);
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(final ParenthesisCondition condition)
    {
        final boolean firstPass = isFirstPass(condition);
        // Every visit here returns at most one element, and more would trip the exception below;
        // e.g. an OR inside parentheses with one surviving field comes back bare and is wrapped as
        // (field).
        final List<QueryCondition> nested = condition.getNested().accept(this);
        ParenthesisCondition result;
        switch (nested.size())
        {
            case 0:
                return Collections.emptyList();
            case 1:
                result = new ParenthesisCondition(nested.get(0));
                break;
            default:
                throw new IllegalStateException("More than one condition returned");
        }
        if (firstPass)
        {
            this.result = result;
        }
        return Collections.singletonList((QueryCondition) result);
    }
}
