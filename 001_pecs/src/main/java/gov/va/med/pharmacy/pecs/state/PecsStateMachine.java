/*
 * Wraps one Apache Commons SCXML executor per order so callers can read and change that order's
 * status. The constructor loads the parsed model and starts the executor. setConcept then forces
 * the current state to the order's status code and puts the order and factory into the shared JEXL
 * root context; setUser and setDAO add more variables there. applyAction checks an action against
 * the current state's transitions before firing it. getAllowableActions filters those transitions
 * by guard conditions evaluated against the same context, so setConcept should run before
 * conditions that read its variables are evaluated.
 */
package gov.va.med.pharmacy.pecs.state;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.util.jexl.JexlContext;
import gov.va.med.pharmacy.pecs.util.jexl.JexlEvaluator;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.scxml.EventDispatcher;
import org.apache.commons.scxml.SCXMLExecutor;
import org.apache.commons.scxml.SCXMLExpressionException;
import org.apache.commons.scxml.TriggerEvent;
import org.apache.commons.scxml.env.SimpleDispatcher;
import org.apache.commons.scxml.env.SimpleErrorReporter;
import org.apache.commons.scxml.model.ModelException;
import org.apache.commons.scxml.model.SCXML;
import org.apache.commons.scxml.model.State;
import org.apache.commons.scxml.model.Transition;

/**
 * Implements PECS Order State Machine instances.
 * Exposes convenience methods for status monitoring and management.
 * A single instance of the state machine must be used only for one single order.
 *
 */
public class PecsStateMachine {
	
    /**
     * Every method here uses this executor, which evaluates expressions with JEXL against the root
     * context set in the constructor.
     */
    private final SCXMLExecutor engine = new SCXMLExecutor(
            new JexlEvaluator(), new SimpleDispatcher(), new SimpleErrorReporter());
    
    private final PecsStateMachineFactory factory;
	
	PecsStateMachine(SCXML stateMachine, final PecsStateMachineFactory factory) {
	    engine.setStateMachine(stateMachine);
        // Super-step mode lets one triggered event also run the eventless transitions that follow
        // it, so getCurrentStatus sees the settled state.
        engine.setSuperStep(true);				
		engine.setRootContext(new JexlContext());
		try {
			// go() enters the model's initial state, and a ModelException is rethrown unchecked.
			engine.go();
		} catch (final ModelException e) {
			throw new IllegalArgumentException("failed to create state machine instance", e);
		}
		this.factory = factory;
	}
	
    /**
     * A null status leaves the initial state entered by go(), and an unknown code throws
     * IllegalStateException. The active set is replaced in place, so exactly one state is current
     * afterwards.
     */
    private void setInitialState(final SCXMLExecutor e, final String state) {
        if (state != null) {
            final State target = (State) e.getStateMachine().
                getTargets().get(state);
            if (target == null) {
                throw new IllegalStateException("Unknown state "+state);
            }
    		//set current state of engine to state representing current PECS status
    		final Set states = e.getCurrentStatus().getStates();
    		states.clear();
    		states.add(target);
        }
    }
	
	/** 
	 * Returns the new status after the transition is made. 
	 */
	public String applyAction(final String action) throws ModelException, SCXMLExpressionException {
		// An action counts as possible if it equals the event of any current transition; guard
		// conditions are not checked here, and a false condition leaves the engine where it is.
		final List<Transition> possibleActions = getPossibleTransitions();
		boolean success = false;
		for (final Transition t : possibleActions) {
			if (action != null && action.equals(t.getEvent())) {
				success = true;
				break;
			}
		}
		if (success) {
			final TriggerEvent[] events = new TriggerEvent[1];
			final TriggerEvent event = new TriggerEvent(action, 3, null);
			events[0] = event;
			engine.triggerEvents(events);
		} else {
            // A null action, or one matching no transition, is rejected with the current status in
            // the message.
            throw new IllegalArgumentException("Illegal action "+action+" for status " + getCurrentStatus());
		}
		return getCurrentStatus();
	}

	public String getCurrentStatus() throws SCXMLExpressionException{
		return getStateInternal().getId();
	}
	
	private State getStateInternal() {
		// Reads the first active state, relying on the single state setInitialState leaves; an
		// empty set throws NoSuchElementException.
		return (State)engine.getCurrentStatus().getStates().iterator().next();
	}
	
	private List<Transition> getPossibleTransitions() {
		return ((State)getStateInternal()).getTransitionsList();
	}
	
	public Set<String> getAllowableActions() throws SCXMLExpressionException {
		final Set<String> result = new HashSet<String>();
		for (final Transition t : getPossibleTransitions()) {
			final String cond = t.getCond();
			if (cond != null) {
				// Guards see variables set by setConcept, setUser and setDAO. For example, events
				// approve (false guard) and reject (no guard) yield {reject}.
				if (! engine.getEvaluator().evalCond(engine.getRootContext(), cond)) {
					continue;
				}
			}
			result.add(t.getEvent());
		}
		return result;
	}
	
	/**
	 * Initializes state machine with an order
	 * @param concept
	 */
	public void setConcept(final Customizable<?> concept) {    	
		setInitialState(engine, concept.getStatus().getCode());
		// Set only after the state is forced, so an unknown status code leaves these variables
		// unset.
		engine.getRootContext().set("concept", concept);
		engine.getRootContext().set("statusFactory", factory);
	}
	
	public void setUser(final UserProfile user) {    	
		engine.getRootContext().set("crtUser", user);
	}
	
	/**
	 * Allows actions to manipulate the database
	 * @param dao
	 */
	public void setDAO(final HibernateDAO<?> dao) {
		engine.getRootContext().set("dao", dao);
	}

    /**
     * Both methods ignore every request.
     */
    class SimpleEventDispatcher implements EventDispatcher {

        public void cancel(final String sendId) {
        }

        public void send(final String sendId, final String target, final String targetType,
                final String event, final Map params, final Object hints, final long delay,
                final List externalNodes) {
        }
    }		
}
