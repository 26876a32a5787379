// Stand-in for the drug-database vendor API: a collection of DispensableDrug items.
package firstdatabank.dif;

import java.util.List;

public class DispensableDrugs extends FDBCollection<DispensableDrug> {

    DispensableDrugs(final List<DispensableDrug> items) {
        super(items);
    }
}
