package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Clinical effect of a drug-drug interaction. Each effect names the effect that applies when the
 * two drugs of the interaction swap places (for example "increased effect of the object drug" and
 * "of the precipitant drug"); an effect that reads the same both ways is its own reverse.
 */
public class ClinicalEffect extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** the effect for the reverse direction of an interaction */
    private ClinicalEffect reverse;

    /**
     * @return the effect for the reverse direction
     */
    public ClinicalEffect getReverse() {
        return reverse;
    }

    /**
     * @param reverse the effect for the reverse direction
     */
    public void setReverse(final ClinicalEffect reverse) {
        this.reverse = reverse;
    }
}
