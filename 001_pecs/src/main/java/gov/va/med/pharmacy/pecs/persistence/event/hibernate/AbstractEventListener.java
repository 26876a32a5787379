package gov.va.med.pharmacy.pecs.persistence.event.hibernate;

import gov.va.med.pharmacy.pecs.domain.impl.va.ModifiableEntity;

/**
 * Abstract Event Listener for Persistence.
 * 
 * 
 */
public abstract class AbstractEventListener {

	/**
	 * Insure that the entity back from the database will not be modifiable and,
	 * therefore, cannot be saved.
	 * 
	 * @param entity
	 *            entity to process
	 */
	protected void processEntity(final Object entity) {
		// Entities that are not ModifiableEntity, and null, pass through untouched; only
		// modifiable ones are flipped to false.
		if (entity instanceof ModifiableEntity) {
			ModifiableEntity theEntity = (ModifiableEntity) entity;
			if (theEntity.isModifiable()) {
				theEntity.setModifiable(false);
			}
		}
	}
}
