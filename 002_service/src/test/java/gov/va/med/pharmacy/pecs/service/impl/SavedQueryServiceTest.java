/*
 * Checks the saved query service using two user profiles built by Customizations.user. All queries
 * are saved under table names starting with H7, and each test uses tables of its own. Queries are
 * saved per owner and table, listed for their owner by table in name order, listed by table for
 * the other users, fetched by id, and deleted. A delete by someone other than the owner, or of an
 * unknown id, throws CustomizationServiceException and leaves the stored query in place.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.user;

import gov.va.med.pharmacy.pecs.domain.impl.va.SavedQueryVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.SavedQueryService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Saved queries: saved per user and table, found by id, listed for their owner and for the other
 * users, deleted by their owner only. Each test uses tables of its own.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SavedQueryServiceTest {

    /**
     * A JSON query text that must be read back unchanged as the query's stored text.
     */
    private static final String QUERY = "{\"conditions\":[{\"field\":\"DOSE_ROUTE\",\"operator\":\"=\",\"value\":\"ORAL\"}]}";

    @Resource
    private SavedQueryService savedQueries;

    /**
     * Instance fields, so JUnit builds them again for each test.
     */
    private final UserProfile owner = user("h7-owner");
    private final UserProfile other = user("h7-other");

    @Test
    public void saveListFindAndDelete() throws CustomizationServiceException {
        savedQueries.save(owner, "H7_DOSE_RANGE", "Oral routes", QUERY);
        // Saved after "Oral routes" yet listed first, because the owner's list comes back in name
        // order.
        savedQueries.save(owner, "H7_DOSE_RANGE", "All", "{}");
        // A query on another table, which must not appear in the H7_DOSE_RANGE lists.
        savedQueries.save(owner, "H7_DRUG_PAIR", "Pairs", "{}");
        savedQueries.save(other, "H7_DOSE_RANGE", "Shared", "{\"conditions\":[]}");

        final List<SavedQueryVa> mine = savedQueries.findSavedQueryByUserIdAndTable("h7-owner", "H7_DOSE_RANGE");
        assertEquals(Arrays.asList("All", "Oral routes"), names(mine));
        // Index 1 is "Oral routes", given the name order checked above.
        final SavedQueryVa oral = savedQueries.findSavedQueryById(mine.get(1).getSavedQueryVaId());
        assertEquals(QUERY, oral.getQuerySql());
        assertEquals("h7-owner", oral.getCreatedBy());
        assertEquals("H7_DOSE_RANGE", oral.getQueryTableName());
        // A saved query comes back enabled, with its creator, table and creation date filled in.
        assertEquals(Boolean.TRUE, oral.getQueryIsEnabled());
        assertNotNull(oral.getCreatedDate());
        // Each user's list of others' queries leaves out their own: the owner sees only "Shared",
        // and the other user sees the owner's two.
        assertEquals(Arrays.asList("Shared"), names(savedQueries.findSavedQueryForOthersByTable("h7-owner", "H7_DOSE_RANGE")));
        assertEquals(Arrays.asList("All", "Oral routes"),
                names(savedQueries.findSavedQueryForOthersByTable("h7-other", "H7_DOSE_RANGE")));

        // Deleted by its owner, after which a look-up by its id gives null.
        savedQueries.deleteSavedQuery(owner, oral.getSavedQueryVaId());
        assertNull(savedQueries.findSavedQueryById(oral.getSavedQueryVaId()));
        assertEquals(Arrays.asList("All"), names(savedQueries.findSavedQueryByUserIdAndTable("h7-owner", "H7_DOSE_RANGE")));
        // The owner's query on the other table is untouched.
        assertEquals(Arrays.asList("Pairs"), names(savedQueries.findSavedQueryByUserIdAndTable("h7-owner", "H7_DRUG_PAIR")));
    }

    @Test
    public void deletingAnotherUsersOrAnUnknownQueryIsRefused() throws CustomizationServiceException {
        savedQueries.save(owner, "H7_MONOGRAPH", "Titles", "{}");
        final long id = savedQueries.findSavedQueryByUserIdAndTable("h7-owner", "H7_MONOGRAPH").get(0).getSavedQueryVaId();
        // Two attempts that must be refused: the other user deleting the owner's query, and the
        // owner deleting an id that does not exist.
        for (final Object[] attempt : new Object[][] {{other, id}, {owner, 987654L}}) {
            try {
                savedQueries.deleteSavedQuery((UserProfile) attempt[0], (Long) attempt[1]);
                fail("deleted " + attempt[1]);
            } catch (final CustomizationServiceException e) {
                // The message starts with "Saved query " followed by the id of the attempted
                // delete.
                assertTrue(e.getMessage(), e.getMessage().startsWith("Saved query " + attempt[1]));
            }
        }
        // The query is still stored after both refused attempts.
        assertEquals("Titles", savedQueries.findSavedQueryById(id).getSavedQueryName());
    }

    private static List<String> names(final List<SavedQueryVa> queries) {
        final List<String> names = new ArrayList<String>();
        for (final SavedQueryVa query : queries) {
            names.add(query.getSavedQueryName());
        }
        return names;
    }
}
