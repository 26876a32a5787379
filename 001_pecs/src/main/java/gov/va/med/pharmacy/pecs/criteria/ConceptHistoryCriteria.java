package gov.va.med.pharmacy.pecs.criteria;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;

import java.io.Serializable;

/**
 * Selects the record whose field history is asked for. The caller gives the version id (and, for a
 * duplicate therapy, the drug database id); the other services fill in the drug database id or the
 * cross reference of that record as they find them.
 */
public class ConceptHistoryCriteria implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** id of a version of the record */
    private Long versionId;

    /** drug database id of the record */
    private Long id;

    /** cross reference of the record to the drug database */
    private ConceptXref conceptXref;

    /**
     * @return the version id
     */
    public Long getVersionId() {
        return versionId;
    }

    /**
     * @param versionId the version id
     */
    public void setVersionId(final Long versionId) {
        this.versionId = versionId;
    }

    /**
     * @return the drug database id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the drug database id
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * @return the cross reference
     */
    public ConceptXref getConceptXref() {
        return conceptXref;
    }

    /**
     * @param conceptXref the cross reference
     */
    public void setConceptXref(final ConceptXref conceptXref) {
        this.conceptXref = conceptXref;
    }
}
