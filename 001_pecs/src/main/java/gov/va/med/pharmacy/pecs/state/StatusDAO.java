/*
 * Loads Status entities through Hibernate and adds a lookup by code using the named query
 * findByCode.
 */
package gov.va.med.pharmacy.pecs.state;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public final class StatusDAO extends HibernateDAOImpl<Status> {

    private static final String FIND_BY_CODE = "findByCode";
	
	public StatusDAO(){
		
	}

    @Override
    protected Class<Status> getPersistentClass() {
        return Status.class;
    }

	public Status findByCode(final String code) {
		final Query query = getSession().getNamedQuery(
				FIND_BY_CODE);
		query.setParameter("code", code);
		query.setCacheable(true);
		final List<Status> list = query.list();
		// Results go to the query cache; zero rows and several rows both give null.
		if (list.size() == 1) {
			return list.get(0);
		}
		return null;
	}

}
