/*
 * Binds the generic Hibernate DAO base to the custom dose range entity by returning DoseRangeVA as
 * its persistent class, adding no queries of its own.
 */
package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVA;

import org.springframework.stereotype.Repository;

/**
 * DAO of the custom dose ranges.
 */
@Repository
public class DoseRangeVaDAO extends HibernateDAOImpl<DoseRangeVA>
{

    @Override
    protected Class<DoseRangeVA> getPersistentClass() {

        return DoseRangeVA.class;
    }
}
