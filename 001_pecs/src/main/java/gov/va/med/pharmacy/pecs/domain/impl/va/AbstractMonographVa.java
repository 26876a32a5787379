package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Monograph;
import gov.va.med.pharmacy.pecs.domain.MonographSection;
import gov.va.med.pharmacy.pecs.domain.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Base of the custom monographs. The title, reference text and sections are kept on the versions;
 * the monograph keeps its ids, its versions (through the export manager) and its version history.
 */
public abstract class AbstractMonographVa extends AbstractCustomizable<Monograph>
        implements Monograph, Serializable {

    private static final long serialVersionUID = -5339624516447316914L;

    private Long id;

    /**
     * The default language, as in MonographDTO.
     */
    private Long languageId = 1L;

    /**
     * Id of the drug database monograph this one customizes; 0 for a monograph made from blank.
     */
    private Long customizedMonographId;

    private MonographExportManager exportManager;

    private List<Version<Monograph>> versionHistory;

    protected AbstractMonographVa() {
    }

    /**
     * @param initialize true to create the export manager and a first, current version dated now,
     *            which also starts the version history
     */
    protected AbstractMonographVa(final boolean initialize) {
        if (initialize) {
            exportManager = new MonographExportManager();
            if (this instanceof ProfessionalDrugDrugMonographVa) {
                exportManager.setProfessionalMonographVa((ProfessionalDrugDrugMonographVa) this);
            }
            final MonographVersion version = new MonographVersion();
            version.setDate(new Date());
            version.setVersionedObject(this);
            exportManager.setCurrentVersion(version);
            versionHistory = new ArrayList<Version<Monograph>>();
            versionHistory.add(version);
        }
    }

    /**
     * Sets the text of a section of the current version.
     *
     * @param code the section
     * @param sectionText the text
     */
    protected abstract void setSectionText(SectionCode code, String sectionText);

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(final Long languageId) {
        this.languageId = languageId;
    }

    public Long getCustomizedMonographId() {
        return customizedMonographId;
    }

    public void setCustomizedMonographId(final Long customizedMonographId) {
        this.customizedMonographId = customizedMonographId;
    }

    @Override
    public String getTitle() {
        return getCurrentVersion().getTitle();
    }

    public void setTitle(final String title) {
        getModifiableCurrentVersion().setTitle(title);
    }

    public void setReferenceText(final String referenceText) {
        getModifiableCurrentVersion().setReferenceText(referenceText);
    }

    @Override
    public Set<MonographSection> getSections() {
        return getCurrentVersion().getSections();
    }

    @Override
    public List<Version<Monograph>> getVersionHistory() {
        return versionHistory;
    }

    public void setVersionHistory(final List<Version<Monograph>> versionHistory) {
        this.versionHistory = versionHistory;
    }

    @Override
    public MonographVersion getCurrentVersion() {
        return exportManager.getCurrentVersion();
    }

    public void setCurrentVersion(final MonographVersion version) {
        exportManager.setCurrentVersion(version);
    }

    @Override
    public MonographVersion getExportableVersion() {
        return exportManager.getExportableVersion();
    }

    @Override
    public void setExportableVersion(final Version<Monograph> version) {
        exportManager.setExportableVersion((MonographVersion) version);
    }

    public MonographVersion getExportedVersion() {
        return exportManager.getExportedVersion();
    }

    @Override
    public void setExportedVersion(final Version<Monograph> version) {
        exportManager.setExportedVersion((MonographVersion) version);
    }

    /**
     * A current version that is no longer modifiable is kept as it is: a new version, copied from
     * it, is added to the history and made current.
     */
    @Override
    protected MonographVersion getModifiableCurrentVersion() {
        if (!getCurrentVersion().isModifiable()) {
            final MonographVersion version = newVersion();
            version.copy(getCurrentVersion());
            setCurrentVersion(version);
            setRolledBack(false);
        }
        return getCurrentVersion();
    }

    /**
     * @return a new empty version of this monograph, added to the history
     */
    private MonographVersion newVersion() {
        final MonographVersion version = new MonographVersion();
        version.setVersionedObject(this);
        versionHistory.add(version);
        return version;
    }

    /**
     * Returns the current version to the values of the exportable version, in a new version if the
     * current one is no longer modifiable.
     */
    @Override
    public void rollBack() {
        if (!getCurrentVersion().isModifiable()) {
            setCurrentVersion(newVersion());
        }
        getCurrentVersion().copy(getExportableVersion());
        setRolledBack(true);
    }

    public MonographExportManager getExportManager() {
        return exportManager;
    }

    public void setExportManager(final MonographExportManager exportManager) {
        this.exportManager = exportManager;
    }
}
