package gov.va.med.pharmacy.pecs.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Provides persistence information for a concept class.
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassPersistenceInfo {
    /**
     * @return custom.
     */
    Class<?> custom();
    
    /**
     * @return fdb.
     */
    Class<?> fdb();
}
