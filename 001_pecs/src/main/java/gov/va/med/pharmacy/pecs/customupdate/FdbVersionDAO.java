/*
 * Binds the generic FdbHibernateDAOImpl to FdbVersion by returning that class as its persistent
 * type.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;

import org.springframework.stereotype.Repository;

@Repository
public final class FdbVersionDAO extends FdbHibernateDAOImpl<FdbVersion>
{

	@Override
	protected Class<FdbVersion> getPersistentClass()
	{
		return FdbVersion.class;
	}
}
