// Stand-in for another system's drug-check classes: the findings of one kind of check; never null,
// empty when nothing was found.
package gov.va.med.pharmacy.peps.common.vo;

import java.util.ArrayList;
import java.util.List;

public class DrugCheckResultsVo<T> {

    private final List<T> checks = new ArrayList<T>();

    public List<T> getChecks() {
        return checks;
    }
}
