/*
 * Declares the operations of an order status state machine: applying a named action to reach a new
 * status, reading the current status and the actions allowed from it, and binding a customizable
 * plus user code as context.
 */
package gov.va.med.pharmacy.pecs.state;

import gov.va.med.pharmacy.pecs.domain.Customizable;

import java.util.Set;

import org.apache.commons.scxml.SCXMLExpressionException;
import org.apache.commons.scxml.model.ModelException;

public interface IPecsStateMachine {
    
    /** 
     * Returns the new status after the transition is made. 
     */
    public abstract String applyAction(String action)
            throws ModelException, SCXMLExpressionException;

    public abstract String getCurrentStatus()
            throws SCXMLExpressionException;

    public abstract Set<String> getAllowableActions()
            throws SCXMLExpressionException;

    public abstract void setContext(final Customizable<?> customizable, 
            String userCode);
    
}
