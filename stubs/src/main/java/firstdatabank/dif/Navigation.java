// Stand-in for the drug-database vendor API: description searches over the drug concepts. A simple search matches
// descriptions that begin with the text, a contains search those that contain it, ignoring case;
// results come sorted by description.
package firstdatabank.dif;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class Navigation {

    private final FDBDataManager manager;

    public Navigation(final FDBDataManager manager) {
        this.manager = manager;
    }

    public RoutedDrugs routedDrugSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new RoutedDrugs(search(RoutedDrug.SELECT, text, filter, drugFilter, true, false,
            () -> new RoutedDrug(manager)));
    }

    /** Routed generics have no obsolete flag in the sample data, so that filter does not apply. */
    public RoutedGenerics routedGenericDrugSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new RoutedGenerics(search(RoutedGeneric.SELECT, text, filter, drugFilter, false, false,
            () -> new RoutedGeneric(manager)));
    }

    public DispensableGenerics dispensableGenericDrugSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new DispensableGenerics(search(DispensableGeneric.SELECT, text, filter, drugFilter, true, false,
            () -> new DispensableGeneric(manager)));
    }

    public RoutedDoseFormDrugs routedDoseFormDrugSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new RoutedDoseFormDrugs(search(RoutedDoseFormDrug.SELECT, text, filter, drugFilter, true, false,
            () -> new RoutedDoseFormDrug(manager)));
    }

    public RoutedDoseFormGenerics routedDoseFormGenericSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new RoutedDoseFormGenerics(search(RoutedDoseFormGeneric.SELECT, text, filter, drugFilter, true, false,
            () -> new RoutedDoseFormGeneric(manager)));
    }

    public DispensableDrugs dispensableDrugSearch(final String text, final SearchFilter filter,
        final DrugSearchFilter drugFilter) throws FDBSQLException {
        return new DispensableDrugs(search(DispensableDrug.SELECT, text, filter, drugFilter, true, true,
            () -> new DispensableDrug(manager)));
    }

    /**
     * @param obsoleteFlag true when the concept table has an obsolete flag
     * @param product true for dispensable drugs, the only concepts with device, labeler,
     *            repackager and status code columns
     */
    private <T extends AbstractConcept> List<T> search(final String select, final String text,
        final SearchFilter filter, final DrugSearchFilter drugFilter, final boolean obsoleteFlag, final boolean product,
        final Supplier<T> factory) throws FDBSQLException {
        boolean contains = filter.getSearchMethod() == FDBSearchMethod.fdbSMContainsExhaustive;
        List<Object> params = new ArrayList<Object>();
        params.add((contains ? "%" : "") + text.toUpperCase() + "%");
        StringBuilder sql = new StringBuilder(select).append(" where upper(description) like ?");
        if (obsoleteFlag && !drugFilter.isIncludeObsoleteDrugs()) {
            sql.append(" and obsolete_ind = 0");
        }
        if (product) {
            if (!drugFilter.isIncludeDevices()) {
                sql.append(" and device_ind = 0");
            }
            if (!drugFilter.isIncludePrivateLabelers()) {
                sql.append(" and private_labeler_ind = 0");
            }
            if (!drugFilter.isIncludeRepackagers()) {
                sql.append(" and repackager_ind = 0");
            }
            FilterCodes codes = drugFilter.getIncludeStatusCodes();
            if (codes != null) {
                // the leading null matches nothing and keeps the list valid when it is empty
                sql.append(" and status_code in (null");
                for (int i = 0; i < codes.count(); i++) {
                    sql.append(", ?");
                    params.add(codes.item(i));
                }
                sql.append(")");
            }
        }
        sql.append(" order by description");
        return manager.query(sql.toString(), row -> {
            T concept = factory.get();
            concept.read(row);
            return concept;
        }, params.toArray());
    }
}
