/*
 * Checks the monograph service's look-ups inside the Spring test context, using seeded
 * drug-database monographs 701 to 703 and monographs created here. The local create builds a
 * MonographDTO from a title, a drug-database id and fixed clinical effects and severity, and saves
 * it through Customizations.create with the given reason. Tests that need an approved monograph
 * then pass it to Customizations.approve. A drug-database id of 0 is used for a monograph of its
 * own. Each test gives its titles a suffix of its own, so titles from different tests do not
 * clash.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approve;

import gov.va.med.pharmacy.pecs.domain.impl.va.MonographKey;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.DuplicateConceptException;
import gov.va.med.pharmacy.pecs.service.MonographService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The monograph look-ups: title check, monograph lists, finding one monograph, the drug-database
 * monograph, version codes, the version-history report and the drug-database key.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class MonographServiceTest {

    @Resource
    private MonographService service;

    @Test
    public void titleExists() {
        final String title = "Testapril/Demoparin (title test)";
        // Created but not yet approved.
        final MonographDTO created = create(title, 0L, "first");
        // only approved monographs count
        assertFalse(service.existsMonographWithTitle(title));
        approve(service, created);
        // Checked in upper case after approval, so the title match ignores case.
        assertTrue(service.existsMonographWithTitle(title.toUpperCase()));
        // Null and empty titles give false rather than an error.
        assertFalse(service.existsMonographWithTitle(null));
        assertFalse(service.existsMonographWithTitle(""));

        // a new monograph may not take the title
        try {
            // Padded with spaces yet still refused as a duplicate, so the stored and new titles
            // are compared after trimming.
            create("  " + title + " ", 0L, "again");
            fail("a duplicate title was accepted");
        } catch (final DuplicateConceptException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(title));
        }
    }

    @Test
    public void allAndActiveMonographs() {
        final String approved = "Mocksartan/Demoparin (list test)";
        approve(service, create(approved, 0L, "listed"));
        final String pending = "Mocksartan/Demoparin (pending list test)";
        // Left unapproved, so neither list below may show it.
        create(pending, 0L, "not listed");

        // Both the list of all monographs and the list of active ones get the same checks.
        for (final List<MonographDTO> list : Arrays.asList(service.getAllMonographs(), service.getAllActiveMonographs())) {
            final Set<String> titles = new HashSet<String>();
            for (final MonographDTO dto : list) {
                titles.add(dto.getMonographDisplayTitle());
            }
            // drug-database titles are joined and lose their header
            assertTrue(titles.toString(), titles.contains("Examplozide/Samplomycin - 701"));
            // A drug-database title is shown as the title, " - " and the monograph id:
            // "Fictivastatin/Samplomycin - 703".
            assertTrue(titles.toString(), titles.contains("Fictivastatin/Samplomycin - 703"));
            boolean foundApproved = false;
            for (final String title : titles) {
                // Only the prefix and suffix of the approved monograph's display title are fixed.
                // |= keeps the flag true once any title matches.
                foundApproved |= title.startsWith(approved + " - ") && title.endsWith(" (custom)");
                // No title may come from the pending monograph.
                assertFalse(title, title.startsWith(pending));
            }
            assertTrue(titles.toString(), foundApproved);
        }
    }

    @Test
    public void findMonograph() {
        // a drug-database id of the test's own
        final long fdbId = 987001L;
        // Never approved, yet findMonographByFDBId finds it by the drug-database id it was given.
        final MonographDTO customized = create("Examplozide/Samplomycin (find test)", fdbId, "first");
        assertEquals(customized.getFdbCustomMonographVaId(), service.findMonographByFDBId(fdbId).getFdbCustomMonographVaId());
        // A drug-database id with no monograph gives null.
        assertNull(service.findMonographByFDBId(987002L));

        final MonographDTO created = create("Examplozide/Samplomycin (find own test)", 0L, "first");
        final MonographDTO approved = approve(service, created);
        // The first version id still returns the New version. It is marked not current once
        // approve has added a newer version.
        final MonographDTO first = service.findMonographByVersionId(created.getFdbCustomMonographVaId());
        assertEquals("New", first.getStatus());
        assertFalse(first.isCurrent());
        // By monograph id the current, approved version comes back, with the same version id
        // approve returned.
        final MonographDTO current = service.findMonographById(created.getMonographid());
        assertEquals("Approved", current.getStatus());
        assertEquals(approved.getFdbCustomMonographVaId(), current.getFdbCustomMonographVaId());
        // The clinical effects set by create carry through to the approved version.
        assertEquals("Made-up effects", current.getClinicalEffects());
    }

    @Test
    public void fdbMonographAndKey() {
        final MonographDTO fdb = service.findFdbMonographById(701L);
        assertEquals("Examplozide/Samplomycin", fdb.getMonographTitle());
        // the two lines of the section, without the label
        assertEquals("Higher examplozide levels may lower blood pressure and potassium levels.", fdb.getClinicalEffects());
        // An unknown drug-database id gives null.
        assertNull(service.findFdbMonographById(999L));

        // The test data holds a single version code.
        assertEquals(Arrays.asList("FDB-P"), service.getVersionCodes());

        final MonographKey key = service.populateMonographId(fdb);
        // The key's parts joined by slashes: language 1, code FDB-P, monograph 701, sequence 1.
        assertEquals("1/FDB-P/701/1", key.getLanguageId() + "/" + key.getVersionCode() + "/" + key.getMonographId() + "/"
                + key.getSequenceNumber());
        // a customization is keyed by its drug-database id, a monograph of its own by its id
        final MonographDTO custom = new MonographDTO();
        custom.setMonographid(5L);
        // With only monographid set, the key uses 5; once fdbId 702 is set, the key takes 702
        // instead.
        assertEquals(Long.valueOf(5L), service.populateMonographId(custom).getMonographId());
        custom.setFdbId(702L);
        assertEquals(Long.valueOf(702L), service.populateMonographId(custom).getMonographId());
    }

    @Test
    public void versionHistoryReport() {
        // Built on drug-database monograph 703, so the report ends with that monograph after the
        // customization versions.
        final MonographDTO approved = approve(service, create("Fictivastatin/Samplomycin (history test)", 703L, "first"));
        final List<MonographDTO> report = service.getVersionHistoryReportData(approved.getFdbCustomMonographVaId());
        // newest first, then the drug-database monograph
        assertEquals("Approve", report.get(0).getCurrentActionReason());
        // size() - 2 is the oldest customization version, the one created with reason "first".
        assertEquals("first", report.get(report.size() - 2).getCurrentActionReason());
        assertEquals("Fictivastatin/Samplomycin", report.get(report.size() - 1).getMonographTitle());

        // a monograph of its own has no drug-database monograph
        final MonographDTO own = create("Fictivastatin/Samplomycin (own history test)", 0L, "only");
        final List<MonographDTO> ownReport = service.getVersionHistoryReportData(own.getFdbCustomMonographVaId());
        // A monograph of its own that was never approved has a single version and no drug-database
        // row.
        assertEquals(1, ownReport.size());
        assertEquals("only", ownReport.get(0).getCurrentActionReason());

        // An unknown version id gives an empty report.
        assertTrue(service.getVersionHistoryReportData(-1L).isEmpty());
    }

    private MonographDTO create(final String title, final long fdbId, final String reason) {
        final MonographDTO dto = new MonographDTO();
        dto.setFdbId(fdbId);
        dto.setMonographTitle(title);
        dto.setClinicalEffects("Made-up effects");
        dto.setSeverityLevel("2");
        return Customizations.create(service, dto, reason);
    }
}
