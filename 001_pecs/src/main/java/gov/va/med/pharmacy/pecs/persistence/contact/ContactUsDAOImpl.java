/*
 * Returns the first row of the named Hibernate query findLatestContactUs, and relies on the
 * generic base DAO for the rest.
 */
package gov.va.med.pharmacy.pecs.persistence.contact;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * Contact Us DAO.
 *
 */
@Repository
public final class ContactUsDAOImpl extends HibernateDAOImpl<ContactUs> {

    private static final String FIND_LATEST_CONTACT_US = "findLatestContactUs";

    @Override
    protected Class<ContactUs> getPersistentClass() {
        return ContactUs.class;
    }

    /**
     * Finds the latest contact Us record.
     * @return Contact Us info.
     */
    public ContactUs findLatestContactUs() {
        Query query = getSession().getNamedQuery(FIND_LATEST_CONTACT_US);
        // The query is run twice, once to test for rows and once to read the first one; an empty
        // result gives null.
        if (query.list().isEmpty()) {
            return null;
        }
        return (ContactUs) query.list().get(0);
    }
}
