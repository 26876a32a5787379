package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction;
import gov.va.med.pharmacy.pecs.domain.DrugPair;
import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;
import gov.va.med.pharmacy.pecs.domain.Version;

import java.io.Serializable;

/**
 * A representation of the version based Drug Pair information in the local data store.
 *
 */
public class DrugPairVersionVa extends AbstractVersion<DrugPair> implements Version<DrugPair>,
        DrugPair, Serializable, Cloneable {
    /**
     * {@value}.
     */
    private static final long serialVersionUID = -778631468201713092L;
    /**
     * The drug pair this is a version for.
     */
    private DrugPairVa drugPair;
    /**
     * Reference text (explanation).
     */
    private String referenceText;

    /**
     * @see gov.va.med.pharmacy.pecs.domain.DrugPair#getInteraction()
     */
    @Override
    public DrugDrugInteraction getInteraction() {
        // Delegates to the owning pair, so this throws NullPointerException until
        // setVersionedObject has been called.
        return drugPair.getInteraction();
    }

    /**
     * @see gov.va.med.pharmacy.pecs.domain.DrugPair#getRoutedGeneric1()
     */
    @Override
    public RoutedGeneric getRoutedGeneric1() {
        return drugPair.getRoutedGeneric1();
    }

    /**
     * Get reference text.
     *
     * @return Reference text
     */
    public String getReferenceText() {
        return referenceText;
    }

    /**
     * Set reference text.
     *
     * @param theReferenceText Reference text
     */
    public void setReferenceText(final String theReferenceText) {
        this.referenceText = theReferenceText;
    }

    /**
     * @see gov.va.med.pharmacy.pecs.domain.DrugPair#getRoutedGeneric2()
     */
    @Override
    public RoutedGeneric getRoutedGeneric2() {
        return drugPair.getRoutedGeneric2();
    }

    @Override
    public DrugPairVa getVersionedObject() {
        return drugPair;
    }

    /**
     * Set the drugPair.
     *
     * @param drugPairValue the drug pair
     */
    public void setVersionedObject(final DrugPairVa drugPairValue) {
        this.drugPair = drugPairValue;
    }

    /**
     * Get the current Version.
     *
     * @return the current Version.
     */
    public Version<DrugPair> getCurrentVersion() {
        return drugPair.getCurrentVersion();
    }


    @Override
    public void copy(final Version<DrugPair> aVersion) {
        super.copy(aVersion);
        // Throws ClassCastException for any Version that is not a DrugPairVersionVa.
        DrugPairVersionVa drugPairVersionVa = (DrugPairVersionVa) aVersion;
        // Points this version at the source's pair, so a version copied from another pair moves to
        // that pair.
        drugPair = drugPairVersionVa.getVersionedObject();
        referenceText = drugPairVersionVa.getReferenceText();
    }
}
