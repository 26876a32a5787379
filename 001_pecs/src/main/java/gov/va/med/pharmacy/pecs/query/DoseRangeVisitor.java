/*
 * Walks a query condition tree once. Each visit method returns either a one-element list holding
 * the rebuilt node or an empty list, meaning the node was dropped. Parent visits collect their
 * children's lists and rebuild their conjunctions from whatever came back. Only the root's node is
 * stored as the result, chosen through the firstPass flag and keep; the flag is never reset, so a
 * second walk with the same instance leaves the first walk's result in place.
 */
package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.DrugConceptSearchResult;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.fdb.DrugConceptDao;
import gov.va.med.pharmacy.pecs.service.MetadataService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Rewrites conditions on the drug concept description of a dose range, which is not stored with
 * the dose range, into conditions on the concept type and id of the drug concepts whose
 * description matches. The drug concepts are searched with the condition's operator code.
 * A description that matches no drug concept removes its condition the way QueryTypeVisitor
 * removes unsearchable ones: an "and" holding it is removed, an "or" drops it, and a query left
 * with no condition finds nothing.
 */
public final class DoseRangeVisitor implements QueryConditionVisitor {

    private static final Logger LOGGER = Logger.getLogger(DoseRangeVisitor.class);

    private static final String CONCEPTID = "CONCEPTID";
    private static final String CONCEPTTYPE = "CONCEPTTYPE";

    private final MetadataService metadataService;
    private final DrugConceptDao drugConceptDao;
    /**
     * Root of the rewritten tree; it stays null until the root visit keeps something, and stays
     * null if the root itself is dropped.
     */
    private QueryCondition result;
    private boolean firstPass = true;

    /**
     * @param metadataService gives the dose range fields used in the rewritten conditions
     * @param drugConceptDao searches drug concepts by description
     */
    public DoseRangeVisitor(final MetadataService metadataService, final DrugConceptDao drugConceptDao) {
        this.metadataService = metadataService;
        this.drugConceptDao = drugConceptDao;
    }

    @Override
    public QueryCondition getResult() {
        return result;
    }

    /**
     * Returns true for one call only, the first. Every visit method calls it before visiting its
     * children, so that first call is the root's visit, and callers must capture it before
     * recursing.
     */
    private boolean isFirstPass() {
        if (firstPass) {
            firstPass = false;
            return true;
        }
        return false;
    }

    @Override
    public List<QueryCondition> visitAndConjunctionCondition(final AndConjunctionCondition condition) {
        final boolean first = isFirstPass();
        final List<QueryCondition> nested = new ArrayList<QueryCondition>();
        for (final QueryCondition child : condition.getConditions()) {
            nested.addAll(child.accept(this));
        }
        // Any child that came back empty was dropped, so the whole and goes too. With three
        // children of which one is an unmatched description, nested has 2 < 3 and the empty list
        // is returned.
        if (nested.size() < condition.getConditions().size()) {
            return Collections.emptyList();
        }
        return keep(first, ConjunctionCondition.createConjunctionCondition(Conjunction.AND, nested));
    }

    @Override
    public List<QueryCondition> visitOrConjunctionCondition(final OrConjunctionCondition condition) {
        final boolean first = isFirstPass();
        final List<QueryCondition> nested = new ArrayList<QueryCondition>();
        for (final QueryCondition child : condition.getConditions()) {
            nested.addAll(child.accept(this));
        }
        // An or keeps what remains: no surviving child leaves nothing, one child stands alone
        // without a conjunction, and two or more are rejoined with OR.
        switch (nested.size()) {
            case 0:
                return Collections.emptyList();
            case 1:
                return keep(first, nested.get(0));
            default:
                return keep(first, ConjunctionCondition.createConjunctionCondition(Conjunction.OR, nested));
        }
    }

    @Override
    public List<QueryCondition> visitFieldCondition(final FieldCondition condition) {
        final boolean first = isFirstPass();
        // Only conditions on the description field are rewritten; any other field condition passes
        // through unchanged.
        if (!DoseRangeDTO.CONCEPTDESCRIPTION.equals(condition.getField().getName())) {
            return keep(first, condition);
        }

        // The value is cast to String, so a description condition must carry a string value; the
        // operator's name is handed to the search.
        final List<DrugConceptSearchResult> concepts =
            drugConceptDao.queryForDescription((String) condition.getValue(), condition.getOperator().getName());
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(concepts.size() + " drug concepts for " + condition);
        }
        if (concepts.isEmpty()) {
            return Collections.emptyList();
        }

        // one "type = t and id in (...)" per concept type
        final Map<Long, List<Object>> idsByType = new LinkedHashMap<Long, List<Object>>();
        // Groups ids by concept type in first-seen order. Concepts (type 1, id 10), (type 2, id
        // 20), (type 1, id 11) give {1: [10, 11], 2: [20]}, which becomes (type = 1 and id in (10,
        // 11)) or (type = 2 and id in (20)).
        for (final DrugConceptSearchResult concept : concepts) {
            final Long type = Long.valueOf(concept.getConceptType());
            if (!idsByType.containsKey(type)) {
                idsByType.put(type, new ArrayList<Object>());
            }
            idsByType.get(type).add(Long.valueOf(concept.getId()));
        }

        final ConceptMetadata metadata = metadataService.getMetadata(DoseRangeDTO.class);
        final ConceptField idField = metadata.getField(CONCEPTID);
        final ConceptField typeField = metadata.getField(CONCEPTTYPE);
        final OperatorFactory operators = OperatorFactory.getInstance();
        final List<QueryCondition> byType = new ArrayList<QueryCondition>();
        for (final Map.Entry<Long, List<Object>> entry : idsByType.entrySet()) {
            byType.add(new ParenthesisCondition(new AndConjunctionCondition(
                new FieldCondition(typeField, operators.getOperator(ConditionOperator.EQ), entry.getKey()),
                new FieldCondition(idField, operators.getOperator(ConditionOperator.IN), entry.getValue()))));
        }
        // A single type needs no or; several are wrapped in parentheses so the or stays grouped
        // inside any enclosing and.
        final QueryCondition rewritten = byType.size() == 1 ? byType.get(0)
            : new ParenthesisCondition(new OrConjunctionCondition(byType));
        return keep(first, rewritten);
    }

    @Override
    public List<QueryCondition> visitHibernateCondition(final HibernateCondition condition) {
        return keep(isFirstPass(), condition);
    }

    @Override
    public List<QueryCondition> visitParenthesisCondition(final ParenthesisCondition condition) {
        final boolean first = isFirstPass();
        final List<QueryCondition> nested = condition.getNested().accept(this);
        if (nested.isEmpty()) {
            return Collections.emptyList();
        }
        // Only the first element is used, since every visit method returns at most one condition.
        return keep(first, new ParenthesisCondition(nested.get(0)));
    }

    /**
     * Records the condition as the result only for the root visit; every kept node, root or not,
     * goes back to its parent as a one-element list.
     */
    private List<QueryCondition> keep(final boolean first, final QueryCondition condition) {
        if (first) {
            result = condition;
        }
        return Collections.singletonList(condition);
    }
}
