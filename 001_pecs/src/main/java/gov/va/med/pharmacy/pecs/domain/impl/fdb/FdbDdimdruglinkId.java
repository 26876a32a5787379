package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

/**
 * Composite key of three longs. equals and hashCode must cover the same three fields.
 */
public final class FdbDdimdruglinkId implements Serializable {
	
	private static final int HASH_MULTIPLIER = 37;
	private static final int HASH_RESULT = 17;

	private static final long serialVersionUID = -90140582140059819L;
	private long rtgenid1;
	private long rtgenid2;
	private long interactionid;

	/**
	 * @return the rtgenid1
	 */
	public long getRtgenid1() {
		return rtgenid1;
	}

	/**
	 * @param pRtgenid1
	 *            the rtgenid1 to set
	 */
	public void setRtgenid1(long pRtgenid1) {
		// These setters change the key. Changing one while the object sits in a hash-based
		// collection makes it unreachable there.
		this.rtgenid1 = pRtgenid1;
	}

	/**
	 * @return the rtgenid2
	 */
	public long getRtgenid2() {
		return rtgenid2;
	}

	/**
	 * @param pRtgenid2
	 *            the rtgenid2 to set
	 */
	public void setRtgenid2(long pRtgenid2) {
		this.rtgenid2 = pRtgenid2;
	}

	/**
	 * @return the interactionid
	 */
	public long getInteractionid() {
		return interactionid;
	}

	/**
	 * @param pInteractionid
	 *            the interactionid to set
	 */
	public void setInteractionid(long pInteractionid) {
		this.interactionid = pInteractionid;
	}

	/**
	 * Compares rtgenid1, rtgenid2 and interactionid.
	 * 
	 * @param obj
	 *            object to compare
	 * @return true if the same, false otherwise
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// The class is final, so instanceof matches exactly the same class.
		if (!(obj instanceof FdbDdimdruglinkId)) {
			return false;
		}
		FdbDdimdruglinkId id = (FdbDdimdruglinkId) obj;
		return (getRtgenid1() == id.getRtgenid1()) && (getRtgenid2() == id.getRtgenid2())
			&& (getInteractionid() == id.getInteractionid());
	}

	/**
	 * @return hash code
	 */
	@Override
	public int hashCode() {
		// Integer overflow just wraps, which is harmless for a hash.
		int result = HASH_RESULT;

		// The cast keeps only the low 32 bits. For example, 1 and 4294967297 hash alike, but
		// equals still tells them apart.
		result = HASH_MULTIPLIER * result + (int) getRtgenid1();
		result = HASH_MULTIPLIER * result + (int) getRtgenid2();
		result = HASH_MULTIPLIER * result + (int) getInteractionid();

		return result;
	}
}
