/*
 * Carries one drug-drug interaction pairing between the screens and the two persistent classes
 * named in @ClassInfo. That pairing is made of two routed generic ids and an interaction id. Each
 * annotated field names its property path on the custom class and, where one is given, on the FDB
 * class. The description and severity fields are marked non-editable and, on the custom side, are
 * read through the interaction's export manager's current version. getSelect builds either an FDB
 * or a VA link from the id fields, and equality and hashing ignore everything except the two
 * generic ids.
 */
package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdimdruglink;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVersionVa;
import gov.va.med.pharmacy.pecs.metadata.ClassInfo;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;

import java.util.Date;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Getter
@ClassInfo(name = "Drug Pair", description = "Drug pair", customPersistentClass = DrugPairVersionVa.class, fdbPersistentClass = FdbDdimdruglink.class)
public final class DrugPairDTO extends PecsDTO {
	private static final int DISPLAY_FIVE = 5;
	private static final long serialVersionUID = 6191621014722840266L;
	public static final String REFERENCE_TEXT = "REFERENCE_TEXT";
	public static final String RTGENID1 = "RTGENID1";
	public static final String RTGENID2 = "RTGENID2";
	public static final String INTERACTIONID = "INTERACTIONID";
	public static final String FDB_ID = "FDB_ID";
	public static final String RTGENID1_DESC = "RTGENID1_DESC";
	public static final String RTGENID2_DESC = "RTGENID2_DESC";
	public static final String INTERACTIONID_DESC = "INTERACTIONID_DESC";
	public static final String SEVERITYLEVELCODE = "SEVERITYLEVELCODE";
	public static final String SEVERITYLEVELCODE_DESC = "SEVERITYLEVELCODE_DESC";
	public static final String REVERSE_FDB_ID = "REVERSE_FDB_ID";
	private boolean readOnlyRecord;
	/**
	 * Id of the VA-side record. getSelect compares it with fdbId to choose between the FDB and VA
	 * links, and generateRecordId prefixes it with C or H.
	 */
	@Setter
	private Long fdbCustomDdimVaId;
	@Setter
	@FieldInfo(name = REFERENCE_TEXT, internal = true, displayLines = DISPLAY_FIVE, customPersistentPath = "referenceText")
	private String referenceText;
	/**
	 * Both generic ids are required lookups fed by the same lookup method. They are the only
	 * fields equals and hashCode read, so order matters: (10, 20) and (20, 10) are not equal.
	 */
	@Setter
	@FieldInfo(name = RTGENID1, internal = false, required = true, lookup = true, lookupMethod = "getGenericRoutedDrugs", customPersistentPath = "versionedObject.routedGeneric1.rtGenId", fdbPersistentPath = "id.rtgenid1")
	private Long rtgenid1;
	@Setter
	@FieldInfo(name = RTGENID2, internal = false, required = true, lookup = true, lookupMethod = "getGenericRoutedDrugs", customPersistentPath = "versionedObject.routedGeneric2.rtGenId", fdbPersistentPath = "id.rtgenid2")
	private Long rtgenid2;
	/**
	 * On the FDB side this is read from the composite id, on the custom side through the
	 * interaction object. It is the first segment of the FDB link built in getSelect.
	 */
	@Setter
	@FieldInfo(name = INTERACTIONID, internal = false, required = true, lookup = true, lookupMethod = "getCurrentStagingData", customPersistentPath = "versionedObject.interaction.interactionId", fdbPersistentPath = "id.interactionid")
	private Long interactionid;
	@Setter
	private String uicategory1;
	@Setter
	private String uicategory2;
	@Setter
	private String uicategory3;
	@Setter
	private String uicategory4;
	@Setter
	private String uicategory5;
	@Setter
	@FieldInfo(name="UICATEGORY6", internal = false, editable = false, customPersistentPath = "", fdbPersistentPath = "")
	private String uicategory6;
	/**
	 * Has only a custom path. When it equals fdbCustomDdimVaId, including when both are null,
	 * getSelect treats the record as FDB.
	 */
	@Setter
	@FieldInfo(name = FDB_ID, internal = true, editable = false, customPersistentPath = "versionedObject.interaction.fdbId")
	private Long fdbId;
	@Setter
	@FieldInfo(name = RTGENID1_DESC, internal = true, editable = false, customPersistentPath = "versionedObject.routedGeneric1.description", fdbPersistentPath = "rtgenid1Desc")
	private String rtgenid1Desc = null;
	@Setter
	@FieldInfo(name = RTGENID2_DESC, internal = true, editable = false, customPersistentPath = "versionedObject.routedGeneric2.description", fdbPersistentPath = "rtgenid2Desc")
	private String rtgenid2Desc = null;
	@Setter
	@FieldInfo(name = INTERACTIONID_DESC, internal = true, editable = false, customPersistentPath = "versionedObject.interaction.exportManager.currentVersion.description", fdbPersistentPath = "interactionidDesc")
	private String interactionidDesc = null;
	@Setter
	@FieldInfo(name = SEVERITYLEVELCODE, editable = false, customPersistentPath = "versionedObject.interaction.exportManager.currentVersion.severityLevel.code", fdbPersistentPath = "severitylevelcode")
	private String severitylevelcode = null;
	@Setter
	@FieldInfo(name = SEVERITYLEVELCODE_DESC, internal = true, editable = false, customPersistentPath = "versionedObject.interaction.exportManager.currentVersion.severityLevel.description", fdbPersistentPath = "severitylevelcodeDesc")
	private String severitylevelcodeDesc = null;
	@FieldInfo(name = REVERSE_FDB_ID, internal = true, editable = false, customPersistentPath = "versionedObject.interaction.reverseFdbId", fdbPersistentPath = "")
	private Long reverseFdbId;

	public final Long getReverseFdbId() {
		return reverseFdbId;
	}

	public final void setReverseFdbId(final Long reverseFdbId) {
		this.reverseFdbId = reverseFdbId;
	}

	@FieldInfo(name = "EXPORT_DATE", reportHistory = true, reportHistoryOrder = 106, editable = false, customPersistentPath = "exportDate", nonReportable = true, internal = true)
	private Date exportDate;

	@Override
	public Date getExportDate() {
		return exportDate;
	}

	@Override
	public void setExportDate(final Date mExportDate) {
		this.exportDate = mExportDate;
	}

	private Long drugPairId;

	/**
	 * Gives C when isCurrent is true and H otherwise, followed by the VA id, e.g. C123 or H123. A
	 * null id is concatenated as text, giving Cnull.
	 */
	@Deprecated
	public String generateRecordId() {
		return (isCurrent() ? "C" : "H") + getFdbCustomDdimVaId();
	}

	public void setDrugPairId(final Long drugPairId) {
		this.drugPairId = drugPairId;
	}

	public Long getDrugPairId() {
		return drugPairId;
	}

	public boolean isReadOnlyRecord() {
		return readOnlyRecord;
	}

	public void setReadOnlyRecord(final boolean readOnlyRecord) {
		this.readOnlyRecord = readOnlyRecord;
	}

	@Override
	public LabelValue getSelect() {
		StringBuffer select = new StringBuffer();
		LabelValue lv = new LabelValue();

		select.append("/ct/pecs/drugPairDetail/");

		// Objects.equals also matches two nulls, so a DTO with neither id set takes the FDB
		// branch. Example: interaction 7 with generics 10 and 20 gives
		// /ct/pecs/drugPairDetail/FDB/7|10|20 labelled Open. Any null part prints as "null".
		if (Objects.equals(this.getFdbCustomDdimVaId(), this.getFdbId())) {
			select.append("FDB/");
			select.append(this.getInteractionid() + "|" + this.getRtgenid1() + "|" + this.getRtgenid2());
			lv.setLabel("Open");
		} else {
			// VA records link by their own id, and the label tells current rows from historical
			// ones. Example: id 55 on a current record gives /ct/pecs/drugPairDetail/VA/55
			// labelled Active, and the same id on a non-current record is labelled Historical.
			select.append("VA/");
			select.append(this.getFdbCustomDdimVaId());
			if (isCurrent()) {
				lv.setLabel("Active");
			} else {
				lv.setLabel("Historical");
			}
		}
		lv.setValue(select.toString());
		return lv;
	}

	/**
	 * FDB, VA + HISTORY both have the rtgenid1 rtgenid2 but are separate objects so the hashcode needs to work off of both ids.
	 *
	 * @return the hash code
	 * @see Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		// Objects.hashCode gives 0 for null and Long's own hash otherwise. Generics 10 and 20 give
		// 31*(31*1+10)+20 = 1291, and two nulls give 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + Objects.hashCode(rtgenid1);
		result = prime * result + Objects.hashCode(rtgenid2);
		return result;
	}

	@Override
	public final boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares classes exactly rather than using instanceof, so only another DrugPairDTO can
		// be equal. Fields such as interactionid, fdbId or fdbCustomDdimVaId are never compared,
		// keeping equals consistent with hashCode.
		if (getClass() != obj.getClass()) {
			return false;
		}
		DrugPairDTO other = (DrugPairDTO) obj;
		if (!Objects.equals(rtgenid1, other.rtgenid1)) {
			return false;
		}
		if (!Objects.equals(rtgenid2, other.rtgenid2)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// @formatter:off
		return "[VA drug pair (" + this.getRtgenid1() + ", " + this.getRtgenid2() + ") for ddi " + this.getInteractionid() + " with Severity Level Code "
				+ this.getSeveritylevelcode() + "]";
		// @formatter:on
	}
}
