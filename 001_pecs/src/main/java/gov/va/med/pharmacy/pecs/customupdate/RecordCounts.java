/*
 * Holds the add, change, delete and total counts as boxed Longs, which start null. Every count
 * must be set before its addTo method or getTotalIncrementalCounts runs, since unboxing null
 * throws NullPointerException.
 */
package gov.va.med.pharmacy.pecs.customupdate;

public final class RecordCounts {

	private Long addCount;
	
	private Long changeCount;
	
	private Long deleteCount;
	
	private Long totalCount;
	

	public Long getAddCount() {
		return addCount;
	}

	public void setAddCount(final Long addCount) {
		this.addCount = addCount;
	}

	public void addToAddCount () {
		this.addCount++;
	}
	
	public Long getChangeCount() {
		return changeCount;
	}

	public void setChangeCount(final Long changeCount) {
		this.changeCount = changeCount;
	}

	public void addToChangeCount () {
		this.changeCount++;
	}
	
	public Long getDeleteCount() {
		return deleteCount;
	}

	public void setDeleteCount(final Long deleteCount) {
		this.deleteCount = deleteCount;
	}

	public void addToDeleteCount () {
		this.deleteCount++;
	}
	
	public Long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(final Long totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * Sums add, change and delete only; totalCount is kept separately and not included.
	 */
	public Long getTotalIncrementalCounts () {
		return this.addCount + this.changeCount + this.deleteCount;
	}
	
}
