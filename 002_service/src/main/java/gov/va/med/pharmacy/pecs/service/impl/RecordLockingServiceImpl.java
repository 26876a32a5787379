/*
 * Keeps edit locks on concept records, keyed by ConceptRecordId and stored through LockDAO.
 * isLocked treats a lock older than RECORD_TIMEOUT as expired and deletes it, so checking a lock
 * can remove it. deleteAllLocksForUser finds all of a user's locks with a query and removes them
 * one at a time.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.lock.ConceptRecordId;
import gov.va.med.pharmacy.pecs.lock.Lock;
import gov.va.med.pharmacy.pecs.lock.LockDAO;
import gov.va.med.pharmacy.pecs.service.RecordLockingService;

import java.util.Calendar;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementation of service to lock/unlock concept records.
 * 
 */
@Service
public class RecordLockingServiceImpl implements RecordLockingService
{
    /**
     * Lock lifetime in milliseconds: 1000 × 60 × 20 = 1,200,000, which is 20 minutes.
     */
    private static final int RECORD_TIMEOUT = 1000 * 60 * 20;
    /**
     * Data access object for locks.
     */
    @Resource
    private LockDAO lockDAO;

    private static final Logger LOGGER = Logger.getLogger(RecordLockingServiceImpl.class);
    /**
     * Query prefix ending in an open quote; the caller appends the user name and the closing
     * quote.
     */
    private static final String DELETE_QUERY = "from Lock as lock where lock.user =  '"; 
	/**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public final boolean isLocked(final ConceptRecordId id)
    {
        boolean isLocked = false;

        final Lock lock = getLockingInformation(id);
        if (LOGGER.isDebugEnabled()) LOGGER.debug(lock);

        if (lock != null)
        {
            // check for timeout

            final long lockTime = lock.getDateLocked().getTime();
            final long currentTime = Calendar.getInstance().getTimeInMillis();

            final long diff = currentTime - lockTime;
            // Example: a lock taken at 10:00:00 still holds at 10:19:59, but at exactly 10:20:00
            // the difference equals the timeout, so it counts as expired and is deleted in this
            // same transaction.
            isLocked = diff < RECORD_TIMEOUT;

            if (!isLocked)
            {
                // has time out
                deleteLock(lock);
            }
        }

        return isLocked;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional(readOnly = true)
    public final Lock getLockingInformation(final ConceptRecordId id)
    {
        final Lock lock = (Lock) getLockDAO().findById(id);
        if (LOGGER.isDebugEnabled()) LOGGER.debug(lock);

        return lock;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public final void lockRecord(final Lock lock)
    {
        getLockDAO().save(lock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public final void deleteLock(final Lock lock)
    {
        getLockDAO().delete(lock);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public final void deleteAllLocksForUser(String user)
    {
        // escape single quotes so the user name stays inside the query literal
        String escapedUser = (user == null) ? null : user.replace("'", "''");

        // get all locks for user
        List<Lock> userLocks = getLockDAO().findByQuery(DELETE_QUERY + escapedUser + "'", Lock.class);

        // Locks are deleted one by one through the DAO; when the user has none, nothing is
        // deleted.
        for (Lock userLock : userLocks)
        {
            getLockDAO().delete(userLock);
        }
    }

    /**
     * @return the lockDAO
     */
    public final LockDAO getLockDAO()
    {
        return lockDAO;
    }

    /**
     * @param inLockDAO
     *            the lockDAO to set
     */
    public final void setLockDAO(final LockDAO inLockDAO)
    {
        lockDAO = inLockDAO;
    }

}
