package gov.va.med.pharmacy.pecs.query;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a Concept query, which consists of a reference to concept metadata object
 * and a query condition used to filter concept objects.
 * 
 */
public final class ConceptQuery {
    
    /**
     * Stored and copied here but never read when building HQL.
     */
    private boolean includeHistory;
    private ConceptMetadata metadata;
    private QueryCondition condition;
    private List<ConceptField> sortFields;
    private boolean sortAsc;
    private boolean isPaged;

    /**
     * Create query for the specified metadata, without a condition.
     * @param metadata metadata for the concept
     */
    public ConceptQuery(ConceptMetadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Create the query for the specified metadata and condition.
     * 
     * @param metadata metadata for the concept
     * @param condition an optional condition
     */
    public ConceptQuery(ConceptMetadata metadata, QueryCondition condition) {
        this.metadata = metadata;
        this.condition = condition;
    }

    /**
     * Converts the conceptQuery object into HQL query.
     * 
     * @param custom true if the query is for a custom concept, false otherwise
     * @return query represented in HQL format
     */
    public String toHQL(boolean custom) {
        // HQL entity names are unqualified class names, hence getSimpleName.
        StringBuffer hqlQueryBuffer = new StringBuffer("from ");
        // make sure the concept is added to HQL query
        hqlQueryBuffer.append(metadata.getPersistentClass(custom).getSimpleName());

        // if condition exists, we also need to generate a where clause
        if (condition != null) {
            HqlSerializationVisitor visitor = new HqlSerializationVisitor(custom);
            // Runs the visitor over the condition and replaces it with the visitor's result, so
            // toHQL can change the stored condition.
            accept(visitor);
            hqlQueryBuffer.append(" where").append(visitor);
        }

        boolean addedOrderClause = false;
        if (sortFields != null && !sortFields.isEmpty()) {
            // Returns false when every sort field was filtered out, so the paging sort knows
            // whether to open the clause.
            addedOrderClause = addSortFieldsToHQL(custom, hqlQueryBuffer);
        }
        addUniqueSortToHQLIfPaged(hqlQueryBuffer, addedOrderClause);

        return hqlQueryBuffer.toString();
    }

    /**
     * All fields share one direction, sortAsc.
     */
    private boolean addSortFieldsToHQL(boolean custom, StringBuffer hqlQueryBuffer) {
        boolean addedOrderClause = false;
        for (ConceptField conceptField : filterSortFieldsForOrderBy(custom)) {
            // add comma between every field but the first
            if (addedOrderClause) {
                hqlQueryBuffer.append(", ");
            } else {
                // the order by clause has not benn added yet, if we are here,
                // at least one order by field will be added, so add one also
                // for the entire clause
                hqlQueryBuffer.append(" order by ");
                addedOrderClause = true;
            }
            // The comparison is on the simple name, so any class named String counts.
            boolean isString = conceptField.getType().getSimpleName().equals("String");
            if (isString) {
                // sort case-insensitively by lower-casing the string being sorted
                hqlQueryBuffer.append("LOWER(");
            }
            hqlQueryBuffer.append(conceptField.getPersistentPath(custom));
            if (isString) {
                hqlQueryBuffer.append(")");
            }
            hqlQueryBuffer.append(sortAsc ? " asc" : " desc");
        }
        return addedOrderClause;
    }

    /**
     * Fields with no persistent path cannot appear in order by and are skipped without an error.
     */
    private ArrayList<ConceptField> filterSortFieldsForOrderBy(boolean custom) {
        ArrayList<ConceptField> orderByFields = new ArrayList<ConceptField>();
        for (ConceptField conceptField : sortFields) {
            ConceptField fieldToSortOn = stripDisplayStringFromFieldName(conceptField);
            if (!ConceptMetadata.noValue(fieldToSortOn.getPersistentPath(custom))) {
                orderByFields.add(fieldToSortOn);
            }
        }
        return orderByFields;
    }

    private ConceptField stripDisplayStringFromFieldName(ConceptField conceptField) {
        ConceptField fieldToSortOn = conceptField;
        // A name like "X_DISPLAY_STRING" is sorted on field "X"; the lookup can return null if "X"
        // is unknown.
        if (fieldToSortOn.getName().endsWith("_DISPLAY_STRING")) {
            String nameWithoutDisplayString =
                fieldToSortOn.getName().substring(0, fieldToSortOn.getName().length()
                    - "_DISPLAY_STRING".length());
            fieldToSortOn = metadata.getField(nameWithoutDisplayString);
        }
        return fieldToSortOn;
    }

    /**
     * The id tie-breaker is added only when isPaged is true; an unpaged query gets no extra
     * ordering.
     */
    private void addUniqueSortToHQLIfPaged(StringBuffer hqlQueryBuffer, boolean addedOrderClause) {
        // when paging through data, the database needs to return the results in a predictable order. It doesn't matter to the outside
        // world if the rows are returned in a specific order, but sorting on a non-unique field can return the results in a random
        // order, resulting in records appearing on multiple pages as you page through the data. Because of this, always add a sort
        // on a unique field such as ID.
        boolean addSortOnID = isPaged;
        if (addSortOnID) {
            if (addedOrderClause) {
                // Comes last so it only breaks ties left by the user's sort fields.
                hqlQueryBuffer.append(", id asc");
            } else {
                hqlQueryBuffer.append(" order by id asc");
            }
        }
    }

    /**
     * Converts the ConceptQuery into XML representation.
     * 
     * @return XML query string.
     */
    public String toXML() {
        // An empty "<query></query>" stands for a query with no condition.
        String xml = "<query>" + (condition == null ? "" : condition.toXML()) + "</query>";
        return xml;
    }

    /**
     * Converts the ConceptQuery into text representation.
     * 
     * @return text string
     */
    public String toText() {
        return "from " + metadata.getConceptName() + (condition == null ? "" : " where " + condition.toText());
    }

    public String toJSON() {
        // A null condition makes accept return early, so the visitor's string is built from
        // nothing.
        JsonSerializationVisitor visitor = new JsonSerializationVisitor();
        accept(visitor);
        return visitor.toString();
    }

    /**
     * Return text representation of this query condition.
     * 
     * @return string text representation of this query condition
     */
    @Override
    public String toString() {
        return toText();
    }

    /**
     * Add new condition to this query, combining it with the existing condition using the
     * specified conjunction, or using the new condition if no such conditon previously existed.
     * 
     * @param condition condition to add
     * @param conjunction conjunction used to combine with the existing condition
     * @return this query
     */
    public ConceptQuery addCondition(QueryCondition condition, Conjunction conjunction) {
        if (this.condition == null) {
            // if no condition existed previously, use the new one
            this.condition = condition;
        } else {
            // combine the existing condition with new condition and assign the result
            this.condition = this.condition.combine(condition, conjunction);
        }
        return this;
    }
    
    /**
     * @return the includeHistory
     */
    public boolean includeHistory() {
        return includeHistory;
    }
    
    /**
     * @param includeHistory the includeHistory to set
     */
    public void setIncludeHistory(boolean includeHistory) {
        this.includeHistory = includeHistory;
    }
    
    /**
     * @return the metadata
     */
    public ConceptMetadata getMetadata() {
        return metadata;
    }

    /**
     * @param metadata the metadata to set
     */
    public void setMetadata(ConceptMetadata metadata) {
        this.metadata = metadata;
    }
    
    /**
     * @return the sortFields
     */
    public List<ConceptField> getSortFields() {
        return sortFields;
    }
    
    /**
     * @param sortFieldNames list of names specifying the fields that will be used as sort fields
     * @param sortAsc true if sort order should be ascending, false for descending
     */
    public void setSortFields(List<String> sortFieldNames, boolean sortAsc) {
        List<ConceptField> fields = new ArrayList<ConceptField>();
        for (String fieldName : sortFieldNames) {
            ConceptField field = this.metadata.getField(fieldName);
            if (field == null) {
                // Fails on the first unknown name and leaves the previous sort fields and order
                // unchanged.
                throw new IllegalArgumentException("Unknown field " + fieldName);
            }
            fields.add(field);
        }
        this.sortFields = fields;
        this.sortAsc = sortAsc;
    }

    /**
     * 
     * @param sortFields fields to be sorted by
     */
    public void setSortFields(List<ConceptField> sortFields) {
        this.sortFields = sortFields;
    }

    /**
     * @param sortAsc true if sort order should be ascending, false for descending
     */
    public void setSortOrder(boolean sortAsc) {
        this.sortAsc = sortAsc;
    }

    /**
     * @return the isPaged
     */
    public boolean isPaged() {
        return isPaged;
    }

    /**
     * Boolean switch indicating whether the query should return a paged result set or not
     * @param isPaged boolean switch; set to true if the query should return paged result set
     */
    public void setPaged(boolean isPaged) {
        this.isPaged = isPaged;
    }

    public boolean isConditionSet() {
        return condition != null;
    }

    public void accept(QueryConditionVisitor visitor) {
        if (condition == null) {
            return;
        }
        condition.accept(visitor);
        // Assumes every visitor sets a result; a visitor that leaves it null clears the condition.
        condition = visitor.getResult();
    }

    /**
     * The copy is shallow: condition and sortFields are shared, so an in-place combine on one
     * query shows in the other.
     */
    public ConceptQuery copy() {
        ConceptQuery copy = new ConceptQuery(this.metadata);
        copy.condition = this.condition;
        copy.includeHistory = this.includeHistory;
        copy.sortFields = this.sortFields;
        copy.sortAsc = this.sortAsc;
        copy.isPaged = this.isPaged;
        return copy;
    }
}
