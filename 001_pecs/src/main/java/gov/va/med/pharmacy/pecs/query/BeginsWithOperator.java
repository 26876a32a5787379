package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

/**
 * Produces the pattern for an HQL "like" comparison that matches a value prefix.
 */
public class BeginsWithOperator extends StringOperator
{
    /**
     * The value gets the same lower-casing and quote doubling as plain strings; only the trailing
     * wildcard is added.
     */
    public String formatHQLValue(Object value, ConceptField field)
    {
        // append % char to the end of the string, escaping embedded quotes
        return "'"+ String.valueOf(value).trim().toLowerCase().replace("'", "''") +"%'";
    }

    /**
     * XML keeps the raw value so that the operator name carries the meaning.
     */
    public String formatXMLValue(Object value, ConceptField field)
    {
        // no additional formatting needed for xml
        return String.valueOf(value);
    }
  
    public String getName()
    {
        return BW;
    }
        
    public String getSymbol()
    {
        return "like";
    }    
}
