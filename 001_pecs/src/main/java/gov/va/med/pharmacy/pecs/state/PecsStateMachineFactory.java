/*
 * Parses an SCXML document from the classpath once and hands out a new PecsStateMachine per call,
 * all sharing that parsed model and this factory. It also translates between status codes and
 * numeric ids, using a status list loaded through the DAO on the first lookup and kept for the
 * factory's lifetime. Lookups are linear scans, and a code match ignores case. A miss gives null,
 * or 0 when translating a code to an id.
 */
package gov.va.med.pharmacy.pecs.state;

import java.util.List;

import org.apache.commons.scxml.env.SimpleErrorHandler;
import org.apache.commons.scxml.io.SCXMLParser;
import org.apache.commons.scxml.model.SCXML;

/**
 * Instances of this class are used to create instances of 
 * PECS state machines.
 * It also exposes the status translation shared functionality
 */
public final class PecsStateMachineFactory implements StatusTranslator {

	private final SCXML stateMachine;
	
	private List<Status> statusList;
	
	private final StatusDAO dao;

	/**
	 * SCXML document defining the state machine being created 
	 */
	public PecsStateMachineFactory(final String stateMachineDocument, final StatusDAO dao) throws Exception {
		// The name is resolved as a resource of this class's loader, and parse failures propagate
		// from the constructor.
		this.stateMachine = SCXMLParser.parse(PecsStateMachine.class.getClassLoader().
		        getResource(stateMachineDocument), new SimpleErrorHandler());
		this.dao = dao;
	}
	
	private List<Status> getStatusList() {
		// Loaded once and never refreshed, so statuses stored later are not seen by this factory.
		if (statusList == null) {
			statusList = dao.findAll();
		}
		return statusList;
	}
	
	public PecsStateMachine getStateMachine() {
		return new PecsStateMachine(stateMachine, this);
	}
	
	/* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.state.StatusTranslator#getStatusByCode(java.lang.String)
     */
	@Override
	public Status getStatusByCode(final String s) {
		for (final Status status : getStatusList()) {			
			// Returns the first match, so active finds a stored ACTIVE; a null code matches
			// nothing.
			if (status.getCode().equalsIgnoreCase(s)) {
				return status;
			}
		}
		return null;
	}
	
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.state.StatusTranslator#getStatusById(int)
     */
	@Override
	public Status getStatusById(final int i) {
		for (final Status status : getStatusList()) {			
			if (status.getStatusId() == i) {
				return status;
			}
		}
		return null;
	}
	
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.state.StatusTranslator#translate(int)
     */
    @Override
    public String translate(final int i) {
        final Status status = getStatusById(i);
        return (status == null)? null : status.getCode();
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.state.StatusTranslator#translate(java.lang.String)
     */
    @Override
    public int translate(final String s) {
        final Status result = getStatusByCode(s);
        return (result == null)? 0 : result.getStatusId();
    }

}
