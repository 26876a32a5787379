/*
 * Groups a language id, version code, monograph id and sequence number into a serializable natural
 * key, which MonographXref stores as its monographKey. The no-arg constructor leaves every field
 * null until the setters fill it.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * Natural key for a monograph
 */
public final class MonographKey implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Long languageId;
	private String	versionCode;
	private Long monographId;
	private Long sequenceNumber;
	
	public MonographKey(){
	}
	
	public Long getLanguageId() {
		return languageId;
	}

	public void setLanguageId(Long languageId) {
		this.languageId = languageId;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public Long getMonographId() {
		return monographId;
	}

	public void setMonographId(Long monographId) {
		this.monographId = monographId;
	}

	public Long getSequenceNumber() {
		return sequenceNumber;
	}

	public void setSequenceNumber(Long sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * Reads all four fields through their getters, so a field that is still unset prints as
	 * "null".
	 */
	@Override
	public String toString() {
		return "MonographKey [getLanguageId()=" + getLanguageId()
				+ ", getVersionCode()=" + getVersionCode()
				+ ", getMonographId()=" + getMonographId()
				+ ", getSequenceNumber()=" + getSequenceNumber() + "]";
	}
	
}
