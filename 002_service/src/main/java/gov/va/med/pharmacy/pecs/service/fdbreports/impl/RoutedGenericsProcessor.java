/*
 * Reads the routed-generic update file that the parser extracts and walks its records through a
 * routed-generic augmentation. For each added routed generic, it remembers the id with its
 * description marked by a trailing " *". processRoutedGenerics must run before getDescription,
 * which only reads the map those runs fill. The map is never cleared, so repeated runs add to it,
 * and a later add for the same id replaces the earlier entry. Spring calls afterPropertiesSet,
 * which checks that the DAO and the drug pair service were injected.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.fdbreports.FdbColumnUpdate;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateParser;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.persistence.fdb.RoutedGenericFdbDao;
import gov.va.med.pharmacy.pecs.service.DrugPairService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

/**
 * accumulates routed generic add information
 *
 */
@Component
public final class RoutedGenericsProcessor implements InitializingBean {

	private FdbUpdateDataAugmentation aug;
	@Resource
	private RoutedGenericFdbDao fdbDao;
	@Resource
	private DrugPairService drugPairService;
	private final Map<Long, String> addedRoutedGenerics = new HashMap<Long, String>();
	private static final Log LOGGER = LogFactory
			.getLog(RoutedGenericsProcessor.class);
	private static final String ROUTED_GENERIC_KEY = "rtgenid";
	private static final String DESCRIPTION_KEY = "description1";
	private static final String NEW_DESCRIPTION_IND = " *";

	public void processRoutedGenerics(final FdbUpdateParser parser,
			final String countFileName) throws Exception {

		// start accumulating routed generic additions
		FileInputStream fis = null;
		ObjectInputStream in = null;

		try {
			File addRoutedGenericsFile = parser
					.parseConcept("FDBGENERICROUTEDDRUG.UPD");

			fis = new FileInputStream(addRoutedGenericsFile);
			in = new ObjectInputStream(fis);

			// The augmentation reads records from the object stream, and process() reads them
			// through the aug field.
			aug = new RoutedGenericUpdateDataAugmentation(drugPairService);
			aug.setInput(in);
			setDataAugmentation(aug);

			process();

		} catch (Exception e) {
			String msg = "Failed to process Routed Generic inside processRoutedGenerics.";
			LOGGER.error(msg, e);
			// Any failure from parsing, opening the file or reading records is logged and rethrown
			// wrapped, so callers see one exception type.
			throw new CustomizationServiceException(msg, e);
		} finally {
			try {
				// Closing the object stream also closes the file stream under it, so the file
				// stream is closed directly only when the object stream was never built.
				if (in != null) {
					in.close();
				} else if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
				LOGGER.error("Failed to close routed generic input.", e);
			}
		}

	}

	protected final void process() throws Exception {
		FdbUpdateRecord fdbRecord = null;

		// nextRecord returns null once the input runs out, which ends the loop.
		while ((fdbRecord = aug.nextRecord()) != null) {

			// Only add records are stored; change, delete and any other types are skipped.
			if (fdbRecord.getType().equals("A")) {
				processAdd(fdbRecord);
			}

		}

	}

	private void processAdd(final FdbUpdateRecord fdbRecord) {
		Long rtGenId = findRtGenId(fdbRecord);
		// A repeated id overwrites the earlier description in the map.
		addedRoutedGenerics.put(rtGenId, findDescription(fdbRecord));

	}

	private Long findRtGenId(final FdbUpdateRecord fdbRecord) {
		// The column value is cast to Long, so a value of any other type raises
		// ClassCastException.
		return (Long) fdbRecord.getValue(
				fdbRecord.getTable().getColumn(ROUTED_GENERIC_KEY))
				.getCurrentValueAsObject();
	}

	private String findDescription(final FdbUpdateRecord fdbRecord) {
		FdbColumnUpdate col = fdbRecord.getValue(fdbRecord.getTable()
				.getColumn(DESCRIPTION_KEY));
		// For example, a current value of ABC gives "ABC *", and a null value gives "null *"
		// through string concatenation.
		return col.getCurrentValue() + NEW_DESCRIPTION_IND;
	}

	public final String getDescription(final Long rtGenId) throws IOException {
		String description = null;
		// An id never recorded as added gives null.
		if (addedRoutedGenerics.containsKey(rtGenId)) {
			description = addedRoutedGenerics.get(rtGenId);
		}

		return description;
	}

	public final void setRoutedGenericFdbDao(final RoutedGenericFdbDao fdbDao) {
		this.fdbDao = fdbDao;
	}

	/**
	 * @param aug
	 *            the aug to set
	 */
	public final void setDataAugmentation(final FdbUpdateDataAugmentation aug) {
		this.aug = aug;
	}

	/**
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public final void afterPropertiesSet() throws Exception {
		// Throwing here stops Spring from finishing the creation of this bean.
		if (fdbDao == null) {
			throw new Exception(
					"RoutedGenericFdbDao has not been injected in to the RoutedGenericsProcessor.");
		}
		if (this.drugPairService == null) {
			throw new Exception(
					"DrugPairService has not been injected into FdbUpdateReportServiceImpl.");
		}

	}
}
