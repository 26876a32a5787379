/*
 * Holds a duplicate-therapy class as an id and a description, both null until set.
 */
package gov.va.med.pharmacy.pecs.domain.impl.easy;

import java.io.Serializable;

/**
 * A duplicate-therapy class of the drug database.
 */
public class TherapeuticClass implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private String description;

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Renders as a bracketed pair, e.g. id 12 and description "Sedatives" give "[12
        // Sedatives]"; a null field prints as "null".
        return "[" + id + " " + description + "]";
    }
}
