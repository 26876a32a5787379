/*
 * After injection, attaches the post-insert, post-load and post-update listeners to the event
 * registry of the pecs session factory. Only the post-load listener goes to the fdbDif session
 * factory. The registry is reached by casting each factory to SessionFactoryImpl, so both beans
 * must be that class or a ClassCastException ends startup. Appended listeners run after any
 * already registered for the same event type.
 */
package gov.va.med.pharmacy.pecs.util;

import gov.va.med.pharmacy.pecs.persistence.event.hibernate.PostInsertEventListener;
import gov.va.med.pharmacy.pecs.persistence.event.hibernate.PostLoadEventListener;
import gov.va.med.pharmacy.pecs.persistence.event.hibernate.PostUpdateEventListener;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.hibernate.SessionFactory;
import org.hibernate.event.service.spi.EventListenerRegistry;
import org.hibernate.event.spi.EventType;
import org.hibernate.internal.SessionFactoryImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HibernateEventWiring {
	
	@Resource(name="pecsSessionFactory")
	private SessionFactory pecsSessionFactory;
	
	@Resource(name="fdbDifSessionFactory")
    private SessionFactory fdbDifSessionFactory;

	@Autowired 
	private PostInsertEventListener postInsertEventListener;
	
	@Autowired
	private PostLoadEventListener postLoadEventListener;

    @Autowired
    private PostUpdateEventListener postUpdateEventListener;

	@PostConstruct
	public final void registerListeners() {
		final EventListenerRegistry registry = ((SessionFactoryImpl) pecsSessionFactory).getServiceRegistry().getService(EventListenerRegistry.class);
		registry.getEventListenerGroup(EventType.POST_INSERT).appendListener(postInsertEventListener);
		registry.getEventListenerGroup(EventType.POST_LOAD).appendListener(postLoadEventListener);
		registry.getEventListenerGroup(EventType.POST_UPDATE).appendListener(postUpdateEventListener);
		
		final EventListenerRegistry difRegistry = ((SessionFactoryImpl) fdbDifSessionFactory ).getServiceRegistry().getService(EventListenerRegistry.class);
		// Inserts and updates made through this factory reach none of these listeners.
		difRegistry.getEventListenerGroup(EventType.POST_LOAD).appendListener(postLoadEventListener);
	}

}
