/*
 * Writes custom update records for drug-interaction pairs to an output stream: a full extract
 * built from raw query rows, and incremental delete, change and add records built from query rows
 * or from each pair's exportable version. Every pair becomes two lines, one per direction of the
 * two routed generics, with seqno 1 and 2, so the record counts reported here are doubled to
 * match. The inherited formatAddRecord, formatChangeRecord and formatDeleteRecord turn each value
 * array into one line. Incremental methods mark each pair exported right after its lines are
 * written, and generateRecordsAllStatuses runs them as deletes, then changes, then adds.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.DrugPair;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.DrugPairDAOImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public final class DrugPairUpdateFileSupport extends BaseUpdateFileSupport
{
	private static final Logger LOGGER = Logger.getLogger(DrugPairUpdateFileSupport.class);

	/**
	 * Field definition header: "F", the field count 10, then each field's position and column
	 * name; the value arrays built below must keep this order and length, e.g. index 3 is always
	 * seqno.
	 */
	private static final String FIELD_DEF_RECORD = "F|10|1|rtgenid1|2|rtgenid2|3|interactionid|"
			+ "4|seqno|5|uicategory1|6|uicategory2|7|uicategory3|8|uicategory4|9|uicategory5|10|"
			+ "uicategory6";

	/**
	 * Primary key header naming fields 1 to 4 (rtgenid1, rtgenid2, interactionid, seqno) as the
	 * key; this count must agree with PRIMARY_KEY_RECORD_FIELD_CNT, and delete lines carry only
	 * these four values.
	 */
	private static final String PRIMARY_KEY_RECORD = "P|4|1|2|3|4";

	private static final int PRIMARY_KEY_RECORD_FIELD_CNT = 4;

  private static final String TABLE_NAME = "fdb_custom_ddim";
  public static final String DP_FILE_NAME = "FDBCUSTOMDDIM";
  private static final String UPDATE_EXPORTED_HQL = "update gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairExportManager m set m.exportedVersion = m.exportableVersion";

	@Resource
	private DrugPairDAOImpl drugPairDAO;

	@Override
	public final void doGenerateFullRecords(final OutputStream output)
	{
		// Full extract rows arrive as Object arrays, not entities; positions 0, 1 and 2 hold the
		// two routed generic ids and the interaction id, which getAddChangeFields(Object[]) reads.
		// Nothing is marked exported on this path, unlike the incremental methods.
		final List<Object[]> drugPairs = getGenericDao().findDrugPairsCustomUpdateRecords(
				getDomainObjectName());
		if (!drugPairs.isEmpty()) {
			for (final Object[] drugPair : drugPairs) {
				final Object[][] addFields = getAddChangeFields(drugPair);
				for (final Object[] field : addFields) {
					// The flag is true for the full extract and false for incremental adds;
					// getBytes() encodes with the JVM's default charset, so the file's encoding
					// depends on the platform.
					final StringBuffer sb = formatAddRecord(field, true);
					try {
						output.write(sb.toString().getBytes());

					} catch (final IOException e) {
						// A failed write stops the whole extract: the exception is rethrown as the
						// unchecked CustomizationServiceException, and lines already written stay
						// in the stream.
						final String errorMessage = "Unable to write FULL record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for
			}
		}
	}

	/**
	 * Get a two dimensional array which contains an Object array for each fields directed by the
	 * custom columns that are represented by a domain object field or map column directive.
	 * 
	 * Note that the dto has already identified fields to exclude per the directives of the custom
	 * columns.
	 *
	 * @param drugPair
	 * @return
	 */
	// see drugPair hql def for mapped array values
	private Object[][] getAddChangeFields(final Object[] drugPair)
	{
		// The row expands into two lines, the second with the generics swapped and seqno 2, so the
		// pair is keyed with each generic first; e.g. row {101, 202, 7} gives {101, 202, 7, 1,
		// "VA", "", "", "", "", ""} and {202, 101, 7, 2, "VA", "", "", "", "", ""}.
		final Object[][] fields = new Object[2][];
		final Object[] drugPairField1 = new Object[10];
		drugPairField1[0] = drugPair[0];// rtgenid1
		drugPairField1[1] = drugPair[1];// rtgenid2
		drugPairField1[2] = drugPair[2];// interactionId
		drugPairField1[3] = 1;// seqno 1
		drugPairField1[4] = "VA";// uicategory1 - always VA
		// uicategory2 through uicategory6 are empty strings, filling all ten positions declared in
		// FIELD_DEF_RECORD.
		drugPairField1[5] = "";
		drugPairField1[6] = "";
		drugPairField1[7] = "";
		drugPairField1[8] = "";
		drugPairField1[9] = "";
		fields[0] = drugPairField1;

		final Object[] drugPairField2 = new Object[10];
		drugPairField2[0] = drugPair[1];// rtgenid2
		drugPairField2[1] = drugPair[0];// rtgenid1
		drugPairField2[2] = drugPair[2];// interactionid
		drugPairField2[3] = 2;// seqno 2
		drugPairField2[4] = "VA";// uicategory1 - always VA
		drugPairField2[5] = "";
		drugPairField2[6] = "";
		drugPairField2[7] = "";
		drugPairField2[8] = "";
		drugPairField2[9] = "";
		fields[1] = drugPairField2;

		return fields;
	}

	/**
	 * Doubles the stored pair count because each pair produces two lines; 5 exported pairs are
	 * reported as 10 records.
	 */
	@Override
	public Long getTotalRecordCounts()
	{
		// Get drug pair record which already add into export table
		return getGenericDao().findCustomUpdateFullCounts(DrugPairVa.class.getSimpleName())
				* Long.valueOf(2);
	}

	@Override
	public RecordCounts getIncrementalRecordCounts()
	{
		// Each status is doubled the same way: 3 adds, 1 change and 2 deletes are reported as 6, 2
		// and 4. The RecordCounts returned by the DAO is modified in place and returned.
		final RecordCounts counts = getGenericDao().findCustomUpdateCounts(
				DrugPairVa.class.getSimpleName());
		counts.setAddCount(counts.getAddCount() * 2);
		counts.setChangeCount(counts.getChangeCount() * 2);
		counts.setDeleteCount(counts.getDeleteCount() * 2);
		return counts;
	}

	/**
	 * Same two-line layout as the Object[] overload, but the values come from the versioned drug
	 * pair: both routed generics' identifiers and the interaction's id.
	 */
	private Object[][] getAddChangeFields(final Version<DrugPair> version)
	{
		final Object[][] fields = new Object[2][];
		final Object[] drugPairField1 = new Object[10];
		drugPairField1[0] = version.getVersionedObject().getRoutedGeneric1().getIdentifier();// rtgenid1
		drugPairField1[1] = version.getVersionedObject().getRoutedGeneric2().getIdentifier();// rtgenid2
		drugPairField1[2] = version.getVersionedObject().getInteraction().getInteractionId();// interactionId
		drugPairField1[3] = 1;// seqno 1
		drugPairField1[4] = "VA";// uicategory1 - always VA
		drugPairField1[5] = "";
		drugPairField1[6] = "";
		drugPairField1[7] = "";
		drugPairField1[8] = "";
		drugPairField1[9] = "";
		fields[0] = drugPairField1;

		final Object[] drugPairField2 = new Object[10];
		drugPairField2[0] = version.getVersionedObject().getRoutedGeneric2().getIdentifier();// rtgenid2
		drugPairField2[1] = version.getVersionedObject().getRoutedGeneric1().getIdentifier();// rtgenid1
		drugPairField2[2] = version.getVersionedObject().getInteraction().getInteractionId();// interactionid
		drugPairField2[3] = 2;// seqno 2
		drugPairField2[4] = "VA";// uicategory1 - always VA
		drugPairField2[5] = "";
		drugPairField2[6] = "";
		drugPairField2[7] = "";
		drugPairField2[8] = "";
		drugPairField2[9] = "";
		fields[1] = drugPairField2;

		return fields;
	}

	/**
	 * Builds only the four key values for each direction, matching the primary key record, so
	 * delete lines carry no UI categories.
	 */
	private Object[][] getDeleteFields(final DrugPairVa drugPair)
	{
		final Object[][] fields = new Object[2][];
		final Object[] drugPairField1 = new Object[4];
		drugPairField1[0] = drugPair.getRoutedGeneric1().getIdentifier();// rtgenid1
		drugPairField1[1] = drugPair.getRoutedGeneric2().getIdentifier();// rtgenid2
		drugPairField1[2] = drugPair.getInteraction().getInteractionId();// interactionid
		drugPairField1[3] = 1;// seqno 1
		fields[0] = drugPairField1;

		final Object[] drugPairField2 = new Object[4];
		drugPairField2[0] = drugPair.getRoutedGeneric2().getIdentifier();// rtgenid2
		drugPairField2[1] = drugPair.getRoutedGeneric1().getIdentifier();// rtgenid1
		drugPairField2[2] = drugPair.getInteraction().getInteractionId();// interactionid
		drugPairField2[3] = 2;// seqno 2
		fields[1] = drugPairField2;

		return fields;
	}

	@Override
	public final String generateFieldDefRecord()
	{
		return FIELD_DEF_RECORD;
	}

	@Override
	public final String generatePrimaryKeyRecord()
	{
		return PRIMARY_KEY_RECORD;
	}

	@Override
	public final int getKeyFieldCount()
	{
		return PRIMARY_KEY_RECORD_FIELD_CNT;
	}

	@Override
	public final String getUpdateFileName()
	{
		return DP_FILE_NAME;
	}

	@Override
	public final String getTableName()
	{
		return TABLE_NAME;
	}

	@Override
	public String getDomainObjectName()
	{
		return DrugPairVa.class.getSimpleName();
	}

	@Override
	protected void doGenerateAddRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		final List<DrugPairVa> drugPairs = getGenericDao().findCustomUpdateAddRecords(
				getDomainObjectName());
		if (!drugPairs.isEmpty()) {
			for (final DrugPairVa drugPair : drugPairs) {
				final Object[][] addFields = getAddChangeFields(drugPair.getExportableVersion());
				for (final Object[] field : addFields) {
					final StringBuffer sb = formatAddRecord(field, false);
					try {
						output.write(sb.toString().getBytes());

					} catch (final IOException e) {
						final String errorMessage = "Unable to write ADD record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for
				// The pair is marked exported only after both of its lines are written, so if a
				// write fails, earlier pairs stay marked and this one and later ones stay pending.
				saveVersionUpdate(emulatedDate, drugPair);
			}
		}
	}

	@Override
	protected void doGenerateChangeRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		final List<DrugPairVa> drugPairs = getGenericDao().findCustomUpdateChangeRecords(
				getDomainObjectName());
		if (!drugPairs.isEmpty()) {
			for (final DrugPairVa drugPair : drugPairs) {
				// Change lines reuse the add layout from the exportable version; only the
				// formatter differs.
				final Object[][] addFields = getAddChangeFields(drugPair.getExportableVersion());
				for (final Object[] field : addFields) {
					final StringBuffer sb = formatChangeRecord(field);
					try {
						output.write(sb.toString().getBytes());

					} catch (final IOException e) {
						final String errorMessage = "Unable to write CHANGE record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for

				saveVersionUpdate(emulatedDate, drugPair);
			}
		}
	}

	@Override
	protected void doGenerateDeleteRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		// Deletes are read as raw rows, so the Object[] overloads of getDeleteFields and
		// saveVersionUpdate are the ones used here.
		final List<Object[]> drugPairs = getGenericDao().findDrugPairsCustomUpdateDeleteRecords(
				getDomainObjectName());
		if (!drugPairs.isEmpty()) {
			for (final Object[] drugPair : drugPairs) {
				final Object[][] deleteFields = getDeleteFields(drugPair);
				for (final Object[] field : deleteFields) {
					final StringBuffer sb = formatDeleteRecord(field);
					try {
						output.write(sb.toString().getBytes());

					} catch (final IOException e) {
						final String errorMessage = "Unable to write DELETE record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for

				saveVersionUpdate(emulatedDate, drugPair);
			}
		}
	}

	/**
	 * Mark the drug pair as exported
	 * @param drugPair
	 */
	public void saveVersionUpdate(final Date emulatedDate, final Object[] drugPair)
	{
		// The casts expect Long values at row positions 0 to 2, or a ClassCastException is thrown;
		// the DAO receives the interaction id first, then rtgenid1 and rtgenid2, which is not the
		// row's order.
		drugPairDAO.updateDrugPairAsExported((Long)drugPair[2], (Long)drugPair[0],
				(Long)drugPair[1], emulatedDate);
	}

	/**
	 * Get a two dimensional array which contains an Object array for each field directed by the
	 * custom columns that are represented by a domain object field or map column directive.
	 *
	 * Note that the dto has already identified fields to exclude per the directives of the custom
	 * columns.
	 *
	 * @param drugPair information which comes from hql query result.
	 * @return
	 */
	private Object[][] getDeleteFields(final Object[] drugPair)
	{
		// Same two-direction key lines as the entity-based overload, taken from row positions 0, 1
		// and 2; e.g. {101, 202, 7} gives {101, 202, 7, 1} and {202, 101, 7, 2}.
		final Object[][] fields = new Object[2][];
		final Object[] drugPairField1 = new Object[4];
		drugPairField1[0] = drugPair[0];// rtgenid1
		drugPairField1[1] = drugPair[1];// rtgenid2
		drugPairField1[2] = drugPair[2];// interactionId
		drugPairField1[3] = 1;// seqno 1
		fields[0] = drugPairField1;

		final Object[] drugPairField2 = new Object[4];
		drugPairField2[0] = drugPair[1];// rtgenid2
		drugPairField2[1] = drugPair[0];// rtgenid1
		drugPairField2[2] = drugPair[2];// interactionId
		drugPairField2[3] = 2;// seqno 2
		fields[1] = drugPairField2;

		return fields;
	}

  @Override
  public void generateRecordsAllStatuses(Date emulatedDate, RecordCounts counts, ZipOutputStream zos)
  {
    try
    {
		  //delete records are written first
      doGenerateDeleteRecords(zos, emulatedDate);
      doGenerateChangeRecords(zos, emulatedDate);
      doGenerateAddRecords(zos, emulatedDate);
    }
    catch (final Exception e)
    {
      final String errorMessage = "Failed to generate incremental Records.";
      LOGGER.error(errorMessage, e);
      throw new CustomizationServiceException(errorMessage, e);
    }

  }
}
