package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO of the versions of the custom dose ranges.
 */
@Repository
public class DoseRangeVersionVaDAO extends HibernateDAOImpl<DoseRangeVersionVa>
{

    /**
     * Versions of the dose ranges of a concept, route and type, in every state.
     */
    private static final String FIND_BY_CONCEPT_ROUTE_TYPE = "from DoseRangeVersionVa v"
            + " where v.conceptid = :conceptId and v.doseRoute.code = :doseRouteId"
            + " and v.doseType.code = :doseTypeId";

    @Override
    protected Class<DoseRangeVersionVa> getPersistentClass() {

        return DoseRangeVersionVa.class;
    }

    /**
     * The custom queries select versions, so the rows are typed as such.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DoseRangeVersionVa> findByQuery(final ConceptQuery query, final boolean isSingleColumn) {

        return (List<DoseRangeVersionVa>) super.findByQuery(query, isSingleColumn);
    }

    /**
     * Finds all versions, current or not, of the custom dose ranges of a concept, dose route and
     * dose type.
     *
     * @param conceptId
     *            the concept id
     * @param doseRouteId
     *            the dose route code (the drug database dose route id)
     * @param doseTypeId
     *            the dose type code (the drug database dose type id)
     * @return the versions
     */
    @SuppressWarnings("unchecked")
    public List<DoseRangeVersionVa> find(final Long conceptId, final String doseRouteId, final String doseTypeId) {

        final Query query = getSession().createQuery(FIND_BY_CONCEPT_ROUTE_TYPE);
        query.setParameter("conceptId", conceptId);
        query.setParameter("doseRouteId", doseRouteId);
        query.setParameter("doseTypeId", doseTypeId);

        return query.list();
    }

    /**
     * Finds the current versions of the custom dose ranges that match every criterion given; a
     * null criterion is not applied.
     *
     * @param doseRangeId
     *            the id of the dose range
     * @param conceptId
     *            the concept id
     * @param doseRouteId
     *            the id of the dose route
     * @param doseTypeId
     *            the id of the dose type
     * @param category
     *            the category
     * @param halfLife
     *            the low elimination half life, as a number
     * @param halfLifeUnit
     *            the code of the half life unit
     * @return the current versions
     */
    @SuppressWarnings("unchecked")
    public List<DoseRangeVersionVa> find(final Long doseRangeId, final Long conceptId, final Long doseRouteId,
            final Long doseTypeId, final String category, final String halfLife, final String halfLifeUnit) {

        final StringBuilder hql = new StringBuilder(
                "from DoseRangeVersionVa v where v.versionedObject.exportManager.currentVersion = v");
        final Map<String, Object> parameters = new HashMap<String, Object>();
        if (doseRangeId != null) {
            hql.append(" and v.versionedObject.id = :doseRangeId");
            parameters.put("doseRangeId", doseRangeId);
        }
        if (conceptId != null) {
            hql.append(" and v.conceptid = :conceptId");
            parameters.put("conceptId", conceptId);
        }
        if (doseRouteId != null) {
            hql.append(" and v.doseRoute.id = :doseRouteId");
            parameters.put("doseRouteId", doseRouteId);
        }
        if (doseTypeId != null) {
            hql.append(" and v.doseType.id = :doseTypeId");
            parameters.put("doseTypeId", doseTypeId);
        }
        if (category != null) {
            hql.append(" and v.category = :category");
            parameters.put("category", category);
        }
        if (halfLife != null) {
            hql.append(" and v.lowEliminationHalfLife = :halfLife");
            parameters.put("halfLife", Double.valueOf(halfLife));
        }
        if (halfLifeUnit != null) {
            hql.append(" and v.halfLifeUnits.code = :halfLifeUnit");
            parameters.put("halfLifeUnit", halfLifeUnit);
        }

        final Query query = getSession().createQuery(hql.toString());
        query.setProperties(parameters);

        return query.list();
    }
}
