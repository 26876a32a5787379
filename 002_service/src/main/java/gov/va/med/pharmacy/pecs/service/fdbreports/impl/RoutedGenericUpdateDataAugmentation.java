/*
 * Adapts the base update-data augmentation to routed-generic update records by building it on a
 * DAO taken from the drug pair service and keeping the service.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.service.DrugPairService;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class RoutedGenericUpdateDataAugmentation extends FdbUpdateDataAugmentation {

	private final DrugPairService service;
	private static final Log LOGGER = LogFactory
			.getLog(RoutedGenericUpdateDataAugmentation.class);

	public RoutedGenericUpdateDataAugmentation(final DrugPairService service) {
		// The superclass call must come first, so the DAO is fetched from the constructor
		// argument, because the field is not yet set.
		super(service.getDao(false));
		this.service = service;
	}

	@Override
	public List<? extends PecsDTO> findCorrespondingVaObjects(
			final FdbUpdateRecord fdbRecord) {
		// not implemented
		return null;
	}

}
