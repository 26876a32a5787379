package gov.va.med.pharmacy.pecs.fdbreports;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads the drug-database update files of one update (FDBDOSING.UPD, FDBGENERICROUTEDDRUG.UPD, ...)
 * from a directory and turns each into a file of Java-serialised {@link FdbUpdateRecord}s.
 * <p>
 * Update file format: UTF-8 text, one line each, fields separated by '|'. Blank lines and lines
 * starting with '#' are skipped.
 * <ul>
 * <li>The first other line names the table's columns, each as name:TYPE, TYPE being DOUBLE,
 * INTEGER, SMALLINT or VARCHAR:<br>
 * {@code COLUMNS|interactionid:INTEGER|description1:VARCHAR|severitylevelcode:VARCHAR}</li>
 * <li>Every later line is one record: its kind of change, then its column values in header order.
 * <ul>
 * <li>{@code A|v1|...|vn}: a row the update adds;</li>
 * <li>{@code D|v1|...|vn}: a row the update deletes, with the values it had;</li>
 * <li>{@code C|p1|...|pn|v1|...|vn}: a row the update changes, with its values before the update,
 * then after it.</li>
 * </ul>
 * For A and D the one row gives both the current and the previous value of each column.</li>
 * </ul>
 * An empty field is a null value; a value cannot hold '|' or a line break. Column names are those
 * the reports ask for, in lower case, e.g. FDBDOSING.UPD: conceptid, concepttype, agelowindays,
 * agehighindays, doserouteid, dosetypeid, fdbdx, hittype, dxid, doselow, ...;
 * FDBGENERICROUTEDDRUG.UPD: rtgenid, description1.
 * <p>
 * The record file written by {@link #parseConcept(String)} holds one serialised FdbUpdateRecord per
 * record, in file order, followed by a null that marks its end.
 */
public class FdbUpdateParser {

    private static final Logger LOGGER = Logger.getLogger(FdbUpdateParser.class);

    private static final String SEPARATOR = "\\|";
    private static final String COMMENT = "#";
    private static final String COLUMNS = "COLUMNS";
    private static final String CHANGE = "C";
    private static final String KINDS = "ACD";

    private final String updateDirectory;
    private final String fdbIssueDate;

    /**
     * @param updateDirectory the directory holding the update files
     * @param fdbIssueDate the issue date of the update, shown in the report headers
     */
    public FdbUpdateParser(final String updateDirectory, final String fdbIssueDate) {
        this.updateDirectory = updateDirectory;
        this.fdbIssueDate = fdbIssueDate;
    }

    public String getFdbIssueDate() {
        return fdbIssueDate;
    }

    /**
     * Parses one update file of the update directory into a temporary file of serialised records
     * (deleted when the JVM exits).
     *
     * @param updateFileName the update file name, e.g. FDBDOSING.UPD
     * @return the record file, to be read with an ObjectInputStream until it returns null
     * @throws IOException if the update file cannot be read or a line is malformed
     */
    public File parseConcept(final String updateFileName) throws IOException {
        File updateFile = new File(updateDirectory, updateFileName);
        File recordFile = File.createTempFile(updateFileName + "-", ".ser");
        recordFile.deleteOnExit();
        int count = 0;

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(updateFile),
                StandardCharsets.UTF_8));
             ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(recordFile))) {
            FdbTable table = null;
            String line;
            int lineNumber = 0;

            while ((line = reader.readLine()) != null) {
                lineNumber++;
                if (line.trim().isEmpty() || line.startsWith(COMMENT)) {
                    continue;
                }
                String[] fields = line.split(SEPARATOR, -1);
                if (table == null) {
                    if (!COLUMNS.equals(fields[0])) {
                        throw new IOException(updateFile + " line " + lineNumber + ": no COLUMNS line before the records");
                    }
                    table = parseColumns(fields);
                } else {
                    out.writeObject(parseRecord(table, fields, updateFile, lineNumber));
                    count++;
                }
            }
            out.writeObject(null);
        }
        LOGGER.debug(updateFile + ": " + count + " records");
        return recordFile;
    }

    /**
     * Reads the header line: the fields after COLUMNS are name:TYPE pairs.
     */
    private FdbTable parseColumns(final String[] fields) {
        List<FdbColumn> columns = new ArrayList<FdbColumn>();
        for (int i = 1; i < fields.length; i++) {
            String[] column = fields[i].split(":");
            columns.add(new FdbColumn(column[0].trim(), FdbColumn.DataType.valueOf(column[1].trim())));
        }
        return new FdbTable(columns);
    }

    /**
     * Reads a record line: A and D carry one value per column, C the previous then the current
     * values.
     */
    private FdbUpdateRecord parseRecord(final FdbTable table, final String[] fields, final File updateFile,
            final int lineNumber) throws IOException {
        String type = fields[0];
        int size = table.getColumns().size();
        boolean change = CHANGE.equals(type);
        if (type.length() != 1 || !KINDS.contains(type) || fields.length != 1 + (change ? 2 * size : size)) {
            throw new IOException(updateFile + " line " + lineNumber + ": " + (fields.length - 1)
                + " values for a record of kind " + type + " and " + size + " columns");
        }

        List<FdbColumnUpdate> values = new ArrayList<FdbColumnUpdate>(size);
        for (int i = 0; i < size; i++) {
            String previous = value(fields[1 + i]);
            String current = change ? value(fields[1 + size + i]) : previous;
            values.add(new FdbColumnUpdate(table.getColumns().get(i), current, previous));
        }
        return new FdbUpdateRecord(type, table, values);
    }

    /**
     * An empty field is a null value.
     */
    private static String value(final String field) {
        return field.isEmpty() ? null : field;
    }
}
