/*
 * Spring repository that binds the generic FdbHibernateDAOImpl base to FdbDuplicatetherapy and
 * adds no queries of its own, so its persistence behavior comes from the base class.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import org.springframework.stereotype.Repository;

@Repository
public final class FdbDuplicatetherapyDAO extends FdbHibernateDAOImpl<FdbDuplicatetherapy> {

    @Override
	protected final Class<FdbDuplicatetherapy> getPersistentClass() {
        return FdbDuplicatetherapy.class;
    }
}
