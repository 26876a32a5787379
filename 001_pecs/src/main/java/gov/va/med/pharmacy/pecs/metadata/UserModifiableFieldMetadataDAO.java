package gov.va.med.pharmacy.pecs.metadata;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * DAO of the user-modifiable field metadata.
 */
@Repository
public class UserModifiableFieldMetadataDAO extends HibernateDAOImpl<UserModifiableFieldMetadata> {

    /** the names of all concepts that have field metadata */
    private static final String FIND_CONCEPTS =
            "select distinct m.conceptName from UserModifiableFieldMetadata m order by m.conceptName";

    @Override
    protected Class<UserModifiableFieldMetadata> getPersistentClass() {
        return UserModifiableFieldMetadata.class;
    }

    /**
     * Finds the concepts that have field metadata.
     *
     * @return the concept names (simple names of the DTO classes), in alphabetical order
     */
    public List<String> findConcepts() {
        return findByQuery(FIND_CONCEPTS, String.class);
    }
}
