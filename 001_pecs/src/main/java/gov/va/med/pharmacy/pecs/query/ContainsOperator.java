package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

public class ContainsOperator extends StringOperator
{
    public String getName()
    {
        return CONTAINS;
    }
        
    public String getSymbol()
    {
        return "like";
    }

    public String formatHQLValue(Object value, ConceptField field)
    {
        // append % char to the beginning and end of the string, escaping embedded quotes
        return "'%"+ String.valueOf(value).trim().toLowerCase().replace("'", "''") +"%'";
    }

    public String formatXMLValue(Object value, ConceptField field)
    {
        // no additional formatting needed for xml
        return String.valueOf(value);
    }
}
