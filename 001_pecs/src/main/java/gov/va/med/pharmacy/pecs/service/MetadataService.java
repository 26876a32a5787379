package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.metadata.UserModifiableFieldMetadataDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Service for establishing metadata.
 *
 */
public interface MetadataService {

    /**
     * Retrieves the metadata for the given concept, identified by the specified class.
     * @param clazz The concept DTO class associated with the desired field metadata.
     * @return The field metadata.
     */
    ConceptMetadata getMetadata(Class<?> clazz);

    /**
     * Returns a list of all of the concepts known to the system.
     * @return A list of concept names.
     */
    List<String>findConcepts();

    /**
     * Returns a list of all fields defined within a concept.
     * @param conceptName The name of the concept.
     * @return A list of fields within the identified concept.
     */
    ArrayList<UserModifiableFieldMetadataDTO>findByConcept(String conceptName);

    /**
     * Persists any changes related to visibility and display order for specified fields.
     * @param collection A collection of data transfer objects representing a field.
     */
    void modifyConfiguration(List<UserModifiableFieldMetadataDTO> collection);
}
