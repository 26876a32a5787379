package gov.va.med.pharmacy.pecs.domain;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;

/**
 * A comment a user made on a concept. Comments hang off the concept's cross reference.
 */
public interface UserComment {

    /**
     * @param fdbReference the cross reference the comment belongs to
     */
    void setFdbReference(ConceptXref fdbReference);
}
