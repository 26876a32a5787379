/*
 * Defines the 67 columns of the Dose Range comparison sheet, each pairing a header label, a key
 * naming the matching field of an update record, and a 1-based sheet column index. A report writer
 * can place a cell with index() and recognise an update field whose name equals updateKey(). The
 * static headers list collects every label in declaration order when the class is initialized, so
 * it lines up with the indexes.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import java.util.ArrayList;

/**
 * This enum contains all the column headings and corresponding update keys and excel sheet column indexes for Dose Range Comparison Report.
 * 
 */
public enum DRReportColumn {
	/**
	 * Arguments are label, update key, then column index. Indexes run from 1 to 67 in declaration
	 * order, so each equals ordinal() + 1; reordering constants without renumbering would break
	 * that match with headers. Five constants carry an empty update key, so no non-empty field
	 * name equals theirs.
	 */
	ACTION_STATUS("Action Status", "", 1),
	ACTION_DATE("Action Date", "", 2),
	DATUP_WILL_DELETE("DATUP Will Delete", "", 3),
	CONCEPT_ID_NUMBER("Concept ID Number", "conceptid", 4),
	CONCEPT_ID_DESCRIPTION("Concept ID Description", "", 5),
	CONCEPT_TYPE("Concept Type", "concepttype", 6),
	AGE_LOW_IN_DAYS("Age Low in Days", "agelowindays", 7),
	AGE_HIGH_IN_DAYS("Age High in Days", "agehighindays", 8),
	DOSE_ROUTE_ID("Dose Route", "doserouteid", 9),
	DOSE_TYPE_ID(" Dose Type", "dosetypeid", 10),
	FDBDX("FDBDX", "fdbdx", 11),
	HITTYPE("HIT TYPE", "hittype", 12),
	DXID("DXID", "dxid", 13),
	DOSE_LOW("Dose Low", "doselow", 14),
	DOSE_LOW_UNITS("Dose Low Units", "doselowunits", 15),
	DOSE_HIGH("Dose High", "dosehigh", 16),
	DOSE_HIGH_UNITS("Dose High Units", "dosehighunits", 17),
	DOSE_FORM_LOW("Dose Form Low", "doseformlow", 18),
	DOSE_FORM_LOW_UNITS("Dose Form Low Units", "doseformlowunits", 19),
	DOSE_FORM_HIGH("Dose Form High", "doseformhigh", 20),
	DOSE_FORM_HIGH_UNITS("Dose Form High Units", "doseformhighunits", 21),
	FREQUENCY_LOW("Frequency Low", "frequencylow", 22),
	FREQUENCY_HIGH("Frequency High", "frequencyhigh", 23),
	DURATION_LOW("Duration Low", "durationlow", 24),
	DURATION_HIGH("Duration High", "durationhigh", 25),
	MAXIMUM_DURATION("Maximum Duration", "maxduration", 26),
	MAXIMUM_SINGLE_DOSE("Maximum Single Dose", "maxsingledose", 27),
	MAXIMUM_SINGLE_DOSE_UNITS("Maximum Single Dose Units", "maxsingledoseunits", 28),
	MAXIMUM_SINGLE_DOSE_FORM("Maximum Single Dose Form", "maxsingledoseform", 29),
	MAXIMUM_SINGLE_DOSE_FORM_UNITS("Maximum Single Dose Form Units", "maxsingledoseformunits", 30),
	MAX_SINGLE_NTE_DOSE("Max Single NTE Dose", "ntesingledose", 31),
	MAX_SINGLE_NTE_DOSE_UNIT("Max Single NTE Dose Unit", "ntesingledoseunits", 32),
	MAX_SINGLE_NTE_DOSE_FORM("Max Single NTE Dose Form", "ntesingledoseform", 33),
	MAX_SINGLE_NTE_DOSE_FORM_UNIT("Max Single NTE Dose Form Unit", "ntesingledoseformunits", 34),
	MAXIMUM_DAILY_DOSE("Maximum Daily Dose", "maxdailydose", 35),
	MAXIMUM_DAILY_DOSE_UNITS("Maximum Daily Dose Units", "maxdailydoseunits", 36),
	MAXIMUM_DAILY_DOSE_FORM("Maximum Daily Dose Form", "maxdailydoseform", 37),
	MAXIMUM_DAILY_DOSE_FORM_UNITS("Maximum Daily Dose Form Units", "maxdailydoseformunits", 38),
	MAXIMUM_LIFETIME_DOSE("Maximum Lifetime Dose", "maxlifetimedose", 39),
	MAXIMUM_LIFETIME_DOSE_UNITS("Maximum Lifetime Dose Units", "maxlifetimedoseunits", 40),
	MAXIMUM_LIFETIME_DOSE_FORM("Maximum Lifetime Dose Form", "maxlifetimedoseform", 41),
	MAXIMUM_LIFETIME_DOSE_FORM_UNITS("Maximum Lifetime Dose Form Units", "maxlifetimedoseformunits", 42),
	DOSE_RATE_LOW("Dose Rate Low", "doseratelow", 43),
	DOSE_RATE_LOW_UNITS("Dose Rate Low Units", "doseratelowunits", 44),
	/**
	 * Declaration order fixes sheet order: the daily form-rate column (55) comes before the plain
	 * daily rate (56), while their units follow in the opposite order (57, 58).
	 */
	DOSE_RATE_HIGH("Dose Rate High", "doseratehigh", 45),
	DOSE_RATE_HIGH_UNITS("Dose Rate High Units", "doseratehighunits", 46),
	DOSE_FORM_RATE_LOW("Dose Form Rate Low", "doseformratelow", 47),
	DOSE_FORM_RATE_LOW_UNITS("Dose Form Rate Low Units", "doseformratelowunits", 48),
	DOSE_FORM_RATE_HIGH("Dose Form Rate High", "doseformratehigh", 49),
	DOSE_FORM_RATE_HIGH_UNITS("Dose Form Rate High Units", "doseformratehighunits", 50),
	MAXIMUM_SINGLE_DOSE_RATE("Maximum Single Dose Rate", "maxsingledoserate", 51),
	MAXIMUM_SINGLE_DOSE_RATE_UNITS("Maximum Single Dose Rate Units", "maxsingledoserateunits", 52),
	MAXIMUM_SINGLE_DOSE_FORM_RATE("Maximum Single Dose Form Rate", "maxsingledoseformrate", 53),
	MAXIMUM_SINGLE_DOSE_FORM_RATE_UNITS("Maximum Single Dose Form Rate Units", "maxsingledoseformrateunits", 54),
	MAXIMUM_DAILY_DOSE_FORM_RATE("Maximum Daily Dose Form Rate", "maxdailydoseformrate", 55),
	MAXIMUM_DAILY_DOSE_RATE("Maximum Daily Dose Rate", "maxdailydoserate", 56),
	MAXIMUM_DAILY_DOSE_FORM_RATE_UNITS("Maximum Daily Dose Form Rate Units", "", 57),
	MAXIMUM_DAILY_DOSE_RATE_UNITS("Maximum Daily Dose Rate Units", "maxdailydoserateunits", 58),
	HEPATIC_IMPAIRMENT_INDICATOR("Hepatic Impairment Indicator", "hepaticimpairmentind", 59),
	RENAL_IMPAIRMENT_INDICATOR("Renal Impairment Indicator", "renalimpairmentind", 60),
	CRCL_THRESHOLD("CRCL Threshold", "crclthreshhold", 61),
	CRCL_THRESHOLD_UNITS("CRCL Threshold Units", "crclthreshholdunits", 62),
	LOW_ELIMINATION_HALF_LIFE("Low Elimination Half Life", "loweliminationhalflife", 63),
	HIGH_ELIMINATION_HALF_LIFE("High Elimination Half Life", "higheliminationhalflife", 64),
	HALF_LIFE_UNITS("Half Life Units", "halflifeunits", 65),
	WEIGHT_REQUIRED_INDICATOR("Weight Required Indicator", "weightrequiredind", 66),
	BSA_REQUIRED_INDICATOR("BSA Required Indicator", "bsarequiredind", 67);

	/**
	 * Set once per constant by the constructor and exposed only through the accessors below.
	 */
	private final String label;
	private final int index;
	private final String updateKey;

	/**
	 * The parameter order (label, updateKey, index) differs from the field order; each argument is
	 * stored in the field of the same name.
	 */
	DRReportColumn(String label, String updateKey, int index) {
		this.label = label;
		this.index = index;
		this.updateKey = updateKey;

	}

	public String label() {
		return label;
	}

	public int index() {
		return index;
	}

	public String updateKey() {
		return updateKey;
	}

	/**
	 * Filled once at class initialization, after every constant exists, so it holds 67 labels
	 * where position i is the header for column index i + 1; for example headers.get(3) is
	 * "Concept ID Number", whose index is 4. Being a shared static list, any change made to it is
	 * seen by every later reader.
	 */
	public static ArrayList<String> headers = new ArrayList<String>();
	static {
		for (DRReportColumn drReportColumn : DRReportColumn.values()) {
			headers.add(drReportColumn.label);
		}
	}
}
