// Stand-in for the drug-database vendor API: a dose type of a drug; its id is the drug-database dose type id.
package firstdatabank.dif;

public class DoseType {

    private final String id;

    DoseType(final String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
