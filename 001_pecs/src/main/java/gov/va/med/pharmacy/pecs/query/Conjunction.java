package gov.va.med.pharmacy.pecs.query;

/**
 * Enum representing the SQL conjunction that can be used in combining result conditions in a query.
 * 
 */
public enum Conjunction {
	/**
	 * The constant names are written directly into HQL and XML output.
	 */
	AND,
	OR
}
