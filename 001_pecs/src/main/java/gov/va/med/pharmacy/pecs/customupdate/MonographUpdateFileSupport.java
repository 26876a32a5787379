/*
 * Builds the rows of the custom monograph update file from ProfessionalDrugDrugMonographVa records
 * that the generic DAO finds under this class's domain object name. Each monograph version is
 * flattened into one row per line that its sections split into at a line size of 78, numbered by
 * one sequence across the whole version. Add rows carry all eight fields from the exportable
 * version, while delete rows carry only the five key fields from the exported version. The full,
 * add, change and delete writers each fetch their own list, and all but the full writer call
 * saveVersionUpdate for a monograph after writing its rows. The count methods walk the same lists
 * and splits without writing anything, so their totals follow the rows the writers emit.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.MonographSection;
import gov.va.med.pharmacy.pecs.domain.SectionLine;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographVersion;
import gov.va.med.pharmacy.pecs.domain.impl.va.ProfessionalDrugDrugMonographVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public final class MonographUpdateFileSupport extends BaseUpdateFileSupport {

    private static final Logger LOGGER = Logger.getLogger(MonographUpdateFileSupport.class);

    public static final String TABLE_NAME = "fdb_custom_monograph";

    public static final String MONOGRAPH_FILE_NAME = "FDBCUSTOMMONOGRAPH";
    // fields sequence is:
    // languageid, versioncode, categorycode, monographid, sequencenumber, sectioncode, formatcode,
    // linetext
    private static final String FIELD_DEF_RECORD = "F|8|1|languageid|2|versioncode|3"
            + "|categorycode|4|monographid|5|sequencenumber|6|sectioncode|7|formatcode|8|linetext";
    /**
     * Gives the five key positions, languageid through sequencenumber in the field list, which are
     * exactly the five values getDeleteFields puts in each delete row and match getKeyFieldCount.
     */
    private static final String PRIMARY_KEY_RECORD = "P|5|1|2|3|4|5";
    /**
     * Width passed to every splitText call here; writers and counters must use the same value, or
     * the counts stop matching the rows written and delete sequence numbers stop matching earlier
     * add rows.
     */
    private static final int FDB_MONOGRAPH_LINE_SIZE = 78;

    @Override
    public final String generateFieldDefRecord() {
        return FIELD_DEF_RECORD;
    }

    @Override
    public final String generatePrimaryKeyRecord() {
        return PRIMARY_KEY_RECORD;
    }

    @Override
    protected void doGenerateFullRecords(final OutputStream zos) {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateRecords(getDomainObjectName());

        if (!monographs.isEmpty()) {
            for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
                for (final Object[] record : getAddFields(
                        monograph.getExportableVersion())) {
                    final StringBuffer line = formatAddRecord(record, true);
                    try {
                        // A write failure is logged and rethrown unchecked as
                        // CustomizationServiceException, which ends the whole run at this row.
                        zos.write(line.toString().getBytes());
                    } catch (final IOException e) {
                        LOGGER.error("Unable to write FULL record to output", e);
                        throw new CustomizationServiceException("Unable to write FULL record to output", e);
                    }
                }
            }
        }
    }

    @Override
    protected void doGenerateAddRecords(final ZipOutputStream zos, final Date deploymentDate) {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateAddRecords(getDomainObjectName());

        if (!monographs.isEmpty()) {
            for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
                for (final Object[] record : getAddFields(
                        monograph.getExportableVersion())) {
                    final StringBuffer line = formatAddRecord(record, false);
                    try {
                        zos.write(line.toString().getBytes());
                    } catch (final IOException e) {
                        LOGGER.error("Unable to write ADD record to output", e);
                        throw new CustomizationServiceException("Unable to write ADD record to output", e);
                    }
                }

                // Reached only after every row of this monograph is written, so a failed write
                // leaves this monograph's version update unsaved, while monographs finished before
                // it keep theirs.
                saveVersionUpdate(deploymentDate, monograph);
            }
        }
    }

    @Override
    protected void doGenerateChangeRecords(final ZipOutputStream zos, final Date deploymentDate) {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateChangeRecords(getDomainObjectName());

        if (!monographs.isEmpty()) {
            for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
                // Delete keys are rebuilt from the exported version with the same splitting and
                // numbering that add rows use.
                for (final Object[] record : getDeleteFields(
                        monograph.getExportedVersion())) {
                    final StringBuffer line = formatDeleteRecord(record);
                    try {
                        zos.write(line.toString().getBytes());
                    } catch (final IOException e) {
                        LOGGER.error("Unable to write DELETE record to output", e);
                        throw new CustomizationServiceException("Unable to write DELETE record to output", e);
                    }
                }

                for (final Object[] record : getAddFields(
                        monograph.getExportableVersion())) {
                    final StringBuffer line = formatAddRecord(record, false);
                    try {
                        zos.write(line.toString().getBytes());
                    } catch (final IOException e) {
                        LOGGER.error("Unable to write ADD record to output", e);
                        throw new CustomizationServiceException("Unable to write ADD record to output", e);
                    }
                }

                saveVersionUpdate(deploymentDate, monograph);
            }
        }
    }

    /**
     * Rows follow the order that getSections and splitText return; sequenceNum runs across all
     * sections and is not reset per section, e.g. sections splitting into 2 and 3 lines give
     * sequences 1 to 2, then 3 to 5. A version whose sections split into nothing yields an empty
     * array and so writes no rows.
     */
    private Object[][] getAddFields(final MonographVersion version) {
        int sequenceNum = 1;
        final List<Object[]> records = new ArrayList<>();
        for (final MonographSection section : version.getSections()) {
            for (final SectionLine line : section.splitText(FDB_MONOGRAPH_LINE_SIZE)) {
                final Object[] record = new Object[8];
                // Elements 0 to 4 form the key named by PRIMARY_KEY_RECORD; elements 5 to 7 are
                // the payload that delete rows omit.
                record[0] = version.getVersionedObject().getLanguageId();
                record[1] = version.getVersionCode();
                record[2] = version.getCategoryCode();
                record[3] = version.getVersionedObject().getId();
                record[4] = sequenceNum++;
                record[5] = section.getSectionCode().getCode();
                record[6] = line.getFormatCode();
                record[7] = line.getText();
                records.add(record);
            }
        }

        return records.toArray(new Object[records.size()][]);
    }

    @Override
    protected void doGenerateDeleteRecords(final ZipOutputStream zos, final Date deploymentDate) {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateDeleteRecords(getDomainObjectName());

        if (!monographs.isEmpty()) {
            for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
                for (final Object[] record : getDeleteFields(
                        monograph.getExportedVersion())) {
                    final StringBuffer line = formatDeleteRecord(record);
                    try {
                        zos.write(line.toString().getBytes());
                    } catch (final IOException e) {
                        LOGGER.error("Unable to write DELETE record to output", e);
                        throw new CustomizationServiceException("Unable to write DELETE record to output", e);
                    }
                }

                saveVersionUpdate(deploymentDate, monograph);
            }
        }
    }

    /**
     * Walks the same sections and split lines as getAddFields only to reproduce its numbering,
     * ignoring the line text, so for one version the i-th delete row keys the i-th add row.
     */
    private Object[][] getDeleteFields(final MonographVersion version) {
        int sequenceNum = 1;
        final List<Object[]> records = new ArrayList<>();
        for (final MonographSection section : version.getSections()) {
            for (@SuppressWarnings("unused")
            final SectionLine line : section.splitText(FDB_MONOGRAPH_LINE_SIZE)) {
                final Object[] record = new Object[5];
                record[0] = version.getVersionedObject().getLanguageId();
                record[1] = version.getVersionCode();
                record[2] = version.getCategoryCode();
                record[3] = version.getVersionedObject().getId();
                record[4] = sequenceNum++;
                records.add(record);
            }
        }

        return records.toArray(new Object[records.size()][]);
    }

    @Override
    public final String getUpdateFileName() {
        return MONOGRAPH_FILE_NAME;
    }

    /**
     * Matches the five positions in PRIMARY_KEY_RECORD and the five-element rows from
     * getDeleteFields.
     */
    @Override
    public final int getKeyFieldCount() {
        // fieldCount is defined by what was in the key file ARRAY in the FieldDefFile
        return 5;
    }

    @Override
    public final String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getDomainObjectName() {
        // Passed to every DAO finder here, so it selects the monograph records that all writers
        // and counters work on.
        return "ProfessionalDrugDrugMonographVa";
    }

    @Override
    public Long getTotalRecordCounts() {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateRecords(getDomainObjectName());

        Long totalCount = new Long(0);

        for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
            for (final MonographSection section : monograph.getExportableVersion().getSections()) {
                totalCount = totalCount + section.splitText(FDB_MONOGRAPH_LINE_SIZE).size();
            }
        }
        return totalCount;
    }

    /**
     * Counts the rows doGenerateAddRecords writes, one per split line of each exportable version.
     */
    public Long getAddRecordCounts() {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateAddRecords(getDomainObjectName());

        Long totalCounts = new Long(0);

        for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
            for (final MonographSection section : monograph.getExportableVersion().getSections()) {
                totalCounts = totalCounts + section.splitText(FDB_MONOGRAPH_LINE_SIZE).size();
            }
        }
        return totalCounts;
    }

    public Long getDeletedRecordCounts() {
        return countExportedLines(getGenericDao().findCustomUpdateDeleteRecords(getDomainObjectName()));
    }

    /**
     * Counts one record per split line of each exported version, the delete records written for it.
     */
    private Long countExportedLines(final List<ProfessionalDrugDrugMonographVa> monographs) {
        Long totalCounts = new Long(0);

        for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
            for (final MonographSection section : monograph.getExportedVersion().getSections()) {
                totalCounts = totalCounts + section.splitText(FDB_MONOGRAPH_LINE_SIZE).size();
            }
        }
        return totalCounts;
    }

    /**
     * Counts only the exportable-version lines of changed monographs, the add half of what
     * doGenerateChangeRecords writes; the delete half is counted separately.
     */
    public Long getChangeRecordCounts() {
        final List<ProfessionalDrugDrugMonographVa> monographs = getGenericDao()
                .findCustomUpdateChangeRecords(getDomainObjectName());

        Long totalCounts = new Long(0);

        for (final ProfessionalDrugDrugMonographVa monograph : monographs) {
            for (final MonographSection section : monograph.getExportableVersion().getSections()) {
                totalCounts = totalCounts + section.splitText(FDB_MONOGRAPH_LINE_SIZE).size();
            }
        }
        return totalCounts;
    }

    @Override
    public RecordCounts getIncrementalRecordCounts() {

        // A monograph change is written as delete records followed by add records,
        //  so exportable-version lines go to the add count and exported-version lines to the delete count.
        final RecordCounts counts = new RecordCounts();
        // Example: one added monograph of 3 lines, one changed monograph whose exported version
        // splits into 5 and exportable into 4, one deleted monograph of 2 gives add 3 + 4 = 7,
        // delete 2 + 5 = 7, change 0; the change records are queried twice.
        final Long changeCounts = getChangeRecordCounts();

        counts.setAddCount(getAddRecordCounts() + changeCounts);
        counts.setChangeCount(0l);
        counts.setDeleteCount(getDeletedRecordCounts()
                + countExportedLines(getGenericDao().findCustomUpdateChangeRecords(getDomainObjectName())));

        return counts;
    }

}
