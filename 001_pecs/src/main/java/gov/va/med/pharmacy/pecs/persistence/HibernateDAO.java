package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.Page;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Session;

/**
 * Data access operations shared by every Hibernate DAO.
 *
 * @param <T>
 *            The data type this DAO operates on.
 */
public interface HibernateDAO<T>
{

    /**
     * @return the session bound to the current transaction.
     */
    Session getSession();

    /**
     * Find objects by query.
     *
     * @param query
     *            the query object.
     * @param isSingleColumn
     *            <code>true</code> if a result has rows of single column, <code>false</code> otherwise.
     * @return list of objects.
     */
    List<?> findByQuery(ConceptQuery query, boolean isSingleColumn);

    /**
     * Find objects by HQL.
     *
     * @param hql
     *            the HQL query.
     * @param clazz
     *            the type of the result rows.
     * @return list of objects.
     */
    <X> List<X> findByQuery(String hql, Class<X> clazz);

    /**
     * Finds one page of the results of an HQL query.
     *
     * @param query
     *            the HQL query.
     * @param requestedPage
     *            the page number, starting at 1.
     * @return the page.
     */
    Page findByQueryByPage(String query, int requestedPage);

    /**
     * @param clazz
     *            the persistent class.
     * @return all instances of the class.
     */
    <X> List<X> findAll(Class<X> clazz);

    /**
     * @return all instances of the persistent class of this DAO.
     */
    List<T> findAll();

    /**
     * @param id
     *            the identifier.
     * @return the instance of the persistent class with this identifier, or null.
     */
    T findById(Serializable id);

    /**
     * @param detachedInstance
     *            the instance to merge.
     * @return the persistent instance.
     */
    T merge(T detachedInstance);

    /**
     * @param transientObject
     *            the object to save or update.
     */
    void saveOrUpdate(Object transientObject);

    /**
     * @param detachedInstance
     *            the object to update.
     */
    void update(Object detachedInstance);

    /**
     * @param transientInstance
     *            the object to save.
     * @return the new identifier.
     */
    Serializable save(Object transientInstance);

    /**
     * @param persistentInstance
     *            the object to delete.
     */
    void delete(Object persistentInstance);

    /**
     * Counts the rows of an HQL query.
     *
     * @param whereClause
     *            the HQL query from its <code>from</code> clause on.
     * @return the number of rows.
     */
    long resultCount(String whereClause);
}
