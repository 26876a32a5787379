// Stand-in for the drug-database vendor API: one dose-range row of a drug; only its units here. A unit that the
// row does not have reads as "".
package firstdatabank.dif;

import java.sql.ResultSet;
import java.sql.SQLException;

public class DRCLookupResult {

    /** The unit columns, in the order of the getters below. */
    static final String UNIT_COLUMNS = "maxsingledoseunits, maxsingledoseformunits, maxdailydoseunits,"
        + " maxdailydoseformunits, doselowunits, doseformlowunits, dosehighunits, doseformhighunits";

    private final String[] units = new String[8];

    DRCLookupResult(final ResultSet row) throws SQLException {
        for (int i = 0; i < units.length; i++) {
            String unit = row.getString(i + 1);
            units[i] = unit == null ? "" : unit;
        }
    }

    public String getMaxSingleDoseUnit() {
        return units[0];
    }

    public String getMaxSingleDoseFormUnit() {
        return units[1];
    }

    public String getMaxDailyDoseUnit() {
        return units[2];
    }

    public String getMaxDailyDoseFormUnit() {
        return units[3];
    }

    public String getDoseLowUnit() {
        return units[4];
    }

    public String getDoseFormLowUnit() {
        return units[5];
    }

    public String getDoseHighUnit() {
        return units[6];
    }

    public String getDoseFormHighUnit() {
        return units[7];
    }
}
