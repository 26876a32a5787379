/*
 * Generic base for the entity DAOs: a subclass names its entity class through getPersistentClass,
 * and the methods here then run HQL or Session calls against it. setSessionFactory wraps the
 * injected session factory in a HibernateTemplate. Subclasses use that template for named queries,
 * while the methods in this class fetch the factory's current session on each call. That injection
 * must happen before any data-access call, because each one reaches the factory through the
 * template. Reads and writes log any RuntimeException and rethrow it, so the caller still sees the
 * original failure.
 */
package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.Page;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Example;
import org.springframework.orm.hibernate4.HibernateTemplate;

/**
 * Abstract implementation of HibernateDAO that expects Hibernate Templates to be used.
 * 
 * @param <T>
 *            The data type this DAO operates on.
 */
public abstract class HibernateDAOImpl<T> implements HibernateDAO<T>
{
    private static final Log LOGGER = LogFactory.getLog(HibernateDAOImpl.class);
    /**
     * Assigned only in setSessionFactory and shared with subclasses; while it is null the
     * data-access methods fail.
     */
    protected HibernateTemplate hibernateTemplate;

    @Override
    public Session getSession() {

        // Returns the session bound to the current context instead of opening one. Calls must
        // therefore run where Hibernate's configured session context has a session, typically
        // inside a transaction, and all calls in that context share it.
        return hibernateTemplate.getSessionFactory().getCurrentSession();
    }

    public SessionFactory getSessionFactory() {

        return hibernateTemplate.getSessionFactory();
    }

    @Resource(name = "pecsSessionFactory")
    public void setSessionFactory(final SessionFactory sessionFactory) {

        // The pecsSessionFactory bean is injected here, and the template built around it is this
        // class's and its subclasses' only route to that factory.
        hibernateTemplate = new HibernateTemplate(sessionFactory);
    }

    /**
     * Find objects by query.
     * 
     * @param query
     *            the query object.
     * @param isSingleColumn
     *            <code>true</code> if a result has rows of single column, <code>false</code> otherwise.
     * @return list of objects. If query has multiple columns then the ordinal parameter of a column is defined by the order in
     *         the select clause.
     */
    @Override
    public List<?> findByQuery(final ConceptQuery query, final boolean isSingleColumn) {

        if (query == null) {
            throw new IllegalArgumentException("Required query parameter is null"); //$NON-NLS-1$
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Base DAO executing HQL query: " + query.toHQL(isSingleColumn)); //$NON-NLS-1$
        }
        // toHQL is called again to build the executed query, so the logged text and the run text
        // come from two separate calls with the same flag.
        final List<?> results = getSession().createQuery(query.toHQL(isSingleColumn)).list();

        // A null or empty result becomes Collections.emptyList(), which is immutable, so adding to
        // the list returned for no matches throws UnsupportedOperationException.
        if (results == null || results.size() == 0) {
            return Collections.emptyList();
        }

        return results;
    }

    @Override
    public <X> List<X> findByQuery(final String hql, final Class<X> clazz) {

        if (hql == null) {
            throw new IllegalArgumentException("Required query parameter is null"); //$NON-NLS-1$
        }
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Base DAO executing HQL query: " + hql); //$NON-NLS-1$
        }
        // The HQL runs with no bound parameters, so any values must already be written into the
        // string; clazz only sets the result's element type and is not checked against the rows.
        final List<X> results = getSession().createQuery(hql).list();

        if (results.isEmpty()) {
            return Collections.<X> emptyList();
        }

        return results;
    }

    @Override
    public Page findByQueryByPage(final String query, final int requestedPage) {

        // Null and the empty string are rejected with the same message; a string of only spaces
        // passes this check.
        if (query == null || query.equals("")) { //$NON-NLS-1$
            throw new IllegalArgumentException("Required query parameter is null"); //$NON-NLS-1$
        }

        // Pages count from 1: requestedPage 0 or any negative value throws, and 1 asks for the
        // first page.
        if (requestedPage < 1) {
            throw new IllegalArgumentException("Required page parameter cannot be less than 1"); //$NON-NLS-1$
        }

        // Page is handed the live session and Page.DEFAULT_SIZE; a page whose results are null is
        // reported to the caller as null.
        final Page page = new Page(query, this.getSession(), requestedPage, Page.DEFAULT_SIZE);
        if (page == null || page.getResults() == null) {
            return null;
        }
        return page;
    }

    @Override
    public <X> List<X> findAll(final Class<X> clazz) {

        LOGGER.debug("finding all " + clazz.getName() + " instances"); //$NON-NLS-1$ //$NON-NLS-2$
        // Starts as an immutable empty list that a normal list() call replaces; the HQL is "from"
        // plus the fully qualified name, e.g. a class a.b.Item gives "from a.b.Item".
        List<X> results = Collections.emptyList();
        try {
            final String queryString = "from " + clazz.getName(); //$NON-NLS-1$
            final Query queryObject = getSession().createQuery(queryString);
            results = queryObject.list();
        }
        catch (final RuntimeException re) {
            LOGGER.error("find all failed", re); //$NON-NLS-1$
            throw re;
        }

        return results;
    }

    @Override
    public List<T> findAll() {

        LOGGER.debug("finding all " + getPersistentClass().getSimpleName() + " instances"); //$NON-NLS-1$ //$NON-NLS-2$
        List<T> results = null;
        try {
            // The query uses the fully qualified name while the log line uses the simple name; it
            // returns every row of the subclass's entity with no order by clause.
            final String queryString = "from " + getPersistentClass().getName(); //$NON-NLS-1$
            final Query queryObject = getSession().createQuery(queryString);
            results = queryObject.list();
        }
        catch (final RuntimeException re) {
            LOGGER.error("find all failed", re); //$NON-NLS-1$
            throw re;
        }

        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T findById(final Serializable id) {

        LOGGER.debug("getting " + getPersistentClass().getSimpleName() + " instance with id: " + id); //$NON-NLS-1$ //$NON-NLS-2$
        T instance = null;
        try {
            // Session.get returns null when no row has this id, so a missing record yields null
            // rather than an exception.
            instance = (T) getSession().get(getPersistentClass(), id);
        }
        catch (final RuntimeException re) {
            LOGGER.error("get failed for " + getPersistentClass().getSimpleName() + " instance with id: " + id, re); //$NON-NLS-1$ //$NON-NLS-2$
            throw re;
        }

        return instance;
    }

    @SuppressWarnings("unchecked")
    public <X> X findById(final Serializable id, final Class<X> clazz) {

        LOGGER.debug("getting " + clazz.getName() + " instance with id: " + id); //$NON-NLS-1$ //$NON-NLS-2$
        X instance = null;
        try {
            instance = (X) getSession().get(clazz, id);
        }
        catch (final RuntimeException re) {
            LOGGER.error("get failed", re); //$NON-NLS-1$
            throw re;
        }

        return instance;
    }

    /**
     * Shows what the persistent class type is.
     * 
     * @return the class object for what type of record this is a DAO for.
     */
    protected abstract Class<T> getPersistentClass();

    /**
     * {@inheritDoc}
     */
    @Override
    public T merge(final T detachedInstance) {

        if (detachedInstance == null) {
            return null;
        }

        T result = null;
        try {
            // Hibernate copies the detached state onto a managed instance and returns that
            // instance; the argument stays detached, so callers keep working with the returned
            // object.
            result = (T) getSession().merge(detachedInstance);
            LOGGER.debug("merge successful"); //$NON-NLS-1$
        }
        catch (final RuntimeException re) {
            LOGGER.error("merge failed", re); //$NON-NLS-1$
            throw re;
        }

        return result;
    }

    @Override
    public void saveOrUpdate(final Object transientObject) {

        if (transientObject == null) {
            return;
        }
        LOGGER.debug("attaching dirty " + transientObject.getClass().getSimpleName() + " instance"); //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // Inserts or updates depending on whether Hibernate sees the object as new, typically
            // by its identifier; nothing is flushed, so the SQL runs at the next flush or commit.
            getSession().saveOrUpdate(transientObject);
            LOGGER.debug("attach successful"); //$NON-NLS-1$
        }
        catch (final RuntimeException re) {
            LOGGER.error("attach failed", re); //$NON-NLS-1$
            throw re;
        }
    }

    @Override
    public void update(final Object detachedInstance) {

        if (detachedInstance == null) {
            return;
        }
        LOGGER.debug("update " + detachedInstance.getClass().getSimpleName() + " detachedInstance"); //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // Reattaches the object for an UPDATE at the next flush; Hibernate rejects this if the
            // session already holds another instance with the same identifier, a case merge
            // tolerates.
            getSession().update(detachedInstance);
            LOGGER.debug("update successful"); //$NON-NLS-1$
        }
        catch (final RuntimeException re) {
            LOGGER.error("update failed", re); //$NON-NLS-1$
            throw re;
        }

    }

    @Override
    public Serializable save(final Object transientInstance) {

        if (transientInstance == null) {
            return null;
        }

        Serializable newId = null;
        LOGGER.debug("saving " + transientInstance.getClass().getSimpleName() + " instance"); //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // The identifier comes from save, before the flush, and is what the caller receives.
            newId = getSession().save(transientInstance);
            // Flushing first runs the INSERT, so refresh can re-read the stored row and load
            // values the database set itself, such as column defaults.
            getSession().flush();
            getSession().refresh(transientInstance);
        }
        catch (final RuntimeException re) {
            LOGGER.error("save failed", re); //$NON-NLS-1$
            throw re;
        }

        return newId;
    }

    @Override
    public void delete(final Object persistentInstance) {

        if (persistentInstance == null) {
            return;
        }
        LOGGER.debug("deleting " + persistentInstance.getClass().getSimpleName() + " instance"); //$NON-NLS-1$ //$NON-NLS-2$
        try {
            // The flush runs the DELETE at once, so a constraint failure is raised inside this
            // try, logged here and rethrown instead of surfacing at a later commit.
            getSession().delete(persistentInstance);
            getSession().flush();
            LOGGER.debug("delete successful"); //$NON-NLS-1$
        }
        catch (final RuntimeException re) {
            LOGGER.error("delete failed", re); //$NON-NLS-1$
            throw re;
        }
    }

    /**
     * Finds entities that have identical values to the given instance. As distinguished in finding by primary key.
     * 
     * @param instance
     *            the current instance of the object based off of what values are present on it.
     * @return the matching objects found in the Database.
     */
    public List<T> findByExample(final T instance) {

        LOGGER.debug("finding ConfigQueryVa instance by example"); //$NON-NLS-1$
        try {
            // Example.create matches on the instance's non-null properties and by default ignores
            // the identifier and associations; a null instance raises a NullPointerException that
            // is logged and rethrown like a query failure.
            final List<T> results = getSession().createCriteria(instance.getClass().getName()).add(Example.create(instance))
                    .list();
            LOGGER.debug("find by example successful, result size: " + results.size()); //$NON-NLS-1$
            return results;
        }
        catch (final RuntimeException re) {
            LOGGER.error("find by example failed", re); //$NON-NLS-1$
            throw re;
        }
    }

    @Override
    public long resultCount(final String whereClause) {

        final String sqlHead = "select count(*) "; //$NON-NLS-1$

        // whereClause must carry the from part: "from Item i where i.qty > 5" becomes "select
        // count(*) from Item i where i.qty > 5". The single row is read through iterate(), and the
        // Long that HQL count yields is unboxed.
        final long count = ((Long) getSession().createQuery(sqlHead + whereClause).iterate().next()).longValue();
        return count;
    }
}
