/*
 * Checks TerminologyService against the database behind the Spring context: code look-ups and
 * their null results, the content and order of look-up lists, reference-text look-ups kept within
 * one type, and the error for a duplicated name. The service and the data source are injected by
 * field. The duplicate-name test writes its rows with JdbcTemplate, going around the service, and
 * deletes them in a finally block. The contains helper searches a reference-text list by exact
 * name.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.ComparisonReportConcept;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.EasySearchSelectType;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.TerminologyService;

import java.util.List;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Terminology: the look-up lists, look-ups by code, and the reference-text families.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class TerminologyServiceTest {

    @Resource
    private TerminologyService service;

    /**
     * Used only to write and delete rows directly, so the service sees data it could not create
     * itself.
     */
    @Resource
    private DataSource dataSource;

    @Test
    public void lookups() {
        assertEquals("Severe Interaction", service.getSeverityLevelByCode("2").getDescription());
        // getReverse returns another clinical effect, so this checks a link between two rows: the
        // effect coded "INO" must point to one coded "INP".
        assertEquals("INP", service.getClinicalEffectByCode("INO").getReverse().getCode());
        // The route found by code is looked up again by the id it carries, so both look-up paths
        // must agree on ORAL.
        final DoseRoute oral = service.getDoseRouteByCode("1");
        assertEquals("ORAL", oral.getName());
        assertEquals("ORAL", service.getDoseRoute(oral.getId()).getName());
        assertEquals("LOADING", service.getDoseTypeByCode("2").getName());
        assertEquals("ML", service.getDoseUnitTypeByCode("ML").getName());
        // Duplicate allowances are keyed by a Long code, unlike the String codes of the other
        // look-ups.
        assertEquals("One duplicate allowed", service.getDuplicateAllowanceByCode(1L).getName());
        assertEquals("Hours", service.getHalfLifeUnitByCode("HOURS").getName());

        // the easy-search types start with a blank choice
        final List<EasySearchSelectType> types = service.getEasySearchSelectTypes();
        // An empty list would fail here with an index error rather than an assertion message.
        assertEquals("", types.get(0).getCode());
        assertEquals("GCN_SEQNO", service.getEasySearchSelectTypeByCode("GCN_SEQNO").getCode());
        // comparison-report concepts are sorted
        final List<ComparisonReportConcept> concepts = service.getComparisonReportConcepts();
        // The loop starts at 1 and compares each neighbouring pair; with zero or one concept it
        // checks nothing, and equal sort orders pass because of <=.
        for (int i = 1; i < concepts.size(); i++) {
            assertTrue(concepts.get(i - 1).getSortOrder() <= concepts.get(i).getSortOrder());
        }

        // no such code, or none given
        assertNull(service.getSeverityLevelByCode("9"));
        // A null code gives null rather than an exception.
        assertNull(service.getDoseRouteByCode(null));
    }

    @Test
    public void referenceTexts() {
        // Every reference-text type shares one table, told apart by the type column, so each
        // getter must filter on its own type.
        final ReferenceTextVa monitor = service.getAIDSGuidelineByName("Monitor");
        assertEquals(ReferenceTextVa.AIDS_GUIDELINE_TYPE, monitor.getReferenceTextType());
        // Round trip: the id from the name look-up must give back the same name.
        assertEquals("Monitor", service.getAIDSGuidelineById(monitor.getReferenceTextVaId()).getReferenceTextName());
        assertTrue(contains(service.getAIDSGuidelines(), "Monitor"));
        assertTrue(contains(service.getMicromedexSeverities(), "Major"));
        assertEquals(ReferenceTextVa.DI_FACT_SEVERITY_TYPE,
                service.getDrugInteractionFactSeverityByName("Major").getReferenceTextType());
        // an id or name is looked up within its own family only
        assertNull(service.getPBMCriteriaById(monitor.getReferenceTextVaId()));
        assertNull(service.getPackageInsertByName("Monitor"));
    }

    @Test
    public void twoReferenceTextsOfTheSameName() {
        final JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        final String insert = "INSERT INTO REFERENCE_TEXT_VA (REFERENCE_TEXT_VA_ID, REFERENCE_TEXT_TYPE, "
                + "REFERENCE_TEXT_NAME, REFERENCE_TEXT_DESCRIPTION) VALUES (?, ?, ?, ?)";
        // Both rows have the same type and name and differ only in id and description, which is
        // what makes the name look-up ambiguous.
        jdbc.update(insert, 960001L, ReferenceTextVa.PBM_CRITERIA_TYPE, "Twice", "first");
        jdbc.update(insert, 960002L, ReferenceTextVa.PBM_CRITERIA_TYPE, "Twice", "second");
        try {
            // The return value is ignored; the test passes only by reaching the catch block.
            service.getPBMCriteriaByName("Twice");
            fail("expected a CustomizationServiceException");
        } catch (CustomizationServiceException e) {
            // The message carries the type label and the name asked for.
            assertEquals("Too many Reference Data rows found for Type = PBM CRITERIA with the Name = Twice",
                    e.getMessage());
        } finally {
            // Runs whether the call threw or fail was reached, so the inserted ids are removed in
            // both cases.
            jdbc.update("DELETE FROM REFERENCE_TEXT_VA WHERE REFERENCE_TEXT_VA_ID IN (960001, 960002)");
        }
    }

    /**
     * Linear scan with case-sensitive equals; a text with a null name would throw
     * NullPointerException.
     */
    private static boolean contains(final List<ReferenceTextVa> texts, final String name) {
        for (ReferenceTextVa text : texts) {
            if (text.getReferenceTextName().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
