package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;

import java.util.List;

/**
 * Drug-drug interaction specific implementation for update data augmentation: the VA
 * customizations of an update record are those made from its drug-database interaction.
 */
public final class DDIFdbUpdateDataAugmentation extends FdbUpdateDataAugmentation {

	private static final String INTERACTIONID = "interactionid";
	private final DrugDrugInteractionService service;

	public DDIFdbUpdateDataAugmentation(final DrugDrugInteractionService service) {
		super(service.getDao(false));
		this.service = service;
	}

	@Override
	public List<DrugDrugInteractionDTO> findCorrespondingVaObjects(final FdbUpdateRecord update) {
		return service.getStagingByFdbId((Long) update.getValue(INTERACTIONID).getCurrentValueAsObject());
	}

}
