/*
 * Serializable holder that tracks three versions of one drug-drug interaction: the exportable, the
 * exported and the current version. It also keeps a back-reference to the interaction that owns
 * it. DrugDrugInteractionVa stores no version fields of its own and reads and writes all three
 * through this object, so the holder must be set before any versioned accessor on the interaction
 * is used.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

public final class DrugDrugInteractionExportManager implements Serializable {

	private static final long serialVersionUID = 917488001605411536L;

	private Long id;
	private DrugDrugInteractionVa drugDrugInteractionVa;
	/**
	 * Version that the interaction's rollBack copies back into the current version.
	 */
	private DrugDrugInteractionVersionVa exportableVersion;
	private DrugDrugInteractionVersionVa exportedVersion;
	/**
	 * Version whose fields back every content getter and setter of the owning interaction; it is
	 * replaced when a non-modifiable version is edited.
	 */
	private DrugDrugInteractionVersionVa currentVersion;


	public DrugDrugInteractionVersionVa getExportableVersion() {
		return exportableVersion;
	}

	public void setExportableVersion(DrugDrugInteractionVersionVa exportableVersion) {
		this.exportableVersion = exportableVersion;
	}

	public DrugDrugInteractionVersionVa getExportedVersion() {
		return exportedVersion;
	}

	public void setExportedVersion(DrugDrugInteractionVersionVa exportedVersion) {
		this.exportedVersion = exportedVersion;
	}

	public DrugDrugInteractionVersionVa getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(DrugDrugInteractionVersionVa currentVersion) {
		this.currentVersion = currentVersion;
	}

	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}

	/**
	 * @param id the id to set.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public DrugDrugInteractionVa getDrugDrugInteractionVa() {
		return drugDrugInteractionVa;
	}

	public void setDrugDrugInteractionVa(DrugDrugInteractionVa drugDrugInteractionVa) {
		this.drugDrugInteractionVa = drugDrugInteractionVa;
	}

}
