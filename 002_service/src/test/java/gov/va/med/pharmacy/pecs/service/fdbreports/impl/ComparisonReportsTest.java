/*
 * Tests the update comparison reports from start to end. Services create VA customizations first.
 * The update files under the fdbupdate resources are parsed with FdbUpdateParser and fed to the
 * dose range processor, the DT and DDI report generators and the routed-generics processor. Each
 * workbook is written to a temporary folder and read back with POI as lists of cell strings.
 * Column 0 labels each data row as after-update, before-update or VA custom. find locates a
 * record's after row; its before row comes next, and its custom rows sit directly above, where
 * customColumn collects them.
 */
package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;

import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateParser;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.TerminologyService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The update comparison reports, driven as their callers would drive them, from the update files
 * in src/test/resources/fdbupdate. Each report is read back with POI.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ComparisonReportsTest {

    /**
     * Column 0 labels of the three kinds of data rows in every comparison sheet.
     */
    private static final String AFTER = "FDB After Update";
    private static final String BEFORE = "FDB Before Update";
    private static final String VA = "VA Custom";
    /**
     * The issue date goes to the parser and the generators. read expects to find it again in the
     * second cell of each sheet's first row.
     */
    private static final String ISSUE_DATE = "2024-02-15";

    /**
     * JUnit gives each test a fresh folder and deletes it when the test ends, so the workbooks do
     * not outlive the test.
     */
    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    /**
     * The two processors come from the application context. The DT and DDI generators are built
     * directly in their tests.
     */
    @Resource
    private DoseRangeComparisonReportProcessor doseRangeProcessor;

    @Resource
    private RoutedGenericsProcessor routedGenericsProcessor;

    @Resource
    private DoseRangeService doseRangeService;

    @Resource
    private DuplicateTherapyService dtService;

    @Resource
    private DrugDrugInteractionService ddiService;

    @Resource
    private DrugPairService dpService;

    @Resource
    private TerminologyService terminologyService;

    @Resource
    private MonographService monographService;

    @Test
    public void doseRangeReport() throws Exception {
        // customize the TESTAPRIL adult oral maintenance range that the update changes
        DoseRangeDTO range = doseRangeService.getFdbData(doseRangeKey(13001L, "1", "1"));
        range.setDosehigh(35.0);
        range.setMaxdailydoserate(25.0);
        create(doseRangeService, range);

        // The output directory is set before processing so that DRReport.xlsx lands in the folder
        // read on the next line.
        doseRangeProcessor.setOutputDirectory(out.getRoot().getPath());
        doseRangeProcessor.processComparisonReport(parser("fdbupdate"));
        List<List<String>> rows = read(new File(out.getRoot(), "DRReport.xlsx"), "DR FDB Comparison Report");

        // the unchanged, added, routed-generic and other-FDBDX records are left out
        assertEquals(2, count(rows, AFTER));
        // Column 4 holds the generic id and column 5 its description. The dose values checked here
        // lie in columns 14, 16 and 35.
        int after = find(rows, AFTER, 4, "13001");
        assertEquals("TESTAPRIL 10 MG TABLET", cell(rows, after, 5));
        assertEquals("30.00000 *", cell(rows, after, 16));
        assertEquals("30.00000 *", cell(rows, after, 35));
        assertEquals("5.00000", cell(rows, after, 14));
        assertEquals(BEFORE, cell(rows, after + 1, 0));
        // The before row keeps the old value, 40, in the column where the after row shows 30.
        assertEquals("40.00000 *", cell(rows, after + 1, 16));
        // The custom rows above the after row carry the 35 and 25 set at the start of the test.
        assertTrue(customColumn(rows, after, 16).contains("35.00000"));
        assertTrue(customColumn(rows, after, 56).contains("25.00000"));
        after = find(rows, AFTER, 4, "14001");
        assertEquals("Yes", cell(rows, after, 3));
        assertEquals("5000.00000", cell(rows, after + 1, 14));
        // The row right above the 14001 after row must be a custom row.
        assertEquals(VA, cell(rows, after - 1, 0));
    }

    @Test
    public void duplicateTherapyReport() throws Exception {
        DuplicateTherapyDTO dt = dtService.getFdbDataByDtcid(502L);
        // Class 502 gets a custom allowance of 2, which the custom rows of its record must show.
        dt.setCustomdupallowance(2L);
        create(dtService, dt);
        // two customizations of a class that the update sends unchanged
        for (long allowance = 1L; allowance <= 2L; allowance++) {
            // Each pass re-reads the drug-database data, so the two customizations of 501 get
            // allowances 1 and 2.
            DuplicateTherapyDTO lipids = dtService.getFdbDataByDtcid(501L);
            lipids.setCustomdupallowance(allowance);
            create(dtService, lipids);
        }

        // The augmentation reads the parsed records of the DT update file. The generator then
        // builds the workbook from it.
        DTFdbUpdateDataAugmentation aug = new DTFdbUpdateDataAugmentation(dtService);
        aug.setInput(records("FDBDUPLICATETHERAPY.UPD"));
        DTReportGenerator generator = new DTReportGenerator(aug);
        // generateReport puts the issue date in the header, and saveWorkbook writes the workbook
        // under the given name in the temporary folder.
        generator.saveWorkbook(out.getRoot().getPath(), "DTReport.xlsx", generator.generateReport(ISSUE_DATE).getWorkbook());
        List<List<String>> rows = read(new File(out.getRoot(), "DTReport.xlsx"), "DT FDB Comparison Report");

        // Only classes 502 and 503 get after rows.
        assertEquals(2, count(rows, AFTER));
        int after = find(rows, AFTER, 4, "502");
        // Column 5 holds the allowance and column 6 the class name. The after row shows 1 and the
        // before row 0.
        assertEquals("1 *", cell(rows, after, 5));
        assertEquals("RENIN-ANGIOTENSIN AGENTS", cell(rows, after, 6));
        assertEquals("0 *", cell(rows, after + 1, 5));
        assertTrue(customColumn(rows, after, 5).contains("2"));
        after = find(rows, AFTER, 4, "503");
        assertEquals("Yes", cell(rows, after, 3));
        assertEquals("DIURETIC AGENTS", cell(rows, after + 1, 6));
        // the unchanged class is left out with all of its VA rows
        for (int r = 0; r < rows.size(); r++) {
            // Every row is scanned, custom rows included, so neither customization of 501 may
            // appear anywhere.
            assertFalse(rows.get(r).toString(), "501".equals(cell(rows, r, 4)));
        }
    }

    @Test
    public void interactionAndDrugPairReport() throws Exception {
        // customize interaction 101 with a severity no other customization of 101 or its reverse holds
        DrugDrugInteractionDTO ddi = ddiService.findFdbById(101L);
        // The free severity is picked before the id is reset, and it is later looked for in the
        // custom rows of 101.
        String severity = freeSeverities(ddiService, 101L).get(0);
        ddi.setInteractionid(0L);
        ddi.setSeveritylevelcode(severity);
        create(ddiService, ddi);
        // A customization of interaction 15761 is created. Its own id is kept to find it in the
        // custom rows of that record.
        final long deleted = create(ddiService, interaction("MOCKSARTAN/SAMPLOMYCIN", 15761L)).getInteractionid();

        // The drug pair file is turned into sorted pairs first, because the DDI generator takes
        // them in its constructor.
        DPFdbUpdateDataAugmentation dpAug = new DPFdbUpdateDataAugmentation(dpService);
        dpAug.setInput(records("FDBDDIMDRUGLINK.UPD"));
        List<SortedDrugPair> pairs = SortedDrugPairHelper.buildDpArrayList(dpAug);
        DDIFdbUpdateDataAugmentation aug = new DDIFdbUpdateDataAugmentation(ddiService);
        aug.setInput(records("FDBDDIMINTERACTION.UPD"));
        DDIReportGenerator generator = new DDIReportGenerator(aug, pairs);
        // Besides the issue date, the generator takes the severity levels, clinical effects and
        // all monographs from the services.
        generator.saveWorkbook(out.getRoot().getPath(), "DDIReport.xlsx", generator.generateReport(ISSUE_DATE,
            terminologyService.getSeverityLevels(), terminologyService.getClinicalEffects(),
            monographService.getAllMonographs()).getWorkbook());
        List<List<String>> rows = read(new File(out.getRoot(), "DDIReport.xlsx"), "DDI-DP FDB Comparison Report");

        // the reverse interactions, the monograph-only change and the added interaction are left out
        assertEquals(3, count(rows, AFTER));
        // Column 5 holds the interaction id. Column 6 has the name, 7 the monograph, 8 the
        // severity, 10 the clinical effect and 11 the drug pair note.
        int after = find(rows, AFTER, 5, "101");
        assertEquals("1 *", cell(rows, after, 8));
        assertEquals("Additive effects *", cell(rows, after, 10));
        // Interaction 101 points to its drug pair entry in column 11. 103 leaves that column
        // empty.
        assertEquals("See FDB Interaction ID 101-DP", cell(rows, after, 11));
        assertEquals("2 *", cell(rows, after + 1, 8));
        assertEquals("Increased risk of toxicity *", cell(rows, after + 1, 10));
        assertEquals("Examplozide/Samplomycin - 701", cell(rows, after + 1, 7));
        assertTrue(customColumn(rows, after, 8).contains(severity));
        after = find(rows, AFTER, 5, "103");
        assertEquals("FICTIVASTATIN/SAMPLOMYCIN (STATINS) *", cell(rows, after, 6));
        // it gains a monograph: none before the update
        assertTrue(cell(rows, after, 7).endsWith(" - 703 *"));
        assertEquals(" *", cell(rows, after + 1, 7));
        assertEquals("", cell(rows, after, 11));
        // the deleted forward interaction, with its VA customization and its values before the update
        after = find(rows, AFTER, 5, "15761");
        assertEquals("Yes", cell(rows, after, 3));
        assertEquals("MOCKSARTAN/SAMPLOMYCIN", cell(rows, after + 1, 6));
        // Column 4 of the custom rows of 15761 holds the id of the customization created above.
        assertTrue(customColumn(rows, after, 4).contains(Long.toString(deleted)));
    }

    @Test
    public void newRoutedGenerics() throws Exception {
        // The processor records the new routed generics it finds, and getDescription returns null
        // for any other id.
        routedGenericsProcessor.processRoutedGenerics(parser("fdbupdate"), "counts");
        assertEquals("EXAMPLOZIDE INJECTION *", routedGenericsProcessor.getDescription(1009L));
        assertEquals("SAMPLOMYCIN INJECTION *", routedGenericsProcessor.getDescription(1010L));
        // changed and deleted routed generics are not new
        assertNull(routedGenericsProcessor.getDescription(1002L));
        assertNull(routedGenericsProcessor.getDescription(1008L));
    }

    @Test
    public void rejectsAMalformedUpdateFile() throws Exception {
        // a change record without its current values
        try {
            // The "bad" directory holds the malformed update file.
            routedGenericsProcessor.processRoutedGenerics(parser("fdbupdate/bad"), "counts");
            fail("malformed update file");
        } catch (CustomizationServiceException e) {
            // The processor wraps the parser's IOException, and that exception names the line of
            // the malformed record.
            assertTrue(e.getCause() instanceof IOException);
            assertTrue(e.getCause().getMessage().contains("line 4"));
        }
        // Nothing from the malformed file is recorded, not even generic 1011.
        assertNull(routedGenericsProcessor.getDescription(1011L));
    }

    private FdbUpdateParser parser(final String directory) throws Exception {
        // The resource directory is turned into a file-system path through its URI. new File(URI)
        // accepts only file: URIs, so the resources must sit on disk.
        return new FdbUpdateParser(new File(getClass().getResource("/" + directory).toURI()).getPath(), ISSUE_DATE);
    }

    private ObjectInputStream records(final String updateFile) throws Exception {
        // The records are read as Java-serialized objects from what parseConcept returns for the
        // update file.
        return new ObjectInputStream(new FileInputStream(parser("fdbupdate").parseConcept(updateFile)));
    }

    /**
     * @return each row's cell texts by column ("" for a missing cell), an empty list for a missing row
     */
    private static List<List<String>> read(final File file, final String sheetName) throws IOException {
        List<List<String>> rows = new ArrayList<List<String>>();
        // DataFormatter gives each cell's text as displayed, so numbers come back as formatted
        // strings such as "30.00000 *".
        DataFormatter formatter = new DataFormatter();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = workbook.getSheet(sheetName);
            // Every sheet read must show the issue date in the second cell of its first row.
            assertEquals(ISSUE_DATE, formatter.formatCellValue(sheet.getRow(0).getCell(1)));
            // getLastRowNum is the last row's zero-based index, hence <=. Missing rows become
            // empty lists, so list indexes match sheet row numbers.
            for (int r = 0; r <= sheet.getLastRowNum(); r++) {
                List<String> cells = new ArrayList<String>();
                Row row = sheet.getRow(r);
                // getLastCellNum is one past the last cell index, hence <. A null row gives no
                // cells.
                for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
                    Cell cell = row.getCell(c);
                    // Empty cells become "" so that later cells keep their column positions.
                    cells.add(cell == null ? "" : formatter.formatCellValue(cell));
                }
                rows.add(cells);
            }
        }
        return rows;
    }

    private static String cell(final List<List<String>> rows, final int row, final int column) {
        List<String> cells = rows.get(row);
        // Columns past the end of a short row read as "" instead of throwing.
        return column < cells.size() ? cells.get(column) : "";
    }

    private static int count(final List<List<String>> rows, final String label) {
        int count = 0;
        for (int r = 0; r < rows.size(); r++) {
            count += label.equals(cell(rows, r, 0)) ? 1 : 0;
        }
        return count;
    }

    private static int find(final List<List<String>> rows, final String label, final int column, final String value) {
        for (int r = 0; r < rows.size(); r++) {
            if (label.equals(cell(rows, r, 0)) && value.equals(cell(rows, r, column))) {
                return r;
            }
        }
        // fail throws, so the -1 only satisfies the compiler.
        fail("no " + label + " row with " + value);
        return -1;
    }

    /**
     * @return a column of the VA rows just above a record's after-update row
     */
    private static List<String> customColumn(final List<List<String>> rows, final int after, final int column) {
        List<String> values = new ArrayList<String>();
        // Walks upward from the row above the after row while column 0 carries the VA label. It
        // stops at the first row with another label.
        for (int r = after - 1; VA.equals(cell(rows, r, 0)); r--) {
            values.add(cell(rows, r, column));
        }
        // A record checked this way must have at least one custom row.
        assertFalse(values.isEmpty());
        return values;
    }
}
