/*
 * Tests the monthly custom update package end to end against the shared test database. The
 * Customizations helpers create, review and approve records through each service, and
 * generateCustomUpdateFiles then builds the package for a month and year. The tests read it back
 * through the version lookups and findUpdateFile, unzip it with entries, and match lines in the
 * pipe-delimited files. Generating exports every approved record in the database, so assertions
 * look for a test's own lines with contains instead of comparing whole files. The second test
 * needs its first generation to export the records before they are modified or deleted.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approve;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approvedInteraction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.monograph;

import gov.va.med.pharmacy.pecs.customupdate.CtVersionVa;
import gov.va.med.pharmacy.pecs.customupdate.CustomUpdateFileVa;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.CustomUpdateService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The custom update package: generated for a month from the approved customizations (here a
 * duplicate therapy, a monograph and an interaction with its pair), written to the export folder,
 * recorded and read back; changes and deletions of exported customizations. Generating exports
 * the approved records of every test, so each test looks for its own lines in the files and
 * uses years of its own (2031, 2032). Interactions use drug-database ids 1578x, which have no
 * drug-database row.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class CustomUpdateServiceTest {

    /**
     * Lines in the export files end in CR LF; the assertions split on it and match whole lines
     * with it.
     */
    private static final String CRLF = "\r\n";

    @Resource
    private CustomUpdateService customUpdates;

    @Resource
    private DuplicateTherapyService duplicateTherapies;

    @Resource
    private MonographService monographs;

    @Resource
    private DrugDrugInteractionService interactions;

    @Resource
    private DrugPairService pairs;

    /**
     * Export folder from the context's properties, used to compare the file on disk with the
     * stored copy.
     */
    @Value("${export.file.dir}")
    private String exportDir;

    @Test
    public void generateAndReadBackTheUpdateOfAMonth() throws Exception {
        // Checks the drug-database version that the sample data loads before anything is
        // generated.
        assertEquals("2024-01-15", customUpdates.getFdbVersion().getIssuedate());
        // Each record is created, submitted as reviewed and approved, because the package is
        // expected to carry approved records.
        approve(duplicateTherapies, create(duplicateTherapies, dt(503L, "UPDATE DIURETICS")));
        final long monographId = approve(monographs, create(monographs, monograph(monographs, 703L, "Update Monograph")))
                .getMonographid();
        final long ddi = approvedInteraction(interactions, pairs, "UPDATE A/UPDATE B", 15781L, 1005L, 1006L)
                .getInteractionid();

        // Month and year go in as digit strings, "07" and a four-digit year; the version's date
        // becomes the first day of that month, as the asserts below show.
        customUpdates.generateCustomUpdateFiles("07", "2031");

        final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Years come back as dates on the first of January; the month list for the year holds only
        // this month because no other test uses this year.
        assertTrue(dates(customUpdates.findAllYears(), day).contains("2031-01-01"));
        assertEquals(Arrays.asList("2031-07-01"), dates(customUpdates.findAllMonthsOfUpdatesByYears("2031"), day));
        final List<CtVersionVa> versions = customUpdates.getCustomUpdateFileByMonthAndyear("07", "2031");
        assertEquals(1, versions.size());
        // Exactly one version is expected for this month, and its key must also be among all
        // versions.
        final long version = versions.get(0).getCtVersionKey();
        assertTrue(keys(customUpdates.findAllCtVersionVas()).contains(version));

        // read outside any transaction, as a caller does
        final CustomUpdateFileVa file = customUpdates.findUpdateFile(version);
        // The zip name joins year and month (203107) with the version key.
        assertEquals("CustomUpdate_203107_" + version + ".zip", file.getZipFileName());
        final byte[] zip = file.getZipFileContent();
        // The stored zip content must equal, byte for byte, the file written to the export folder.
        assertArrayEquals(zip, Files.readAllBytes(new File(exportDir, file.getZipFileName()).toPath()));
        final Map<String, String> entries = entries(zip);
        // Twelve entries are expected; the checks below use the duplicate therapy, monograph and
        // interaction files and the two count files.
        assertEquals(12, entries.size());

        // header (adds, changes, deletes, version), field and key definitions, then the records
        final String[] dtFile = entries.get("FDBCUSTOMDUPLICATETHERAPY.UPD").split(CRLF);
        // The add count is only required to be positive, since other tests' approved records are
        // exported too; the change and delete counts are 0 and the last field is the version key.
        assertTrue(dtFile[0], dtFile[0].matches("H\\|fdb_custom_dtcat\\|[1-9][0-9]*\\|0\\|0\\|" + version));
        assertEquals("F|5|1|category|2|dtcid|3|customstring|4|customdupallowance|5|customdupallowind", dtFile[1]);
        assertEquals("P|2|1|2", dtFile[2]);
        // In the .UPD files text fields are quoted; the record starts with 'VA' and the dtcid 503,
        // then the text, allowance 1 and indicator '1'.
        assertTrue(Arrays.asList(dtFile).contains("A|'VA'|503|'UPDATE DIURETICS'|1|'1'"));
        // The full file, without extension, holds the same record unquoted.
        assertTrue(entries.get("FDBCUSTOMDUPLICATETHERAPY").contains("VA|503|UPDATE DIURETICS|1|1" + CRLF));
        assertTrue(entries.get("FDBCUSTOMMONOGRAPH.UPD").contains("|'FDB-P'|'DDIM'|" + monographId + "|"));
        assertTrue(entries.get("FDBCUSTOMMONOGRAPH.UPD").contains("'MONOGRAPH TITLE:  Update Monograph'" + CRLF));
        // The interaction line carries its id, the description, severity '2', 'VA' and the 'ADD'
        // effect code set by the interaction helper.
        assertTrue(entries.get("FDBCUSTOMDDIMINTERACTION.UPD").contains(CRLF + "A|" + ddi
                + "|1|'UPDATE A/UPDATE B'|''|''|''|''|''|'2'|''|'VA'|''|''|''|''|''|'ADD'|''" + CRLF));
        // The strings file ties drug-database id 15781 to the new interaction id.
        assertTrue(entries.get("FDBCUSTOMDDIMSTRINGS.UPD").contains(CRLF + "A|'FDB_ID'|15781|" + ddi + CRLF));
        // The pair is written in both directions: 1005 then 1006 with 1, and 1006 then 1005 with
        // 2.
        assertTrue(entries.get("FDBCUSTOMDDIM.UPD").contains(CRLF + "A|1005|1006|" + ddi + "|1|'VA'|''|''|''|''|''" + CRLF
                + "A|1006|1005|" + ddi + "|2|'VA'|''|''|''|''|''" + CRLF));
        // The update count file ends with one CT_VERSION row; the full count file starts with the
        // duplicate therapy table.
        assertTrue(entries.get("CUSTOMUPDATE.CNT").endsWith("T|CT_VERSION|1" + CRLF));
        assertTrue(entries.get("CUSTOMFULL.CNT").startsWith("T|FDB_CUSTOM_DTCAT|"));
    }

    @Test
    public void changesAndDeletionsFollowTheExport() throws Exception {
        // All four records are approved and exported for January first, so February's package must
        // express the later edits as changes and deletions of what was exported.
        final DuplicateTherapyDTO dt = approve(duplicateTherapies, create(duplicateTherapies, dt(502L, "CHANGED RAAS")));
        DrugDrugInteractionDTO ddi =
                approvedInteraction(interactions, pairs, "UPDATE C/UPDATE D", 15782L, 1006L, 1007L);
        // The current pair is kept so that it can go through the delete workflow below.
        final DrugPairDTO pair = pairs.getCurrentDrugPair(1006L, 1007L, ddi.getInteractionid());
        final MonographDTO mo = approve(monographs, create(monographs, monograph(monographs, 702L, "Changed Monograph")));
        customUpdates.generateCustomUpdateFiles("01", "2032");

        // the changed effects take two lines where one was exported, the second a link longer than a line
        final String link = "https://example.org/monographs/testapril-demoparin/clinical-effects-of-the-combination";
        mo.setClinicalEffects("Made-up effects." + "\n" + link);
        // The modified monograph is made by "requestor" and then approved like a new record.
        approve(monographs, act(monographs, "Modify", mo, "requestor"));

        dt.setCustomdupallowance(2L);
        approve(duplicateTherapies, act(duplicateTherapies, "Modify", dt, "requestor"));
        // Pair and interaction are each deleted by a reviewer's Submit_for_Delete and then an
        // approver's Delete.
        act(pairs, "Delete", act(pairs, "Submit_for_Delete", pair, "reviewer"), "approver");
        ddi = act(interactions, "Delete", act(interactions, "Submit_for_Delete", ddi, "reviewer"), "approver");
        // Only a Deleted status leads to delete records in the next package.
        assertEquals("Deleted", ddi.getStatus());
        customUpdates.generateCustomUpdateFiles("02", "2032");

        final long id = ddi.getInteractionid();
        final Map<String, String> entries = entries(customUpdates.findUpdateFile(
                customUpdates.getCustomUpdateFileByMonthAndyear("02", "2032").get(0).getCtVersionKey()).getZipFileContent());
        // A change record gives each field's number from the F definition line (3 customstring, 4
        // customdupallowance, 5 customdupallowind) before its value; the allowance is now 2.
        assertTrue(entries.get("FDBCUSTOMDUPLICATETHERAPY.UPD").contains(CRLF + "C|'VA'|502|3|'CHANGED RAAS'|4|2|5|'1'" + CRLF));
        // Deleting the interaction gives one delete line per direction, keyed by the id and 1 or
        // 2.
        assertTrue(entries.get("FDBCUSTOMDDIMINTERACTION.UPD").contains(CRLF + "D|" + id + "|1" + CRLF + "D|" + id + "|2" + CRLF));
        // The strings delete line is keyed by the drug-database id alone.
        assertTrue(entries.get("FDBCUSTOMDDIMSTRINGS.UPD").contains(CRLF + "D|'FDB_ID'|15782" + CRLF));
        // Both directions of the deleted pair are removed.
        assertTrue(entries.get("FDBCUSTOMDDIM.UPD").contains(CRLF + "D|1006|1007|" + id + "|1" + CRLF + "D|1007|1006|" + id + "|2" + CRLF));
        // The full pair file no longer holds the deleted interaction.
        assertFalse(entries.get("FDBCUSTOMDDIM").contains("|" + id + "|"));
        assertTrue(entries.get("FDBCUSTOMDUPLICATETHERAPY").contains("VA|502|CHANGED RAAS|2|1" + CRLF));
        // The second line of effects is its own record ending in the whole link, so the long link
        // is not cut.
        assertTrue(entries.get("FDBCUSTOMMONOGRAPH.UPD").contains("|'E'|'1'|'" + link + "'" + CRLF));
        // the header counts the add and delete records that follow it
        final String monographFile = entries.get("FDBCUSTOMMONOGRAPH.UPD");
        // Counts are derived by splitting on CR LF followed by A| or D|: n matches give n + 1
        // pieces, so three add lines give four pieces and a count of 3. The change count is
        // expected to be 0.
        assertTrue(monographFile, monographFile.startsWith("H|fdb_custom_monograph|" + (monographFile.split(CRLF + "A\\|").length - 1)
                + "|0|" + (monographFile.split(CRLF + "D\\|").length - 1) + "|"));
    }

    @Test
    public void badMonthOrYearIsRefused() {
        // Taken first, so the refused call can be shown to leave no version behind.
        final int versions = customUpdates.findAllCtVersionVas().size();
        try {
            // A month name instead of digits must throw CustomizationServiceException with a
            // message starting "Invalid month".
            customUpdates.generateCustomUpdateFiles("July", "2033");
            fail("month July");
        } catch (final CustomizationServiceException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Invalid month"));
        }
        assertEquals(versions, customUpdates.findAllCtVersionVas().size());
        // Bad input to the lookups gives empty lists, and an unknown version key gives null
        // instead of an exception.
        assertTrue(customUpdates.findAllMonthsOfUpdatesByYears("twenty").isEmpty());
        assertTrue(customUpdates.getCustomUpdateFileByMonthAndyear("July", "2033").isEmpty());
        assertNull(customUpdates.findUpdateFile(987654L));
    }

    /**
     * Copies the version keys, in order, into a list so that contains can be used.
     */
    private static List<Long> keys(final List<CtVersionVa> versions) {
        final Long[] keys = new Long[versions.size()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = versions.get(i).getCtVersionKey();
        }
        return Arrays.asList(keys);
    }

    /**
     * Formats each date with the given pattern so dates can be compared as strings.
     */
    private static List<String> dates(final List<java.util.Date> dates, final SimpleDateFormat format) {
        final String[] result = new String[dates.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = format.format(dates.get(i));
        }
        return Arrays.asList(result);
    }

    /**
     * The zip's entries by name, with their text.
     */
    private static Map<String, String> entries(final byte[] zip) throws IOException {
        // Each entry is read fully into memory as UTF-8 text; an entry with a repeated name would
        // replace the earlier one.
        final Map<String, String> entries = new HashMap<String, String>();
        final ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
        final byte[] buffer = new byte[4096];
        for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
            final ByteArrayOutputStream text = new ByteArrayOutputStream();
            // read returns -1 at the end of the current entry, which ends this loop; getNextEntry
            // then moves to the next entry.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                text.write(buffer, 0, n);
            }
            entries.put(entry.getName(), text.toString("UTF-8"));
        }
        return entries;
    }

    /**
     * Starts from the drug-database duplicate therapy of the dtcid and sets the custom text, with
     * allowance and indicator 1; the caller then creates it as a new customization.
     */
    private DuplicateTherapyDTO dt(final long dtcid, final String text) {
        final DuplicateTherapyDTO dt = duplicateTherapies.getFdbDataByDtcid(dtcid);
        dt.setCustomstring(text);
        dt.setCustomdupallowance(1L);
        dt.setCustomdupallowind(1L);
        return dt;
    }
}
