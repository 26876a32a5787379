// Stand-in for the drug-database vendor API: a collection of DoseType items.
package firstdatabank.dif;

import java.util.List;

public class DoseTypes extends FDBCollection<DoseType> {

    DoseTypes(final List<DoseType> items) {
        super(items);
    }
}
