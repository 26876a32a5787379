/*
 * Tests EasySearchService against the data loaded by the application context. The areas covered
 * are drug search and lookup, the three order checks (drug-drug, duplicate therapy and dosing),
 * dose option lists, drug pair reports and the errors for bad ids. Drugs are named by a
 * DrugIdentifier of type GCN_SEQNO or MED_ID, built by the gcn and medId helpers. Most results are
 * turned into short strings and sorted before comparison, so the order the service returns them in
 * does not matter. reportsDrugPairs first creates an interaction customization and a drug pair
 * through the DDI and drug pair services, then reads them back through the reports.
 */
package gov.va.med.pharmacy.pecs.service.easy.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.prepare;

import gov.va.med.pharmacy.pecs.domain.Lookup;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DoseCheck;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DosingInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugDrugInteractionInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugIdentifier;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugIdentifierType;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DuplicateTherapyInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.PecsDrugInfo;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.easy.EasySearchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Easy search over the sample drug data (ids in the stand-in data set).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class EasySearchServiceTest {

    @Resource
    private EasySearchService easySearchService;

    /**
     * Only reportsDrugPairs uses this and the drug pair service, to create the customization its
     * report must show.
     */
    @Resource
    private DrugDrugInteractionService ddiService;

    @Resource
    private DrugPairService drugPairService;

    @Test
    public void searchesAndGetsDrugs() {
        // drugs and generics merged by GCN; the GCN-less VA-only suspension is left out
        List<String> found = new ArrayList<String>();
        // Each hit becomes "description id". The expected ids show that getId() renders the type
        // and value, as in GCN_SEQNO:11001.
        for (PecsDrugInfo drug : easySearchService.searchDrugs("EXAMPLO")) {
            found.add(drug.getDescription() + " " + drug.getId());
        }
        // This list is not sorted, so it also checks the order in which searchDrugs returns the
        // two drugs.
        assertEquals(Arrays.asList("EXAMPLOZIDE 25 MG TABLET GCN_SEQNO:11001", "EXAMPLOZIDE 50 MG TABLET GCN_SEQNO:11002"),
            found);
        // A search with no match gives an empty collection rather than an exception.
        assertTrue(easySearchService.searchDrugs("NO SUCH DRUG").isEmpty());

        PecsDrugInfo generic = easySearchService.getDrug(gcn(13001L));
        assertEquals("TESTAPRIL 10 MG TABLET", generic.getDescription());
        // toString of the therapeutic classes prints each class as its own bracketed list holding
        // the id and name.
        assertEquals("[[502 RENIN-ANGIOTENSIN AGENTS (VA)], [504 ANTIHYPERTENSIVE AGENTS]]",
            generic.getTherapeuticClasses().toString());
        // A drug looked up by MED_ID still exposes its GCN_SEQNO identifier through getId(type).
        PecsDrugInfo drug = easySearchService.getDrug(medId(200102L));
        assertEquals("EXAMPLOZIDE 50 MG TABLET", drug.getDescription());
        assertEquals("11002", drug.getId(DrugIdentifierType.GCN_SEQNO).getValueAsString());
    }

    @Test
    public void checksAnOrder() {
        // drug-drug: the drug-database interaction 101, and the custom interaction 50001 that wins over 102
        List<String> interactions = new ArrayList<String>();
        // The order mixes GCN_SEQNO and MED_ID identifiers in one list.
        for (DrugDrugInteractionInfo info : easySearchService.checkDrugDrugInteraction(Arrays.asList(gcn(11001L),
            medId(200201L), gcn(13001L), gcn(14001L))).getChecks()) {
            // Each check becomes "id custom severity drugCount hasMonograph". For example, "101
            // false 2 2 true" is a drug-database interaction of severity 2 between two drugs that
            // has a professional monograph.
            interactions.add(info.getId() + " " + info.isCustom() + " " + info.getSeverity().getCode() + " "
                + info.getDrugs().size() + " " + (info.getProfessionalMonograph() != null));
        }
        Collections.sort(interactions);
        // Exactly two checks come back, so interaction 102 is not reported next to the custom
        // 50001.
        assertEquals(Arrays.asList("101 false 2 2 true", "50001 true 1 2 true"), interactions);

        // duplicate therapy: the custom allowance of 502 (1) is still exceeded by 2 drugs
        List<String> classes = new ArrayList<String>();
        for (DuplicateTherapyInfo info : easySearchService.checkDuplicateTherapy(Arrays.asList(gcn(15001L), gcn(16001L),
            gcn(13001L), gcn(17001L))).getChecks()) {
            // Each check becomes "classId custom allowance drugCount".
            classes.add(info.getDtClass().getId() + " " + info.isCustom() + " " + info.getAllowance() + " "
                + info.getDrugs().size());
        }
        Collections.sort(classes);
        // The drug-database class 501 with allowance 0 and class 504 with allowance 1 are both
        // reported for two drugs.
        assertEquals(Arrays.asList("501 false 0 2", "502 true 1 2", "504 false 1 2"), classes);

        // dose: 100 mg is above the 50 mg adult maximum; the custom range of 13001 wins
        DoseCheck check = doseCheck(gcn(11001L), 100.0);
        // get(0) assumes the check returns at least one result for a single drug.
        DosingInfo dosing = easySearchService.checkDosing(check).getChecks().get(0);
        assertFalse(dosing.isCustom());
        assertEquals("ORAL", dosing.getDoseRouteDescription());
        // For the 100 mg dose both status codes are expected to be "1". The 10 mg dose checked
        // against the custom range below gives "0" for the range.
        assertEquals("1", dosing.getRangeDoseStatusCode());
        assertEquals("1", dosing.getMaxDailyDoseStatusCode());
        // At 10 mg once a day, the dose lies under the custom high of 20 that the result reports.
        dosing = easySearchService.checkDosing(doseCheck(gcn(13001L), 10.0)).getChecks().get(0);
        assertTrue(dosing.isCustom());
        assertEquals("20", dosing.getDoseHigh());
        assertEquals("0", dosing.getRangeDoseStatusCode());
    }

    @Test
    public void listsDoseOptions() {
        // codes() sorts the lookup codes, so these comparisons ignore the order the service
        // returns them in.
        assertEquals(Arrays.asList("2", "3"), codes(easySearchService.getDoseRoutes(gcn(14001L))));
        assertEquals(Arrays.asList("1", "2"), codes(easySearchService.getDoseTypes(medId(200201L))));
        List<String> units = new ArrayList<String>();
        for (Lookup unit : easySearchService.getDoseUnits(gcn(14001L))) {
            units.add(unit.getName());
        }
        assertEquals(Arrays.asList("ML", "UNITS"), units);
        // The severity levels do not depend on a drug and come from getVistaSeverityLevels alone.
        assertEquals(Arrays.asList("1", "2"), codes(easySearchService.getVistaSeverityLevels()));
    }

    @Test
    public void reportsDrugPairs() throws Exception {
        // a customization of interaction 103 (FICTIVASTATIN/SAMPLOMYCIN), with a severity no other
        // customization of 103 or of its reverse holds, and its drug pair (refused if another
        // customization has it)
        DrugDrugInteractionDTO ddi = ddiService.findFdbById(103L);
        // The id is reset before create, and the id that create gives the customization is read
        // back from the returned DTO.
        ddi.setInteractionid(0L);
        ddi.setSeveritylevelcode(freeSeverities(ddiService, 103L).get(0));
        ddi = create(ddiService, ddi);
        // The drug pair 1005/1002 is tied to the new customization through its interaction id.
        DrugPairDTO pair = pair(1005L, 1002L, ddi.getInteractionid());
        drugPairService.createNewRecord(prepare(pair, "requestor", "easy search test"), errors(pair));

        // each severity keeps its own pairs; a VA pair of 103 hides the drug-database pair of 103
        int vaPairsOf103 = 0;
        // Counts the rows of severities 1 and 2 over the loop, to compare with the combined "12"
        // report below.
        int severe = 0;
        for (String code : Arrays.asList("1", "2", "3")) {
            for (DrugPairDTO dto : easySearchService.generateReports(gcn(15001L), code)) {
                assertEquals(code, dto.getSeveritylevelcode());
                // No row may carry 103 as its own interaction id. The drug-database pair of 103
                // must be hidden behind the VA pair.
                assertFalse(Long.valueOf(103L).equals(dto.getInteractionid()));
                // Counts VA rows that come from drug-database interaction 103 and have 1002 as
                // second drug, as in the pair created above.
                vaPairsOf103 += Long.valueOf(103L).equals(dto.getFdbId()) && dto.getRtgenid2() == 1002L ? 1 : 0;
                // Adds 1 for each row of code "1" or "2" and nothing for code "3".
                severe += "3".equals(code) ? 0 : 1;
            }
        }
        assertTrue(vaPairsOf103 > 0);
        // "12" keeps levels 1 and 2, sorted by the first drug's description; by MED_ID as by GCN
        List<DrugPairDTO> report = easySearchService.generateReports(medId(200501L), "12");
        assertEquals(severe, report.size());
        for (int i = 1; i < report.size(); i++) {
            // Checks that neighbouring first-drug descriptions are in non-decreasing order,
            // ignoring case.
            assertTrue(report.get(i - 1).getRtgenid1Desc().compareToIgnoreCase(report.get(i).getRtgenid1Desc()) <= 0);
        }
    }

    @Test
    public void rejectsBadIds() {
        try {
            // An id that cannot be read as a number is refused, and the message quotes the raw
            // text.
            easySearchService.getDrug(new DrugIdentifier("ABC", DrugIdentifierType.GCN_SEQNO));
            fail("a non-numeric id");
        } catch (CustomizationServiceException e) {
            assertTrue(e.getMessage().contains("ABC"));
        }
        try {
            // A MED_ID found neither as a generic nor as a drug is refused, and the message quotes
            // the number.
            easySearchService.getDrug(medId(999999L));
            fail("an id unknown as a generic and as a drug");
        } catch (CustomizationServiceException e) {
            assertTrue(e.getMessage().contains("999999"));
        }
        try {
            // Dose routes fail the same way for an unknown drug, rather than returning an empty
            // list.
            easySearchService.getDoseRoutes(medId(999999L));
            fail("dose routes of an unknown drug");
        } catch (CustomizationServiceException e) {
            assertTrue(e.getMessage().contains("999999"));
        }
    }

    private static DrugIdentifier gcn(final Long id) {
        return new DrugIdentifier(id, DrugIdentifierType.GCN_SEQNO);
    }

    private static DrugIdentifier medId(final Long id) {
        return new DrugIdentifier(id, DrugIdentifierType.MED_ID);
    }

    /**
     * Fixes route "1", type "1", unit MG, one dose a day and an age of 20000 days (about 54
     * years). Only the drug and the single dose amount vary between calls.
     */
    private static DoseCheck doseCheck(final DrugIdentifier drug, final Double amount) {
        DoseCheck check = new DoseCheck();
        check.setDrugId(drug);
        check.setDoseRoute("1");
        check.setDoseType("1");
        check.setDoseUnit("MG");
        check.setSingleDoseAmount(amount);
        check.setFrequency(1.0);
        check.setAgeInDays(20000L);
        return check;
    }

    /**
     * Sorts the codes so that the comparisons do not depend on the order of the lookups.
     */
    private static List<String> codes(final Collection<? extends Lookup> lookups) {
        List<String> codes = new ArrayList<String>();
        for (Lookup lookup : lookups) {
            codes.add(lookup.getCode());
        }
        Collections.sort(codes);
        return codes;
    }
}
