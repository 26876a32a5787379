package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

/**
 * Exports custom interaction strings. Every interaction becomes two rows, one per direction, keyed
 * by category and id. There are no change records, only adds and deletes.
 */
@Service
@SuppressWarnings("checkstyle:magicnumber")
public final class DrugDrugInteractionStringsUpdateFileSupport
		extends BaseUpdateFileSupport {

	private static Log LOGGER = LogFactory.getLog(
			DrugDrugInteractionStringsUpdateFileSupport.class);

	/**
	 * Field definitions record for the custom update file.
	 */
	private static final String FIELD_DEF_RECORD = "F|3|1|category|2|interactionid|3|customstring";

	/**
	 * Key is fields 1 and 2. getKeyFieldCount and the two-value rows from getDeleteFields must
	 * agree with it.
	 */
	private static final String PRIMARY_KEY_RECORD = "P|2|1|2";

	/**
	 * Count of fields in the primary key record.
	 */
	private static final int PRIMARY_KEY_RECORD_FIELD_CNT = 2;

	private static final String TABLE_NAME = "fdb_custom_ddimstrings";

	public static final String DDIS_FILE_NAME = "FDBCUSTOMDDIMSTRINGS";

	private static final String CATEGORY = "FDB_ID";

	/**
	 * Generates the field definition record that contains the
	 * field definitions (positions and names) for the custom update file.
	 * @return the header
	 */
	@Override
	public String generateFieldDefRecord() {
		return FIELD_DEF_RECORD;
	}

	/**
	 * Generates the primary key record that contains the field positions
	 * that comprise the primary key. The list is pipe delimited.
	 * @return the primary key record
	 */
	@Override
	public String generatePrimaryKeyRecord() {
		return PRIMARY_KEY_RECORD;
	}

	@Override
	protected void doGenerateFullRecords(
			final OutputStream outputStream) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findDrugDrugInteractionStringsCustomUpdateFullRecords(
						getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
				DrugDrugInteractionVersionVa version = object.getExportableVersion();
				// There are always two rows per interaction, so FULL output is twice the object
				// count, matching getTotalRecordCounts.
				Object[][] allParameters = getFields(version);
				for (Object[] parameters : allParameters) {
					StringBuffer record = formatAddRecord(parameters, true);
					try {
						outputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						// A write failure aborts the whole file rather than skipping the row. Rows
						// already written stay in the stream.
						String msg = "Unable to write FULL record to output";
						LOGGER.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
			}
		}
	}

	@Override
	protected void doGenerateAddRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findDrugDrugInteractionStringsCustomUpdateAddRecords(
						getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
				DrugDrugInteractionVersionVa version = 
						object.getExportableVersion();
				Object[][] allParameters = getFields(version);
				for (Object[] parameters : allParameters) {
					StringBuffer record = formatAddRecord(parameters, false);
					try {
						zipOutputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						String msg = "Unable to write ADD record to output";
						LOGGER.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
			}
		}
	}

	@Override
	protected void doGenerateChangeRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {
    	// no changes - only add/deletes
	}

	/**
	 * Returns a forward row with the FdbId and a reverse row keyed by 32000 minus it. For example,
	 * an FdbId of 100 gives 31900. Values follow field-def order: category, then the id column,
	 * then the custom string column.
	 */
	private Object[][] getFields(final DrugDrugInteractionVersionVa version) {

        List<Object[]> parameterList = new ArrayList<Object[]>();

        // forward direction
        parameterList.add(
            new Object[] {
            	CATEGORY,
            	version.getVersionedObject().getFdbId(),
            	version.getVersionedObject().getInteractionId()
            });

        // reverse direction
        parameterList.add(
            new Object[] {
            	CATEGORY,
            	32000L - version.getVersionedObject().getFdbId(),
            	version.getVersionedObject().getInteractionId()
            });

        Object[][] returnValues = parameterList.toArray(new Object[parameterList.size()][]);

		return returnValues;
	}

	/**
	 * Holds only the two key values, so each delete matches exactly one row built by getFields.
	 * The 32000 offset must stay identical in both methods.
	 */
	private Object[][] getDeleteFields(
			final DrugDrugInteractionVersionVa version) {

        List<Object[]> parameterList = new ArrayList<Object[]>();

        // forward direction
        parameterList.add(
            new Object[] {
            	CATEGORY,
            	version.getVersionedObject().getFdbId()
            });

        // reverse direction
        parameterList.add(
            new Object[] {
            	CATEGORY,
            	32000L - version.getVersionedObject().getFdbId()
            });

        Object[][] returnValues = parameterList.toArray(new Object[parameterList.size()][]);

		return returnValues;
	}

	@Override
	protected void doGenerateDeleteRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findDrugDrugInteractionStringsCustomUpdateDeleteRecords(
						getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
				DrugDrugInteractionVersionVa version = 
						object.getExportableVersion();
				Object[][] allParameters = getDeleteFields(version);
				for (Object[] parameters : allParameters) {
					StringBuffer record = formatDeleteRecord(parameters);
					try {
						zipOutputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						String msg = "Unable to write DELETE record to output";
						LOGGER.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
			}
		}
	}

	/**
	 * @return DDIS_FILE_NAME
	 */
	@Override
	public String getUpdateFileName() {
		return DDIS_FILE_NAME;
	}

	/**
	 * The number of key fields for the record of this type.
	 * @return the key field count
	 */
	@Override
	public int getKeyFieldCount() {
		return 2;
	}

	/**
	 * The name of the table in the file.
	 * @return the table name
	 */
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * The name of the domain object.
	 * @return the domain object name
	 */
	@Override
	public String getDomainObjectName() {
		return DrugDrugInteractionVa.class.getSimpleName();
	}

	/**
	 * Get the total number of record counts.
	 *
	 * @return the record counts
	 */
	@Override
	public Long getTotalRecordCounts() {
		// Doubled because every interaction yields a forward and a reverse row.
		return getGenericDao().findDrugDrugInteractionStringsCustomUpdateFullCounts(
				getDomainObjectName()) * 2L;
	}

	/**
	 * Get the number of counts for delta files.
	 *
	 * @return the record counts
	 */
	@Override
	public RecordCounts getIncrementalRecordCounts() {
	    
		RecordCounts recordCounts = getGenericDao().findCustomUpdateCountsDDIStrings(
				getDomainObjectName());
		// Adds and deletes are doubled as in getFields. Changes are forced to 0 because
		// doGenerateChangeRecords writes nothing.
		recordCounts.setAddCount(recordCounts.getAddCount() * 2);
		recordCounts.setChangeCount(0L);
		recordCounts.setDeleteCount(recordCounts.getDeleteCount() * 2);
		return recordCounts;
	}
}
