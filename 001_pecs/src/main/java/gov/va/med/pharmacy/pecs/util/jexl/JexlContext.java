package gov.va.med.pharmacy.pecs.util.jexl;

/**
 * Root context of the workflow state machine: the variables that guard and action expressions
 * of the workflow document see.
 */
public class JexlContext extends org.apache.commons.scxml.env.jexl.JexlContext {

    private static final long serialVersionUID = 1L;
}
