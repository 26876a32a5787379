package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;

/**
 * This class is reponsible of having information necessary on the generic_routed_drug table
 *
 */
public class GenericRoutedDrug implements RoutedGeneric {
	/**
	 * rtgen_id
	 */
	private Long id;

	/**
	 * rtgen_id_string
	 */
	private String rtGenIdString;

	/**
	 * Description
	 */
	private String description;

	/**
	 * Description2
	 */
	private String description2;

	/**
	 * Description3
	 */
	private String description3;

	/**
	 * Description4
	 */
	private String description4;

	/**
	 * Description5
	 */
	private String description5;

	/**
	 * Description6
	 */
	private String description6;

	/**
	 * rtid
	 */
	private Integer rtid;

	/**
	 * hicl
	 */
	private Integer hicl;

	/**
	 * gcn_seq_no_unique
	 */
	private Integer gcnSeqNoUnique;

	/**
	 * rt_df_gen_id_unique.
	 */
	private Integer rtDfGenIdUnique;

	/**
	 * single_ingredient_ind
	 */
	private Boolean singleIngredientInd;

	/**
	 * MedicalDeviceIf
	 */
	private Boolean medicalDeviceInd;

	/**
	 * RegionalInd
	 */
	private Boolean regionalInd;

	/**
	 * RxOtcCode
	 */
	private Character rxotcCode;

	/**
	 * Status_Ddcm
	 */
	private Integer statusDdcm;

	/**
	 * Status_Ddim
	 */
	private Integer statusDdim;

	/**
	 * Status_Dfim
	 */
	private Integer statusDfim;

	/**
	 * Status_Dt
	 */
	private Integer statusDt;

	/**
	 * StatusPreCgeri (CGERI = calculated, geriatrics)
	 */
	private Integer statusPreCgeri;

	/**
	 * StatusPreClact (CLACT = calculated, lactation)
	 */
	private Integer statusPreClact;

	/**
	 * StatusPreCpedi (CPEDI = calculated, pediatrics)
	 */
	private Integer statusPreCpedi;

	/**
	 * StatusPreCpreg (CPREG = calculated, pregnancy)
	 */
	private Integer statusPreCpreg;

	/**
	 * Status_Side (Side effects)
	 */
	private Integer statusSide;

	/**
	 * Status_Drc
	 */
	private Integer statusDrc;

	/**
	 * SingleDoseRoute_Ind
	 */
	private Boolean singleDoseRouteInd;

	/**
	 * CanBeDosed_Ind
	 */
	private Boolean canBeDosedInd;

	/**
	 * HasPackagedDrugs_Ind
	 */
	private Boolean hasPackagedDrugsInd;

	/**
	 * NeoCanBeDosed_Ind
	 */
	private Boolean neoCanBeDosedInd;

	/**
	 * NeoSingleDoseRoute_Ind
	 */
	private Boolean neoSingleDoseRouteInd;

	/** {@inheritDoc} */
	@Override
	public final Long getIdentifier() {
		// The identifier is the rtgen id itself.
		return this.getId();
	}

	/**
	 * @return the rtgen id
	 */
	public final Long getId() {
		return this.id;
	}

	/**
	 * @param id the rtgen id to set
	 */
	public final void setId(final Long id) {
		this.id = id;
	}

	/** {@inheritDoc} */
	@Override
	public final String getDescription() {
		// The stored text always gets a suffix on read: "X" reads as "X (FDB Deleted)". A null
		// description reads as "null (FDB Deleted)".
		return this.description + " (FDB Deleted)";
	}

	/**
	 * @param description the description to set
	 */
	public final void setDescription(final String description) {
		// Stores the text without the suffix. Copying getDescription from one instance into
		// another therefore adds the suffix twice.
		this.description = description;
	}

	/**
	 * @return the rtGenIdString
	 */
	public final String getRtGenIdString() {
		return rtGenIdString;
	}

	/**
	 * @param rtGenIdString the rtGenIdString to set
	 */
	public final void setRtGenIdString(final String rtGenIdString) {
		this.rtGenIdString = rtGenIdString;
	}

	/**
	 * @return the description2
	 */
	public final String getDescription2() {
		return description2;
	}

	/**
	 * @param description2 the description2 to set
	 */
	public final void setDescription2(final String description2) {
		this.description2 = description2;
	}

	/**
	 * @return the description3
	 */
	public final String getDescription3() {
		return description3;
	}

	/**
	 * @param description3 the description3 to set
	 */
	public final void setDescription3(final String description3) {
		this.description3 = description3;
	}

	/**
	 * @return the description4
	 */
	public final String getDescription4() {
		return description4;
	}

	/**
	 * @param description4 the description4 to set
	 */
	public final void setDescription4(final String description4) {
		this.description4 = description4;
	}

	/**
	 * @return the description5
	 */
	public final String getDescription5() {
		return description5;
	}

	/**
	 * @param description5 the description5 to set
	 */
	public final void setDescription5(final String description5) {
		this.description5 = description5;
	}

	/**
	 * @return the description6
	 */
	public final String getDescription6() {
		return description6;
	}

	/**
	 * @param description6 the description6 to set
	 */
	public final void setDescription6(final String description6) {
		this.description6 = description6;
	}

	/**
	 * @return the rTID
	 */
	public final Integer getRtid() {
		return rtid;
	}

	/**
	 * @param rTID the rTID to set
	 */
	public final void setRtid(final Integer rTID) {
		this.rtid = rTID;
	}

	/**
	 * @return the hICL
	 */
	public final Integer getHicl() {
		return hicl;
	}

	/**
	 * @param hICL the hICL to set
	 */
	public final void setHicl(final Integer hICL) {
		this.hicl = hICL;
	}

	/**
	 * @return the gCNSeqNo_Unique
	 */
	public final Integer getGcnSeqNoUnique() {
		return gcnSeqNoUnique;
	}

	/**
	 * @param gCNSeqNo_Unique the gCNSeqNo_Unique to set
	 */
	public final void setGcnSeqNoUnique(final Integer gCNSeqNo_Unique) {
		this.gcnSeqNoUnique = gCNSeqNo_Unique;
	}

	/**
	 * @return the rTDfGenIDUnique
	 */
	public final Integer getRtDfGenIdUnique() {
		return rtDfGenIdUnique;
	}

	/**
	 * @param rTDfGenIDUnique the rTDfGenIDUnique to set
	 */
	public final void setRtDfGenIdUnique(final Integer rTDfGenIDUnique) {
		this.rtDfGenIdUnique = rTDfGenIDUnique;
	}


	/**
	 * @return the singleIngredientInd
	 */
	public final Boolean getSingleIngredientInd() {
		// Indicator getters return boxed Booleans that are null when unset. Unboxing them in a
		// condition throws NullPointerException.
		return singleIngredientInd;
	}

	/**
	 * @param singleIngredientInd the singleIngredientInd to set
	 */
	public final void setSingleIngredientInd(final Boolean singleIngredientInd) {
		this.singleIngredientInd = singleIngredientInd;
	}

	/**
	 * @return the medicalDeviceIf
	 */
	public final Boolean getMedicalDeviceInd() {
		return medicalDeviceInd;
	}

	/**
	 * @param medicalDeviceIf the medicalDeviceIf to set
	 */
	public final void setMedicalDeviceInd(final Boolean medicalDeviceIf) {
		this.medicalDeviceInd = medicalDeviceIf;
	}

	/**
	 * @return the regionalInd
	 */
	public final Boolean getRegionalInd() {
		return regionalInd;
	}

	/**
	 * @param regionalInd the regionalInd to set
	 */
	public final void setRegionalInd(final Boolean regionalInd) {
		this.regionalInd = regionalInd;
	}

	/**
	 * @return the rxotcCode
	 */
	public final Character getRxotcCode() {
		// Null when unset. copy passes through whatever the source holds.
		return rxotcCode;
	}

	/**
	 * @param rxotcCode the rxotcCode to set
	 */
	public final void setRxotcCode(final Character rxotcCode) {
		this.rxotcCode = rxotcCode;
	}

	/**
	 * @return the statusDdcm
	 */
	public final Integer getStatusDdcm() {
		// Status fields are boxed Integers and may be null.
		return statusDdcm;
	}

	/**
	 * @param statusDdcm the statusDdcm to set
	 */
	public final void setStatusDdcm(final Integer statusDdcm) {
		this.statusDdcm = statusDdcm;
	}

	/**
	 * @return the statusDdim
	 */
	public final Integer getStatusDdim() {
		return statusDdim;
	}

	/**
	 * @param statusDdim the statusDdim to set
	 */
	public final void setStatusDdim(final Integer statusDdim) {
		this.statusDdim = statusDdim;
	}

	/**
	 * @return the statusDfim
	 */
	public final Integer getStatusDfim() {
		return statusDfim;
	}

	/**
	 * @param statusDfim the statusDfim to set
	 */
	public final void setStatusDfim(final Integer statusDfim) {
		this.statusDfim = statusDfim;
	}

	/**
	 * @return the statusDt
	 */
	public final Integer getStatusDt() {
		return statusDt;
	}

	/**
	 * @param statusDt the statusDt to set
	 */
	public final void setStatusDt(final Integer statusDt) {
		this.statusDt = statusDt;
	}

	/**
	 * @return the statusPreCgeri
	 */
	public final Integer getStatusPreCgeri() {
		return statusPreCgeri;
	}

	/**
	 * @param statusPreCgeri the statusPreCgeri to set
	 */
	public final void setStatusPreCgeri(final Integer statusPreCgeri) {
		this.statusPreCgeri = statusPreCgeri;
	}

	/**
	 * @return the statusPreClact
	 */
	public final Integer getStatusPreClact() {
		return statusPreClact;
	}

	/**
	 * @param statusPreClact the statusPreClact to set
	 */
	public final void setStatusPreClact(final Integer statusPreClact) {
		this.statusPreClact = statusPreClact;
	}

	/**
	 * @return the statusPreCpedi
	 */
	public final Integer getStatusPreCpedi() {
		return statusPreCpedi;
	}

	/**
	 * @param statusPreCpedi the statusPreCpedi to set
	 */
	public final void setStatusPreCpedi(final Integer statusPreCpedi) {
		this.statusPreCpedi = statusPreCpedi;
	}

	/**
	 * @return the statusPreCpreg
	 */
	public final Integer getStatusPreCpreg() {
		return statusPreCpreg;
	}

	/**
	 * @param statusPreCpreg the statusPreCpreg to set
	 */
	public final void setStatusPreCpreg(final Integer statusPreCpreg) {
		this.statusPreCpreg = statusPreCpreg;
	}

	/**
	 * @return the statusSide
	 */
	public final Integer getStatusSide() {
		return statusSide;
	}

	/**
	 * @param statusSide the statusSide to set
	 */
	public final void setStatusSide(final Integer statusSide) {
		this.statusSide = statusSide;
	}

	/**
	 * @return the statusDrc
	 */
	public final Integer getStatusDrc() {
		return statusDrc;
	}

	/**
	 * @param statusDrc the statusDrc to set
	 */
	public final void setStatusDrc(final Integer statusDrc) {
		this.statusDrc = statusDrc;
	}

	/**
	 * @return the singleDoseRouteInd
	 */
	public final Boolean getSingleDoseRouteInd() {
		return singleDoseRouteInd;
	}

	/**
	 * @param singleDoseRouteInd the singleDoseRouteInd to set
	 */
	public final void setSingleDoseRouteInd(final Boolean singleDoseRouteInd) {
		this.singleDoseRouteInd = singleDoseRouteInd;
	}

	/**
	 * @return the canBeDosedInd
	 */
	public final Boolean getCanBeDosedInd() {
		return canBeDosedInd;
	}

	/**
	 * @param canBeDosedInd the canBeDosedInd to set
	 */
	public final void setCanBeDosedInd(final Boolean canBeDosedInd) {
		this.canBeDosedInd = canBeDosedInd;
	}

	/**
	 * @return the hasPackagedDrugsInd
	 */
	public final Boolean getHasPackagedDrugsInd() {
		return hasPackagedDrugsInd;
	}

	/**
	 * @param hasPackagedDrugsInd the hasPackagedDrugsInd to set
	 */
	public final void setHasPackagedDrugsInd(final Boolean hasPackagedDrugsInd) {
		this.hasPackagedDrugsInd = hasPackagedDrugsInd;
	}

	/**
	 * @return the neoCanBeDosedInd
	 */
	public final Boolean getNeoCanBeDosedInd() {
		return neoCanBeDosedInd;
	}

	/**
	 * @param neoCanBeDosedInd the neoCanBeDosedInd to set
	 */
	public final void setNeoCanBeDosedInd(final Boolean neoCanBeDosedInd) {
		this.neoCanBeDosedInd = neoCanBeDosedInd;
	}

	/**
	 * @return the neoSingleDoseRouteInd
	 */
	public final Boolean getNeoSingleDoseRouteInd() {
		return neoSingleDoseRouteInd;
	}

	/**
	 * @param neoSingleDoseRouteInd the neoSingleDoseRouteInd to set
	 */
	public final void setNeoSingleDoseRouteInd(final Boolean neoSingleDoseRouteInd) {
		this.neoSingleDoseRouteInd = neoSingleDoseRouteInd;
	}

	/**
	 * Creates a copy of the rgen in the database into an rgen instance.
	 * @param rgenFdb the fdb route generic
	 * @return the copied pecs route generic.
	 */
	public static final GenericRoutedDrug copy(final RoutedGenericFdb rgenFdb) {
		// Builds a detached instance from rgenFdb, which must not be null. Every field is copied
		// one by one, and nulls pass through without defaults.
		final GenericRoutedDrug retVal = new GenericRoutedDrug();
		// The id is taken from the source's getIdentifier, so both share the same rtgen id.
		retVal.setId(rgenFdb.getIdentifier());
		retVal.setCanBeDosedInd(rgenFdb.getCanBeDosedInd());
		// Copied raw from the source. The suffix is added only when this instance's getDescription
		// is called.
		retVal.setDescription(rgenFdb.getDescription());
		retVal.setDescription2(rgenFdb.getDescription2());
		retVal.setDescription3(rgenFdb.getDescription3());
		retVal.setDescription4(rgenFdb.getDescription4());
		retVal.setDescription5(rgenFdb.getDescription5());
		retVal.setDescription6(rgenFdb.getDescription6());
		retVal.setGcnSeqNoUnique(rgenFdb.getGcnSeqNoUnique());
		retVal.setHasPackagedDrugsInd(rgenFdb.getHasPackagedDrugsInd());
		retVal.setHicl(rgenFdb.getHicl());
		retVal.setMedicalDeviceInd(rgenFdb.getMedicalDeviceInd());
		retVal.setNeoCanBeDosedInd(rgenFdb.getNeoCanBeDosedInd());
		retVal.setNeoSingleDoseRouteInd(rgenFdb.getNeoSingleDoseRouteInd());
		retVal.setRegionalInd(rgenFdb.getRegionalInd());
		retVal.setRtDfGenIdUnique(rgenFdb.getRtDfGenIdUnique());
		retVal.setRtGenIdString(rgenFdb.getRtGenIdString());
		retVal.setRtid(rgenFdb.getRtid());
		retVal.setRxotcCode(rgenFdb.getRxotcCode());
		retVal.setSingleDoseRouteInd(rgenFdb.getSingleDoseRouteInd());
		retVal.setSingleIngredientInd(rgenFdb.getSingleIngredientInd());
		retVal.setStatusDdcm(rgenFdb.getStatusDdcm());
		retVal.setStatusDdim(rgenFdb.getStatusDdim());
		retVal.setStatusDfim(rgenFdb.getStatusDfim());
		retVal.setStatusDrc(rgenFdb.getStatusDrc());
		retVal.setStatusDt(rgenFdb.getStatusDt());
		retVal.setStatusPreCgeri(rgenFdb.getStatusPreCgeri());
		retVal.setStatusPreClact(rgenFdb.getStatusPreClact());
		retVal.setStatusPreCpedi(rgenFdb.getStatusPreCpedi());
		retVal.setStatusPreCpreg(rgenFdb.getStatusPreCpreg());
		retVal.setStatusSide(rgenFdb.getStatusSide());

		// Changes to the returned instance do not write through to rgenFdb, since only field
		// values were copied.
		return retVal;
	}
}
