/*
 * Pairs a drug with the text of an order-check message about it; either field may stay null.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

public class OrderCheckMessage {

	private PecsDrugInfo drug;

	private String text;

	public PecsDrugInfo getDrug() {
		return drug;
	}

	public void setDrug(final PecsDrugInfo drug) {
		this.drug = drug;
	}

	public String getText() {
		return text;
	}

	public void setText(final String text) {
		this.text = text;
	}
}
