/*
 * Binds the generic Hibernate base DAO to RoutedGenericFdb and adds no queries of its own.
 */
package gov.va.med.pharmacy.pecs.persistence.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import org.springframework.stereotype.Repository;

/**
 * Fdb Dao for a Routed Generic.
 *
 */
@Repository
public class RoutedGenericFdbDao extends HibernateDAOImpl<RoutedGenericFdb> {

    @Override
    protected final Class<RoutedGenericFdb> getPersistentClass() {
        // The entity type this DAO serves.
        return RoutedGenericFdb.class;
    }
}
