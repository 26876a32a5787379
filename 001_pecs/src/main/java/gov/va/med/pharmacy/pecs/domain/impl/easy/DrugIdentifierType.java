package gov.va.med.pharmacy.pecs.domain.impl.easy;

/**
 * The kinds of drug-database id that identify a drug: a product id (MED_ID) or a clinical
 * formulation id (GCN_SEQNO).
 */
public enum DrugIdentifierType {
    MED_ID,
    GCN_SEQNO;

    /**
     * @param name the constant name, e.g. "MED_ID"
     * @return the matching type
     */
    public static DrugIdentifierType fromString(final String name) {
        return valueOf(name);
    }
}
