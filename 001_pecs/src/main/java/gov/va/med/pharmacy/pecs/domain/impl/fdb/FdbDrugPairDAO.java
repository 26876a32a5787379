package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * A custom DAO for reading the drug pairs that link drugs to drug-drug interactions.
 */
@Repository
public final class FdbDrugPairDAO extends FdbHibernateDAOImpl<FdbDdimdruglink> {

	/** Name of the named query statement to find by a primary key object. */
	private static final String FIND_BY_ID = "findById";
	/**
	 * The name of the named query to find the drug pairs of an interaction.
	 */
	private static final String FIND_BY_INTERACTION_ID = "findByInteractionId";
	/** The Constant FIND_BY_DRUG_ID. */
	private static final String FIND_BY_DRUG_ID = "findByDrugId";

	/**
	 * Used by parent class.
	 *
	 * @return the persistent class
	 */
	@Override
	protected Class<FdbDdimdruglink> getPersistentClass() {
		return FdbDdimdruglink.class;
	}

	/**
	 * Find the exact one drug pair by the composite ID.
	 *
	 * @param interactionId
	 *            the interaction id
	 * @param rtgenId1
	 *            the rtgen id1
	 * @param rtgenId2
	 *            the rtgen id2
	 *
	 * @return the FDB drug pair
	 */
	public FdbDdimdruglink findById(final Long interactionId, final Long rtgenId1,
			final Long rtgenId2) {
		final Query query = this.getSession().getNamedQuery(FIND_BY_ID);
		query.setParameter("rtgenId1", rtgenId1);
		query.setParameter("rtgenId2", rtgenId2);
		query.setParameter("interactionId", interactionId);

		// uniqueResult throws if the query returns more than one row and returns null when none
		// match.
		return (FdbDdimdruglink) query.uniqueResult();
	}

	/**
	 * Finds the drug pairs of an interaction.
	 *
	 * @param interactionId
	 *            the interaction id
	 *
	 * @return a list of pairs
	 */
	public List<FdbDdimdruglink> findByInteractionId(final Long interactionId) {
		// The named query must bind a parameter called interactionId; an empty list comes back
		// when nothing matches.
		final Query query = this.getSession()
				.getNamedQuery(FIND_BY_INTERACTION_ID);
		query.setParameter("interactionId", interactionId);

		return query.list();
	}

	/**
	 * Find by drug id.
	 *
	 * @param drugId
	 *            the drug id
	 *
	 * @return the list
	 */
	public List<FdbDdimdruglink> findByDrugId(final Long drugId) {
		final Query query = this.getSession().getNamedQuery(FIND_BY_DRUG_ID);
		// Only the first drug slot is bound, so pairs where the drug sits in the second slot are
		// not matched by this call.
		query.setParameter("rtgenId1", drugId);

		return query.list();
	}

}
