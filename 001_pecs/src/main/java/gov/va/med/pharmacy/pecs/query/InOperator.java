package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import java.util.ArrayList;
import java.util.List;

/**
 * The IN operator.
 */
public final class InOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "IN"
     */
    @Override
    public String getName() {
        return "IN";
    }

    /**
     * {@inheritDoc}
     * 
     * @return "IN"
     */
    @Override
    public String getSymbol() {
        return "IN";
    }

    /**
     * {@inheritDoc}
     * 
     * @return A list of strings parsed from the rawValue. Each value is parsed according the the
     *         field's type.
     */
    @Override
    public Object parseValue(final String rawValue, final ConceptField field) {
        final List<Object> list = new ArrayList<Object>();
        final String[] split = rawValue.split(",");
        for (int i = 0; i < split.length; i++) {
            final String trim = split[i].trim();

            if (!"null".equalsIgnoreCase(trim)) {
                list.add(super.parseValue(trim, field));
            }
            else {
                list.add(null);
            }
        }
        return list;
    }

    /**
     * {@inheritDoc}
     * 
     * @return list of objects formatted by the super's implementation.
     */
    @Override
    public String formatHQLValue(final Object value, final ConceptField field) {
        final List<Object> values = (List<Object>) value;
        final StringBuffer buf = new StringBuffer();
        for (final Object object : values) {
            if (buf.length() > 0) {
                buf.append(',');
            }
            else {
                buf.append('(');
            }
            buf.append(super.formatHQLValue(object, field));
        }
        buf.append(')');
        return buf.toString();
    }

    /**
     * {@inheritDoc}
     * 
     * @return the list values is a comma delimited string.
     */
    @Override
    public String formatXMLValue(final Object value, final ConceptField field) {
        final List<Object> values = (List<Object>) value;
        final StringBuffer buf = new StringBuffer();
        for (final Object object : values) {
            if (buf.length() > 0) {
                buf.append(',');
            }
            buf.append(super.formatXMLValue(object, field));
        }
        return buf.toString();
    }
}
