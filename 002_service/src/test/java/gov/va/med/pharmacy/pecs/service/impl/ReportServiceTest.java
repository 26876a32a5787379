/*
 * Creates and approves one customization of each kind through the Customizations helpers. It then
 * reads each customization report and finds the row holding a value the test chose. Two cases are
 * set up with extra steps. An interaction refers to a custom monograph that is then deleted. A
 * drug pair refers to a routed generic that is inserted with plain SQL and then removed, so the
 * null-pairs report lists that pair. row checks a report's file name and returns the first data
 * row holding the value. longs turns whole-number cells into longs, so they compare equal to the
 * test's long constants.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approve;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approvedInteraction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.monograph;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationReportException;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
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

    /**
     * A routed generic id that exists only between the insert and the delete below.
     */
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

    /**
     * Used only for the plain SQL that adds and removes the routed generic.
     */
    @Resource
    private DataSource dataSource;

    @Test
    public void eachReportListsItsCustomizations() throws CustomizationReportException {
        // Starts from drug-database class 504, so the report row still carries that class's id,
        // name and allowance next to the custom string.
        final DuplicateTherapyDTO dt = duplicateTherapies.getFdbDataByDtcid(504L);
        dt.setCustomstring("REPORT ANTIHYPERTENSIVES");
        approve(duplicateTherapies, create(duplicateTherapies, dt));

        final DoseRangeKey key = doseRangeKey(14001L, "3", "3");
        final DoseRangeDTO dr = doseRanges.getFdbData(key);
        dr.setCategory("VA");
        // The value 7777.0 is what the dose range report row is later found by.
        dr.setDosehigh(7777.0);
        approve(doseRanges, create(doseRanges, dr));
        approve(monographs, create(monographs, monograph(monographs, 701L, "Report Monograph")));
        // The interaction is later found in its report by the title "REPORT A/REPORT B".
        approvedInteraction(interactions, pairs, "REPORT A/REPORT B", 15771L, 1001L, 1002L);

        // an interaction on a custom monograph that is then deleted, with a pair of a routed
        // generic that the drug database then drops
        final MonographDTO vaOnly = new MonographDTO();
        vaOnly.setMonographTitle("Deleted Monograph");
        vaOnly.setVersioncode("FDB-P");
        vaOnly.setCategorycode("DDIM");
        vaOnly.setSeverityLevel("Severe.");
        vaOnly.setClinicalEffects("Made up.");
        // Created only so the interaction below can point at it.
        final MonographDTO deleted = create(monographs, vaOnly);
        final DrugDrugInteractionDTO orphan = interaction("REPORT C/REPORT D", 15772L);
        // The orphan interaction refers to the custom monograph, which is deleted next, so the
        // deleted-monograph report lists the interaction.
        orphan.setMonographid(deleted.getMonographid());
        final long orphanId = create(interactions, orphan).getInteractionid();
        // Two steps. The inner act submits the monograph for delete as "reviewer". The outer act
        // then deletes the DTO that call returned, as "approver".
        act(monographs, "Delete", act(monographs, "Submit_for_Delete", deleted, "reviewer"), "approver");
        final JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Adds the routed generic straight to the drug-database table so that a pair can be
        // created that refers to it.
        jdbc.update("INSERT INTO FDB_ROUTED_GENERIC (RTGENID, RTGENIDSTRING, DESCRIPTION, SINGLEINGREDIENTIND,"
                + " MEDICALDEVICEIND) VALUES (?, ?, 'GONE ORAL', TRUE, FALSE)", GONE_GENERIC, String.valueOf(GONE_GENERIC));
        create(pairs, pair(1003L, GONE_GENERIC, orphanId));
        // Removing the row after the pair exists leaves the pair referring to a generic that is
        // gone.
        jdbc.update("DELETE FROM FDB_ROUTED_GENERIC WHERE RTGENID = ?", GONE_GENERIC);

        final List<Object> dtRow = row("Duplicate_Therapy_Total_Customization_Report", "Dtcat_Total_Customization_Report",
                "REPORT ANTIHYPERTENSIVES", true);
        // The last three cells of the duplicate therapy row hold the class id, the drug-database
        // name and the allowance.
        assertEquals(Arrays.asList(504L, "ANTIHYPERTENSIVE AGENTS", 1L), dtRow.subList(dtRow.size() - 3, dtRow.size()));
        final List<Object> drRow = row("Dosing_Total_Customization_Report", "Dosing_Total_Customization_Report", 7777.0, true);
        assertEquals(Arrays.asList(14001L, 6L), Arrays.asList(drRow.get(4), drRow.get(5)));
        // sameWidth is false here, so only the presence of the row is checked.
        row("Ddiminteraction_Total_Customization_Report", "Ddiminteraction_Total_Customization_Report",
                "REPORT A/REPORT B", false);
        final List<Object> moRow = row("Monograph_Total_Customization_Report", "Monograph_Total_Customization_Report",
                "Report Monograph", true);
        // The last cell of the monograph row holds the drug-database title with its label.
        assertEquals("MONOGRAPH TITLE:  Examplozide/Samplomycin", moRow.get(moRow.size() - 1));
        // Compared as returned by row, so these cells must already be longs and strings: the
        // interaction id, the title and the deleted monograph's id.
        assertEquals(Arrays.<Object> asList(orphanId, "REPORT C/REPORT D", deleted.getMonographid()),
                row("Deleted_Monograph_Customization_Report", "Deleted_Monograph_Report", "REPORT C/REPORT D", true));
        // This row goes through longs first, so Integer or BigDecimal cells still equal the long
        // values.
        assertEquals(Arrays.<Object> asList(orphanId, 1003L, GONE_GENERIC, 2L),
                longs(row("Null_Drug_Drug_Pairs_Customization_Report", "Null_Drug_Pairs_Report", GONE_GENERIC, true)));
    }

    @Test
    public void unknownReportNameIsRefused() {
        // a name must match exactly, case included
        assertThrows(CustomizationReportException.class, () -> reports.findFileName("dosing_total_customization_report"));
        // An empty name gives IllegalArgumentException rather than the report exception above.
        assertThrows(IllegalArgumentException.class, () -> reports.findData(""));
    }

    /**
     * Checks the report's file name and returns its row holding the value (whole numbers compared
     * as longs); with sameWidth, the row has a value for each header column.
     */
    private List<Object> row(final String name, final String fileName, final Object value, final boolean sameWidth)
            throws CustomizationReportException {
        // The report name must map to the expected file name before any data is read.
        assertEquals(fileName, reports.findFileName(name));
        final List<List<Object>> data = reports.findData(name);
        final List<Object> header = data.get(0);
        assertFalse(header.isEmpty());
        // Skips the header at index 0. A cell may match as it is or after conversion to a long, so
        // both 7777.0 and long constants can be looked up.
        for (final List<Object> row : data.subList(1, data.size())) {
            if (row.contains(value) || longs(row).contains(value)) {
                if (sameWidth) {
                    // Each header column must have a value in the row.
                    assertEquals(header.size(), row.size());
                }
                return row;
            }
        }
        // Puts the whole report in the message to show what rows were there.
        throw new AssertionError(name + " has no row with " + value + ": " + data);
    }

    /**
     * The row with its whole numbers (integers, big decimals) as longs.
     */
    private static List<Object> longs(final List<Object> row) {
        final Object[] result = new Object[row.size()];
        for (int i = 0; i < result.length; i++) {
            final Object value = row.get(i);
            // Only Integer and BigDecimal cells are converted, through longValue, which drops any
            // fraction. Other values stay as they are.
            final boolean whole = value instanceof Integer || value instanceof java.math.BigDecimal;
            result[i] = whole ? (Object) ((Number) value).longValue() : value;
        }
        return Arrays.asList(result);
    }
}
