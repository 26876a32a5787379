package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVersionVa;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO of the versions of the custom duplicate therapies.
 */
@Repository
public class DuplicateTherapyVersionVaDAO extends HibernateDAOImpl<DuplicateTherapyVersionVa>
{

    /**
     * Every version of the duplicate therapies of a class id, newest first.
     */
    private static final String FIND_BY_DTCID = "from DuplicateTherapyVersionVa v"
            + " where v.versionedObject.dtcid = :dtcid order by v.versionId desc";

    @Override
    protected Class<DuplicateTherapyVersionVa> getPersistentClass() {

        return DuplicateTherapyVersionVa.class;
    }

    /**
     * The custom queries select versions, so the rows are typed as such.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DuplicateTherapyVersionVa> findByQuery(final ConceptQuery query, final boolean isSingleColumn) {

        return (List<DuplicateTherapyVersionVa>) super.findByQuery(query, isSingleColumn);
    }

    /**
     * Finds the versions that match every criterion given; a null criterion is not applied.
     *
     * @param id
     *            the id of the duplicate therapy
     * @param status
     *            the status name of the version
     * @param versionId
     *            the id of the version
     * @return the versions, newest first
     */
    @SuppressWarnings("unchecked")
    public List<DuplicateTherapyVersionVa> find(final Long id, final String status, final Long versionId) {

        final StringBuilder hql = new StringBuilder("from DuplicateTherapyVersionVa v where 1 = 1");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        if (id != null) {
            hql.append(" and v.versionedObject.id = :id");
            parameters.put("id", id);
        }
        if (status != null) {
            hql.append(" and v.status.name = :status");
            parameters.put("status", status);
        }
        if (versionId != null) {
            hql.append(" and v.versionId = :versionId");
            parameters.put("versionId", versionId);
        }
        hql.append(" order by v.versionId desc");

        final Query query = getSession().createQuery(hql.toString());
        query.setProperties(parameters);

        return query.list();
    }

    /**
     * Finds every version, current or not, of the custom duplicate therapies of a drug database
     * class id.
     *
     * @param dtcid
     *            the duplicate therapy class id
     * @return the versions, newest first
     */
    @SuppressWarnings("unchecked")
    public List<DuplicateTherapyVersionVa> find(final Long dtcid) {

        final Query query = getSession().createQuery(FIND_BY_DTCID);
        query.setParameter("dtcid", dtcid);

        return query.list();
    }
}
