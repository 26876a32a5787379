/*
 * Holds one professional monograph and three references to its versions (exportable, exported and
 * current), plus an id; the class has only getters and setters. Nothing here ties the three
 * version fields to each other or to the monograph, so callers must keep them consistent.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

/**
 * Tracks the exportable, exported and current versions of a professional monograph.
 */
public final class MonographExportManager {
	
	private Long id;
	
	private ProfessionalDrugDrugMonographVa professionalMonographVa;
	
	/**
	 * Any of the three version slots may be null or may share the same MonographVersion, because
	 * no setter checks for either.
	 */
	private MonographVersion exportableVersion;
	
	private MonographVersion exportedVersion;
	
	private MonographVersion currentVersion;
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public ProfessionalDrugDrugMonographVa getProfessionalMonographVa() {
		return professionalMonographVa;
	}

	public void setProfessionalMonographVa(
			ProfessionalDrugDrugMonographVa professionalMonographVa) {
		this.professionalMonographVa = professionalMonographVa;
	}

	public MonographVersion getExportableVersion() {
		return exportableVersion;
	}

	public void setExportableVersion(MonographVersion exportableVersion) {
		this.exportableVersion = exportableVersion;
	}

	public MonographVersion getExportedVersion() {
		return exportedVersion;
	}

	public void setExportedVersion(MonographVersion exportedVersion) {
		this.exportedVersion = exportedVersion;
	}

	public MonographVersion getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(MonographVersion currentVersion) {
		this.currentVersion = currentVersion;
	}

}
