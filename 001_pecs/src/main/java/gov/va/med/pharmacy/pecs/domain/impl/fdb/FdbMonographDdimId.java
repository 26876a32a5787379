/*
 * Composite key for FdbMonographDdim, made of a language id, a version code, a monograph id and a
 * sequence number. All four fields are nullable and mutable. equals and hashCode both cover all
 * four fields, so two keys with the same values compare equal and hash alike, which lets the class
 * serve as a Hibernate identifier and as a map or set key.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

public class FdbMonographDdimId implements Serializable {

    private static final long serialVersionUID = -9069812571630234258L;

    private Long languageid;

    private String versioncode;

    private Long monographid;

    private Long sequencenumber;

    /**
     * Leaves all four parts null; such keys equal each other and all hash to 923521.
     */
    public FdbMonographDdimId() {
    }

    public FdbMonographDdimId(Long languageid, String versioncode, Long monographid, Long sequencenumber) {
        super();
        this.languageid = languageid;
        this.versioncode = versioncode;
        this.monographid = monographid;
        this.sequencenumber = sequencenumber;
    }

    public Long getLanguageid() {
        return this.languageid;
    }

    public void setLanguageid(Long languageid) {
        this.languageid = languageid;
    }

    public String getVersioncode() {
        return this.versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public Long getMonographid() {
        return this.monographid;
    }

    public void setMonographid(Long monographid) {
        this.monographid = monographid;
    }

    public Long getSequencenumber() {
        return this.sequencenumber;
    }

    public void setSequencenumber(Long sequencenumber) {
        this.sequencenumber = sequencenumber;
    }

    /**
     * Compares the four fields in the same order that hashCode mixes them, so equal keys always
     * get equal hash codes.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Uses exact class equality rather than instanceof, so an instance of a subclass is never
        // equal to a plain FdbMonographDdimId, even when every field matches.
        if (getClass() != that.getClass()) {
            return false;
        }
        FdbMonographDdimId other = (FdbMonographDdimId) that;
        // For each field, two nulls count as a match and null against a value counts as a
        // mismatch; for example, (1, "A", 5, null) equals (1, "A", 5, null) but not (1, "A", 5,
        // 0).
        if (this.languageid == null) {
            if (other.languageid != null) {
                return false;
            }
        } else if (!this.languageid.equals(other.languageid)) {
            return false;
        }
        if (this.monographid == null) {
            if (other.monographid != null) {
                return false;
            }
        } else if (!this.monographid.equals(other.monographid)) {
            return false;
        }
        if (this.sequencenumber == null) {
            if (other.sequencenumber != null) {
                return false;
            }
        } else if (!this.sequencenumber.equals(other.sequencenumber)) {
            return false;
        }
        if (this.versioncode == null) {
            if (other.versioncode != null) {
                return false;
            }
        } else if (!this.versioncode.equals(other.versioncode)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-based mix in which a null field contributes 0 and int overflow wraps silently.
     * With languageid 1 and the rest null, the steps are 31*1+1=32, then 992, then 30752, then
     * 953312.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + (this.languageid == null ? 0 : this.languageid.hashCode());
        result = prime * result + (this.monographid == null ? 0 : this.monographid.hashCode());
        result = prime * result + (this.sequencenumber == null ? 0 : this.sequencenumber.hashCode());
        result = prime * result + (this.versioncode == null ? 0 : this.versioncode.hashCode());
        return result;
    }

}
