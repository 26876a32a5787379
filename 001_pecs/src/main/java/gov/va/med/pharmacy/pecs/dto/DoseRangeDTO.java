package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosing;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.metadata.ClassInfo;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;

import java.io.Serializable;

import javax.validation.constraints.Digits;
import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

/**
 * Dose Range DTO.
 */
@ClassInfo(name = "Dose Range", description = "Dose Range", customPersistentClass = DoseRangeVersionVa.class,
    fdbPersistentClass = FdbDosing.class)
public final class DoseRangeDTO extends PecsDTO implements Serializable {

    /**
     * This is the number of display lines given to the reference text field.
     */
    private static final int DISPLAY_LINES_FIVE = 5;

    private static final long serialVersionUID = 8298980550777050473L;

    /**
     * Default key values.
     */
    private static final Long DEFAULT_CONCEPT_TYPE = 6L;
    /**
     * This is the default drug diagnosis code given to new DTOs. Both defaults can be overwritten
     * by setters or by deepCopy.
     */
    private static final String DEFAULT_FDBDX = "999";
    private static final String DEFAULT_DXID = "4892";
    private static final int LENGTH_ZERO = 0;
    private static final int LENGTH_THREE = 3;
    private static final int LENGTH_SIX = 6;
    private static final int LENGTH_TEN = 10;
    public static final String CONCEPTDESCRIPTION = "CONCEPTDESCRIPTION";
    public static final String REFERENCE_TEXT = "REFERENCE_TEXT";

    /**
     * Age High (In Days).
     */
    @Digits(integer = LENGTH_TEN, fraction = LENGTH_ZERO)
    @NotNull
    @Min(1)
    @FieldInfo(name = "AGEHIGHINDAYS", editable = true, customPersistentPath = "ageHighInDays", required = true,
        internal = false,
        fdbPersistentPath = "id.agehighindays", reportHistory = true, reportHistoryOrder = 6, reportHistoryCompare = true)
    private Long agehighindays;

    /**
     * Age Low (In Days).
     */
    @Digits(integer = LENGTH_TEN, fraction = LENGTH_ZERO)
    @NotNull
    @FieldInfo(name = "AGELOWINDAYS", editable = true, customPersistentPath = "ageLowInDays", required = true,
        internal = false,
        fdbPersistentPath = "id.agelowindays", reportHistory = true, reportHistoryOrder = 5,
        reportHistoryCompare = true)
    private Long agelowindays;

    /**
     * BSA Required Indicator.
     */
    @Digits(integer = LENGTH_SIX, fraction = LENGTH_THREE)
    @FieldInfo(name = "BSAREQUIREDIND", editable = true, customPersistentPath = "bsaRequiredIndicator",
        required = false, internal = false,
        fdbPersistentPath = "bsarequiredind", reportHistory = true, reportHistoryOrder = 66, reportHistoryCompare = true)
    private Long bsarequiredind;

    /**
     * Text Category of dosing.
     */
    @FieldInfo(name = "CATEGORY", editable = false, customPersistentPath = "category", required = false,
        internal = false)
    private String category;

    /**
     * Section Title for drug monograph dose range reference.
     */
    @FieldInfo(name = "CONCEPTDESCRIPTION", editable = false, customPersistentPath = "conceptDescription",
        displayLines = 2, required = false, internal = false,
        fdbPersistentPath = "conceptDescription", reportHistory = true, reportHistoryOrder = 3)
    private String conceptDescription;

    /**
     * Concept ID.
     */
    @FieldInfo(name = "CONCEPTID", editable = false, customPersistentPath = "conceptid", required = true,
        internal = false,
        fdbPersistentPath = "id.conceptid", reportHistory = true, reportHistoryOrder = 2)
    private Long conceptid;

    /**
     * Concept Type.
     */
    @FieldInfo(name = "CONCEPTTYPE", editable = false, customPersistentPath = "conceptType", required = false,
        internal = false,
        fdbPersistentPath = "id.concepttype", reportHistory = true, reportHistoryOrder = 4)
    private long concepttype = DEFAULT_CONCEPT_TYPE;

    /**
     * CrCL Threshold.
     */
    @Digits(integer = LENGTH_SIX, fraction = LENGTH_THREE)
    @FieldInfo(name = "CRCLTHRESHHOLD", editable = true, customPersistentPath = "crclThreshold", required = false,
        internal = false,
        fdbPersistentPath = "crclthreshhold", reportHistory = true, reportHistoryOrder = 60, reportHistoryCompare = true)
    private Long crclthreshhold;

    /**
     * CrCl Threshold Units.
     */
    @FieldInfo(name = "CRCLTHRESHHOLDUNITS", editable = true, lookup = true,
        customPersistentPath = "crclThresholdUnits", required = false, internal = false,
        fdbPersistentPath = "crclthreshholdunits",
        reportHistory = true, reportHistoryOrder = 61, reportHistoryCompare = true)
    private String crclthreshholdunits;

    /**
     * Dose Form Low.
     */
    @FieldInfo(name = "DOSEFORMLOW", editable = true, customPersistentPath = "doseFormLow", required = false,
        internal = false,
        fdbPersistentPath = "doseformlow", reportHistory = true, reportHistoryOrder = 17,
        reportHistoryCompare = true)
    private Double doseformlow;

    /**
     * Dose Form Low Units.
     */
    @FieldInfo(name = "DOSEFORMLOWUNITS", editable = true, lookup = true, customPersistentPath = "doseFormLowUnits",
        required = false, internal = false,
        fdbPersistentPath = "doseformlowunits", reportHistory = true, reportHistoryOrder = 18,
        reportHistoryCompare = true)
    private String doseformlowunits;

    /**
     * Dose Form High.
     */
    @FieldInfo(name = "DOSEFORMHIGH", editable = true, customPersistentPath = "doseFormHigh", required = false,
        internal = false,
        fdbPersistentPath = "doseformhigh", reportHistory = true, reportHistoryOrder = 19,
        reportHistoryCompare = true)
    private Double doseformhigh;

    /**
     * Dose Form High Units.
     */
    @FieldInfo(name = "DOSEFORMHIGHUNITS", editable = true, lookup = true, customPersistentPath = "doseFormHighUnits",
        required = false, internal = false,
        fdbPersistentPath = "doseformhighunits", reportHistory = true, reportHistoryOrder = 20,
        reportHistoryCompare = true)
    private String doseformhighunits;

    /**
     * Dose Form Rate Low.
     */
    @FieldInfo(name = "DOSEFORMRATELOW", editable = true, customPersistentPath = "doseFormRateLow", required = false,
        internal = false,
        fdbPersistentPath = "doseformratelow", reportHistory = true, reportHistoryOrder = 46,
        reportHistoryCompare = true)
    private Double doseformratelow;

    /**
     * Dose Form Rate Low Units.
     */
    @FieldInfo(name = "DOSEFORMRATELOWUNITS", editable = true, lookup = true,
        customPersistentPath = "doseFormRateLowUnits", required = false, internal = false,
        fdbPersistentPath = "doseformratelowunits",
        reportHistory = true, reportHistoryOrder = 47, reportHistoryCompare = true)
    private String doseformratelowunits;

    /**
     * Dose Form Rate High.
     */
    @FieldInfo(name = "DOSEFORMRATEHIGH", editable = true, customPersistentPath = "doseFormRateHigh", required = false,
        internal = false,
        fdbPersistentPath = "doseformratehigh", reportHistory = true, reportHistoryOrder = 48,
        reportHistoryCompare = true)
    private Double doseformratehigh;

    /**
     * Dose Form Rate High Units.
     */
    @FieldInfo(name = "DOSEFORMRATEHIGHUNITS", editable = true, lookup = true,
        customPersistentPath = "doseFormRateHighUnits", required = false, internal = false,
        fdbPersistentPath = "doseformratehighunits",
        reportHistory = true, reportHistoryOrder = 49, reportHistoryCompare = true)
    private String doseformratehighunits;

    /**
     * Dose Low.
     */
    @FieldInfo(name = "DOSELOW", editable = true, customPersistentPath = "doseLow", required = false,
        internal = false,
        fdbPersistentPath = "doselow", reportHistory = true, reportHistoryOrder = 13,
        reportHistoryCompare = true)
    private Double doselow;

    /**
     * Dose Low Units.
     */
    @FieldInfo(name = "DOSELOWUNITS", editable = true, lookup = true, customPersistentPath = "doseLowUnits",
        required = false, internal = false,
        fdbPersistentPath = "doselowunits", reportHistory = true, reportHistoryOrder = 14,
        reportHistoryCompare = true)
    private String doselowunits;

    /**
     * Dose High.
     */
    @FieldInfo(name = "DOSEHIGH", editable = true, customPersistentPath = "doseHigh", required = false,
        internal = false,
        fdbPersistentPath = "dosehigh", reportHistory = true, reportHistoryOrder = 15,
        reportHistoryCompare = true)
    private Double dosehigh;

    /**
     * Dose High Units.
     */
    @FieldInfo(name = "DOSEHIGHUNITS", editable = true, lookup = true, customPersistentPath = "doseHighUnits",
        required = false, internal = false,
        fdbPersistentPath = "dosehighunits", reportHistory = true, reportHistoryOrder = 16,
        reportHistoryCompare = true)
    private String dosehighunits;

    /**
     * Unique identifier for the dose range.
     */
    private long doseRangeId;

    /**
     * Dose Rate Low Units.
     */
    @FieldInfo(name = "DOSERATELOWUNITS", editable = true, lookup = true, customPersistentPath = "doseRateLowUnits",
        required = false, internal = false,
        fdbPersistentPath = "doseratelowunits", reportHistory = true, reportHistoryOrder = 43,
        reportHistoryCompare = true)
    private String doseratelowunits;

    /**
     * Dose Rate High.
     */
    @FieldInfo(name = "DOSERATEHIGH", editable = true, customPersistentPath = "doseRateHigh", required = false,
        internal = false,
        fdbPersistentPath = "doseratehigh", reportHistory = true, reportHistoryOrder = 44,
        reportHistoryCompare = true)
    private Double doseratehigh;

    /**
     * Dose Rate High Units.
     */
    @FieldInfo(name = "DOSERATEHIGHUNITS", editable = true, lookup = true, customPersistentPath = "doseRateHighUnits",
        required = false, internal = false,
        fdbPersistentPath = "doseratehighunits", reportHistory = true, reportHistoryOrder = 45,
        reportHistoryCompare = true)
    private String doseratehighunits;

    /**
     * Dose Rate Low.
     */
    @FieldInfo(name = "DOSERATELOW", editable = true, customPersistentPath = "doseRateLow", required = false,
        internal = false,
        fdbPersistentPath = "doseratelow", reportHistory = true, reportHistoryOrder = 42,
        reportHistoryCompare = true)
    private Double doseratelow;

    /**
     * Description of Route.
     */
    @FieldInfo(name = "DOSEROUTEDESC", editable = false, customPersistentPath = "doseRoute.name", required = false,
        fdbPersistentPath = "id.doseroute.description1", reportHistory = true, reportHistoryOrder = 8,
        reportHistoryCompare = true, internal = true)
    private String doseRouteDesc = null;

    /**
     * Identifier of Route.
     */
    @FieldInfo(name = "DOSEROUTEID", editable = true, customPersistentPath = "doseRoute.code", internal = false,
        fdbPersistentPath = "id.doseroute.doserouteid", lookup = true, lookupType = DoseRoute.class,
        reportHistory = true, reportHistoryOrder = 7, reportHistoryCompare = true, required = true)
    private String doserouteid;

    /**
     * Description of Type.
     */
    @FieldInfo(name = "DOSETYPEDESC", editable = false, customPersistentPath = "doseType.name", required = false,
        fdbPersistentPath = "id.dosetype.description1", reportHistory = true, reportHistoryOrder = 10,
        reportHistoryCompare = true, internal = true)
    private String doseTypeDesc = null;

    /**
     * Identifier of Type.
     */
    @FieldInfo(name = "DOSETYPEID", editable = true, customPersistentPath = "doseType.code", internal = false,
        fdbPersistentPath = "id.dosetype.dosetypeid", lookup = true, lookupType = DoseType.class,
        reportHistory = true, reportHistoryOrder = 9, reportHistoryCompare = true, required = true)
    private String dosetypeid;

    /**
     * Duration Low.
     */
    @Digits(integer = LENGTH_TEN, fraction = LENGTH_THREE)
    @FieldInfo(name = "DURATIONLOW", editable = true, customPersistentPath = "durationLow", required = false,
        internal = false,
        fdbPersistentPath = "durationlow", reportHistory = true, reportHistoryOrder = 23,
        reportHistoryCompare = true)
    private Long durationlow;

    /**
     * Duration High.
     */
    @Digits(integer = LENGTH_TEN, fraction = LENGTH_THREE)
    @FieldInfo(name = "DURATIONHIGH", editable = true, customPersistentPath = "durationHigh", required = false,
        internal = false,
        fdbPersistentPath = "durationhigh", reportHistory = true, reportHistoryOrder = 24,
        reportHistoryCompare = true)
    private Long durationhigh;

    /**
     * Identifier of the Dose range.   Default 4892.
     */
    @FieldInfo(name = "DXID", editable = false, customPersistentPath = "dxid", required = false, internal = false,
        fdbPersistentPath = "dxid", reportHistory = true, reportHistoryOrder = 12)
    private String dxid = DEFAULT_DXID;

    /**
     * VA customization ID.
     */
    private long fdbCustomDosingVaId;

    /**
     * fdbId ID.
     */
    private String fdbId;

    /**
     * Drug diagnosis code.
     */
    @FieldInfo(name = "FDBDX", editable = false, customPersistentPath = "fdbdx", required = false, internal = false,
        fdbPersistentPath = "id.fdbdx", reportHistory = true, reportHistoryOrder = 11)
    private String fdbdx = DEFAULT_FDBDX;

    /**
     * Frequency Low.
     */
    @FieldInfo(name = "FREQUENCYLOW", editable = true, customPersistentPath = "frequencyLow", required = false,
        internal = false,
        fdbPersistentPath = "frequencylow", reportHistory = true, reportHistoryOrder = 21,
        reportHistoryCompare = true)
    private Double frequencylow;

    /**
     * Frequency High.
     */
    @FieldInfo(name = "FREQUENCYHIGH", editable = true, customPersistentPath = "frequencyHigh", required = false,
        internal = false,
        fdbPersistentPath = "frequencyhigh", reportHistory = true, reportHistoryOrder = 22,
        reportHistoryCompare = true)
    private Double frequencyhigh;

    /**
     * half life of high elimination.
     */
    @FieldInfo(name = "HIGHELIMINATIONHALFLIFE", editable = true, customPersistentPath = "highEliminationHalfLife",
        required = false, internal = false,
        fdbPersistentPath = "higheliminationhalflife", reportHistory = true, reportHistoryOrder = 63,
        reportHistoryCompare = true)
    private Double higheliminationhalflife;

    /**
     * HalfLife Units.
     */
    @FieldInfo(name = "HALFLIFEUNITS", editable = true, lookup = true, customPersistentPath = "halfLifeUnits",
        required = false, internal = false,
        fdbPersistentPath = "halflifeunits", reportHistory = true, reportHistoryOrder = 64,
        reportHistoryCompare = true)
    private String halflifeunits;

    /**
     * hepatic impairment indicator.
     */
    @Digits(integer = LENGTH_SIX, fraction = LENGTH_THREE)
    @FieldInfo(name = "HEPATICIMPAIRMENTIND", editable = true, customPersistentPath = "hepaticImpairmentIndicator",
        required = false, internal = false,
        fdbPersistentPath = "hepaticimpairmentind", reportHistory = true, reportHistoryOrder = 58,
        reportHistoryCompare = true)
    private Long hepaticimpairmentind;

    /**
     * Hit type.
     */
    @FieldInfo(name = "HITTYPE", editable = false, fdbPersistentPath = "id.hittype", customPersistentPath = "",
        required = false, internal = false
        , hideFromDetailDisplay = true)
    private Long hitType;

    /**
     * half life of low elimination.
     */
    @FieldInfo(name = "LOWELIMINATIONHALFLIFE", editable = true, customPersistentPath = "lowEliminationHalfLife",
        required = false, internal = false,
        fdbPersistentPath = "loweliminationhalflife", reportHistory = true, reportHistoryOrder = 62,
        reportHistoryCompare = true)
    private Double loweliminationhalflife;

    /**
     * Maximum Daily Dose.
     */
    @FieldInfo(name = "MAXDAILYDOSE", editable = true, customPersistentPath = "maxDailyDose", required = false,
        internal = false,
        fdbPersistentPath = "maxdailydose", reportHistory = true, reportHistoryOrder = 34,
        reportHistoryCompare = true)
    private Double maxdailydose;

    /**
     * Maximum Daily Dose Units.
     */
    @FieldInfo(name = "MAXDAILYDOSEUNITS", editable = true, lookup = true, customPersistentPath = "maxDailyDoseUnits",
        required = false, internal = false,
        fdbPersistentPath = "maxdailydoseunits", reportHistory = true, reportHistoryOrder = 35,
        reportHistoryCompare = true)
    private String maxdailydoseunits;

    /**
     *Max Daily Form Dose.
     */
    @FieldInfo(name = "MAXDAILYDOSEFORM", editable = true, customPersistentPath = "maxDailyDoseForm", required = false,
        internal = false,
        fdbPersistentPath = "maxdailydoseform", reportHistory = true, reportHistoryOrder = 36,
        reportHistoryCompare = true)
    private Double maxdailydoseform;

    /**
     * Maximum Daily Form Units.
     */
    @FieldInfo(name = "MAXDAILYDOSEFORMUNITS", editable = true, lookup = true,
        customPersistentPath = "maxDailyDoseFormUnits", required = false, internal = false,
        fdbPersistentPath = "maxdailydoseformunits",
        reportHistory = true, reportHistoryOrder = 37, reportHistoryCompare = true)
    private String maxdailydoseformunits;

    /**
     * Maximum Daily Dose Rate.
     */
    @FieldInfo(name = "MAXDAILYDOSERATE", editable = true, customPersistentPath = "maxDailyDoseRate", required = false,
        internal = false,
        fdbPersistentPath = "maxdailydoserate", reportHistory = true, reportHistoryOrder = 54,
        reportHistoryCompare = true)
    private Double maxdailydoserate;

    /**
     * Maximum Daily Dose Rate Units.
     */
    @FieldInfo(name = "MAXDAILYDOSERATEUNITS", editable = true, lookup = true,
        customPersistentPath = "maxDailyDoseRateUnits", required = false, internal = false,
        fdbPersistentPath = "maxdailydoserateunits",
        reportHistory = true, reportHistoryOrder = 55, reportHistoryCompare = true)
    private String maxdailydoserateunits;

    /**
     * Maximum Daily Form Dose Rate.
     */
    @FieldInfo(name = "MAXDAILYDOSEFORMRATE", editable = true, customPersistentPath = "maxDailyDoseFormRate",
        required = false, internal = false,
        fdbPersistentPath = "maxdailydoseformrate", reportHistory = true, reportHistoryOrder = 56,
        reportHistoryCompare = true)
    private Double maxdailydoseformrate;

    /**
     * Maximum Daily Form Dose Rate Units.
     */
    @FieldInfo(name = "MAXDAILYDOSEFORMRATEUNITS", editable = true, lookup = true,
        customPersistentPath = "maxDailyDoseFormRateUnits", required = false, internal = false,
        fdbPersistentPath = "maxdailydoseformrateunits",
        reportHistory = true, reportHistoryOrder = 57, reportHistoryCompare = true)
    private String maxdailydoseformrateunits;

    /**
     * Maximum Duration.
     */
    @Digits(integer = LENGTH_TEN, fraction = LENGTH_THREE)
    @FieldInfo(name = "MAXDURATION", editable = true, customPersistentPath = "maxDuration", required = false,
        internal = false,
        fdbPersistentPath = "maxduration", reportHistory = true, reportHistoryOrder = 25,
        reportHistoryCompare = true)
    private Long maxduration;

    /**
     * Maximum Lifetime Dose.
     */
    @FieldInfo(name = "MAXLIFETIMEDOSE", editable = true, customPersistentPath = "maxLifeTimeDose", required = false,
        internal = false,
        fdbPersistentPath = "maxlifetimedose", reportHistory = true, reportHistoryOrder = 38,
        reportHistoryCompare = true)
    private Double maxlifetimedose;

    /**
     * Maximum Lifetime Dose Units.
     */
    @FieldInfo(name = "MAXLIFETIMEDOSEUNITS", editable = true, lookup = true,
        customPersistentPath = "maxLifeTimeDoseUnits", required = false, internal = false,
        fdbPersistentPath = "maxlifetimedoseunits",
        reportHistory = true, reportHistoryOrder = 39, reportHistoryCompare = true)
    private String maxlifetimedoseunits;

    /**
     * Maximum Lifetime Form Dose.
     */
    @FieldInfo(name = "MAXLIFETIMEDOSEFORM", editable = true, customPersistentPath = "maxLifeTimeDoseForm",
        required = false, internal = false,
        fdbPersistentPath = "maxlifetimedoseform", reportHistory = true, reportHistoryOrder = 40,
        reportHistoryCompare = true)
    private Double maxlifetimedoseform;

    /**
     * Maximum Lifetime Dose Form Units.
     */
    @FieldInfo(name = "MAXLIFETIMEDOSEFORMUNITS", editable = true, lookup = true,
        customPersistentPath = "maxLifeTimeDoseFormUnits", required = false, internal = false,
        fdbPersistentPath = "maxlifetimedoseformunits",
        reportHistory = true, reportHistoryOrder = 41, reportHistoryCompare = true)
    private String maxlifetimedoseformunits;

    /**
     * Maximum Single Dose.
     */
    @FieldInfo(name = "MAXSINGLEDOSE", editable = true, customPersistentPath = "maxSingleDose", required = false,
        internal = false,
        fdbPersistentPath = "maxsingledose", reportHistory = true, reportHistoryOrder = 26,
        reportHistoryCompare = true)
    private Double maxsingledose;

    /**
     * Maximum Single Dose Units.
     */
    @FieldInfo(name = "MAXSINGLEDOSEUNITS", editable = true, lookup = true, customPersistentPath = "maxSingleDoseUnits",
        required = false, internal = false,
        fdbPersistentPath = "maxsingledoseunits", reportHistory = true, reportHistoryOrder = 27,
        reportHistoryCompare = true)
    private String maxsingledoseunits;

    /**
     * Maximum Single Form Dose.
     */
    @FieldInfo(name = "MAXSINGLEDOSEFORM", editable = true, customPersistentPath = "maxSingleDoseForm",
        required = false, internal = false,
        fdbPersistentPath = "maxsingledoseform", reportHistory = true, reportHistoryOrder = 28,
        reportHistoryCompare = true)
    private Double maxsingledoseform;

    /**
     *Maximum Single Dose Form Units.
     */
    @FieldInfo(name = "MAXSINGLEDOSEFORMUNITS", editable = true, lookup = true,
        customPersistentPath = "maxSingleDoseFormUnits", required = false, internal = false,
        fdbPersistentPath = "maxsingledoseformunits",
        reportHistory = true, reportHistoryOrder = 29, reportHistoryCompare = true)
    private String maxsingledoseformunits;

    /**
     * Maximum Single Dose Rate.
     */
    @FieldInfo(name = "MAXSINGLEDOSERATE", editable = true, customPersistentPath = "maxSingleDoseRate",
        required = false, internal = false,
        fdbPersistentPath = "maxsingledoserate", reportHistory = true, reportHistoryOrder = 50,
        reportHistoryCompare = true)
    private Double maxsingledoserate;

    /**
     * Maximum Single Dose Rate Units.
     */
    @FieldInfo(name = "MAXSINGLEDOSERATEUNITS", editable = true, lookup = true,
        customPersistentPath = "maxSingleDoseRateUnits", required = false, internal = false,
        fdbPersistentPath = "maxsingledoserateunits",
        reportHistory = true, reportHistoryOrder = 51, reportHistoryCompare = true)
    private String maxsingledoserateunits;

    /**
     * Maximum Single Dose Form Rate.
     */
    @FieldInfo(name = "MAXSINGLEDOSEFORMRATE", editable = true, customPersistentPath = "maxSingleDoseFormRate",
        required = false, internal = false,
        fdbPersistentPath = "maxsingledoseformrate", reportHistory = true, reportHistoryOrder = 52,
        reportHistoryCompare = true)
    private Double maxsingledoseformrate;

    /**
     * Maximum Single Dose Form Rate Units.
     */
    @FieldInfo(name = "MAXSINGLEDOSEFORMRATEUNITS", editable = true, lookup = true,
        customPersistentPath = "maxSingleDoseFormRateUnits", required = false, internal = false,
        fdbPersistentPath = "maxsingledoseformrateunits",
        reportHistory = true, reportHistoryOrder = 53, reportHistoryCompare = true)
    private String maxsingledoseformrateunits;

    /**
     * Maximum Single NTE Dose.
     */
    @FieldInfo(name = "MAXSINGLENTEDOSE", editable = true, customPersistentPath = "maxSingleNTEDose",
        required = false, internal = false,
        fdbPersistentPath = "maxSingleNTEDose", reportHistory = true, reportHistoryOrder = 30,
        reportHistoryCompare = true)
    private Double maxSingleNTEDose;

    /**
     * Maximum Single NTE Dose Unit.
     */
    @FieldInfo(name = "MAXSINGLENTEDOSEUNIT", editable = true, customPersistentPath = "maxSingleNTEDoseUnit",
        required = false, internal = false,
        fdbPersistentPath = "maxSingleNTEDoseUnit", reportHistory = true, reportHistoryOrder = 31,
        reportHistoryCompare = true)
    private String maxSingleNTEDoseUnit;

    /**
     * Maximum Single NTE Dose Form.
     */
    @FieldInfo(name = "MAXSINGLENTEDOSEFORM", editable = true, customPersistentPath = "maxSingleNTEDoseForm",
        required = false, internal = false,
        fdbPersistentPath = "maxSingleNTEDoseForm", reportHistory = true, reportHistoryOrder = 32,
        reportHistoryCompare = true)
    private Double maxSingleNTEDoseForm;

    /**
     * Maximum Single NTE Dose Form Unit.
     */
    @FieldInfo(name = "MAXSINGLENTEDOSEFORMUNIT", editable = true, customPersistentPath = "maxSingleNTEDoseFormUnit",
        required = false, internal = false,
        fdbPersistentPath = "maxSingleNTEDoseFormUnit", reportHistory = true, reportHistoryOrder = 33,
        reportHistoryCompare = true)
    private String maxSingleNTEDoseFormUnit;

    /**
     * Record ID.
     */
    private String recordId;

    /**
     * Whether a VA customization exists for the record.
     */
    private boolean vaExists;

    /**
     * Warning code information.
     */
    private String warningcode;

    /**
     * Renal Impairment Indicator.
     */
    @Digits(integer = LENGTH_SIX, fraction = LENGTH_THREE)
    @FieldInfo(name = "RENALIMPAIRMENTIND", editable = true, customPersistentPath = "renalImpairmentIndicator",
        required = false, internal = false,
        fdbPersistentPath = "renalimpairmentind", reportHistory = true, reportHistoryOrder = 59,
        reportHistoryCompare = true)
    private Long renalimpairmentind;

    /**
     * Weight Required Indicator.
     */
    @Digits(integer = LENGTH_SIX, fraction = LENGTH_THREE)
    @FieldInfo(name = "WEIGHTREQUIREDIND", editable = true, customPersistentPath = "weightImpairmentIndicator",
        required = false, internal = false,
        fdbPersistentPath = "weightrequiredind", reportHistory = true, reportHistoryOrder = 65,
        reportHistoryCompare = true)
    private Long weightrequiredind;

    /*
     * Read only indicator.
     */
    private boolean readOnlyRecord;

    /**
     * Request ID.
     */
    private String requestId;

    /**
     * Reference text.
     */
    @FieldInfo(name = "REFERENCE_TEXT", internal = true, required = false, editable = true, lookup = false,
        displayLines = DISPLAY_LINES_FIVE,
        customPersistentPath = "referenceText", reportHistory = true, reportHistoryOrder = 67,
        reportHistoryCompare = true)
    private String referenceText;

    /**
     * Deep copy utility.
     *
     * @param dto rhs record
     */
    public void deepCopy(final DoseRangeDTO dto) {

        // Set field data.
        setReferenceText(dto.getReferenceText());
        // This copies only the field data and a few history values. It does not copy doseRangeId,
        // fdbCustomDosingVaId, recordId, warningcode, hitType, vaExists or
        // readOnlyRecord. The target keeps its own values for these, so an identity-keyed copy can
        // be made over an existing record. Any new field has to be added here explicitly or it
        // will silently not be copied. The source dto must not be null.
        setCategory(dto.getCategory());
        // Concept type is a primitive long, so it is always copied as a number and can never be
        // null. It starts at the default 6 until it is set.
        setConcepttype(dto.getConcepttype());
        setConceptid(dto.getConceptid());
        setConceptDescription(dto.getConceptDescription());
        setAgelowindays(dto.getAgelowindays());
        setAgehighindays(dto.getAgehighindays());
        setDoserouteid(dto.getDoserouteid());
        setDosetypeid(dto.getDosetypeid());
        setFdbdx(dto.getFdbdx());
        setDoselow(dto.getDoselow());
        setDoselowunits(dto.getDoselowunits());
        setDosehigh(dto.getDosehigh());
        setDosehighunits(dto.getDosehighunits());
        setDoseformlow(dto.getDoseformlow());
        setDoseformlowunits(dto.getDoseformlowunits());
        setDoseformhigh(dto.getDoseformhigh());
        setDoseformhighunits(dto.getDoseformhighunits());
        setMaxsingledose(dto.getMaxsingledose());
        setMaxsingledoseunits(dto.getMaxsingledoseunits());
        setMaxsingledoseform(dto.getMaxsingledoseform());
        setMaxsingledoseformunits(dto.getMaxsingledoseformunits());
        setMaxSingleNTEDose(dto.getMaxSingleNTEDose());
        setMaxSingleNTEDoseUnit(dto.getMaxSingleNTEDoseUnit());
        setMaxSingleNTEDoseForm(dto.getMaxSingleNTEDoseForm());
        setMaxSingleNTEDoseFormUnit(dto.getMaxSingleNTEDoseFormUnit());
        setMaxdailydose(dto.getMaxdailydose());
        setMaxdailydoseunits(dto.getMaxdailydoseunits());
        setMaxdailydoseform(dto.getMaxdailydoseform());
        setMaxdailydoseformunits(dto.getMaxdailydoseformunits());
        setMaxlifetimedose(dto.getMaxlifetimedose());
        setMaxlifetimedoseunits(dto.getMaxlifetimedoseunits());
        setMaxlifetimedoseform(dto.getMaxlifetimedoseform());
        setMaxlifetimedoseformunits(dto.getMaxlifetimedoseformunits());
        setLoweliminationhalflife(dto.getLoweliminationhalflife());
        setHigheliminationhalflife(dto.getHigheliminationhalflife());
        setHalflifeunits(dto.getHalflifeunits());
        setFrequencylow(dto.getFrequencylow());
        setFrequencyhigh(dto.getFrequencyhigh());
        setDurationlow(dto.getDurationlow());
        setDurationhigh(dto.getDurationhigh());
        setMaxduration(dto.getMaxduration());
        setHepaticimpairmentind(dto.getHepaticimpairmentind());
        setRenalimpairmentind(dto.getRenalimpairmentind());
        setCrclthreshhold(dto.getCrclthreshhold());
        setCrclthreshholdunits(dto.getCrclthreshholdunits());
        setWeightrequiredind(dto.getWeightrequiredind());
        setBsarequiredind(dto.getBsarequiredind());
        setDoseratelow(dto.getDoseratelow());
        setDoseratelowunits(dto.getDoseratelowunits());
        setDoseratehigh(dto.getDoseratehigh());
        setDoseratehighunits(dto.getDoseratehighunits());
        setDoseformratelow(dto.getDoseformratelow());
        setDoseformratelowunits(dto.getDoseformratelowunits());
        setDoseformratehigh(dto.getDoseformratehigh());
        setDoseformratehighunits(dto.getDoseformratehighunits());
        setMaxsingledoserate(dto.getMaxsingledoserate());
        setMaxsingledoserateunits(dto.getMaxsingledoserateunits());
        setMaxsingledoseformrate(dto.getMaxsingledoseformrate());
        setMaxsingledoseformrateunits(dto.getMaxsingledoseformrateunits());
        setMaxdailydoserate(dto.getMaxdailydoserate());
        setMaxdailydoserateunits(dto.getMaxdailydoserateunits());
        setMaxdailydoseformrate(dto.getMaxdailydoseformrate());
        setMaxdailydoseformrateunits(dto.getMaxdailydoseformrateunits());
        // Dxid and fdbdx are copied as they stand, including null. A null from the source replaces
        // the defaults "4892" and "999" that this object started with.
        setDxid(dto.getDxid());
        setFdbId(dto.getFdbId());

        // Set private historical data.
        setActionDate(dto.getActionDate());
        // The history values are copied after the field data. The route and type descriptions
        // travel with the codes copied above, so the displayed names stay consistent with the
        // copied ids.
        setActionReason(dto.getActionReason());
        setActionBy(dto.getActionBy());
        setAssignedTo(dto.getAssignedTo());
        setRequestId(dto.getRequestId());
        setRequestor(dto.getRequestor());
        setDoseRouteDesc(dto.getDoseRouteDesc());
        setDoseTypeDesc(dto.getDoseTypeDesc());
    }

    /**
     * Record ID.
     */
    public String generateRecordId() {
        // The id is prefixed with "C" for a current record or "H" for a historical one, so a
        // current and a historical row with the same VA id still get distinct ids. For example, id
        // 42 gives "C42" when current and "H42" when not. A DTO whose VA id was never set gets
        // "C0" or "H0".
        return (isCurrent() ? "C" : "H") + getFdbCustomDosingVaId();
    }

    /**
     * Getter for Record ID.
     *
     * @return record ID
     */
    public String getRecordId() {
        return recordId;
    }

    /**
     * Setter for Record ID.
     *
     * @param rcrd record ID
     */
    public void setRecordId(final String rcrd) {
        this.recordId = rcrd;
    }

    /**
     * Getter for Route Description.
     *
     * @return route desc
     */
    public String getDoseRouteDesc() {
        return doseRouteDesc;
    }

    /**
     * Sets the Route Description.
     *
     * @param doseRouteDesc string
     */
    public void setDoseRouteDesc(final String doseRouteDesc) {
        this.doseRouteDesc = doseRouteDesc;
    }

    /**
     * Getter for Type Description.
     *
     * @return type desc
     */
    public String getDoseTypeDesc() {
        return doseTypeDesc;
    }

    /**
     * Sets the Type Description.
     *
     * @param doseTypeDesc desc
     */
    public void setDoseTypeDesc(final String doseTypeDesc) {
        this.doseTypeDesc = doseTypeDesc;
    }

    /**
     * Getter for warning code.
     *
     * @return warning code
     */
    public String getWarningcode() {
        return warningcode;
    }

    /**
     * Type warning code.
     *
     * @param code warning code.
     */
    public void setWarningcode(final String code) {
        this.warningcode = code;
    }

    /**
     * Getter for ID.
     *
     * @return id
     */
    public long getDoseRangeId() {
        return doseRangeId;
    }

    /**
     * Sets the ID.
     *
     * @param id rcrd
     */
    public void setDoseRangeId(final long id) {
        this.doseRangeId = id;
    }

    /**
     * Getter for VA Customization ID.
     *
     * @return id
     */
    public long getFdbCustomDosingVaId() {
        return fdbCustomDosingVaId;
    }

    /**
     * Sets the id.
     *
     * @param id rcrd
     */
    public void setFdbCustomDosingVaId(final long id) {
        this.fdbCustomDosingVaId = id;
    }

    /**
     * Getter for fdbId.
     *
     * @return id
     */
    public String getFdbId() {
        return fdbId;
    }

    /**
     * Sets the fdbId.
     *
     * @param fdb id
     */
    public void setFdbId(final String fdb) {
        this.fdbId = fdb;
    }

    /**
     * Read only record.
     * @return flag
     */
    public boolean isReadOnlyRecord() {
        return readOnlyRecord;
    }

    /**
     * Set as read only record.
     * @param current flag
     */
    public void setReadOnlyRecord(final boolean current) {
        this.readOnlyRecord = current;
    }

    /**
     * Getter for Request ID.
     * @return request id
     */
    public String getRequestId() {
        return requestId;
    }

    /**
     * Sets  the request id.
     * @param id data
     */
    public void setRequestId(final String id) {
        this.requestId = id;
    }

    /**
     * Getter for reference text.
     * @return reference text
     */
    public String getReferenceText() {
        return referenceText;
    }

    /**
     * Sets the reference text.
     * @param txt reference text
     */
    public void setReferenceText(final String txt) {
        this.referenceText = txt;
    }

    /**
     * Getter for category.
     *
     * @return category
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets the category.
     *
     * @param cat rcrd
     */
    public void setCategory(final String cat) {
        this.category = cat;
    }

    /**
     * Getter for concept type.
     *
     * @return concept type
     */
    public long getConcepttype() {
        return concepttype;
    }

    /**
     * Sets the concept type.
     *
     * @param type rcrd
     */
    public void setConcepttype(final long type) {
        this.concepttype = type;
    }

    /**
     * Getter for concept id.
     *
     * @return concept id
     */
    public Long getConceptid() {
        return conceptid;
    }

    /**
     * Sets the concept id.
     *
     * @param type rcrd
     */
    public void setConceptid(final Long type) {
        this.conceptid = type;
    }

    /**
     * Getter for concept Description.
     *
     * @return concept description
     */
    public String getConceptDescription() {
        return conceptDescription;
    }

    /**
     * Sets the concept description.
     *
     * @param descr rcrd
     */
    public void setConceptDescription(final String descr) {
        this.conceptDescription = descr;
    }

    /**
     * Getter for age low in days.
     *
     * @return age low
     */
    public Long getAgelowindays() {
        return agelowindays;
    }

    /**
     * Sets the age low in days.
     *
     * @param days rcrd
     */
    public void setAgelowindays(final Long days) {
        this.agelowindays = days;
    }

    /**
     * Getter for age high in days.
     *
     * @return age high
     */
    public Long getAgehighindays() {
        return agehighindays;
    }

    /**
     * Sets the age high in days.
     *
     * @param days rcrd
     */
    public void setAgehighindays(final Long days) {
        this.agehighindays = days;
    }

    /**
     * Getter for route ID.
     *
     * @return route id
     */
    public String getDoserouteid() {
        return doserouteid;
    }

    /**
     * Sets the route ID.
     *
     * @param id rcrd
     */
    public void setDoserouteid(final String id) {
        this.doserouteid = id;
    }

    /**
     * Getter for type ID.
     *
     * @return type id
     */
    public String getDosetypeid() {
        return dosetypeid;
    }

    /**
     * Sets the type ID.
     *
     * @param id rcrd
     */
    public void setDosetypeid(final String id) {
        this.dosetypeid = id;
    }

    /**
     * Getter for FDB DX.
     *
     * @return fdbdx
     */
    public String getFdbdx() {
        return fdbdx;
    }

    /**
     * Sets the FDB DX.
     *
     * @param id rcrd
     */
    public void setFdbdx(final String id) {
        this.fdbdx = id;
    }

    /**
     * Getter for Dose Low.
     *
     * @return dose low
     */
    public Double getDoselow() {
        return doselow;
    }

    /**
     * Sets the dose low.
     *
     * @param low rcrd
     */
    public void setDoselow(final Double low) {
        this.doselow = low;
    }

    /**
     * Getter for dose low units.
     *
     * @return units text
     */
    public String getDoselowunits() {
        return doselowunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoselowunits(final String units) {
        this.doselowunits = units;
    }

    /**
     * Getter for Dose High.
     *
     * @return high
     */
    public Double getDosehigh() {
        return dosehigh;
    }

    /**
     * Sets the dose high.
     *
     * @param high rcrd
     */
    public void setDosehigh(final Double high) {
        this.dosehigh = high;
    }

    /**
     * Getter for dose high units.
     *
     * @return units text
     */
    public String getDosehighunits() {
        return dosehighunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDosehighunits(final String units) {
        this.dosehighunits = units;
    }

    /**
     * Getter for Dose Form Low.
     *
     * @return dose form low
     */
    public Double getDoseformlow() {
        return doseformlow;
    }

    /**
     * Sets the dose form low.
     *
     * @param low rcrd
     */
    public void setDoseformlow(final Double low) {
        this.doseformlow = low;
    }

    /**
     * Getter for dose form low units.
     *
     * @return units text
     */
    public String getDoseformlowunits() {
        return doseformlowunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseformlowunits(final String units) {
        this.doseformlowunits = units;
    }

    /**
     * Getter for Dose Form High.
     *
     * @return high
     */
    public Double getDoseformhigh() {
        return doseformhigh;
    }

    /**
     * Sets the dose form high.
     *
     * @param high rcrd
     */
    public void setDoseformhigh(final Double high) {
        this.doseformhigh = high;
    }

    /**
     * Getter for dose form high units.
     *
     * @return units text
     */
    public String getDoseformhighunits() {
        return doseformhighunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseformhighunits(final String units) {
        this.doseformhighunits = units;
    }

    /**
     * Getter for Maximum Single Dose.
     *
     * @return max single dose
     */
    public Double getMaxsingledose() {
        return maxsingledose;
    }

    /**
     * Sets the Maximum single dose.
     *
     * @param single rcrd
     */
    public void setMaxsingledose(final Double single) {
        this.maxsingledose = single;
    }

    /**
     * Getter for Maximum single units.
     *
     * @return units text
     */
    public String getMaxsingledoseunits() {
        return maxsingledoseunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxsingledoseunits(final String units) {
        this.maxsingledoseunits = units;
    }

    /**
     * Getter for Maximum Single Form Dose.
     *
     * @return max dose for single dose form
     */
    public Double getMaxsingledoseform() {
        return maxsingledoseform;
    }

    /**
     * Sets the Maximum single form dose.
     *
     * @param single rcrd
     */
    public void setMaxsingledoseform(final Double single) {
        this.maxsingledoseform = single;
    }

    /**
     * Getter for Maximum single form units.
     *
     * @return units text
     */
    public String getMaxsingledoseformunits() {
        return maxsingledoseformunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxsingledoseformunits(final String units) {
        this.maxsingledoseformunits = units;
    }

    /**
     * Getter for Maximum Daily dose.
     *
     * @return max daily dose
     */
    public Double getMaxdailydose() {
        return maxdailydose;
    }

    /**
     * Sets the Maximum daily dose.
     *
     * @param daily rcrd
     */
    public void setMaxdailydose(final Double daily) {
        this.maxdailydose = daily;
    }

    /**
     * Getter for Maximum Daily units.
     *
     * @return units text
     */
    public String getMaxdailydoseunits() {
        return maxdailydoseunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxdailydoseunits(final String units) {
        this.maxdailydoseunits = units;
    }

    /**
     * Getter for Maximum Daily Form Dose.
     *
     * @return max dose for daily form
     */
    public Double getMaxdailydoseform() {
        return maxdailydoseform;
    }

    /**
     * Sets the Maximum daily form dose.
     *
     * @param daily rcrd
     */
    public void setMaxdailydoseform(final Double daily) {
        this.maxdailydoseform = daily;
    }

    /**
     * Getter for Maximum daily form units.
     *
     * @return units text
     */
    public String getMaxdailydoseformunits() {
        return maxdailydoseformunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxdailydoseformunits(final String units) {
        this.maxdailydoseformunits = units;
    }

    /**
     * Getter for Maximum Life Time Dose.
     *
     * @return max life time dose
     */
    public Double getMaxlifetimedose() {
        return maxlifetimedose;
    }

    /**
     * Sets the Maximum life time dose.
     *
     * @param life rcrd
     */
    public void setMaxlifetimedose(final Double life) {
        this.maxlifetimedose = life;
    }

    /**
     * Getter for Maximum life time units.
     *
     * @return units text
     */
    public String getMaxlifetimedoseunits() {
        return maxlifetimedoseunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxlifetimedoseunits(final String units) {
        this.maxlifetimedoseunits = units;
    }

    /**
     * Getter for Maximum life time form Dose.
     *
     * @return max dose for life time form
     */
    public Double getMaxlifetimedoseform() {
        return maxlifetimedoseform;
    }

    /**
     * Sets the Maximum life time form  dose.
     *
     * @param life rcrd
     */
    public void setMaxlifetimedoseform(final Double life) {
        this.maxlifetimedoseform = life;
    }

    /**
     * Getter for Maximum life time form units.
     *
     * @return units text
     */
    public String getMaxlifetimedoseformunits() {
        return maxlifetimedoseformunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxlifetimedoseformunits(final String units) {
        this.maxlifetimedoseformunits = units;
    }

    /**
     * Getter for low Elimination Halflife.
     *
     * @return half life
     */
    public Double getLoweliminationhalflife() {
        return loweliminationhalflife;
    }

    /**
     * Sets the low elimination half life.
     *
     * @param life rcrd
     */
    public void setLoweliminationhalflife(final Double life) {
        this.loweliminationhalflife = life;
    }

    /**
     * Getter for high Elimination Halflife.
     *
     * @return half life
     */
    public Double getHigheliminationhalflife() {
        return higheliminationhalflife;
    }

    /**
     * Sets the high elimination half life.
     *
     * @param life rcrd
     */
    public void setHigheliminationhalflife(final Double life) {
        this.higheliminationhalflife = life;
    }

    /**
     * Getter for halflifeunits.
     *
     * @return half life units
     */
    public String getHalflifeunits() {
        return halflifeunits;
    }

    /**
     * Sets the half life units.
     *
     * @param units rcrd
     */
    public void setHalflifeunits(final String units) {
        this.halflifeunits = units;
    }

    /**
     * Getter for frequencylow.
     *
     * @return low
     */
    public Double getFrequencylow() {
        return frequencylow;
    }

    /**
     * Sets the frequency low.
     *
     * @param low rcrd
     */
    public void setFrequencylow(final Double low) {
        this.frequencylow = low;
    }

    /**
     * Getter for frequency high.
     *
     * @return high
     */
    public Double getFrequencyhigh() {
        return frequencyhigh;
    }

    /**
     * Sets the frequency high.
     *
     * @param high rcrd
     */
    public void setFrequencyhigh(final Double high) {
        this.frequencyhigh = high;
    }

    /**
     * Getter for duration low.
     *
     * @return low
     */
    public Long getDurationlow() {
        return durationlow;
    }

    /**
     * Sets the duration low.
     *
     * @param low rcrd
     */
    public void setDurationlow(final Long low) {
        this.durationlow = low;
    }

    /**
     * Getter for duration high.
     *
     * @return high
     */
    public Long getDurationhigh() {
        return durationhigh;
    }

    /**
     * Sets the duration high.
     *
     * @param high rcrd
     */
    public void setDurationhigh(final Long high) {
        this.durationhigh = high;
    }

    /**
     * Getter for max duration.
     *
     * @return duration
     */
    public Long getMaxduration() {
        return maxduration;
    }

    /**
     * Sets the max duration.
     *
     * @param duration rcrd
     */
    public void setMaxduration(final Long duration) {
        this.maxduration = duration;
    }

    /**
     * Getter for hepatic impairment indicator.
     * @return integer
     */
    public Long getHepaticimpairmentind() {
        return hepaticimpairmentind;
    }

    /**
     * Sets the value.
     *
     * @param val rcrd
     */
    public void setHepaticimpairmentind(final Long val) {
        this.hepaticimpairmentind = val;
    }

    /**
     * Getter for renal impairment indicator.
     * @return id
     */
    public Long getRenalimpairmentind() {
        return renalimpairmentind;
    }

    /**
     * Sets the value.
     *
     * @param val rcrd
     */
    public void setRenalimpairmentind(final Long val) {
        this.renalimpairmentind = val;
    }

    /**
     * Getter for CRCL threshold.
     *
     * @return id
     */
    public Long getCrclthreshhold() {
        return crclthreshhold;
    }

    /**
     * Sets the value.
     *
     * @param val rcrd
     */
    public void setCrclthreshhold(final Long val) {
        this.crclthreshhold = val;
    }

    /**
     * Getter for CRCL threshold units.
     *
     * @return units
     */
    public String getCrclthreshholdunits() {
        return crclthreshholdunits;
    }

    /**
     * Sets the units.
     *
     * @param units rcrd
     */
    public void setCrclthreshholdunits(final String units) {
        this.crclthreshholdunits = units;
    }

    /**
     * Getter for weight required indicator.
     *
     * @return indicator
     */
    public Long getWeightrequiredind() {
        return weightrequiredind;
    }

    /**
     * Sets the rec.
     *
     * @param rcrd id
     */
    public void setWeightrequiredind(final Long rcrd) {
        this.weightrequiredind = rcrd;
    }

    /**
     * Getter for BSA .
     *
     * @return Long
     */
    public Long getBsarequiredind() {
        return bsarequiredind;
    }

    /**
     * Sets the BSA indicator.
     *
     * @param val rcrd
     */
    public void setBsarequiredind(final Long val) {
        this.bsarequiredind = val;
    }

    /**
     * Getter for Dose Rate Low.
     *
     * @return dose low
     */
    public Double getDoseratelow() {
        return doseratelow;
    }

    /**
     * Sets the Dose Rate low.
     *
     * @param low rcrd
     */
    public void setDoseratelow(final Double low) {
        this.doseratelow = low;
    }

    /**
     * Getter for Dose Rate low units.
     *
     * @return units text
     */
    public String getDoseratelowunits() {
        return doseratelowunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseratelowunits(final String units) {
        this.doseratelowunits = units;
    }

    /**
     * Getter for Dose Rate High.
     *
     * @return high
     */
    public Double getDoseratehigh() {
        return doseratehigh;
    }

    /**
     * Sets the Dose Rate high.
     *
     * @param high rcrd
     */
    public void setDoseratehigh(final Double high) {
        this.doseratehigh = high;
    }

    /**
     * Getter for dose Rate high units.
     *
     * @return units text
     */
    public String getDoseratehighunits() {
        return doseratehighunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseratehighunits(final String units) {
        this.doseratehighunits = units;
    }

    /**
     * Getter for Dose Form Rate Low.
     *
     * @return dose low
     */
    public Double getDoseformratelow() {
        return doseformratelow;
    }

    /**
     * Sets the Form Dose Rate low.
     *
     * @param low rcrd
     */
    public void setDoseformratelow(final Double low) {
        this.doseformratelow = low;
    }

    /**
     * Getter for Form Dose Rate low units.
     *
     * @return units text
     */
    public String getDoseformratelowunits() {
        return doseformratelowunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseformratelowunits(final String units) {
        this.doseformratelowunits = units;
    }

    /**
     * Getter for Dose Form Rate High.
     *
     * @return high
     */
    public Double getDoseformratehigh() {
        return doseformratehigh;
    }

    /**
     * Sets the Dose Form Rate high.
     *
     * @param high rcrd
     */
    public void setDoseformratehigh(final Double high) {
        this.doseformratehigh = high;
    }

    /**
     * Getter for Dose Form Rate High units.
     *
     * @return units text
     */
    public String getDoseformratehighunits() {
        return doseformratehighunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setDoseformratehighunits(final String units) {
        this.doseformratehighunits = units;
    }

    /**
     * Getter for Max Single Dose Rate.
     *
     * @return high
     */
    public Double getMaxsingledoserate() {
        return maxsingledoserate;
    }

    /**
     * Sets the Max single Dose Rate.
     *
     * @param high rcrd
     */
    public void setMaxsingledoserate(final Double high) {
        this.maxsingledoserate = high;
    }

    /**
     * Getter for Max Single Dose Rate units.
     *
     * @return units text
     */
    public String getMaxsingledoserateunits() {
        return maxsingledoserateunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxsingledoserateunits(final String units) {
        this.maxsingledoserateunits = units;
    }

    /**
     * Getter for Max Single Dose Form Rate.
     *
     * @return high
     */
    public Double getMaxsingledoseformrate() {
        return maxsingledoseformrate;
    }

    /**
     * Sets the Max Single Dose Form Rate.
     *
     * @param high rcrd
     */
    public void setMaxsingledoseformrate(final Double high) {
        this.maxsingledoseformrate = high;
    }

    /**
     * Getter for Max Single Dose Form Rate units.
     *
     * @return units text
     */
    public String getMaxsingledoseformrateunits() {
        return maxsingledoseformrateunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxsingledoseformrateunits(final String units) {
        this.maxsingledoseformrateunits = units;
    }

    /**
     * Getter for Max Daily Dose Rate.
     *
     * @return high
     */
    public Double getMaxdailydoserate() {
        return maxdailydoserate;
    }

    /**
     * Sets the Max Daily Dose Rate.
     *
     * @param high rcrd
     */
    public void setMaxdailydoserate(final Double high) {
        this.maxdailydoserate = high;
    }

    /**
     * Getter for Max Daily Dose Rate units.
     *
     * @return units text
     */
    public String getMaxdailydoserateunits() {
        return maxdailydoserateunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxdailydoserateunits(final String units) {
        this.maxdailydoserateunits = units;
    }

    /**
     * Getter for Max Daily Dose Form Rate.
     *
     * @return high
     */
    public Double getMaxdailydoseformrate() {
        return maxdailydoseformrate;
    }

    /**
     * Sets the Max Daily Dose Form Rate.
     *
     * @param high rcrd
     */
    public void setMaxdailydoseformrate(final Double high) {
        this.maxdailydoseformrate = high;
    }

    /**
     * Getter for Max Daily Dose Form Rate units.
     *
     * @return units text
     */
    public String getMaxdailydoseformrateunits() {
        return maxdailydoseformrateunits;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxdailydoseformrateunits(final String units) {
        this.maxdailydoseformrateunits = units;
    }

    /**
     * Getter for ID.
     *
     * @return id
     */
    public String getDxid() {
        return dxid;
    }

    /**
     * Sets the ID.
     *
     * @param id rcrd
     */
    public void setDxid(final String id) {
        this.dxid = id;
    }

    /**
     * Getter for hit type.
     *
     * @return code
     */
    public Long getHitType() {
        return hitType;
    }

    /**
     * Sets the hit type.
     * @param type long
     */
    public void setHitType(final Long type) {
        this.hitType = type;
    }

    /**
     * Getter for Maximum Single NTE Dose.
     *
     * @return max single NTE dose
     */
    public Double getMaxSingleNTEDose() {
        return maxSingleNTEDose;
    }

    /**
     * Sets the Maximum single NTE dose.
     *
     * @param single rcrd
     */
    public void setMaxSingleNTEDose(final Double single) {
        this.maxSingleNTEDose = single;
    }

    /**
     * Getter for Maximum single NTE units.
     *
     * @return units text
     */
    public String getMaxSingleNTEDoseUnit() {
        return maxSingleNTEDoseUnit;
    }

    /**
     * Sets the units.
     *
     * @param units text
     */
    public void setMaxSingleNTEDoseUnit(final String units) {
        this.maxSingleNTEDoseUnit = units;
    }

    /**
     * Getter for Maximum Single NTE Dose Form.
     *
     * @return max single NTE dose form
     */
    public Double getMaxSingleNTEDoseForm() {
        return maxSingleNTEDoseForm;
    }

    /**
     * Sets the Maximum single NTE dose form.
     *
     * @param form rcrd
     */
    public void setMaxSingleNTEDoseForm(final Double form) {
        this.maxSingleNTEDoseForm = form;
    }

    /**
     * Getter for Maximum single NTE form units.
     *
     * @return units text
     */
    public String getMaxSingleNTEDoseFormUnit() {
        return maxSingleNTEDoseFormUnit;
    }

    /**
     * Sets the form units.
     *
     * @param single units text
     */
    public void setMaxSingleNTEDoseFormUnit(final String single) {
        this.maxSingleNTEDoseFormUnit = single;
    }

    /**
     * Select Label and Control Number.
     *
     * @return sel label value
     */
    @Override
    public LabelValue getSelect() {
        LabelValue value = new LabelValue();

        StringBuffer buffer = new StringBuffer();

        // VA?
        if (getFdbCustomDosingVaId() > 0) {

            // A positive VA customization id selects the VA path. The record is then addressed by
            // that id alone, and the label reports whether this is the current row or a historical
            // one.
            buffer.append("/ct/pecs/doseRangeCustomization/VA/");
            buffer.append(getFdbCustomDosingVaId());
            if (isCurrent()) {
                value.setLabel("Active");
            } else {
                value.setLabel("Historical");
            }
        } else {

            // Not VA.
            buffer.append("/ct/pecs/doseRangeCustomization/FDB/");
            // The FDB key is the eight identifying fields joined with "|" in this fixed order:
            // concept id, concept type, age low, age high, route id, type id, fdbdx, hit type. For
            // example, concept id 100, type 6, ages 0 and 365, route "A", type "B", fdbdx "999"
            // and a null hit type give "100|6|0|365|A|B|999|null". Null wrappers print as the text
            // "null", so any parser of this path has to accept that token. Whatever reads this
            // path must split it in the same order, so fields cannot be reordered or added here
            // alone.
            buffer.append(getConceptid() + "|" + getConcepttype() + "|" + getAgelowindays() + "|" + getAgehighindays()
                    + "|" + getDoserouteid() + "|" + getDosetypeid() + "|" + getFdbdx() + "|" + getHitType());
            // FDB records have no active or historical state here, so they always get the "Open"
            // label.
            value.setLabel("Open");
        }

        // The control value is the link path built in one of the two branches above. For the VA
        // branch it ends with the numeric id.
        value.setValue(buffer.toString());

        return value;
    }

    /**
     * VA Exists.
     * @return status
     */
    public boolean isVaExists() {
        return vaExists;
    }

    /**
     * VA Exists.
     * @param exists status
     */
    public void setVaExists(final boolean exists) {
        this.vaExists = exists;
    }
}
