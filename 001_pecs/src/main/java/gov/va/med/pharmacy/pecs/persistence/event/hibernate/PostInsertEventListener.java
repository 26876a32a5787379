/*
 * Runs after Hibernate inserts an entity and passes it to the shared processEntity, which clears
 * the modifiable flag on a ModifiableEntity.
 */
package gov.va.med.pharmacy.pecs.persistence.event.hibernate;

import org.hibernate.event.spi.PostInsertEvent;
import org.hibernate.persister.entity.EntityPersister;

/**
 * PostInsertEventListener, to default modifiable to false.
 * 
 * 
 */
public class PostInsertEventListener extends AbstractEventListener implements
		org.hibernate.event.spi.PostInsertEventListener {

	/**
	 * The serialVersionUID.
	 */
	private static final long serialVersionUID = 8445494203191634198L;

	@Override
	public final void onPostInsert(final PostInsertEvent event) {
		processEntity(event.getEntity());
	}

	@Override
	public boolean requiresPostCommitHanding(final EntityPersister persister) {
		// Returning false tells Hibernate this listener needs no post-commit handling.
		return false;
	}
}
