package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * A Data Access Object for storing and retrieving Drug Pair Versions.
 *
 */
@Repository
public class DrugPairVersionVaDAO extends HibernateDAOImpl<DrugPairVersionVa> {
    /**
     * Named query to produce report of Null drug pairs.
     */
    private static final String NULL_DRUG_PAIR_REPORT_QUERY = "nullDrugPairsReportQuery";

    @Override
    protected Class<DrugPairVersionVa> getPersistentClass() {
        return DrugPairVersionVa.class;
    }

    /**
     * @return the rows of the null drug pairs report.
     */
    public List<Object[]> getNullDrugDrugPairsCustomizationReportData() {
        // The rows come from a named query defined outside this class, so the columns of each
        // Object[] follow that query's select list.
        return getSession().getNamedQuery(NULL_DRUG_PAIR_REPORT_QUERY).list();
    }

}
