package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * Holds the current, exportable and exported versions of a Drug Pair.
 *
 */
public final class DrugPairExportManager implements Serializable {
    /**
     * {@value}.
     */
    private static final long serialVersionUID = -8750079948715982812L;
    /**
     * Object identifier, unique among table rows.
     */
    private Long id;
    /**
     * The drug pair this manager is associated with.
     */
    private DrugPairVa drugPairVa;
    /**
     * The version of the drug pair with exportable state that would be
     * copied to the exportedVersion when exported.
     */
    private DrugPairVersionVa exportableVersion;
    /**
     * The version of the drug pair that has exported state. This version
     * will be copied to the currentVersion when rolling back customizations.
     */
    private DrugPairVersionVa exportedVersion;
    /**
     * The version of the object that the user has modified state in.
     */
    private DrugPairVersionVa currentVersion;

    /**
     * Constructor.
     */
    public DrugPairExportManager() {

    }

    /**
     * Get the identifier.
     *
     * @return The identifier.
     */
    public Long getId() {
        // Null until the manager is given an identifier, for example by persistence.
        return id;
    }

    /**
     * Set the identifier.
     *
     * @param idValue The identifier.
     */
    public void setId(final Long idValue) {
        this.id = idValue;
    }

    /**
     * Get the drug pair this manager is associated with.
     *
     * @return The drug pair this manager is associated with
     */
    public DrugPairVa getDrugPairVa() {
        return drugPairVa;
    }

    /**
     * Set the drug pair this manager is associated with.
     *
     * @param drugPairVaIn The drug pair this manager is associated with
     */
    public void setDrugPairVa(final DrugPairVa drugPairVaIn) {
        this.drugPairVa = drugPairVaIn;
    }

    /**
     * Get the version of the drug pair with exportable state that would be.
     * copied to the exportedVersion when exported.
     *
     * @return the version of the drug pair with exported state
     */
    public DrugPairVersionVa getExportableVersion() {
        // Null for a pair built by DrugPairVa.createDrugPair until one is set, so rolling back
        // that pair before then copies from null.
        return exportableVersion;
    }

    /**
     * Set the version of the drug pair with exportable state that would be.
     * copied to the exportedVersion when exported.
     *
     * @param drugPairVersionVaIn the version of the drug pair with exportable state
     */
    public void setExportableVersion(final DrugPairVersionVa drugPairVersionVaIn) {
        this.exportableVersion = drugPairVersionVaIn;
    }

    /**
     * Get the version of the drug pair that has exported state. This version.
     * will be copied to the currentVersion when rolling back customizations.
     *
     * @return the the version of the drug pair that has exported state.
     */
    public DrugPairVersionVa getExportedVersion() {
        // Also null after createDrugPair; only the current version is set there.
        return exportedVersion;
    }

    /**
     * Set the version of the drug pair that has exported state. This version.
     * will be copied to the currentVersion when rolling back customizations.
     *
     * @param drugPairVersionVaIn The version of the drug pair that has exported state.
     */
    public void setExportedVersion(final DrugPairVersionVa drugPairVersionVaIn) {
        this.exportedVersion = drugPairVersionVaIn;
    }

    /**
     * Get the version of the object that the user has modified state in.
     *
     * @return the version that the user has modified state in
     */
    public DrugPairVersionVa getCurrentVersion() {
        // DrugPairVa reads and writes its current version through this field, so replacing it here
        // changes what that pair returns from getCurrentVersion.
        return currentVersion;
    }

    /**
     * Set the version of the object that the user has modified state in.
     *
     * @param drugPairVersionVaIn The version that the user has modified state in
     */
    public void setCurrentVersion(final DrugPairVersionVa drugPairVersionVaIn) {
        this.currentVersion = drugPairVersionVaIn;
    }

}
