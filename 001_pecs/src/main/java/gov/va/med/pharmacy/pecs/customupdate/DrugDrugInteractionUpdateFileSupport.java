/*
 * Exports drug-drug interaction customizations as pipe-delimited records into a custom update
 * file, emitting two rows per interaction: a forward row with sequence number 1 and a reverse row
 * with sequence number 2. The full, add, change and delete generators each fetch their
 * interactions from the generic DAO, turn each exportable version into row arrays through
 * getFields or getDeleteFields, and write the formatted records to the stream. The add, change and
 * delete paths then record a version update for each object. The reverse row's monograph comes
 * from a two-way monograph pair map. Because every interaction yields two rows, the count methods
 * double the DAO counts.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographPair;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographPairDAO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public final class DrugDrugInteractionUpdateFileSupport
		extends BaseUpdateFileSupport {

	private static Log logger = LogFactory.getLog(
			DrugDrugInteractionUpdateFileSupport.class);

    /**
     * Injected source of the forward/reverse monograph pairs that createMonographPairs reads.
     */
    @Resource
    private MonographPairDAO monographPairDAO;

    /**
     * Holds the map most recently built by getMonographPairs; it stays null until that method
     * first runs.
     */
    private Map<Long, Long> monographPairs = null;

	/**
	 * Field definitions record for the custom update file.
	 */
    private static final String FIELD_DEF_RECORD = "F|18|1|interactionid|2|seqno|3|description1"
            + "|4|description2|5|description3|6|description4|7|description5|8|description6"
            + "|9|severitylevelcode|10|monographid|11|uicategory1|12|uicategory2|13|uicategory3"
            + "|14|uicategory4|15|uicategory5|16|uicategory6|17|clinicaleffectcode1"
            + "|18|clinicaleffectcode2";

    /**
     * The key is field positions 1 and 2, interactionid and seqno, so an interaction's forward and
     * reverse rows have distinct keys.
     */
    private static final String PRIMARY_KEY_RECORD = "P|2|1|2";

    /**
     * Count of fields in the primary key record.
     */
    private static final int PRIMARY_KEY_RECORD_FIELD_CNT = 2;

    private static final String TABLE_NAME = "fdb_custom_ddiminteraction";

	public static final String DDI_FILE_NAME = "FDBCUSTOMDDIMINTERACTION";

    /**
     * Written into uicategory1 on both rows; uicategory2 to uicategory6 are always null.
     */
    private static final String UICATEGORY = "VA";

	/**
	 * Generates the field definition record that contains the
	 * field definitions (positions and names) for the custom update file.
	 * @return the header
	 */
	@Override
	public final String generateFieldDefRecord() {
		return FIELD_DEF_RECORD;
	}

	/**
	 * Generates the primary key record that contains the field positions
	 * that comprise the primary key. The list is pipe delimited.
	 * @return the primary key record
	 */
	@Override
	public final String generatePrimaryKeyRecord() {
		return PRIMARY_KEY_RECORD;
	}

	/**
	 * Writes both rows of every exported interaction to a plain stream. Unlike the incremental
	 * generators, it records no version update.
	 */
	@Override
	protected void doGenerateFullRecords(
			final OutputStream outputStream) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findCustomUpdateRecords(getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
			    DrugDrugInteractionVersionVa version = object.getExportableVersion();
			    Object[][] allParameters = getFields(version);
                for (Object[] parameters : allParameters) {
                    StringBuffer record = formatAddRecord(parameters, true);
					try {
						// getBytes() with no argument encodes with the platform default charset.
						outputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						// The IOException is wrapped and rethrown, so the first failed write ends
						// the whole export.
						String msg = "Unable to write FULL record to output";
						logger.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
			}
		}
	}

	/**
	 * Writes both rows of each newly added interaction as add records, passing false to
	 * formatAddRecord where the full export passes true.
	 */
	@Override
	protected void doGenerateAddRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findCustomUpdateAddRecords(getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
			    DrugDrugInteractionVersionVa version = object.getExportableVersion();
			    Object[][] allParameters = getFields(version);
                for (Object[] parameters : allParameters) {
                    StringBuffer record = formatAddRecord(parameters, false);
					try {
						zipOutputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						String msg = "Unable to write ADD record to output";
						logger.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
                // Runs once per interaction, after both of its rows are written. It is never
                // reached for an object whose write threw.
                saveVersionUpdate(now, object);
			}
		}
	}

	/**
	 * Re-emits both rows of each changed interaction as change records, which is why
	 * getIncrementalRecordCounts doubles the change count.
	 */
	@Override
	protected void doGenerateChangeRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findCustomUpdateChangeRecords(getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
			    DrugDrugInteractionVersionVa version = object.getExportableVersion();
			    Object[][] allParameters = getFields(version);
                for (Object[] parameters : allParameters) {
                    StringBuffer record = formatChangeRecord(parameters);
					try {
						zipOutputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						String msg = "Unable to write CHANGE record to output";
						logger.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
                saveVersionUpdate(now, object);
			}
		}
	}

    /**
     * Returns exactly two 18-element arrays whose values follow the column order of
     * FIELD_DEF_RECORD: interactionid, seqno, six descriptions, severity, monograph, six UI
     * categories and two clinical effects.
     */
    private Object[][] getFields(final DrugDrugInteractionVersionVa version) {

        List<Object[]> parameterList = new ArrayList<Object[]>();

        // forward direction
        int color = 1;
        // The color value fills the seqno column, 1 for forward. The severity level and
        // clinicalEffect1 are dereferenced without null checks, so they must be set. A null
        // clinicalEffect2 leaves the last column null.
        parameterList.add(
            new Object[] {
                version.getVersionedObject().getInteractionId(),
                color,
                version.getDescription(),
                null,  // description2
                null,  // description3
                null,  // description4
                null,  // description5
                null,  // description6
                version.getSeverityLevel().getCode(),
                version.getMonographId(),
                UICATEGORY,
                null, // uicategory2
                null, // uicategory3
                null, // uicategory4
                null, // uicategory5
                null, // uicategory6
                version.getClinicalEffect1().getCode(),
                version.getClinicalEffect2() != null
                    ? version.getClinicalEffect2().getCode() : null
            });

        // reverse direction
        color = 2;
        // Looks up the paired monograph, which rebuilds the pair map. For example, with one pair
        // of forward 10 and reverse 20, an interaction on monograph 20 gets 10 on its reverse row.
        Long reverseMonographId = getMonographPairs().get(version.getMonographId());
        // A monograph with no pair, such as 30 in that example, keeps its own id on the reverse
        // row.
        if (reverseMonographId == null) {
            reverseMonographId = version.getMonographId();
        }
        // The reverse row shares the interaction id and severity but takes the reverse
        // description, the swapped monograph and the reverse of each clinical effect.
        parameterList.add(
            new Object[] {
                version.getVersionedObject().getInteractionId(),
                color,
                version.getReverseDescription(),
                null,  // description2
                null,  // description3
                null,  // description4
                null,  // description5
                null,  // description6
                version.getSeverityLevel().getCode(),
                reverseMonographId, 
                UICATEGORY,
                null, // uicategory2
                null, // uicategory3
                null, // uicategory4
                null, // uicategory5
                null, // uicategory6
                version.getClinicalEffect1().getReverse().getCode(),
                version.getClinicalEffect2() != null
                    ? version.getClinicalEffect2().getReverse().getCode() : null
            });

        Object[][] returnValues = parameterList.toArray(new Object[parameterList.size()][]);

        return returnValues;
    }

    /**
     * A delete record carries only the two key fields, matching getKeyFieldCount, so both rows are
     * removed by interactionid with seqno 1 and 2.
     */
    private Object[][] getDeleteFields(final DrugDrugInteractionVersionVa version) {

        List<Object[]> parameterList = new ArrayList<Object[]>();

        // forward direction
        int color = 1;
        parameterList.add(
            new Object[] {
                version.getVersionedObject().getInteractionId(),
                color
            });

        // reverse direction
        color = 2;
        parameterList.add(
            new Object[] {
                version.getVersionedObject().getInteractionId(),
                color
            });

        Object[][] returnValues = parameterList.toArray(new Object[parameterList.size()][]);

        return returnValues;
    }

    /**
     * Maps each pair in both directions so a lookup works from either side. If a monograph appears
     * in several pairs, the last put for that key wins.
     */
    private Map<Long, Long> createMonographPairs() {
        Map<Long, Long> monographPairMap = new HashMap<Long, Long>() {
            private static final long serialVersionUID = 1L;
        };
        List<Long> objects = new ArrayList<Long>();
        // Loads every pair row on each call; nothing here filters or caches the result.
        List<MonographPair> monographPairs = monographPairDAO.findAll();
        for (MonographPair monographPair : monographPairs) {
            monographPairMap.put(monographPair.getForwardMonograph(), 
                    monographPair.getReverseMonograph());

            monographPairMap.put(monographPair.getReverseMonograph(), 
                    monographPair.getForwardMonograph());
        }
        return monographPairMap;
    }

	@Override
	protected void doGenerateDeleteRecords(
			final ZipOutputStream zipOutputStream,
			final Date now) {

		List<DrugDrugInteractionVa> objects =
				getGenericDao().findCustomUpdateDeleteRecords(getDomainObjectName());

		if (!objects.isEmpty()) {
			for (DrugDrugInteractionVa object : objects) {
			    DrugDrugInteractionVersionVa version = object.getExportableVersion();
			    Object[][] allParameters = getDeleteFields(version);
                for (Object[] parameters : allParameters) {
                    StringBuffer record = formatDeleteRecord(parameters);
					try {
						zipOutputStream.write(record.toString().getBytes());
					} catch (IOException e) {
						String msg = "Unable to write DELETE record to output";
						logger.error(msg, e);
						throw new CustomizationServiceException(msg, e);
					}
				}
                saveVersionUpdate(now, object);
			}
		}
	}

	/**
	 * @return DDI_FILE_NAME
	 */
	@Override
	public final String getUpdateFileName() {
		return DDI_FILE_NAME;
	}

	/**
	 * The number of key fields for the record of this type.
	 * @return the key field count
	 */
	@Override
	public final int getKeyFieldCount() {
		return 2;
	}

	/**
	 * The name of the table in the file.
	 * @return the table name
	 */
	@Override
	public final String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Rebuilds the map from the DAO on every call and stores it in the field before returning it.
	 * A map passed earlier to setMonographPairs is therefore replaced whenever this runs.
	 */
	public final Map<Long, Long> getMonographPairs() {
	    setMonographPairs(createMonographPairs());
        return monographPairs;
    }

    public final void setMonographPairs(final Map<Long, Long> monographPairs) {
        this.monographPairs = monographPairs;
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
        // Doubles the DAO count because each interaction becomes two rows. For example, 7
        // interactions give 14 records.
        return getGenericDao().findCustomUpdateFullCounts(getDomainObjectName()) * 2;
    }

    /**
     * Get the number of counts for delta files.
     *
     * @return the record counts
     */
    @Override
    public RecordCounts getIncrementalRecordCounts() {
        // All three incremental counts are doubled for the same two-rows-per-interaction reason.
        // For example, 3 adds, 1 change and 2 deletes report 6, 2 and 4.
        RecordCounts recordCounts = getGenericDao().findCustomUpdateCounts(getDomainObjectName());
        //double the number of counts.
        recordCounts.setAddCount(recordCounts.getAddCount() * 2);
        recordCounts.setChangeCount(recordCounts.getChangeCount() * 2);
        recordCounts.setDeleteCount(recordCounts.getDeleteCount() * 2);
        return recordCounts;
    }
}
