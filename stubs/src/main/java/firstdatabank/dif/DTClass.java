// Stand-in for the drug-database vendor API: a duplicate-therapy class.
package firstdatabank.dif;

public class DTClass {

    private final long id;

    private final String description;

    DTClass(final long id, final String description) {
        this.id = id;
        this.description = description;
    }

    public long getID() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
