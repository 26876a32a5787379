package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

/**
 * One drug-interaction link row, identified by the composite FdbDdimdruglinkId. The description
 * fields carry text stored alongside the key parts and the severity code.
 */
public final class FdbDdimdruglink implements Serializable {

	/**
	 * The fixed UID keeps serialized instances readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 2454795203827471643L;
	/**
	 * This class does not override equals or hashCode, so two rows with equal ids are still
	 * different objects. To compare rows, compare getId().
	 */
	private FdbDdimdruglinkId id;
	/**
	 * All descriptive fields stay null until set.
	 */
	private String rtgenid1Desc = null;
	private String rtgenid2Desc = null;
	private String interactionidDesc = null;
	private String severitylevelcode = null;
	private String severitylevelcodeDesc = null;

	/**
	 * @return the id
	 */
	public FdbDdimdruglinkId getId() {
		return id;
	}

	/**
	 * @param pId
	 *            the id to set
	 */
	public void setId(FdbDdimdruglinkId pId) {
		this.id = pId;
	}

	/**
	 * @return the rtgenid1Desc
	 */
	public String getRtgenid1Desc() {
		return rtgenid1Desc;
	}

	/**
	 * @param pRtgenid1Desc
	 *            the rtgenid1Desc to set
	 */
	public void setRtgenid1Desc(String pRtgenid1Desc) {
		this.rtgenid1Desc = pRtgenid1Desc;
	}

	/**
	 * @return the rtgenid2Desc
	 */
	public String getRtgenid2Desc() {
		return rtgenid2Desc;
	}

	/**
	 * @param pRtgenid2Desc
	 *            the rtgenid2Desc to set
	 */
	public void setRtgenid2Desc(String pRtgenid2Desc) {
		this.rtgenid2Desc = pRtgenid2Desc;
	}

	/**
	 * @return the interactionidDesc
	 */
	public String getInteractionidDesc() {
		return interactionidDesc;
	}

	/**
	 * @param pInteractionidDesc
	 *            the interactionidDesc to set
	 */
	public void setInteractionidDesc(String pInteractionidDesc) {
		this.interactionidDesc = pInteractionidDesc;
	}

	/**
	 * @return the severitylevelcode
	 */
	public String getSeveritylevelcode() {
		return severitylevelcode;
	}

	/**
	 * @param pSeveritylevelcode
	 *            the severitylevelcode to set
	 */
	public void setSeveritylevelcode(String pSeveritylevelcode) {
		this.severitylevelcode = pSeveritylevelcode;
	}

	/**
	 * @return the severitylevelcodeDesc
	 */
	public String getSeveritylevelcodeDesc() {
		return severitylevelcodeDesc;
	}

	/**
	 * @param pSeveritylevelcodeDesc
	 *            the severitylevelcodeDesc to set
	 */
	public void setSeveritylevelcodeDesc(String pSeveritylevelcodeDesc) {
		this.severitylevelcodeDesc = pSeveritylevelcodeDesc;
	}
}
