package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

/**
 * Produces the pattern for an HQL "like" comparison that matches a value suffix.
 */
public class EndsWithOperator extends StringOperator
{
    public String formatHQLValue(Object value, ConceptField field)
    {
        // prepend % char to the string, escaping embedded quotes
        return "'%"+ String.valueOf(value).trim().toLowerCase().replace("'", "''") +"'";
    }

    public String formatXMLValue(Object value, ConceptField field)
    {
        // no additional formatting needed for xml
        return String.valueOf(value);
    }

    public String getName()
    {
        return EW;
    }

    public String getSymbol()
    {
        return "like";
    }
}
