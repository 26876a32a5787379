/*
 * Holds one duplicate-therapy allowance for a therapeutic class, with its short text and the drugs
 * grouped under it. The custom flag records whether the allowance is a VA or an FDB value, and
 * toString labels it that way. Drugs accumulate through addDrug onto a list that starts empty,
 * while setDrugs swaps in another collection that later addDrug calls then grow.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.util.ArrayList;
import java.util.Collection;

public final class DuplicateTherapyInfo {

	private TherapeuticClass dtClass;

	private String shortText = "";

	private long allowance;

	// True when the allowance is a VA customization rather than the FDB value.
	private boolean custom;

	/**
	 * Starts as an empty list so addDrug works without a prior setDrugs call.
	 */
	private Collection<PecsDrugInfo> drugs = new ArrayList<PecsDrugInfo>();

	public long getAllowance() {
		return allowance;
	}

	public void setAllowance(final long allowance) {
		this.allowance = allowance;
	}

	public String getShortText() {
		return shortText;
	}

	public void setShortText(final String shortText) {
		this.shortText = shortText;
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(final boolean custom) {
		this.custom = custom;
	}

	public void setDtClass(final TherapeuticClass dtClass) {
		this.dtClass = dtClass;
	}

	public TherapeuticClass getDtClass() {
		return dtClass;
	}

	public Collection<PecsDrugInfo> getDrugs() {
		return drugs;
	}

	public void setDrugs(final Collection<PecsDrugInfo> drugs) {
		this.drugs = drugs;
	}

	public void addDrug(final PecsDrugInfo medication) {
		drugs.add(medication);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("DuplicateTherapyInfo [");
		// The source tag follows the custom flag, so allowance 1 with custom true prints
		// "getAllowance()=1 (VA) -> ".
		sb.append("getAllowance()=").append(getAllowance()).append(" (").append(custom ? "VA" : "FDB")
				.append(") -> ");
		sb.append(", getShortText()=").append(getShortText());
		sb.append(", isCustom()=").append(isCustom());
		sb.append(", getDtClass()=").append(getDtClass());
		sb.append(", getDrugs()=").append(getDrugs());
		sb.append(", toString()=").append(super.toString());
		sb.append("]");

		return sb.toString();
	}

}
