/*
 * Describes a drug by description, primary identifier, therapeutic classes and alternate
 * identifiers keyed by identifier type. Lookups by type check the primary identifier first and
 * then the alternate map, which holds at most one identifier per type.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PecsDrugInfo {

	private String description;

	private DrugIdentifier id;

	private List<TherapeuticClass> therapeuticClasses = new ArrayList<TherapeuticClass>();

	private Map<DrugIdentifierType, DrugIdentifier> alternateIds =
		new HashMap<DrugIdentifierType, DrugIdentifier>();

	public PecsDrugInfo() {
	}

	/**
	 * Also files the identifier in the alternate map under its own type; id must be non-null
	 * because getType is called on it.
	 */
	public PecsDrugInfo(final DrugIdentifier id) {
		this.id = id;
		alternateIds.put(this.id.getType(), this.id);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public DrugIdentifier getId() {
		return id;
	}

	public void setId(final DrugIdentifier id) {
		this.id = id;
	}

	public void addAlternateId(final DrugIdentifier id) {
		// An identifier whose type is already in the map replaces the earlier one.
		alternateIds.put(id.getType(), id);
	}

	/**
	 * Needs a non-null primary id; returns null when neither the primary id nor the map has the
	 * type.
	 */
	public DrugIdentifier getId(final DrugIdentifierType type) {
		if (id.getType() == type) {
			return id;
		}
		return alternateIds.get(type);
	}

	public List<TherapeuticClass> getTherapeuticClasses() {
		return therapeuticClasses;
	}

	public void setTherapeuticClasses(final List<TherapeuticClass> therapeuticClasses) {
		this.therapeuticClasses = therapeuticClasses;
	}

	public String getUiLabel() {
		// Needs a GCN_SEQNO identifier, because getId returns null when none is present.
		return getDescription() + " (GCN: " + getId(DrugIdentifierType.GCN_SEQNO).getValueAsString() + ")";
	}

	@Override
	public String toString() {
		return "[" + description + " (" + id + ")]";
	}
}
