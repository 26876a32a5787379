package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * Holds the current, exportable and exported versions of a Duplicate Therapy.
 *
 */
public final class DuplicateTherapyExportManager implements Serializable {
    /**
     * {@value}.
     */
    private static final long serialVersionUID = 9121772884582185502L;
    /**
     * Object identifier, unique among table rows.
     */
    private Long id;
    /**
     * The duplicate therapy this manager is associated with.
     */
    private DuplicateTherapyVa duplicateTherapyVa;
    /**
     * The version of the duplicate therapy with exportable state that would be
     * copied to the exportedVersion when exported.
     */
    private DuplicateTherapyVersionVa exportableVersion;
    /**
     * The version of the duplicate therapy that has exported state. This version
     * will be copied to the currentVersion when rolling back customizations.
     */
    private DuplicateTherapyVersionVa exportedVersion;
    /**
     * The version of the object that the user has modified state in.
     */
    private DuplicateTherapyVersionVa currentVersion;

    /**
     * Constructor.
     */
    public DuplicateTherapyExportManager() {

    }

    /**
     * Get the identifier.
     *
     * @return The identifier.
     */
    public Long getId() {
        return id;
    }

    /**
     * Set the identifier.
     *
     * @param idValue The identifier.
     */
    public void setId(final Long idValue) {
        // Null until the manager is given an identifier, for example by persistence.
        this.id = idValue;
    }

    /**
     * Get the duplicate therapy this manager is associated with.
     *
     * @return The duplicate therapy this manager is associated with
     */
    public DuplicateTherapyVa getDuplicateTherapyVa() {
        return duplicateTherapyVa;
    }

    /**
     * Set the duplicate therapy this manager is associated with.
     *
     * @param duplicateTherapyVaIn The duplicate therapy this manager is associated with
     */
    public void setDuplicateTherapyVa(final DuplicateTherapyVa duplicateTherapyVaIn) {
        this.duplicateTherapyVa = duplicateTherapyVaIn;
    }

    /**
     * Get the version of the duplicate therapy with exportable state that would be.
     * copied to the exportedVersion when exported.
     *
     * @return the version of the duplicate therapy with exported state
     */
    public DuplicateTherapyVersionVa getExportableVersion() {
        // Null until it is set; this class does not fill in any of its versions by itself.
        return exportableVersion;
    }

    /**
     * Set the version of the duplicate therapy with exportable state that would be.
     * copied to the exportedVersion when exported.
     *
     * @param duplicateTherapyVersionVaIn the version of the duplicate therapy
     * with exportable state
     */
    public void setExportableVersion(final DuplicateTherapyVersionVa duplicateTherapyVersionVaIn) {
        // Stored as given, with no copy and no null check.
        this.exportableVersion = duplicateTherapyVersionVaIn;
    }

    /**
     * Get the version of the duplicate therapy that has exported state. This version.
     * will be copied to the currentVersion when rolling back customizations.
     *
     * @return the the version of the duplicate therapy that has exported state.
     */
    public DuplicateTherapyVersionVa getExportedVersion() {
        // Null until it is set; this class does not fill it in by itself.
        return exportedVersion;
    }

    /**
     * Set the version of the duplicate therapy that has exported state. This version.
     * will be copied to the currentVersion when rolling back customizations.
     *
     * @param duplicateTherapyVersionVaIn The version of the duplicate therapy that has exported state.
     */
    public void setExportedVersion(final DuplicateTherapyVersionVa duplicateTherapyVersionVaIn) {
        // Stored as given, with no copy and no null check.
        this.exportedVersion = duplicateTherapyVersionVaIn;
    }

    /**
     * Get the version of the object that the user has modified state in.
     *
     * @return the version that the user has modified state in
     */
    public DuplicateTherapyVersionVa getCurrentVersion() {
        // Null until it is set; this class does not fill in the current version by itself.
        return currentVersion;
    }

    /**
     * Set the version of the object that the user has modified state in.
     *
     * @param duplicateTherapyVersionVaIn The version that the user has modified state in
     */
    public void setCurrentVersion(final DuplicateTherapyVersionVa duplicateTherapyVersionVaIn) {
        // Stored as given, with no copy and no null check.
        this.currentVersion = duplicateTherapyVersionVaIn;
    }

}
