/*
 * Integration tests of three jobs on the four concept services (dose range, interaction, duplicate
 * therapy, monograph) and on drug pairs: work-queue counts, required-field history and user
 * comments on drug database records. Records move through the workflow via create, modify and act,
 * and the class's own prepare sets the acting user and the action reason on each one. Counts are
 * taken before a test acts, then compared as deltas, so records left in the shared database cancel
 * out. History is flattened by lines and compared with the maps built by expectedHistory. The
 * static counter nextClass hands out duplicate therapy class ids that the drug database does not
 * have.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.doseRangeKey;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.errors;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.freeSeverities;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.interaction;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.monograph;
import static gov.va.med.pharmacy.pecs.service.impl.Customizations.pair;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.AbstractUserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.DdiminteractionReferenceVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeUserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionUserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyUserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographUserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.PecsService;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * The jobs every concept service offers beside create and the workflow: a user's work-queue
 * counts, the history of the required fields, and user comments on a drug database record.
 * Counts are compared as deltas (other tests share the database); every record is made here with
 * its own user names and titles.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ConceptSupportJobsTest {

    /**
     * These are the concepts the loops cover; drug pairs are left out because each pair hangs on
     * an interaction, and they are tested on their own.
     */
    private enum Concept { DR, DDI, DT, MO }

    @Resource
    private DoseRangeService doseRangeService;
    @Resource
    private DrugDrugInteractionService interactionService;
    @Resource
    private DrugPairService drugPairService;
    @Resource
    private DuplicateTherapyService duplicateTherapyService;
    @Resource
    private MonographService monographService;

    /** A work-queue user of its own (with a quote, which the count queries must escape). */
    private static String newUser(final String name) {
        // The nanoTime suffix makes each user name unique, so only this call's records move the
        // counts.
        return "h3'" + name + System.nanoTime();
    }

    @Test
    public void stagingDataCountsFollowAUsersRecordsThroughTheWorkflow() {
        for (Concept concept : Concept.values()) {
            final String user = newUser(concept.name());
            final PecsService<PecsDTO> service = service(concept);
            // This snapshot must be taken before create, since every later check is a delta
            // against it.
            final Map<String, Integer> before = service.getStagingDataCounts(user);

            final PecsDTO record = create(concept, user, 0L);
            // A new record raises the total, the no-action and to-review counts, and the new
            // total, each by one.
            assertEquals(concept + " new", counts("REQTOTAL", "REQNOACTION", "TODOREVIEW", "TOTNEW"),
                    delta(before, service.getStagingDataCounts(user)));

            modify(concept, record, "reviewer");
            // The delta is still taken against the counts from before create, so the record shows
            // as one modified record: REQNOACTION and TOTNEW drop out, and REQMODIFIED and TOTMOD
            // appear.
            assertEquals(concept + " modified", counts("REQTOTAL", "REQMODIFIED", "TODOREVIEW", "TOTMOD"),
                    delta(before, service.getStagingDataCounts(user)));
        }

        // Drug pairs are counted as the approved interactions that have pairs of the user.
        final String user = newUser("DP");
        final Map<String, Integer> before = drugPairService.getStagingDataCounts(user);
        DrugDrugInteractionDTO interaction = newInteraction(0L, user);
        DrugPairDTO pair = newPair(interaction, 1003L, 1006L, user);
        // counts() is an empty map, so the assertion requires that no count changed at all.
        assertEquals("pairs of an interaction not approved", counts(), delta(before, drugPairService.getStagingDataCounts(user)));

        // Each pair is reviewed and approved alongside its interaction, by users other than the
        // requestor, and the interaction must end up Approved.
        pair = act(drugPairService, "Submit_as_Reviewed", pair, "reviewer");
        interaction = act(interactionService, "Submit_as_Reviewed", interaction, "reviewer");
        pair = act(drugPairService, "Approve", pair, "approver");
        interaction = act(interactionService, "Approve", interaction, "approver");
        assertEquals("Approved", interaction.getStatus());
        // Once the interaction is approved, its pair counts once as an approved record of the
        // user.
        assertEquals("approved pair", counts("REQTOTAL", "REQAPPROVED", "TOTAPP"),
                delta(before, drugPairService.getStagingDataCounts(user)));

        newPair(interaction, 1007L, 1006L, user);
        // A further new pair on the approved interaction adds the no-action, to-review and new
        // counts, yet REQTOTAL still rises by only one in all.
        assertEquals("new pair on the approved interaction",
                counts("REQTOTAL", "REQAPPROVED", "REQNOACTION", "TODOREVIEW", "TOTAPP", "TOTNEW"),
                delta(before, drugPairService.getStagingDataCounts(user)));
    }

    @Test
    public void recordsToApproveLeaveOutThoseTheUserReviewedHimself() {
        final String user = newUser("DT");
        final Map<String, Integer> before = duplicateTherapyService.getStagingDataCounts(user);

        // The first record is reviewed by the user himself, the second by someone else.
        act(duplicateTherapyService, "Submit_as_Reviewed", (DuplicateTherapyDTO) create(Concept.DT, user, 0L), user);
        act(duplicateTherapyService, "Submit_as_Reviewed", (DuplicateTherapyDTO) create(Concept.DT, user, 0L), "reviewer");

        final Map<String, Integer> expected = new TreeMap<String, Integer>();
        expected.put("REQTOTAL", 2);
        expected.put("REQREVIEWED", 2);
        expected.put("TOTREV", 2);
        expected.put("TODOAPPROVE", 1);
        assertEquals(expected, delta(before, duplicateTherapyService.getStagingDataCounts(user)));
    }

    @Test
    public void requiredHistoryShowsEachChangeBackToTheDrugDatabaseValue() {
        final String user = newUser("history");
        for (Concept concept : Concept.values()) {
            // made from a drug database record with one required field changed, then another modified
            final long source = concept == Concept.DDI ? freeInteraction(103L, 101L, 102L)
                    : concept == Concept.DT ? freeDuplicateTherapyClass() : 0L;
            // create changes one required field and modify another, so each concept gets two
            // history entries.
            final PecsDTO record = modify(concept, create(concept, user, source), user);
            final ConceptHistoryCriteria criteria = new ConceptHistoryCriteria();
            criteria.setVersionId(versionId(concept, record));
            // duplicate therapy reads its history by the drug database class id
            criteria.setId(concept == Concept.DT ? ((DuplicateTherapyDTO) record).getDtcid() : null);

            assertEquals(concept.name(), expectedHistory(concept, record),
                    lines(service(concept).getRequiredHistory(criteria)));
        }

        // A drug pair's required fields are the pair itself: it has no field history.
        final DrugPairDTO pair = newPair(newInteraction(0L, user), 1001L, 1004L, user);
        final ConceptHistoryCriteria criteria = new ConceptHistoryCriteria();
        criteria.setVersionId(pair.getDrugPairId());
        assertTrue(drugPairService.getRequiredHistory(criteria).isEmpty());
    }

    /**
     * Each changed required field, newest value first, back to the value of the drug database:
     * its line ("FDB:") only when the record's first version differs from it.
     */
    private Map<String, List<String>> expectedHistory(final Concept concept, final PecsDTO record) {
        // A TreeMap keeps the field names sorted, matching the map that lines builds.
        final Map<String, List<String>> history = new TreeMap<String, List<String>>();
        switch (concept) {
        case DR:
            // create moved the high age from the drug database's 54750 to 40000, giving an FDB
            // line; modify set the low age to 7000, and its older value 6570 is the first
            // version's value, so it gets no FDB line.
            history.put("AGEHIGHINDAYS", Arrays.asList("40000", "FDB:54750"));
            history.put("AGELOWINDAYS", Arrays.asList("7000", "6570"));
            break;
        case DDI:
            // lookup fields show their labels; the severity is the one free for the customization
            final DrugDrugInteractionDTO ddi = (DrugDrugInteractionDTO) record;
            // The source drug database record supplies the original description and clinical
            // effect to compare against.
            final DrugDrugInteractionDTO fdb = interactionService.findFdbById(ddi.getFdbId());
            history.put("CLINICALEFFECTCODE1", Arrays.asList(LABELS.get("DEO"), "FDB:" + LABELS.get(fdb.getClinicaleffectcode1())));
            history.put("DESCRIPTION1", Arrays.asList("Edited " + fdb.getDescription1(), fdb.getDescription1()));
            // The severity shows in the history only when the free severity picked by
            // newInteraction differs from the drug database's.
            if (!ddi.getSeveritylevelcode().equals(fdb.getSeveritylevelcode())) {
                history.put("SEVERITYLEVELCODE", Arrays.asList(LABELS.get(ddi.getSeveritylevelcode()),
                        "FDB:" + LABELS.get(fdb.getSeveritylevelcode())));
            }
            break;
        case DT:
            // An id at or above NO_SUCH_CLASS means freeDuplicateTherapyClass returned 0 and
            // create made a class of its own with allowance 0, which modify turned into (0 + 1) %
            // 3 = 1.
            if (((DuplicateTherapyDTO) record).getDtcid() >= NO_SUCH_CLASS) {
                // every sample class had a customization: a class of its own, without a drug database line
                history.put("CUSTOM_DUP_ALLOWANCE", Arrays.asList("1", "0"));
                break;
            }
            final DuplicateTherapyDTO dt = duplicateTherapyService.getFdbDataByDtcid(((DuplicateTherapyDTO) record).getDtcid());
            history.put("DESCRIPTION", Arrays.asList("Edited " + dt.getCustomstring(), "FDB:" + dt.getCustomstring()));
            // The newest value repeats modify's arithmetic: for example, an allowance of 2 becomes
            // (2 + 1) % 3 = 0.
            history.put("CUSTOM_DUP_ALLOWANCE", Arrays.asList(String.valueOf((dt.getCustomdupallowance() + 1) % 3),
                    String.valueOf(dt.getCustomdupallowance())));
            break;
        default:
            // create gave the monograph a title of its own, so the title has an FDB line; the
            // severity's older value equals the drug database's, so it has none.
            final MonographDTO mo = monographService.findFdbMonographById(MONOGRAPH);
            history.put("TITLE", Arrays.asList(((MonographDTO) record).getMonographTitle(), "FDB:" + mo.getMonographTitle()));
            history.put("SEVERITY_LEVEL", Arrays.asList("Edited severity", mo.getSeverityLevel()));
        }
        return history;
    }

    @Test
    public void requiredHistoryIsEmptyOnceTheRecordIsApprovedOrUnknown() {
        final String user = newUser("approved");
        DoseRangeDTO record = (DoseRangeDTO) create(Concept.DR, user, 0L);
        record = act(doseRangeService, "Submit_as_Reviewed", record, "reviewer");
        // The record goes through review and approval by two other users before the approved
        // version is checked.
        record = act(doseRangeService, "Approve", record, "approver");
        assertEquals("Approved", record.getStatus());

        final ConceptHistoryCriteria criteria = new ConceptHistoryCriteria();
        criteria.setVersionId(record.getFdbCustomDosingVaId());
        // An approved version has no required history, and neither does an unknown version id such
        // as -1.
        assertTrue(doseRangeService.getRequiredHistory(criteria).isEmpty());

        criteria.setVersionId(-1L);
        assertTrue(doseRangeService.getRequiredHistory(criteria).isEmpty());
    }

    @Test
    public void userCommentIsStoredOnTheCrossReferenceOfTheDrugDatabaseRecord() {
        final String user = newUser("comment");
        for (Concept concept : Concept.values()) {
            // before and after a customization of the record (with a key field of its own for the
            // dose range) refers to its cross reference
            final long source = concept == Concept.DDI ? freeInteraction(102L, 101L, 103L) : concept == Concept.DT ? 501L : MONOGRAPH;
            // The nanoTime suffix gives each run texts of its own, so leftovers from earlier runs
            // cannot make the contains checks pass.
            final String first = "First " + concept + System.nanoTime();
            final String second = "Second " + concept + System.nanoTime();
            // One comment goes in before the customization exists and one after; the history read
            // from the customization must hold both.
            comment(concept, source, first, user);
            final PecsDTO record = create(concept, user, source);
            comment(concept, source, second, user);

            final List<String> comments = new ArrayList<String>();
            // The history is read from a fresh copy of the record, fetched by its version id.
            for (UserComment comment : read(concept, record).getUserCommentHistory()) {
                final AbstractUserComment<?> stored = (AbstractUserComment<?>) comment;
                comments.add(stored.getUser() + ": " + stored.getComment());
            }
            assertTrue(concept + " " + comments, comments.contains(user + ": " + first));
            assertTrue(concept + " " + comments, comments.contains(user + ": " + second));
        }
    }

    @Test
    public void userCommentErrorsGoToTheBindingResult() {
        final DrugDrugInteractionUserComment comment = new DrugDrugInteractionUserComment();
        comment.setComment("Lost");

        // an identifier that is no drug database id
        BindingResult result = errors(comment);
        // A string that is not a number cannot be resolved to a cross reference, and the error
        // must land in the BindingResult rather than be thrown.
        interactionService.createUserComment("not an id", comment, result);
        assertEquals(Arrays.asList("Failed to retrieve ConceptXref"), messages(result));

        // A drug pair's cross reference is not persistent by design: the comment cannot be kept.
        result = errors(comment);
        // For drug pairs the comment is accepted by id, but the test expects the save step to
        // report an error.
        drugPairService.createUserComment(1L, comment, result);
        assertEquals(Arrays.asList("Failed to persist ConceptXref"), messages(result));
    }

    // ---- records of the sample drug data

    private static final long MONOGRAPH = 701L;

    /** The labels of the seeded severity levels and clinical effects (history shows lookups by label). */
    private static final Map<String, String> LABELS = new TreeMap<String, String>();
    static {
        // These are the labels the history shows in place of the lookup codes stored on
        // interactions.
        LABELS.put("1", "Contraindicated Drug Combination");
        LABELS.put("2", "Severe Interaction");
        LABELS.put("3", "Moderate Interaction");
        LABELS.put("ADD", "Additive effects");
        LABELS.put("INO", "Increased effect of the object drug");
        LABELS.put("DEO", "Decreased effect of the object drug");
    }
    /** The classes of the sample data; 501 takes comments, so the history looks at the others first. */
    private static final long[] DT_CLASSES = {504L, 503L, 502L, 501L};

    /** Duplicate therapy class ids from here on are not in the drug database. */
    private static final long NO_SUCH_CLASS = 900000L;
    /**
     * This shared counter is static, so every own class made in the test JVM gets a different id,
     * counting up from 900000.
     */
    private static long nextClass = NO_SUCH_CLASS;

    /**
     * A customization with one required field changed, from a drug database record: the
     * interaction or duplicate therapy class source (for 0, a new interaction or a class id the
     * drug database does not have), the adult dosing of the sample dose range key, the sample
     * monograph (with a title of its own).
     */
    private PecsDTO create(final Concept concept, final String user, final long source) {
        switch (concept) {
        case DR:
            // The dose range copies the sample key's drug database record and changes only the
            // high age; the key is built a second time for the new cross reference.
            final DoseRangeDTO dose = doseRangeService.getFdbData(doseRangeKey(11001L, "1", "1"));
            final DoseRangeXref xref = new DoseRangeXref();
            xref.setDoseRangeKey(doseRangeKey(11001L, "1", "1"));
            dose.setConceptXref(xref);
            dose.setAgehighindays(40000L);
            return doseRangeService.createNewRecord(prepare(dose, user), errors(dose));
        case DDI:
            return newInteraction(source, user);
        case DT:
            final DuplicateTherapyDTO dt;
            // With a source, the drug database class is copied and its description prefixed with
            // "Edited "; with 0, a class id outside the drug database is taken, with allowance 0.
            if (source != 0L) {
                dt = duplicateTherapyService.getFdbDataByDtcid(source);
                dt.setCustomstring("Edited " + dt.getCustomstring());
            } else {
                dt = new DuplicateTherapyDTO();
                // The post-increment uses the current id and moves the counter on for the next
                // call.
                dt.setDtcid(nextClass++);
                dt.setCustomstring("OWN CLASS");
                dt.setCustomdupallowance(0L);
            }
            return duplicateTherapyService.createNewRecord(prepare(dt, user), errors(dt));
        default:
            // The nanoTime title keeps each monograph customization's title unique and different
            // from the drug database's.
            final MonographDTO mo = monograph(monographService, MONOGRAPH, "Title " + System.nanoTime());
            return monographService.createNewRecord(prepare(mo, user), errors(mo));
        }
    }

    /** Modifies another required field than the one create changed. */
    @SuppressWarnings("unchecked")
    private PecsDTO modify(final Concept concept, final PecsDTO record, final String user) {
        switch (concept) {
        case DR:
            ((DoseRangeDTO) record).setAgelowindays(7000L);
            break;
        case DDI:
            ((DrugDrugInteractionDTO) record).setDescription1("Edited " + ((DrugDrugInteractionDTO) record).getDescription1());
            break;
        case DT:
            final DuplicateTherapyDTO dt = (DuplicateTherapyDTO) record;
            // The allowance cycles 0, 1, 2, 0, so it always differs from the value it had before.
            dt.setCustomdupallowance((dt.getCustomdupallowance() + 1) % 3);
            break;
        default:
            ((MonographDTO) record).setSeverityLevel("Edited severity");
        }
        // Modify must leave the record in status Modified; the returned copy is the one later
        // checks use.
        final PecsDTO modified = act(service(concept), "Modify", record, user);
        assertEquals(concept.name(), "Modified", modified.getStatus());
        return modified;
    }

    /**
     * A duplicate therapy class with no customization yet, or 0 when there is none: the history of
     * a class id walks the versions of all its customizations, newest first.
     */
    private long freeDuplicateTherapyClass() {
        // The classes are tried in array order, and the first one with no staging data wins; 0
        // means every one is taken.
        for (long dtcid : DT_CLASSES) {
            if (duplicateTherapyService.getStagingData(dtcid).isEmpty()) {
                return dtcid;
            }
        }
        return 0L;
    }

    /**
     * Customizes the drug database interaction (0: a new one) with a clinical effect of its own, at
     * a severity no other customization of it holds (the service would return that one instead, as
     * a duplicate).
     */
    private DrugDrugInteractionDTO newInteraction(final long fdbId, final String user) {
        DrugDrugInteractionDTO ddi;
        if (fdbId == 0L) {
            ddi = interaction("H3ALPHA/H3BETA");
            ddi.setDdiminteractionReferenceVa(new DdiminteractionReferenceVa());
        } else {
            ddi = interactionService.findFdbById(fdbId);
            // The first free severity avoids one that another customization of this interaction
            // already holds.
            ddi.setSeveritylevelcode(freeSeverities(interactionService, fdbId).get(0));
        }
        // The interaction id is cleared before saving.
        ddi.setInteractionid(0L);
        ddi.setClinicaleffectcode1("DEO");
        ddi = interactionService.createNewRecord(prepare(ddi, user), errors(ddi));
        // The save must give a New, non-duplicate record; a severity already taken would fail
        // here.
        assertFalse(ddi.isDuplicate());
        assertEquals("New", ddi.getStatus());
        return ddi;
    }

    /** The first of the drug database interactions that can take one more customization. */
    private long freeInteraction(final long... fdbIds) {
        for (long fdbId : fdbIds) {
            if (!freeSeverities(interactionService, fdbId).isEmpty()) {
                return fdbId;
            }
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("every severity of the sample interactions is customized already");
        return 0L;
    }

    private DrugPairDTO newPair(final DrugDrugInteractionDTO interaction, final long drug1, final long drug2, final String user) {
        final DrugPairDTO pair = pair(drug1, drug2, interaction.getInteractionid());
        // The pair is saved with the user as requestor and must come back with status New.
        final DrugPairDTO created = drugPairService.createNewRecord(prepare(pair, user), errors(pair));
        assertEquals("New", created.getStatus());
        return created;
    }

    private void comment(final Concept concept, final long source, final String text, final String user) {
        final AbstractUserComment<?> comment;
        final Object identifier;
        // The dose range comment is addressed by its key object; the other concepts use the drug
        // database id as a string.
        switch (concept) {
        case DR:
            comment = new DoseRangeUserComment();
            identifier = doseRangeKey(11001L, "1", "1");
            break;
        case DDI:
            comment = new DrugDrugInteractionUserComment();
            identifier = String.valueOf(source);
            break;
        case DT:
            comment = new DuplicateTherapyUserComment();
            identifier = String.valueOf(source);
            break;
        default:
            comment = new MonographUserComment();
            identifier = String.valueOf(source);
        }
        comment.setComment(text);
        comment.setUser(user);
        final BindingResult result = errors(comment);
        service(concept).createUserComment(identifier, comment, result);
        // An empty message list means the comment was stored without errors.
        assertEquals(concept.name(), new ArrayList<String>(), messages(result));
    }

    /** The customization read back afresh by its version id. */
    private PecsDTO read(final Concept concept, final PecsDTO record) {
        // Each concept reads by version id through a different service method; for interactions it
        // is the getStagingData overload.
        switch (concept) {
        case DR:
            return doseRangeService.getStagingDataByVersionId(versionId(concept, record));
        case DDI:
            return interactionService.getStagingData(versionId(concept, record));
        case DT:
            return duplicateTherapyService.getStagingDataByVersionId(versionId(concept, record));
        default:
            return monographService.findMonographByVersionId(versionId(concept, record));
        }
    }

    /**
     * Each concept stores its version id in a differently named field.
     */
    private static Long versionId(final Concept concept, final PecsDTO record) {
        switch (concept) {
        case DR:
            return ((DoseRangeDTO) record).getFdbCustomDosingVaId();
        case DDI:
            return ((DrugDrugInteractionDTO) record).getDdiminteractionVaId();
        case DT:
            return ((DuplicateTherapyDTO) record).getFdbCustomDtcatVaId();
        default:
            return ((MonographDTO) record).getFdbCustomMonographVaId();
        }
    }

    @SuppressWarnings("unchecked")
    private PecsService<PecsDTO> service(final Concept concept) {
        switch (concept) {
        case DR:
            return (PecsService<PecsDTO>) (PecsService<?>) doseRangeService;
        case DDI:
            return (PecsService<PecsDTO>) (PecsService<?>) interactionService;
        case DT:
            return (PecsService<PecsDTO>) (PecsService<?>) duplicateTherapyService;
        default:
            return (PecsService<PecsDTO>) (PecsService<?>) monographService;
        }
    }

    // ---- small helpers

    private static <T extends PecsDTO> T act(final PecsService<T> service, final String action, final T record, final String user) {
        final BindingResult result = errors(record);
        // prepare sets the acting user before the action runs; any error message fails the test,
        // with the action's name shown.
        final T after = service.applyAction(action, prepare(record, user), result);
        assertEquals(action, new ArrayList<String>(), messages(result));
        return after;
    }

    /** The acting user; the requestor and assignee stay those of the record when it has them. */
    private static <T extends PecsDTO> T prepare(final T record, final String user) {
        // The profile is flagged both requestor and approver, so the same user may take every
        // workflow step the tests call.
        final UserProfile profile = new UserProfile();
        profile.setUsername(user);
        profile.setRequestor(true);
        profile.setApprover(true);
        record.setActionUser(profile);
        record.setActionBy(user);
        if (record.getRequestor() == null) {
            record.setRequestor(user);
        }
        if (record.getAssignedTo() == null) {
            record.setAssignedTo(user);
        }
        // Every action gets a reason naming its user, which overwrites any reason set before.
        record.setCurrentActionReason("Reason of " + user);
        return record;
    }

    private static List<String> messages(final BindingResult result) {
        final List<String> messages = new ArrayList<String>();
        // Only the default messages are gathered, which is what the tests compare against.
        for (ObjectError error : result.getAllErrors()) {
            messages.add(error.getDefaultMessage());
        }
        return messages;
    }

    private static Map<String, Integer> counts(final String... keys) {
        final Map<String, Integer> counts = new TreeMap<String, Integer>();
        for (String key : keys) {
            // Every listed key is expected to change by exactly one; the empty call means nothing
            // changed.
            counts.put(key, 1);
        }
        return counts;
    }

    /** The counts that changed, by how much. */
    private static Map<String, Integer> delta(final Map<String, Integer> before, final Map<String, Integer> after) {
        // Both snapshots must report the same set of counters, or the delta would be meaningless.
        assertEquals(before.keySet(), after.keySet());
        final Map<String, Integer> delta = new TreeMap<String, Integer>();
        for (String key : after.keySet()) {
            // Unchanged counters are left out, so the expected maps list only the keys that moved:
            // a counter going from 3 to 4 enters as 1.
            if (!after.get(key).equals(before.get(key))) {
                delta.put(key, after.get(key) - before.get(key));
            }
        }
        return delta;
    }

    private static Map<String, List<String>> lines(final Map<String, List<FieldHistoryLineItem>> history) {
        final Map<String, List<String>> lines = new TreeMap<String, List<String>>();
        for (Map.Entry<String, List<FieldHistoryLineItem>> field : history.entrySet()) {
            final List<String> values = new ArrayList<String>();
            for (FieldHistoryLineItem item : field.getValue()) {
                assertFalse(item.getValue() == null);
                // Values whose status is FDB get the "FDB:" prefix, and a null value fails the
                // test, so the comparison with expectedHistory is by plain strings.
                values.add("FDB".equals(item.getStatus()) ? "FDB:" + item.getValue() : item.getValue());
            }
            lines.put(field.getKey(), values);
        }
        return lines;
    }
}
