/*
 * Runs the duplicate therapy service inside the Spring context loaded from applicationContext.xml
 * and checks its read paths: the drug-database class, the staging look-ups and the version-history
 * report. Each staging test first writes its own data through the Customizations helpers.
 * customize saves a new customization of a class with the reason "first". modify changes that
 * customization's string and passes it through the "Modify" action, so the class then has a first
 * and a current version. The assertions compare the version ids returned by those two calls with
 * what each look-up gives back.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;

import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;

import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The duplicate therapy look-ups: drug-database classes, staging look-ups and the version-history
 * report.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DuplicateTherapyServiceTest {

    @Resource
    private DuplicateTherapyService service;

    @Test
    public void fdbClassByDtcid() {
        // Reads seeded drug-database classes; the test expects an allowance of 0 for class 501 and
        // 1 for class 504.
        final DuplicateTherapyDTO lipids = service.getFdbDataByDtcid(501L);
        assertEquals(501L, lipids.getDtcid());
        assertEquals("LIPID LOWERING AGENTS", lipids.getCustomstring());
        assertEquals(Long.valueOf(0L), lipids.getCustomdupallowance());
        assertEquals(Long.valueOf(1L), service.getFdbDataByDtcid(504L).getCustomdupallowance());
    }

    @Test
    public void stagingLookups() {
        // a class id of the test's own
        final long dtcid = 990001L;
        // modify sets the new string on this same object before acting on it, so created is
        // changed by the next line. Its ids are read only after that and are expected to be those
        // of the first version.
        final DuplicateTherapyDTO created = customize(dtcid);
        final DuplicateTherapyDTO modified = modify(created);
        final long id = created.getDuplicatetherapyid();
        final long firstVersion = created.getFdbCustomDtcatVaId();
        final long currentVersion = modified.getFdbCustomDtcatVaId();

        // by class id: every version, newest first, one a step
        final List<DuplicateTherapyDTO> all = service.getStagingData(dtcid);
        // One version from customize and one from modify; index 0 is the newest and the last index
        // is the first version.
        assertEquals(2, all.size());
        assertEquals(currentVersion, all.get(0).getFdbCustomDtcatVaId());
        assertTrue(all.get(0).isCurrent());
        assertEquals(firstVersion, all.get(all.size() - 1).getFdbCustomDtcatVaId());
        // A class id with no customization gives an empty list, not null.
        assertTrue(service.getStagingData(990002L).isEmpty());

        // by id, status and version id
        final List<DuplicateTherapyDTO> isNew = service.getStagingData(id, "New", null);
        assertEquals(1, isNew.size());
        assertEquals(firstVersion, isNew.get(0).getFdbCustomDtcatVaId());
        // Here the id is null and the version id selects, which finds the Modified version of the
        // same customization.
        assertEquals(id, service.getStagingData(null, "Modified", currentVersion).get(0).getDuplicatetherapyid());
        // Nothing was approved, so the status filter matches no version.
        assertTrue(service.getStagingData(id, "Approved", null).isEmpty());

        // by version id
        final DuplicateTherapyDTO first = service.getStagingDataByVersionId(firstVersion);
        assertEquals("New", first.getStatus());
        assertEquals("CUSTOM CLASS", first.getCustomstring());
        assertFalse(first.isCurrent());
        // An unknown version id gives null rather than an exception.
        assertNull(service.getStagingDataByVersionId(-1L));
    }

    @Test
    public void versionHistoryReport() {
        // Class 503 exists in the drug database, so its report ends with the drug-database row
        // after the customization versions.
        final DuplicateTherapyDTO modified = modify(customize(503L));
        final List<DuplicateTherapyDTO> report = service.getVersionHistoryReportData(modified.getFdbCustomDtcatVaId());
        // newest first, then the drug-database class
        assertEquals("Modify", report.get(0).getCurrentActionReason());
        assertEquals("CUSTOM CLASS (changed)", report.get(0).getCustomstring());
        // With the drug-database row last, size() - 2 is the oldest customization version; in a
        // three-row report that is index 1.
        assertEquals("first", report.get(report.size() - 2).getCurrentActionReason());
        final DuplicateTherapyDTO fdb = report.get(report.size() - 1);
        assertEquals("DIURETIC AGENTS", fdb.getCustomstring());
        // The drug-database row carries no workflow status.
        assertNull(fdb.getStatus());

        // An unknown version id gives an empty report.
        assertTrue(service.getVersionHistoryReportData(-1L).isEmpty());
    }

    /**
     * @return a new customization of the class, with the reason "first"
     */
    private DuplicateTherapyDTO customize(final long dtcid) {
        final DuplicateTherapyDTO dto = new DuplicateTherapyDTO();
        dto.setDtcid(dtcid);
        dto.setCustomstring("CUSTOM CLASS");
        dto.setCustomdupallowance(1L);
        // The reason passed here is the current action reason that the report test reads back as
        // "first".
        return create(service, dto, "first");
    }

    /**
     * Changes the string on the given DTO itself, then runs the Modify action with "requestor" as
     * the last argument. The DTO returned carries the new version id.
     */
    private DuplicateTherapyDTO modify(final DuplicateTherapyDTO dto) {
        dto.setCustomstring("CUSTOM CLASS (changed)");
        return act(service, "Modify", dto, "requestor");
    }
}
