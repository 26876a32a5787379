/*
 * Spring repository for FdbMonographDdim that runs two named queries through the current Hibernate
 * session. One lists every monograph as raw rows; the other lists the lines of one monograph by
 * its id.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public final class FdbMonographDdimDAO extends FdbHibernateDAOImpl<FdbMonographDdim> {

    /**
     * Both names must match named queries registered with the session factory, or getNamedQuery
     * fails at call time.
     */
    private static final String ALL_MONOGRAPHS_QUERY = "allMonographsQuery";

    private static final String ALL_MONOGRAPH_LINES_QUERY = "allMonographLinesQuery";

    @Override   
    protected Class<FdbMonographDdim> getPersistentClass() {
        return FdbMonographDdim.class;
    }

    @SuppressWarnings("unchecked")   
    public List<Object[]> getAllMonographs() {
        return getSession().getNamedQuery(ALL_MONOGRAPHS_QUERY).list();
    }

    @SuppressWarnings("unchecked")   
    public List<FdbMonographDdim> getMonographLines(long monographid) {
        Query namedQuery = getSession().getNamedQuery(ALL_MONOGRAPH_LINES_QUERY);
        // The query must declare a parameter called "monographid"; the primitive long means a null
        // id can never be bound here.
        namedQuery.setLong("monographid", monographid);
        return namedQuery.list();
    }

}
