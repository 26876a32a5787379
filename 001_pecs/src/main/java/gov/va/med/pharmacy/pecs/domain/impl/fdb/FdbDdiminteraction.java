/*
 * Serializable record of one drug-drug interaction: six descriptions, a severity code, a monograph
 * id, documentation indicators and two clinical effect codes. Comment handling is inherited from
 * AbstractCommentable, whose concept xref is created lazily, and this class supplies a
 * DrugDrugInteractionXref for it. getReverseFdbId derives a mirrored id from interactionid on each
 * call instead of returning the stored field. Every other member is a plain getter or setter, and
 * boxed types let each value stay null.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionXref;

import java.io.Serializable;

public final class FdbDdiminteraction extends AbstractCommentable implements Serializable {

	private static final long serialVersionUID = 5797170514759712119L;

	/**
	 * Exactly half of MAX_FDB_ID, so under getReverseFdbId an id of 16000 maps to itself, and ids
	 * below it map to values above it.
	 */
	public static final Long MAX_DDI_FORWARD_INTERACTION_ID = 16000L;
	/**
	 * Base that getReverseFdbId subtracts interactionid from.
	 */
	private static final Long MAX_FDB_ID = 32000L;

	private Long interactionid;
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	private String description6;
	private String severitylevelcode;
	private Long monographid;
	private String edipageref;
	private Long docmfgind;
	private Long dochumantrialind;
	private Long docanimalstudyind;
	private Long docmtgabstractind;
	private Long docrvwarticleind;
	private Long doccaserptind;
	private String clinicaleffectcode1;
	private String clinicaleffectcode2;

	/**
	 * Overwritten by each getReverseFdbId call while interactionid is set. The getter returns null
	 * when interactionid is null, so a value given to setReverseFdbId is never what the getter
	 * returns.
	 */
	private Long reverseFdbId;

	public Long getReverseFdbId() {
		// Guards the subtraction below, which would unbox a null interactionid.
		if (getInteractionid() == null) {
			return null;
		}
		// For interactionid 100 this gives 31900, and an interactionid of 31900 gives 100 back, so
		// the mapping is its own inverse.
		reverseFdbId = MAX_FDB_ID - getInteractionid();
		return reverseFdbId;
	}

	public void setReverseFdbId(final Long reverseFdbId) {
		this.reverseFdbId = reverseFdbId;
	}

	public Long getInteractionid() {
		return interactionid;
	}

	public void setInteractionid(Long pInteractionid) {
		this.interactionid = pInteractionid;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String pDescription1) {
		this.description1 = pDescription1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String pDescription2) {
		this.description2 = pDescription2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String pDescription3) {
		this.description3 = pDescription3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String pDescription4) {
		this.description4 = pDescription4;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String pDescription5) {
		this.description5 = pDescription5;
	}

	public String getDescription6() {
		return description6;
	}

	public void setDescription6(String pDescription6) {
		this.description6 = pDescription6;
	}

	public String getSeveritylevelcode() {
		return severitylevelcode;
	}

	public void setSeveritylevelcode(String pSeveritylevelcode) {
		this.severitylevelcode = pSeveritylevelcode;
	}

	public Long getMonographid() {
		return monographid;
	}

	public void setMonographid(Long pMonographid) {
		this.monographid = pMonographid;
	}

	public String getEdipageref() {
		return edipageref;
	}

	public void setEdipageref(String pEdipageref) {
		this.edipageref = pEdipageref;
	}

	public Long getDocmfgind() {
		return docmfgind;
	}

	public void setDocmfgind(Long pDocmfgind) {
		this.docmfgind = pDocmfgind;
	}

	public Long getDochumantrialind() {
		return dochumantrialind;
	}

	public void setDochumantrialind(Long pDochumantrialind) {
		this.dochumantrialind = pDochumantrialind;
	}

	public Long getDocanimalstudyind() {
		return docanimalstudyind;
	}

	public void setDocanimalstudyind(Long pDocanimalstudyind) {
		this.docanimalstudyind = pDocanimalstudyind;
	}

	public Long getDocmtgabstractind() {
		return docmtgabstractind;
	}

	public void setDocmtgabstractind(Long pDocmtgabstractind) {
		this.docmtgabstractind = pDocmtgabstractind;
	}

	public Long getDocrvwarticleind() {
		return docrvwarticleind;
	}

	public void setDocrvwarticleind(Long pDocrvwarticleind) {
		this.docrvwarticleind = pDocrvwarticleind;
	}

	public Long getDoccaserptind() {
		return doccaserptind;
	}

	public void setDoccaserptind(Long pDoccaserptind) {
		this.doccaserptind = pDoccaserptind;
	}

	public String getClinicaleffectcode1() {
		return clinicaleffectcode1;
	}

	public void setClinicaleffectcode1(String pClinicaleffectcode1) {
		this.clinicaleffectcode1 = pClinicaleffectcode1;
	}

	public String getClinicaleffectcode2() {
		return clinicaleffectcode2;
	}

	public void setClinicaleffectcode2(String pClinicaleffectcode2) {
		this.clinicaleffectcode2 = pClinicaleffectcode2;
	}

	/**
	 * AbstractCommentable.getConceptXref calls this only while no xref is set, so comments on this
	 * interaction attach to a DrugDrugInteractionXref.
	 */
	@Override
	protected ConceptXref createConceptXref() {
		return new DrugDrugInteractionXref();
	}

}
