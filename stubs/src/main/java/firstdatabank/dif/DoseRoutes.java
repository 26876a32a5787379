// Stand-in for the drug-database vendor API: a collection of DoseRoute items.
package firstdatabank.dif;

import java.util.List;

public class DoseRoutes extends FDBCollection<DoseRoute> {

    DoseRoutes(final List<DoseRoute> items) {
        super(items);
    }
}
