package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographKey;

import java.util.Collections;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO of the cross references between drug database records and their comments and
 * customizations.
 */
@Repository
public class ConceptXrefDAO extends HibernateDAOImpl<ConceptXref>
{

    private static final String FIND_DOSE_RANGE_XREF = "from DoseRangeXref x"
            + " where x.doseRangeKey.conceptType = :conceptType and x.doseRangeKey.conceptId = :conceptId"
            + " and x.doseRangeKey.ageLowInDays = :ageLowInDays and x.doseRangeKey.ageHighInDays = :ageHighInDays"
            + " and x.doseRangeKey.doseRouteId = :doseRouteId and x.doseRangeKey.doseTypeId = :doseTypeId"
            + " and x.doseRangeKey.fdbdx = :fdbdx and x.doseRangeKey.hitType = :hitType";

    private static final String FIND_DDI_XREF = "from DrugDrugInteractionXref x where x.interactionId = :fdbId";

    private static final String FIND_DT_XREF = "from DuplicateTherapyXref x where x.dtcId = :fdbId";

    private static final String FIND_MONOGRAPH_XREF = "from MonographXref x"
            + " where x.monographKey.languageId = :languageId and x.monographKey.versionCode = :versionCode"
            + " and x.monographKey.monographId = :monographId"
            + " and x.monographKey.sequenceNumber = :sequenceNumber";

    /**
     * Current versions of the custom dose ranges that refer to a cross reference.
     */
    private static final String FIND_CUSTOM_BY_XREF = "from DoseRangeVersionVa v"
            + " where v.versionedObject.conceptXref = :xref"
            + " and v.versionedObject.exportManager.currentVersion = v";

    @Override
    protected Class<ConceptXref> getPersistentClass() {

        return ConceptXref.class;
    }

    /**
     * @param key
     *            the key of a drug database dose range
     * @return its cross reference, or null
     */
    public ConceptXref findDoseRangexRefByFDBId(final DoseRangeKey key) {

        final Query query = getSession().createQuery(FIND_DOSE_RANGE_XREF);
        query.setParameter("conceptType", key.getConceptType());
        query.setParameter("conceptId", key.getConceptId());
        query.setParameter("ageLowInDays", key.getAgeLowInDays());
        query.setParameter("ageHighInDays", key.getAgeHighInDays());
        query.setParameter("doseRouteId", key.getDoseRouteId());
        query.setParameter("doseTypeId", key.getDoseTypeId());
        query.setParameter("fdbdx", key.getFdbdx());
        query.setParameter("hitType", key.getHitType());

        return first(query.list());
    }

    /**
     * @param fdbId
     *            the id of a drug database interaction
     * @return its cross reference, or null
     */
    public ConceptXref findDDIxRefByFDBId(final Long fdbId) {

        final Query query = getSession().createQuery(FIND_DDI_XREF);
        query.setParameter("fdbId", fdbId);

        return first(query.list());
    }

    /**
     * @param fdbId
     *            the class id of a drug database duplicate therapy
     * @return its cross reference, or null
     */
    public ConceptXref findDTxRefByFDBId(final Long fdbId) {

        final Query query = getSession().createQuery(FIND_DT_XREF);
        query.setParameter("fdbId", fdbId);

        return first(query.list());
    }

    /**
     * @param key
     *            the key of a drug database monograph
     * @return its cross reference, or null
     */
    public ConceptXref findMonographxRefByFDBId(final MonographKey key) {

        final Query query = getSession().createQuery(FIND_MONOGRAPH_XREF);
        query.setParameter("languageId", key.getLanguageId());
        query.setParameter("versionCode", key.getVersionCode());
        query.setParameter("monographId", key.getMonographId());
        query.setParameter("sequenceNumber", key.getSequenceNumber());

        return first(query.list());
    }

    /**
     * Finds the custom dose ranges made from a drug database dose range.
     *
     * @param key
     *            the key of the drug database dose range
     * @return the current versions of the custom dose ranges that refer to its cross reference
     */
    @SuppressWarnings("unchecked")
    public List<DoseRangeVersionVa> findCustomByXref(final DoseRangeKey key) {

        final ConceptXref xref = findDoseRangexRefByFDBId(key);
        if (xref == null) {
            return Collections.emptyList();
        }
        final Query query = getSession().createQuery(FIND_CUSTOM_BY_XREF);
        query.setParameter("xref", xref);

        return query.list();
    }

    /**
     * @param list
     *            query results
     * @return the first result, or null if there is none
     */
    private static ConceptXref first(final List<?> list) {

        return list.isEmpty() ? null : (ConceptXref) list.get(0);
    }
}
