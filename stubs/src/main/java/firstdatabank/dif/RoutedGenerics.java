// Stand-in for the drug-database vendor API: a collection of RoutedGeneric items.
package firstdatabank.dif;

import java.util.List;

public class RoutedGenerics extends FDBCollection<RoutedGeneric> {

    RoutedGenerics(final List<RoutedGeneric> items) {
        super(items);
    }
}
