package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Default implementation of some convenience methods for the operator. See documentation on
 * {@link ConditionOperator} for a description of what these methods do.
 *
 */
public abstract class AnyTypeOperator implements ConditionOperator
{
    /**
     * Date format used when formatting date values into a string to be used in HQL or XML generation.
     * Both extended and basic ISO-8601 date formats are accepted when parsing
     * user-specified date values into a date value.
     */
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Blank or whitespace-only input gives null, which formatHQLValue renders as the literal null.
     */
    public Object parseValue(String value, ConceptField field)
    {
        if (StringUtils.isBlank(value))
        {
            return null;
        }

        Class<?> fieldType = field.getType();
        try
        {
            // Every integral type, primitive or boxed, is parsed as a Long, so "3.5" on an int
            // field throws NumberFormatException.
            if (fieldType.equals(Integer.class) || fieldType.equals(Long.class) ||
                fieldType.equals(Short.class) || fieldType.equals(int.class) ||
                fieldType.equals(long.class) || fieldType.equals(short.class))
            {
                return Long.parseLong(value.trim());
            }
            if (fieldType.equals(Date.class))
            {
                // The display name goes into the error message here, while number errors below use
                // the field name.
                return parseBasicOrExtendedDate(value, field.getDisplayName());
            }
            if (fieldType.equals(Double.class) || fieldType.equals(Float.class) ||
                fieldType.equals(double.class) || fieldType.equals(float.class))
            {
                // Checked after Date; any type not listed falls through to the trimmed string.
                return Double.parseDouble(value);
            }

            // for all other data types assume string
            return value.trim();
        }
        catch (NumberFormatException nfe)
        {
            // Only number parsing throws NumberFormatException; date errors are thrown inside the
            // date helper.
            String propName = field.getName();
            String errorMsg = "Value for field " + propName + " must be a number";
            throw new CustomizationServiceException(errorMsg, nfe);
        }
    }

    /**
     * Parse the specified string into a date value, accepting either extended ISO-8601
     * format or basic ISO-8601 format. Examples: 2011-12-31 or 20111231
     * @param value string to parse into a date
     * @param propName name of the property to which this date applies, will
     * be used for error reporting
     * @return date value resulting from parsing the specified string
     */
    protected Date parseBasicOrExtendedDate(String value, String propName)
    {
        // formatter for extended ISO-8601 date format (2011-12-31 )
        SimpleDateFormat extendedFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // formatter for basic ISO-8601 date format (20111231)
        SimpleDateFormat basicFormatter = new SimpleDateFormat("yyyyMMdd");

        // Strict parsing rejects out-of-range parts such as "2011-13-40" instead of rolling them
        // into a later date.
        extendedFormatter.setLenient(false);
        basicFormatter.setLenient(false);

        // try to parse the user-specified value using the extended format first
        ParsePosition position1 = new ParsePosition(0);
        // Trimming first lets the end-index check below compare against the length without
        // surrounding spaces.
        value = value.trim();
        // The position form returns null on failure instead of throwing, and parsing can stop
        // early, so the index is checked as well.
        Date date = extendedFormatter.parse(value, position1);

        // if the extended format parse failed, fall back and try the basic format
        if (date == null || position1.getIndex() != value.length())
        {
            // A fresh position is needed because the first one holds the failed state.
            ParsePosition position2 = new ParsePosition(0);
            date = basicFormatter.parse(value, position2);
            // Requiring the whole string to be consumed rejects trailing text such as "20111231x".
            if (date == null || position2.getErrorIndex() >= 0 || position2.getIndex() != value.length())
            {
                String errorMsg = "Value for field " + propName + " must be a valid date formatted as " +
                    extendedFormatter.toPattern() + " or " + basicFormatter.toPattern();
                throw new CustomizationServiceException(errorMsg);
            }
        }
        return date;
    }

    /**
     * Strings are lower-cased here, which gives case-insensitive matching only if the HQL side
     * also lower-cases the column.
     */
    public String formatHQLValue(Object value, ConceptField field)
    {
        Class<?> fieldType = field.getType();

        // null value handled same way regardless of field type
        if (value == null)
        {
            // Returned for every field type, so "=" would produce "= null" in the query text.
            return "null";
        }

        if (fieldType.equals(String.class))
        {
            // quote the value (escaping embedded quotes) and ignore case by forcing it to lowercase since field type is string
            return "'" + ((String)value).trim().toLowerCase().replace("'", "''") + "'";
        }
        // Dates go through the shared yyyy-MM-dd formatter, so any time of day is dropped from the
        // literal.
        if (fieldType.equals(Date.class))
        {
            // convert the formatted string to a date with the to_date function, using the
            // date format pattern upper-cased
            return "to_date('" + dateFormatter.format(value) + "', '" + dateFormatter.toPattern().toUpperCase() + "')";
        }

        // for all other data types, return the data type's toString representation as is
        return String.valueOf(value);
    }

    public String formatXMLValue(Object value, ConceptField field)
    {
        // A null value of any type, dates included, gives "null".
        if (field.getType().equals(Date.class) && value != null)
        {
            return dateFormatter.format(value);
        }
        return String.valueOf(value);
    }
}
