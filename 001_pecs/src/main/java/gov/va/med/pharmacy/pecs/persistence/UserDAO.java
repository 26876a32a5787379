/*
 * Hibernate DAO for the user entity, adding two named-query lookups that run through the base
 * class's HibernateTemplate, so the session factory must already be injected.
 */
package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.CtUsersVa;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class UserDAO extends HibernateDAOImpl<CtUsersVa>   
{

    /**
     * Names of mapped named queries, each given one positional parameter.
     */
    private static final String FIND_BY_USERNAME = "findByUserName";
    private static final String FIND_BY_ROLE = "findByRole";

    @Override
    protected Class<CtUsersVa> getPersistentClass() {
        return CtUsersVa.class;
    }

    /**
     * find user by username
     */
    @SuppressWarnings("unchecked")
    public CtUsersVa findByUserName(final String userName) {
        // Only an exact single match is returned: no row and several rows for this user name both
        // give null.
        final List<CtUsersVa> list = (List<CtUsersVa>) hibernateTemplate.findByNamedQuery(FIND_BY_USERNAME,
                new Object[]{userName});
        if (list.size() == 1) {
            return list.get(0);
        }
        return null;
    }

    /*
     * List data based on role
     * @param role - Boolean
     */
    @SuppressWarnings("unchecked")
    public List<CtUsersVa> findByRole(String userName, Boolean role) {

        return (List<CtUsersVa>) hibernateTemplate.findByNamedQuery(FIND_BY_ROLE, new Object[]{role});
    }
}
