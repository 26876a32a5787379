package gov.va.med.pharmacy.pecs.query;

import java.util.Collections;
import java.util.List;

/**
 * Utility visitor used to modify a specified ConceptQuery to select only current versions of every
 * resulting Concept object fetched by query.
 * In other words, resulting WHERE clause hibernate will look like this:
 *  WHERE versionId = currentVersionId AND (optional_condition_from_original_query)
 *
 */
public final class CurrentRecordsVisitor implements QueryConditionVisitor {
	
	/**
	 * Every selected row is limited to the version the manager marks as current.
	 */
	private final QueryCondition CRT_RECORDS_COND = new HibernateCondition("versionId = versionedObject.exportManager.currentVersion.versionId");
	
	private QueryCondition result;
	
	public QueryCondition getResult() {
		return result;
	}

	/**
	 * Modifies specified condition to compare the Concept object versionId to currentVersionId in the manager.
	 * @param condition condition to combine with the current version condition
	 * @return an empty list
	 */
	private List<QueryCondition> visitCondition(QueryCondition condition) {
		// The original condition is put in parentheses so that an "or" inside it cannot escape the
		// added "and".
		result = ConjunctionCondition.createConjunctionCondition(Conjunction.AND,
				CRT_RECORDS_COND, new ParenthesisCondition(condition));
		// The list is unused; the caller reads the wrapped condition through getResult.
		return Collections.emptyList();
	}

	public List<QueryCondition> visitAndConjunctionCondition(AndConjunctionCondition condition) {
		return visitCondition(condition);
	}

	public List<QueryCondition> visitFieldCondition(FieldCondition condition) {
		return visitCondition(condition);
	}

	public List<QueryCondition> visitOrConjunctionCondition(OrConjunctionCondition condition) {
		return visitCondition(condition);
	}

	public List<QueryCondition> visitHibernateCondition(HibernateCondition condition) {
		return visitCondition(condition);
	}

    public List<QueryCondition> visitParenthesisCondition(ParenthesisCondition condition) {
        // Unwraps before visitCondition wraps again, which avoids double parentheses.
        return visitCondition(condition.getNested());
    }	
}
