/*
 * Runs the drug pair service in the Spring context against the shared sample database. Each test
 * first makes interactions through the interaction service, using the interaction helper. It then
 * adds pairs to them with Customizations.create and act, and checks statuses, look-ups and the
 * error messages of refused pairs. Expected messages are rebuilt from KEY plus a suffix through
 * MessageHelper. This ties the tests to the message texts without copying them. Records are never
 * removed, so every test uses a drug-database id of its own (15951 to 15958) to keep counts such
 * as "two pairs on this interaction" exact.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.REVERSE;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approve;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdbLite;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.util.MessageHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BindingResult;

/**
 * The drug pair jobs beyond the generic ones: creating one or many pairs with their checks and
 * reactivation, actions on a batch, the pairs of an interaction, drug-database pairs, status counts
 * and work lists, pairs by routed generic. Each test puts its pairs on interactions of its own
 * (drug-database ids 159xx have no drug-database row; only one customizes a sample interaction,
 * 31898, on which no other test puts pairs).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class DrugPairServiceTest {

    /**
     * Prefix of every create-check message key; message() and the self-pair check append the
     * suffix.
     */
    private static final String KEY = "pecs.service.drugpair.create.";
    /**
     * Descriptions of routed generics 1001 and 1002 in the sample data; several tests compare
     * against them.
     */
    private static final String EXAMPLOZIDE = "EXAMPLOZIDE ORAL";
    private static final String SAMPLOMYCIN = "SAMPLOMYCIN ORAL";

    @Resource
    private DrugPairService service;

    /**
     * Used to create the interactions that pairs hang on and to approve them.
     */
    @Resource
    private DrugDrugInteractionService interactions;

    /**
     * Resolves message keys to the texts the service puts in its errors.
     */
    @Resource
    private MessageHelper messages;

    @Test
    public void createManyAndReactivate() {
        final long i = interaction(15951L);
        // The middle pair names drug 1003 twice, the one case in the batch that should be refused.
        final List<DrugPairDTO> batch = Arrays.asList(pair(1001L, 1002L, i), pair(1003L, 1003L, i), pair(1003L, 1004L, i));
        final BindingResult errors = errors(batch);
        // Creating many pairs goes on past a refused one, so the other two are saved and exactly
        // one error is collected.
        service.createNewRecords(prepare(batch, "requestor", "new pairs"), errors);
        // the pair of a drug with itself is refused, the others are made
        assertEquals(1, errors.getErrorCount());
        assertEquals(messages.getMessage(KEY + "rtgen1.equals.rtgen2"), errors.getAllErrors().get(0).getDefaultMessage());
        // The current pair is looked up by both drugs and the interaction id. Its descriptions
        // come from the routed generic names.
        final DrugPairDTO made = service.getCurrentDrugPair(1001L, 1002L, i);
        assertEquals("New", made.getStatus());
        assertEquals(EXAMPLOZIDE, made.getRtgenid1Desc());
        assertEquals(SAMPLOMYCIN, made.getRtgenid2Desc());
        assertNotNull(service.getCurrentDrugPair(1003L, 1004L, i));
        // A refused pair leaves no record behind.
        assertNull(service.getCurrentDrugPair(1003L, 1003L, i));

        // a rejected pair created again comes back
        final DrugPairDTO rejected = act(service, "Reject", service.getCurrentDrugPair(1003L, 1004L, i), "reviewer");
        assertEquals("Rejected", rejected.getStatus());
        // Creating a pair that was rejected does not add a record. It brings back the same drug
        // pair id with status "Modified", so the interaction still has two pairs.
        final DrugPairDTO again = create(service, pair(1003L, 1004L, i));
        assertEquals(rejected.getDrugPairId(), again.getDrugPairId());
        assertEquals("Modified", again.getStatus());
        assertEquals(2, service.getAllDrugPairsForInteraction(i).size());
    }

    @Test
    public void createChecks() {
        final long fdbId = 15952L;
        // Two interactions on one drug-database id; the helper gives the first severity "3" and
        // the second "2", so neither is a duplicate.
        final long i = interaction(fdbId);
        final long j = interaction(fdbId);
        create(service, pair(1001L, 1002L, i));
        // The interaction ids as text are message arguments: the existing interaction twice, then
        // the new one.
        final String is = String.valueOf(i);
        final String js = String.valueOf(j);

        // Same drugs reversed on the same interaction gives the reverse-duplicate message.
        assertEquals(message("duplicate.reverse", EXAMPLOZIDE, SAMPLOMYCIN), refused(pair(1002L, 1001L, i)));
        // Same drugs in the same order is a plain duplicate.
        assertEquals(message("duplicate.drugpair.error", EXAMPLOZIDE, SAMPLOMYCIN), refused(pair(1001L, 1002L, i)));
        // on another interaction of the same drug-database id
        assertEquals(message("drugpair.second.interaction.error", EXAMPLOZIDE, SAMPLOMYCIN, is, is, js), refused(pair(1001L, 1002L, j)));
        assertEquals(message("duplicate.reverse.another.interaction", EXAMPLOZIDE, SAMPLOMYCIN, is, is, js),
                refused(pair(1002L, 1001L, j)));
        // None of the refused pairs reached interaction j.
        assertTrue(service.getAllDrugPairsForInteraction(j).isEmpty());
    }

    @Test
    public void applyActionToABatch() {
        final long i = interaction(15953L);
        create(service, pair(1001L, 1002L, i));
        create(service, pair(1003L, 1004L, i));
        // "my own reason" is the reason the caller gives; the asserts below show it is replaced.
        final List<DrugPairDTO> pairs = prepare(service.getAllDrugPairsForInteraction(i), "reviewer", "my own reason");
        final BindingResult errors = errors(pairs);
        service.applyAction("Submit_as_Reviewed", pairs, errors);
        assertFalse(errors.toString(), errors.hasErrors());
        for (final DrugPairDTO pair : pairs) {
            final DrugPairDTO current = service.getCurrentDrugPair(pair.getRtgenid1(), pair.getRtgenid2(), i);
            assertEquals("Reviewed", current.getStatus());
            // After Submit_as_Reviewed the stored reason is the system-generated text for that
            // action, and the caller's reason is gone.
            assertTrue(current.getActionReason().contains("System generated message for action Submit_as_Reviewed"));
            assertFalse(current.getActionReason().contains("my own reason"));
        }

        // a pair that breaks a rule is not saved and its error is reported
        final DrugPairDTO tooLong = service.getCurrentDrugPair(1001L, 1002L, i);
        // Builds a string of 1025 'x' characters: a new char array is all '\0', and replace turns
        // each into 'x'. Validation refuses a reference text of that length.
        tooLong.setReferenceText(new String(new char[1025]).replace('\0', 'x'));
        final List<DrugPairDTO> batch = prepare(Collections.singletonList(tooLong), "approver", "ok");
        final BindingResult refused = errors(batch);
        service.applyAction("Approve", batch, refused);
        // The refused pair is reported once and not saved, so its status stays "Reviewed" from the
        // step above.
        assertEquals(1, refused.getErrorCount());
        assertEquals("Reviewed", service.getCurrentDrugPair(1001L, 1002L, i).getStatus());
    }

    @Test
    public void pairsOfAnInteraction() {
        final long fdbId = 15954L;
        final long i = interaction(fdbId);
        final DrugPairDTO first = create(service, pair(1001L, 1002L, i));
        create(service, pair(1006L, 1002L, i));

        // Seen as "reviewer", each new pair offers Submit_as_Reviewed among its allowable actions.
        final List<DrugPairDTO> seen = service.getDrugPairsForInteraction(i, Customizations.user("reviewer"));
        assertEquals(2, seen.size());
        for (final DrugPairDTO pair : seen) {
            assertTrue(pair.getAllowableActions().contains("Submit_as_Reviewed"));
        }
        assertEquals(2, service.getAllDrugPairsForInteraction(i).size());
        // The staging look-up by interaction id counts the same two pairs.
        assertEquals(2, service.getStagingData(Long.valueOf(i)).size());

        final DrugPairDTO current = service.getCurrentDrugPair(1001L, 1002L, i);
        assertEquals(first.getDrugPairId(), current.getDrugPairId());
        // The pair takes its drug-database id, its reverse id (REVERSE minus the id) and its
        // severity from its interaction. Severity is "3" because this interaction was the first
        // one made on 15954.
        assertEquals(Long.valueOf(fdbId), current.getFdbId());
        assertEquals(Long.valueOf(REVERSE - fdbId), current.getReverseFdbId());
        assertEquals("3", current.getSeveritylevelcode());
        // Drug order matters: 1002 then 1001 is not this pair.
        assertNull(service.getCurrentDrugPair(1002L, 1001L, i));
        // by drug-database id, either way round
        assertEquals(first.getDrugPairId(), service.getCurrentDrugPairByFdb(1001L, 1002L, fdbId).getDrugPairId());
        assertEquals(first.getDrugPairId(), service.getCurrentDrugPairByFdb(1002L, 1001L, REVERSE - fdbId).getDrugPairId());
        assertNull(service.getCurrentDrugPairByFdb(1002L, 1001L, fdbId));
        final List<DrugPairDTO> found = service.findDrugPairsForFDBInteraction(fdbId, 1001L, 1002L);
        assertEquals(1, found.size());
        assertEquals(first.getDrugPairId(), found.get(0).getDrugPairId());
        // by version id
        assertEquals(first.getDrugPairId(), service.getCustomModel(first.getFdbCustomDdimVaId()).getDrugPairId());
        assertNull(service.getCustomModel(-1L));
        // descriptions
        assertArrayEquals(new String[] {EXAMPLOZIDE, SAMPLOMYCIN}, service.lookupDpDesc(1001L, 1002L, i));
        // A pair that does not exist gives an array of two nulls, not null.
        assertArrayEquals(new String[2], service.lookupDpDesc(1002L, 1001L, i));
    }

    @Test
    public void drugDatabasePairs() {
        // Interaction 103 is a sample row; severity "1" is described as a contraindicated
        // combination.
        final DrugPairDTO fdb = service.getFdbData(103L, 1005L, 1002L);
        assertEquals("FICTIVASTATIN ORAL", fdb.getRtgenid1Desc());
        assertEquals(SAMPLOMYCIN, fdb.getRtgenid2Desc());
        assertEquals("FICTIVASTATIN/SAMPLOMYCIN", fdb.getInteractionidDesc());
        assertEquals("1", fdb.getSeveritylevelcode());
        assertEquals("Contraindicated Drug Combination", fdb.getSeveritylevelcodeDesc());
        assertTrue(has(service.getFdbData(103L), 1005L, 1002L));

        // a pair on a VA interaction of the same drug-database id (here 31898, the reverse of 102)
        // is filtered out; the pairs of an interaction nobody customized are kept
        final DrugDrugInteractionDTO dto = Customizations.interaction("DEMOPARIN/TESTAPRIL", 31898L);
        dto.setSeveritylevelcode(freeSeverities(interactions, 31898L).get(0));
        create(service, pair(1004L, 1003L, create(interactions, dto).getInteractionid()));
        // The unfiltered drug-database list keeps the pair, while the filtered list drops it
        // because a VA interaction of the same id now carries it.
        assertTrue(has(service.getFdbData(31898L), 1004L, 1003L));
        assertFalse(has(service.getFilteredFdbData(31898L), 1004L, 1003L));
        // The sample pair 1002/1005 of interaction 31897 is still returned by the filtered
        // look-up.
        assertTrue(has(service.getFilteredFdbData(31897L), 1002L, 1005L));
    }

    @Test
    public void statusCountsAndInteractionsWithWork() {
        final long i = interaction(15956L);
        create(service, pair(1006L, 1007L, i));
        create(service, pair(1003L, 1007L, i));
        // pairs are reviewed and approved before their interaction
        batch("Submit_as_Reviewed", i, "reviewer");
        batch("Approve", i, "approver");
        assertEquals("Approved", approve(interactions, interactions.getStagingByInteractionId(i)).getStatus());
        assertEquals(Long.valueOf(2L), service.getDrugPairsStatusCountsByInteractionId(i).get("Approved"));
        // The arguments are assignee, statuses and a user. A null assignee and user leave only the
        // status filter.
        assertTrue(service.getInteractionsWithWork(null, Arrays.asList("Approved"), null).contains(i));

        // a pair given to a worker (the quote in the name is harmless) and changed again
        final DrugPairDTO pair = service.getCurrentDrugPair(1006L, 1007L, i);
        // The apostrophe in the assignee name checks that such a name is still matched by the
        // searches below.
        pair.setAssignedTo("h5 O'Neil");
        // A field change sent with the assignment; after Modify this pair counts as "Modified"
        // while the other stays "Approved".
        pair.setUicategory6("force state change");
        act(service, "Modify", pair, "requestor");
        final Map<String, Long> counts = service.getDrugPairsStatusCountsByInteractionId(i);
        assertEquals(Long.valueOf(1L), counts.get("Approved"));
        assertEquals(Long.valueOf(1L), counts.get("Modified"));
        assertTrue(service.getInteractionsWithWork("h5 O'Neil", Arrays.asList("New", "Modified"), null).contains(i));
        // An empty status list with "reviewer" as the user still finds the interaction.
        assertTrue(service.getInteractionsWithWork("h5 O'Neil", Collections.<String>emptyList(), "reviewer").contains(i));
        assertFalse(service.getInteractionsWithWork("h5 O'Neil", Arrays.asList("Reviewed"), null).contains(i));
        // not the worker's own changes
        assertFalse(service.getInteractionsWithWork("h5 O'Neil", Arrays.asList("Modified"), "requestor").contains(i));

        // unassigned work: any status but Approved, Deleted and Rejected
        final DrugPairDTO other = service.getCurrentDrugPair(1003L, 1007L, i);
        other.setAssignedTo("UNASSIGNED");
        other.setUicategory6("force state change");
        act(service, "Modify", other, "requestor");
        // With assignee "UNASSIGNED" and no statuses, any status but Approved, Deleted and
        // Rejected counts.
        assertTrue(service.getInteractionsWithWork("UNASSIGNED", null, null).contains(i));
        assertFalse(service.getInteractionsWithWork("UNASSIGNED", null, "requestor").contains(i));
    }

    @Test
    public void fdbPairsOnOtherInteraction() {
        final long fdbId = 15957L;
        // False until a pair exists: first with no interaction, then with an interaction that has
        // no pairs. Id 0 is also false.
        assertFalse(service.hasFdbDrugPairsOnOtherInteraction(fdbId));
        final long i = interaction(fdbId);
        assertFalse(service.hasFdbDrugPairsOnOtherInteraction(fdbId));
        create(service, pair(1001L, 1002L, i));
        assertTrue(service.hasFdbDrugPairsOnOtherInteraction(fdbId));
        assertFalse(service.hasFdbDrugPairsOnOtherInteraction(0L));
    }

    @Test
    public void pairsByRoutedGeneric() {
        final long i = interaction(15958L);
        final DrugPairDTO made = create(service, pair(1006L, 1007L, i));
        // A VA pair is found by either of its two drugs and not by an unrelated one.
        assertTrue(hasId(service.getVaDrugPairsByRoutedGenericId(1006L), made.getDrugPairId()));
        assertTrue(hasId(service.getVaDrugPairsByRoutedGenericId(1007L), made.getDrugPairId()));
        assertFalse(hasId(service.getVaDrugPairsByRoutedGenericId(1001L), made.getDrugPairId()));

        // the drug-database pairs in which the drug comes first
        final List<DrugPairDTO> fdb = service.getFDBDrugPairsByRoutedGenericId(1002L);
        assertTrue(has(fdb, 1002L, 1001L));
        assertTrue(has(fdb, 1002L, 1005L));
        assertTrue(service.getFDBDrugPairsByRoutedGenericId(1007L).isEmpty());

        boolean found = false;
        for (final RoutedGenericFdb generic : service.getRoutedGenericDrugs()) {
            // Uses |= so that the whole list is scanned and any single match sets found.
            found |= generic.getRtGenId() == 1001L && EXAMPLOZIDE.equals(generic.getDescription());
        }
        assertTrue(found);
        found = false;
        for (final RoutedGenericFdbLite generic : service.getRoutedGenericDrugsLite()) {
            found |= generic.getRtGenId() == 1002L && SAMPLOMYCIN.equals(generic.getDescription());
        }
        assertTrue(found);
    }

    /**
     * @return the interaction id of a new interaction of the test's own with the given
     *         drug-database id
     */
    private long interaction(final long fdbId) {
        final DrugDrugInteractionDTO dto = Customizations.interaction("FIRST/SECOND", fdbId);
        // different severities, so two interactions of one id are no duplicates
        dto.setSeveritylevelcode(interactions.getStagingByFdbId(fdbId).isEmpty() ? "3" : "2");
        final DrugDrugInteractionDTO created = create(interactions, dto);
        // Guards the invariant that each helper call adds a new interaction instead of returning
        // an existing one.
        assertFalse(created.isDuplicate());
        return created.getInteractionid();
    }

    /**
     * @return the one message that creating the pair gave
     */
    private String refused(final DrugPairDTO dto) {
        // Creates the pair as "requestor" and requires exactly one error; it returns that error's
        // default message for comparison with message().
        final BindingResult errors = errors(dto);
        service.createNewRecord(Customizations.prepare(dto, "requestor", "new pair"), errors);
        assertEquals(1, errors.getErrorCount());
        return errors.getAllErrors().get(0).getDefaultMessage();
    }

    private String message(final String key, final Object... arguments) {
        // Fills the message's placeholders with the arguments, in the order the test passes them.
        return messages.getFormattedMessage(KEY + key, arguments);
    }

    private void batch(final String action, final long interactionId, final String user) {
        // The action name also serves as the reason, and every pair of the interaction is
        // included. Any error fails the test with the errors printed.
        final List<DrugPairDTO> pairs = prepare(service.getAllDrugPairsForInteraction(interactionId), user, action);
        final BindingResult errors = errors(pairs);
        service.applyAction(action, pairs, errors);
        assertFalse(errors.toString(), errors.hasErrors());
    }

    /**
     * Compares drugs in order, so a reversed pair does not count.
     */
    private static boolean has(final List<DrugPairDTO> pairs, final long rtgenid1, final long rtgenid2) {
        for (final DrugPairDTO pair : pairs) {
            if (pair.getRtgenid1() == rtgenid1 && pair.getRtgenid2() == rtgenid2) {
                return true;
            }
        }
        return false;
    }

    /**
     * drugPairId must not be null, because equals is called on it.
     */
    private static boolean hasId(final List<DrugPairDTO> pairs, final Long drugPairId) {
        for (final DrugPairDTO pair : pairs) {
            if (drugPairId.equals(pair.getDrugPairId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls Customizations.prepare on each pair and returns the same list that was passed in.
     */
    private static List<DrugPairDTO> prepare(final List<DrugPairDTO> pairs, final String user, final String reason) {
        for (final DrugPairDTO pair : pairs) {
            Customizations.prepare(pair, user, reason);
        }
        return pairs;
    }
}
