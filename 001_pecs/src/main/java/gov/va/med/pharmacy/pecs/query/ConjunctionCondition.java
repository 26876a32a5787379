package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class representing the conditions defined on or more other query conditions.
 * This can be used itself as a condition in others conjunctions
 * 
 */
public abstract class ConjunctionCondition implements QueryCondition {
    private final Conjunction conjunction;
    /**
     * Not final and shared with callers through the list constructor and getter.
     */
    private List<QueryCondition> conditions;

    /**
     * @return the conjunction
     */
    protected Conjunction getConjunction() {
        return conjunction;
    }

    /**
     * Creates new instance of the concrete class depending of the conjunction.
     * @param type type of conjunction
     * @param condition1 first condition to connect with conjunction
     * @param condition2 second condition to connect with conjunction
     * @return conjunction connecting two conditions
     */
    public static ConjunctionCondition createConjunctionCondition(Conjunction type,
        QueryCondition condition1, QueryCondition condition2) {
        // A null type throws NullPointerException at the switch before the default case is
        // reached.
        switch (type) {
            case OR:
                return new OrConjunctionCondition(condition1, condition2);
            case AND:
                return new AndConjunctionCondition(condition1, condition2);
            default:
                throw new IllegalArgumentException("Invalid logical conjunction: " + type);
        }
    }

    /**
     * Creates new instance of the concrete class depending of the conjunction.
     * @param type type of conjunction
     * @param conditions list of two or more conditions to be combined with conjunction
     * @return conjunction connecting specified conditions
     */
    public static ConjunctionCondition createConjunctionCondition(Conjunction type, List<QueryCondition> conditions) {
        switch (type) {
            case OR:
                return new OrConjunctionCondition(conditions);
            case AND:
                return new AndConjunctionCondition(conditions);
            default:
                throw new IllegalArgumentException("Invalid logical conjunction: " + type);
        }
    }

    /**
     * Create new result condition consisting of 2 other conditions connected with specified
     * SQL conjunction.
     * @param conjunction which conjunction should be used
     * @param condition1 first result condition to combine
     * @param condition2 second result condition to combine
     */
    public ConjunctionCondition(Conjunction conjunction, QueryCondition condition1,
        QueryCondition condition2) {
        // The two-argument form skips the size check, so null operands are accepted here.
        this.conjunction = conjunction;
        this.conditions = new ArrayList<QueryCondition>();
        this.conditions.add(condition1);
        this.conditions.add(condition2);
    }

    /**
     * Create new result condition consisting of 2 or more other conditions connected with
     * specified SQL conjunction.
     * @param conjunction which conjunction should be used
     * @param conditions collection of result conditions to combine
     */
    public ConjunctionCondition(Conjunction conjunction, List<QueryCondition> conditions) {
        this.conjunction = conjunction;
        // Fewer than two conditions would make a conjunction with nothing to join.
        if (conditions.size() < 2) {
            throw new IllegalArgumentException("At least 2 conditions must be passed");
        }
        // The caller's list is kept, not copied, so later adds through combine change that list.
        this.conditions = conditions;
    }

    /**
     * Subclasses override this for mixed conjunctions; called here directly, the conjunction
     * passed is ignored.
     */
    public ConjunctionCondition combine(QueryCondition condition, Conjunction conjunction) {
        // append the new condition to this conjunction's conditions, ignoring the specified conjunction
        this.conditions.add(condition);
        return this;
    }

    public StringBuffer toHQL(final boolean custom) {
        return format(new ConjunctionConditionFormatter() {
            public StringBuffer formatCondition(QueryCondition condition) {
                return condition.toHQL(custom);
            }

            public StringBuffer formatConjunction() {
                // No parentheses are added, so nested groups need ParenthesisCondition to keep
                // their precedence in HQL.
                return new StringBuffer(" " + conjunction + " ");
            }
        });
    }

    public StringBuffer toXML() {
        return format(new ConjunctionConditionFormatter() {
            public StringBuffer formatCondition(QueryCondition condition) {
                return condition.toXML();
            }

            public StringBuffer formatConjunction() {
                // The conjunction is written as an empty element between children, e.g.
                // cond<AND/>cond.
                return new StringBuffer("<" + conjunction + "/>");
            }
        });
    }

    public StringBuffer toText() {
        return format(new ConjunctionConditionFormatter() {
            public StringBuffer formatCondition(QueryCondition condition) {
                return condition.toText();
            }

            public StringBuffer formatConjunction() {
                return new StringBuffer(" " + conjunction + " ");
            }
        });
    }

    @Override
    public String toString() {
        return toText().toString();
    }

    private StringBuffer format(ConjunctionConditionFormatter formatter) {
        StringBuffer result = new StringBuffer();
        StringBuffer conjunctWith = formatter.formatConjunction();
        for (QueryCondition condition : conditions) {
            // append the conjunction if this is not the first condition
            if (result.length() != 0) {
                result.append(conjunctWith);
            }
            result.append(formatter.formatCondition(condition));
        }

        return result;
    }

    /**
     * @return the conditions
     */
    public List<QueryCondition> getConditions() {
        return conditions;
    }

    /**
     * @param conditions the conditions to set
     */
    public void setConditions(List<QueryCondition> conditions) {
        this.conditions = conditions;
    }

    /**
     * Formatter interface to be used by the subclass to specify how to concatenate elements of the conjunction
     */
    interface ConjunctionConditionFormatter {
        StringBuffer formatCondition(QueryCondition condition);

        StringBuffer formatConjunction();
    }
}
