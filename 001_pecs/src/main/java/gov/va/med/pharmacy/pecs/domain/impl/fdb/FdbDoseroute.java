/*
 * Serializable value type for a dose route: an id plus six descriptions. equals and hashCode both
 * cover all seven fields, so two instances with the same values match as map keys or set members.
 * A null field is treated as a value of its own, which lets partly filled routes still compare and
 * hash.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import java.io.Serializable;

public final class FdbDoseroute implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private String doserouteid;
	private String description1;
	private String description2;
	private String description3;
	private String description4;
	private String description5;
	private String description6;

	public String getDoserouteid() {
		return doserouteid;
	}

	public void setDoserouteid(String doserouteid) {
		this.doserouteid = doserouteid;
	}

	public String getDescription1() {
		return description1;
	}

	public void setDescription1(String description1) {
		this.description1 = description1;
	}

	public String getDescription2() {
		return description2;
	}

	public void setDescription2(String description2) {
		this.description2 = description2;
	}

	public String getDescription3() {
		return description3;
	}

	public void setDescription3(String description3) {
		this.description3 = description3;
	}

	public String getDescription4() {
		return description4;
	}

	public void setDescription4(String description4) {
		this.description4 = description4;
	}

	public String getDescription5() {
		return description5;
	}

	public void setDescription5(String description5) {
		this.description5 = description5;
	}

	public String getDescription6() {
		return description6;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	@Override
	public final int hashCode() {
		// Folds the fields in order, description1 through description6 and then doserouteid,
		// counting null as 0. With every field null, the result is 31^7 = 27512614111, which wraps
		// in int arithmetic to 1742810335.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((description1 == null) ? 0 : description1.hashCode());
		result = prime * result + ((description2 == null) ? 0 : description2.hashCode());
		result = prime * result + ((description3 == null) ? 0 : description3.hashCode());
		result = prime * result + ((description4 == null) ? 0 : description4.hashCode());
		result = prime * result + ((description5 == null) ? 0 : description5.hashCode());
		result = prime * result + ((description6 == null) ? 0 : description6.hashCode());
		result = prime * result + ((doserouteid == null) ? 0 : doserouteid.hashCode());
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Uses exact class rather than instanceof; the class is final, so this rejects any object
		// that is not an FdbDoseroute.
		if (getClass() != obj.getClass()) {
			return false;
		}
		
		FdbDoseroute other = (FdbDoseroute) obj;
		// Null-safe comparison repeated for each field: two nulls match, null against a value does
		// not, and the first mismatch returns false.
		if (description1 == null) {
			if (other.description1 != null) {
				return false;
			}
		} else if (!description1.equals(other.description1)) {
			return false;
		}
		
		if (description2 == null) {
			if (other.description2 != null) {
				return false;
			}
		} else if (!description2.equals(other.description2)) {
			return false;
		}
		
		if (description3 == null) {
			if (other.description3 != null) {
				return false;
			}
		} else if (!description3.equals(other.description3)) {
			return false;
		}
		
		if (description4 == null) {
			if (other.description4 != null) {
				return false;
			}
		} else if (!description4.equals(other.description4)) {
			return false;
		}
		
		if (description5 == null) {
			if (other.description5 != null) {
				return false;
			}
		} else if (!description5.equals(other.description5)) {
			return false;
		}
		
		if (description6 == null) {
			if (other.description6 != null) {
				return false;
			}
		} else if (!description6.equals(other.description6)) {
			return false;
		}
		
		// The id is compared last and carries no extra weight, so routes with the same doserouteid
		// but different descriptions are unequal.
		if (doserouteid == null) {
			if (other.doserouteid != null) {
				return false;
			}
		} else if (!doserouteid.equals(other.doserouteid)) {
			return false;
		}
		
		// Reached only when all seven fields match.
		return true;
	}

}
