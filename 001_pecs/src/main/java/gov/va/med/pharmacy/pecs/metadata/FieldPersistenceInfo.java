package gov.va.med.pharmacy.pecs.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stores DTO property to persistent field mapping for a concept DTO field.
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldPersistenceInfo {
    
    /**
     * @return custom.
     */
    String custom();
    
    /**
     * @return fdb
     */
    String fdb() default "";
    
}
