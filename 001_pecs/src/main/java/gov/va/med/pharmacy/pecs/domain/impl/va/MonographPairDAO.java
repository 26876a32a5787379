/*
 * Hibernate repository for MonographPair; it only names the persistent class for the shared DAO
 * base.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import org.springframework.stereotype.Repository;

@Repository
public class MonographPairDAO extends HibernateDAOImpl<MonographPair> {

	@Override
	protected Class<MonographPair> getPersistentClass() {
		return MonographPair.class;
	}

}
