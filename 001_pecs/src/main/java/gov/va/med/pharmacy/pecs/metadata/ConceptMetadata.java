package gov.va.med.pharmacy.pecs.metadata;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * Contains implementation-specific information about a concept class.
 */
public final class ConceptMetadata {
    static final Logger LOGGER = Logger.getLogger(ConceptMetadata.class);
    private static final Comparator<ConceptField> COMPARATOR =
        new Comparator<ConceptField>() {
            @Override
            public int compare(final ConceptField a, final ConceptField b) {
                // Collections.sort is stable, but its input comes in HashMap order. Fields with
                // equal display order, such as all the 100 defaults, therefore come out in no
                // fixed order.
                return a.getDisplayOrder() - b.getDisplayOrder();
            }
        };
    private static final Comparator<ConceptField> REPORT_HISTORY_COMPARATOR =
            new Comparator<ConceptField>() {
                @Override
                public int compare(final ConceptField a, final ConceptField b) {
                    // FieldInfo defaults reportHistoryOrder to -1, so fields left unordered sort
                    // before those given an order.
                    return a.getReportHistoryOrder() - b.getReportHistoryOrder();
                }
            };
    private final Class<?> dtoClass;
    private final ClassInfo classInfo;
    /**
     * Keyed by FieldInfo.name, not by Java field name. Two annotated fields with the same name
     * leave only one entry, and which one depends on HashMap iteration.
     */
    private final HashMap<String, ConceptField> fields;
    private ExpressionParser parser;
    
    /**
     * @param clazz class.
     * @param dynamicMetadata metadata.
     */
    public ConceptMetadata(final Class<?> clazz,
                           final List<UserModifiableFieldMetadata> dynamicMetadata) {
        this.dtoClass = clazz;
        this.classInfo = this.dtoClass.getAnnotation(ClassInfo.class);
        // Must run before any ConceptField is built, because the ConceptField constructor parses
        // its expressions with getParser.
        setParser(new SpelExpressionParser());
        this.fields = new HashMap<String, ConceptField>();
        Map<String, UserModifiableFieldMetadata> metadataMap = new HashMap<String, UserModifiableFieldMetadata>();
        
        for (UserModifiableFieldMetadata field : dynamicMetadata) {
            // dynamicMetadata must be non-null. Entries match fields by FieldInfo.name, and for a
            // repeated name the last entry wins.
            metadataMap.put(field.getFieldName(), field);
        }
        
        Map<String, Field> allFields = getAllFields();

        for (String fieldName : allFields.keySet()) {
            Field field = allFields.get(fieldName);
            FieldInfo fieldMetadata = field.getAnnotation(FieldInfo.class);
            
            if (fieldMetadata != null) {
                String name = fieldMetadata.name();
                int fieldNameLength = fieldName.length();
                int nameLength = field.getName().length();
                // The prefix is the flattened key minus the field's own name. For example,
                // "dose.amount" less "amount" gives "dose.", and a top-level field gives "".
                String prefix = fieldNameLength > nameLength ? fieldName.substring(0, fieldNameLength - nameLength) : "";
                ConceptField conceptField = new ConceptField(field, this, metadataMap.get(name), prefix);
                this.fields.put(name, conceptField);
            }
        }
    }
    
    private Map<String, Field> getAllFields() {
        return getFields(this.dtoClass, null);
    }
    
    // Collects declared fields of the class hierarchy, flattening composite fields into dotted paths.
    private static Map<String, Field> getFields(Class<?> clazz, String prefix) {
        Map<String, Field> map;
        
        // Superclass fields are collected first, so a subclass field with the same key replaces
        // them. The recursion ends at Object, whose superclass is null.
        if (clazz.getSuperclass() != null) {
            map = getFields(clazz.getSuperclass(), prefix);
        } else {
            map = new HashMap<String, Field>();
        }
        
        for (Field field : clazz.getDeclaredFields()) {
            CompositeField composite = field.getAnnotation(CompositeField.class);
            
            if (composite == null) {
                map.put((prefix == null ? "" : prefix + '.') + field.getName(), field);
            } else {
                // The composite field itself is not listed. Fields declared on its type are added
                // under keys "compositeName.fieldName".
                map.putAll(getFields(field.getType(), (prefix == null ? "" : prefix + '.') + field.getName()));
            }
        }
        
        return map;
    }
    
    /**
     * @param custom persistent class for custom.
     * @return Class<?> fdb persistent class.
     */
    public Class<?> getPersistentClass(boolean custom) {
        // The DTO class must carry @ClassInfo. Otherwise classInfo is null and this method and
        // getConceptName throw.
        return custom ? this.classInfo.customPersistentClass() : this.classInfo.fdbPersistentClass();
    }
    
    /**
     * @param value value to check.
     * @return flag indicating if it's "".
     */
    public static boolean noValue(String value) {
        // Annotation string members cannot be null and default to "", so "" is the marker for an
        // unset value.
        return "".equals(value);
    }
    
    /**
     * @return list of {@link ConceptField}.
     */
    public List<ConceptField> getFields() {
        // A new list on each call, sorted by display order. The ConceptField objects in it are
        // shared.
        ArrayList<ConceptField> list = new ArrayList<ConceptField>(this.fields.values());
        java.util.Collections.sort(list, COMPARATOR);
        
        return list;
    }
    
    /**
     * @return map of field name to {@link ConceptField}.
     */
    public Map<String, ConceptField> getFieldMap() {
        // A copy, so callers cannot add or remove fields. The ConceptFields themselves are shared.
        return new HashMap<String, ConceptField>(this.fields);
    }
    
    /**
     * @param custom flag whether custom or not.
     * @return the queryable fields for custom or fdb taking into
     *  account whether they are user-excluded from query results.
     */
    public List<ConceptField> getQueryFields(boolean custom) {
        ArrayList<ConceptField> list = new ArrayList<ConceptField>();
        
        for (ConceptField field : this.fields.values()) {
            if (field.isQueriable(custom) && field.includeInQueryResults()) {
                list.add(field);
            }
        }
        
        java.util.Collections.sort(list, COMPARATOR);
        
        return list;
    }
    
    /**
     * @return the queryable field list across both dbs
     * taking into account whether they are user-excluded
     * from query results.
     */
    public List<ConceptField> getQueryFields() {
        // Fields count as duplicates by FieldInfo.name. A field queriable in both stores appears
        // once, the custom result is added first and kept, and the merged list is then re-sorted
        // by display order.
        SortedSet<ConceptField> set = new TreeSet<ConceptField>(new Comparator<ConceptField>() {
            @Override
            public int compare(final ConceptField a, final ConceptField b) {
                return a.getName().compareTo(b.getName());
            }
        });
        set.addAll(new HashSet<ConceptField>(getQueryFields(true)));
        set.addAll(new HashSet<ConceptField>(getQueryFields(false)));

        ArrayList<ConceptField> list = new ArrayList<ConceptField>(set);
        java.util.Collections.sort(list, COMPARATOR);
        
        return list;
    }
    
    /**
     * @param custom flag whether fields persist to custom db.
     * @return the list of reportable fields taking into account
     * fields excluded by user from being included in reports.
     */
    public List<ConceptField> getReportFields(boolean custom) {
        ArrayList<ConceptField> list = new ArrayList<ConceptField>();
        
        for (ConceptField field : this.fields.values()) {
            if (field.isReportable(custom) && field.includeInReports()) {
                list.add(field);
            }
        }
        
        java.util.Collections.sort(list, COMPARATOR);
        
        return list;
    }
    
    /**
     * @return the reportable fields across both DBs taking into
     * account fields excluded by user from being included in
     * reports. A field reportable in both DBs appears once.
     */
    public List<ConceptField> getReportFields() {
        // Fields are deduplicated by name and the merged list is re-sorted by display order, as in
        // getQueryFields().
        SortedSet<ConceptField> set = new TreeSet<ConceptField>(new Comparator<ConceptField>() {
            @Override
            public int compare(final ConceptField a, final ConceptField b) {
                return a.getName().compareTo(b.getName());
            }
        });
        set.addAll(new HashSet<ConceptField>(getReportFields(true)));
        set.addAll(new HashSet<ConceptField>(getReportFields(false)));

        ArrayList<ConceptField> list = new ArrayList<ConceptField>(set);
        java.util.Collections.sort(list, COMPARATOR);
        
        return list;
    }

    /**
     * @return the fields that are tracked in report history,
     * ordered by what order to show.
     */
    public List<ConceptField> getReportHistoryFields() {
        ArrayList<ConceptField> list = new ArrayList<ConceptField>();
        
        for (ConceptField field : this.fields.values()) {
            if (field.isReportHistory()) {
                list.add(field);
            }
        }
        
        java.util.Collections.sort(list, REPORT_HISTORY_COMPARATOR);
        
        return list;
    }

    /**
     * @return list of the required fields.
     */
    public List<ConceptField> getRequiredFields() {
        ArrayList<ConceptField> list = new ArrayList<ConceptField>();
        
        for (ConceptField field : this.fields.values()) {
            if (field.isRequired()) {
                list.add(field);
            }
        }
        
        // Not sorted, so the order follows HashMap iteration.
        return list;
    }
    
    /**
     * @param fieldName name of field.
     * @return the concept field that matches.
     */
    public ConceptField getField(String fieldName) {
        // Looks up by FieldInfo.name and returns null for an unknown name.
        return this.fields.get(fieldName);
    }
    
    /**
     * @param propertyName name of property.
     * @return concept field that corresponds to property.
     */
    public ConceptField getFieldByProperty(String propertyName) {
        // Linear scan. If two fields share a property name, the first in HashMap order wins, and
        // null means no match.
        for (ConceptField field : this.fields.values()) {
            if (field.getPropertyName().equals(propertyName)) {
                return field;
            }
        }
        
        return null;
    }
    
    /**
     * @return concept name.
     */
    public String getConceptName() {
        return this.classInfo.name();
    }

    Class<?> getDtoClass() {
        return this.dtoClass;
    }

    /**
     * @param parser parser
     * @see org.springframework.expression.spel.standard.SpelExpressionParser
     */
    public void setParser(final ExpressionParser parser) {
        this.parser = parser;
    }

    /**
     * @return parser
     */
    public ExpressionParser getParser() {
        return this.parser;
    }
}
