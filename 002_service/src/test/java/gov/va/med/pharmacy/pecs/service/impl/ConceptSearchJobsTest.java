/*
 * Integration tests that search each concept's records with JSON condition arrays, built by
 * condition and and, and then export the results to a workbook. The staging tests first call
 * createOnePerConcept. It saves one customization per concept under the test's own action reason
 * and returns, for each service, a query that should match only that record, a field name and the
 * value expected in it. drugDatabaseSearches does the same for the seeded drug data, listing the
 * ids each search should find. Each search runs as a list, as a first page and, in exportToFile,
 * as a file that export reads back with POI and checks row by row.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.prepare;

import gov.va.med.pharmacy.pecs.domain.impl.va.DdiminteractionReferenceVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.ConceptQueryFactory;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.PecsService;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BindingResult;

/**
 * Searches by a JSON query over each concept's fields: customized (staging) records and drug
 * database records, as a list and as a page, and the export of the results to a workbook. The
 * staging records are made here, one per concept, all with the test's own action reason; the
 * drug database searches run on the sample data.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ConceptSearchJobsTest {

    /**
     * The five concept services are injected by type; every test goes through the generic
     * PecsService interface, so one loop body covers all of them.
     */
    @Resource
    private DoseRangeService doseRanges;
    @Resource
    private DrugDrugInteractionService interactions;
    @Resource
    private DrugPairService drugPairs;
    @Resource
    private DuplicateTherapyService duplicateTherapies;
    @Resource
    private MonographService monographs;
    /**
     * Injected by bean name; it turns a JSON array of conditions into a ConceptQuery against the
     * metadata of the service given.
     */
    @Resource(name = "jsonConceptQueryFactory")
    private ConceptQueryFactory queries;

    @Test
    public void stagingSearch() {
        final String reason = "search jobs staging";
        // The age of 8101 gives this test's dose range key ages of its own (8101 to 8102), apart
        // from the 8201 that exportToFile passes.
        for (final Map.Entry<PecsService<?>, String[]> search : createOnePerConcept(reason, 8101L).entrySet()) {
            final PecsService<?> service = search.getKey();
            // Index 0 of the value is the query, index 1 the name of the field to check, index 2
            // that field's expected value.
            final String json = search.getValue()[0];
            // The list search and the page search each get a ConceptQuery of their own, built from
            // the same JSON.
            final List<?> list = service.getStagingData(query(service, json));
            final Page page = service.getStagingData(query(service, json), 1);
            for (final List<?> found : Arrays.asList(list, page.getResults())) {
                // one record: the current version of the customization made for this test
                assertEquals(json, 1, found.size());
                // The field is read through the service's metadata, so the same comparison works
                // for every DTO type.
                assertEquals(json, search.getValue()[2],
                    service.getMetadata().getField(search.getValue()[1]).getValue(found.get(0)));
            }
        }

        // an interaction without a package insert entry still matches the other side of an OR
        final String either = "[" + condition("PACKAGE_INSERT", "EQ", "no such entry") + ",\"OR\","
            + condition("CURRENT_ACTION_REASON", "EQ", reason) + "]";
        // The PACKAGE_INSERT condition matches nothing, but the OR lets the CURRENT_ACTION_REASON
        // condition through, so exactly the interaction made by createOnePerConcept comes back.
        assertEquals(1, interactions.getStagingData(query(interactions, either)).size());
        // a single condition on a reference text entry is kept as the whole query
        final String byEdiNumber = "[" + condition("EDI_NUMBER", "EQ", "EDI-101") + "]";
        // The interaction made above refers to reference text entry 1 by its EDI number, so at
        // least that record must match; only non-emptiness is checked.
        assertFalse(interactions.getStagingData(query(interactions, byEdiNumber)).isEmpty());

        // a dose range description that names no drug leaves no condition: nothing matches
        final String noDrug = and(condition("CONCEPTDESCRIPTION", "EQ", "no such drug"));
        // Both the list form and the page form must come back empty.
        assertTrue(doseRanges.getStagingData(query(doseRanges, noDrug)).isEmpty());
        assertTrue(doseRanges.getStagingData(query(doseRanges, noDrug), 1).getResults().isEmpty());

        // pages: an exactly full last page has no next page, the first page no previous one
        final String paged = "search jobs pages";
        // The query is built once and reused for both pages and both record counts.
        final ConceptQuery byPaged = query(interactions, and(condition("CURRENT_ACTION_REASON", "EQ", paged)));
        // Exactly DEFAULT_SIZE records under this reason fill page 1 to the brim, so the first
        // check expects no next page.
        for (int n = 0; n < Page.DEFAULT_SIZE; n++) {
            create(interactions, interaction("PAGED" + n + "/SAMPLOMYCIN"), paged);
        }
        // flags gives [size, hasNext, hasPrevious]; a full single page reads [DEFAULT_SIZE, false,
        // false].
        assertEquals(Arrays.asList(Page.DEFAULT_SIZE, false, false), flags(interactions.getStagingData(byPaged, 1)));
        // With one more record there are DEFAULT_SIZE + 1: page 1 stays full but now has a next
        // page, and page 2 holds the single leftover with a previous page.
        create(interactions, interaction("PAGED/SAMPLOMYCIN"), paged);
        assertEquals(Arrays.asList(Page.DEFAULT_SIZE, true, false), flags(interactions.getStagingData(byPaged, 1)));
        assertEquals(Arrays.asList(1, false, true), flags(interactions.getStagingData(byPaged, 2)));
    }

    @Test
    public void drugDatabaseSearch() {
        // Each entry is { service, JSON query, name of the id field, ascending list of expected
        // ids }.
        for (final Object[] search : drugDatabaseSearches()) {
            final PecsService<?> service = (PecsService<?>) search[0];
            final String json = (String) search[1];
            final ConceptField idField = service.getMetadata().getField((String) search[2]);
            final List<?> list = service.getFdbData(query(service, json));
            final Page page = service.getFdbData(query(service, json), 1);
            for (final List<?> found : Arrays.asList(list, page.getResults())) {
                final List<Long> ids = new ArrayList<Long>();
                for (final Object dto : found) {
                    // The id is read as a Number and widened to long, so the comparison does not
                    // depend on the DTO's id type.
                    ids.add(((Number) idField.getValue(dto)).longValue());
                }
                // Sorting makes the check independent of search order; duplicates stay, which is
                // why the dose range entry expects 12001 twice.
                Collections.sort(ids);
                assertEquals(json, search[3], ids);
            }
        }
    }

    @Test
    public void exportToFile() throws Exception {
        final String reason = "search jobs export";
        for (final Map.Entry<PecsService<?>, String[]> search : createOnePerConcept(reason, 8201L).entrySet()) {
            final PecsService<?> service = search.getKey();
            // The staging export must hold only the one record; its expected value is looked up by
            // the field's position among the staging query fields.
            final List<List<Object>> records = export(service, search.getValue()[0], true);
            assertEquals(1, records.size());
            assertEquals(search.getValue()[2], records.get(0).get(column(service, true, search.getValue()[1])));
        }
        for (final Object[] search : drugDatabaseSearches()) {
            final PecsService<?> service = (PecsService<?>) search[0];
            final List<Long> ids = new ArrayList<Long>();
            for (final List<Object> record : export(service, (String) search[1], false)) {
                // export returns numeric cells as Double, so the id column is cast and truncated
                // to long before the sorted comparison.
                ids.add(((Double) record.get(column(service, false, (String) search[2]))).longValue());
            }
            Collections.sort(ids);
            assertEquals((String) search[1], search[3], ids);
        }
    }

    @Test
    public void badInput() {
        for (final PecsService<?> service : Arrays.<PecsService<?>>asList(doseRanges, interactions, drugPairs,
                duplicateTherapies, monographs)) {
            final ConceptQuery query = query(service, "[]");
            // Both services reject a blank query string and a page number of 0 with
            // IllegalArgumentException.
            assertThrows(IllegalArgumentException.class, () -> service.getStagingData("", 1));
            assertThrows(IllegalArgumentException.class, () -> service.getStagingData(query, 0));
        }
        // the drug database searches check their input in the class all services share
        final ConceptQuery query = query(doseRanges, "[]");
        // A null query, a blank query string and page 0 are checked on a single service, since
        // every service shares the same input checks here.
        assertThrows(IllegalArgumentException.class, () -> doseRanges.getFdbData((ConceptQuery) null));
        assertThrows(IllegalArgumentException.class, () -> doseRanges.getFdbData("", 1));
        assertThrows(IllegalArgumentException.class, () -> doseRanges.getFdbData(query, 0));
        // A condition on an unknown field makes the export fail with CustomizationServiceException
        // rather than IllegalArgumentException.
        assertThrows(CustomizationServiceException.class, () -> doseRanges.getDelimitedFile(
            and(condition("NO_SUCH_FIELD", "EQ", "1")), "bad", "bad query", true));
    }

    /**
     * Creates one customization of each concept with the reason, and modifies the duplicate
     * therapy one, so it has two versions.
     *
     * @return for each concept's service: a query on its own fields that matches its record only,
     *         and a field and its value that tell the record
     */
    private Map<PecsService<?>, String[]> createOnePerConcept(final String reason, final long ageLow) {
        // A LinkedHashMap keeps creation order, so the searches run in the same order the records
        // were made.
        final Map<PecsService<?>, String[]> searches = new LinkedHashMap<PecsService<?>, String[]>();
        final String byReason = condition("CURRENT_ACTION_REASON", "EQ", reason);

        // The dose range starts from the drug database record for key 11001/"1"/"1", and that
        // key's ages are then moved to ageLow and ageLow + 1.
        final DoseRangeKey key = doseRangeKey(11001L, "1", "1");
        final DoseRangeDTO doseRange = doseRanges.getFdbData(key);
        key.setAgeLowInDays(ageLow);
        key.setAgeHighInDays(ageLow + 1);
        final DoseRangeXref xref = new DoseRangeXref();
        xref.setDoseRangeKey(key);
        // The changed key goes into a new cross reference, and the same ages are copied onto the
        // DTO, so the record and its cross reference carry matching ages.
        doseRange.setConceptXref(xref);
        doseRange.setAgelowindays(key.getAgeLowInDays());
        doseRange.setAgehighindays(key.getAgeHighInDays());
        doseRange.setCategory("VA");
        doseRange.setReferenceText("Dose range " + reason);
        create(doseRanges, doseRange, reason);
        // The description must begin with "examplozide 25" and also carry this reason, so records
        // left by other tests do not match.
        searches.put(doseRanges, new String[] {and(condition("CONCEPTDESCRIPTION", "BW", "examplozide 25"), byReason),
            "REFERENCE_TEXT", doseRange.getReferenceText()});

        final DrugDrugInteractionDTO interaction = interaction("MOCKSARTAN/TESTAPRIL " + reason);
        final ReferenceTextVa ediNumber = new ReferenceTextVa();
        // Only the id of the reference text entry is set; the EDI_NUMBER condition later finds the
        // interaction through this entry.
        ediNumber.setReferenceTextVaId(1L);
        interaction.setDdiminteractionReferenceVa(new DdiminteractionReferenceVa());
        interaction.getDdiminteractionReferenceVa().setReferenceTextVaByEdiNumber(ediNumber);
        // The saved interaction's id is kept, because the drug pair below must point at it.
        final long interactionId = create(interactions, interaction, reason).getInteractionid();
        searches.put(interactions, new String[] {and(condition("EDI_NUMBER", "EQ", "EDI-101"), byReason),
            "DESCRIPTION1", interaction.getDescription1()});

        final DrugPairDTO pair = pair(1007L, 1003L, interactionId);
        pair.setReferenceText("Drug pair " + reason);
        create(drugPairs, pair, reason);
        // The INTERACTIONID condition ties the search to the interaction just made, so pairs with
        // the same drugs on other interactions do not match.
        searches.put(drugPairs, new String[] {and(condition("RTGENID1_DESC", "BW", "mocksartan"),
            condition("INTERACTIONID", "EQ", Long.toString(interactionId)), byReason), "REFERENCE_TEXT",
            pair.getReferenceText()});

        final DuplicateTherapyDTO therapy = new DuplicateTherapyDTO();
        therapy.setDtcid(502L);
        therapy.setCustomstring("CLASS " + reason);
        therapy.setCustomdupallowance(2L);
        final DuplicateTherapyDTO created = create(duplicateTherapies, therapy, reason);
        // Changing the allowance and applying Modify gives the class a second version;
        // stagingSearch still expects exactly one record, the current version.
        created.setCustomdupallowance(1L);
        final BindingResult errors = errors(created);
        duplicateTherapies.applyAction("Modify", prepare(created, "requestor", reason), errors);
        assertFalse(errors.toString(), errors.hasErrors());
        // EW matches descriptions that end with the reason, which the custom string "CLASS " +
        // reason does.
        searches.put(duplicateTherapies, new String[] {and(condition("DESCRIPTION", "EW", reason), byReason),
            "DESCRIPTION", therapy.getCustomstring()});

        final MonographDTO monograph = monographs.findFdbMonographById(701L);
        // The id is reset to 0 before the record is saved as a customization.
        monograph.setMonographid(0);
        monograph.setMonographTitle("Title " + reason);
        create(monographs, monograph, reason);
        // The query uses lowercase "title" while the stored title starts with "Title"; the test
        // expects the EQ match to hold anyway.
        searches.put(monographs, new String[] {and(condition("TITLE", "EQ", "title " + reason), byReason), "TITLE",
            monograph.getMonographTitle()});
        return searches;
    }

    /**
     * @return per concept: its service, a query on the sample drug data, the field naming each
     *         record and the values of that field in the records found, in order
     */
    private List<Object[]> drugDatabaseSearches() {
        // The expected id lists are ascending, to match the sorted lists the tests compare
        // against.
        return Arrays.asList(
            new Object[] {doseRanges, and(condition("CONCEPTDESCRIPTION", "BW", "samplomycin")), "CONCEPTID",
                Arrays.asList(12001L, 12001L)},
            new Object[] {interactions, and(condition("INTERACTIONID", "IN", "101,103")), "INTERACTIONID",
                Arrays.asList(101L, 103L)},
            new Object[] {drugPairs, and(condition("RTGENID2", "EQ", "1002")), "INTERACTIONID",
                Arrays.asList(101L, 103L)},
            new Object[] {duplicateTherapies, and(condition("DTCID", "GT", "502")), "DTCID", Arrays.asList(503L, 504L)},
            new Object[] {monographs, and(condition("TITLE", "CONTAINS", "samplomycin")), "VA_MONOGRAPH_ID",
                Arrays.asList(701L, 703L)});
    }

    /**
     * @return the page's number of results, and whether it has a next and a previous page
     */
    private static List<Object> flags(final Page page) {
        // Page 1 of an exactly full result reads [DEFAULT_SIZE, false, false].
        return Arrays.<Object>asList(page.getResults().size(), page.isNextPage(), page.isPreviousPage());
    }

    /**
     * A new query is parsed on every call, against the given service's own metadata.
     */
    private ConceptQuery query(final PecsService<?> service, final String json) {
        return queries.createQuery(service.getMetadata(), json);
    }

    private static String condition(final String field, final String operator, final String value) {
        // The value is pasted in without escaping, so callers must pass values with no double
        // quote or backslash.
        return "{\"field\":\"" + field + "\",\"operator\":\"" + operator + "\",\"value\":\"" + value + "\"}";
    }

    private static String and(final String... conditions) {
        final StringBuilder json = new StringBuilder("[");
        for (final String condition : conditions) {
            // The separator goes in only once the builder holds more than the opening "[": and(a,
            // b) yields [a,"AND",b], and and(a) yields [a].
            json.append(json.length() > 1 ? ",\"AND\"," : "").append(condition);
        }
        return json.append("]").toString();
    }

    /**
     * Exports the query's records and checks the workbook's filter row and that its header names
     * the fields marked for query results.
     *
     * @return the values of each record row, numbers as Double, blanks as ""
     */
    private static List<List<Object>> export(final PecsService<?> service, final String json, final boolean staging)
        throws Exception {
        // The fourth argument chooses staging or drug database records; the third becomes the
        // workbook's filter row.
        final File file = service.getDelimitedFile(json, "search-jobs", "filter " + json, staging);
        final List<List<Object>> rows = new ArrayList<List<Object>>();
        final Workbook workbook = WorkbookFactory.create(file);
        try {
            // Only the first sheet is read; each row becomes a list of its cell values in column
            // order.
            for (final Row row : workbook.getSheetAt(0)) {
                final List<Object> values = new ArrayList<Object>();
                // getLastCellNum is one past the last cell index, so the loop visits every cell
                // from 0 up to and including the last one.
                for (int i = 0; i < row.getLastCellNum(); i++) {
                    final Cell cell = row.getCell(i);
                    values.add(cell.getCellTypeEnum() == CellType.NUMERIC ? (Object) cell.getNumericCellValue()
                        : cell.getStringCellValue());
                }
                rows.add(values);
            }
        } finally {
            // The workbook is closed and the export file deleted in finally, so a failing read
            // does not leave the file behind.
            workbook.close();
            file.delete();
        }
        // Row 0 holds only the filter text and row 1 the header; records start at row 2, which is
        // what gets returned.
        assertEquals(Arrays.asList("filter " + json), rows.get(0));
        final List<Object> header = new ArrayList<Object>();
        // The header must list the display names of the query fields for this mode, staging or
        // drug database, in metadata order.
        for (final ConceptField field : service.getMetadata().getQueryFields(staging)) {
            header.add(field.getDisplayName());
        }
        assertEquals(header, rows.get(1));
        return rows.subList(2, rows.size());
    }

    private static int column(final PecsService<?> service, final boolean staging, final String fieldName) {
        final ConceptMetadata metadata = service.getMetadata();
        // The column is the field's position in the same query-field list the header was built
        // from; a field missing from that list gives -1.
        return metadata.getQueryFields(staging).indexOf(metadata.getField(fieldName));
    }
}
