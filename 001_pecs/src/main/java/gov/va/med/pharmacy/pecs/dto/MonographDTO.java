/*
 * Builds a professional monograph DTO from FDB monograph lines and also carries the fields of a VA
 * customization. createFromFdb checks that every line belongs to one monograph, groups the lines
 * by section code with each group kept in sequence-number order, and passes the groups to
 * createMonographDTOFromFdbDdim. That method joins each group's line text according to its format
 * code. populateSections then routes the text to a field by section code, stripLabels removes the
 * leading section labels, and the record id is built from the monograph id and display title.
 * FieldInfo annotations tie each field to its customization and FDB persistent paths and its
 * history report order, and getSelect builds the link for a list row.
 */
package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdim;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdimId;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdimLite;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographVersion;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographXref;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ClassInfo;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * DTO for a professional monograph, built either from FDB monograph lines or from a VA customization.
 *
 */
@ClassInfo(name = "Professional Monograph", description = "Professional Monograph", customPersistentClass = MonographVersion.class, fdbPersistentClass = FdbMonographDdimLite.class)
public final class MonographDTO extends PecsDTO implements Serializable {

	private static final long serialVersionUID = -8121228204688142223L;

	/**
	 * Used only to record the two differing monograph ids just before createFromFdb throws.
	 */
	private static final Logger LOGGER = Logger.getLogger(MonographDTO.class);

	/** This code is used for the professional version */
	private static final String PROFESSIONAL_VERSION_CODE = "FDB-P";

	/** Default disclaimer used when a monograph has no disclaimer of its own. */
	private static String VA_MONOGRAPH_DISCLAIMER = "The information contained in this monograph is "
			+ "intended to supplement the knowledge of physicians, pharmacists, and other "
			+ "healthcare professionals regarding drug therapy problems and patient "
			+ "counseling information."
			+ "This information is advisory only and is not "
			+ "intended to replace sound clinical judgment in the delivery of "
			+ "healthcare services.\n";

	/**
	 * Section codes carried by each FDB line. populateSections compares them with equals and
	 * ignores a line group whose code matches none of these nine. REFERENCE_CODE also changes how
	 * lines are joined in createMonographDTOFromFdbDdim.
	 */
	private static final String MONOGRAPH_TITLE_CODE = "T";
	private static final String MECHANISM_OF_ACTION_CODE = "A";
	private static final String DISCUSSION_CODE = "D";
	private static final String CLINICAL_EFFECTS_CODE = "E";
	private static final String SEVERITY_LEVEL_CODE = "L";
	private static final String PATIENT_MANAGEMENT_CODE = "M";
	private static final String PREDISPOSING_FACTORS_CODE = "P";
	private static final String REFERENCE_CODE = "R";
	private static final String DISCLAIMER_CODE = "Z";

	/**
	 * Labels the FDB text carries at the start of a section. Each strip method removes its label
	 * only when the section starts with it exactly, two trailing spaces included, so a label with
	 * other spacing stays in the text. REFERENCE_LABEL instead ends in a newline and is matched
	 * after one.
	 */
	private static final String MONOGRAPH_TITLE_LABEL = "MONOGRAPH TITLE:  ";
	private static final String MECHANISM_OF_ACTION_LABEL = "MECHANISM OF ACTION:  ";
	private static final String DISCUSSION_LABEL = "DISCUSSION:  ";
	private static final String CLINICAL_EFFECTS_LABEL = "CLINICAL EFFECTS:  ";
	private static final String SEVERITY_LEVEL_LABEL = "SEVERITY LEVEL:  ";
	private static final String PATIENT_MANAGEMENT_LABEL = "PATIENT MANAGEMENT:  ";
	private static final String PREDISPOSING_FACTORS_LABEL = "PREDISPOSING FACTORS:  ";
	private static final String REFERENCE_LABEL = "REFERENCES:\n";
	private static final String DISCLAIMER_LABEL = "DISCLAIMER:  ";

	/**
	 * Both values serve as FieldInfo names below and are returned by getVaMonographId and
	 * getfirstDataBankId.
	 */
	public static final String VA_MONOGRAPH_ID = "VA_MONOGRAPH_ID";
	public static final String FDB_ID = "FDB_ID";

	/**
	 * Row counts passed as displayLines in the FieldInfo annotations below.
	 */
	private static final int LINENUMBERS5 = 5;
	private static final int LINENUMBERS10 = 10;
	public static final String REFERENCE_TEXT = "REFERENCE_TEXT";

	/**
	 * Id of the VA customization, which getSelect puts into VA links and generateRecordId returns
	 * as decimal text. The FDB path never sets it, so on an FDB-built DTO it stays 0.
	 */
	private long fdbCustomMonographVaId;

	@FieldInfo(name = REFERENCE_TEXT, editable = true, customPersistentPath = "referenceText", required = false, internal = true, displayLines = LINENUMBERS5, reportHistory = true, reportHistoryOrder = 13, reportHistoryCompare = true)
	private String referenceText;

	/**
	 * Starts at 1 and is overwritten with the FDB id's language id by
	 * createMonographDTOFromFdbDdim.
	 */
	@FieldInfo(name = "LANGUAGEID", editable = false, customPersistentPath = "versionedObject.languageId", required = false, internal = false, fdbPersistentPath = "id.languageid")
	private long languageid = 1; // default language id

	/**
	 * The FDB path fills versioncode from the line id; categorycode is never set inside this
	 * class.
	 */
	private String versioncode;
	private String categorycode;

	/**
	 * Monograph id, which the FDB path appends to the display title and puts at the front of the
	 * record id.
	 */
	@FieldInfo(name = VA_MONOGRAPH_ID, editable = false, customPersistentPath = "versionedObject.id", fdbPersistentPath = "id.monographid", required = false, internal = false, reportHistory = true, reportHistoryOrder = 2, reportHistoryCompare = false)
	private long monographid;

	/**
	 * Not set by the FDB path, so there it stays 0; toString reports it.
	 */
	@FieldInfo(name = FDB_ID, editable = false, customPersistentPath = "versionedObject.customizedMonographId", required = false, internal = true, reportHistory = true, reportHistoryOrder = 3, reportHistoryCompare = false)
	private long fdbId;

	/**
	 * Holds the title without its label once stripLabels has run; getMonographTitleWithLabel puts
	 * the label back.
	 */
	@FieldInfo(name = "TITLE", editable = true, customPersistentPath = "title", fdbPersistentPath = "linetext", required = true, internal = false, displayLines = 2, reportHistory = true, reportHistoryOrder = 4, reportHistoryCompare = true)
	private String monographTitle; // title from detail as it is displayed in the detail

	/**
	 * Title followed by " - " and the monograph id; for example, title X and id 123 give "X -
	 * 123". setDisplayTitle rebuilds it and may append " (custom)".
	 */
	private String monographDisplayTitle;

	@FieldInfo(name = "MECHANISM_OF_ACTION", editable = true, customPersistentPath = "", required = false, internal = false, displayLines = 2, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 5, reportHistoryCompare = true)
	private String mechanismOfAction;

	@FieldInfo(name = "DISCUSSION", editable = true, customPersistentPath = "", required = false, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 6, reportHistoryCompare = true)
	private String discussion;

	@FieldInfo(name = "CLINICAL_EFFECTS", editable = true, customPersistentPath = "clinicalEffects", required = true, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 7, reportHistoryCompare = true)
	private String clinicalEffects;

	@FieldInfo(name = "SEVERITY_LEVEL", editable = true, customPersistentPath = "severityLevel", required = true, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 8, reportHistoryCompare = true)
	private String severityLevel;

	@FieldInfo(name = "PATIENT_MANAGEMENT", editable = true, customPersistentPath = "", required = false, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 9, reportHistoryCompare = true)
	private String patientManagement;

	@FieldInfo(name = "PREDISPOSING_FACTORS", editable = true, customPersistentPath = "", required = false, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 10, reportHistoryCompare = true)
	private String predisposingFactors;

	@FieldInfo(name = "REFERENCE", editable = true, customPersistentPath = "", required = false, internal = false, displayLines = LINENUMBERS5, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 11, reportHistoryCompare = true)
	private String reference;

	/**
	 * Not editable. getDisclaimer fills in VA_MONOGRAPH_DISCLAIMER when this is null or empty.
	 */
	@FieldInfo(name = "DISCLAIMER", editable = false, customPersistentPath = "", required = false, internal = false, displayLines = LINENUMBERS10, fdbPersistentPath = "", reportHistory = true, reportHistoryOrder = 12, reportHistoryCompare = true)
	private String disclaimer;

	/**
	 * Used for reporting, not external consumption.
	 */
	private boolean readOnlyRecord;

	/**
	 * The public Id for this record. This id has the form of 12345|display title where 12345 is the monograph id.
	 */
	private String recordId;

	/**
	 * Constructor.
	 */
	public MonographDTO() {
		super();
	}


	/**
	 * Used to create a MonographDTO from a list of FdbMonographDdim objects.
	 * @param list lines of a single FDB monograph
	 * @return MonographDTO, or null for a null or empty list
	 */
	public static MonographDTO createFromFdb(List<FdbMonographDdim> list) {

		// A null or empty list yields null rather than an empty DTO, so callers must check the
		// result.
		if ((list != null) && (list.size() != 0)) {

			// The first line's id becomes the DTO's id and is the value every later line's
			// monograph id is compared against.
			FdbMonographDdimId startingId = null;
			MonographXref xref = null;
			Map<String, ArrayList<FdbMonographDdim>> hash = new HashMap<String, ArrayList<FdbMonographDdim>>();
			Map<Integer, String> sequenceOrder = new HashMap<Integer, String>();
			for (FdbMonographDdim fdbMonographDdim : list) {
				FdbMonographDdimId ddimId = fdbMonographDdim.getId();
				if (startingId == null) {
					startingId = ddimId;
				} else if (!ddimId.getMonographid().equals(startingId.getMonographid())) { // ddimId.get stuff not equal to startingId stuff
					// Lines from two monographs would otherwise be merged into one DTO, so the mix
					// is logged and rejected with CustomizationServiceException, and no DTO is
					// built.
					LOGGER.error("Sepcified fdb monograph list has differing ids. Looking for '"
							+ startingId.getMonographid() + "' found '" + ddimId.getMonographid() + "'");
					throw new CustomizationServiceException("Specified fdb monogrpah list has different ids");
				}

				// Create or append to Array list, kept sorted by sequence number
				String code = fdbMonographDdim.getSectioncode();

				// Insertion sort per section: a new line goes before the first stored line whose
				// sequence number is equal or greater, and otherwise at the end. For example,
				// stored numbers 1, 3, 5 and a new 4 give 1, 3, 4, 5, while a new 6 is appended.
				// With equal numbers, the later line lands ahead of the earlier one.
				if (hash.containsKey(code)) {
					ArrayList<FdbMonographDdim> alist = hash.get(code);
					long sequencenumber = ddimId.getSequencenumber();
					boolean inserted = false;
					int hashListSize = alist.size();
					for (int i = 0; (i < hashListSize) && !inserted; i++) {
						if (sequencenumber <= alist.get(i).getId().getSequencenumber()) {
							alist.add(i, fdbMonographDdim);
							inserted = true;
						}
					}
					if (!inserted) {
						alist.add(fdbMonographDdim);
					}
					hash.put(code, alist);
				} else {
					// The first line of a section starts that section's list, which with one
					// element is already in order.
					ArrayList<FdbMonographDdim> alist = new ArrayList<FdbMonographDdim>();
					alist.add(fdbMonographDdim);
					hash.put(code, alist);
					sequenceOrder.put(fdbMonographDdim.getId().getSequencenumber().intValue(), code);
				}
				// The concept cross-reference comes from the first line that has one and is cast
				// to MonographXref. The cast throws ClassCastException for any other type.
				if (xref == null) {
					xref = (MonographXref) fdbMonographDdim.getConceptXref();
				}
			}
			// The grouped lines are turned into a DTO by createMonographDTOFromFdbDdim, which does
			// not take the cross-reference, so it is set on the result here.
			MonographDTO mdto = createMonographDTOFromFdbDdim(startingId, hash);
			mdto.setConceptXref(xref);
			return mdto;
		} else {
			return null;
		}
	}

	/**
	 * Used to create a MonographDTO from an FdbMonographDdimId and the monograph lines grouped by section code.
	 * @param id id of the monograph
	 * @param hash monograph lines keyed by section code
	 * @return MonographDTO
	 */
	public static MonographDTO createMonographDTOFromFdbDdim(FdbMonographDdimId id,
			Map<String, ArrayList<FdbMonographDdim>> hash) {

		// The id must be non-null. Its monograph id, language id and version code are copied
		// before the sections, because populateSections reads the monograph id to build the
		// display title.
		MonographDTO mdto = new MonographDTO();
		mdto.setMonographid(id.getMonographid());
		mdto.setLanguageid(id.getLanguageid());
		mdto.setVersioncode(id.getVersioncode());

		// Puts information from list into the appropriate MonographDTO field.
		for (String code : hash.keySet()) {

			// Put back into MonographDTO.
			String monographSection = new String("");

			// Performs formatting depending on value of formatcode
			for (FdbMonographDdim fdbMonographDdim2 : hash.get(code)) {
				// Format code 1 continues the text directly, except in references, where each line
				// starts a new line. Format code 2 starts a new paragraph, which becomes a blank
				// line in references. Any other code joins directly. For example, reference lines
				// "A" (code 1) and "B" (code 2) give "\nA\n\nB". A null format code throws
				// NullPointerException.
				if (fdbMonographDdim2.getFormatcode().equals("1")) {
					if (REFERENCE_CODE.equals(code)) { // each reference line starts on a new line
						monographSection += "\n" + fdbMonographDdim2.getLinetext();
					} else {
						monographSection += fdbMonographDdim2.getLinetext();
					}
				} else if (fdbMonographDdim2.getFormatcode().equals("2")) { // format code 2 starts a new paragraph
					if (REFERENCE_CODE.equals(code)) {
						monographSection += "\n\n" + fdbMonographDdim2.getLinetext();
					} else {
						monographSection += "\n" + fdbMonographDdim2.getLinetext();
					}
				} else {
					monographSection += fdbMonographDdim2.getLinetext();
				}
			}
			// The joined text goes into the field chosen by its section code; an unknown code
			// leaves every field untouched.
			populateSections(mdto, code, monographSection);
		}
		// Must run after every section is populated, because it works on the fields. The display
		// title only loses its label here; for example, "MONOGRAPH TITLE:  X - 123" becomes "X -
		// 123".
		mdto.stripLabels();
		// Set the recordId for the MonographDTO
		mdto.setRecordId(new Long(mdto.getMonographid()).toString() + "|" + mdto.getMonographDisplayTitle());
		return mdto;
	}

	/**
	 * Populates sections of MonographDTO depending on monograph section code.
	 * @param mdto the MonographDTO to fill
	 * @param monographSectionCode the section code
	 * @param monographSection the section text
	 */
	private static void populateSections(MonographDTO mdto, String monographSectionCode, String monographSection) {
		// The display title joins the raw section text, label included, with the id; stripLabels
		// removes that label later.
		if (MONOGRAPH_TITLE_CODE.equals(monographSectionCode)) {
			mdto.setMonographTitle(monographSection);
			mdto.setMonographDisplayTitle(monographSection + " - "
					+ new Long(mdto.getMonographid()).toString());
		} else if (MECHANISM_OF_ACTION_CODE.equals(monographSectionCode)) {
			mdto.setMechanismOfAction(monographSection);
		} else if (DISCUSSION_CODE.equals(monographSectionCode)) {
			mdto.setDiscussion(monographSection);
		} else if (CLINICAL_EFFECTS_CODE.equals(monographSectionCode)) {
			mdto.setClinicalEffects(monographSection);
		} else if (SEVERITY_LEVEL_CODE.equals(monographSectionCode)) {
			mdto.setSeverityLevel(monographSection);
		} else if (PATIENT_MANAGEMENT_CODE.equals(monographSectionCode)) {
			mdto.setPatientManagement(monographSection);
		} else if (PREDISPOSING_FACTORS_CODE.equals(monographSectionCode)) {
			mdto.setPredisposingFactors(monographSection);
		} else if (REFERENCE_CODE.equals(monographSectionCode)) {
			mdto.setReference(monographSection);
		} else if (DISCLAIMER_CODE.equals(monographSectionCode)) {
			mdto.setDisclaimer(monographSection);
		}
	}

	/**
	 * Some fields come with labels attached that we don't need in the
	 * expanded view.
	 */
	private void stripLabels() {
		// Each strip method works on one field on its own and leaves a null field, or one not
		// starting with its label, unchanged.
		stripMonographTitle();
		stripMonographDisplayTitle();
		stripMechanimsOfActionLabel();
		stripDiscussionLabel();
		stripClinicalEffectsLabel();
		stripSeverityLevelLabel();
		stripPatientManagementLabel();
		stripPredisposingFactorsLabel();
		stripReferenceLabel();
		stripDisclaimerLabel();
	}


	private void stripDisclaimerLabel() {
		if ((disclaimer != null) && disclaimer.startsWith(DISCLAIMER_LABEL)) {
			disclaimer = disclaimer.substring(DISCLAIMER_LABEL.length());
		}
	}


	private void stripReferenceLabel() {
		// reference lines are each prefixed with a new line, so the label follows one
		if ((reference != null) && reference.startsWith("\n" + REFERENCE_LABEL)) {
			// For example, the lines "REFERENCES:" and "Ref one", both format 1, join to
			// "\nREFERENCES:\nRef one", which strips to "Ref one". If the label line had format 2,
			// the text would start with two newlines and the label would stay.
			reference = reference.substring(("\n" + REFERENCE_LABEL).length());
		}
	}


	private void stripPredisposingFactorsLabel() {
		if ((predisposingFactors != null)
				&& predisposingFactors.startsWith(PREDISPOSING_FACTORS_LABEL)) {
			predisposingFactors = predisposingFactors.substring(PREDISPOSING_FACTORS_LABEL.length());
		}
	}


	private void stripPatientManagementLabel() {
		if ((patientManagement != null)
				&& patientManagement.startsWith(PATIENT_MANAGEMENT_LABEL)) {
			patientManagement = patientManagement.substring(PATIENT_MANAGEMENT_LABEL.length());
		}
	}


	private void stripSeverityLevelLabel() {

		if ((severityLevel != null) && severityLevel.startsWith(SEVERITY_LEVEL_LABEL)) {
			severityLevel = severityLevel.substring(SEVERITY_LEVEL_LABEL.length());
		}
	}


	private void stripClinicalEffectsLabel() {
		if ((clinicalEffects != null) && clinicalEffects.startsWith(CLINICAL_EFFECTS_LABEL)) {
			clinicalEffects = clinicalEffects.substring(CLINICAL_EFFECTS_LABEL.length());
		}
	}


	private void stripDiscussionLabel() {
		if ((discussion != null) && discussion.startsWith(DISCUSSION_LABEL)) {
			discussion = discussion.substring(DISCUSSION_LABEL.length());
		}
	}


	private void stripMechanimsOfActionLabel() {
		if ((mechanismOfAction != null) && mechanismOfAction
				.startsWith(MECHANISM_OF_ACTION_LABEL)) {
			mechanismOfAction = mechanismOfAction.substring(MECHANISM_OF_ACTION_LABEL.length());
		}
	}


	/**
	 * The display title starts with the same label as the title, because populateSections built it
	 * from the raw title text.
	 */
	private void stripMonographDisplayTitle() {
		if ((monographDisplayTitle != null)
				&& monographDisplayTitle.startsWith(MONOGRAPH_TITLE_LABEL)) {
			monographDisplayTitle = monographDisplayTitle.substring(MONOGRAPH_TITLE_LABEL.length());
		}
	}


	private void stripMonographTitle() {
		if ((monographTitle != null) && monographTitle.startsWith(MONOGRAPH_TITLE_LABEL)) {
			monographTitle = monographTitle.substring(MONOGRAPH_TITLE_LABEL.length());
		}
	}


	public long getFdbCustomMonographVaId() {
		return fdbCustomMonographVaId;
	}

	public void setFdbCustomMonographVaId(long fdbCustomMonographVaId) {
		this.fdbCustomMonographVaId = fdbCustomMonographVaId;
	}

	public String getReferenceText() {
		return referenceText;
	}

	public void setReferenceText(String referenceText) {
		this.referenceText = referenceText;
	}

	public long getLanguageid() {
		return languageid;
	}

	public void setLanguageid(long languageid) {
		this.languageid = languageid;
	}

	public String getVersioncode() {
		return versioncode;
	}

	public void setVersioncode(String versioncode) {
		this.versioncode = versioncode;
	}

	public String getCategorycode() {
		return categorycode;
	}

	public void setCategorycode(String categorycode) {
		this.categorycode = categorycode;
	}

	public long getMonographid() {
		return monographid;
	}

	public void setMonographid(long monographid) {
		this.monographid = monographid;
	}

	public long getFdbId() {
		return fdbId;
	}

	public void setFdbId(long fdbId) {
		this.fdbId = fdbId;
	}

	public String getMonographTitle() {
		return monographTitle;
	}

	/**
	 * Puts back the label that stripMonographTitle removed; a null title gives the label followed
	 * by "null".
	 */
	public String getMonographTitleWithLabel() {
		return MONOGRAPH_TITLE_LABEL + monographTitle;
	}

	public void setMonographTitle(String monographTitle) {
		this.monographTitle = monographTitle;
	}

	public String getMonographDisplayTitle() {
		return monographDisplayTitle;
	}

	public void setMonographDisplayTitle(String monographDisplayTitle) {
		this.monographDisplayTitle = monographDisplayTitle;
	}

	public String getMechanismOfAction() {
		return mechanismOfAction;
	}

	public void setMechanismOfAction(String mechanismOfAction) {
		this.mechanismOfAction = mechanismOfAction;
	}

	public String getDiscussion() {
		return discussion;
	}

	public void setDiscussion(String discussion) {
		this.discussion = discussion;
	}

	public String getClinicalEffects() {
		return clinicalEffects;
	}

	public void setClinicalEffects(String clinicalEffects) {
		this.clinicalEffects = clinicalEffects;
	}

	public String getSeverityLevel() {
		return severityLevel;
	}

	public void setSeverityLevel(String severityLevel) {
		this.severityLevel = severityLevel;
	}

	public String getPatientManagement() {
		return patientManagement;
	}

	public void setPatientManagement(String patientManagement) {
		this.patientManagement = patientManagement;
	}

	public String getPredisposingFactors() {
		return predisposingFactors;
	}

	public void setPredisposingFactors(String predisposingFactors) {
		this.predisposingFactors = predisposingFactors;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	/**
	 * The getter writes the default disclaimer into the field when it is null or empty, so reading
	 * it changes the DTO. toString reads the field directly and can still show null.
	 */
	public String getDisclaimer() {
		if ((disclaimer == null) || (disclaimer.length() <= 0)) {
			setDisclaimer(VA_MONOGRAPH_DISCLAIMER);
		}
		return disclaimer;
	}

	public void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * Returns the VA customization id as text, for example 456 gives "456". This differs from the
	 * recordId field, which the FDB path fills with the id and display title.
	 */
	public String generateRecordId() {
		return Long.toString(getFdbCustomMonographVaId());
	}


	public boolean isReadOnlyRecord() {
		return readOnlyRecord;
	}


	public void setReadOnlyRecord(boolean readOnlyRecord) {
		this.readOnlyRecord = readOnlyRecord;
	}

	/**
	 * Method used to print to PECS-HISTORYBEAN to know what field to select from database
	 */
	public static String getVaMonographId() {
		// Returns the FieldInfo name of the monograph id field.
		return VA_MONOGRAPH_ID;
	}

	/**
	 * Method used to print to PECS-HISTORYBEAN to know what field to select from database
	 */
	public static String getfirstDataBankId() {
		// Returns the FieldInfo name of the FDB id field.
		return FDB_ID;
	}

	@Override
	public String toString() {
		// Lists this class's fields and the inherited workflow values; monographDisplayTitle,
		// readOnlyRecord and recordId are not included.
		String value = "{fdbCustomMonographVaId = " + fdbCustomMonographVaId
				+ ", referenceText = " + referenceText
				+ ", languageid = " + languageid + ", versioncode = "
				+ versioncode + ", categorycode = " + categorycode
				+ ", monographid = " + monographid + ", actionReason = " + getActionReason()
				+ ", actionBy = " + getActionBy()
				+ ", requestor = " + getRequestor()
				+ ", assignedTo = " + getAssignedTo()
				+ ", fdbId = " + fdbId
				+ ", monographTitle = " + monographTitle
				+ ", mechanismOfAction = " + mechanismOfAction
				+ ", discussion = " + discussion
				+ ", clinicalEffects = " + clinicalEffects
				+ ", severityLevel = " + severityLevel
				+ ", patientManagement = " + patientManagement
				+ ", predisposingFactors = " + predisposingFactors
				+ ", reference = " + reference
				+ ", disclaimer = " + disclaimer;
		// A null action date is written as literal text so toString is never called on null.
		if (getActionDate() != null) {
			value = value + (", actionDate = " + getActionDate().toString());
		} else {
			value = value + ", actionDate = null";
		}
		value = value + "}";
		return value;
	}

	/**
	 * Concatenate the customized title with the monographid
	 */
	public void setDisplayTitle(boolean custom) {
		// Built from the stored title and id, not from labels; for example, title X, id 123 and
		// custom true give "X - 123 (custom)". A null title shows as "null".
		String temp = getMonographTitle() + " - " + getMonographid();
		if (custom) {
			temp = temp + " (custom)";
		}
		setMonographDisplayTitle(temp);
	}


	@Override
	public LabelValue getSelect() {
		// instantiate StringBuffer object
		StringBuffer buffStr = new StringBuffer();
		LabelValue labelValue = new LabelValue();
		// build the link for selecting the item
		buffStr.append("/ct/pecs/monograph/professional/");
		// A record with no requestor counts as FDB data: it links by monograph id and is labeled
		// Open, so monograph 123 gives "/ct/pecs/monograph/professional/FDB/123". Otherwise it
		// links by the VA customization id and is labeled Active or Historical according to
		// isCurrent.
		if (getRequestor() == null) {
			buffStr.append("FDB/");
			buffStr.append(getMonographid());
			labelValue.setLabel("Open");
		} else {
			buffStr.append("VA/");
			buffStr.append(getFdbCustomMonographVaId());
			if (isCurrent()) {
				labelValue.setLabel("Active");
			} else {
				labelValue.setLabel("Historical");
			}
		}
		labelValue.setValue(buffStr.toString());
		return labelValue;
	}

	public static String getProfessionalVersionCode() {
		// Returns the version code constant that marks the professional version.
		return PROFESSIONAL_VERSION_CODE;
	}

}
