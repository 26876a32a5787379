package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.lock.ConceptRecordId;
import gov.va.med.pharmacy.pecs.lock.Lock;

/**
 * Lock bookkeeping that stops two users from editing the same concept record at once.
 */
public interface RecordLockingService {
	/**
	 * Returns true if a record is locked, meaning that the record cannot be obtained.
	 * 
	 * @param recordId
	 */
	public boolean isLocked(ConceptRecordId recordId);
	
	/**
	 * Returns the lock information given the conceptRecordId.
	 * 
	 * @param recordId
	 */
	public Lock getLockingInformation(ConceptRecordId recordId);
	
	/**
	 * Persists the lock information.
	 * @param lock
	 */
	public void lockRecord (Lock lock);
	
	/**
	 * Removes the given lock.
	 * @param lock
	 */
	public void deleteLock (Lock lock);
	
	/**
	 * Releases every lock the user holds, so none stay behind when that user leaves.
	 */
	public void deleteAllLocksForUser (String userId);
	
}
