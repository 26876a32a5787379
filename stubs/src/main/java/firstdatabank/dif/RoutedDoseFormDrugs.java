// Stand-in for the drug-database vendor API: a collection of RoutedDoseFormDrug items.
package firstdatabank.dif;

import java.util.List;

public class RoutedDoseFormDrugs extends FDBCollection<RoutedDoseFormDrug> {

    RoutedDoseFormDrugs(final List<RoutedDoseFormDrug> items) {
        super(items);
    }
}
