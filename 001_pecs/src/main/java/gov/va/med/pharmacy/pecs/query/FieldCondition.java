package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;

import java.util.List;

/**
 * A condition on one concept field: the field, an operator and the value parsed by that operator.
 */
public final class FieldCondition implements QueryCondition {

    private final ConceptField field;
    private final ConditionOperator operator;
    private final Object value;

    /**
     * @param field the field the condition applies to
     * @param operator the operator comparing the field to the value
     * @param value the value, as parsed by the operator
     */
    public FieldCondition(final ConceptField field, final ConditionOperator operator, final Object value) {
        this.field = field;
        this.operator = operator;
        this.value = value;
    }

    public ConceptField getField() {
        return field;
    }

    public ConditionOperator getOperator() {
        return operator;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public QueryCondition copy() {
        return new FieldCondition(field, operator, value);
    }

    /**
     * Same text as the HQL visitor writes for this node, so dates and strings get the same
     * treatment.
     */
    @Override
    public StringBuffer toHQL(final boolean custom) {
        final HqlSerializationVisitor visitor = new HqlSerializationVisitor(custom);
        accept(visitor);
        return new StringBuffer(visitor.toString().trim());
    }

    /**
     * Element names are the ones XmlConceptQueryFactory reads.
     */
    @Override
    public StringBuffer toXML() {
        final StringBuffer xml = new StringBuffer("<").append(CONDITION).append(">");
        xml.append("<").append(FIELD).append(">").append(escape(field.getName())).append("</").append(FIELD).append(">");
        xml.append("<").append(OPERATOR).append(">").append(operator.getName()).append("</").append(OPERATOR).append(">");
        xml.append("<").append(VALUE).append(">").append(escape(operator.formatXMLValue(value, field)))
            .append("</").append(VALUE).append(">");
        xml.append("</").append(CONDITION).append(">");
        return xml;
    }

    @Override
    public StringBuffer toText() {
        return new StringBuffer(field.getName()).append(' ').append(operator.getName()).append(' ')
            .append(operator.formatXMLValue(value, field));
    }

    @Override
    public QueryCondition combine(final QueryCondition son, final Conjunction conjunction) {
        return ConjunctionCondition.createConjunctionCondition(conjunction, this, son);
    }

    @Override
    public List<QueryCondition> accept(final QueryConditionVisitor visitor) {
        return visitor.visitFieldCondition(this);
    }

    @Override
    public String toString() {
        return toText().toString();
    }

    private static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
