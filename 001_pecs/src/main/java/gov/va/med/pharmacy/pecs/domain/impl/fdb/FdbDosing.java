package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;

import java.io.Serializable;

/**
 * A dose range record from the FDB dosing data, identified by a composite natural key.
 */
public final class FdbDosing extends AbstractCommentable implements Serializable {

	/**
	 * The generated serialization unique ID.
	 */
	private static final long serialVersionUID = 4114571981945265246L;
	/** The Constant DOSE_ROUTE_DESC_DEFAULT. */
	private static final String DOSE_ROUTE_DESC_DEFAULT = "No Dose Route";
	/** The Constant DOSE_TYPE_DESC_DEFAULT. */
	private static final String DOSE_TYPE_DESC_DEFAULT = "No Dose Type";
	// this is the composite primary key.
	/** The id. */
	private FdbDosingId id;

	/** The doselow. */
	private Double doselow;

	/** The doselowunits. */
	private String doselowunits;

	/** The dosehigh. */
	private Double dosehigh;

	/** The dosehighunits. */
	private String dosehighunits;

	/** The doseformlow. */
	private Double doseformlow;

	/** The doseformlowunits. */
	private String doseformlowunits;

	/** The doseformhigh. */
	private Double doseformhigh;

	/** The doseformhighunits. */
	private String doseformhighunits;

	/** The maxsingledose. */
	private Double maxsingledose;

	/** The maxsingledoseunits. */
	private String maxsingledoseunits;

	/** The maxsingledoseform. */
	private Double maxsingledoseform;

	/** The maxsingledoseformunits. */
	private String maxsingledoseformunits;

	/** The maxdailydose. */
	private Double maxdailydose;

	/** The maxdailydoseunits. */
	private String maxdailydoseunits;

	/** The maxdailydoseform. */
	private Double maxdailydoseform;

	/** The maxdailydoseformunits. */
	private String maxdailydoseformunits;

	/** The maxlifetimedose. */
	private Double maxlifetimedose;

	/** The maxlifetimedoseunits. */
	private String maxlifetimedoseunits;

	/** The maxlifetimedoseform. */
	private Double maxlifetimedoseform;

	/** The maxlifetimedoseformunits. */
	private String maxlifetimedoseformunits;

	/** The loweliminationhalflife. */
	private Double loweliminationhalflife;

	/** The higheliminationhalflife. */
	private Double higheliminationhalflife;

	/** The halflifeunits. */
	private String halflifeunits;

	/** The frequencylow. */
	private Double frequencylow;

	/** The frequencyhigh. */
	private Double frequencyhigh;

	/** The durationlow. */
	private Long durationlow;

	/** The durationhigh. */
	private Long durationhigh;

	/** The maxduration. */
	private Long maxduration;

	/** The hepaticimpairmentind. */
	private Long hepaticimpairmentind;

	/** The renalimpairmentind. */
	private Long renalimpairmentind;

	/** The crclthreshhold. */
	private Long crclthreshhold;

	/** The crclthreshholdunits. */
	private String crclthreshholdunits;

	/** The weightrequiredind. */
	private Long weightrequiredind;

	/** The bsarequiredind. */
	private Long bsarequiredind;

	/** The warningcode. */
	private String warningcode;

	/** The doseratelow. */
	private Double doseratelow;

	/** The doseratelowunits. */
	private String doseratelowunits;

	/** The doseratehigh. */
	private Double doseratehigh;

	/** The doseratehighunits. */
	private String doseratehighunits;

	/** The doseformratelow. */
	private Double doseformratelow;

	/** The doseformratelowunits. */
	private String doseformratelowunits;

	/** The doseformratehigh. */
	private Double doseformratehigh;

	/** The doseformratehighunits. */
	private String doseformratehighunits;

	/** The maxsingledoserate. */
	private Double maxsingledoserate;

	/** The maxsingledoserateunits. */
	private String maxsingledoserateunits;

	/** The maxsingledoseformrate. */
	private Double maxsingledoseformrate;

	/** The maxsingledoseformrateunits. */
	private String maxsingledoseformrateunits;

	/** The maxdailydoserate. */
	private Double maxdailydoserate;

	/** The maxdailydoserateunits. */
	private String maxdailydoserateunits;

	/** The maxdailydoseformrate. */
	private Double maxdailydoseformrate;

	/** The maxdailydoseformrateunits. */
	private String maxdailydoseformrateunits;

	/** The dxid. */
	private String dxid;

	/** The concept description. */
	private String conceptDescription;

	/** The max single NTE dose. */
	private Double maxSingleNTEDose;

	/** The max single NTE dose unit. */
	private String maxSingleNTEDoseUnit;

	/** The max single NTE dose form. */
	private Double maxSingleNTEDoseForm;

	/** The max single NTE dose form unit. */
	private String maxSingleNTEDoseFormUnit;

	/**
	 * Instantiates a new fdb dosing.
	 */
	public FdbDosing() {
	}

	/**
	 * Instantiates a new fdb dosing.
	 *
	 * @param id
	 *            the id
	 */
	public FdbDosing(final FdbDosingId id) {
		// The key may be left null here; every key-derived getter below dereferences it and throws
		// NullPointerException until an id is set.
		super();
		this.id = id;
	}

	/**
	 * Gets the dose route desc.
	 *
	 * @return the dose route desc
	 */
	public String getDoseRouteDesc() {
		// Dose route must be set on the key; only a null description falls back to the default, a
		// null route object throws.
		String description = this.getId().getDoseroute().getDescription1();
		// An empty description is kept as is; only null is replaced with the default text.
		if (description == null) {
			description = DOSE_ROUTE_DESC_DEFAULT;
		}

		return description;
	}

	/**
	 * Gets the dose route ID.
	 *
	 * @return the dose route ID
	 */
	public String getDoseRouteId() {
		// Unlike the description getters this has no fallback and returns whatever the route
		// holds, null included.
		return this.getId().getDoseroute().getDoserouteid();
	}

	/**
	 * Gets the dose type desc.
	 *
	 * @return the dose type desc
	 */
	public String getDoseTypeDesc() {
		// Dose type must be set on the key; only a null description falls back to the default, a
		// null type object throws.
		String description = this.getId().getDosetype().getDescription1();
		// As with the route, an empty string passes through unchanged and only null gets the
		// default.
		if (description == null) {
			description = DOSE_TYPE_DESC_DEFAULT;
		}

		return description;
	}

	/**
	 * Gets the dose type ID.
	 *
	 * @return the dose type ID
	 */
	public String getDoseTypeId() {
		// No fallback here; a null type id is returned as null.
		return this.getId().getDosetype().getDosetypeid();
	}

	/**
	 * Gets the concept type.
	 *
	 * @return the concept type
	 */
	public Long getConceptType() {
		// These key getters only forward to the id, so the id's values are the single source and
		// the entity keeps no copies.
		return this.getId().getConcepttype();
	}

	/**
	 * Gets the concept id.
	 *
	 * @return the concept id
	 */
	public Long getConceptId() {
		return this.getId().getConceptid();
	}

	/**
	 * Gets the age low in days.
	 *
	 * @return the age low in days
	 */
	public Long getAgeLowInDays() {
		return this.getId().getAgelowindays();
	}

	/**
	 * Gets the age high in days.
	 *
	 * @return the age high in days
	 */
	public Long getAgeHighInDays() {
		return this.getId().getAgehighindays();
	}

	/**
	 * Gets the FDBDX.
	 *
	 * @return the FDBDX
	 */
	public String getFDBDX() {
		// Returns the key's FDB diagnosis code, distinct from the dxid field held on the entity
		// itself.
		return this.getId().getFdbdx();
	}

	/**
	 * Gets the hit type.
	 *
	 * @return the hit type
	 */
	public Long getHitType() {
		return this.getId().getHittype();
	}

	/**
	 * Gets the concept description.
	 *
	 * @return the conceptDescription
	 */
	public String getConceptDescription() {
		// Not part of the key and not filled by the key; callers must set it separately.
		return conceptDescription;
	}

	/**
	 * Sets the concept description.
	 *
	 * @param conceptDescription
	 *            the conceptDescription to set
	 */
	public void setConceptDescription(final String conceptDescription) {
		this.conceptDescription = conceptDescription;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public FdbDosingId getId() {
		return id;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the id to set
	 */
	public void setId(final FdbDosingId id) {
		// Replacing the id changes what every key-derived getter reports, including route and type
		// descriptions.
		this.id = id;
	}

	/**
	 * Gets the doselow.
	 *
	 * @return the doselow
	 */
	public Double getDoselow() {
		return doselow;
	}

	/**
	 * Sets the doselow.
	 *
	 * @param doselow
	 *            the doselow to set
	 */
	public void setDoselow(final Double doselow) {
		this.doselow = doselow;
	}

	/**
	 * Gets the doselowunits.
	 *
	 * @return the doselowunits
	 */
	public String getDoselowunits() {
		return doselowunits;
	}

	/**
	 * Sets the doselowunits.
	 *
	 * @param doselowunits
	 *            the doselowunits to set
	 */
	public void setDoselowunits(final String doselowunits) {
		this.doselowunits = doselowunits;
	}

	/**
	 * Gets the dosehigh.
	 *
	 * @return the dosehigh
	 */
	public Double getDosehigh() {
		return dosehigh;
	}

	/**
	 * Sets the dosehigh.
	 *
	 * @param dosehigh
	 *            the dosehigh to set
	 */
	public void setDosehigh(final Double dosehigh) {
		this.dosehigh = dosehigh;
	}

	/**
	 * Gets the dosehighunits.
	 *
	 * @return the dosehighunits
	 */
	public String getDosehighunits() {
		return dosehighunits;
	}

	/**
	 * Sets the dosehighunits.
	 *
	 * @param dosehighunits
	 *            the dosehighunits to set
	 */
	public void setDosehighunits(final String dosehighunits) {
		this.dosehighunits = dosehighunits;
	}

	/**
	 * Gets the doseformlow.
	 *
	 * @return the doseformlow
	 */
	public Double getDoseformlow() {
		return doseformlow;
	}

	/**
	 * Sets the doseformlow.
	 *
	 * @param doseformlow
	 *            the doseformlow to set
	 */
	public void setDoseformlow(final Double doseformlow) {
		this.doseformlow = doseformlow;
	}

	/**
	 * Gets the doseformlowunits.
	 *
	 * @return the doseformlowunits
	 */
	public String getDoseformlowunits() {
		return doseformlowunits;
	}

	/**
	 * Sets the doseformlowunits.
	 *
	 * @param doseformlowunits
	 *            the doseformlowunits to set
	 */
	public void setDoseformlowunits(final String doseformlowunits) {
		this.doseformlowunits = doseformlowunits;
	}

	/**
	 * Gets the doseformhigh.
	 *
	 * @return the doseformhigh
	 */
	public Double getDoseformhigh() {
		return doseformhigh;
	}

	/**
	 * Sets the doseformhigh.
	 *
	 * @param doseformhigh
	 *            the doseformhigh to set
	 */
	public void setDoseformhigh(final Double doseformhigh) {
		this.doseformhigh = doseformhigh;
	}

	/**
	 * Gets the doseformhighunits.
	 *
	 * @return the doseformhighunits
	 */
	public String getDoseformhighunits() {
		return doseformhighunits;
	}

	/**
	 * Sets the doseformhighunits.
	 *
	 * @param doseformhighunits
	 *            the doseformhighunits to set
	 */
	public void setDoseformhighunits(final String doseformhighunits) {
		this.doseformhighunits = doseformhighunits;
	}

	/**
	 * Gets the maxsingledose.
	 *
	 * @return the maxsingledose
	 */
	public Double getMaxsingledose() {
		return maxsingledose;
	}

	/**
	 * Sets the maxsingledose.
	 *
	 * @param maxsingledose
	 *            the maxsingledose to set
	 */
	public void setMaxsingledose(final Double maxsingledose) {
		this.maxsingledose = maxsingledose;
	}

	/**
	 * Gets the maxsingledoseunits.
	 *
	 * @return the maxsingledoseunits
	 */
	public String getMaxsingledoseunits() {
		return maxsingledoseunits;
	}

	/**
	 * Sets the maxsingledoseunits.
	 *
	 * @param maxsingledoseunits
	 *            the maxsingledoseunits to set
	 */
	public void setMaxsingledoseunits(final String maxsingledoseunits) {
		this.maxsingledoseunits = maxsingledoseunits;
	}

	/**
	 * Gets the maxsingledoseform.
	 *
	 * @return the maxsingledoseform
	 */
	public Double getMaxsingledoseform() {
		return maxsingledoseform;
	}

	/**
	 * Sets the maxsingledoseform.
	 *
	 * @param maxsingledoseform
	 *            the maxsingledoseform to set
	 */
	public void setMaxsingledoseform(final Double maxsingledoseform) {
		this.maxsingledoseform = maxsingledoseform;
	}

	/**
	 * Gets the maxsingledoseformunits.
	 *
	 * @return the maxsingledoseformunits
	 */
	public String getMaxsingledoseformunits() {
		return maxsingledoseformunits;
	}

	/**
	 * Sets the maxsingledoseformunits.
	 *
	 * @param maxsingledoseformunits
	 *            the maxsingledoseformunits to set
	 */
	public void setMaxsingledoseformunits(final String maxsingledoseformunits) {
		this.maxsingledoseformunits = maxsingledoseformunits;
	}

	/**
	 * Gets the maxdailydose.
	 *
	 * @return the maxdailydose
	 */
	public Double getMaxdailydose() {
		return maxdailydose;
	}

	/**
	 * Sets the maxdailydose.
	 *
	 * @param maxdailydose
	 *            the maxdailydose to set
	 */
	public void setMaxdailydose(final Double maxdailydose) {
		this.maxdailydose = maxdailydose;
	}

	/**
	 * Gets the maxdailydoseunits.
	 *
	 * @return the maxdailydoseunits
	 */
	public String getMaxdailydoseunits() {
		return maxdailydoseunits;
	}

	/**
	 * Sets the maxdailydoseunits.
	 *
	 * @param maxdailydoseunits
	 *            the maxdailydoseunits to set
	 */
	public void setMaxdailydoseunits(final String maxdailydoseunits) {
		this.maxdailydoseunits = maxdailydoseunits;
	}

	/**
	 * Gets the maxdailydoseform.
	 *
	 * @return the maxdailydoseform
	 */
	public Double getMaxdailydoseform() {
		return maxdailydoseform;
	}

	/**
	 * Sets the maxdailydoseform.
	 *
	 * @param maxdailydoseform
	 *            the maxdailydoseform to set
	 */
	public void setMaxdailydoseform(final Double maxdailydoseform) {
		this.maxdailydoseform = maxdailydoseform;
	}

	/**
	 * Gets the maxdailydoseformunits.
	 *
	 * @return the maxdailydoseformunits
	 */
	public String getMaxdailydoseformunits() {
		return maxdailydoseformunits;
	}

	/**
	 * Sets the maxdailydoseformunits.
	 *
	 * @param maxdailydoseformunits
	 *            the maxdailydoseformunits to set
	 */
	public void setMaxdailydoseformunits(final String maxdailydoseformunits) {
		this.maxdailydoseformunits = maxdailydoseformunits;
	}

	/**
	 * Gets the maxlifetimedose.
	 *
	 * @return the maxlifetimedose
	 */
	public Double getMaxlifetimedose() {
		return maxlifetimedose;
	}

	/**
	 * Sets the maxlifetimedose.
	 *
	 * @param maxlifetimedose
	 *            the maxlifetimedose to set
	 */
	public void setMaxlifetimedose(final Double maxlifetimedose) {
		this.maxlifetimedose = maxlifetimedose;
	}

	/**
	 * Gets the maxlifetimedoseunits.
	 *
	 * @return the maxlifetimedoseunits
	 */
	public String getMaxlifetimedoseunits() {
		return maxlifetimedoseunits;
	}

	/**
	 * Sets the maxlifetimedoseunits.
	 *
	 * @param maxlifetimedoseunits
	 *            the maxlifetimedoseunits to set
	 */
	public void setMaxlifetimedoseunits(final String maxlifetimedoseunits) {
		this.maxlifetimedoseunits = maxlifetimedoseunits;
	}

	/**
	 * Gets the maxlifetimedoseform.
	 *
	 * @return the maxlifetimedoseform
	 */
	public Double getMaxlifetimedoseform() {
		return maxlifetimedoseform;
	}

	/**
	 * Sets the maxlifetimedoseform.
	 *
	 * @param maxlifetimedoseform
	 *            the maxlifetimedoseform to set
	 */
	public void setMaxlifetimedoseform(final Double maxlifetimedoseform) {
		this.maxlifetimedoseform = maxlifetimedoseform;
	}

	/**
	 * Gets the maxlifetimedoseformunits.
	 *
	 * @return the maxlifetimedoseformunits
	 */
	public String getMaxlifetimedoseformunits() {
		return maxlifetimedoseformunits;
	}

	/**
	 * Sets the maxlifetimedoseformunits.
	 *
	 * @param maxlifetimedoseformunits
	 *            the maxlifetimedoseformunits to set
	 */
	public void setMaxlifetimedoseformunits(final String maxlifetimedoseformunits) {
		this.maxlifetimedoseformunits = maxlifetimedoseformunits;
	}

	/**
	 * Gets the loweliminationhalflife.
	 *
	 * @return the loweliminationhalflife
	 */
	public Double getLoweliminationhalflife() {
		return loweliminationhalflife;
	}

	/**
	 * Sets the loweliminationhalflife.
	 *
	 * @param loweliminationhalflife
	 *            the loweliminationhalflife to set
	 */
	public void setLoweliminationhalflife(final Double loweliminationhalflife) {
		this.loweliminationhalflife = loweliminationhalflife;
	}

	/**
	 * Gets the higheliminationhalflife.
	 *
	 * @return the higheliminationhalflife
	 */
	public Double getHigheliminationhalflife() {
		return higheliminationhalflife;
	}

	/**
	 * Sets the higheliminationhalflife.
	 *
	 * @param higheliminationhalflife
	 *            the higheliminationhalflife to set
	 */
	public void setHigheliminationhalflife(final Double higheliminationhalflife) {
		this.higheliminationhalflife = higheliminationhalflife;
	}

	/**
	 * Gets the halflifeunits.
	 *
	 * @return the halflifeunits
	 */
	public String getHalflifeunits() {
		return halflifeunits;
	}

	/**
	 * Sets the halflifeunits.
	 *
	 * @param halflifeunits
	 *            the halflifeunits to set
	 */
	public void setHalflifeunits(final String halflifeunits) {
		this.halflifeunits = halflifeunits;
	}

	/**
	 * Gets the frequencylow.
	 *
	 * @return the frequencylow
	 */
	public Double getFrequencylow() {
		return frequencylow;
	}

	/**
	 * Sets the frequencylow.
	 *
	 * @param frequencylow
	 *            the frequencylow to set
	 */
	public void setFrequencylow(final Double frequencylow) {
		this.frequencylow = frequencylow;
	}

	/**
	 * Gets the frequencyhigh.
	 *
	 * @return the frequencyhigh
	 */
	public Double getFrequencyhigh() {
		return frequencyhigh;
	}

	/**
	 * Sets the frequencyhigh.
	 *
	 * @param frequencyhigh
	 *            the frequencyhigh to set
	 */
	public void setFrequencyhigh(final Double frequencyhigh) {
		this.frequencyhigh = frequencyhigh;
	}

	/**
	 * Gets the durationlow.
	 *
	 * @return the durationlow
	 */
	public Long getDurationlow() {
		return durationlow;
	}

	/**
	 * Sets the durationlow.
	 *
	 * @param durationlow
	 *            the durationlow to set
	 */
	public void setDurationlow(final Long durationlow) {
		this.durationlow = durationlow;
	}

	/**
	 * Gets the durationhigh.
	 *
	 * @return the durationhigh
	 */
	public Long getDurationhigh() {
		return durationhigh;
	}

	/**
	 * Sets the durationhigh.
	 *
	 * @param durationhigh
	 *            the durationhigh to set
	 */
	public void setDurationhigh(final Long durationhigh) {
		this.durationhigh = durationhigh;
	}

	/**
	 * Gets the maxduration.
	 *
	 * @return the maxduration
	 */
	public Long getMaxduration() {
		return maxduration;
	}

	/**
	 * Sets the maxduration.
	 *
	 * @param maxduration
	 *            the maxduration to set
	 */
	public void setMaxduration(final Long maxduration) {
		this.maxduration = maxduration;
	}

	/**
	 * Gets the hepaticimpairmentind.
	 *
	 * @return the hepaticimpairmentind
	 */
	public Long getHepaticimpairmentind() {
		return hepaticimpairmentind;
	}

	/**
	 * Sets the hepaticimpairmentind.
	 *
	 * @param hepaticimpairmentind
	 *            the hepaticimpairmentind to set
	 */
	public void setHepaticimpairmentind(final Long hepaticimpairmentind) {
		this.hepaticimpairmentind = hepaticimpairmentind;
	}

	/**
	 * Gets the renalimpairmentind.
	 *
	 * @return the renalimpairmentind
	 */
	public Long getRenalimpairmentind() {
		return renalimpairmentind;
	}

	/**
	 * Sets the renalimpairmentind.
	 *
	 * @param renalimpairmentind
	 *            the renalimpairmentind to set
	 */
	public void setRenalimpairmentind(final Long renalimpairmentind) {
		this.renalimpairmentind = renalimpairmentind;
	}

	/**
	 * Gets the crclthreshhold.
	 *
	 * @return the crclthreshhold
	 */
	public Long getCrclthreshhold() {
		return crclthreshhold;
	}

	/**
	 * Sets the crclthreshhold.
	 *
	 * @param crclthreshhold
	 *            the crclthreshhold to set
	 */
	public void setCrclthreshhold(final Long crclthreshhold) {
		this.crclthreshhold = crclthreshhold;
	}

	/**
	 * Gets the crclthreshholdunits.
	 *
	 * @return the crclthreshholdunits
	 */
	public String getCrclthreshholdunits() {
		return crclthreshholdunits;
	}

	/**
	 * Sets the crclthreshholdunits.
	 *
	 * @param crclthreshholdunits
	 *            the crclthreshholdunits to set
	 */
	public void setCrclthreshholdunits(final String crclthreshholdunits) {
		this.crclthreshholdunits = crclthreshholdunits;
	}

	/**
	 * Gets the weightrequiredind.
	 *
	 * @return the weightrequiredind
	 */
	public Long getWeightrequiredind() {
		return weightrequiredind;
	}

	/**
	 * Sets the weightrequiredind.
	 *
	 * @param weightrequiredind
	 *            the weightrequiredind to set
	 */
	public void setWeightrequiredind(final Long weightrequiredind) {
		this.weightrequiredind = weightrequiredind;
	}

	/**
	 * Gets the bsarequiredind.
	 *
	 * @return the bsarequiredind
	 */
	public Long getBsarequiredind() {
		return bsarequiredind;
	}

	/**
	 * Sets the bsarequiredind.
	 *
	 * @param bsarequiredind
	 *            the bsarequiredind to set
	 */
	public void setBsarequiredind(final Long bsarequiredind) {
		this.bsarequiredind = bsarequiredind;
	}

	/**
	 * Gets the warningcode.
	 *
	 * @return the warningcode
	 */
	public String getWarningcode() {
		return warningcode;
	}

	/**
	 * Sets the warningcode.
	 *
	 * @param warningcode
	 *            the warningcode to set
	 */
	public void setWarningcode(final String warningcode) {
		this.warningcode = warningcode;
	}

	/**
	 * Gets the doseratelow.
	 *
	 * @return the doseratelow
	 */
	public Double getDoseratelow() {
		return doseratelow;
	}

	/**
	 * Sets the doseratelow.
	 *
	 * @param doseratelow
	 *            the doseratelow to set
	 */
	public void setDoseratelow(final Double doseratelow) {
		this.doseratelow = doseratelow;
	}

	/**
	 * Gets the doseratelowunits.
	 *
	 * @return the doseratelowunits
	 */
	public String getDoseratelowunits() {
		return doseratelowunits;
	}

	/**
	 * Sets the doseratelowunits.
	 *
	 * @param doseratelowunits
	 *            the doseratelowunits to set
	 */
	public void setDoseratelowunits(final String doseratelowunits) {
		this.doseratelowunits = doseratelowunits;
	}

	/**
	 * Gets the doseratehigh.
	 *
	 * @return the doseratehigh
	 */
	public Double getDoseratehigh() {
		return doseratehigh;
	}

	/**
	 * Sets the doseratehigh.
	 *
	 * @param doseratehigh
	 *            the doseratehigh to set
	 */
	public void setDoseratehigh(final Double doseratehigh) {
		this.doseratehigh = doseratehigh;
	}

	/**
	 * Gets the doseratehighunits.
	 *
	 * @return the doseratehighunits
	 */
	public String getDoseratehighunits() {
		return doseratehighunits;
	}

	/**
	 * Sets the doseratehighunits.
	 *
	 * @param doseratehighunits
	 *            the doseratehighunits to set
	 */
	public void setDoseratehighunits(final String doseratehighunits) {
		this.doseratehighunits = doseratehighunits;
	}

	/**
	 * Gets the doseformratelow.
	 *
	 * @return the doseformratelow
	 */
	public Double getDoseformratelow() {
		return doseformratelow;
	}

	/**
	 * Sets the doseformratelow.
	 *
	 * @param doseformratelow
	 *            the doseformratelow to set
	 */
	public void setDoseformratelow(final Double doseformratelow) {
		this.doseformratelow = doseformratelow;
	}

	/**
	 * Gets the doseformratelowunits.
	 *
	 * @return the doseformratelowunits
	 */
	public String getDoseformratelowunits() {
		return doseformratelowunits;
	}

	/**
	 * Sets the doseformratelowunits.
	 *
	 * @param doseformratelowunits
	 *            the doseformratelowunits to set
	 */
	public void setDoseformratelowunits(final String doseformratelowunits) {
		this.doseformratelowunits = doseformratelowunits;
	}

	/**
	 * Gets the doseformratehigh.
	 *
	 * @return the doseformratehigh
	 */
	public Double getDoseformratehigh() {
		return doseformratehigh;
	}

	/**
	 * Sets the doseformratehigh.
	 *
	 * @param doseformratehigh
	 *            the doseformratehigh to set
	 */
	public void setDoseformratehigh(final Double doseformratehigh) {
		this.doseformratehigh = doseformratehigh;
	}

	/**
	 * Gets the doseformratehighunits.
	 *
	 * @return the doseformratehighunits
	 */
	public String getDoseformratehighunits() {
		return doseformratehighunits;
	}

	/**
	 * Sets the doseformratehighunits.
	 *
	 * @param doseformratehighunits
	 *            the doseformratehighunits to set
	 */
	public void setDoseformratehighunits(final String doseformratehighunits) {
		this.doseformratehighunits = doseformratehighunits;
	}

	/**
	 * Gets the maxsingledoserate.
	 *
	 * @return the maxsingledoserate
	 */
	public Double getMaxsingledoserate() {
		return maxsingledoserate;
	}

	/**
	 * Sets the maxsingledoserate.
	 *
	 * @param maxsingledoserate
	 *            the maxsingledoserate to set
	 */
	public void setMaxsingledoserate(final Double maxsingledoserate) {
		this.maxsingledoserate = maxsingledoserate;
	}

	/**
	 * Gets the maxsingledoserateunits.
	 *
	 * @return the maxsingledoserateunits
	 */
	public String getMaxsingledoserateunits() {
		return maxsingledoserateunits;
	}

	/**
	 * Sets the maxsingledoserateunits.
	 *
	 * @param maxsingledoserateunits
	 *            the maxsingledoserateunits to set
	 */
	public void setMaxsingledoserateunits(final String maxsingledoserateunits) {
		this.maxsingledoserateunits = maxsingledoserateunits;
	}

	/**
	 * Gets the maxsingledoseformrate.
	 *
	 * @return the maxsingledoseformrate
	 */
	public Double getMaxsingledoseformrate() {
		return maxsingledoseformrate;
	}

	/**
	 * Sets the maxsingledoseformrate.
	 *
	 * @param maxsingledoseformrate
	 *            the maxsingledoseformrate to set
	 */
	public void setMaxsingledoseformrate(final Double maxsingledoseformrate) {
		this.maxsingledoseformrate = maxsingledoseformrate;
	}

	/**
	 * Gets the maxsingledoseformrateunits.
	 *
	 * @return the maxsingledoseformrateunits
	 */
	public String getMaxsingledoseformrateunits() {
		return maxsingledoseformrateunits;
	}

	/**
	 * Sets the maxsingledoseformrateunits.
	 *
	 * @param maxsingledoseformrateunits
	 *            the maxsingledoseformrateunits to set
	 */
	public void setMaxsingledoseformrateunits(
			final String maxsingledoseformrateunits) {
		this.maxsingledoseformrateunits = maxsingledoseformrateunits;
	}

	/**
	 * Gets the maxdailydoserate.
	 *
	 * @return the maxdailydoserate
	 */
	public Double getMaxdailydoserate() {
		return maxdailydoserate;
	}

	/**
	 * Sets the maxdailydoserate.
	 *
	 * @param maxdailydoserate
	 *            the maxdailydoserate to set
	 */
	public void setMaxdailydoserate(final Double maxdailydoserate) {
		this.maxdailydoserate = maxdailydoserate;
	}

	/**
	 * Gets the maxdailydoserateunits.
	 *
	 * @return the maxdailydoserateunits
	 */
	public String getMaxdailydoserateunits() {
		return maxdailydoserateunits;
	}

	/**
	 * Sets the maxdailydoserateunits.
	 *
	 * @param maxdailydoserateunits
	 *            the maxdailydoserateunits to set
	 */
	public void setMaxdailydoserateunits(final String maxdailydoserateunits) {
		this.maxdailydoserateunits = maxdailydoserateunits;
	}

	/**
	 * Gets the maxdailydoseformrate.
	 *
	 * @return the maxdailydoseformrate
	 */
	public Double getMaxdailydoseformrate() {
		return maxdailydoseformrate;
	}

	/**
	 * Sets the maxdailydoseformrate.
	 *
	 * @param maxdailydoseformrate
	 *            the maxdailydoseformrate to set
	 */
	public void setMaxdailydoseformrate(final Double maxdailydoseformrate) {
		this.maxdailydoseformrate = maxdailydoseformrate;
	}

	/**
	 * Gets the maxdailydoseformrateunits.
	 *
	 * @return the maxdailydoseformrateunits
	 */
	public String getMaxdailydoseformrateunits() {
		return maxdailydoseformrateunits;
	}

	/**
	 * Sets the maxdailydoseformrateunits.
	 *
	 * @param maxdailydoseformrateunits
	 *            the maxdailydoseformrateunits to set
	 */
	public void setMaxdailydoseformrateunits(
			final String maxdailydoseformrateunits) {
		this.maxdailydoseformrateunits = maxdailydoseformrateunits;
	}

	/**
	 * Gets the dxid.
	 *
	 * @return the dxid
	 */
	public String getDxid() {
		// This is a plain column value, unrelated to the key's fdbdx used for lookups.
		return dxid;
	}

	/**
	 * Sets the dxid.
	 *
	 * @param dxid
	 *            the new dxid
	 */
	public void setDxid(final String dxid) {
		this.dxid = dxid;
	}

	/**
	 * Gets the max single NTE dose.
	 *
	 * @return the max single NTE dose
	 */
	public Double getMaxSingleNTEDose() {
		return maxSingleNTEDose;
	}

	/**
	 * Sets the max single NTE dose.
	 *
	 * @param maxSingleNTEDose
	 *            the new max single NTE dose
	 */
	public void setMaxSingleNTEDose(final Double maxSingleNTEDose) {
		this.maxSingleNTEDose = maxSingleNTEDose;
	}

	/**
	 * Gets the max single NTE dose unit.
	 *
	 * @return the max single NTE dose unit
	 */
	public String getMaxSingleNTEDoseUnit() {
		return maxSingleNTEDoseUnit;
	}

	/**
	 * Sets the max single NTE dose unit.
	 *
	 * @param maxSingleNTEDoseUnit
	 *            the new max single NTE dose unit
	 */
	public void setMaxSingleNTEDoseUnit(final String maxSingleNTEDoseUnit) {
		this.maxSingleNTEDoseUnit = maxSingleNTEDoseUnit;
	}

	/**
	 * Gets the max single NTE dose form.
	 *
	 * @return the max single NTE dose form
	 */
	public Double getMaxSingleNTEDoseForm() {
		return maxSingleNTEDoseForm;
	}

	/**
	 * Sets the max single NTE dose form.
	 *
	 * @param maxSingleNTEDoseForm
	 *            the new max single NTE dose form
	 */
	public void setMaxSingleNTEDoseForm(final Double maxSingleNTEDoseForm) {
		this.maxSingleNTEDoseForm = maxSingleNTEDoseForm;
	}

	/**
	 * Gets the max single NTE dose form unit.
	 *
	 * @return the max single NTE dose form unit
	 */
	public String getMaxSingleNTEDoseFormUnit() {
		return maxSingleNTEDoseFormUnit;
	}

	/**
	 * Sets the max single NTE dose form unit.
	 *
	 * @param maxSingleNTEDoseFormUnit
	 *            the new max single NTE dose form unit
	 */
	public void setMaxSingleNTEDoseFormUnit(final String maxSingleNTEDoseFormUnit) {
		this.maxSingleNTEDoseFormUnit = maxSingleNTEDoseFormUnit;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	protected ConceptXref createConceptXref() {
		// Dose ranges are cross-referenced through DoseRangeXref; the parent uses this factory so
		// each commentable type supplies its own xref kind.
		return new DoseRangeXref();
	}

}
