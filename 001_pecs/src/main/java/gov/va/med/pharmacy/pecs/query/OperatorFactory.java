/*
 * Holds one shared instance of each supported operator in a map keyed by the operator's name,
 * builds it once when the class loads, and returns that same instance on every lookup.
 */
package gov.va.med.pharmacy.pecs.query;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages query condition operators.
 */
public final class OperatorFactory {

    private static OperatorFactory instance = new OperatorFactory();

    private final Map<String, ConditionOperator> mappings;

    private OperatorFactory() {
        final List<ConditionOperator> operators =
            Arrays.asList(new ConditionOperator[] {
                    new EqualOperator(), new NotEqualOperator(), new GreaterThanOperator(),
                    new GreaterThanOrEqualOperator(), new LessThanOperator(),
                    new LessThanOrEqualOperator(), new ContainsOperator(), new InOperator(),
                    new BeginsWithOperator(), new EndsWithOperator()
            });
        mappings = new HashMap<String, ConditionOperator>();
        for (final ConditionOperator operator : operators) {
            // Keys come from getName(), e.g. "IN" or "NEQ"; if two operators shared a name, the
            // later one in the list would replace the earlier.
            mappings.put(operator.getName(), operator);
        }
    }

    /**
     * Returns the singleton factory.
     * 
     * @return the factory
     */
    public static OperatorFactory getInstance() {
        return instance;
    }

    /**
     * Returns the operator given its name.
     * 
     * @param name the operator's name
     * @return the desired operator
     */
    public ConditionOperator getOperator(final String name) {
        // Lookup is exact and case-sensitive; an unknown or null name returns null, which
        // JsonConceptQueryFactory turns into an error.
        return mappings.get(name);
    }
}
