package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.REVERSE;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.prepare;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BindingResult;

/**
 * The drug-drug interaction jobs beyond the generic ones: staging and drug-database look-ups,
 * interaction descriptions, the version-history report and duplicate detection. Drug-database ids
 * 159xx are the test's own (no drug-database row); 101, 31899 and 31897 are sample rows.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DrugDrugInteractionServiceTest {

    @Resource
    private DrugDrugInteractionService service;

    @Test
    public void stagingAndDrugDatabaseLookUps() {
        final DrugDrugInteractionDTO fdb = service.findFdbById(101L);
        assertEquals("EXAMPLOZIDE/SAMPLOMYCIN", fdb.getDescription1());
        assertEquals(31899L, fdb.getReverseFdbId());
        assertEquals("2", fdb.getSeveritylevelcode());
        assertEquals(Long.valueOf(701L), fdb.getMonographid());

        // two customizations of one drug-database id (different severities, so no duplicate)
        final long fdbId = 15901L;
        final DrugDrugInteractionDTO first = create(service, custom(fdbId, "2"));
        final DrugDrugInteractionDTO second = create(service, custom(fdbId, "3"));
        assertFalse(second.isDuplicate());
        final List<Long> ids = new ArrayList<Long>();
        for (final DrugDrugInteractionDTO dto : service.getStagingByFdbId(fdbId)) {
            ids.add(dto.getInteractionid());
        }
        Collections.sort(ids);
        assertEquals(Arrays.asList(first.getInteractionid(), second.getInteractionid()), ids);

        // getStagingData takes a version id
        final DrugDrugInteractionDTO byVersion = service.getStagingData(second.getDdiminteractionVaId());
        assertEquals(second.getInteractionid(), byVersion.getInteractionid());
        assertEquals("3", byVersion.getSeveritylevelcode());
        assertEquals("2", service.getStagingByInteractionId(first.getInteractionid()).getSeveritylevelcode());
        final List<DrugDrugInteractionDTO> list = service.getStagingListByInteractionId(first.getInteractionid());
        assertEquals(1, list.size());
        assertEquals(fdbId, list.get(0).getFdbId());
        final DrugDrugInteractionVa entity = service.getDDIByInteractionId(second.getInteractionid());
        assertEquals(Long.valueOf(fdbId), entity.getFdbId());
        assertEquals(Long.valueOf(REVERSE - fdbId), entity.getReverseFdbId());

        // ids nobody has
        assertTrue(service.getStagingByFdbId(15902L).isEmpty());
        assertTrue(service.getStagingListByInteractionId(-1L).isEmpty());
        assertNull(service.getDDIByInteractionId(-1L));
    }

    @Test
    public void interactionDescriptions() {
        final DrugDrugInteractionDTO changed = create(service, interaction("H5ALPHA/H5BETA"));
        create(service, interaction("H5ALPHA/H5ZETA"));
        List<?> descriptions = service.getInteractionDescriptions();
        assertTrue(descriptions.containsAll(Arrays.asList("H5ALPHA/H5BETA", "H5ALPHA/H5ZETA")));

        // only the current description of each interaction counts
        changed.setDescription1("H5ALPHA/H5EPSILON");
        act(service, "Modify", changed, "requestor");
        descriptions = service.getInteractionDescriptions();
        assertTrue(descriptions.containsAll(Arrays.asList("H5ALPHA/H5EPSILON", "H5ALPHA/H5ZETA")));
        assertFalse(descriptions.contains("H5ALPHA/H5BETA"));
    }

    @Test
    public void versionHistoryReport() {
        // a customization of the drug database's 31897, with a severity no other customization
        // of it (or of its reverse, 103) has
        final DrugDrugInteractionDTO dto = service.findFdbById(31897L);
        dto.setInteractionid(0L);
        dto.setSeveritylevelcode(freeSeverities(service, 31897L).get(0));
        final DrugDrugInteractionDTO created = create(service, dto, "first");
        assertFalse(created.isDuplicate());
        created.setDescription1("SAMPLOMYCIN/FICTIVASTATIN (EDITED)");
        final DrugDrugInteractionDTO modified = act(service, "Modify", created, "requestor");

        // newest first, then the drug-database row with its id cleared
        final List<DrugDrugInteractionDTO> report = service.findReportHistoryData(modified.getDdiminteractionVaId());
        assertTrue(report.get(0).isCurrent());
        assertEquals("Modify", report.get(0).getCurrentActionReason());
        assertEquals("SAMPLOMYCIN/FICTIVASTATIN (EDITED)", report.get(0).getDescription1());
        assertEquals("first", report.get(report.size() - 2).getCurrentActionReason());
        assertEquals("SAMPLOMYCIN/FICTIVASTATIN", report.get(report.size() - 2).getDescription1());
        final DrugDrugInteractionDTO fdb = report.get(report.size() - 1);
        assertEquals(0L, fdb.getFdbId());
        assertEquals(31897L, fdb.getInteractionid());
        assertEquals("SAMPLOMYCIN/FICTIVASTATIN", fdb.getDescription1());
        assertNull(fdb.getStatus());
        // the same report from the first version
        assertEquals(report.size(), service.findReportHistoryData(created.getDdiminteractionVaId()).size());

        // made from blank: no drug-database row; an unknown version: an empty report
        final DrugDrugInteractionDTO fromBlank = create(service, interaction("H5ETA/H5THETA"));
        final List<DrugDrugInteractionDTO> blankReport = service.findReportHistoryData(fromBlank.getDdiminteractionVaId());
        assertEquals(fromBlank.getInteractionid(), blankReport.get(blankReport.size() - 1).getInteractionid());
        assertTrue(service.findReportHistoryData(-1L).isEmpty());
    }

    @Test
    public void duplicateDetection() {
        final long fdbId = 15911L;
        final DrugDrugInteractionDTO original = create(service, custom(fdbId, "2"));
        assertFalse(original.isDuplicate());

        // the same interaction again, and its reverse: the existing record comes back, marked,
        // with the ids the caller gave
        final DrugDrugInteractionDTO again = create(service, custom(fdbId, "2"));
        assertTrue(again.isDuplicate());
        assertEquals(original.getInteractionid(), again.getInteractionid());
        final DrugDrugInteractionDTO reverse = custom(REVERSE - fdbId, "2");
        reverse.setReverseFdbId(fdbId);
        final DrugDrugInteractionDTO reverseAgain = create(service, reverse);
        assertTrue(reverseAgain.isDuplicate());
        assertEquals(original.getInteractionid(), reverseAgain.getInteractionid());
        assertEquals(REVERSE - fdbId, reverseAgain.getFdbId());
        assertEquals(1, service.getStagingByFdbId(fdbId).size());
        assertTrue(service.getStagingByFdbId(REVERSE - fdbId).isEmpty());

        // invalid input is returned with its errors before any duplicate check
        final DrugDrugInteractionDTO invalid = custom(fdbId, "2");
        invalid.setDescription1("EXAMPLOZIDE AND SAMPLOMYCIN");
        final BindingResult errors = errors(invalid);
        assertFalse(service.createNewRecord(prepare(invalid, "requestor", "invalid"), errors).isDuplicate());
        assertTrue(errors.hasErrors());

        // another severity is another record; changing it to the original's severity returns the
        // original and leaves the record as it was
        final DrugDrugInteractionDTO other = create(service, custom(fdbId, "3"));
        assertFalse(other.isDuplicate());
        other.setSeveritylevelcode("2");
        final DrugDrugInteractionDTO clash = act(service, "Modify", other, "requestor");
        assertTrue(clash.isDuplicate());
        assertEquals(original.getInteractionid(), clash.getInteractionid());
        assertEquals("3", service.getStagingByInteractionId(other.getInteractionid()).getSeveritylevelcode());
        // a record is not its own duplicate
        assertFalse(act(service, "Modify", original, "requestor").isDuplicate());

        // interactions made from blank are not checked
        final DrugDrugInteractionDTO blank1 = create(service, interaction("H5IOTA/H5KAPPA"));
        final DrugDrugInteractionDTO blank2 = create(service, interaction("H5IOTA/H5KAPPA"));
        assertFalse(blank2.isDuplicate());
        assertFalse(blank1.getInteractionid() == blank2.getInteractionid());
    }

    @Test(expected = CustomizationServiceException.class)
    public void newInteractionMustNotHaveAnInteractionId() {
        final DrugDrugInteractionDTO dto = custom(15921L, "2");
        dto.setInteractionid(15921L);
        service.createNewRecord(dto, errors(dto));
    }

    /**
     * @return a new interaction of two sample drugs with the given drug-database id
     */
    private static DrugDrugInteractionDTO custom(final long fdbId, final String severity) {
        final DrugDrugInteractionDTO dto = interaction("MOCKSARTAN/PRETENDASTATIN", fdbId);
        dto.setSeveritylevelcode(severity);
        return dto;
    }
}
