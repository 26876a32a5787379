package gov.va.med.pharmacy.pecs.domain.impl.lookup;

/**
 * Concept for which a drug database update comparison report is produced.
 */
public class ComparisonReportConcept extends LookupImpl {

    /** serial version */
    private static final long serialVersionUID = 1L;
}
