// Stand-in for another system's drug-check classes: runs the checks over the sample drug data
// (stubs-data.sql) by JDBC. With customTables set, the VA custom rows (fdb_custom_* tables) win
// over the drug-database rows: a custom interaction of a drug pair, a custom class allowance and
// description, the custom dosing rows of a GCN. Drugs are screened by GCN_SEQNO, which leads to
// their routed generic (interactions), their duplicate-therapy classes and their dosing rows
// (concept type 6).
package gov.va.med.pharmacy.peps.external.common.drugdatavendor.capability;

import gov.va.med.pharmacy.peps.common.vo.DrugCheckVo;
import gov.va.med.pharmacy.peps.common.vo.DrugDoseCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.DrugDrugCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.DrugTherapyCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.OrderCheckResultsVo;
import gov.va.med.pharmacy.peps.common.vo.OrderCheckVo;
import gov.va.med.pharmacy.peps.common.vo.ProfessionalMonographVo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

public class PerformDrugChecksCapabilityImpl implements PerformDrugChecksCapability {

    private static final String INTERACTION_COLUMNS =
        "select i.interactionid, i.description1, i.severitylevelcode, i.monographid";

    private static final String DOSING_COLUMNS = "select r.description1, d.doselow, d.doselowunits, d.dosehigh,"
        + " d.dosehighunits, d.doseformlow, d.doseformlowunits, d.doseformhigh, d.doseformhighunits,"
        + " d.maxsingledose, d.maxsingledoseunits, d.maxdailydose, d.maxdailydoseunits, d.maxlifetimedose,"
        + " d.maxlifetimedoseunits, d.frequencylow, d.frequencyhigh, d.maxduration";

    private final DataSource dataSource;

    public PerformDrugChecksCapabilityImpl(final DataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public OrderCheckResultsVo performDrugChecks(final OrderCheckVo request) {
        OrderCheckResultsVo results = new OrderCheckResultsVo();
        List<DrugCheckVo> drugs = new ArrayList<DrugCheckVo>(request.getDrugsToScreen());
        try (Connection connection = dataSource.getConnection()) {
            if (request.isDrugTherapyCheck()) {
                checkTherapy(connection, request, drugs, results.getDrugTherapyCheckResults().getChecks());
            }
            if (request.isDrugDrugCheck()) {
                checkInteractions(connection, request, drugs, results.getDrugDrugCheckResults().getChecks());
            }
            if (request.isDrugDoseCheck()) {
                checkDoses(connection, request, drugs, results.getDrugDoseCheckResults().getChecks());
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Drug checks failed: " + e.getMessage(), e);
        }
        return results;
    }

    /**
     * Reports each class holding more drugs than it allows (duplicateAllowance set) or at least
     * two drugs (not set).
     */
    private void checkTherapy(final Connection connection, final OrderCheckVo request, final List<DrugCheckVo> drugs,
        final List<DrugTherapyCheckResultVo> checks) throws SQLException {
        Map<Long, List<DrugCheckVo>> classes = new LinkedHashMap<Long, List<DrugCheckVo>>();
        for (DrugCheckVo drug : drugs) {
            for (Object[] row : rows(connection, "select dtcid from fdb_gcn_dtclass where gcn_seqno = ? order by dtcid",
                drug.getGcnSeqNo())) {
                Long dtcid = ((Number) row[0]).longValue();
                if (!classes.containsKey(dtcid)) {
                    classes.put(dtcid, new ArrayList<DrugCheckVo>());
                }
                classes.get(dtcid).add(drug);
            }
        }
        for (Map.Entry<Long, List<DrugCheckVo>> entry : classes.entrySet()) {
            List<DrugCheckVo> members = entry.getValue();
            if (members.size() < 2 || (request.isProspectiveOnly() && !anyProspective(members))) {
                continue;
            }
            Object[] dtClass = rows(connection,
                "select description1, duplicationallowance from fdb_duplicatetherapy where dtcid = ?",
                entry.getKey()).get(0);
            String description = (String) dtClass[0];
            long allowance = ((Number) dtClass[1]).longValue();
            boolean custom = false;
            if (request.isCustomTables()) {
                for (Object[] row : rows(connection, "select customstring, customdupallowance, customdupallowind"
                    + " from fdb_custom_dtcat where dtcid = ?", entry.getKey())) {
                    custom = true;
                    if (row[0] != null) {
                        description = (String) row[0];
                    }
                    if (row[2] != null && ((Number) row[2]).intValue() == 1) {
                        allowance = ((Number) row[1]).longValue();
                    }
                }
            }
            if (!request.isDuplicateAllowance() || members.size() > allowance) {
                DrugTherapyCheckResultVo check = new DrugTherapyCheckResultVo();
                check.setId(entry.getKey());
                check.setDuplicateClass(description);
                check.setAllowance(allowance);
                check.setCustom(custom);
                check.setShortText("Therapeutic duplication (" + description + "): " + names(members));
                check.setDrugs(members);
                checks.add(check);
            }
        }
    }

    /**
     * Checks every pair of drugs; a custom interaction of the pair's routed generics replaces the
     * drug-database ones. Links are stored in both directions, each with its own interaction.
     */
    private void checkInteractions(final Connection connection, final OrderCheckVo request,
        final List<DrugCheckVo> drugs, final List<DrugDrugCheckResultVo> checks) throws SQLException {
        List<Object> rtgenids = new ArrayList<Object>();
        for (DrugCheckVo drug : drugs) {
            rtgenids.add(routedGeneric(connection, drug));
        }
        for (int i = 0; i < drugs.size(); i++) {
            DrugCheckVo first = drugs.get(i);
            Object rtgenid1 = rtgenids.get(i);
            for (int j = i + 1; j < drugs.size(); j++) {
                DrugCheckVo second = drugs.get(j);
                if (request.isProspectiveOnly() && !first.isProspective() && !second.isProspective()) {
                    continue;
                }
                Object rtgenid2 = rtgenids.get(j);
                List<Object[]> found = new ArrayList<Object[]>();
                boolean custom = false;
                if (request.isCustomTables()) {
                    found = rows(connection, INTERACTION_COLUMNS + " from fdb_custom_ddim l"
                        + " join fdb_custom_ddiminteraction i"
                        + " on i.interactionid = l.interactionid and i.seqno = l.seqno"
                        + " where l.rtgenid1 = ? and l.rtgenid2 = ?", rtgenid1, rtgenid2);
                    custom = !found.isEmpty();
                }
                if (found.isEmpty()) {
                    found = rows(connection, INTERACTION_COLUMNS + " from fdb_ddimdruglink l"
                        + " join fdb_ddiminteraction i on i.interactionid = l.interactionid"
                        + " where l.rtgenid1 = ? and l.rtgenid2 = ?", rtgenid1, rtgenid2);
                }
                for (Object[] row : found) {
                    DrugDrugCheckResultVo check = new DrugDrugCheckResultVo();
                    check.setId(((Number) row[0]).longValue());
                    check.setCustom(custom);
                    check.setInteractionDescription((String) row[1]);
                    check.setSeverity(severity(connection, (String) row[2]));
                    check.setShortText(first.getDrugName() + " interacts with " + second.getDrugName() + " ("
                        + check.getSeverity() + ")");
                    check.setDrugs(Arrays.asList(first, second));
                    check.setProfessionalMonograph(row[3] == null ? null : monograph(connection, row[3]));
                    checks.add(check);
                }
            }
        }
    }

    private Object routedGeneric(final Connection connection, final DrugCheckVo drug) throws SQLException {
        List<Object[]> found = rows(connection, "select rtgenid from fdb_dispensable_generic where gcn_seqno = ?",
            drug.getGcnSeqNo());
        return found.isEmpty() ? null : found.get(0)[0];
    }

    private String severity(final Connection connection, final String code) throws SQLException {
        List<Object[]> found = rows(connection,
            "select description from fdb_ddim_severity where severitylevelcode = ?", code);
        return found.isEmpty() ? code : (String) found.get(0)[0];
    }

    /**
     * Joins the lines of each section; format code 2 starts a new paragraph. The references are
     * kept one line per entry, the heading first.
     */
    private ProfessionalMonographVo monograph(final Connection connection, final Object monographId)
        throws SQLException {
        Map<String, StringBuilder> sections = new HashMap<String, StringBuilder>();
        List<String> references = new ArrayList<String>();
        for (Object[] line : rows(connection, "select sectioncode, formatcode, linetext from fdb_monograph_ddim"
            + " where monographid = ? order by sequencenumber", monographId)) {
            String code = (String) line[0];
            if ("R".equals(code)) {
                references.add((String) line[2]);
                continue;
            }
            if (!sections.containsKey(code)) {
                sections.put(code, new StringBuilder());
            } else if ("2".equals(line[1])) {
                sections.get(code).append('\n');
            }
            sections.get(code).append((String) line[2]);
        }
        if (sections.isEmpty() && references.isEmpty()) {
            return null;
        }
        ProfessionalMonographVo monograph = new ProfessionalMonographVo();
        monograph.setMonographTitle(text(sections, "T"));
        monograph.setMechanismOfAction(text(sections, "A"));
        monograph.setDiscussion(text(sections, "D"));
        monograph.setClinicalEffects(text(sections, "E"));
        monograph.setSeverityLevel(text(sections, "L"));
        monograph.setPatientManagement(text(sections, "M"));
        monograph.setPredisposingFactors(text(sections, "P"));
        monograph.setDisclaimer(text(sections, "Z"));
        monograph.setReferences(references);
        return monograph;
    }

    private static String text(final Map<String, StringBuilder> sections, final String code) {
        return sections.containsKey(code) ? sections.get(code).toString() : null;
    }

    /**
     * Checks the dose of each drug marked for it against the first dosing row of its GCN for the
     * route, type and age. Amounts per kg or per m2 are scaled by the patient's weight or body
     * surface area; doses are compared only when the unit matches the row's unit.
     */
    private void checkDoses(final Connection connection, final OrderCheckVo request, final List<DrugCheckVo> drugs,
        final List<DrugDoseCheckResultVo> checks) throws SQLException {
        for (DrugCheckVo drug : drugs) {
            if (!drug.isDoseCheck()) {
                continue;
            }
            boolean custom = request.isCustomTables() && !rows(connection, "select 1 from fdb_custom_dosing"
                + " where concepttype = 6 and conceptid = ?", drug.getGcnSeqNo()).isEmpty();
            List<Object> params = new ArrayList<Object>(Arrays.asList(drug.getGcnSeqNo(), drug.getDoseRoute(),
                drug.getDoseType()));
            String sql = DOSING_COLUMNS + " from " + (custom ? "fdb_custom_dosing" : "fdb_dosing") + " d"
                + " join fdb_doseroute r on r.doserouteid = d.doserouteid"
                + " join fdb_dosetype t on t.dosetypeid = d.dosetypeid"
                + " where d.concepttype = 6 and d.conceptid = ?"
                + " and upper(r.description1) = upper(?) and upper(t.description1) = upper(?)";
            if (request.getAgeInDays() != null) {
                sql += " and ? between d.agelowindays and d.agehighindays";
                params.add(request.getAgeInDays());
            }
            List<Object[]> found = rows(connection, sql + " order by d.hittype", params.toArray());
            if (!found.isEmpty()) {
                checks.add(checkDose(request, drug, found.get(0), custom));
            }
        }
    }

    private DrugDoseCheckResultVo checkDose(final OrderCheckVo request, final DrugCheckVo drug, final Object[] row,
        final boolean custom) {
        String unit = drug.getDoseUnit() == null ? "" : drug.getDoseUnit().toUpperCase();
        Double single = unit.equals(baseUnit((String) row[2])) ? drug.getSingleDoseAmount() : null;
        Double frequency = drug.getFrequency();
        Double daily = single == null || frequency == null ? null : single * frequency;
        Double low = amount(request, row[1], (String) row[2]);
        Double high = amount(request, row[3], (String) row[4]);
        Double frequencyLow = number(row[15]);
        Double frequencyHigh = number(row[16]);
        Double singleMax = amount(request, row[9], (String) row[10]);
        Double dailyMax = amount(request, row[11], (String) row[12]);
        String name = drug.getDrugName();

        DrugDoseCheckResultVo check = new DrugDoseCheckResultVo();
        check.setCustom(custom);
        check.setDoseRouteDescription((String) row[0]);
        check.setDoseLow(format(row[1]));
        check.setDoseLowUnit((String) row[2]);
        check.setDoseHigh(format(row[3]));
        check.setDoseHighUnit((String) row[4]);
        check.setDoseFormLow(format(row[5]));
        check.setDoseFormLowUnit((String) row[6]);
        check.setDoseFormHigh(format(row[7]));
        check.setDoseFormHighUnit((String) row[8]);
        check.setMaxLifetimeDose(row[13] == null ? null : format(row[13]) + " " + row[14]);
        check.setDoseFrequencyLow(format(frequencyLow));
        check.setDoseFrequencyHigh(format(frequencyHigh));
        check.setRangeDoseLow(format(low));
        check.setRangeDoseHigh(format(high));
        check.setSingleDoseMax(format(singleMax));

        String[] judged = judge(name + ": single dose", single, low, high, unit);
        check.setRangeDoseStatus(judged[0]);
        check.setRangeDoseStatusCode(judged[1]);
        check.setRangeDoseMessage(judged[2]);
        judged = judge(name + ": single dose", single, null, singleMax, unit);
        check.setSingleDoseStatus(judged[0]);
        check.setSingleDoseStatusCode(judged[1]);
        check.setSingleDoseMessage(judged[2]);
        judged = judge(name + ": daily dose", daily, times(low, frequencyLow), times(high, frequencyHigh), unit);
        check.setDailyDoseStatus(judged[0]);
        check.setDailyDoseStatusCode(judged[1]);
        check.setDailyDoseMessage(judged[2]);
        judged = judge(name + ": daily dose", daily, null, dailyMax, unit);
        check.setMaxDailyDoseStatus(judged[0]);
        check.setMaxDailyDoseStatusCode(judged[1]);
        check.setMaxDailyDoseMessage(judged[2]);
        judged = judge(name + ": frequency", frequency, frequencyLow, frequencyHigh, "per day");
        check.setFrequencyStatus(judged[0]);
        check.setFrequencyStatusCode(judged[1]);
        check.setFrequencyMessage(judged[2]);
        judged = judge(name + ": duration", drug.getDuration() == null ? null : drug.getDuration().doubleValue(),
            null, number(row[17]), "days");
        check.setDurationStatus(judged[0]);
        check.setDurationStatusCode(judged[1]);
        check.setDurationMessage(judged[2]);
        return check;
    }

    /**
     * @return status, status code and message
     */
    private static String[] judge(final String what, final Double value, final Double low, final Double high,
        final String unit) {
        if (value == null || (low == null && high == null)) {
            return new String[] {"Not checked", "3", what + " not checked"};
        }
        String amount = what + " of " + format(value) + " " + unit;
        if (high != null && value > high) {
            return new String[] {"Above range", "1",
                amount + " is above the maximum of " + format(high) + " " + unit};
        }
        if (low != null && value < low) {
            return new String[] {"Below range", "2",
                amount + " is below the minimum of " + format(low) + " " + unit};
        }
        return new String[] {"Within range", "0", amount + " is within range"};
    }

    /**
     * A row amount for this patient: per kg times the weight, per m2 times the body surface area.
     */
    private static Double amount(final OrderCheckVo request, final Object value, final String units) {
        Double amount = number(value);
        if (amount == null || units == null) {
            return amount;
        }
        String lower = units.toLowerCase();
        if (lower.contains("/kg")) {
            return times(amount, request.getWeightInKg());
        }
        if (lower.contains("/m2")) {
            return times(amount, request.getBodySurfaceAreaInSqM());
        }
        return amount;
    }

    /** The unit before the first "/", upper case: "mg/kg/day" gives "MG". */
    private static String baseUnit(final String units) {
        if (units == null) {
            return null;
        }
        int index = units.indexOf('/');
        return (index > 0 ? units.substring(0, index) : units).toUpperCase();
    }

    private static Double times(final Double a, final Double b) {
        return a == null || b == null ? null : a * b;
    }

    private static Double number(final Object value) {
        return value == null ? null : ((Number) value).doubleValue();
    }

    private static String format(final Object value) {
        return value == null ? null : new BigDecimal(value.toString()).stripTrailingZeros().toPlainString();
    }

    private static boolean anyProspective(final List<DrugCheckVo> drugs) {
        for (DrugCheckVo drug : drugs) {
            if (drug.isProspective()) {
                return true;
            }
        }
        return false;
    }

    private static String names(final List<DrugCheckVo> drugs) {
        StringBuilder names = new StringBuilder();
        for (DrugCheckVo drug : drugs) {
            names.append(names.length() == 0 ? "" : ", ").append(drug.getDrugName());
        }
        return names.toString();
    }

    private static List<Object[]> rows(final Connection connection, final String sql, final Object... params)
        throws SQLException {
        try (PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i]);
            }
            List<Object[]> rows = new ArrayList<Object[]>();
            try (ResultSet rs = statement.executeQuery()) {
                int columns = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[columns];
                    for (int c = 0; c < columns; c++) {
                        row[c] = rs.getObject(c + 1);
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }
}
