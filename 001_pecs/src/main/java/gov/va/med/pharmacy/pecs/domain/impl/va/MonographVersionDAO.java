/*
 * Hibernate repository for MonographVersion; it only names the persistent class for the shared DAO
 * base.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import org.springframework.stereotype.Repository;

@Repository
public class MonographVersionDAO extends HibernateDAOImpl<MonographVersion> {

	@Override
	protected Class<MonographVersion> getPersistentClass() {
		return MonographVersion.class;
	}

}
