package gov.va.med.pharmacy.pecs.metadata;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that a class is a concept class that should appear in the UI and
 * provides the name that should be used for the class.
 *
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassInfo {
    /**
     * @return name.
     */
    String name();
    /**
     * @return description.
     */
    String description();
    
    /**
     * @return custom persistent class.
     */
    Class<?> customPersistentClass();
    /**
     * @return FDB persistent class.
     */
    Class<?> fdbPersistentClass();    
}
