/*
 * Finds the VA duplicate-therapy staging entries that match an FDB update record's dtcid value and
 * keeps only those flagged current; the base class is built from the service's DAO obtained with
 * getDao(false).
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;

import java.util.Iterator;
import java.util.List;

/**
 * Duplicate Therapy Specific implementation for update data augmentation.
 * 
 */
public final class DTFdbUpdateDataAugmentation extends FdbUpdateDataAugmentation {

	private static final String DTCID = "dtcid";
	private final DuplicateTherapyService service;

	public DTFdbUpdateDataAugmentation(final DuplicateTherapyService service) {
		super(service.getDao(false));
		this.service = service;
	}

	@Override
	public List<DuplicateTherapyDTO> findCorrespondingVaObjects(final FdbUpdateRecord update) {
		// The dtcid value must be held as a Long; any other type fails here with a
		// ClassCastException.
		Long val = (Long) update.getValue(DTCID).getCurrentValueAsObject();

		List<DuplicateTherapyDTO> val2 = service.getStagingData(val);

		// Removing through the iterator avoids ConcurrentModificationException; the service's own
		// list is filtered in place and returned, so it must support remove().
		for (Iterator<DuplicateTherapyDTO> iterator = val2.iterator(); iterator.hasNext();) {
			DuplicateTherapyDTO duplicateTherapyDTO = iterator.next();
			if (!duplicateTherapyDTO.isCurrent()) {
				iterator.remove();
			}
		}

		return val2;
	}

}
