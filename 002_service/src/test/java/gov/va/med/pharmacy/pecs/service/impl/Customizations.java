package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertFalse;

import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.PecsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;

/**
 * The steps the service tests share: a record made ready for a call by a user, created or acted on
 * with no error in its BindingResult, and records on the sample drug data.
 */
public final class Customizations {

    /** A drug-database interaction id and the id of its reverse add up to this. */
    public static final long REVERSE = 32000L;

    private Customizations() {
    }

    /**
     * @return a requestor, and an approver when the name ends with "approver"
     */
    public static UserProfile user(final String name) {
        final UserProfile user = new UserProfile();
        user.setUsername(name);
        user.setRequestor(true);
        user.setApprover(name.endsWith("approver"));
        return user;
    }

    /**
     * @return the record ready for a call by the user with the reason; its requestor is "requestor"
     */
    public static <T extends PecsDTO> T prepare(final T record, final String user, final String reason) {
        record.setActionUser(user(user));
        record.setActionBy(user);
        record.setRequestor("requestor");
        record.setCurrentActionReason(reason);
        return record;
    }

    public static BindingResult errors(final Object record) {
        return new BeanPropertyBindingResult(record, "record");
    }

    /**
     * @return the record created by "requestor" with the reason, with no error
     */
    public static <T extends PecsDTO> T create(final PecsService<T> service, final T record, final String reason) {
        final BindingResult errors = errors(record);
        final T created = service.createNewRecord(prepare(record, "requestor", reason), errors);
        assertFalse(errors.toString(), errors.hasErrors());
        return created;
    }

    public static <T extends PecsDTO> T create(final PecsService<T> service, final T record) {
        return create(service, record, "new customization");
    }

    /**
     * @return the record after the user's action (which is also the reason), with no error
     */
    public static <T extends PecsDTO> T act(final PecsService<T> service, final String action, final T record,
            final String user) {
        final BindingResult errors = errors(record);
        final T result = service.applyAction(action, prepare(record, user, action), errors);
        assertFalse(action + ": " + errors, errors.hasErrors());
        return result;
    }

    /**
     * @return the record reviewed, then approved
     */
    public static <T extends PecsDTO> T approve(final PecsService<T> service, final T record) {
        return act(service, "Approve", act(service, "Submit_as_Reviewed", record, "reviewer"), "approver");
    }

    /**
     * @return the key of the adult dosing (6570 to 54750 days, FDBDX 999) of a GCN of the sample data
     */
    public static DoseRangeKey doseRangeKey(final long gcn, final String route, final String type) {
        final DoseRangeKey key = new DoseRangeKey();
        key.setConceptType(6L);
        key.setConceptId(gcn);
        key.setAgeLowInDays(6570L);
        key.setAgeHighInDays(54750L);
        key.setDoseRouteId(route);
        key.setDoseTypeId(type);
        key.setFdbdx("999");
        key.setHitType(1L);
        return key;
    }

    /**
     * @return a new interaction from blank, severity 2, additive effects
     */
    public static DrugDrugInteractionDTO interaction(final String description) {
        final DrugDrugInteractionDTO dto = new DrugDrugInteractionDTO();
        dto.setDescription1(description);
        dto.setSeveritylevelcode("2");
        dto.setClinicaleffectcode1("ADD");
        return dto;
    }

    /**
     * @return a new interaction of the drug-database id and its reverse
     */
    public static DrugDrugInteractionDTO interaction(final String description, final long fdbId) {
        final DrugDrugInteractionDTO dto = interaction(description);
        dto.setFdbId(fdbId);
        dto.setReverseFdbId(REVERSE - fdbId);
        return dto;
    }

    /**
     * @return a new interaction of the drug-database id with a drug pair, both approved
     */
    public static DrugDrugInteractionDTO approvedInteraction(final DrugDrugInteractionService interactions,
            final DrugPairService pairs, final String description, final long fdbId, final long rtgenid1,
            final long rtgenid2) {
        final DrugDrugInteractionDTO ddi = create(interactions, interaction(description, fdbId));
        approve(pairs, create(pairs, pair(rtgenid1, rtgenid2, ddi.getInteractionid())));
        return approve(interactions, ddi);
    }

    public static DrugPairDTO pair(final Long rtgenid1, final Long rtgenid2, final long interactionId) {
        final DrugPairDTO dto = new DrugPairDTO();
        dto.setRtgenid1(rtgenid1);
        dto.setRtgenid2(rtgenid2);
        dto.setInteractionid(interactionId);
        return dto;
    }

    /**
     * @return a new customization of the drug-database monograph, keyed by it, with a title of its own
     */
    public static MonographDTO monograph(final MonographService monographs, final long fdbId, final String title) {
        final MonographDTO mo = monographs.findFdbMonographById(fdbId);
        mo.setFdbId(mo.getMonographid());
        mo.setMonographid(0L);
        mo.setMonographTitle(title);
        return mo;
    }

    /**
     * @return the severities that no customization of the drug-database interaction, or of its
     *         reverse, holds (a new one at a held severity is a duplicate)
     */
    public static List<String> freeSeverities(final DrugDrugInteractionService interactions, final long fdbId) {
        final List<String> free = new ArrayList<String>(Arrays.asList("1", "2", "3"));
        for (final long id : new long[] {fdbId, interactions.findFdbById(fdbId).getReverseFdbId()}) {
            for (final DrugDrugInteractionDTO held : interactions.getStagingByFdbId(id)) {
                free.remove(held.getSeveritylevelcode());
            }
        }
        return free;
    }
}
