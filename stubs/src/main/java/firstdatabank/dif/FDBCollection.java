// Stand-in for the drug-database vendor API: base of its result collections (stand-in-only type), read with count()
// and item(index), the index running from 0 to count() - 1.
package firstdatabank.dif;

import java.util.List;

public class FDBCollection<T> {

    private final List<T> items;

    FDBCollection(final List<T> items) {
        this.items = items;
    }

    public int count() {
        return items.size();
    }

    public T item(final int index) {
        return items.get(index);
    }

    final void add(final T item) {
        items.add(item);
    }
}
