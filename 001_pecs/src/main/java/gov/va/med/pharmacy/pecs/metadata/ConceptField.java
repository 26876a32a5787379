package gov.va.med.pharmacy.pecs.metadata;

import gov.va.med.pharmacy.pecs.exception.ValidationException;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.expression.EvaluationException;
import org.springframework.expression.Expression;
import org.springframework.expression.ParseException;

/**
 * Contains implementation-specific information about a concept class field.
 */
public final class ConceptField {
    private final ConceptMetadata conceptMetadata;
    private final FieldInfo staticMetadata;
    private final UserModifiableFieldMetadata dynamicMetadata;
    private Field field;
    private Expression expression;
    private Expression customExpression;
    private Expression fdbExpression;
    private final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
    private static Map<Class<?>, Object> defaultValues = new HashMap<Class<?>, Object>();
    private final Map<String, Object> override = new HashMap<String, Object>();
    public static final String EDITABLE = "editable";
    
    static {
        // Only these four primitive types get a fallback when an expression yields null. Every
        // other type, including boolean, char and wrapper types, stays null.
        defaultValues.put(int.class, new Integer(0));
        defaultValues.put(long.class, new Long(0));
        defaultValues.put(float.class, new Float(0));
        defaultValues.put(double.class, new Double(0));
    }
    
    /**
     * prefix is the dotted path from the DTO root to the object holding the field, ending in '.'
     * when not empty. For example, key "dose.amount" gives prefix "dose.".
     */
    ConceptField(final Field field, final ConceptMetadata conceptMetadata,
                 final UserModifiableFieldMetadata dynamicMetadata,
                 String prefix) {
        this.conceptMetadata = conceptMetadata;
        this.staticMetadata = field.getAnnotation(FieldInfo.class);

        String nestedFieldName = this.staticMetadata.nestedFieldName();
        
        // With no nestedFieldName the annotated field itself is read. Otherwise the value comes
        // from a field declared directly on the annotated field's type, and inherited fields are
        // not searched.
        if (ConceptMetadata.noValue(nestedFieldName)) {
            this.field = field;
        } else {
            Field[] fields = field.getType().getDeclaredFields();
            for (Field f : fields) {
                if (nestedFieldName.equals(f.getName())) {
                    this.field = f;
                }
            }
            
            // A nested name not declared on the holder type fails this constructor, and with it
            // the whole ConceptMetadata being built.
            if (this.field == null) {
                String message = "Nested field " + nestedFieldName + " cannot be accessed for field "
                               + this.staticMetadata.name() + " (type " + field.getType().getName() + ")";
                ValidationException e = new ValidationException(message);
                ConceptMetadata.LOGGER.error(message, e);
                throw e;
            }
            
            prefix = "".equals(prefix) ? field.getName() + '.' : prefix + field.getName() + '.';
        }
        
        this.dynamicMetadata = dynamicMetadata;

        try {
            // The three paths are parsed once here, so a malformed property or persistent path
            // fails when the metadata is built rather than on first read. getParser must already
            // be set.
            this.expression = conceptMetadata.getParser().parseExpression(makeNullSafe(prefix + getPropertyName()));
            this.customExpression = conceptMetadata.getParser().parseExpression(makeNullSafe(getPersistentPath(true)));
            this.fdbExpression = conceptMetadata.getParser().parseExpression(makeNullSafe(getPersistentPath(false)));
            
        } catch (ParseException e) {
            String message = "Property " + getPropertyName() + " is invalid for "
                           + this.conceptMetadata.getDtoClass().getName() + "/" + getName();
            ConceptMetadata.LOGGER.error(message, e);
            throw new ValidationException(message, e);
        }
    }
    
    // Turns a dotted path into a SpEL path using the safe navigation operator.
    private String makeNullSafe(final String input) {
        StringBuffer result = new StringBuffer();
        String[] tokens = input.split("\\.");

        for (int i = 0; i < tokens.length - 1; i++) {
            result.append(tokens[i]).append("?.");
        }
        result.append(tokens[tokens.length - 1]);
            
        return result.toString();
    }
    
    /**
     * Get the value for this field on the input object. A custom if statement
     * could be added here to handle fields that need special processing, such
     * as encryption/decryption.
     * @param object object
     * @return Object
     */
    public Object getValue(Object object) {
        try {
            // custom handling could go here, such as call to getCustomValue and decrypt it
            Object value = expression.getValue(object);
            
            // A null result, including one caused by a null intermediate, becomes 0 for int, long,
            // float and double, and stays null otherwise. Evaluation errors are rethrown as
            // ValidationException.
            if (value == null) {
                value = getDefaultValue(getType());
            }
            
            return value;
        } catch (EvaluationException e) {
            String message = "Failed to access field " + getName() + " of " + object
                           + " (property name = " + getPropertyName() + ")";
            throw new ValidationException(message, e);
        }
    }
    
    /*
     * This method returns the value of a field value in the custom DB in its native format.
     */
    private Object getCustomValue(Object object) {
        try {
            Object value = this.customExpression.getValue(object);
            
            if (value == null) {
                value = getDefaultValue(getType());
            }
            
            return value;
        } catch (EvaluationException e) {
            String message = "Failed to access field " + getName() + " of " + object
                           + " (property name = " + getPersistentPath(true) + ")";
            throw new ValidationException(message, e);
        }
    }
    
    /*
     * This method returns the value of a field value in the FDB in its native format.
     */
    private Object getFdbValue(Object object) {
        try {
            Object value = this.fdbExpression.getValue(object);
            
            if (value == null) {
                value = getDefaultValue(getType());
            }
            
            return value;
        } catch (EvaluationException e) {
            String message = "Failed to access field " + getName() + " of " + object
                           + " (property name = " + getPersistentPath(false) + ")";
            throw new ValidationException(message, e);
        }
    }
    
    private Object getDefaultValue(Class<?> type) {
        return defaultValues.get(type);
    }
    
    /**
     * Get the value of this field on the input object in string format.
     * @param object object
     * @return String
     */
    public String getValueAsString(Object object) {
        Object value = getValue(object);
        
        // Only a non-numeric field with no value gets here. It yields an empty string, never the
        // text "null".
        if (value == null) {
            return "";
        } else {
            if (value instanceof Date) {
                return this.dateFormatter.format(value);
            } else {
                return String.valueOf(value);
            }
        }
    }

    /**
     * Returns true if field is required.
     * @return boolean
     */
    public boolean isRequired() {
        return this.staticMetadata.required();
    }
    
    /**
     * Get the name of the field that should be displayed in the user interface.
     * @return String
     */
    public String getDisplayName() {
        // Without user-modifiable metadata, a field has an empty display name, id -1, display
        // order 100, and is excluded from reports, query results and detail display.
        return dynamicMetadata == null ? "" : dynamicMetadata.getDisplayName();
    }
    
    /**
     * @return name.
     */
    public String getName() {
        return staticMetadata.name();
    }
    
    /**
     * @return internal.
     */
    public boolean isInternal() {
        return staticMetadata.internal();
    }
    
    /**
     * @return lookup.
     */
    public boolean isLookup() {
        return staticMetadata.lookup();
    }
    
    /**
     * @return lookup type.
     */
    public Class<?> getLookupType() {
        return staticMetadata.lookupType();
    }
    
    /**
     * @param custom custom field.
     * @return persistent path.
     */
    public String getPersistentPath(boolean custom) {
        return custom ? this.staticMetadata.customPersistentPath() : this.staticMetadata.fdbPersistentPath();
    }
    
    /**
     * @param custom custom field.
     * @param dto object.
     * @return persistent value.
     */
    public Object getPersistentValue(boolean custom, Object dto) {
        return custom ? getCustomValue(dto) : getFdbValue(dto);
    }
    
    /**
     * @return field id.
     */
    public long getFieldId() {
        // -1 marks a field with no user-modifiable metadata.
        return dynamicMetadata == null ? -1 : dynamicMetadata.getFieldId();
    }
    
    /**
     * @return flag to include report.
     */
    public boolean includeInReports() {
        return dynamicMetadata == null ? false : dynamicMetadata.isIncludeInReports();
    }
    
    /**
     * @return flag to include in query results.
     */
    public boolean includeInQueryResults() {
        return dynamicMetadata == null ? false : dynamicMetadata.isIncludeInQueryResults();
    }
    
    /**
     * @return flag to include in detail display.
     */
    public boolean includeInDetailDisplay() {
        // Shown only if the annotation does not hide it and user metadata exists and includes it.
        // Both conditions must hold.
        return !staticMetadata.hideFromDetailDisplay() && (dynamicMetadata == null
                ? false : dynamicMetadata.isIncludeInDetailDisplay());
    }
    
    /**
     * @return display order.
     */
    public int getDisplayOrder() {
        // All fields without user metadata share order 100, so they sort together among configured
        // fields.
        return dynamicMetadata == null ? 100 : dynamicMetadata.getDisplayOrder();
    }
    
    /**
     * @return type of field.
     */
    public Class<?> getType() {
        return this.field.getType();
    }
    
    /**
     * @return concept metadata.
     */
    public ConceptMetadata getConceptMetadata() {
        return this.conceptMetadata;
    }
    
    /**
     * @return name of property.
     */
    public String getPropertyName() {
        // When property is left unset, it defaults to the Java field name, which is the nested
        // field's name when nestedFieldName is used.
        String propertyName = staticMetadata.property();
        
        if (ConceptMetadata.noValue(propertyName)) {
            propertyName = this.field.getName();
        }
        
        return propertyName;
    }
    
    /**
     * @return flag indicating if it is editable.
     */
    public boolean isEditable() {
        // A value set through setOverride takes precedence over the annotation. The value stored
        // under EDITABLE must be non-null, or unboxing throws.
        if (this.override.containsKey(EDITABLE)) {
            return (Boolean) this.override.get(EDITABLE);
        } else {
            return this.staticMetadata.editable();
        }
    }
    
    /**
     * @return number of lines to display.
     */
    public int getDisplayLines() {
        return this.staticMetadata.displayLines();
    }
    
    /**
     * @param custom is custom.
     * @return queryable flag.
     */
    public boolean isQueriable(boolean custom) {
        // A field with an empty persistent path for the chosen store is never queriable there,
        // whatever the flag says.
        return !this.staticMetadata.nonQueriable()
                && !ConceptMetadata.noValue(getPersistentPath(custom));
    }
    
    /**
     * @param custom is custom.
     * @return reportable.
     */
    public boolean isReportable(boolean custom) {
        // A field with an empty persistent path for the chosen store is never reportable there,
        // whatever the flag says.
        return !this.staticMetadata.nonReportable()
                && !ConceptMetadata.noValue(getPersistentPath(custom));
    }
    
    /**
     * Given the key, puts the input value in an override map in the class.
     * @param key key
     * @param value value
     */
    public void setOverride(String key, Boolean value) {
        this.override.put(key, value);
    }

    /**
     * @return flag indicating it's value is included in the report history.
     */
    public boolean isReportHistory() {
        return this.staticMetadata.reportHistory();
    }

    /**
     * @return order the field's value is to be placed in report history.
     */
    public int getReportHistoryOrder() {
        return this.staticMetadata.reportHistoryOrder();
    }

    /**
     * If true, the value of this field for the current record should be
     * compared to the value for the next older version.
     * @return flag indicating if comparing if necessary.
     */
    public boolean isReportHistoryCompare() {
        return this.staticMetadata.reportHistoryCompare();
    }

    /**
     * Identity is the resolved reflection Field only. Two ConceptFields over the same Java field
     * are equal even when they belong to different ConceptMetadata instances.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (obj instanceof ConceptField) {
            ConceptField other = (ConceptField) obj;
            
            return this.field.equals(other.field);
        }
        
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;

        result = prime * result + ((field == null) ? 0 : field.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "[field " + this.staticMetadata.name() + "]";
    }
}
