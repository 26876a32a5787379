package gov.va.med.pharmacy.pecs.persistence;

import javax.annotation.Resource;

import org.hibernate.SessionFactory;

/**
 * Base of the DAOs that read the drug database. They work as any HibernateDAOImpl, but on the
 * drug database session factory.
 *
 * @param <T>
 *            The data type this DAO operates on.
 */
public abstract class FdbHibernateDAOImpl<T> extends HibernateDAOImpl<T>
{

    /**
     * Overrides the injection of the base class, so only the drug database session factory is set.
     *
     * @param sessionFactory
     *            the drug database session factory.
     */
    @Override
    @Resource(name = "fdbDifSessionFactory")
    public void setSessionFactory(final SessionFactory sessionFactory) {

        super.setSessionFactory(sessionFactory);
    }
}
