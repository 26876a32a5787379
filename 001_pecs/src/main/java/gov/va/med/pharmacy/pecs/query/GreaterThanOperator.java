package gov.va.med.pharmacy.pecs.query;

/**
 * The greater than operator.
 */
public final class GreaterThanOperator extends AnyTypeOperator {

    /**
     * {@inheritDoc}
     * 
     * @return "GT"
     */
    @Override
    public String getName() {
        return GT;
    }

    /**
     * {@inheritDoc}
     * 
     * @return ">"
     */
    @Override
    public String getSymbol() {
        return ">";
    }

}
