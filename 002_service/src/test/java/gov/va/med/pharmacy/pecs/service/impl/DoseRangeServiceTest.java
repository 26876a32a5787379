/*
 * Runs the dose range service inside the Spring context and checks its answers against the sample
 * database. Most tests first build customizations with customize, which copies the sample adult
 * row onto a key and saves a first version with reason "first", and with modify, which applies
 * "Modify" to make a second version. The tests then query those versions by id, by attributes, by
 * version id, by report and by cross-reference. Tests that need a key of their own use age ranges
 * that no other test uses, so their searches find only their own records.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The dose range look-ups: drug-database dosing by key, concept descriptions, staging look-ups,
 * the version-history report and the customizations of a drug-database dose range. Records are
 * made on the sample drug's (GCN 11001, oral maintenance) dosing, with age ranges of the test's
 * own where a test needs a key no other test uses.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DoseRangeServiceTest {

    /** The adult dosing row of the sample data. */
    private static final DoseRangeKey SAMPLE = doseRangeKey(11001L, "1", "1");

    @Resource
    private DoseRangeService service;

    @Resource
    private DataSource dataSource;

    @Test
    public void fdbDosingByKey() {
        // SAMPLE is concept 11001, route "1", type "1", with no ages set, and it resolves to the
        // adult row with dose low 12.5.
        final DoseRangeDTO adult = service.getFdbData(SAMPLE);
        assertEquals(Long.valueOf(11001L), adult.getConceptid());
        assertEquals("ORAL", adult.getDoseRouteDesc());
        assertEquals("MAINTENANCE", adult.getDoseTypeDesc());
        assertEquals(Double.valueOf(12.5), adult.getDoselow());
        assertEquals("EXAMPLOZIDE 25 MG TABLET", adult.getConceptDescription());
        // Ages 365 to 6569 select a second sample row of the same drug, which is dosed per
        // kilogram.
        assertEquals("mg/kg", service.getFdbDosing(key(365L, 6569L)).getDoselowunits());
        // Writes the lifetime-dose unit columns straight into the table for concept 11001 with age
        // low 365. The read that follows then proves that getFdbData maps those two columns into
        // the DTO.
        new JdbcTemplate(dataSource).update("UPDATE FDB_DOSING SET MAXLIFETIMEDOSEUNITS = ?, MAXLIFETIMEDOSEFORMUNITS = ?"
            + " WHERE CONCEPTID = ? AND AGELOWINDAYS = ?", "mg", "tablet", 11001L, 365L);
        final DoseRangeDTO child = service.getFdbData(key(365L, 6569L));
        assertEquals("mg", child.getMaxlifetimedoseunits());
        assertEquals("tablet", child.getMaxlifetimedoseformunits());

        // Ages 1 to 2 match no dosing row, and both look-ups answer null rather than throwing.
        final DoseRangeKey none = key(1L, 2L);
        assertNull(service.getFdbData(none));
        assertNull(service.getFdbDosing(none));
    }

    @Test
    public void conceptDescription() {
        assertEquals("EXAMPLOZIDE 25 MG TABLET", service.getConceptDescription(11001L, 6L));
        assertEquals("FICTIVASTATIN ORAL", service.getConceptDescription(1005L, 5L));
        assertNull(service.getConceptDescription(99999L, 6L));
        // A null concept id gives null, the same as an unknown one.
        assertNull(service.getConceptDescription(null, 6L));
    }

    @Test
    public void stagingLookups() {
        // Ages 7001 to 7002 belong to this test alone. created is version one with dose low 10,
        // and modified is version two with dose low 11.
        final DoseRangeDTO created = customize(key(7001L, 7002L));
        final DoseRangeDTO modified = modify(created);
        // Both versions share one dose range id but each has its own version id, so the id
        // look-ups below can tell them apart.
        final long id = created.getDoseRangeId();
        final long firstVersion = created.getFdbCustomDosingVaId();
        final long currentVersion = modified.getFdbCustomDosingVaId();

        // by ids: the current version
        assertEquals(currentVersion, service.getStagingData(id, null, null, null, null, null, null)
                .getFdbCustomDosingVaId());
        // The six optional filters are concept, route, type, category, half-life and half-life
        // units, in that order. Passing exactly the values customize stored still finds the
        // current version.
        assertEquals(currentVersion, service.getStagingData(id, 11001L, 1L, 1L, "VA", "4.0", "HOURS")
                .getFdbCustomDosingVaId());
        // The record stores "HOURS", so asking for "DAYS" as the only filter leaves nothing to
        // match.
        assertNull(service.getStagingData(id, null, null, null, null, null, "DAYS"));

        // by concept, route and type: every version
        final List<Long> versions = new ArrayList<Long>();
        // Every version of every customization of concept 11001, route "1" and type "1" comes
        // back, other tests' records included, so only containment is checked.
        for (final DoseRangeDTO dto : service.getStagingData(11001L, "1", "1")) {
            versions.add(dto.getFdbCustomDosingVaId());
        }
        assertTrue(versions.containsAll(Arrays.asList(firstVersion, currentVersion)));
        assertTrue(service.getStagingData(11001L, "4", "1").isEmpty());

        // by version id
        final DoseRangeDTO first = service.getStagingDataByVersionId(firstVersion);
        // An old version keeps the status and dose low it was saved with; the later modify does
        // not change it.
        assertEquals("New", first.getStatus());
        assertFalse(first.isCurrent());
        assertEquals(Double.valueOf(10.0), first.getDoselow());
        // Given any version id, this look-up follows it to the newest version of the same record.
        assertEquals(currentVersion, service.getCurrentStagingDataByVersionId(firstVersion).getFdbCustomDosingVaId());
    }

    @Test
    public void versionHistoryReport() {
        // Customizes the adult key itself, so the report ends with the unchanged drug-database
        // row.
        final DoseRangeDTO modified = modify(customize(SAMPLE));
        final List<DoseRangeDTO> report = service.getVersionHistoryReportData(modified.getFdbCustomDosingVaId());
        // newest first, then the drug-database row
        assertEquals("Modify", report.get(0).getCurrentActionReason());
        assertEquals("Modified", report.get(0).getStatus());
        // The second to last entry is the oldest version, the one saved with reason "first".
        assertEquals("first", report.get(report.size() - 2).getCurrentActionReason());
        final DoseRangeDTO fdb = report.get(report.size() - 1);
        // The drug-database row shows its original dose low of 12.5, not the 10 or 11 of the
        // customizations.
        assertEquals("0", fdb.getFdbId());
        assertEquals(Double.valueOf(12.5), fdb.getDoselow());

        // An unknown version id gives an empty list, not null.
        assertTrue(service.getVersionHistoryReportData(-1L).isEmpty());
    }

    @Test
    public void customizationsByCrossReference() {
        final DoseRangeKey own = key(7101L, 7102L);
        final DoseRangeDTO modified = modify(customize(own));
        final List<DoseRangeDTO> found = service.findCustomByXref(own);
        // Two versions exist, yet the search returns one entry, and that entry is the current
        // version.
        assertEquals(1, found.size());
        assertEquals(modified.getFdbCustomDosingVaId(), found.get(0).getFdbCustomDosingVaId());

        assertTrue(service.findCustomByXref(key(7201L, 7202L)).isEmpty());
    }

    /**
     * Builds a key on the sample drug, route and type with only the ages varied. Two calls with
     * the same ages give keys that match the same records.
     */
    private static DoseRangeKey key(final Long ageLow, final Long ageHigh) {
        final DoseRangeKey key = doseRangeKey(11001L, "1", "1");
        key.setAgeLowInDays(ageLow);
        key.setAgeHighInDays(ageHigh);
        return key;
    }

    /**
     * @return the sample adult dosing customized for the key, dose low 10 mg, with the reason "first"
     */
    private DoseRangeDTO customize(final DoseRangeKey key) {
        final DoseRangeDTO dto = service.getFdbData(SAMPLE);
        // The DTO's ages must equal the key's ages so that the saved row and its cross-reference
        // describe the same range.
        dto.setAgelowindays(key.getAgeLowInDays());
        dto.setAgehighindays(key.getAgeHighInDays());
        // The cross-reference carries the key, which findCustomByXref later searches on.
        final DoseRangeXref xref = new DoseRangeXref();
        xref.setDoseRangeKey(key);
        dto.setConceptXref(xref);
        dto.setDoselow(10.0);
        // The category and half-life values here are the ones stagingLookups passes back as
        // filters.
        dto.setCategory("VA");
        dto.setLoweliminationhalflife(4.0);
        dto.setHalflifeunits("HOURS");
        return create(service, dto, "first");
    }

    private DoseRangeDTO modify(final DoseRangeDTO dto) {
        // Changes the passed DTO in place and returns the service's result of the "Modify" action
        // taken by "requestor".
        dto.setDoselow(11.0);
        return act(service, "Modify", dto, "requestor");
    }
}
