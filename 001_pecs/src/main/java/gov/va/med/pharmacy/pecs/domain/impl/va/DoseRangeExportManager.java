package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * DoseRange Export Manager Definition.
 *
 * This class is Serializable.
 *
 */
public final class DoseRangeExportManager implements Serializable {

    /** Serial Version UID. */
    private static final long serialVersionUID = 1919543453208186480L;

    /** Identifier. */
    private Long id;

    /**
     * DoseRangeVA that this ExportManager maintains.
     */
    private DoseRangeVA doseRangeVa;

    /** Version of DoseRange to export. */
    private DoseRangeVersionVa exportableVersion;

    /** Immediate past version that was exported. */
    private DoseRangeVersionVa exportedVersion;

    /** Version of DoseRange last modified. */
    private DoseRangeVersionVa currentVersion;

    /**
     * Gets the id.
     *
     * @return the id
     */
    public Long getId() {
        // Boxed Long, so the id is null until assigned.
        return id;
    }

    /**
     * Sets the id.
     *
     * @param id the id to set
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * Gets the doseRangeVa.
     *
     * @return the doseRangeVa
     */
    public DoseRangeVA getDoseRangeVa() {
        return doseRangeVa;
    }

    /**
     * Sets the doseRangeVa.
     *
     * @param doseRangeVa the doseRangeVa to set
     */
    public void setDoseRangeVa(final DoseRangeVA doseRangeVa) {
        this.doseRangeVa = doseRangeVa;
    }

    /**
     * Gets the exportableVersion.
     *
     * @return the exportableVersion
     */
    public DoseRangeVersionVa getExportableVersion() {
        return exportableVersion;
    }

    /**
     * Sets the exportableVersion.
     *
     * @param exportableVersion the exportableVersion to set
     */
    public void setExportableVersion(final DoseRangeVersionVa exportableVersion) {
        // The three version fields are set separately, so nothing keeps them distinct or in step;
        // one object may fill several roles.
        this.exportableVersion = exportableVersion;
    }

    /**
     * Gets the exportedVersion.
     *
     * @return the exportedVersion
     */
    public DoseRangeVersionVa getExportedVersion() {
        return exportedVersion;
    }

    /**
     * Sets the exportedVersion.
     *
     * @param exportedVersion the exportedVersion to set
     */
    public void setExportedVersion(final DoseRangeVersionVa exportedVersion) {
        this.exportedVersion = exportedVersion;
    }

    /**
     * Gets the currentVersion.
     *
     * @return the currentVersion
     */
    public DoseRangeVersionVa getCurrentVersion() {
        // The currentVersion is the last modified one and may run ahead of exportableVersion and
        // exportedVersion.
        return currentVersion;
    }

    /**
     * Sets the currentVersion.
     *
     * @param currentVersion the currentVersion to set
     */
    public void setCurrentVersion(final DoseRangeVersionVa currentVersion) {
        this.currentVersion = currentVersion;
    }
}
