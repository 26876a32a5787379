/*
 * Carries one duplicate therapy class between the screens and the custom and FDB persistent
 * classes named in @ClassInfo. Its annotated fields give each property's path on both sides and
 * its place in history reports. dtcid is read-only, while the description, allowance code and
 * reference text are editable. Most ids are primitive longs, so unset values read as 0 rather than
 * null. getSelect depends on that: a VA id above 0 selects the VA link, and anything else selects
 * the FDB link keyed by dtcid.
 */
package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDuplicatetherapy;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVersionVa;
import gov.va.med.pharmacy.pecs.metadata.ClassInfo;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;

import lombok.Getter;
import lombok.Setter;

@ClassInfo(name = "Duplicate Therapy", description = "Duplicate Therapy", customPersistentClass = DuplicateTherapyVersionVa.class, fdbPersistentClass = FdbDuplicatetherapy.class)
public final class DuplicateTherapyDTO extends PecsDTO {
	private static final int DISPLAY_LINES = 5;
	private static final long serialVersionUID = 6055413449741688115L;
	@Getter
	@Setter
	private String recordId;
	@Getter
	@Setter
	private long duplicatetherapyid;
	@Getter
	@Setter
	private String category;
	@Getter
	@Setter
	private long fdbId;
	@Getter
	@Setter
	private boolean readOnlyRecord;
	@Getter
	@Setter
	private boolean vaExists;
	public static final String REFERENCE_TEXT = "REFERENCE_TEXT";
	public static final String DTCID = "DTCID";
	public static final String DESCRIPTION = "DESCRIPTION";
	public static final String CUSTOM_DUP_ALLOWANCE = "CUSTOM_DUP_ALLOWANCE";
	public static final String CUSTOM_DUP_ALLOWANCE_IND = "CUSTOM_DUP_ALLOWANCE_IND";

	@Getter
	@Setter
	@FieldInfo(name = DTCID, internal = false, required = false, editable = false, lookup = false, customPersistentPath = "versionedObject.dtcid", fdbPersistentPath = "dtcid", reportHistory = true, reportHistoryOrder = 4)
	private long dtcid;

	/**
	 * Saved to customString on the custom class and read from description1 on the FDB side. Like
	 * the allowance and reference text, it is flagged with reportHistoryCompare.
	 */
	@Getter
	@Setter
	@FieldInfo(name = DESCRIPTION, internal = false, required = true, editable = true, lookup = false, customPersistentPath = "customString", fdbPersistentPath = "description1", reportHistory = true, reportHistoryOrder = 2, reportHistoryCompare = true)
	private String customstring;

	/**
	 * Maps to the custom allowance's code on one side and to duplicationallowance on the FDB side.
	 * lookupType points at DuplicateAllowance.
	 */
	@Getter
	@Setter
	@FieldInfo(name = CUSTOM_DUP_ALLOWANCE, internal = false, required = true, editable = true, lookup = false, lookupType = DuplicateAllowance.class, customPersistentPath = "customDupAllowance.code", fdbPersistentPath = "duplicationallowance", reportHistory = true, reportHistoryOrder = 3, reportHistoryCompare = true)
	private Long customdupallowance;
	
	@Getter
	@Setter
	private long customdupallowind;

	@Getter
	@Setter
	@FieldInfo(name = REFERENCE_TEXT, displayLines = DISPLAY_LINES, internal = true, required = false, editable = true, lookup = false, customPersistentPath = "referenceText", reportHistory = true, reportHistoryOrder = 5, reportHistoryCompare = true)
	private String referenceText;

	public long getFdbCustomDtcatVaId() {
		return fdbCustomDtcatVaId;
	}

	public void setFdbCustomDtcatVaId(long fdbCustomDtcatVaId) {
		this.fdbCustomDtcatVaId = fdbCustomDtcatVaId;
	}

	/**
	 * Stays 0 until set. getSelect and generateRecordId both read it, so an unset id yields record
	 * id C0 or H0 and the FDB link.
	 */
	private long fdbCustomDtcatVaId;

	public String generateRecordId() {
		return (isCurrent() ? "C" : "H") + getFdbCustomDtcatVaId();
	}

	@Override
	public LabelValue getSelect() {
		LabelValue lv = new LabelValue();
		StringBuffer sb = new StringBuffer();

		// Example: id 42 on a current record gives /ct/pecs/duplicateTherapyCustomization/VA/42
		// labelled Active. With id 0 and dtcid 900 it gives
		// /ct/pecs/duplicateTherapyCustomization/FDB/900 labelled Open, whatever isCurrent
		// returns.
		if (getFdbCustomDtcatVaId() > 0) {
			sb.append("/ct/pecs/duplicateTherapyCustomization/").append("VA/").append(getFdbCustomDtcatVaId());
			if (isCurrent()) {
				lv.setLabel("Active");
			} else {
				lv.setLabel("Historical");
			}
		} else {
			sb.append("/ct/pecs/duplicateTherapyCustomization/").append("FDB/").append(getDtcid());
			lv.setLabel("Open");
		}

		lv.setValue(sb.toString());
		return lv;
	}

	/**
	 * Calls getSelect and generateRecordId, so each call builds a fresh link and record id, both
	 * of which depend on isCurrent. It then appends the superclass toString.
	 */
	@Override
	public String toString() {
		// @formatter:off
		return "DuplicateTherapyDTO [getFdbCustomDtcatVaId()=" + getFdbCustomDtcatVaId() + ", generateRecordId()=" + generateRecordId() + ", getRecordId()="
				+ getRecordId() + ", getDuplicatetherapyid()=" + getDuplicatetherapyid() + ", getCategory()=" + getCategory() + ", getCustomstring()="
				+ getCustomstring() + ", getCustomdupallowance()=" + getCustomdupallowance() + ", getDtcid()=" + getDtcid() + ", getCustomdupallowind()="
				+ getCustomdupallowind() + ", getReferenceText()=" + getReferenceText() + ", getFdbId()=" + getFdbId() + ", isReadOnlyRecord()="
				+ isReadOnlyRecord() + ", getSelect()=" + getSelect() + ", isVaExists()=" + isVaExists() + ", toString()=" + super.toString() + "]";
		// @formatter:on
	}
}
