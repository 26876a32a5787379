// Stand-in for the drug-database vendor API: a collection of DRCLookupResult items.
package firstdatabank.dif;

import java.util.List;

public class DRCLookupResults extends FDBCollection<DRCLookupResult> {

    DRCLookupResults(final List<DRCLookupResult> items) {
        super(items);
    }
}
