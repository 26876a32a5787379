package gov.va.med.pharmacy.pecs.query;

/**
 * The not-equal-to operator.
 */
public final class NotEqualOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "NEQ"
     */
    @Override
    public String getName() {
        return "NEQ";
    }

    /**
     * {@inheritDoc}
     * 
     * @return "!="
     */
    @Override
    public String getSymbol() {
        return "!=";
    }

}
