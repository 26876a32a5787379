/*
 * Gives the inherited Hibernate data access code its entity type by naming Lock as the persistent
 * class.
 */
package gov.va.med.pharmacy.pecs.lock;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import org.springframework.stereotype.Repository;

/**
 * DAO class for record {@link Lock}.
 *
 */
@Repository
public class LockDAO extends HibernateDAOImpl<Lock> {
    /**
     * Generic type arguments are erased at runtime, so the Lock class is supplied explicitly here.
     */
    @Override
    protected Class<Lock> getPersistentClass() {
        return Lock.class;
    }
}
