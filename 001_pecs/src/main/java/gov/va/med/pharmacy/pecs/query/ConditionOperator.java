package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

/**
 * Defines a single operator for an individual query condition. Each operator is self-contained so
 * that it can be used from multiple modules, and multiple times from within the same module.
 * Provides the ability to parse user-specified string literal value into an Object.
 * Provides the ability to format a literal object value into the format used in HQL and in XML.
 * 
 */
public interface ConditionOperator {

    /**
     * Operator code: greater than or equal to.
     */
    public static final String GE = "GE";

    /**
     * Operator code: contains.
     */
    public static final String CONTAINS = "CONTAINS";

    /**
     * Operator code: ends with.
     */
    public static final String EW = "EW";

    /**
     * Operator code: equal to.
     */
    public static final String EQ = "EQ";

    /**
     * Operator code: in.
     */
    public static final String IN = "IN";

    /**
     * Operator code: greater than.
     */
    public static final String GT = "GT";

    /**
     * Operator code: less than or equal to.
     */
    public static final String LE = "LE";

    /**
     * Operator code: not equal to.
     */
    public static final String NEQ = "NEQ";

    /**
     * Operator code: begins with.
     */
    public static final String BW = "BW";

    /**
     * Operator code: less than.
     */
    public static final String LT = "LT";

    /**
     * Parse the specified string value based on the expected data type of the of value to be used
     * with this operator.
     * 
     * @param stringValue string literal value of the field, as entered by the user
     * @param fieldMetadata metadata information for the field on which the operator is operating
     * @return value of the new instance, parsed based on the expected format of string literal
     *         parameter for this operator
     */
    Object parseValue(String stringValue, ConceptField fieldMetadata);

    /**
     * Format the literal object value based on the field metadata.
     * 
     * @param argValue literal value of the field, as parsed from user input
     * @param fieldMetadata metadata information for the field on which the operator is operating
     * @return string representation of the argument value, formatted for HQL, up to but not
     *         including including the operator symbol
     */
    String formatHQLValue(Object argValue, ConceptField fieldMetadata);

    /**
     * Formats the value of this condition for use in generated XML.
     * 
     * @param argValue literal value of the field, as parsed from user input
     * @param fieldMetadata metadata information for the field on which the operator is operating
     * @return string representation of the object being filetered on, suitable for use in generated
     *         XML
     */
    String formatXMLValue(Object argValue, ConceptField fieldMetadata);

    /**
     * Get the name for this operator. Will be used as a token name when encoding data in xml
     * format.
     * 
     * @return the operator name
     */
    String getName();

    /**
     * Get the symbol for this operator, i.e. "=" or ">=".
     * 
     * @return the operator symbol
     */
    String getSymbol();

}
