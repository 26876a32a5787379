/*
 * Lookup and reference-text reads through Spring's HibernateDaoSupport template over the
 * pecsSessionFactory bean. Class-based queries start as "from" plus the fully qualified class name
 * and may add an alias with an order by or a positional code parameter. Reference text comes from
 * named queries instead. The single-row lookups return null on no match and throw
 * CustomizationServiceException when several rows match. setPecsSessionFactory must run before any
 * query, since each query goes through the template it creates.
 */
package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.Lookup;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate4.support.HibernateDaoSupport;
import org.springframework.stereotype.Repository;

@Repository
public class TerminologyDAOImpl extends HibernateDaoSupport implements TerminologyDAO
{
    private final Logger logger = Logger.getLogger(TerminologyDAOImpl.class);
    /**
     * Names of mapped named queries; their positional parameters are bound in the order the
     * methods below add them, type first.
     */
    private static final String GETREFERENCE = "getReference";
    private static final String GETREFERENCEBYID = "getReferenceById";
    private static final String GETREFERENCEBYNAME = "getReferenceByName";

    private List getLookups(final String sTypeHQL, final Class clazz) {

        // An empty parameter array, so any HQL passed in must contain no positional parameters.
        final Object[] userOrderData = new Object[0];
        final List valueList = this.getHibernateTemplate().find(sTypeHQL, userOrderData);
        if (logger.isDebugEnabled()) {
            logger.debug("Returning " + valueList.size() + " " + clazz.getName() + " from getLookup");
        }
        return valueList;

    }

    /**
     * Given a class object that specifies the type of records to be fetched find all instances of this class and return a
     * list of these objects.
     * 
     * @return <code>list</code>
     */
    @Override
    public final List getLookups(final Class clazz) {

        // No alias and no ordering: "from a.b.Color" returns all rows in whatever order the
        // database gives.
        return getLookups(initHQL(clazz).toString(), clazz);
    }

    /**
     * Given a class object that specifies the type of records to be fetched find all instances of this class and return a
     * list of these objects sorted in ascending fashion by the sort order.
     * 
     * @return <code>list</code>
     */
    @Override
    public final List getSortedLookups(final Class clazz) {

        final StringBuffer sHQL = initHQL(clazz);
        // Introduces alias c, e.g. "from a.b.Color c order by c.sortOrder ASC"; the class must map
        // a sortOrder property or the query fails.
        sHQL.append(" c order by c.sortOrder ASC");
        return getLookups(sHQL.toString(), clazz);
    }

    /**
     * Gets a list of active lookups of a certain type that are sorted in ascending order by their sort order
     * 
     * @param clazz
     * @return the active lookups
     */
    @Override
    public final List<?> getActiveSortedLookups(final Class clazz) {

        final List mySortedList = getSortedLookups(clazz);

        final List<Lookup> activeList = new ArrayList();
        final Iterator myIterator = mySortedList.iterator();
        for (;;) {
            if (!myIterator.hasNext()) {
                break;
            }
            // Each row must implement Lookup or the cast throws ClassCastException; rows are
            // copied in sorted order, so the result keeps the sortOrder ordering with inactive
            // ones dropped.
            final Lookup lookup = (Lookup) (myIterator.next());
            if (lookup.isActive()) {
                activeList.add(lookup);
            }
        }
        return activeList;
    }

    @Override
    public final Object getById(final Class clazz, final Long id) {

        try {
            // Gives null when no row has this id; any failure is logged and rethrown wrapped in
            // CustomizationServiceException.
            return this.getHibernateTemplate().get(clazz, id);
        }
        catch (final Exception exception) {
            this.logger.error(exception.getMessage(), exception);
            throw new CustomizationServiceException(exception.getMessage(), exception);
        }
    }

    @Override
    public final Object getByCode(final Class clazz, final String code) {

        try {
            // A null code returns null without running a query.
            if (code == null) {
                return null;
            }
            final StringBuffer sHQL = initHQL(clazz);
            // The unqualified code resolves against alias c, giving "from a.b.Color c where code =
            // ?" with the code bound as the only positional parameter.
            sHQL.append(" c where code = ?");
            final List results = this.getHibernateTemplate().find(sHQL.toString(), new Object[]
            {code});
            if (results.size() == 1) {
                return results.get(0);
            }
            // Two or more matches throw here; that exception is caught by the catch below, logged
            // and wrapped in a second CustomizationServiceException.
            if (results.size() != 0) {
                throw new CustomizationServiceException("More than one " + clazz.getName() + " object was found for code = "
                        + code);
            }
            return null;

        }
        catch (final Exception exception) {
            this.logger.error(exception.getMessage(), exception);
            throw new CustomizationServiceException(exception.getMessage(), exception);
        }
    }

    /*
     * Returns the object based on a Long codeValue. Used if the table searches on codes with Long values
     */
    @Override
    public final Object getByCode(final Class clazz, final Long code) {

        try {
            if (code == null) {
                return null;
            }
            final StringBuffer sHQL = initHQL(clazz);
            // Same query and duplicate handling as the String overload; only the bound value is a
            // Long, for classes whose code property holds Long values.
            sHQL.append(" c where code = ?");
            final List results = this.getHibernateTemplate().find(sHQL.toString(), new Object[]
            {code});
            if (results.size() == 1) {
                return results.get(0);
            }
            if (results.size() != 0) {
                throw new CustomizationServiceException("More than one " + clazz.getName() + " object was found for code = "
                        + code);
            }
            return null;

        }
        catch (final Exception exception) {
            this.logger.error(exception.getMessage(), exception);
            throw new CustomizationServiceException(exception.getMessage(), exception);
        }
    }

    /**
     * Returns a new buffer on each call, so callers can append an alias and clauses without
     * touching other queries.
     */
    private final StringBuffer initHQL(final Class clazz) {

        final StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("from ");
        sbQuery.append(clazz.getName());
        return sbQuery;
    }

    @Override
    public final List getReferenceData(final String sType) {

        // The type is the only positional parameter; the list comes back as Hibernate returns it,
        // with no substitution for an empty result.
        final List list = this.getHibernateTemplate().findByNamedQuery(GETREFERENCE, new Object[]
        {sType});
        return list;
    }

    /**
     * retrieve a specific Reference Text object for a given name and type
     */
    @Override
    public final ReferenceTextVa getReferenceByName(final String sType, final String sName) {

        // Bound by position in this order: type first, then name.
        final List queryParms = new ArrayList();
        queryParms.add(sType);
        queryParms.add(sName);
        final List list = this.getHibernateTemplate().findByNamedQuery(GETREFERENCEBYNAME, queryParms.toArray());
        // Zero rows give null; several rows throw directly, with none of the try/catch wrapping
        // getByCode uses.
        if (list.size() == 0) {
            return null;
        }
        if (list.size() > 1) {
            final String sErr = "Too many Reference Data rows found for Type = " + sType + " with the Name = " + sName;
            throw new CustomizationServiceException(sErr);
        }

        return (ReferenceTextVa) list.get(0);
    }

    /**
     * retrieve a specific Reference Text object for a given id and type
     */
    @Override
    public final ReferenceTextVa getReferenceById(final String sType, final Long id) {

        final List queryParms = new ArrayList();
        queryParms.add(sType);
        queryParms.add(id);
        // Same zero, one or many rule as getReferenceByName, with the id bound second.
        final List list = this.getHibernateTemplate().findByNamedQuery(GETREFERENCEBYID, queryParms.toArray());
        if (list.size() == 0) {
            return null;
        }
        if (list.size() > 1) {
            final StringBuffer sbLogError = new StringBuffer();
            sbLogError.append("Too many Reference Data rows found for Type = ");
            sbLogError.append(sType);
            sbLogError.append(" with the Id = ");
            sbLogError.append(Long.toString(id));
            throw new CustomizationServiceException(sbLogError.toString());
        }

        return (ReferenceTextVa) list.get(0);

    }

    /**
     * Hands the pecsSessionFactory bean to HibernateDaoSupport, which builds the template that
     * getHibernateTemplate returns; before this runs that template is null.
     */
    @Resource(name = "pecsSessionFactory")
    public void setPecsSessionFactory(final SessionFactory sessionFactory) {

        super.setSessionFactory(sessionFactory);
    }

}
