/*
 * Reads and updates the per-field display configuration of concepts, backed by an injected
 * UserModifiableFieldMetadataDAO. getMetadata loads the field rows whose conceptName equals a
 * class's simple name and wraps them with the class in a ConceptMetadata. findByConcept maps a DTO
 * name to its concept class, loads that metadata, turns each ConceptField into a DTO and sorts the
 * list. modifyConfiguration writes edited display settings back row by row, and afterPropertiesSet
 * stops bean start-up when the DAO has not been injected.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.Concept;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.metadata.UserModifiableFieldMetadata;
import gov.va.med.pharmacy.pecs.metadata.UserModifiableFieldMetadataDAO;
import gov.va.med.pharmacy.pecs.metadata.UserModifiableFieldMetadataDTO;
import gov.va.med.pharmacy.pecs.service.MetadataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of the metadata service.
 *
 */
@Service("metadataService")
public final class MetadataServiceImpl implements MetadataService, InitializingBean {

    private static final Logger LOGGER = Logger.getLogger(MetadataServiceImpl.class);

    /**
     * Access to the UserModifiableFieldMetadata.
     */
    @Resource
    private UserModifiableFieldMetadataDAO userModifiableFieldMetadataDao;

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public ConceptMetadata getMetadata(final Class<?> clazz) {
        // Any runtime failure is logged together with the concept's class name and then rethrown
        // unchanged, so callers still see the original exception.
        try {
            // The row filter is the class's simple name, so a class whose simple name is
            // DoseRangeDTO selects rows with conceptName 'DoseRangeDTO'.
            String query = "from UserModifiableFieldMetadata where conceptName = '" + clazz.getSimpleName() + "'";

            List<UserModifiableFieldMetadata> fields = userModifiableFieldMetadataDao.findByQuery(query,
                    UserModifiableFieldMetadata.class);

            return new ConceptMetadata(clazz, fields);
        } catch (RuntimeException e) {
            String message = "Unable to determine field metadata for concept identified by class name "
                    + clazz.getSimpleName();
            LOGGER.error(message, e);

            throw e;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true)
    public List<String> findConcepts() {
        return userModifiableFieldMetadataDao.findConcepts();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true)
    public ArrayList<UserModifiableFieldMetadataDTO> findByConcept(final String conceptName) {
        @SuppressWarnings("unused")
        ArrayList<UserModifiableFieldMetadataDTO> dtoList = new ArrayList<UserModifiableFieldMetadataDTO>();
        // Only the five names known to findConcept resolve to a class; any other name gives null,
        // which is then turned into an IllegalArgumentException.
        Class<?> conceptClass = findConcept(conceptName);
        if (conceptClass == null) {
            throw new IllegalArgumentException("Unknown concept name " + conceptName);
        }
        ConceptMetadata metaData = getMetadata(conceptClass);
        ArrayList<UserModifiableFieldMetadataDTO> DTOs = buildDTO(metaData);
        // Sorting uses the DTOs' natural ordering, because the metadata map's iteration order is
        // not relied on.
        Collections.sort(DTOs);
        return DTOs;
    }

    /**
     * Translate a short-name to a known concept class.
     * @param conceptName the simple class name of the DTO.
     * @return the Class representing the DTO.
     */
    private Class<?> findConcept(final String conceptName) {
        // Matching is exact and case-sensitive; a name with different case, such as doserangedto,
        // falls through and returns null, while a null name throws a NullPointerException at the
        // first equals call.
        Class<?> conceptClass = null;
        if (conceptName.equals("DrugDrugInteractionDTO")) {
            conceptClass = Concept.DRUG_DRUG_INTERACTION.getConceptClass();
        } else if (conceptName.equals("DrugPairDTO")) {
            conceptClass = Concept.DRUG_PAIR.getConceptClass();
        } else if (conceptName.equals("DoseRangeDTO")) {
            conceptClass = Concept.DOSE_RANGE.getConceptClass();
        } else if (conceptName.equals("DuplicateTherapyDTO")) {
            conceptClass = Concept.DUPLICATE_THERAPY.getConceptClass();
        } else if (conceptName.equals("MonographDTO")) {
            conceptClass = Concept.PROFESSIONAL_MONOGRAPH.getConceptClass();
        }
        return conceptClass;
    }

    /**
     * Translate the fields of a concept's metadata to an array list of DTOs.
     * @param metadata the concept metadata containing the field objects.
     * @return an array list containing the data transfer objects.
     */
    private ArrayList<UserModifiableFieldMetadataDTO> buildDTO(final ConceptMetadata metadata) {
        ArrayList<UserModifiableFieldMetadataDTO> dtoList = new ArrayList<UserModifiableFieldMetadataDTO>();
        // One DTO is produced for each value in the metadata's field map; the keys are not used.
        Iterator<?> it = metadata.getFieldMap().entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<?, ?> holder = (Map.Entry<?, ?>) it.next();
            dtoList.add(buildDTO((ConceptField) holder.getValue()));
        }
        return dtoList;
    }

    /**
     * Translate a field to a DTO.
     * @param field field object to be translated.
     * @return a DTO.
     */
    private UserModifiableFieldMetadataDTO buildDTO(final ConceptField field) {
        UserModifiableFieldMetadataDTO dto = new UserModifiableFieldMetadataDTO();

        dto.setConceptName(field.getConceptMetadata().getConceptName());
        // The display order is stored in the DTO as a string, so an order of 3 becomes "3";
        // modifyConfiguration parses it back with Integer.parseInt.
        dto.setDisplayOrder("" + field.getDisplayOrder());
        dto.setFieldId(field.getFieldId());
        dto.setFieldName(field.getName());
        dto.setIncludeInDetailDisplay(field.includeInDetailDisplay());
        dto.setIncludeInQueryResults(field.includeInQueryResults());
        dto.setIncludeInReports(field.includeInReports());
        dto.setRequired(field.isRequired());
        dto.setDisplayName(field.getDisplayName());
        // A field counts as includable when isQueriable returns true for either argument value;
        // reportability is derived the same way on the next line.
        dto.setCanIncludeInQueryResults(field.isQueriable(true) || field.isQueriable(false));
        dto.setCanIncludeInReports(field.isReportable(true) || field.isReportable(false));

        return dto;
    }

    /**
     * Determines if there have been any changes between the data stored in the database versus the new
     * data submitted via the collection, and saves the changed fields.
     * @param collection a data transfer object containing configuration information from the GUI.
     */
    @Override
    @Transactional
    public void modifyConfiguration(final List<UserModifiableFieldMetadataDTO> collection) {
        // DTOs are handled in list order, and the first failure throws and stops the loop, so
        // later DTOs in the collection are not processed.
        for (UserModifiableFieldMetadataDTO dto : collection) {
            try {

                // The fieldId must parse as a long; a non-numeric id, or an id that finds no row
                // and so leaves metaData null, throws inside the try and is reported as a
                // CustomizationServiceException.
                UserModifiableFieldMetadata metaData = userModifiableFieldMetadataDao
                        .findById(Long.valueOf(dto.getFieldId()));

                // The row is saved only when equals reports a difference from the submitted DTO.
                // Only the display flags, display order and display name are copied, so the
                // required flag and concept name are never changed here.
                if (!metaData.equals(dto)) {
                    metaData.setIncludeInDetailDisplay(dto.isIncludeInDetailDisplay());
                    metaData.setIncludeInQueryResults(dto.isIncludeInQueryResults());
                    metaData.setIncludeInReports(dto.isIncludeInReports());
                    metaData.setDisplayOrder(Integer.parseInt(dto.getDisplayOrder()));
                    metaData.setDisplayName(dto.getDisplayName());

                    userModifiableFieldMetadataDao.save(metaData);
                }
            } catch (Exception e) {
                // Every exception is replaced by a CustomizationServiceException that carries the
                // DTO's field name in its message.
                throw new CustomizationServiceException("A problem was encountered saving the field " + dto.getFieldName());
            }
        }
    }

    /**
     * @return the user modifiable field metadata DAO.
     */
    public UserModifiableFieldMetadataDAO getUserModifiableFieldMetadataDao() {
        return userModifiableFieldMetadataDao;
    }

    /**
     * @param inUserModifiableFieldMetadataDao the user modifiable field metadata DAO.
     */
    public void setUserModifiableFieldMetadataDao(
            final UserModifiableFieldMetadataDAO inUserModifiableFieldMetadataDao) {
        this.userModifiableFieldMetadataDao = inUserModifiableFieldMetadataDao;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        // Spring calls this after injection, so a missing DAO fails at start-up rather than at the
        // first service call.
        if (userModifiableFieldMetadataDao == null) {
            throw new Exception("The UserModifiableFieldMetadataDAO property has not been injected in to "
                    + "MetadataServiceImpl.");
        }
    }
}
