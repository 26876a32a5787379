package gov.va.med.pharmacy.pecs.metadata;

import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * An enumeration of all concept classes in the system for use by generic
 * functions (for example, so the type of concept can be specified in a URL or
 * any other context.
 *
 */
public enum Concept {
    DRUG_DRUG_INTERACTION(DrugDrugInteractionDTO.class),
    DRUG_PAIR(DrugPairDTO.class),
    PROFESSIONAL_MONOGRAPH(MonographDTO.class),
    DUPLICATE_THERAPY(DuplicateTherapyDTO.class),
    DOSE_RANGE(DoseRangeDTO.class);
    
    
    private Class<?> clazz;
    
    // this map stores the string respresentations of enums mapped with the enum objects
    private static final Map<String, Concept> STRING_TO_ENUM = new HashMap<String, Concept>();
    
    static {
        // This runs after every constant is constructed. Keys are the constant names as toString
        // returns them, for example "DRUG_PAIR".
        for (Concept conceptVal : values()) { 
            STRING_TO_ENUM.put(conceptVal.toString(), conceptVal);
        }
    }
    
    Concept(Class<?> clazz) {
        this.clazz = clazz;
    }
    
    /**
     * Get the concept class.
     * @return Class
     */
    public Class<?> getConceptClass() {
        return this.clazz;
    }
    
    /**
     * Utility method for getting the enum from the enum string representation.
     * @param value string value
     * @return Concept
     */
    public static Concept fromString(String value) {
        // The match is exact and case-sensitive. An unknown or null value returns null rather than
        // throwing as valueOf does.
        return STRING_TO_ENUM.get(value);
    }
}
