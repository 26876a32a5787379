package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.DrugPair;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdbLite;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVersionVa;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.state.Status;
import gov.va.med.pharmacy.pecs.state.StatusDAO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO of the custom drug pairs, their versions and the routed generics they pair.
 */
@Repository
public class DrugPairDAOImpl extends HibernateDAOImpl<DrugPairVa>
{

    private static final Logger LOGGER = Logger.getLogger(DrugPairDAOImpl.class);

    private static final String DELETED = "Deleted";

    private static final String FIND_DRUG_PAIR = "from DrugPairVa dp"
            + " where dp.routedGeneric1.rtGenId = :rtgenId1 and dp.routedGeneric2.rtGenId = :rtgenId2"
            + " and dp.interaction.interactionId = :interactionId";

    /**
     * Pairs of the given drugs on the custom interactions made from a drug database interaction.
     */
    private static final String FIND_DRUG_PAIRS_BY_FDB = "from DrugPairVa dp"
            + " where dp.routedGeneric1.rtGenId = :rtgenId1 and dp.routedGeneric2.rtGenId = :rtgenId2"
            + " and dp.interaction.fdbId = :fdbId";

    private static final String FIND_BY_INTERACTION_ID = "from DrugPairVa dp"
            + " where dp.interaction.interactionId = :interactionId";

    private static final String FIND_BY_ROUTED_GENERIC_ID = "from DrugPairVa dp"
            + " where dp.routedGeneric1.rtGenId = :rtGenId or dp.routedGeneric2.rtGenId = :rtGenId";

    private static final String STATUS_COUNTS_BY_INTERACTION_ID = "select s.name, count(dp) from DrugPairVa dp"
            + " join dp.exportManager m join m.currentVersion cv join cv.status s"
            + " where dp.interaction.interactionId = :interactionId group by s.name";

    private static final String ROUTED_GENERICS = "from RoutedGenericFdb r order by r.description";

    private static final String ROUTED_GENERICS_LITE = "from RoutedGenericFdbLite r order by r.description";

    /**
     * Pairs, not deleted, of which a routed generic is no longer in the drug database, leaving out
     * those whose current comment starts with the prefix that this rule writes.
     */
    private static final String FIND_WITH_DELETED_ROUTED_GENERIC = "select dp from DrugPairVa dp"
            + " join dp.exportManager m join m.currentVersion cv"
            + " where (dp.routedGeneric1.rtGenId not in (select r.rtGenId from RoutedGenericFdb r)"
            + " or dp.routedGeneric2.rtGenId not in (select r.rtGenId from RoutedGenericFdb r))"
            + " and cv.status.name <> :deleted"
            + " and (cv.comment is null or cv.comment not like :commentPrefix)";

    @Resource
    private StatusDAO statusDAO;

    @Override
    protected Class<DrugPairVa> getPersistentClass() {

        return DrugPairVa.class;
    }

    /**
     * The custom queries select versions, so the rows are typed as such.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<DrugPairVersionVa> findByQuery(final ConceptQuery query, final boolean isSingleColumn) {

        return (List<DrugPairVersionVa>) super.findByQuery(query, isSingleColumn);
    }

    /**
     * @param rtgenId1
     *            the first routed generic id
     * @param rtgenId2
     *            the second routed generic id
     * @param interactionId
     *            the interaction id
     * @return the drug pair of the two drugs, in this order, on the interaction, or null
     */
    public DrugPairVa findDrugPair(final Long rtgenId1, final Long rtgenId2, final Long interactionId) {

        final Query query = getSession().createQuery(FIND_DRUG_PAIR);
        query.setParameter("rtgenId1", rtgenId1);
        query.setParameter("rtgenId2", rtgenId2);
        query.setParameter("interactionId", interactionId);

        return (DrugPairVa) query.uniqueResult();
    }

    /**
     * @param rtgenId1
     *            the first routed generic id
     * @param rtgenId2
     *            the second routed generic id
     * @param fdbId
     *            the id of a drug database interaction
     * @return the first drug pair of the two drugs, in this order, on a custom interaction made
     *         from the drug database interaction, or null
     */
    public DrugPairVa findDrugPairByFdb(final Long rtgenId1, final Long rtgenId2, final Long fdbId) {

        final List<DrugPairVa> drugPairs = findDrugPairsByFdb(fdbId, rtgenId1, rtgenId2);

        return drugPairs.isEmpty() ? null : drugPairs.get(0);
    }

    /**
     * @param fdbId
     *            the id of a drug database interaction
     * @param rtgenId1
     *            the first routed generic id
     * @param rtgenId2
     *            the second routed generic id
     * @return the drug pairs of the two drugs, in this order, on the custom interactions made from
     *         the drug database interaction
     */
    @SuppressWarnings("unchecked")
    public List<DrugPairVa> findDrugPairsByFdb(final Long fdbId, final Long rtgenId1, final Long rtgenId2) {

        final Query query = getSession().createQuery(FIND_DRUG_PAIRS_BY_FDB);
        query.setParameter("rtgenId1", rtgenId1);
        query.setParameter("rtgenId2", rtgenId2);
        query.setParameter("fdbId", fdbId);

        return query.list();
    }

    /**
     * @param interactionId
     *            the interaction id
     * @return the drug pairs of the interaction
     */
    @SuppressWarnings("unchecked")
    public List<DrugPairVa> findDrugPairsByInteractionId(final Long interactionId) {

        final Query query = getSession().createQuery(FIND_BY_INTERACTION_ID);
        query.setParameter("interactionId", interactionId);

        return query.list();
    }

    /**
     * @param rtGenId
     *            a routed generic id
     * @return the drug pairs in which the routed generic is one of the two drugs
     */
    @SuppressWarnings("unchecked")
    public List<DrugPairVa> findDrugPairsByRoutedGenericId(final Long rtGenId) {

        final Query query = getSession().createQuery(FIND_BY_ROUTED_GENERIC_ID);
        query.setParameter("rtGenId", rtGenId);

        return query.list();
    }

    /**
     * @param interactionId
     *            the interaction id
     * @return the number of drug pairs of the interaction per status name of their current version
     */
    public Map<String, Long> findDrugPairsStatusCountsByInteractionId(final Long interactionId) {

        final Query query = getSession().createQuery(STATUS_COUNTS_BY_INTERACTION_ID);
        query.setParameter("interactionId", interactionId);

        final Map<String, Long> counts = new HashMap<String, Long>();
        for (final Object row : query.list()) {
            final Object[] columns = (Object[]) row;
            counts.put((String) columns[0], (Long) columns[1]);
        }

        return counts;
    }

    /**
     * @return all routed generics of the drug database, by description
     */
    @SuppressWarnings("unchecked")
    public List<RoutedGenericFdb> getRoutedGenericDrugs() {

        return getSession().createQuery(ROUTED_GENERICS).list();
    }

    /**
     * @return the ids and descriptions of all routed generics of the drug database, by description
     */
    @SuppressWarnings("unchecked")
    public List<RoutedGenericFdbLite> getRoutedGenericDrugsLite() {

        return getSession().createQuery(ROUTED_GENERICS_LITE).list();
    }

    /**
     * Marks the exportable version of a drug pair as exported.
     *
     * @param interactionId
     *            the interaction id
     * @param rtgenId1
     *            the first routed generic id
     * @param rtgenId2
     *            the second routed generic id
     * @param exportDate
     *            the date of the export
     */
    public void updateDrugPairAsExported(final Long interactionId, final Long rtgenId1, final Long rtgenId2,
            final Date exportDate) {

        final DrugPairVa drugPair = findDrugPair(rtgenId1, rtgenId2, interactionId);
        final Version<DrugPair> exportable = drugPair.getExportableVersion();
        exportable.setExportDate(exportDate);
        drugPair.setExportedVersion(exportable);
        saveOrUpdate(drugPair);
    }

    /**
     * Deletes the drug pairs of which a routed generic is no longer in the drug database: each
     * gets the status Deleted, done by the deletion user for the given user, with the given
     * comment, and becomes exportable.
     *
     * @param userName
     *            the user running the deletion
     * @param deletionUser
     *            the user recorded as having taken the action
     * @param comment
     *            the comment of the deletion
     * @param commentPrefix
     *            the start of every comment written by this deletion; pairs whose current comment
     *            starts with it are left as they are
     */
    public void deleteDrugPairsWithDeletedRoutedGeneric(final String userName, final String deletionUser,
            final String comment, final String commentPrefix) {

        final Status deleted = statusDAO.findByCode(DELETED);

        final Query query = getSession().createQuery(FIND_WITH_DELETED_ROUTED_GENERIC);
        query.setParameter("deleted", DELETED);
        query.setParameter("commentPrefix", commentPrefix + "%");
        final List<?> drugPairs = query.list();
        final Date now = new Date();
        for (final Object row : drugPairs) {
            final DrugPairVa drugPair = (DrugPairVa) row;
            drugPair.setStatus(deleted);
            drugPair.setActionBy(deletionUser);
            drugPair.setAuditUser(userName);
            drugPair.setComment(comment);
            drugPair.setModifiedDate(now);
            drugPair.setExportableVersion();
            saveOrUpdate(drugPair);
        }
        LOGGER.info(drugPairs.size() + " drug pairs deleted because a routed generic was deleted");
    }
}
