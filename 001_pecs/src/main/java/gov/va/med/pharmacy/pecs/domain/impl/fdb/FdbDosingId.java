package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

/**
 * The composite natural key of a dose range.
 */
public final class FdbDosingId implements Serializable {

	/**
	 * Needed serial version uid for this Serializable class.
	 */
	private static final long serialVersionUID = 3884340158366668849L;
	/** The Constant HASH_MULTIPLIER. */
	private static final int HASH_MULTIPLIER = 37;
	/** The Constant HASH_RESULT. */
	private static final int HASH_RESULT = 17;
	/**
	 * identifies type of concept.
	 */
	private Long concepttype;
	/**
	 * for a given concepttype, the id of the concept.
	 */
	private Long conceptid;
	/**
	 * low end of the age range in days.
	 */
	private Long agelowindays;
	/**
	 * high end of the age range in days.
	 */
	private Long agehighindays;
	/**
	 * link to which route relates to this record.
	 */
	private FdbDoseroute doseroute;
	/**
	 * link to which type relates to this record.
	 */
	private FdbDosetype dosetype;
	/**
	 * the FDB diagnosis code.
	 */
	private String fdbdx;
	/**
	 * the hit type of this record.
	 */
	private Long hittype;


	/**
	 * Getter for the property "conceptType".
	 *
	 * @return the value of the property
	 */
	public Long getConcepttype() {
		return concepttype;
	}

	/**
	 * Setter for the property "conceptType".
	 *
	 * @param conceptType
	 *            the value of the property
	 */
	public void setConcepttype(final Long conceptType) {
		this.concepttype = conceptType;
	}

	/**
	 * Getter for the property "conceptId".
	 *
	 * @return the value of the property
	 */
	public Long getConceptid() {
		return conceptid;
	}

	/**
	 * Setter for the property "conceptId".
	 *
	 * @param conceptId
	 *            the value of the property
	 */
	public void setConceptid(final Long conceptId) {
		this.conceptid = conceptId;
	}

	/**
	 * Getter for the property "ageLowInDays".
	 *
	 * @return the value of the property
	 */
	public Long getAgelowindays() {
		return agelowindays;
	}

	/**
	 * Setter for the property "ageLowInDays".
	 *
	 * @param ageLowInDays
	 *            the value of the property
	 */
	public void setAgelowindays(final Long ageLowInDays) {
		this.agelowindays = ageLowInDays;
	}

	/**
	 * Getter for the property "ageHighInDays".
	 *
	 * @return the value of the property
	 */
	public Long getAgehighindays() {
		return agehighindays;
	}

	/**
	 * Setter for the property "ageHighInDays".
	 *
	 * @param ageHighInDays
	 *            the value of the property
	 */
	public void setAgehighindays(final Long ageHighInDays) {
		this.agehighindays = ageHighInDays;
	}

	/**
	 * Getter for the property "doseRoute".
	 *
	 * @return the value of the property
	 */
	public FdbDoseroute getDoseroute() {
		return doseroute;
	}

	/**
	 * Setter for the property "doseRoute".
	 *
	 * @param doseRoute
	 *            the value of the property
	 */
	public void setDoseroute(final FdbDoseroute doseRoute) {
		this.doseroute = doseRoute;
	}

	/**
	 * Getter for the property "doseType".
	 *
	 * @return the value of the property
	 */
	public FdbDosetype getDosetype() {
		return dosetype;
	}

	/**
	 * Setter for the property "doseType".
	 *
	 * @param doseType
	 *            the value of the property
	 */
	public void setDosetype(final FdbDosetype doseType) {
		this.dosetype = doseType;
	}

	/**
	 * Getter for the property "FDBDX".
	 *
	 * @return the value of the property
	 */
	public String getFdbdx() {
		return fdbdx;
	}

	/**
	 * Setter for the property "FDBDX".
	 *
	 * @param fdbdx
	 *            the value of the property
	 */
	public void setFdbdx(final String fdbdx) {
		this.fdbdx = fdbdx;
	}

	/**
	 * Getter for the property "hitType".
	 *
	 * @return the value of the property
	 */
	public Long getHittype() {
		return hittype;
	}

	/**
	 * Setter for the property "hitType".
	 *
	 * @param hitType
	 *            the value of the property
	 */
	public void setHittype(final Long hitType) {
		this.hittype = hitType;
	}




	@Override
	public boolean equals(final Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		// instanceof already rejects null; the check above only short-circuits.
		if (!(other instanceof FdbDosingId)) {
			return false;
		}
		FdbDosingId castOther = (FdbDosingId) other;

		// Each part is equal when both are null or both are non-null and equal; the == arm covers
		// the both-null case, and for Long boxes the equals arm handles values outside the cache.
		return ((this.getConcepttype() == castOther.getConcepttype()) || (this
				.getConcepttype() != null
				&& castOther.getConcepttype() != null && this.getConcepttype()
				.equals(castOther.getConcepttype())))
				&& ((this.getConceptid() == castOther.getConceptid()) || (this
						.getConceptid() != null
						&& castOther.getConceptid() != null && this
						.getConceptid().equals(castOther.getConceptid())))
				&& ((this.getAgelowindays() == castOther.getAgelowindays()) || (this
						.getAgelowindays() != null
						&& castOther.getAgelowindays() != null && this
						.getAgelowindays().equals(castOther.getAgelowindays())))
				&& ((this.getAgehighindays() == castOther.getAgehighindays()) || (this
						.getAgehighindays() != null
						&& castOther.getAgehighindays() != null && this
						.getAgehighindays().equals(
								castOther.getAgehighindays())))
				&& ((this.getDoseroute() == castOther.getDoseroute()) || (this
						.getDoseroute() != null
						&& castOther.getDoseroute() != null && this
						.getDoseroute().equals(castOther.getDoseroute())))
				&& ((this.getDosetype() == castOther.getDosetype()) || (this
						.getDosetype() != null
						&& castOther.getDosetype() != null && this
						.getDosetype().equals(castOther.getDosetype())))
				&& ((this.getFdbdx() == castOther.getFdbdx()) || (this
						.getFdbdx() != null && castOther.getFdbdx() != null && this
						.getFdbdx().equals(castOther.getFdbdx())))
				&& ((this.getHittype() == castOther.getHittype()) || (this
						.getHittype() != null && castOther.getHittype() != null && this
						.getHittype().equals(castOther.getHittype())));
	}

	@Override
	public int hashCode() {
		// Parts are folded in the same order as equals with 17 as seed and 37 as multiplier; a
		// null part contributes 0, so keys equal under equals hash alike.
		int result = HASH_RESULT;

		// Overflow wraps silently in int arithmetic; for example seed 17 with a part hashing to 5
		// gives 37 * 17 + 5 = 634 after the first step.
		result = HASH_MULTIPLIER
				* result
				+ (getConcepttype() == null ? 0 : this.getConcepttype()
						.hashCode());
		result = HASH_MULTIPLIER
				* result
				+ (getConceptid() == null ? 0 : this.getConceptid().hashCode());
		result = HASH_MULTIPLIER
				* result
				+ (getAgelowindays() == null ? 0 : this.getAgelowindays()
						.hashCode());
		result = HASH_MULTIPLIER
				* result
				+ (getAgehighindays() == null ? 0 : this.getAgehighindays()
						.hashCode());
		result = HASH_MULTIPLIER
				* result
				+ (getDoseroute() == null ? 0 : this.getDoseroute().hashCode());
		result = HASH_MULTIPLIER
				* result
				+ (getDosetype() == null ? 0 : this.getDosetype().hashCode());
		result = HASH_MULTIPLIER * result
				+ (getFdbdx() == null ? 0 : this.getFdbdx().hashCode());
		result = HASH_MULTIPLIER * result
				+ (getHittype() == null ? 0 : this.getHittype().hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Route and type print through their own toString, so the output depends on those classes.
		return "FdbDosingId [getConcepttype()=" + getConcepttype()
				+ ", getConceptid()=" + getConceptid() + ", getAgelowindays()="
				+ getAgelowindays() + ", getAgehighindays()="
				+ getAgehighindays() + ", getDoseroute()=" + getDoseroute()
				+ ", getDosetype()=" + getDosetype() + ", getFdbdx()="
				+ getFdbdx() + ", getHittype()=" + getHittype() + "]";
	}


}
