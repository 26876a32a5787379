package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import org.springframework.stereotype.Repository;

/**
 * A hibernate DAO for FDB drug-drug interactions.
 */
@Repository
public final class FdbDrugDrugInteractionDAO extends
FdbHibernateDAOImpl<FdbDdiminteraction> {

	/**
	 * {@inheritDoc}.
	 *
	 * @return the persistent class
	 */
	@Override
	protected Class<FdbDdiminteraction> getPersistentClass() {
		// No custom queries here; all access comes from the inherited generic DAO methods.
		return FdbDdiminteraction.class;
	}

}
