package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction;
import gov.va.med.pharmacy.pecs.domain.DrugPair;
import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;
import gov.va.med.pharmacy.pecs.domain.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents an association between 2 routed generics and an
 * interaction.
 *
 */
public final class DrugPairVa extends AbstractCustomizable<DrugPair> implements
        Customizable<DrugPair>, DrugPair, Serializable {
    /**
     * {@value}.
     */
    private static final long serialVersionUID = 6938454628015030487L;
    /**
     * Object identifier, unique among table rows.
     */
    private Long id;

    /**
     * First routed generic.
     */
    private RoutedGeneric routedGeneric1;

    /**
     * Second routed generic.
     */
    private RoutedGeneric routedGeneric2;

    /**
     * Interaction of the 2 routed generics.
     */
    private DrugDrugInteraction interaction;
    /**
     * Local Data Store export manager.
     */
    private DrugPairExportManager exportManager;
    /**
     * List of Drug Pair Versions.
     */
    private List<Version<DrugPair>> versionHistory;
    /**
     * The FDB id as it occurs in the opposite order (drug2 - drug1).
     */
    private Long reverseFdbId;

    /**
     * Default constructor.
     */
    public DrugPairVa() {
    }

    /**
     * Constructor.
     *
     * @param strength1 The first routed generic
     * @param strength2 The second routed generic
     * @param interactionValue The interaction for the pair
     */
    private DrugPairVa(final RoutedGeneric strength1,
            final RoutedGeneric strength2,
            final DrugDrugInteraction interactionValue) {
        super();
        this.routedGeneric1 = strength1;
        this.routedGeneric2 = strength2;
        this.interaction = interactionValue;
        // The export manager must exist before setCurrentVersion, which stores the version in it.
        exportManager = new DrugPairExportManager();
        exportManager.setDrugPairVa(this);
        DrugPairVersionVa version = new DrugPairVersionVa();
        setCurrentVersion(version);
        // The first version is dated when the pair is created and is placed in the history list as
        // its first entry.
        getCurrentVersion().setDate(new Date());
        getCurrentVersion().setVersionedObject(this);
        // Created here, so the no-argument constructor leaves versionHistory null, and newVersion
        // would then throw NullPointerException until setVersionHistory supplies a list.
        versionHistory = new ArrayList<Version<DrugPair>>();
        versionHistory.add(getCurrentVersion());
    }

    /**
     * Create a drug pair of the given routed generics that interact.
     *
     * @param strength1 The first routed generic of the pair
     *
     * @param strength2 The second routed generic of the pair
     *
     * @param interactionValue The interaction for the pair
     *
     * @return The drug pair
     */
    public static DrugPairVa createDrugPair(final RoutedGeneric strength1,
            final RoutedGeneric strength2,
            final DrugDrugInteraction interactionValue) {
        return new DrugPairVa(strength1, strength2, interactionValue);
    }

    /**
     * @return The id of the drug pair.
     */
    public Long getId() {
        return id;
    }

    /**
     * @param anId The id of the drug pair.
     */
    public void setId(final Long anId) {
        this.id = anId;
    }

    @Override
    public RoutedGeneric getRoutedGeneric1() {
        return routedGeneric1;
    }

    /**
     * Set the first routedGeneric.
     *
     * @param strength First routedGeneric
     */
    public void setRoutedGeneric1(final RoutedGeneric strength) {
        this.routedGeneric1 = strength;
    }

    @Override
    public RoutedGeneric getRoutedGeneric2() {
        return routedGeneric2;
    }

    /**
     * Set the second routedGeneric.
     *
     * @param strength Second routedGeneric
     */
    public void setRoutedGeneric2(final RoutedGeneric strength) {
        this.routedGeneric2 = strength;
    }

    @Override
    public DrugDrugInteraction getInteraction() {
        return interaction;
    }

    /**
     * Set interaction.
     *
     * @param anInteraction Interaction between the 2 routedGenerics
     */
    public void setInteraction(final DrugDrugInteraction anInteraction) {
        this.interaction = anInteraction;
    }

    /**
     * Get reference text.
     *
     * @return Reference text of the current version
     */
    public String getReferenceText() {
        // Reads the current version without copying it, so reading never adds to the version
        // history.
        return getCurrentVersion().getReferenceText();
    }

    /**
     * Set reference text.
     *
     * @param theReferenceText Reference text
     */
    public void setReferenceText(final String theReferenceText) {
        // Goes through getModifiableCurrentVersion, so a change to a version that can no longer be
        // modified goes to a new version and leaves the old one as it was.
        getModifiableCurrentVersion().setReferenceText(theReferenceText);

    }

    @Override
    public Version<DrugPair> getExportableVersion() {
        return getExportManager().getExportableVersion();
    }


    @Override
    public void setExportableVersion(final Version<DrugPair> aVersion) {
        // Throws ClassCastException for any Version that is not a DrugPairVersionVa.
        getExportManager().setExportableVersion((DrugPairVersionVa) aVersion);

    }

    /**
     * Get the exported version that matches the state that has been exported.
     *
     * @return the exported version of this object
     */
    public Version<DrugPair> getExportedVersion() {
        return getExportManager().getExportedVersion();

    }

    /**
     * Exported Version Setter.
     *
     * @param aVersion the exported version to set
     */
    public void setExportedVersion(final DrugPairVersionVa aVersion) {
        getExportManager().setExportedVersion(aVersion);
    }

    /**
     * Exported Version Setter.
     *
     * @param aVersion the exported version to set
     */
    @Override
    public void setExportedVersion(final Version<DrugPair> aVersion) {
        getExportManager().setExportedVersion((DrugPairVersionVa) aVersion);
    }


    @Override
    public DrugPairVersionVa getCurrentVersion() {
        // Throws NullPointerException while no export manager is set, as it is after the
        // no-argument constructor.
        return getExportManager().getCurrentVersion();
    }

    /**
     * Set the current version.
     *
     * @param aVersion the current version to set
     */
    public void setCurrentVersion(final DrugPairVersionVa aVersion) {
        getExportManager().setCurrentVersion(aVersion);
    }

    /**
     * Get the current version if it is modifiable. If it is not modifiable, a new version is made
     * modifiable and set as the current version.
     *
     * @return The current version or a new modifiable version that has been set as the current
     * version.
     */
    @Override
    protected DrugPairVersionVa getModifiableCurrentVersion() {
        if (!getCurrentVersion().isModifiable()) {
            // The new version is added to the history first and then takes the old current
            // version's state; it carries its own reference text from then on.
            DrugPairVersionVa newVersion = newVersion();
            newVersion.copy(getCurrentVersion());
            setCurrentVersion(newVersion);
            // A new edit after a rollback clears the rolled-back flag.
            setRolledBack(false);
        }
        return getCurrentVersion();
    }

    /**
     * @return a new version that is not copied from the current version.
     */
    private DrugPairVersionVa newVersion() {
        DrugPairVersionVa newVersion = new DrugPairVersionVa();
        newVersion.setVersionedObject(this);
        // Every version made here becomes part of the history, so each call grows the list by one.
        versionHistory.add(newVersion);
        return newVersion;
    }

    /**
     * Roll back to the exportable version.
     */
    @Override
    public void rollBack() {
        if (!getCurrentVersion().isModifiable()) {
            // A version that cannot be modified is never overwritten; a fresh one is added to the
            // history and then takes the rollback state.
            setCurrentVersion(newVersion());
        }
        // The rollback source is the exportable version, which is null until it has been set.
        getCurrentVersion().copy(getExportableVersion());
        setRolledBack(true);
    }

    /**
     * Get the version history for this DrugPairVa.
     *
     * @return the versionHistory
     */
    @Override
    public List<Version<DrugPair>> getVersionHistory() {
        return versionHistory;
    }

    /**
     * Set the version history for this DrugPairVa.
     *
     * @param aVersionHistory the versionHistory to set
     */
    public void setVersionHistory(final List<Version<DrugPair>> aVersionHistory) {
        this.versionHistory = aVersionHistory;
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected ConceptXref createConceptXref() {
        // Drug pairs use a cross reference that holds no data.
        return new DrugPairXref();
    }

    /**
     * Getter for the reverseFdbId field.
     * @return the reverseFdbId.
     */
    public Long getReverseFdbId() {
        return reverseFdbId;
    }

    /**
     * Setter for the reverseFdbId field.
     * @param reverseFdbIdIn the reverseFdbId to set.
     */
    public void setReverseFdbId(final Long reverseFdbIdIn) {
        this.reverseFdbId = reverseFdbIdIn;
    }

    /**
     * Get the export manager.
     *
     * @return The export manager.
     */
    public DrugPairExportManager getExportManager() {
        return exportManager;
    }

    /**
     * Set the local data store export manager.
     *
     * @param drugPairExportManager The export manager.
     */
    public void setExportManager(final DrugPairExportManager drugPairExportManager) {
        this.exportManager = drugPairExportManager;
    }
}
