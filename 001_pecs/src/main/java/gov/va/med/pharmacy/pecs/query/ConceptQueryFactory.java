package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

/**
 * Creates a Concept query, which consists of a reference to concept metadata object and a query
 * condition used to filter concept objects.
 * 
 */
public interface ConceptQueryFactory {
    
    /**
     * Creates new query object 
     * @param metadata concept metadata
     * @param queryDef query to be parsed (can be json, xml, etc depending on implementation)
     * @return the created query
     */
    ConceptQuery createQuery(ConceptMetadata metadata, String queryDef);
}
