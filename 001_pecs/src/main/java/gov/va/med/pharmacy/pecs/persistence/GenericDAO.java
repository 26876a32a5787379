package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.customupdate.RecordCounts;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * DAO not bound to one persistent class. It selects the customizations that go into the custom
 * update files; the domain object name given to its finders is the entity name of the
 * customizable (DrugPairVa, DrugDrugInteractionVa, DuplicateTherapyVa,
 * ProfessionalDrugDrugMonographVa).
 * <p>
 * A customization is exported through its export manager: its exportable version is the one to
 * send, its exported version the one sent last. A customization is
 * <ul>
 * <li>in the full file when its exportable version is not Deleted;</li>
 * <li>an add when its exportable version is not Deleted and nothing is out there, that is it has
 * no exported version or the exported version is Deleted;</li>
 * <li>a change when its exportable version is not Deleted and differs from an exported version
 * that is not Deleted;</li>
 * <li>a delete when its exportable version is Deleted and differs from an exported version that
 * is not Deleted.</li>
 * </ul>
 */
@Repository
public class GenericDAO extends HibernateDAOImpl<Object>
{

    private static final String DELETED = "Deleted";

    /**
     * The customization c with its export manager m, its exportable version "able" and its
     * exported version "ed", if any. The entity name goes in the place holder.
     */
    private static final String FROM = " from %s c join c.exportManager m"
            + " join m.exportableVersion able join able.status ableStatus"
            + " left join m.exportedVersion ed left join ed.status edStatus where ";

    private static final String FULL = "ableStatus.name <> :deleted";

    private static final String ADD = "ableStatus.name <> :deleted"
            + " and (ed.versionId is null or edStatus.name = :deleted)";

    private static final String CHANGE = "ableStatus.name <> :deleted and edStatus.name <> :deleted"
            + " and able.versionId <> ed.versionId";

    private static final String DELETE = "ableStatus.name = :deleted and edStatus.name <> :deleted"
            + " and able.versionId <> ed.versionId";

    /**
     * Interactions made from a drug database interaction, the only ones the strings file maps.
     */
    private static final String WITH_FDB_ID = " and c.fdbId is not null";

    private static final String SELECT = "select c";

    private static final String COUNT = "select count(c)";

    /**
     * Rows [rtgenid1, rtgenid2, interactionid] of drug pairs.
     */
    private static final String DRUG_PAIR_IDS = "select c.routedGeneric1.rtGenId, c.routedGeneric2.rtGenId,"
            + " c.interaction.interactionId";

    private static final String ORDER = " order by c.id";

    @Override
    protected Class<Object> getPersistentClass() {

        return Object.class;
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the numbers of adds, changes and deletes; the total is left unset
     */
    public RecordCounts findCustomUpdateCounts(final String domainObjectName) {

        final RecordCounts counts = new RecordCounts();
        counts.setAddCount(count(domainObjectName, ADD));
        counts.setChangeCount(count(domainObjectName, CHANGE));
        counts.setDeleteCount(count(domainObjectName, DELETE));

        return counts;
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the number of customizations in the full file
     */
    public Long findCustomUpdateFullCounts(final String domainObjectName) {

        return count(domainObjectName, FULL);
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the customizations in the full file
     */
    public <T> List<T> findCustomUpdateRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, FULL + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the customizations to add
     */
    public <T> List<T> findCustomUpdateAddRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, ADD + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the customizations to change
     */
    public <T> List<T> findCustomUpdateChangeRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, CHANGE + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @return the customizations to delete
     */
    public <T> List<T> findCustomUpdateDeleteRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, DELETE + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the drug pairs
     * @return rows [rtgenid1, rtgenid2, interactionid] of the drug pairs in the full file
     */
    public List<Object[]> findDrugPairsCustomUpdateRecords(final String domainObjectName) {

        return list(DRUG_PAIR_IDS, domainObjectName, FULL + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the drug pairs
     * @return rows [rtgenid1, rtgenid2, interactionid] of the drug pairs to delete
     */
    public List<Object[]> findDrugPairsCustomUpdateDeleteRecords(final String domainObjectName) {

        return list(DRUG_PAIR_IDS, domainObjectName, DELETE + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the interactions
     * @return the interactions made from a drug database interaction that are in the full file
     */
    public <T> List<T> findDrugDrugInteractionStringsCustomUpdateFullRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, FULL + WITH_FDB_ID + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the interactions
     * @return the interactions made from a drug database interaction that are to add
     */
    public <T> List<T> findDrugDrugInteractionStringsCustomUpdateAddRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, ADD + WITH_FDB_ID + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the interactions
     * @return the interactions made from a drug database interaction that are to delete
     */
    public <T> List<T> findDrugDrugInteractionStringsCustomUpdateDeleteRecords(final String domainObjectName) {

        return list(SELECT, domainObjectName, DELETE + WITH_FDB_ID + ORDER);
    }

    /**
     * @param domainObjectName
     *            the entity name of the interactions
     * @return the number of interactions made from a drug database interaction in the full file
     */
    public Long findDrugDrugInteractionStringsCustomUpdateFullCounts(final String domainObjectName) {

        return count(domainObjectName, FULL + WITH_FDB_ID);
    }

    /**
     * The strings file has adds and deletes only, so the change count is 0.
     *
     * @param domainObjectName
     *            the entity name of the interactions
     * @return the numbers of adds and deletes of interactions made from a drug database
     *         interaction; the total is left unset
     */
    public RecordCounts findCustomUpdateCountsDDIStrings(final String domainObjectName) {

        final RecordCounts counts = new RecordCounts();
        counts.setAddCount(count(domainObjectName, ADD + WITH_FDB_ID));
        counts.setChangeCount(0L);
        counts.setDeleteCount(count(domainObjectName, DELETE + WITH_FDB_ID));

        return counts;
    }

    /**
     * @param domainObjectName
     *            the entity name of the customizable
     * @param condition
     *            the condition on c and its versions
     * @return the number of customizations that meet the condition
     */
    private Long count(final String domainObjectName, final String condition) {

        return (Long) createQuery(COUNT, domainObjectName, condition).uniqueResult();
    }

    /**
     * @param select
     *            the select clause
     * @param domainObjectName
     *            the entity name of the customizable
     * @param condition
     *            the condition on c and its versions, with its ordering
     * @return the rows
     */
    @SuppressWarnings("unchecked")
    private <T> List<T> list(final String select, final String domainObjectName, final String condition) {

        return createQuery(select, domainObjectName, condition).list();
    }

    private Query createQuery(final String select, final String domainObjectName, final String condition) {

        final Query query = getSession().createQuery(select + String.format(FROM, domainObjectName) + condition);
        query.setParameter("deleted", DELETED);

        return query;
    }
}
