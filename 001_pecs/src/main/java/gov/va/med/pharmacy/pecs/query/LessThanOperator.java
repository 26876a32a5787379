package gov.va.med.pharmacy.pecs.query;

/**
 * The less than operator.
 */
public final class LessThanOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "LT"
     */
    @Override
    public String getName() {
        return "LT";
    }

    /**
     * {@inheritDoc}
     * 
     * @return "<"
     */
    @Override
    public String getSymbol() {
        return "<";
    }

}
