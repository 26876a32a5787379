/*
 * Checks that DeletedRoutedGenericService.process deletes the drug pairs that reference a routed
 * generic gone from FDB_ROUTED_GENERIC and leaves the other pairs alone. The test inserts the
 * routed generic with JDBC and creates an interaction and three pairs through the services. It
 * then removes the row and runs process twice. Pairs are made while the row exists, and the row is
 * removed only afterwards.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.user;

import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.service.DeletedRoutedGenericService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Drug pairs of a routed generic that the drug database drops are deleted; the others stay. The
 * routed generic 1731 is added to the drug data, paired on an interaction of drug-database id 15791
 * (which has no drug-database row), and removed again.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DeletedRoutedGenericServiceTest {

    /**
     * Routed generic id that is inserted and then removed; the pairs that use it are the ones
     * expected to be deleted.
     */
    private static final long GONE = 1731L;

    @Resource
    private DeletedRoutedGenericService deletedRoutedGenerics;

    @Resource
    private DrugDrugInteractionService interactions;

    @Resource
    private DrugPairService pairs;

    @Resource
    private DataSource dataSource;

    @Test
    public void pairsOfADeletedRoutedGenericAreDeleted() {
        final JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Inserted straight into the drug data so that pairs can use it; its id string is the id
        // as text.
        jdbc.update("INSERT INTO FDB_ROUTED_GENERIC (RTGENID, RTGENIDSTRING, DESCRIPTION, SINGLEINGREDIENTIND,"
                + " MEDICALDEVICEIND) VALUES (?, ?, 'VANISHING ORAL', TRUE, FALSE)", GONE, String.valueOf(GONE));
        final long interaction = create(interactions, interaction("VANISHING/OTHERS", 15791L)).getInteractionid();
        // The removed generic sits first in this pair and second in the next, and the next pair is
        // already reviewed, so both positions and two workflow states are covered.
        final long first = create(pairs, pair(GONE, 1001L, interaction)).getDrugPairId();
        final long second = act(pairs, "Submit_as_Reviewed", create(pairs, pair(1002L, GONE, interaction)), "reviewer")
                .getDrugPairId();
        // Pairs two generics that stay, so it must come through unchanged.
        final long kept = create(pairs, pair(1001L, 1002L, interaction)).getDrugPairId();
        jdbc.update("DELETE FROM FDB_ROUTED_GENERIC WHERE RTGENID = ?", GONE);

        // The deletions are recorded with SYSTEM as actor, not the user passed in.
        deletedRoutedGenerics.process(user("h7-cleaner"));

        final Map<Long, DrugPairDTO> after = byId(pairs.getAllDrugPairsForInteraction(interaction));
        for (final long deleted : new long[] {first, second}) {
            assertEquals("Deleted", after.get(deleted).getStatus());
            assertEquals("SYSTEM", after.get(deleted).getActionBy());
        }
        final DrugPairDTO firstDeleted = pairs.getCurrentDrugPair(GONE, 1001L, interaction);
        // The reason on the deleted pair carries the drug-database issue date.
        assertTrue(firstDeleted.getActionReason(), firstDeleted.getActionReason().contains("FDB Deleted on 2024-01-15"));
        // The kept pair still has the status and actor it was created with.
        assertEquals("New", after.get(kept).getStatus());
        assertEquals("requestor", after.get(kept).getActionBy());

        // run again: the deleted pairs get no further version
        deletedRoutedGenerics.process(user("h7-cleaner"));
        // The same row id of the current version shows that the second run wrote no new version
        // for a pair already deleted.
        assertEquals(firstDeleted.getFdbCustomDdimVaId(), pairs.getCurrentDrugPair(GONE, 1001L, interaction).getFdbCustomDdimVaId());
    }

    /**
     * Maps pairs by drug pair id; a later pair with the same id would replace an earlier one.
     */
    private static Map<Long, DrugPairDTO> byId(final List<DrugPairDTO> list) {
        final Map<Long, DrugPairDTO> map = new HashMap<Long, DrugPairDTO>();
        for (final DrugPairDTO dto : list) {
            map.put(dto.getDrugPairId(), dto);
        }
        return map;
    }
}
