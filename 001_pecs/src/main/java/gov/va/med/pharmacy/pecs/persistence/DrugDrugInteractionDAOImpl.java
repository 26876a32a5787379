package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO of the custom drug-drug interactions and their versions.
 */
@Repository
public class DrugDrugInteractionDAOImpl extends HibernateDAOImpl<DrugDrugInteractionVa>
{

    private static final String DELETED = "Deleted";

    private static final String FIND_BY_FDB_ID = "from DrugDrugInteractionVa d where d.fdbId = :fdbId";

    private static final String FIND_BY_INTERACTION_ID = "from DrugDrugInteractionVa d"
            + " where d.interactionId = :interactionId";

    /**
     * Interactions of the same drugs, in either direction, with the same severity level.
     */
    private static final String FIND_DUPLICATES = "from DrugDrugInteractionVa d"
            + " where (d.fdbId = :fdbId or d.fdbId = :reverseFdbId)"
            + " and d.exportManager.currentVersion.severityLevel.code = :severityLevelCode";

    private static final String FIND_DESCRIPTIONS = "select distinct v.description from DrugDrugInteractionVersionVa v"
            + " where v.versionedObject.exportManager.currentVersion = v order by v.description";

    /**
     * Current versions, not deleted, of the interactions whose monograph is neither a custom
     * monograph that is not deleted nor a drug database monograph.
     */
    private static final String FIND_DELETED_MONOGRAPH_DATA = "from DrugDrugInteractionVersionVa v"
            + " where v.versionedObject.exportManager.currentVersion = v and v.status.name <> :deleted"
            + " and v.monographId is not null"
            + " and v.monographId not in (select m.id from ProfessionalDrugDrugMonographVa m"
            + " where m.exportManager.currentVersion.status.name <> :deleted)"
            + " and v.monographId not in (select f.id.monographid from FdbMonographDdim f)"
            + " order by v.versionedObject.interactionId";

    @Override
    protected Class<DrugDrugInteractionVa> getPersistentClass() {

        return DrugDrugInteractionVa.class;
    }

    /**
     * The custom queries select versions, so the rows are typed as such.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DrugDrugInteractionVersionVa> findByQuery(final ConceptQuery query, final boolean isSingleColumn) {

        return (List<DrugDrugInteractionVersionVa>) super.findByQuery(query, isSingleColumn);
    }

    /**
     * @param versionId
     *            the id of a version
     * @return the version, or null
     */
    public DrugDrugInteractionVersionVa findVersionById(final Long versionId) {

        return findById(versionId, DrugDrugInteractionVersionVa.class);
    }

    /**
     * @param fdbId
     *            the id of a drug database interaction
     * @return the custom interactions made from it
     */
    @SuppressWarnings("unchecked")
    public List<DrugDrugInteractionVa> findDDIByFdbId(final Long fdbId) {

        final Query query = getSession().createQuery(FIND_BY_FDB_ID);
        query.setParameter("fdbId", fdbId);

        return query.list();
    }

    /**
     * @param interactionId
     *            the interaction id
     * @return the custom interactions with this interaction id
     */
    @SuppressWarnings("unchecked")
    public List<DrugDrugInteractionVa> findDDIListByInteractionID(final Long interactionId) {

        final Query query = getSession().createQuery(FIND_BY_INTERACTION_ID);
        query.setParameter("interactionId", interactionId);

        return query.list();
    }

    /**
     * @param interactionId
     *            the interaction id
     * @return the custom interaction with this interaction id, or null
     */
    public DrugDrugInteractionVa findDDIByInteractionId(final Long interactionId) {

        final Query query = getSession().createQuery(FIND_BY_INTERACTION_ID);
        query.setParameter("interactionId", interactionId);

        return (DrugDrugInteractionVa) query.uniqueResult();
    }

    /**
     * Finds the custom interactions of the same two drugs, in either order, with the same severity
     * level.
     *
     * @param fdbId
     *            the drug database id of the interaction
     * @param reverseFdbId
     *            the drug database id of the reverse interaction
     * @param severityLevelCode
     *            the severity level code
     * @return the interactions found
     */
    @SuppressWarnings("unchecked")
    public List<DrugDrugInteractionVa> checkForDuplicate(final Long fdbId, final Long reverseFdbId,
            final String severityLevelCode) {

        final Query query = getSession().createQuery(FIND_DUPLICATES);
        query.setParameter("fdbId", fdbId);
        query.setParameter("reverseFdbId", reverseFdbId);
        query.setParameter("severityLevelCode", severityLevelCode);

        return query.list();
    }

    /**
     * @return the descriptions of the current versions of the custom interactions, sorted
     */
    @SuppressWarnings("unchecked")
    public List<String> getInteractionDescriptions() {

        return getSession().createQuery(FIND_DESCRIPTIONS).list();
    }

    /**
     * @return the current versions, not deleted, of the custom interactions that refer to a
     *         monograph that no longer exists or is deleted, by interaction id
     */
    @SuppressWarnings("unchecked")
    public List<DrugDrugInteractionVersionVa> getDeleteMonographData() {

        final Query query = getSession().createQuery(FIND_DELETED_MONOGRAPH_DATA);
        query.setParameter("deleted", DELETED);

        return query.list();
    }
}
