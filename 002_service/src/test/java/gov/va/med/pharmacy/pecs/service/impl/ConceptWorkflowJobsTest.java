/*
 * Integration tests that run against the Spring context from applicationContext.xml and exercise
 * createNewRecord, applyAction and getAllowableActions on each concept service. Each Concept
 * descriptor bundles a service, a record factory, a change to a field users may modify, an
 * accessor for that field and a read-back of the stored version. The same generic loops therefore
 * run over dose ranges, drug pairs, duplicate therapies and monographs. Interactions are tested
 * apart because their review, approval and deletion depend on their drug pairs, so those tests
 * create a pair and move it one step ahead first.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.act;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.approve;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.create;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.prepare;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.user;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographXref;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.PecsService;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BindingResult;

/**
 * Creating customizations, taking them through the review workflow and listing the
 * actions allowed on them, for the five concepts, on the sample drug data.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ConceptWorkflowJobsTest {

    /**
     * Static and shared by all tests, so each incrementAndGet gives a number not used before in
     * the run; titles, descriptions and assignees built from it differ from the stored value,
     * which the assertNotEquals after Modify relies on.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger();

    /**
     * Interaction name made of two drug names split by a slash; the refusal test shows a name
     * without the slash is rejected.
     */
    private static final String DRUGS = "ALPHAZINE/BETAMYCIN";

    /**
     * Concept lookups and the loops that skip interactions compare these injected references with
     * ==, so each service must be the same object the Concept list holds.
     */
    @Resource
    private DoseRangeService doseRanges;
    @Resource
    private DrugDrugInteractionService interactions;
    @Resource
    private DrugPairService pairs;
    @Resource
    private DuplicateTherapyService duplicateTherapies;
    @Resource
    private MonographService monographs;

    /**
     * What the loops need of one concept: its service, a new record from blank, a change to a field
     * users may modify, that field's value, and a read back of the stored current version.
     */
    private static final class Concept<T extends PecsDTO> {
        private final PecsService<T> service;
        private final Supplier<T> blank;
        private final Consumer<T> change;
        /**
         * Reads the field that the change alters; tests compare it before and after Modify and
         * Reject to see whether the stored version moved or rolled back.
         */
        private final Function<T, Object> value;
        /**
         * Fetches the stored current version so a test checks what the service persisted, not only
         * what it returned.
         */
        private final UnaryOperator<T> readBack;

        Concept(final PecsService<T> service, final Supplier<T> blank, final Consumer<T> change,
                final Function<T, Object> value, final UnaryOperator<T> readBack) {
            this.service = service;
            this.blank = blank;
            this.change = change;
            this.value = value;
            this.readBack = readBack;
        }
    }

    /**
     * Builds new descriptors on every call, so concept(service) must match by service reference;
     * the pair factory creates a fresh parent interaction on each blank.get(). The interaction
     * change toggles severity: "2" becomes "3", and any other code, such as "3", becomes "2".
     */
    private List<Concept<?>> concepts() {
        return Arrays.<Concept<?>>asList(
            new Concept<DoseRangeDTO>(doseRanges, this::doseRange, d -> d.setDoselow(d.getDoselow() + 1),
                DoseRangeDTO::getDoselow, d -> doseRanges.getCurrentStagingDataByVersionId(d.getFdbCustomDosingVaId())),
            new Concept<DrugDrugInteractionDTO>(interactions, () -> interaction(DRUGS),
                d -> d.setSeveritylevelcode("2".equals(d.getSeveritylevelcode()) ? "3" : "2"),
                DrugDrugInteractionDTO::getSeveritylevelcode, d -> interactions.getStagingByInteractionId(d.getInteractionid())),
            // A pair's only fields are its identity; the marker field makes Modify change its status.
            new Concept<DrugPairDTO>(pairs,
                () -> pair(1005L, 1006L, create(interactions, interaction(DRUGS)).getInteractionid()),
                d -> { d.setUicategory6("force state change"); d.setAssignedTo("user" + COUNTER.incrementAndGet()); },
                DrugPairDTO::getAssignedTo, d -> pairs.getCurrentDrugPair(d.getRtgenid1(), d.getRtgenid2(), d.getInteractionid())),
            new Concept<DuplicateTherapyDTO>(duplicateTherapies, this::duplicateTherapy,
                d -> d.setCustomstring("CLASS " + COUNTER.incrementAndGet()), DuplicateTherapyDTO::getCustomstring,
                d -> duplicateTherapies.getStagingDataByVersionId(d.getFdbCustomDtcatVaId())),
            new Concept<MonographDTO>(monographs, () -> monograph("Workflow monograph " + COUNTER.incrementAndGet()),
                d -> d.setDiscussion("Discussion " + COUNTER.incrementAndGet()), MonographDTO::getDiscussion,
                d -> monographs.findMonographById(d.getMonographid())));
    }

    // ---------------------------------------------------------------- createNewRecord

    @Test
    public void createsFromBlankAndFromTheDrugDatabase() {
        // Each concept gets a blank record created and read back; the drug-database cases that
        // follow need concept-specific lookups.
        for (Concept<?> concept : concepts()) {
            createsFromBlank(concept);
        }

        // Dose range: the xref is found or made by the key of the drug-database row.
        final DoseRangeKey key = doseRangeKey(11001L, "1", "1");
        // The drug-database row for the key; its low dose is doubled so the saved customization
        // carries a value of its own.
        final DoseRangeDTO fdbDose = doseRanges.getFdbData(key);
        fdbDose.setDoselow(fdbDose.getDoselow() * 2);
        final DoseRangeDTO dose = create(doseRanges, fdbDose);
        assertEquals("New", dose.getStatus());
        assertEquals(key.toString(), ((DoseRangeXref) dose.getConceptXref()).getDoseRangeKey().toString());
        // The new record must be listed among the customizations found by the same key, which
        // shows the xref was linked to it.
        assertTrue(doseRanges.findCustomByXref(key).stream().anyMatch(d -> d.getDoseRangeId() == dose.getDoseRangeId()));

        // Interaction: a severity no customization of interaction 102 holds yet, so it is no duplicate.
        final DrugDrugInteractionDTO fdbInteraction = interactions.findFdbById(102L);
        // The drug-database row carries its own id, and a new record must carry none, as the id
        // check in the refusal test shows, so it is cleared to 0.
        fdbInteraction.setInteractionid(0L);
        // Takes the first severity not yet held by a customization of interaction 102; this needs
        // at least one free code to be left.
        fdbInteraction.setSeveritylevelcode(freeSeverities(interactions, 102L).get(0));
        final DrugDrugInteractionDTO interaction = create(interactions, fdbInteraction);
        assertFalse(interaction.isDuplicate());
        assertEquals("New", interaction.getStatus());
        // The drug-database id stays in fdbId and in the xref, while interactionid becomes the new
        // customization's own id.
        assertEquals(102L, interaction.getFdbId());
        assertEquals(Long.valueOf(102L), ((DrugDrugInteractionXref) interaction.getConceptXref()).getInteractionId());

        // Drug pair: the drug database's pair of interaction 101, on a customization made from blank.
        final DrugPairDTO fdbPair = pairs.getFdbData(101L).get(0);
        // The pair keeps its drug ids from interaction 101, for example rtgenid1 1001, but hangs
        // under a parent customization made just before.
        fdbPair.setInteractionid(create(interactions, interaction(DRUGS)).getInteractionid());
        final DrugPairDTO pair = create(pairs, fdbPair);
        assertEquals("New", pair.getStatus());
        assertEquals(Long.valueOf(1001L), pair.getRtgenid1());

        final DuplicateTherapyDTO fdbClass = duplicateTherapies.getFdbDataByDtcid(503L);
        // Sets allowance 2 so the created class differs from drug-database class 503.
        fdbClass.setCustomdupallowance(2L);
        final DuplicateTherapyDTO therapy = create(duplicateTherapies, fdbClass);
        assertEquals("New", therapy.getStatus());
        assertEquals(Long.valueOf(503L), ((DuplicateTherapyXref) therapy.getConceptXref()).getDtcId());

        // Monograph: the drug database's id moves to fdbId; the xref keeps its key through actions.
        final MonographDTO monograph = create(monographs,
            Customizations.monograph(monographs, 702L, "Workflow custom monograph " + COUNTER.incrementAndGet()));
        assertEquals("New", monograph.getStatus());
        assertEquals(Long.valueOf(702L), ((MonographXref) monograph.getConceptXref()).getMonographKey().getMonographId());
        // The monograph is moved one step and read again to show the action keeps the xref key of
        // 702.
        act(monographs, "Submit_as_Reviewed", monograph, "reviewer");
        assertEquals(Long.valueOf(702L),
            ((MonographXref) monographs.findMonographById(monograph.getMonographid()).getConceptXref()).getMonographKey().getMonographId());
    }

    /**
     * Both the returned and the stored record must be New, and the changeable field must read the
     * same on both, so a field the service drops or alters on save would fail here.
     */
    private <T extends PecsDTO> void createsFromBlank(final Concept<T> concept) {
        final T created = create(concept.service, concept.blank.get());
        assertEquals("New", created.getStatus());
        final T stored = concept.readBack.apply(created);
        assertEquals("New", stored.getStatus());
        assertEquals(concept.value.apply(created), concept.value.apply(stored));
    }

    @Test
    public void createReportsInvalidInputAndSavesNothing() {
        final DoseRangeDTO dose = doseRange();
        dose.setAgelowindays(null);
        assertCreateRefused(doseRanges, dose, "Age Low (days) field is required");
        final DoseRangeDTO unknownConcept = doseRange();
        unknownConcept.setConceptid(99999L);
        // Concept id 99999 with type 6 is no valid combination, so creation is refused.
        assertCreateRefused(doseRanges, unknownConcept, "Invalid Concept Type/Concept ID Number combination");

        final DrugDrugInteractionDTO interaction = interaction(DRUGS);
        interaction.setSeveritylevelcode(null);
        assertCreateRefused(interactions, interaction, "Severity Level field is required");
        assertCreateRefused(interactions, interaction("NO SLASH"), "two drug names separated by a forward slash");

        final DuplicateTherapyDTO therapy = duplicateTherapy();
        therapy.setCustomstring(null);
        assertCreateRefused(duplicateTherapies, therapy, "Description field is required");

        assertCreateRefused(monographs, monograph(null), "Title field is required");

        // A valid parent is made first, so the only fault in the pair is the missing Routed
        // Generic 2 id; afterwards the parent must have no staged pairs.
        final long parent = create(interactions, interaction(DRUGS)).getInteractionid();
        assertCreateRefused(pairs, pair(1005L, null, parent), "Routed Generic 2 Id field is required");
        assertTrue(pairs.getStagingData(parent).isEmpty());

        // A new record must carry no id.
        final DoseRangeDTO withId = doseRange();
        // A set id is not reported through BindingResult; createNewRecord throws
        // CustomizationServiceException instead, which the catch expects.
        withId.setFdbCustomDosingVaId(1L);
        try {
            doseRanges.createNewRecord(prepare(withId, "requestor", "new"), errors(withId));
            fail("a dose range with an id was created");
        } catch (CustomizationServiceException expected) {
            // expected
        }
    }

    /** Nothing is saved: the number of records in status New does not move. */
    private <T extends PecsDTO> void assertCreateRefused(final PecsService<T> service, final T record, final String message) {
        // The TOTNEW total for an arbitrary user is read before and after, so a record saved
        // despite the errors would raise it by one.
        final int before = service.getStagingDataCounts("nobody").get("TOTNEW");
        final BindingResult errors = errors(record);
        final T result = service.createNewRecord(prepare(record, "requestor", "new"), errors);
        // Matches the message as a substring of the errors' text; the failure message lists all
        // errors to show what was reported instead.
        assertTrue(message + " not in " + errors.getAllErrors(), errors.toString().contains(message));
        // A refused creation returns a record with no status rather than a saved New one.
        assertNull(result.getStatus());
        assertEquals(before, (int) service.getStagingDataCounts("nobody").get("TOTNEW"));
    }

    // ---------------------------------------------------------------- applyAction

    @Test
    public void actionsMoveTheStatusAsTheWorkflowSays() {
        for (Concept<?> concept : concepts()) {
            // Interactions are left out here because their actions wait on drug pairs; they follow
            // below with a pair moved first.
            if (concept.service != interactions) {
                followsTheWorkflow(concept);
            }
        }

        // An interaction is reviewed, approved and deleted after its drug pairs.
        final Concept<DrugDrugInteractionDTO> concept = concept(interactions);
        DrugDrugInteractionDTO interaction = create(interactions, interaction(DRUGS));
        // The change happens only after approval, so the severity at creation is the approved
        // value that a later Reject must restore.
        final Object approved = interaction.getSeveritylevelcode();
        // At every step the pair moves first, review, approve, submit for delete and delete, then
        // the interaction follows it.
        DrugPairDTO pair = create(pairs, pair(1001L, 1002L, interaction.getInteractionid()));
        pair = act(pairs, "Submit_as_Reviewed", pair, "reviewer");
        interaction = assertAction(concept, "Submit_as_Reviewed", interaction, "Reviewed");
        pair = act(pairs, "Approve", pair, "reviewer");
        interaction = assertAction(concept, "Approve", interaction, "Approved");
        concept.change.accept(interaction);
        interaction = assertAction(concept, "Modify", interaction, "Modified");
        interaction = assertAction(concept, "Submit_as_Reviewed", interaction, "Reviewed");
        // Reject after Modify and review rolls back to the approved version, shown both by the
        // status and the stored severity.
        interaction = assertAction(concept, "Reject", interaction, "Approved");
        assertEquals(approved, concept.value.apply(concept.readBack.apply(interaction)));
        pair = act(pairs, "Submit_for_Delete", pair, "reviewer");
        interaction = assertAction(concept, "Submit_for_Delete", interaction, "Delete Reviewed");
        act(pairs, "Delete", pair, "reviewer");
        assertAction(concept, "Delete", interaction, "Deleted");
        // A new interaction with no approved version; once its pair is reviewed it can be
        // reviewed, and Reject then leaves it Rejected.
        interaction = create(interactions, interaction(DRUGS));
        act(pairs, "Submit_as_Reviewed", create(pairs, pair(1001L, 1002L, interaction.getInteractionid())), "reviewer");
        interaction = assertAction(concept, "Submit_as_Reviewed", interaction, "Reviewed");
        assertAction(concept, "Reject", interaction, "Rejected");
    }

    private <T extends PecsDTO> void followsTheWorkflow(final Concept<T> concept) {
        T record = create(concept.service, concept.blank.get());
        record = assertAction(concept, "Submit_as_Reviewed", record, "Reviewed");
        record = assertAction(concept, "Approve", record, "Approved");
        // Kept to check later that the change took effect and that Reject restores this value.
        final Object approved = concept.value.apply(record);
        concept.change.accept(record);
        record = assertAction(concept, "Modify", record, "Modified");
        assertNotEquals(approved, concept.value.apply(record));
        record = assertAction(concept, "Submit_as_Reviewed", record, "Reviewed");
        // The record has an exportable (approved) version: a rejection rolls it back to it.
        record = assertAction(concept, "Reject", record, "Approved");
        assertEquals(approved, concept.value.apply(record));
        record = assertAction(concept, "Submit_for_Delete", record, "Delete Reviewed");
        // A deleted record can still be changed; Modify brings it back as Modified.
        record = assertAction(concept, "Delete", record, "Deleted");
        concept.change.accept(record);
        assertAction(concept, "Modify", record, "Modified");

        // Without an exportable version a rejection leaves the record Rejected.
        record = assertAction(concept, "Submit_as_Reviewed", create(concept.service, concept.blank.get()), "Reviewed");
        assertAction(concept, "Reject", record, "Rejected");
    }

    /** The action returns the new status, and the stored current version has it too. */
    private <T extends PecsDTO> T assertAction(final Concept<T> concept, final String action, final T record, final String status) {
        // Every action here is taken as "reviewer"; the message names the DTO class and action so
        // a failure shows which concept broke.
        final T result = act(concept.service, action, record, "reviewer");
        assertEquals(record.getClass().getSimpleName() + " " + action, status, result.getStatus());
        assertEquals(status, concept.readBack.apply(result).getStatus());
        return result;
    }

    @Test
    public void harmlessMistakesInActionsChangeNothing() {
        for (Concept<?> concept : concepts()) {
            mistakesChangeNothing(concept);
        }
    }

    /**
     * Each refused step is checked against the stored version, whose status and field value must
     * stay as at creation.
     */
    private <T extends PecsDTO> void mistakesChangeNothing(final Concept<T> concept) {
        final T record = create(concept.service, concept.blank.get());
        final Object value = concept.value.apply(record);

        // An action the status does not offer is refused with an exception.
        try {
            // Approve is not offered while New, so it throws instead of filling errors; the stored
            // status must still be New.
            act(concept.service, "Approve", record, "reviewer");
            fail(record.getClass().getSimpleName() + " approved while New");
        } catch (CustomizationServiceException expected) {
            assertEquals("New", concept.readBack.apply(record).getStatus());
        }

        // The local copy now differs from the stored one, so Submit_as_Reviewed is refused with a
        // prompt to use Modify.
        concept.change.accept(record);
        assertRefused(concept, "Submit_as_Reviewed", record, "ok", "Please click the 'Modify' button", "New", value);

        // Reads back the unchanged stored version so the review itself succeeds.
        final T reviewed = submitAsReviewed(concept, concept.readBack.apply(record));
        // Reject with a null reason is refused, and the record stays Reviewed.
        assertRefused(concept, "Reject", reviewed, null, "Current Action Reason field is required", "Reviewed", value);
        // A changed field during Approve is refused; the stored value must still be the one from
        // creation.
        concept.change.accept(reviewed);
        assertRefused(concept, "Approve", reviewed, "ok", "cannot be changed for this action", "Reviewed", value);
    }

    private <T extends PecsDTO> void assertRefused(final Concept<T> concept, final String action, final T record,
            final String reason, final String message, final String status, final Object value) {
        final BindingResult errors = errors(record);
        // Calls applyAction directly rather than through act so the errors it fills can be
        // inspected afterwards.
        concept.service.applyAction(action, prepare(record, "reviewer", reason), errors);
        assertTrue(message + " not in " + errors.getAllErrors(), errors.toString().contains(message));
        final T stored = concept.readBack.apply(record);
        assertEquals(status, stored.getStatus());
        assertEquals(value, concept.value.apply(stored));
    }

    /** An interaction is reviewed after a drug pair of it. */
    private <T extends PecsDTO> T submitAsReviewed(final Concept<T> concept, final T record) {
        // An interaction is reviewed only after one of its pairs; pair 1003/1004 is created and
        // reviewed first.
        if (record instanceof DrugDrugInteractionDTO) {
            final long interaction = ((DrugDrugInteractionDTO) record).getInteractionid();
            act(pairs, "Submit_as_Reviewed", create(pairs, pair(1003L, 1004L, interaction)), "reviewer");
        }
        return act(concept.service, "Submit_as_Reviewed", record, "reviewer");
    }

    // ---------------------------------------------------------------- getAllowableActions

    @Test
    public void allowedActionsFollowTheStatus() {
        // Same split as in the workflow test: generic concepts in the loop, interactions below
        // with their pair.
        for (Concept<?> concept : concepts()) {
            if (concept.service != interactions) {
                allowedActionsAtEachStatus(concept);
            }
        }

        // An interaction's review, approval and deletion wait for its drug pairs.
        DrugDrugInteractionDTO interaction = create(interactions, interaction(DRUGS));
        // Without any pair a New interaction offers no Submit_as_Reviewed, unlike the generic New
        // set.
        assertActions(interactions, interaction, "Modify", "Reject", "Submit_for_Delete");
        DrugPairDTO pair = create(pairs, pair(1005L, 1007L, interaction.getInteractionid()));
        // Once a New pair exists, Submit_for_Delete is no longer offered either.
        assertActions(interactions, interaction, "Modify", "Reject");
        pair = act(pairs, "Submit_as_Reviewed", pair, "reviewer");
        // The pair's review makes Submit_as_Reviewed available on the interaction.
        assertActions(interactions, interaction, "Modify", "Reject", "Submit_as_Reviewed");
        interaction = act(interactions, "Submit_as_Reviewed", interaction, "reviewer");
        assertActions(interactions, interaction, "Modify", "Reject");
        pair = act(pairs, "Approve", pair, "reviewer");
        // Approve appears only after the pair is approved.
        assertActions(interactions, interaction, "Approve", "Modify", "Reject");
        interaction = act(interactions, "Approve", interaction, "reviewer");
        // An approved interaction offers only Modify until its pair is submitted for delete, when
        // Submit_for_Delete returns.
        assertActions(interactions, interaction, "Modify");
        act(pairs, "Submit_for_Delete", pair, "reviewer");
        assertActions(interactions, interaction, "Modify", "Submit_for_Delete");
    }

    private <T extends PecsDTO> void allowedActionsAtEachStatus(final Concept<T> concept) {
        final PecsService<T> service = concept.service;
        T record = create(service, concept.blank.get());
        // New and, further down, Modified offer the same four actions; Reviewed offers Approve,
        // Modify and Reject.
        assertActions(service, record, "Modify", "Reject", "Submit_as_Reviewed", "Submit_for_Delete");
        record = act(service, "Submit_as_Reviewed", record, "reviewer");
        assertActions(service, record, "Approve", "Modify", "Reject");
        record = act(service, "Approve", record, "reviewer");
        assertActions(service, record, "Modify", "Submit_for_Delete");
        concept.change.accept(record);
        record = act(service, "Modify", record, "reviewer");
        assertActions(service, record, "Modify", "Reject", "Submit_as_Reviewed", "Submit_for_Delete");
        record = act(service, "Submit_for_Delete", record, "reviewer");
        // Delete Reviewed offers Delete, Modify and Reject; Deleted and Rejected offer only
        // Modify.
        assertActions(service, record, "Delete", "Modify", "Reject");
        record = act(service, "Delete", record, "reviewer");
        assertActions(service, record, "Modify");
        // A New record rejected straight away becomes Rejected, which offers only Modify.
        record = act(service, "Reject", create(service, concept.blank.get()), "reviewer");
        assertActions(service, record, "Modify");
    }

    private <T extends PecsDTO> void assertActions(final PecsService<T> service, final T record, final String... actions) {
        // Compared as sets, so the order of the returned actions does not matter; the message
        // names the class and status being checked.
        assertEquals(record.getClass().getSimpleName() + " " + record.getStatus(), new HashSet<>(Arrays.asList(actions)),
            service.getAllowableActions(record, user("anyone")));
    }

    // ---------------------------------------------------------------- the context, start to end

    @Test
    public void theContextTakesACustomizationFromCreateToApprove() {
        // Drug-database class 502 with allowance 1 is created and approved, then the stored
        // version must be Approved and keep both values.
        final DuplicateTherapyDTO fdbClass = duplicateTherapies.getFdbDataByDtcid(502L);
        fdbClass.setCustomdupallowance(1L);
        final DuplicateTherapyDTO therapy = approve(duplicateTherapies, create(duplicateTherapies, fdbClass));
        final DuplicateTherapyDTO stored = duplicateTherapies.getStagingDataByVersionId(therapy.getFdbCustomDtcatVaId());
        assertEquals("Approved", stored.getStatus());
        assertEquals(Long.valueOf(1L), stored.getCustomdupallowance());
        assertEquals(502L, stored.getDtcid());
    }

    // ---------------------------------------------------------------- records and calls

    private DoseRangeDTO doseRange() {
        // A valid record for concept 12001 of type 6; the refusal test blanks or changes one field
        // of it to trigger a single error.
        final DoseRangeDTO dose = new DoseRangeDTO();
        dose.setConceptid(12001L);
        dose.setConcepttype(6L);
        dose.setAgelowindays(100L);
        dose.setAgehighindays(200L);
        dose.setDoserouteid("1");
        dose.setDosetypeid("1");
        dose.setDoselow(5.0);
        dose.setDoselowunits("mg");
        return dose;
    }

    private DuplicateTherapyDTO duplicateTherapy() {
        final DuplicateTherapyDTO therapy = new DuplicateTherapyDTO();
        // The counter keeps each description distinct from ones stored by earlier records.
        therapy.setCustomstring("CLASS " + COUNTER.incrementAndGet());
        therapy.setCustomdupallowance(1L);
        return therapy;
    }

    /**
     * The title is a parameter so the refusal test can pass null to trigger the required-field
     * error.
     */
    private MonographDTO monograph(final String title) {
        final MonographDTO monograph = new MonographDTO();
        monograph.setMonographTitle(title);
        monograph.setClinicalEffects("Clinical effects");
        monograph.setSeverityLevel("Severity level");
        return monograph;
    }

    /**
     * Linear search by service reference over a freshly built list; the unchecked cast holds
     * because a matched service was paired with descriptors of its own type, and any other service
     * throws IllegalArgumentException.
     */
    private <T extends PecsDTO> Concept<T> concept(final PecsService<T> service) {
        for (Concept<?> concept : concepts()) {
            if (concept.service == service) {
                @SuppressWarnings("unchecked")
                final Concept<T> found = (Concept<T>) concept;
                return found;
            }
        }
        throw new IllegalArgumentException();
    }
}
