/*
 * Checks the record locking service inside the Spring test context. A lock is keyed by a
 * ConceptRecordId made of a concept name, a record id and a record type. The lock helper fills a
 * Lock with that id, the user and the time the lock was taken. minutesAgo backdates that time so
 * the expiry can be tested. Each test removes the locks it made by user name, so later runs start
 * with those records unlocked.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gov.va.med.pharmacy.pecs.lock.ConceptRecordId;
import gov.va.med.pharmacy.pecs.lock.Lock;
import gov.va.med.pharmacy.pecs.service.RecordLockingService;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Record locking: lock, is-locked, lock information, unlock, unlock all of a user, and the timeout.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class RecordLockingServiceTest {

    @Resource
    private RecordLockingService service;

    @Test
    public void lockAndUnlock() {
        // a quote in the user name must stay inside the query that finds the user's locks
        final String user = "o'lock-test";
        final ConceptRecordId interaction = new ConceptRecordId("DrugDrugInteractionDTO", "LT-1", "custom");
        final ConceptRecordId doseRange = new ConceptRecordId("DoseRangeDTO", "LT-2", "custom");
        final ConceptRecordId othersRecord = new ConceptRecordId("DoseRangeDTO", "LT-3", "custom");

        assertFalse(service.isLocked(interaction));
        service.lockRecord(lock(interaction, user, new Date()));
        service.lockRecord(lock(doseRange, user, new Date()));
        // A record locked by a second user, to show that unlocking one user's locks leaves other
        // users' locks in place.
        service.lockRecord(lock(othersRecord, "other-lock-test", new Date()));

        assertTrue(service.isLocked(interaction));
        // The lock information returned names the user who took the lock.
        assertEquals(user, service.getLockingInformation(interaction).getUser());
        // the record type is part of the key
        assertFalse(service.isLocked(new ConceptRecordId("DrugDrugInteractionDTO", "LT-1", "fdb")));

        // Removes both of this user's locks in one call.
        service.deleteAllLocksForUser(user);
        assertFalse(service.isLocked(interaction));
        assertFalse(service.isLocked(doseRange));
        // The other user's lock survives.
        assertTrue(service.isLocked(othersRecord));

        // Deletes the lock that was read back, after which no lock information remains for that
        // record.
        service.deleteLock(service.getLockingInformation(othersRecord));
        assertNull(service.getLockingInformation(othersRecord));
    }

    @Test
    public void lockExpiresAfterTwentyMinutes() {
        final ConceptRecordId expired = new ConceptRecordId("MonographDTO", "LT-4", "custom");
        final ConceptRecordId recent = new ConceptRecordId("MonographDTO", "LT-5", "custom");
        // 21 minutes is past the timeout and 19 minutes is still within it.
        service.lockRecord(lock(expired, "expiry-test", minutesAgo(21)));
        service.lockRecord(lock(recent, "expiry-test", minutesAgo(19)));

        assertFalse(service.isLocked(expired));
        // the expired lock is deleted for good, so the record can be locked again
        assertNull(service.getLockingInformation(expired));
        // A new lock on the same record is accepted and now belongs to the new user.
        service.lockRecord(lock(expired, "next-user", new Date()));
        assertEquals("next-user", service.getLockingInformation(expired).getUser());

        assertTrue(service.isLocked(recent));
        // Cleanup by user name for both users of this test.
        service.deleteAllLocksForUser("expiry-test");
        service.deleteAllLocksForUser("next-user");
    }

    private static Lock lock(final ConceptRecordId id, final String user, final Date date) {
        final Lock lock = new Lock();
        lock.setConceptRecordId(id);
        lock.setUser(user);
        lock.setDateLocked(date);
        return lock;
    }

    private static Date minutesAgo(final int minutes) {
        // Long arithmetic in milliseconds: 21 minutes gives 21 × 60 × 1000 = 1,260,000 ms before
        // now.
        return new Date(System.currentTimeMillis() - minutes * 60L * 1000L);
    }
}
