package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

/**
 * One drug concept found by a description search: its id, its concept type code (see the type
 * constants of DrugConceptDao) and its description.
 */
public class DrugConceptSearchResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long conceptType;

    private String description;

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public Long getConceptType() {
        return conceptType;
    }

    public void setConceptType(final Long conceptType) {
        this.conceptType = conceptType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }
}
