package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.util.ArrayList;
import java.util.List;

/**
 * The findings of one drug check, one entry per finding; empty when nothing was found.
 *
 * @param <T> the kind of finding
 */
public class DrugCheckResult<T> {

    private final List<T> checks = new ArrayList<T>();

    public List<T> getChecks() {
        return checks;
    }

    public void addChecks(final T check) {
        checks.add(check);
    }
}
