// Stand-in for the drug-database vendor API: a collection of RoutedDrug items.
package firstdatabank.dif;

import java.util.List;

public class RoutedDrugs extends FDBCollection<RoutedDrug> {

    RoutedDrugs(final List<RoutedDrug> items) {
        super(items);
    }
}
