/*
 * Builds a ConceptQuery from XML whose root's children are read by position: a condition element,
 * then alternating conjunction and condition elements, each condition added to the query with the
 * conjunction before it. A condition element gives its field, operator and value as child
 * elements. The field is looked up in the metadata, the operator comes from OperatorFactory, and
 * the operator turns the value text into the stored value. Any failure, such as an unknown field
 * or conjunction name, is logged and rethrown as a RuntimeException.
 */
package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.io.StringReader;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public final class XmlConceptQueryFactory implements ConceptQueryFactory
{
    private static final Logger LOGGER = Logger.getLogger(XmlConceptQueryFactory.class);

    @Override
    public ConceptQuery createQuery(final ConceptMetadata metadata, final String xml)
    {
        try
        {
            // Document type declarations are refused so no external entities get resolved
            final SAXReader reader = new SAXReader();
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            final Document doc = reader.read(new StringReader(xml));
            // The root and condition element names aren't checked; e.g. a root holding
            // <c><field>f</field><operator>o</operator><value>v</value></c>, <AND/>, <c>…</c>
            // yields the first condition AND the second.
            final List<Element> children = doc.getRootElement().elements();
            if (children.isEmpty())
            {
                // A root with no children gives a query with no condition.
                return new ConceptQuery(metadata);
            }
            final Iterator<Element> it = children.iterator();
            final Element first = it.next();
            final QueryCondition firstCondition = parseConditionEl(metadata, first);
            final ConceptQuery result = new ConceptQuery(metadata, firstCondition);
            while (it.hasNext())
            {
                final Element conjunctionEl = it.next();
                final Conjunction conjunction = parseConjunctionEl(conjunctionEl);
                // A trailing conjunction with no condition after it makes this next() throw
                // NoSuchElementException, which the catch below wraps.
                final Element conditionEl = it.next();
                final QueryCondition condition = parseConditionEl(metadata, conditionEl);
                result.addCondition(condition, conjunction);
            }
            return result;
        }
        catch (Exception exception)
        {
            final String message = "Error parsing JSON data";
            LOGGER.error(message, exception);
            throw new RuntimeException(message, exception);
        }
    }

    private QueryCondition parseConditionEl(final ConceptMetadata metadata, final Element conditionEl)
    {
        // elementTextTrim strips surrounding whitespace, so " name " finds the field name.
        final String fieldName = conditionEl.elementTextTrim("field");
        final ConceptField field = metadata.getField(fieldName);
        if (field == null)
        {
            throw new IllegalArgumentException("Unknown field " + fieldName);
        }
        final String operatorName = conditionEl.elementTextTrim("operator");
        final ConditionOperator operator = OperatorFactory.getInstance().getOperator(operatorName);
        final String value = conditionEl.elementTextTrim("value");
        // Parsing depends on the operator; a StringOperator, for instance, turns blank text into
        // null and lower-cases the rest.
        return new FieldCondition(field, operator, operator.parseValue(value, field));
    }

    private static Conjunction parseConjunctionEl(final Element conjunctionEl)
    {
        // The conjunction is an empty element named after it, as ConjunctionCondition.toXML writes
        // it (<AND/>, <OR/>); any other name throws.
        return Conjunction.valueOf(conjunctionEl.getName());
    }
}
