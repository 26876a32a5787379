/*
 * Serializable bean implementing RoutedGeneric that carries one record as a flat set of nullable
 * properties: an id, a string form of an id, six descriptions, integer codes, Boolean indicators,
 * a Character code and a group of integer status values. It meets the RoutedGeneric contract
 * through getIdentifier, which delegates to getRtGenId, and getDescription, which returns only the
 * first description. Every accessor is a final plain field read or write with no validation,
 * derivation or syncing between fields, so whoever fills the bean must set each property on its
 * own.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;

import java.io.Serializable;

/**
 * No equals or hashCode is defined, so equality is object identity: two instances with the same
 * rtGenId are still distinct in a set or as map keys.
 */
public class RoutedGenericFdb implements RoutedGeneric, Serializable {

    /**
     * A fixed serialVersionUID keeps serialized forms compatible across recompiles; changing it
     * makes older serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4025810177934764993L;

    /**
     * Value exposed as the RoutedGeneric identifier; it is null until set, so getIdentifier can
     * return null.
     */
    private Long rtGenId;
    /**
     * Stored separately and never computed from rtGenId, so setting one leaves the other unchanged
     * and the two can disagree.
     */
    private String rtGenIdString;
    /**
     * Only this first description is returned by getDescription; description2 through description6
     * are reachable only through their own getters.
     */
    private String description;

    private String description2;

    private String description3;

    private String description4;

    private String description5;

    private String description6;

    /**
     * Integer codes are boxed, so null marks an absent value distinct from 0; no range is checked
     * on set.
     */
    private Integer rtid;

    private Integer hicl;

    private Integer gcnSeqNoUnique;

    private Integer rtDfGenIdUnique;

    /**
     * Indicators are Boolean wrappers with three states, true, false and null; unboxing a null one
     * into boolean throws NullPointerException.
     */
    private Boolean singleIngredientInd;

    private Boolean medicalDeviceInd;

    private Boolean regionalInd;

    /**
     * Nullable single-character code, stored as given with no check on which characters are
     * allowed.
     */
    private Character rxotcCode;

    /**
     * Status values are plain boxed integers; this class attaches no meaning or allowed range to
     * them and accepts null.
     */
    private Integer statusDdcm;

    private Integer statusDdim;

    private Integer statusDfim;

    private Integer statusDt;

    private Integer statusPreCgeri;

    private Integer statusPreClact;

    private Integer statusPreCpedi;

    private Integer statusPreCpreg;

    private Integer statusSide;

    private Integer statusDrc;

    private Boolean singleDoseRouteInd;

    private Boolean canBeDosedInd;

    private Boolean hasPackagedDrugsInd;

    private Boolean neoCanBeDosedInd;

    private Boolean neoSingleDoseRouteInd;

    /**
     * Goes through the final getRtGenId rather than reading the field directly; because that
     * getter cannot be overridden, the identifier always equals rtGenId.
     */
    @Override
    public final Long getIdentifier() {
        return getRtGenId();
    }
    
    /**
     * @return the rtGenId
     */
    public final Long getRtGenId() {
        return rtGenId;
    }

    /**
     * @param rtGenId the rtGenId to set
     */
    public final void setRtGenId(Long rtGenId) {
        this.rtGenId = rtGenId;
    }

    /**
     * Implements the interface description using the first description field only, and returns
     * null when that field was never set, even if other descriptions are filled.
     */
    @Override
    public final String getDescription() {
        return this.description;
    }

    /**
     * @param description the description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored string as set; it is not formatted from rtGenId, so it may be null while
     * rtGenId has a value.
     */
    public final String getRtGenIdString() {
        return this.rtGenIdString;
    }

    public final void setRtGenIdString(String rtGenIdString) {
        this.rtGenIdString = rtGenIdString;
    }

    public final String getDescription2() {
        return this.description2;
    }

    public final void setDescription2(String description2) {
        this.description2 = description2;
    }

    public final String getDescription3() {
        return this.description3;
    }

    public final void setDescription3(String description3) {
        this.description3 = description3;
    }

    public final String getDescription4() {
        return this.description4;
    }

    public final void setDescription4(String description4) {
        this.description4 = description4;
    }

    public final String getDescription5() {
        return this.description5;
    }

    public final void setDescription5(String description5) {
        this.description5 = description5;
    }

    public final String getDescription6() {
        return this.description6;
    }

    public final void setDescription6(String description6) {
        this.description6 = description6;
    }

    public final Integer getRtid() {
        return this.rtid;
    }

    public final void setRtid(Integer rtid) {
        this.rtid = rtid;
    }

    public final Integer getHicl() {
        return this.hicl;
    }

    public final void setHicl(Integer hicl) {
        this.hicl = hicl;
    }

    public final Integer getGcnSeqNoUnique() {
        return this.gcnSeqNoUnique;
    }

    public final void setGcnSeqNoUnique(Integer gcnSeqNoUnique) {
        this.gcnSeqNoUnique = gcnSeqNoUnique;
    }

    public final Integer getRtDfGenIdUnique() {
        return this.rtDfGenIdUnique;
    }

    public final void setRtDfGenIdUnique(Integer rtDfGenIdUnique) {
        this.rtDfGenIdUnique = rtDfGenIdUnique;
    }

    /**
     * Returns the wrapper itself, so callers testing it in a condition must handle null before
     * unboxing.
     */
    public final Boolean getSingleIngredientInd() {
        return this.singleIngredientInd;
    }

    public final void setSingleIngredientInd(Boolean singleIngredientInd) {
        this.singleIngredientInd = singleIngredientInd;
    }

    public final Boolean getMedicalDeviceInd() {
        return this.medicalDeviceInd;
    }

    public final void setMedicalDeviceInd(Boolean medicalDeviceInd) {
        this.medicalDeviceInd = medicalDeviceInd;
    }

    public final Boolean getRegionalInd() {
        return this.regionalInd;
    }

    public final void setRegionalInd(Boolean regionalInd) {
        this.regionalInd = regionalInd;
    }

    /**
     * Returns the boxed Character, which is null when no code was set.
     */
    public final Character getRxotcCode() {
        return this.rxotcCode;
    }

    public final void setRxotcCode(Character rxotcCode) {
        this.rxotcCode = rxotcCode;
    }

    public final Integer getStatusDdcm() {
        return this.statusDdcm;
    }

    public final void setStatusDdcm(Integer statusDdcm) {
        this.statusDdcm = statusDdcm;
    }

    public final Integer getStatusDdim() {
        return this.statusDdim;
    }

    public final void setStatusDdim(Integer statusDdim) {
        this.statusDdim = statusDdim;
    }

    public final Integer getStatusDfim() {
        return this.statusDfim;
    }

    public final void setStatusDfim(Integer statusDfim) {
        this.statusDfim = statusDfim;
    }

    public final Integer getStatusDt() {
        return this.statusDt;
    }

    public final void setStatusDt(Integer statusDt) {
        this.statusDt = statusDt;
    }

    public final Integer getStatusPreCgeri() {
        return this.statusPreCgeri;
    }

    public final void setStatusPreCgeri(Integer statusPreCgeri) {
        this.statusPreCgeri = statusPreCgeri;
    }

    public final Integer getStatusPreClact() {
        return this.statusPreClact;
    }

    public final void setStatusPreClact(Integer statusPreClact) {
        this.statusPreClact = statusPreClact;
    }

    public final Integer getStatusPreCpedi() {
        return this.statusPreCpedi;
    }

    public final void setStatusPreCpedi(Integer statusPreCpedi) {
        this.statusPreCpedi = statusPreCpedi;
    }

    public final Integer getStatusPreCpreg() {
        return this.statusPreCpreg;
    }

    public final void setStatusPreCpreg(Integer statusPreCpreg) {
        this.statusPreCpreg = statusPreCpreg;
    }

    public final Integer getStatusSide() {
        return this.statusSide;
    }

    public final void setStatusSide(Integer statusSide) {
        this.statusSide = statusSide;
    }

    /**
     * Last of the status group; like the others it is returned unchanged, with null meaning no
     * value was set.
     */
    public final Integer getStatusDrc() {
        return this.statusDrc;
    }

    public final void setStatusDrc(Integer statusDrc) {
        this.statusDrc = statusDrc;
    }

    /**
     * The Boolean indicators from here to the end follow the same three-state rule as the earlier
     * ones, so null must be checked before unboxing.
     */
    public final Boolean getSingleDoseRouteInd() {
        return this.singleDoseRouteInd;
    }

    public final void setSingleDoseRouteInd(Boolean singleDoseRouteInd) {
        this.singleDoseRouteInd = singleDoseRouteInd;
    }

    public final Boolean getCanBeDosedInd() {
        return this.canBeDosedInd;
    }

    public final void setCanBeDosedInd(Boolean canBeDosedInd) {
        this.canBeDosedInd = canBeDosedInd;
    }

    public final Boolean getHasPackagedDrugsInd() {
        return this.hasPackagedDrugsInd;
    }

    public final void setHasPackagedDrugsInd(Boolean hasPackagedDrugsInd) {
        this.hasPackagedDrugsInd = hasPackagedDrugsInd;
    }

    public final Boolean getNeoCanBeDosedInd() {
        return this.neoCanBeDosedInd;
    }

    public final void setNeoCanBeDosedInd(Boolean neoCanBeDosedInd) {
        this.neoCanBeDosedInd = neoCanBeDosedInd;
    }

    public final Boolean getNeoSingleDoseRouteInd() {
        return this.neoSingleDoseRouteInd;
    }

    public final void setNeoSingleDoseRouteInd(Boolean neoSingleDoseRouteInd) {
        this.neoSingleDoseRouteInd = neoSingleDoseRouteInd;
    }
}
