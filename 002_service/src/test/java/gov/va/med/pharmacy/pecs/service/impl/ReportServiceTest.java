package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationReportException;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.PecsService;
import gov.va.med.pharmacy.pecs.service.ReportService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;

/**
 * The customization reports: each report name gives its file name and, under its header row, the
 * rows of the customizations approved here (dose range, duplicate therapy, monograph, interaction
 * with its pair), of an interaction whose custom monograph was deleted, and of a pair whose routed
 * generic left the drug database. Interactions use drug-database ids 1577x, which have no
 * drug-database row; routed generic 1791 is added and removed here.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ReportServiceTest {

    private static final long GONE_GENERIC = 1791L;

    @Resource
    private ReportService reports;

    @Resource
    private DuplicateTherapyService duplicateTherapies;

    @Resource
    private DoseRangeService doseRanges;

    @Resource
    private MonographService monographs;

    @Resource
    private DrugDrugInteractionService interactions;

    @Resource
    private DrugPairService pairs;

    @Resource
    private DataSource dataSource;

    @Test
    public void eachReportListsItsCustomizations() throws CustomizationReportException {
        final DuplicateTherapyDTO dt = duplicateTherapies.getFdbDataByDtcid(504L);
        dt.setCustomstring("H7 REPORT ANTIHYPERTENSIVES");
        approve(duplicateTherapies, dt);

        final DoseRangeKey key = new DoseRangeKey();
        key.setConceptType(6L);
        key.setConceptId(14001L);
        key.setAgeLowInDays(6570L);
        key.setAgeHighInDays(54750L);
        key.setDoseRouteId("3");
        key.setDoseTypeId("3");
        key.setFdbdx("999");
        key.setHitType(1L);
        final DoseRangeDTO dr = doseRanges.getFdbData(key);
        final DoseRangeXref xref = new DoseRangeXref();
        xref.setDoseRangeKey(key);
        dr.setConceptXref(xref);
        dr.setCategory("VA");
        dr.setDosehigh(7777.0);
        approve(doseRanges, dr);

        final MonographDTO mo = monographs.findFdbMonographById(701L);
        final MonographXref monographXref = new MonographXref();
        monographXref.setMonographKey(monographs.populateMonographId(mo));
        mo.setConceptXref(monographXref);
        mo.setFdbId(mo.getMonographid());
        mo.setMonographid(0L);
        mo.setMonographTitle("H7 Report Monograph");
        approve(monographs, mo);

        final DrugDrugInteractionDTO ddi = create(interactions, interaction(15771L, "H7 REPORT A/H7 REPORT B"));
        final DrugPairDTO pair = create(pairs, pair(1001L, 1002L, ddi.getInteractionid()));
        act(pairs, "Approve", act(pairs, "Submit_as_Reviewed", pair, "h7-reviewer"), "h7-approver");
        act(interactions, "Approve", act(interactions, "Submit_as_Reviewed", ddi, "h7-reviewer"), "h7-approver");

        // an interaction on a custom monograph that is then deleted, with a pair of a routed
        // generic that the drug database then drops
        final MonographDTO vaOnly = new MonographDTO();
        vaOnly.setMonographTitle("H7 Deleted Monograph");
        vaOnly.setVersioncode("FDB-P");
        vaOnly.setCategorycode("DDIM");
        vaOnly.setSeverityLevel("Severe.");
        vaOnly.setClinicalEffects("Made up.");
        final MonographDTO deleted = create(monographs, vaOnly);
        final DrugDrugInteractionDTO orphan = interaction(15772L, "H7 REPORT C/H7 REPORT D");
        orphan.setMonographid(deleted.getMonographid());
        final long orphanId = create(interactions, orphan).getInteractionid();
        act(monographs, "Delete", act(monographs, "Submit_for_Delete", deleted, "h7-reviewer"), "h7-approver");
        final JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        jdbc.update("INSERT INTO FDB_ROUTED_GENERIC (RTGENID, RTGENIDSTRING, DESCRIPTION, SINGLEINGREDIENTIND,"
                + " MEDICALDEVICEIND) VALUES (?, ?, 'H7 GONE ORAL', TRUE, FALSE)", GONE_GENERIC, String.valueOf(GONE_GENERIC));
        create(pairs, pair(1003L, GONE_GENERIC, orphanId));
        jdbc.update("DELETE FROM FDB_ROUTED_GENERIC WHERE RTGENID = ?", GONE_GENERIC);

        final List<Object> dtRow = row("Duplicate_Therapy_Total_Customization_Report", "Dtcat_Total_Customization_Report",
                "H7 REPORT ANTIHYPERTENSIVES", true);
        assertEquals(Arrays.asList(504L, "ANTIHYPERTENSIVE AGENTS", 1L), dtRow.subList(dtRow.size() - 3, dtRow.size()));
        final List<Object> drRow = row("Dosing_Total_Customization_Report", "Dosing_Total_Customization_Report", 7777.0, true);
        assertEquals(Arrays.asList(14001L, 6L), Arrays.asList(drRow.get(4), drRow.get(5)));
        row("Ddiminteraction_Total_Customization_Report", "Ddiminteraction_Total_Customization_Report",
                "H7 REPORT A/H7 REPORT B", false);
        final List<Object> moRow = row("Monograph_Total_Customization_Report", "Monograph_Total_Customization_Report",
                "H7 Report Monograph", true);
        assertEquals("MONOGRAPH TITLE:  Examplozide/Samplomycin", moRow.get(moRow.size() - 1));
        assertEquals(Arrays.<Object> asList(orphanId, "H7 REPORT C/H7 REPORT D", deleted.getMonographid()),
                row("Deleted_Monograph_Customization_Report", "Deleted_Monograph_Report", "H7 REPORT C/H7 REPORT D", true));
        assertEquals(Arrays.<Object> asList(orphanId, 1003L, GONE_GENERIC, 2L),
                longs(row("Null_Drug_Drug_Pairs_Customization_Report", "Null_Drug_Pairs_Report", GONE_GENERIC, true)));
    }

    @Test
    public void unknownReportNameIsRefused() throws CustomizationReportException {
        for (final String name : Arrays.asList("No_Such_Report", "dosing_total_customization_report")) {
            try {
                reports.findData(name);
                fail("data of " + name);
            } catch (final CustomizationReportException e) {
                assertNotNull(e.getMessage());
            }
            try {
                reports.findFileName(name);
                fail("file name of " + name);
            } catch (final CustomizationReportException e) {
                assertNotNull(e.getMessage());
            }
        }
        try {
            reports.findData("");
            fail("data of no name");
        } catch (final IllegalArgumentException e) {
            assertNotNull(e.getMessage());
        }
    }

    /**
     * Checks the report's file name and returns its row holding the value (whole numbers compared
     * as longs); with sameWidth, the row has a value for each header column.
     */
    private List<Object> row(final String name, final String fileName, final Object value, final boolean sameWidth)
            throws CustomizationReportException {
        assertEquals(fileName, reports.findFileName(name));
        final List<List<Object>> data = reports.findData(name);
        final List<Object> header = data.get(0);
        assertFalse(header.isEmpty());
        for (final List<Object> row : data.subList(1, data.size())) {
            if (row.contains(value) || longs(row).contains(value)) {
                if (sameWidth) {
                    assertEquals(header.size(), row.size());
                }
                return row;
            }
        }
        throw new AssertionError(name + " has no row with " + value + ": " + data);
    }

    /**
     * The row with its whole numbers (integers, big decimals) as longs.
     */
    private static List<Object> longs(final List<Object> row) {
        final Object[] result = new Object[row.size()];
        for (int i = 0; i < result.length; i++) {
            final Object value = row.get(i);
            final boolean whole = value instanceof Integer || value instanceof java.math.BigDecimal;
            result[i] = whole ? (Object) ((Number) value).longValue() : value;
        }
        return Arrays.asList(result);
    }

    private DrugDrugInteractionDTO interaction(final long fdbId, final String description) {
        final DrugDrugInteractionDTO dto = new DrugDrugInteractionDTO();
        dto.setDescription1(description);
        dto.setFdbId(fdbId);
        dto.setReverseFdbId(32000L - fdbId);
        dto.setSeveritylevelcode("2");
        dto.setClinicaleffectcode1("ADD");
        return dto;
    }

    private static DrugPairDTO pair(final long rtgenid1, final long rtgenid2, final long interactionId) {
        final DrugPairDTO dto = new DrugPairDTO();
        dto.setRtgenid1(rtgenid1);
        dto.setRtgenid2(rtgenid2);
        dto.setInteractionid(interactionId);
        return dto;
    }

    private <T extends PecsDTO> void approve(final PecsService<T> service, final T record) {
        act(service, "Approve", act(service, "Submit_as_Reviewed", create(service, record), "h7-reviewer"), "h7-approver");
    }

    private static <T extends PecsDTO> T create(final PecsService<T> service, final T record) {
        prepare(record, "h7-requestor", "H7 report customization");
        final BindingResult errors = new BeanPropertyBindingResult(record, "record");
        final T created = service.createNewRecord(record, errors);
        assertFalse(errors.toString(), errors.hasErrors());
        return created;
    }

    private static <T extends PecsDTO> T act(final PecsService<T> service, final String action, final T record,
            final String user) {
        prepare(record, user, action);
        final BindingResult errors = new BeanPropertyBindingResult(record, "record");
        final T result = service.applyAction(action, record, errors);
        assertFalse(errors.toString(), errors.hasErrors());
        return result;
    }

    private static void prepare(final PecsDTO record, final String userName, final String reason) {
        final UserProfile user = new UserProfile();
        user.setUsername(userName);
        user.setRequestor(true);
        user.setApprover(userName.endsWith("approver"));
        record.setActionUser(user);
        record.setActionBy(userName);
        record.setRequestor("h7-requestor");
        record.setCurrentActionReason(reason);
    }
}
