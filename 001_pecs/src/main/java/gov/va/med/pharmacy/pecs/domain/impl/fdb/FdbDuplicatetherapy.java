package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyXref;

import java.io.Serializable;

/**
 * Duplicate therapy class row of the drug database: its id, description and the number of drugs
 * of the class that may be taken together before a duplication is reported.
 */
public class FdbDuplicatetherapy extends AbstractCommentable implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dtcid;

    private String description1;

    private Long duplicationallowance;

    public Long getDtcid() {
        return dtcid;
    }

    public void setDtcid(final Long dtcid) {
        this.dtcid = dtcid;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(final String description1) {
        this.description1 = description1;
    }

    public Long getDuplicationallowance() {
        return duplicationallowance;
    }

    public void setDuplicationallowance(final Long duplicationallowance) {
        this.duplicationallowance = duplicationallowance;
    }

    @Override
    protected ConceptXref createConceptXref() {
        return new DuplicateTherapyXref();
    }
}
