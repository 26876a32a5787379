package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * A hibernate DAO that provides custom access to dose ranges, which are looked up by their
 * composite natural key.
 */
@Repository
public final class FdbDosingDAO extends FdbHibernateDAOImpl<FdbDosing> {

	/**
	 * The Constant LOGGER.
	 */
	private static final Logger LOGGER = Logger.getLogger(FdbDosingDAO.class);
	/** The Constant FIND_DOSING_BY_ID. */
	private static final String FIND_DOSING_BY_ID = "findDosingById";

	/**
	 * Used by parent class.
	 *
	 * @return the persistent class
	 */
	@Override
	protected Class<FdbDosing> getPersistentClass() {
		return FdbDosing.class;
	}

	/**
	 * Finds the dose range matching the given key.
	 *
	 * @param key
	 *            the dose range key
	 *
	 * @return the first matching dose range, or null if none matches
	 */
	public FdbDosing find(final DoseRangeKey key) {

		FdbDosing fdbRange = null;

		// The named query must declare exactly these eight parameters; a missing or renamed one
		// makes Hibernate fail at bind time.
		final Query query = this.getSession().getNamedQuery(FIND_DOSING_BY_ID);
		query.setParameter("conceptId", key.getConceptId());
		query.setParameter("conceptType", key.getConceptType());
		query.setParameter("ageLowInDays", key.getAgeLowInDays());
		query.setParameter("ageHighInDays", key.getAgeHighInDays());
		query.setParameter("doseRouteId", key.getDoseRouteId());
		query.setParameter("doseTypeId", key.getDoseTypeId());
		query.setParameter("fdbdx", key.getFdbdx());
		query.setParameter("hitType", key.getHitType());

		final List<?> dosingList = query.list();
		// Duplicates are only logged, not rejected, so callers still get one record; which one
		// depends on the query's result order.
		if (dosingList.size() > 1) {
			LOGGER.error("more than on dose range returned expected 1 or 0 and got "
					+ dosingList.size());
		}

		// An empty result yields null rather than an exception, so callers must check for null.
		if (!dosingList.isEmpty()) {
			fdbRange = (FdbDosing) dosingList.get(0);
		}

		return fdbRange;
	}
}
