package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

/**
 * POJO object used to store Drug Datup information
 *
 */
public final class SortedDrugPair {

	private Long interactionid = 0L;
	private Long rtgenid1 = 0L;
	private Long rtgenid2 = 0L;
	private String rtgenid1Desc = "";
	private String rtgenid2Desc = "";
	private String datupAction = "";

	/**
	 *
	 * @return the DATUP datupAction
	 */
	public String getDatupAction() {
		return this.datupAction;
	}

	/**
	 *
	 * @param datupAction
	 *            The object datupAction is set to
	 */
	public void setDatupAction(final String datupAction) {
		this.datupAction = datupAction;
	}

	/**
	 *
	 * @return the rtgenid1
	 */
	public Long getRtgenid1() {
		return this.rtgenid1;
	}

	/**
	 *
	 * @param rtgenid1
	 *            The object rtgenid1 is set to
	 */
	public void setRtgenid1(final Long rtgenid1) {
		this.rtgenid1 = rtgenid1;
	}

	/**
	 *
	 * @return the rtgenid2
	 */
	public Long getRtgenid2() {
		return this.rtgenid2;
	}

	/**
	 *
	 * @param rtgenid2
	 *            The object rtgenid2 is set to
	 */
	public void setRtgenid2(final Long rtgenid2) {
		this.rtgenid2 = rtgenid2;
	}

	/**
	 *
	 * @return the interactionid
	 */
	public Long getInteractionid() {
		return this.interactionid;
	}

	/**
	 *
	 * @param interactionid
	 *            The object interactionid is set to
	 */
	public void setInteractionid(final Long interactionid) {
		this.interactionid = interactionid;
	}

	/**
	 *
	 * @return the rtgenid1Desc
	 */
	public String getRtgenid1Desc() {
		return this.rtgenid1Desc;
	}

	/**
	 *
	 * @param rtgenid1Desc
	 *            The object rtgenid1Desc is set to
	 */
	public void setRtgenid1Desc(final String rtgenid1Desc) {
		this.rtgenid1Desc = rtgenid1Desc;
	}

	/**
	 *
	 * @return the rtgenid2Desc
	 */
	public String getRtgenid2Desc() {
		return this.rtgenid2Desc;
	}

	/**
	 *
	 * @param rtgenid2Desc
	 *            The object rtgenid2Desc is set to
	 */
	public void setRtgenid2Desc(final String rtgenid2Desc) {
		this.rtgenid2Desc = rtgenid2Desc;
	}

	/**
	 * calculate hash code
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((datupAction == null) ? 0 : datupAction.hashCode());
		result = prime * result
				+ ((interactionid == null) ? 0 : interactionid.hashCode());
		result = prime * result
				+ ((rtgenid1 == null) ? 0 : rtgenid1.hashCode());
		result = prime * result
				+ ((rtgenid1Desc == null) ? 0 : rtgenid1Desc.hashCode());
		result = prime * result
				+ ((rtgenid2 == null) ? 0 : rtgenid2.hashCode());
		result = prime * result
				+ ((rtgenid2Desc == null) ? 0 : rtgenid2Desc.hashCode());
		return result;
	}

	/**
	 * compare objects
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		SortedDrugPair other = (SortedDrugPair) obj;
		if (datupAction == null) {
			if (other.datupAction != null) {
				return false;
			}
		} else if (!datupAction.equals(other.datupAction)) {
			return false;
		}
		if (interactionid == null) {
			if (other.interactionid != null) {
				return false;
			}
		} else if (!interactionid.equals(other.interactionid)) {
			return false;
		}
		if (rtgenid1 == null) {
			if (other.rtgenid1 != null) {
				return false;
			}
		} else if (!rtgenid1.equals(other.rtgenid1)) {
			return false;
		}
		if (rtgenid1Desc == null) {
			if (other.rtgenid1Desc != null) {
				return false;
			}
		} else if (!rtgenid1Desc.equals(other.rtgenid1Desc)) {
			return false;
		}
		if (rtgenid2 == null) {
			if (other.rtgenid2 != null) {
				return false;
			}
		} else if (!rtgenid2.equals(other.rtgenid2)) {
			return false;
		}
		if (rtgenid2Desc == null) {
			if (other.rtgenid2Desc != null) {
				return false;
			}
		} else if (!rtgenid2Desc.equals(other.rtgenid2Desc)) {
			return false;
		}
		return true;
	}

	/**
	 * to string method
	 */
	@Override
	public String toString() {
		return "SortedDrugPair [interactionid=" + interactionid + ", rtgenid1="
				+ rtgenid1 + ", rtgenid2=" + rtgenid2 + ", rtgenid1Desc="
				+ rtgenid1Desc + ", rtgenid2Desc=" + rtgenid2Desc
				+ ", datupAction=" + datupAction + "]";
	}

}
