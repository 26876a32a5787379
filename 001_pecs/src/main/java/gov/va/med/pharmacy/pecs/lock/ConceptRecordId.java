package gov.va.med.pharmacy.pecs.lock;

import java.io.Serializable;

/**
 * Unique identifier for a concept record.
 *
 */
public class ConceptRecordId implements Serializable {
    /**
     * All three fields form the identity. equals and hashCode both compare concept, recordId and
     * recordType, so ids that differ only in recordType are different keys.
     */
    private static final long serialVersionUID = 1L;
    private String concept;
    private String recordId;
    private String recordType;
    
    /**
     * Empty constructor for hibernate.
     */
    public ConceptRecordId() {
        // empty constructor for hibernate
    }
    
    /**
     * Constructor to set all class properties.
     * @param concept name of the concept
     * @param recordId the id of the record
     * @param recordType the record type
     */
    public ConceptRecordId(String concept, String recordId,
                           String recordType) {
        this.concept = concept;
        this.recordId = recordId;
        this.recordType = recordType;
    }
    
    /**
     * Get the name of the concept.
     * @return String
     */
    public String getConcept() {
        return concept;
    }
    
    /**
     * Set the name of the concept.
     * @param concept the name to set
     */
    public void setConcept(String concept) {
        // Every setter changes a field used by hashCode. Changing an id while it sits in a HashMap
        // or HashSet leaves it under its old hash, and it can no longer be found.
        this.concept = concept;
    }
    
    /**
     * Get the id of the record.
     * @return String
     */
    public String getRecordId() {
        return recordId;
    }
    
    /**
     * Set the id of the record.
     * @param recordId the id to set
     */
    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
    
    /**
     * Get the type of the record.
     * @return String
     */
    public String getRecordType() {
        return recordType;
    }
    
    /**
     * Set the type of the record.
     * @param recordType the type to set
     */
    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    /**
     * Keep this consistent with equals. A null field hashes to 0 and equals only another null in
     * the same position, so ids with all fields null are equal.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((concept == null) ? 0 : concept.hashCode());
        result = prime * result + ((recordId == null) ? 0 : recordId.hashCode());
        result = prime * result + ((recordType == null) ? 0 : recordType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // This uses getClass rather than instanceof. A subclass instance never equals a
        // ConceptRecordId even with the same field values, which keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ConceptRecordId other = (ConceptRecordId)obj;
        if (concept == null) {
            if (other.concept != null) {
                return false;
            }
        } else if (!concept.equals(other.concept)) {
            return false;
        }
        if (recordId == null) {
            if (other.recordId != null) {
                return false;
            }
        } else if (!recordId.equals(other.recordId)) {
            return false;
        }
        if (recordType == null) {
            if (other.recordType != null) {
                return false;
            }
        } else if (!recordType.equals(other.recordType)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ConceptRecordId [concept=" + this.concept
                + ", recordId=" + this.recordId + ", recordType=" + this.recordType + "]";
    }
}
