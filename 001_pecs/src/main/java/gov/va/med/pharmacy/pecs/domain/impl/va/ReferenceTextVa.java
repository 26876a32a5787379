package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * Bean for the interface table - reference text objects.
 *
 */
public final class ReferenceTextVa implements Serializable {
    /** Serial version id. */
    private static final long serialVersionUID = 1892138285238753279L;
    /** EDI number type code. */
    public static String EVALUATION_OF_DRUG_INTERACTION_TYPE = "EDI NUMBER";
    /** DI Facts Severity code. */
    public static String DI_FACT_SEVERITY_TYPE = "DI FACTS SEVERITY";
    /** DI Facts Onset code. */
    public static String DI_FACT_ONSET_TYPE = "DI FACTS ONSET";
    /** DI Facts Documentation code. */
    public static String DI_FACT_DOCUMENTATION_TYPE = "DI FACTS DOCUMENTATION";
    /** DI Facts Number code. */
    public static String DI_FACT_NUMBER_TYPE = "DI FACTS NUMBER";
    /** Interaction Source code. */
    public static String INTERACTION_SOURCE_TYPE = "INTERACTION SOURCE";
    /** Medline Hits code. */
    public static String MEDLINE_HIT_TYPE = "MEDLINE HITS";
    /** Micromedex Severity code. */
    public static String MICROMEDEX_SEVERITY_TYPE = "MICROMEDEX SEVERITY";
    /** Micromedex Onset code. */
    public static String MICROMEDEX_ONSET_TYPE = "MICROMEDEX ONSET";
    /** Micromedex Substantiation code. */
    public static String MICROMEDEX_SUBSTANTIATION_TYPE = "MICROMEDEX SUBSTANTIATION";
    /** Level of evidence code. */
    public static String LEVEL_OF_EVIDENCE_TYPE = "HIGHEST LEVEL OF EVIDENCE";
    /** Interaction Type code. */
    public static String INTERACTION_TYPE_TYPE = "INTERACTION TYPE";
    /** AIDS Guideline code. */
    public static String AIDS_GUIDELINE_TYPE = "AIDS GUIDELINES";
    /** PBM Criteria code. */
    public static String PBM_CRITERIA_TYPE = "PBM CRITERIA";
    /** Package Insert code. */
    public static String PACKAGE_INSERT_TYPE = "PACKAGE INSERT";

    /** The unique id of the table. */
    private long referenceTextVaId;
    /** The reference text type. */
    private String referenceTextType;
    /** The reference text name. */
    private String referenceTextName;
    /** The reference text description. */
    private String referenceTextDescription;

    /**
     * Gets the reference text vA id.
     *
     * @return the reference text vA id
     */
    public long getReferenceTextVaId() {
        // A primitive long, so this reads 0 until the setter is called, and an unset id cannot be
        // told apart from a stored 0.
        return referenceTextVaId;
    }

    /**
     * Sets the reference text vA id.
     *
     * @param id the id to set
     */
    public void setReferenceTextVaId(final long id) {
        // Stored as given; zero and negative ids are accepted.
        this.referenceTextVaId = id;
    }

    /**
     * Gets the reference text type.
     *
     * @return the reference text type
     */
    public String getReferenceTextType() {
        // May be null when the setter was never called or was given null.
        return referenceTextType;
    }

    /**
     * Sets the reference text type.
     *
     * @param type the type to set
     */
    public void setReferenceTextType(final String type) {
        // No check against the type constants in this class, so any string or null is kept. A
        // String comparison with one of those constants succeeds only on an exact match, case and
        // spaces included, such as "DI FACTS ONSET".
        this.referenceTextType = type;
    }

    /**
     * Gets the reference text name.
     *
     * @return the reference text name
     */
    public String getReferenceTextName() {
        return referenceTextName;
    }

    /**
     * Sets the reference text name.
     *
     * @param name the name to set
     */
    public void setReferenceTextName(final String name) {
        // Stored as given; null and empty names are accepted.
        this.referenceTextName = name;
    }

    /**
     * Gets the reference text description.
     *
     * @return the reference text description
     */
    public String getReferenceTextDescription() {
        return referenceTextDescription;
    }

    /**
     * Sets the reference text description.
     *
     * @param description the description to set
     */
    public void setReferenceTextDescription(final String description) {
        // Stored as given with no length or null check.
        this.referenceTextDescription = description;
    }
}
