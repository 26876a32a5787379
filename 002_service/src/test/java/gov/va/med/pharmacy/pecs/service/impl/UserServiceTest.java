/*
 * Exercises UserService against the context's database: creating CtUsersVa records, authenticating
 * a MockHttpServletRequest by its remote user, listing approvers, and modifying one or several
 * users. The first test is one ordered scenario in which each assertion depends on the changes
 * made before it; the second checks that authentication is refused. Two helpers build a request
 * and turn the approver list into names.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.pharmacy.pecs.domain.impl.va.CtUsersVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.UserService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Users: created and modified, the enabled ones listed as approvers, and a request authenticated
 * when it names a known, enabled user. Each test uses user names of its own.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class UserServiceTest {

    @Resource
    private UserService users;

    @Test
    public void createAuthenticateAndModifyUsers() throws CustomizationServiceException {
        // The Boolean argument is the enabled flag, which later steps flip with setUserEnabled.
        final CtUsersVa alice = users.createRecord(new CtUsersVa("h7-alice", Boolean.TRUE));
        final CtUsersVa bob = users.createRecord(new CtUsersVa("h7-bob", Boolean.FALSE));
        // createRecord returns the stored record, with a positive id and a created date filled in.
        assertTrue(alice.getCtUsersVaId() > 0);
        assertNotNull(alice.getCreatedDate());

        // Authentication reads the request's remote user; alice is enabled, so the profile comes
        // back as both requestor and approver.
        final UserProfile profile = users.authenticate(request("h7-alice"));
        assertEquals("h7-alice", profile.getUsername());
        assertTrue(profile.isRequestor());
        assertTrue(profile.isApprover());
        assertTrue(approvers().contains("h7-alice"));
        // Only enabled users are approvers, so bob, created disabled, is not listed.
        assertFalse(approvers().contains("h7-bob"));

        // Once modifyRecord saves bob as enabled, the same request that would name a disabled user
        // now authenticates.
        bob.setUserEnabled(Boolean.TRUE);
        assertEquals(Boolean.TRUE, users.modifyRecord(bob).getUserEnabled());
        assertEquals("h7-bob", users.authenticate(request("h7-bob")).getUsername());

        alice.setUserEnabled(Boolean.FALSE);
        bob.setUsername("h7-robert");
        // Both changes go through one modifyRecords call, which returns one record per input.
        assertEquals(2, users.modifyRecords(Arrays.asList(alice, bob)).size());
        // Read once after the batch, so each check sees the state after both changes.
        final List<String> approvers = approvers();
        assertFalse(approvers.contains("h7-alice"));
        assertTrue(approvers.contains("h7-robert"));
        // The rename replaces the old name rather than adding a second entry.
        assertFalse(approvers.contains("h7-bob"));
    }

    @Test
    public void unknownDisabledOrMissingUserIsRefused() throws CustomizationServiceException {
        users.createRecord(new CtUsersVa("h7-disabled", Boolean.FALSE));
        // Covers a name never created, a user that exists but is disabled, and a request with no
        // remote user at all.
        for (final String name : new String[] {"h7-nobody", "h7-disabled", null}) {
            try {
                users.authenticate(request(name));
                fail("authenticated " + name);
            } catch (final CustomizationServiceException e) {
                // Only that a message exists is checked, not its text.
                assertNotNull(e.getMessage());
            }
        }
    }

    /**
     * Only the remote user is set; it is all that authenticate is given to identify the caller.
     */
    private static MockHttpServletRequest request(final String remoteUser) {
        final MockHttpServletRequest request = new MockHttpServletRequest();
        request.setRemoteUser(remoteUser);
        return request;
    }

    /**
     * Builds a new list on each call, in the order findApprovers returns, so each call reflects
     * the current data.
     */
    private List<String> approvers() throws CustomizationServiceException {
        final List<String> names = new ArrayList<String>();
        for (final CtUsersVa user : users.findApprovers()) {
            names.add(user.getUsername());
        }
        return names;
    }
}
