// Stand-in for the drug-database vendor API: a list of status codes for a drug search filter.
package firstdatabank.dif;

import java.util.ArrayList;

public class FilterCodes extends FDBCollection<String> {

    public FilterCodes() {
        super(new ArrayList<String>());
    }

    public void addItem(final String code) {
        add(code);
    }
}
