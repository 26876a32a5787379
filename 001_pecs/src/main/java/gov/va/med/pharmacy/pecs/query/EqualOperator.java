package gov.va.med.pharmacy.pecs.query;

/**
 * The equal to operator.
 */
public final class EqualOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "EQ"
     */
    @Override
    public String getName() {
        return EQ;
    }

    /**
     * {@inheritDoc}
     * 
     * @return "="
     */
    @Override
    public String getSymbol() {
        return "=";
    }

}
