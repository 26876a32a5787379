/*
 * Turns a JSON array that alternates condition objects and conjunction names, such as [ {field,
 * operator, value}, "AND", {...} ], into a ConceptQuery for the given metadata. The first element
 * seeds the query, and each following conjunction and condition pair is passed to addCondition in
 * array order. Any parse or lookup failure is logged and rethrown as a RuntimeException whose
 * message carries the raw JSON.
 */
package gov.va.med.pharmacy.pecs.query;

import com.fasterxml.jackson.databind.ObjectMapper;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

/**
 * Builds queries from JSON format.
 */
@Service
public final class JsonConceptQueryFactory implements ConceptQueryFactory {

    private static final Logger LOGGER = Logger.getLogger(JsonConceptQueryFactory.class);

    /**
     * One mapper is reused for every call; readValue maps the top-level array to a List whose JSON
     * objects arrive as Maps.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public ConceptQuery createQuery(final ConceptMetadata metadata, final String json) {
        try {
            final Iterator<?> iter =
                    (mapper.readValue(json, List.class)).iterator();
            // An empty array yields a query with no condition.
            if (!iter.hasNext()) {
                return new ConceptQuery(metadata);
            }

            final QueryCondition condition =
                    parseConditionNode((Map<String, String>) iter.next(), metadata);
            final ConceptQuery query = new ConceptQuery(metadata, condition);
            while (iter.hasNext()) {
                final Conjunction conjunction = parseConjunctionNode((String) iter.next());
                // A trailing conjunction with no condition after it is dropped, e.g. [c1, "OR"]
                // gives just c1.
                if (!iter.hasNext()) {
                    break;
                }
                query.addCondition(parseConditionNode((Map<String, String>) iter.next(), metadata),
                        conjunction);
            }
            return query;
        } catch (Exception e) {
            final String msg = "Error parsing JSON query: " + json;
            LOGGER.error(msg, e);
            throw new RuntimeException(msg, e);
        }
    }

    /**
     * Creates field querys.
     * 
     * @param json the parsed JSON condition node
     * @param metadata parent metadata
     * @return the query field
     */
    private QueryCondition parseConditionNode(final Map<String, String> json,
            final ConceptMetadata metadata) {
        String fieldName = json.get(QueryCondition.FIELD);
        // Strips the display suffix, so e.g. "NAME_DISPLAY_STRING" resolves to field "NAME".
        if (fieldName.endsWith("_DISPLAY_STRING")) {
            fieldName = fieldName.substring(0, fieldName.length()
                    - "_DISPLAY_STRING".length());
        }
        final ConceptField field = metadata.getField(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Unknown field " + fieldName);
        }
        final String opName = json.get(QueryCondition.OPERATOR);
        final ConditionOperator operator = OperatorFactory.getInstance().getOperator(opName);
        if (operator == null) {
            throw new IllegalArgumentException("Invalid operator " + opName);
        }
        final String value = json.get(QueryCondition.VALUE);
        // The operator parses the raw value string itself, so IN splits a comma list while other
        // operators parse a single value according to the field's type.
        return new FieldCondition(field, operator, operator.parseValue(value, field));
    }

    /**
     * Parses the conjunction.
     * 
     * @param conjunction the conjunction name
     * @return the conjunction
     */
    private Conjunction parseConjunctionNode(final String conjunction) {
        // Needs the exact enum constant name; any other text throws IllegalArgumentException.
        return Conjunction.valueOf(conjunction);
    }

}
