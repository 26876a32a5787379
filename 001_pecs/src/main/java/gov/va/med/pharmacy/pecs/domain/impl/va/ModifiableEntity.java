package gov.va.med.pharmacy.pecs.domain.impl.va;

/**
 * Identifies classes with instances that might be
 * modified from time to time.
 */
public interface ModifiableEntity {

	/**
	 * Implementations report whether an instance may currently be modified; the setter changes
	 * that flag.
	 */
	boolean isModifiable();
	
	void setModifiable(boolean modifiable);
}
