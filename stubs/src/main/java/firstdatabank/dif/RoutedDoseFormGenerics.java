// Stand-in for the drug-database vendor API: a collection of RoutedDoseFormGeneric items.
package firstdatabank.dif;

import java.util.List;

public class RoutedDoseFormGenerics extends FDBCollection<RoutedDoseFormGeneric> {

    RoutedDoseFormGenerics(final List<RoutedDoseFormGeneric> items) {
        super(items);
    }
}
