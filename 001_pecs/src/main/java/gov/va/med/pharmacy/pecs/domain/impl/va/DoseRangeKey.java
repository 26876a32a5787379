package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * Key definition for domain object of type <code>DoseRange</code>.
 *
 * This class is Serializable.
 *
 */
public final class DoseRangeKey implements Serializable {

    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -3572540591686395464L;

    /**
     * Type of the domain concept (Drug, Class, Ingredient, Theraputic Category).
     */
    private Long conceptType;

    /**
     * Unique internal identifier for the domain concept, if null,
     * then this dose range applies to ALL concepts for the specified dose range key
     * characteristics (route, dose type, age range and FDBDx code).
     */

    private Long conceptId;

    /**
     * Lowest age of patient for which this dose range applies.
     */

    private Long ageLowInDays;

    /**
     * Highest age of patient for which this dose range applies.
     */

    private Long ageHighInDays;

    /**
     * Route id of this dose range, if null, then this dose range applies to ALL
     * routes for specified concept (drug or class) for the specified dose range key
     * characteristics (dose type, age range, and FDBDx code).
     */

    private String doseRouteId;

    /**
     * Dose Type id of this dose range, if null, then this dose range applies to ALL
     * dose types for specified concept (drug or class) for the specified dose range
     * key characteristics (route, age range, and FDBDx code).
     */

    private String doseTypeId;

    /**
     * FDBDx Type Id of this dose range, if null, then this dose range applies to
     * ALL FDBDx types for specified concept (drug or class) for the specified dose
     * range key characteristics (route, age range, and FDBDx code).
     */

    private String fdbdx;

    /**
     * Type of fdb acceptance to apply to this dose range when an alert is fired.
     * This is a combination of FDBDX type id, DOSE_SCREEN, IS_IL_FLAGGED.
     */

    private Long hitType;

    /**
     * Gets the conceptType.
     *
     * @return the conceptType
     */
    public Long getConceptType() {
        // A null conceptType is not treated as a wildcard; only conceptId, route, dose type and
        // fdbdx are described as widening the match when null.
        return conceptType;
    }

    /**
     * Sets the conceptType.
     *
     * @param conceptType the conceptType to set
     */
    public void setConceptType(final Long conceptType) {
        this.conceptType = conceptType;
    }

    /**
     * Gets the conceptId.
     *
     * @return the conceptId
     */
    public Long getConceptId() {
        return conceptId;
    }

    /**
     * Sets the conceptId.
     *
     * @param conceptId the conceptId to set
     */
    public void setConceptId(final Long conceptId) {
        this.conceptId = conceptId;
    }

    /**
     * Gets the ageLowInDays.
     *
     * @return the ageLowInDays
     */
    public Long getAgeLowInDays() {
        // Both age bounds are given in days and are both boxed, so either may be null; nothing
        // here checks that low is at most high.
        return ageLowInDays;
    }

    /**
     * Sets the ageLowInDays.
     *
     * @param ageLowInDays the ageLowInDays to set
     */
    public void setAgeLowInDays(final Long ageLowInDays) {
        this.ageLowInDays = ageLowInDays;
    }

    /**
     * Gets the ageHighInDays.
     *
     * @return the ageHighInDays
     */
    public Long getAgeHighInDays() {
        return ageHighInDays;
    }

    /**
     * Sets the ageHighInDays.
     *
     * @param ageHighInDays the ageHighInDays to set
     */
    public void setAgeHighInDays(final Long ageHighInDays) {
        this.ageHighInDays = ageHighInDays;
    }

    /**
     * Gets the fdbdx.
     *
     * @return the fdbdx
     */
    public String getFdbdx() {
        return fdbdx;
    }

    /**
     * Sets the fdbdx.
     *
     * @param fdbdx the fdbdx to set
     */
    public void setFdbdx(final String fdbdx) {
        this.fdbdx = fdbdx;
    }

    /**
     * Gets the hitType.
     *
     * @return the hitType
     */
    public Long getHitType() {
        // hitType is a single code that combines the FDBDx type id, DOSE_SCREEN and IS_IL_FLAGGED,
        // per the field comment, rather than a separate flag.
        return hitType;
    }

    /**
     * Sets the hitType.
     *
     * @param hitType the hitType to set
     */
    public void setHitType(final Long hitType) {
        this.hitType = hitType;
    }

    /**
     * Gets the doseRouteId.
     *
     * @return the doseRouteId
     */
    public String getDoseRouteId() {
        return doseRouteId;
    }

    /**
     * Sets the doseRouteId.
     *
     * @param doseRouteId the doseRouteId to set
     */
    public void setDoseRouteId(final String doseRouteId) {
        // A null route widens the key to all routes for the concept.
        this.doseRouteId = doseRouteId;
    }

    /**
     * Gets the doseTypeId.
     *
     * @return the doseTypeId
     */
    public String getDoseTypeId() {
        return doseTypeId;
    }

    /**
     * Sets the doseTypeId.
     *
     * @param doseTypeId the doseTypeId to set
     */
    public void setDoseTypeId(final String doseTypeId) {
        this.doseTypeId = doseTypeId;
    }

    /**
     * Without equals and hashCode overrides, two keys with the same fields are not equal and can't
     * serve as map keys by value; this method only helps with logging.
     */
    @Override
    public String toString() {
        // Every field is printed, nulls as "null", so a wildcard key shows which parts are open.
        return "DoseRangeKey [conceptType=" + conceptType + ", conceptId=" + conceptId + ", ageLowInDays=" + ageLowInDays + ", ageHighInDays="
                + ageHighInDays + ", doseRouteId=" + doseRouteId + ", doseTypeId=" + doseTypeId + ", fdbdx=" + fdbdx + ", hitType=" + hitType + "]";
    }
}
