/*
 * Base for visitors that turn a condition tree into text. AND and OR both route through
 * visitConjunctionCondition with the matching Conjunction, and each visit hands its node to an
 * abstract doVisit hook for the subclass. The finished text comes from the abstract toString. The
 * first visit call stores its condition, the root, unchanged as result, so getResult returns the
 * input tree rather than a rebuilt one.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * This is an abstract implementation of QueryConditionVisitor which serializes query conditions to a string
 * representation.  Each implementing sub-class must be responsible for serializing conjunction conditions, field
 * conditions and hibernate conditions and pass them back.
 */
public abstract class StringSerializationVisitor implements QueryConditionVisitor
{
    private QueryCondition result;
    private boolean firstPass = true;

    @Override
    public QueryCondition getResult()
    {
        return result;
    }

    /**
     * Stores the root as given, on the first call only; firstPass never resets, so each instance
     * handles one tree.
     */
    private boolean isFirstPass(final QueryCondition condition)
    {
        if (firstPass)
        {
            firstPass = false;
            this.result = condition;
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
        return visitConjunctionCondition(condition, Conjunction.AND);
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(final OrConjunctionCondition condition)
    {
        return visitConjunctionCondition(condition, Conjunction.OR);
    }

    protected List<QueryCondition> visitConjunctionCondition(final ConjunctionCondition condition,
        final Conjunction conjunction)
    {
        // Recorded before delegating, so result is already set when the hook runs on the root.
        isFirstPass(condition);
        return doVisitConjunctionCondition(condition, conjunction);
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition condition)
    {
        isFirstPass(condition);
        return doVisitFieldCondition(condition);
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition condition)
    {
        isFirstPass(condition);
        return doVisitHibernateCondition(condition);
    }

    protected abstract List<QueryCondition> doVisitConjunctionCondition(
        final ConjunctionCondition condition, final Conjunction conjunction);

    protected abstract List<QueryCondition> doVisitFieldCondition(final FieldCondition condition);

    protected abstract List<QueryCondition> doVisitHibernateCondition(final HibernateCondition condition);

    @Override
    public abstract String toString();
}
