package gov.va.med.pharmacy.pecs.query;

import java.util.List;

/**
 * A condition given as literal HQL, added by the visitors; it has no field and no form in the
 * XML or JSON query formats.
 */
public final class HibernateCondition implements QueryCondition {

    private final String hql;

    /**
     * @param hql the HQL text of the condition
     */
    public HibernateCondition(final String hql) {
        this.hql = hql;
    }

    public String getHql() {
        return hql;
    }

    @Override
    public QueryCondition copy() {
        return new HibernateCondition(hql);
    }

    @Override
    public StringBuffer toHQL(final boolean custom) {
        return new StringBuffer(hql);
    }

    @Override
    public StringBuffer toXML() {
        return new StringBuffer();
    }

    @Override
    public StringBuffer toText() {
        return new StringBuffer(hql);
    }

    @Override
    public QueryCondition combine(final QueryCondition son, final Conjunction conjunction) {
        return ConjunctionCondition.createConjunctionCondition(conjunction, this, son);
    }

    @Override
    public List<QueryCondition> accept(final QueryConditionVisitor visitor) {
        return visitor.visitHibernateCondition(this);
    }

    @Override
    public String toString() {
        return hql;
    }
}
