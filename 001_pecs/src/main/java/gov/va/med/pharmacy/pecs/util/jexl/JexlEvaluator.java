package gov.va.med.pharmacy.pecs.util.jexl;

/**
 * Evaluates the JEXL guard and action expressions of the workflow document against a
 * {@link JexlContext}.
 */
public class JexlEvaluator extends org.apache.commons.scxml.env.jexl.JexlEvaluator {

    private static final long serialVersionUID = 1L;
}
