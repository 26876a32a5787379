package gov.va.med.pharmacy.pecs.query;

/**
 * The greater than or equal to operator.
 */
public final class GreaterThanOrEqualOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "GE"
     */
    @Override
    public String getName() {
        return GE;
    }

    /**
     * {@inheritDoc}
     * 
     * @return ">="
     */
    @Override
    public String getSymbol() {
        return ">=";
    }

}
