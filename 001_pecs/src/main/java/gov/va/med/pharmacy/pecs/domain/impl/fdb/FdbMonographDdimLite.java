/*
 * Slim serializable carrier holding only a monograph id and one line of text; unlike
 * FdbMonographDdim, it has no composite key, no equality methods and no entity base class.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

public class FdbMonographDdimLite implements Serializable {

    private static final long serialVersionUID = -6536715779854070012L;

    private Long monographid;

    private String linetext;

    public Long getMonographid() {
        return this.monographid;
    }

    public void setMonographid(Long monographid) {
        this.monographid = monographid;
    }

    public String getLinetext() {
        return this.linetext;
    }

    public void setLinetext(String linetext) {
        this.linetext = linetext;
    }

}
