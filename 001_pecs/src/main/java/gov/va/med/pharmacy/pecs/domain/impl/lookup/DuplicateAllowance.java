package gov.va.med.pharmacy.pecs.domain.impl.lookup;

import java.io.Serializable;

/**
 * Number of duplicates allowed within a duplicate therapy class. Unlike the other lookups its
 * code is a number (the drug database's duplication allowance), so it is not a Lookup, whose
 * codes are text.
 */
public class DuplicateAllowance implements Serializable {

    /** serial version */
    private static final long serialVersionUID = 1L;

    /** Primary Key */
    private Long id;

    /** allowance code */
    private Long code;

    /** name shown for the allowance */
    private String name;

    /**
     * @return the id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id the id
     */
    public void setId(final Long id) {
        this.id = id;
    }

    /**
     * @return the code
     */
    public Long getCode() {
        return code;
    }

    /**
     * @param code the code
     */
    public void setCode(final Long code) {
        this.code = code;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name
     */
    public void setName(final String name) {
        this.name = name;
    }
}
