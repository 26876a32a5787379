// Stand-in for the drug-database vendor API: a dose route of a drug; its id is the drug-database dose route id.
package firstdatabank.dif;

public class DoseRoute {

    private final String id;

    DoseRoute(final String id) {
        this.id = id;
    }

    public String getID() {
        return id;
    }
}
