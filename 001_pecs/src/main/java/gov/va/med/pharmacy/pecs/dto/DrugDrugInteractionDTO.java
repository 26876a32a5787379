package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdiminteraction;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.domain.impl.va.DdiminteractionReferenceVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.metadata.ClassInfo;
import gov.va.med.pharmacy.pecs.metadata.CompositeField;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;

/**
 * DrugDrugInteractionDTO Data Transfer Object.
 *
 */
@ClassInfo(name = "Drug-Drug Interaction", description = "Drug-Drug Interaction", customPersistentClass = DrugDrugInteractionVersionVa.class,
        fdbPersistentClass = FdbDdiminteraction.class)
public class DrugDrugInteractionDTO extends PecsDTO {
    /** Serial version id. */
    private static final long serialVersionUID = -2692205115588732918L;

    /** static FDB_ID. */
    public static final String FDB_ID = "FDB_ID";

    /** static MONOGRAPHID. */
    public static final String MONOGRAPHID = "MONOGRAPHID";

    /** static SEVERITYLEVELCODE. */
    public static final String SEVERITYLEVELCODE = "SEVERITYLEVELCODE";

    /** static INTERACTIONID. */
    public static final String INTERACTIONID = "INTERACTIONID";

    /** static DESCRIPTION1. */
    public static final String DESCRIPTION1 = "DESCRIPTION1";

    /** static CLINICALEFFECTCODE1. */
    public static final String CLINICALEFFECTCODE1 = "CLINICALEFFECTCODE1";

    /** static CLINICALEFFECTCODE2. */
    public static final String CLINICALEFFECTCODE2 = "CLINICALEFFECTCODE2";

    /** The ddiminteraction va id. */
    private long ddiminteractionVaId;

    /** The ddiminteraction reference text va. */
    @CompositeField
    private DdiminteractionReferenceVa ddiminteractionReferenceVa;

    /** The interactionid. */
    @FieldInfo(name = INTERACTIONID, editable = false, customPersistentPath = "versionedObject.interactionId", required = false,
            fdbPersistentPath = "interactionid", reportHistory = true, reportHistoryOrder = 3)
    private long interactionid;

    /** The seqno. */
    private long seqno;

    /** The description1. */
    @FieldInfo(name = DESCRIPTION1, editable = true, customPersistentPath = "description", required = true, fdbPersistentPath = "description1",
            reportHistory = true, reportHistoryOrder = 2, reportHistoryCompare = true)
    private String description1;

    /** The description2. */
    private String description2;

    /** The description3. */
    private String description3;

    /** The description4. */
    private String description4;

    /** The description5. */
    private String description5;

    /** The description6. */
    private String description6;

    /** static REVERSE_FDB_ID. */
    public static final String REVERSE_FDB_ID = "REVERSE_FDB_ID";

    /**
     * reverse_fdb_id is the FDB_ID of the paired DDI in the acquired database.
     */
    @FieldInfo(name = REVERSE_FDB_ID, internal = true, editable = false, customPersistentPath = "versionedObject.reverseFdbId",
            fdbPersistentPath = "")
    private long reverseFdbId;

    /** The severitylevelcode. */
    @FieldInfo(name = SEVERITYLEVELCODE, editable = true, customPersistentPath = "severityLevel.code", required = true,
            fdbPersistentPath = "severitylevelcode", lookup = true, lookupType = SeverityLevel.class, reportHistory = true,
            reportHistoryOrder = 5, reportHistoryCompare = true)
    private String severitylevelcode;

    /** The monographid. */
    @FieldInfo(name = MONOGRAPHID, customPersistentPath = "monographId", fdbPersistentPath = "monographid", reportHistory = true,
            reportHistoryOrder = 4, reportHistoryCompare = true)
    private Long monographid;

    /** The uicategory1. */
    private String uicategory1;

    /** The uicategory2. */
    private String uicategory2;

    /** The uicategory3. */
    private String uicategory3;

    /** The uicategory4. */
    private String uicategory4;

    /** The uicategory5. */
    private String uicategory5;

    /** The uicategory6. */
    private String uicategory6;

    /** The clinicaleffectcode1. */
    @FieldInfo(name = CLINICALEFFECTCODE1, editable = true, customPersistentPath = "clinicalEffect1.code", required = true,
            fdbPersistentPath = "clinicaleffectcode1", lookup = true, lookupType = ClinicalEffect.class, reportHistory = true,
            reportHistoryOrder = 6, reportHistoryCompare = true)
    private String clinicaleffectcode1;

    /** The clinicaleffectcode2. */
    @FieldInfo(name = CLINICALEFFECTCODE2, customPersistentPath = "clinicalEffect2.code", fdbPersistentPath = "clinicaleffectcode2",
            reportHistory = true, reportHistoryOrder = 7, reportHistoryCompare = true)
    private String clinicaleffectcode2;

    /** The fdb id. */
    @FieldInfo(name = FDB_ID, editable = false, customPersistentPath = "versionedObject.fdbId", reportHistory = true,
            reportHistoryOrder = 9)
    private long fdbId;

    /** The doc human trial ind. */
    @FieldInfo(name = "DOCHUMANTRIALIND", hideFromDetailDisplay = true, fdbPersistentPath = "dochumantrialind", customPersistentPath = "",
            editable = false, required = false, internal = false)
    private long docHumanTrialInd;

    /** The doc rvw article ind. */
    @FieldInfo(name = "DOCRVWARTICLEIND", hideFromDetailDisplay = true, fdbPersistentPath = "docrvwarticleind", customPersistentPath = "",
            editable = false, required = false, internal = false)
    private long docRvwArticleInd;

    /** The doc mtg abstract ind. */
    @FieldInfo(name = "DOCMTGABSTRACTIND", hideFromDetailDisplay = true, fdbPersistentPath = "docmtgabstractind", customPersistentPath = "",
            editable = false, required = false, internal = false)
    private long docMtgAbstractInd;

    /** The edi page ref. */
    @FieldInfo(name = "EDIPAGEREF", hideFromDetailDisplay = true, fdbPersistentPath = "edipageref", customPersistentPath = "", editable = false,
            required = false, internal = false)
    private String ediPageRef;

    /** The doc animal study ind. */
    @FieldInfo(name = "DOCANIMALSTUDYIND", hideFromDetailDisplay = true, fdbPersistentPath = "docanimalstudyind", customPersistentPath = "",
            editable = false, required = false, internal = false)
    private long docAnimalStudyInd;

    /** The doc mfg ind. */
    @FieldInfo(name = "DOCMFGIND", hideFromDetailDisplay = true, fdbPersistentPath = "docmfgind", customPersistentPath = "", editable = false,
            required = false, internal = false)
    private long docMfgInd;

    /** The doc case rpt ind. */
    @FieldInfo(name = "DOCCASERPTIND", hideFromDetailDisplay = true, fdbPersistentPath = "doccaserptind", customPersistentPath = "", editable = false,
            required = false, internal = false)
    private long docCaseRptInd;

    /** The read only. */
    private boolean readOnly = false;

    /** The duplicate. */
    private boolean duplicate = false;

    /**
     * Gets the reverse_fdb_id is the FDB_ID of the paired DDI in the acquired
     * database.
     *
     * @return the reverse_fdb_id
     */
    public final long getReverseFdbId() {
        // Its annotation marks it internal and not editable, with an empty fdbPersistentPath.
        // Being primitive, it reads 0 until set.
        return reverseFdbId;
    }

    /**
     * Sets the reverse_fdb_id is the FDB_ID of the paired DDI in the acquired
     * database.
     *
     * @param reverseFdbId
     *            the reverseFdbId to set
     */
    public final void setReverseFdbId(final long reverseFdbId) {
        // Stored as given; 0 is accepted and is indistinguishable from the unset value.
        this.reverseFdbId = reverseFdbId;
    }

    /**
     * Gets the select.
     *
     * @return the select: required for 'drop down' template.
     * {@inheritDoc}
     */
    @Override
    public final LabelValue getSelect() {
        // Builds the drop-down link. With no requestor it points at the FDB record by fdbId and
        // reads "Open". Otherwise it points at the VA record by ddiminteractionVaId and reads
        // "Active" or "Historical" according to isCurrent().
        StringBuffer sb = new StringBuffer();
        LabelValue select = new LabelValue();

        sb.append("/ct/pecs/drugdrug/interaction/");
        // The branch chooses which id goes in the path, so only that id needs to be set; an unset
        // one prints as 0.
        if (getRequestor() == null) {
            sb.append("FDB/");
            // For example, fdbId 12345 gives "/ct/pecs/drugdrug/interaction/FDB/12345".
            sb.append(getFdbId());
            select.setLabel("Open");
        } else {
            sb.append("VA/");
            // For example, id 678 gives "/ct/pecs/drugdrug/interaction/VA/678".
            sb.append(getDdiminteractionVaId());
            if (isCurrent()) {
                select.setLabel("Active");
            } else {
                select.setLabel("Historical");
            }
        }
        select.setValue(sb.toString());
        return select;
    }

    /**
     *
     * @return the ddiminteractionVaId
     */
    public final Long getDdiminteractionVaId() {
        // The field is a primitive long boxed on return, so this never returns null; an unset id
        // comes back as 0.
        return ddiminteractionVaId;
    }

    /**
     *
     * @param ddiminteractionVaId
     *            the ddiminteractionVaId to set
     */
    public final void setDdiminteractionVaId(final Long ddiminteractionVaId) {
        // Unboxed on assignment, so passing null throws NullPointerException.
        this.ddiminteractionVaId = ddiminteractionVaId;
    }

    /**
     *
     * @return the ddimInteractionReferenceVa
     */
    public final DdiminteractionReferenceVa getDdiminteractionReferenceVa() {
        return ddiminteractionReferenceVa;
    }

    /**
     *
     * @param ddiminteractionReferenceVa
     *            the ddiminteractionReferenceVa to set
     */
    public final void setDdiminteractionReferenceVa(final DdiminteractionReferenceVa ddiminteractionReferenceVa) {
        // The object is kept by reference, so later changes to it show through this DTO.
        this.ddiminteractionReferenceVa = ddiminteractionReferenceVa;
    }

    /**
     *
     * @return the interactionid
     */
    public final long getInteractionid() {
        // interactionid is also the only value that toString prints.
        return interactionid;
    }

    /**
     *
     * @param interactionid
     *            the interactionid to set
     */
    public final void setInteractionid(final long interactionid) {
        this.interactionid = interactionid;
    }

    /**
     *
     * @return the seqno
     */
    public final long getSeqno() {
        return seqno;
    }

    /**
     *
     * @param seqno
     *            the seqno to set
     */
    public final void setSeqno(final long seqno) {
        this.seqno = seqno;
    }

    /**
     *
     * @return the description1
     */
    public final String getDescription1() {
        return description1;
    }

    /**
     *
     * @param description1
     *            the description1 to set
     */
    public final void setDescription1(final String description1) {
        // Stored as given; the required flag in the field annotation is not enforced here, so null
        // is kept.
        this.description1 = description1;
    }

    /**
     *
     * @return the description2
     */
    public final String getDescription2() {
        return description2;
    }

    /**
     *
     * @param description2
     *            the description2 to set
     */
    public final void setDescription2(final String description2) {
        this.description2 = description2;
    }

    /**
     *
     * @return the description3
     */
    public final String getDescription3() {
        return description3;
    }

    /**
     *
     * @param description3
     *            the description3 to set
     */
    public final void setDescription3(final String description3) {
        this.description3 = description3;
    }

    /**
     *
     * @return the description4
     */
    public final String getDescription4() {
        return description4;
    }

    /**
     *
     * @param description4
     *            the description4 to set
     */
    public final void setDescription4(final String description4) {
        this.description4 = description4;
    }

    /**
     *
     * @return the description5
     */
    public final String getDescription5() {
        return description5;
    }

    /**
     *
     * @param description5
     *            the description5 to set
     */
    public final void setDescription5(final String description5) {
        this.description5 = description5;
    }

    /**
     *
     * @return the description6
     */
    public final String getDescription6() {
        return description6;
    }

    /**
     *
     * @param description6
     *            the description6 to set
     */
    public final void setDescription6(final String description6) {
        this.description6 = description6;
    }

    /**
     *
     * @return the severitylevelcode
     */
    public final String getSeveritylevelcode() {
        // Its annotation names SeverityLevel as the lookup type; nothing here checks that the code
        // exists there.
        return severitylevelcode;
    }

    /**
     *
     * @param severitylevelcode
     *            the severitylevelcode to set
     */
    public final void setSeveritylevelcode(final String severitylevelcode) {
        // Null is accepted even though the annotation marks this field required.
        this.severitylevelcode = severitylevelcode;
    }

    /**
     *
     * @return the monographid
     */
    public final Long getMonographid() {
        // The only mapped numeric field held as a wrapper, so it can be null, unlike the primitive
        // ids that read 0.
        return monographid;
    }

    /**
     *
     * @param monographid
     *            the monographid to set
     */
    public final void setMonographid(final Long monographid) {
        this.monographid = monographid;
    }

    /**
     *
     * @return the uicategory1
     */
    public final String getUicategory1() {
        return uicategory1;
    }

    /**
     *
     * @param uicategory1
     *            the uicategory1 to set
     */
    public final void setUicategory1(final String uicategory1) {
        this.uicategory1 = uicategory1;
    }

    /**
     *
     * @return the uicategory2
     */
    public final String getUicategory2() {
        return uicategory2;
    }

    /**
     *
     * @param uicategory2
     *            the uicategory2 to set
     */
    public final void setUicategory2(final String uicategory2) {
        this.uicategory2 = uicategory2;
    }

    /**
     *
     * @return the uicategory3
     */
    public final String getUicategory3() {
        return uicategory3;
    }

    /**
     *
     * @param uicategory3
     *            the uicategory3 to set
     */
    public final void setUicategory3(final String uicategory3) {
        this.uicategory3 = uicategory3;
    }

    /**
     *
     * @return the uicategory4
     */
    public final String getUicategory4() {
        return uicategory4;
    }

    /**
     *
     * @param uicategory4
     *            the uicategory4 to set
     */
    public final void setUicategory4(final String uicategory4) {
        this.uicategory4 = uicategory4;
    }

    /**
     *
     * @return the uicategory5
     */
    public final String getUicategory5() {
        return uicategory5;
    }

    /**
     *
     * @param uicategory5
     *            the uicategory5 to set
     */
    public final void setUicategory5(final String uicategory5) {
        this.uicategory5 = uicategory5;
    }

    /**
     *
     * @return the uicategory6
     */
    public final String getUicategory6() {
        return uicategory6;
    }

    /**
     *
     * @param uicategory6
     *            the uicategory6 to set
     */
    public final void setUicategory6(final String uicategory6) {
        this.uicategory6 = uicategory6;
    }

    /**
     *
     * @return the clinicaleffectcode1
     */
    public final String getClinicaleffectcode1() {
        return clinicaleffectcode1;
    }

    /**
     *
     * @param clinicaleffectcode1
     *            the clinicaleffectcode1 to set
     */
    public final void setClinicaleffectcode1(final String clinicaleffectcode1) {
        // Its annotation names ClinicalEffect as the lookup type and marks it required; this
        // setter checks neither.
        this.clinicaleffectcode1 = clinicaleffectcode1;
    }

    /**
     *
     * @return the clinicaleffectcode2
     */
    public final String getClinicaleffectcode2() {
        return clinicaleffectcode2;
    }

    /**
     *
     * @param clinicaleffectcode2
     *            the clinicaleffectcode2 to set
     */
    public final void setClinicaleffectcode2(final String clinicaleffectcode2) {
        // Unlike clinicaleffectcode1, this field is not marked required, so null is an expected
        // value.
        this.clinicaleffectcode2 = clinicaleffectcode2;
    }

    /**
     *
     * @return the fdbId
     */
    public final long getFdbId() {
        // Used by getSelect for the FDB link when there is no requestor.
        return fdbId;
    }

    /**
     *
     * @param fdbId
     *            the fdbId to set
     */
    public final void setFdbId(final long fdbId) {
        this.fdbId = fdbId;
    }

    /**
     *
     * @return the docHumanTrialInd
     */
    public final long getDocHumanTrialInd() {
        // Like the other doc...Ind fields, a primitive long, so an indicator never set reads 0 and
        // cannot be told apart from a stored 0.
        return docHumanTrialInd;
    }

    /**
     *
     * @param docHumanTrialInd
     *            the docHumanTrialInd to set
     */
    public final void setDocHumanTrialInd(final long docHumanTrialInd) {
        this.docHumanTrialInd = docHumanTrialInd;
    }

    /**
     *
     * @return the docRvwArticleInd
     */
    public final long getDocRvwArticleInd() {
        return docRvwArticleInd;
    }

    /**
     *
     * @param docRvwArticleInd
     *            the docRvwArticleInd to set
     */
    public final void setDocRvwArticleInd(final long docRvwArticleInd) {
        this.docRvwArticleInd = docRvwArticleInd;
    }

    /**
     *
     * @return the docMtgAbstractInd
     */
    public final long getDocMtgAbstractInd() {
        return docMtgAbstractInd;
    }

    /**
     *
     * @param docMtgAbstractInd
     *            the docMtgAbstractInd to set
     */
    public final void setDocMtgAbstractInd(final long docMtgAbstractInd) {
        this.docMtgAbstractInd = docMtgAbstractInd;
    }

    /**
     *
     * @return the ediPageRef
     */
    public final String getEdiPageRef() {
        // Unlike the indicator fields, ediPageRef is a String and may be null.
        return ediPageRef;
    }

    /**
     *
     * @param ediPageRef
     *            the ediPageRef to set
     */
    public final void setEdiPageRef(final String ediPageRef) {
        this.ediPageRef = ediPageRef;
    }

    /**
     *
     * @return the docAnimalStudyInd
     */
    public final long getDocAnimalStudyInd() {
        return docAnimalStudyInd;
    }

    /**
     *
     * @param docAnimalStudyInd
     *            the docAnimalStudyInd to set
     */
    public final void setDocAnimalStudyInd(final long docAnimalStudyInd) {
        this.docAnimalStudyInd = docAnimalStudyInd;
    }

    /**
     *
     * @return the docMfgInd
     */
    public final long getDocMfgInd() {
        return docMfgInd;
    }

    /**
     *
     * @param docMfgInd
     *            the docMfgInd to set
     */
    public final void setDocMfgInd(final long docMfgInd) {
        this.docMfgInd = docMfgInd;
    }

    /**
     *
     * @return the docCaseRptInd
     */
    public final long getDocCaseRptInd() {
        return docCaseRptInd;
    }

    /**
     *
     * @param docCaseRptInd
     *            the docCaseRptInd to set
     */
    public final void setDocCaseRptInd(final long docCaseRptInd) {
        this.docCaseRptInd = docCaseRptInd;
    }

    /**
     *
     * @return the readOnly field.
     */
    public final boolean isReadOnly() {
        // Defaults to false; only setReadOnly changes it in this class.
        return readOnly;
    }

    /**
     *
     * @param readOnly
     *            the readOnly to set
     */
    public final void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    /**
     * To string.
     *
     * @return the string
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // Only interactionid is printed, e.g. "[VA ddi 42]"; two objects with the same
        // interactionid print the same.
        StringBuilder buf = new StringBuilder();
        buf.append("[VA ddi ");
        buf.append(getInteractionid());
        buf.append("]");
        return buf.toString();
    }

    /**
     * Generate record id String.
     *
     * @return the String
     */
    public final String generateRecordId() {
        // The prefix marks current versus historical, so the same VA id yields two record ids: id
        // 678 gives "C678" when current and "H678" otherwise. The result follows isCurrent() at
        // the time of the call.
        StringBuilder buf = new StringBuilder();
        buf.append(isCurrent() ? "C" : "H");
        // getDdiminteractionVaId never returns null, so an unset id gives "C0" or "H0".
        buf.append(getDdiminteractionVaId());
        return buf.toString();
    }

    /**
     * Checks if is duplicate.
     *
     * @return true, if is duplicate
     */
    public final boolean isDuplicate() {
        // Defaults to false until setDuplicate is called.
        return duplicate;
    }

    /**
     * Sets the duplicate.
     *
     * @param duplicate
     *            the duplicate to set
     */
    public final void setDuplicate(final boolean duplicate) {
        this.duplicate = duplicate;
    }

    /**
     * Determines when the drug pair button will be viewable.
     *
     * @return boolean when an action user is present and of the proper role
     */
    public final boolean isDrugPairButtonViewable() {
        // The null check runs first, so the role calls are skipped when there is no action user.
        // Either role, requestor or approver, is enough.
        if (getActionUser() != null && (getActionUser().isRequestor() || getActionUser().isApprover())) {
            return true;
        }
        // Also reached when the action user exists but holds neither role.
        return false;
    }

}
