/*
 * Turns drug-pair update records into SortedDrugPair objects, orders them by interaction id and
 * drops those above the forward-interaction limit. buildDpArrayList drives the whole path. It
 * pulls records from the augmentation until none remain, fills each pair from the rtgenid1,
 * rtgenid2 and interactionid columns, and sets its action from the record type. The class holds
 * only static helpers and cannot be instantiated.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdiminteraction;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SortedDrugPairHelper {

	private SortedDrugPairHelper() {

	}

	public static List<SortedDrugPair> buildDpArrayList(
			final DPFdbUpdateDataAugmentation aug) throws Exception {

		// Create unsorted ArrayList of SortedDrugPair objects from the .UPD
		// file
		List<SortedDrugPair> upArrayList = new ArrayList<SortedDrugPair>();
		FdbUpdateRecord fdbRecord = null;
		List<FdbColumnUpdate> valuesList = null;

		// populate the unsorted drug pair list
		while ((fdbRecord = aug.nextRecord()) != null) {
			valuesList = fdbRecord.getValues();
			aug.populateCorrespondingFdbValues(fdbRecord);

			SortedDrugPair drugPairToAdd = new SortedDrugPair();
			for (FdbColumnUpdate columnUpdate : valuesList) {
				createSortedDrugPairFromUpdate(drugPairToAdd, columnUpdate);
				// The action depends only on the record, so setting it once per column gives the
				// same result; a record with no columns keeps the empty action.
				setDatupActionFromUpdate(fdbRecord, drugPairToAdd);
			}

			// A column that is absent leaves the pair's default: 0 for an id, an empty string
			// otherwise.
			upArrayList.add(drugPairToAdd);
		}

		// sort the unsorted list
		Comparator<SortedDrugPair> comparator = new Comparator<SortedDrugPair>() {

			@Override
			public int compare(final SortedDrugPair info1,
					final SortedDrugPair info2) {
				Long d1 = info1.getInteractionid();
				Long d2 = info2.getInteractionid();
				// The order is ascending, and a pair that had no interactionid column sorts first
				// with 0.
				return d1.compareTo(d2);
			}

		};

		Collections.sort(upArrayList, comparator);

		// remove reverse records
		List<SortedDrugPair> sortedUpArrayList = new ArrayList<SortedDrugPair>();

		for (SortedDrugPair interaction : upArrayList) {

			// keep only forward interactions; higher ids hold the reversed
			// entries
			if (interaction.getInteractionid() <= FdbDdiminteraction.MAX_DDI_FORWARD_INTERACTION_ID) {

				// Ids up to and including the limit are kept, still in ascending order.
				sortedUpArrayList.add(interaction);
			}

		}

		return sortedUpArrayList;
	}

	/**
	 * A type other than D, C or A leaves the action unchanged.
	 */
	private static void setDatupActionFromUpdate(
			final FdbUpdateRecord fdbRecord, final SortedDrugPair drugPairToAdd) {

		/*
		 * for DATUP, get datupAction type for each record--- Delete, Add,
		 * Change
		 */
		if (fdbRecord.getType().equals("D")) {
			drugPairToAdd.setDatupAction("Delete");
		} else if (fdbRecord.getType().equals("C")) {
			drugPairToAdd.setDatupAction("Change");
		} else if (fdbRecord.getType().equals("A")) {
			drugPairToAdd.setDatupAction("Add");
		}
	}

	private static void createSortedDrugPairFromUpdate(
			final SortedDrugPair drugPairToAdd, final FdbColumnUpdate columnUpdate) {

		if (columnUpdate.getColumn().getName().equals("rtgenid1")) {
			// The text is parsed as a decimal long, so "1042" becomes 1042; non-numeric text
			// throws NumberFormatException, which propagates out of buildDpArrayList.
			drugPairToAdd.setRtgenid1(new Long(columnUpdate.getCurrentValue()));
		} else if (columnUpdate.getColumn().getName().equals("rtgenid2")) {
			drugPairToAdd.setRtgenid2(new Long(columnUpdate.getCurrentValue()));
		} else if (columnUpdate.getColumn().getName().equals("interactionid")) {
			drugPairToAdd.setInteractionid(new Long(columnUpdate
					.getCurrentValue()));
		}
	}

}
