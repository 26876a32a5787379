/*
 * Keeps a dose type's id and description and compares two instances by both values, so it can take
 * part in a key; two rows with the same id but different descriptions are not equal.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

/**
 * Dose type row of the drug database. Part of the FdbDosingId key, so equality covers its fields.
 */
public final class FdbDosetype implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dosetypeid;

    private String description1;

    public String getDosetypeid() {
        return dosetypeid;
    }

    public void setDosetypeid(final String dosetypeid) {
        this.dosetypeid = dosetypeid;
    }

    public String getDescription1() {
        return description1;
    }

    public void setDescription1(final String description1) {
        this.description1 = description1;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash combines the two fields in a fixed order with the usual 31 multiplier, a null
        // field counting as 0, so equal objects always hash alike.
        result = prime * result + ((description1 == null) ? 0 : description1.hashCode());
        result = prime * result + ((dosetypeid == null) ? 0 : dosetypeid.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FdbDosetype other = (FdbDosetype) obj;
        // Both fields are compared null-safely: two nulls match, a null and a value do not.
        return (dosetypeid == null ? other.dosetypeid == null : dosetypeid.equals(other.dosetypeid))
            && (description1 == null ? other.description1 == null : description1.equals(other.description1));
    }
}
