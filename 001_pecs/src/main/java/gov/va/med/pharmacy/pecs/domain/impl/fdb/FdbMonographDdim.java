/*
 * Holds one line of text for a monograph, keyed by the composite FdbMonographDdimId, with a
 * section code and a format code alongside the text. It extends AbstractCommentable and supplies
 * that base with a MonographXref through the createConceptXref hook. FdbMonographDdimDAO loads
 * these objects when it lists the lines of one monograph.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographXref;

import java.io.Serializable;

public class FdbMonographDdim extends AbstractCommentable implements Serializable {

    private static final long serialVersionUID = 293912978853297168L;

    private FdbMonographDdimId id;

    private String sectioncode;

    private String formatcode;

    private String linetext;

    /**
     * The no-argument constructor leaves the id and all three strings null, so an object built
     * this way has no key until setId is called.
     */
    public FdbMonographDdim() {
    }

    public FdbMonographDdim(FdbMonographDdimId id) {
        super();
        this.id = id;
    }

    public FdbMonographDdim(FdbMonographDdimId id, String sectioncode, String formatcode, String linetext) {
        super();
        this.id = id;
        this.sectioncode = sectioncode;
        this.formatcode = formatcode;
        this.linetext = linetext;
    }

    public FdbMonographDdimId getId() {
        return this.id;
    }

    public void setId(FdbMonographDdimId id) {
        this.id = id;
    }

    public String getSectioncode() {
        return sectioncode;
    }

    public void setSectioncode(String sectioncode) {
        this.sectioncode = sectioncode;
    }

    public String getFormatcode() {
        return formatcode;
    }

    public void setFormatcode(String formatcode) {
        this.formatcode = formatcode;
    }

    public String getLinetext() {
        return linetext;
    }

    public void setLinetext(String linetext) {
        this.linetext = linetext;
    }

    /**
     * Each call returns a new MonographXref, which fixes the cross-reference type that
     * AbstractCommentable works with for this entity.
     */
    @Override
    protected ConceptXref createConceptXref() {
        return new MonographXref();
    }

}
