package gov.va.med.pharmacy.pecs.metadata;

import gov.va.med.pharmacy.pecs.domain.Lookup;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates a field that should be displayed in the UI and provides supporting
 * information about it.
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldInfo {
    /**
     * @return name
     */
    String name();
    /**
     * @return required
     */
    boolean required() default false;
    /**
     * @return editable
     */
    boolean editable() default true;
    /**
     * @return internal
     */
    boolean internal() default false;
    /**
     * @return property
     */
    String property() default "";
    
    /**
     * @return lookup
     */
    boolean lookup() default false;
    /**
     * @return lookup type
     */
    Class<?> lookupType() default Lookup.class;
    /**
     * @return lookup method
     */
    String lookupMethod() default "";
    
    /**
     * @return display lines
     */
    int displayLines() default 1;
    /**
     * @return custom persistent path
     */
    String customPersistentPath();
    /**
     * @return fdb persistent path
     */
    String fdbPersistentPath() default "";
    
    /**
     * @return nested field
     */
    String nestedFieldName() default "";
    
    /**
     * @return hide from detail display
     */
    boolean hideFromDetailDisplay() default false;
    
    /**
     * @return null property replacement
     */
    String nullPropertyReplacement() default "";
    
    /**
     * @return non queriable field
     */
    boolean nonQueriable() default false;
    /**
     * @return non reportable field
     */
    boolean nonReportable() default false;
    
    /* Fields below are for tracking history in reports */
    boolean reportHistory() default false;
    // -1 places fields without an explicit order ahead of ordered ones in report-history sorting.
    // Only fields with reportHistory set are listed there.
    int reportHistoryOrder() default -1;
    // Exposed through ConceptField.isReportHistoryCompare. Whether a field appears in report
    // history depends on reportHistory alone.
    boolean reportHistoryCompare() default false;
}
