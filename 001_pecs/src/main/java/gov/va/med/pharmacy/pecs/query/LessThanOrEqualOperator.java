package gov.va.med.pharmacy.pecs.query;

/**
 * The less than or equal to operator.
 */
public final class LessThanOrEqualOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "LE"
     */
    @Override
    public String getName() {
        return "LE";
    }

    /**
     * {@inheritDoc}
     * 
     * @return "<="
     */
    @Override
    public String getSymbol() {
        return "<=";
    }

}
