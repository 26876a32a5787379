/*
 * Runs after Hibernate updates an entity and passes it to the shared processEntity, which clears
 * the modifiable flag on a ModifiableEntity.
 */
package gov.va.med.pharmacy.pecs.persistence.event.hibernate;

import org.hibernate.event.spi.PostUpdateEvent;
import org.hibernate.persister.entity.EntityPersister;

/**
 * PostUpdateEventListener, to default modifiable to false.
 * 
 * 
 */
public class PostUpdateEventListener extends AbstractEventListener
		implements org.hibernate.event.spi.PostUpdateEventListener  {

	/** The serialVersionUID. */
	private static final long serialVersionUID = -9191882002711786471L;

	@Override
	public final void onPostUpdate(final PostUpdateEvent event) {
		processEntity(event.getEntity());
	}

	@Override
	public boolean requiresPostCommitHanding(final EntityPersister persister) {
		// Returning false tells Hibernate this listener needs no post-commit handling.
		return false;
	}

}
