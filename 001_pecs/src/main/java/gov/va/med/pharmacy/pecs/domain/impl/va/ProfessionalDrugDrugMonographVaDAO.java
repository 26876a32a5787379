package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import java.util.Iterator;
import java.util.List;

import org.hibernate.FlushMode;
import org.hibernate.Hibernate;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class ProfessionalDrugDrugMonographVaDAO extends HibernateDAOImpl<ProfessionalDrugDrugMonographVa> {

	@Override
	protected Class<ProfessionalDrugDrugMonographVa> getPersistentClass() {
		return ProfessionalDrugDrugMonographVa.class;
	}

	private final String APPROVED_MONOGRAPHS_QUERY = "approvedMonographsQuery";
	private final String APPROVED_MONOGRAPHS_QUERY2 = "approvedMonographsQuery2";
	private final String UNIQUE_MONOGRAPH_TITLE_QUERY = "uniqueMonographTitleQuery";
	private final String FIND_MONOGRAPH_BY_FDB_ID_QUERY = "findMonographByFDBIdQuery";
	
	/**
	 * Retrieves the current, approved working set of monograph (version)
	 * identifiers from the repository.
	 * 
	 * @return the rows of the approved monographs query
	 */
	public List<Object[]> getApprovedMonographs() {
		final Query query = getSession().getNamedQuery(APPROVED_MONOGRAPHS_QUERY);
		return query.list();	
	}

	/**
	 * Returns true if an approved monograph is found with the given title
	 * 
	 * @param title title to search for, compared in lower case
	 *  
	 * @return true if an approved monograph is found with the same title,
	 * 		   false if the title is null or none is found.
	 */
	public boolean existsMonographWithTitle(final String title) {
		
		boolean b = false;
		
		if (title == null) {
			return b;
		}

		final Query query = getSession().getNamedQuery(UNIQUE_MONOGRAPH_TITLE_QUERY);
		// Switches to COMMIT flushing so the count query does not flush pending changes first. The
		// old mode is put back only on a normal return, so it is not restored if the query throws.
		final FlushMode oldMode = getSession().getFlushMode();
		getSession().setFlushMode(FlushMode.COMMIT);
		// The title is lower-cased here. Whether the comparison ignores case depends on the named
		// query.
		query.setString("theTitle", title.toLowerCase());
		
		final Iterator<?> count = query.iterate();
		// The query is expected to return exactly one count row. If it returns no rows, next()
		// throws.
		final Long numberOfMonographsWithTitle = (Long) count.next();
		Hibernate.close(count);
		
		b = !(numberOfMonographsWithTitle.longValue() <= 0);
		
		getSession().setFlushMode(oldMode);
		
		return b;
	}
	
	/**
	 * Finds a Monograph by FDB Id
	 * 
	 * @param fdbId FDB id to search for
	 *  
	 * @return the {@link MonographVersion} found with the given FdbId,
	 * 		   otherwise null.
	 */
	public MonographVersion findMonographByFDBId(final long fdbId) {

		final Query query = getSession().getNamedQuery(FIND_MONOGRAPH_BY_FDB_ID_QUERY);
		query.setLong("fdbId", fdbId);
		final Iterator<?> it = query.iterate();
		// Only the first match is returned. Any other matches are ignored.
		if ( it.hasNext()) {
			final MonographVersion found = (MonographVersion)it.next();
			Hibernate.close(it);
			return found;
		}
		return null;
	}

}
