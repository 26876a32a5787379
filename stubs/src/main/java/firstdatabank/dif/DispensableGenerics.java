// Stand-in for the drug-database vendor API: a collection of DispensableGeneric items.
package firstdatabank.dif;

import java.util.List;

public class DispensableGenerics extends FDBCollection<DispensableGeneric> {

    DispensableGenerics(final List<DispensableGeneric> items) {
        super(items);
    }
}
