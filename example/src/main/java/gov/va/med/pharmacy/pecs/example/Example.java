/*
 * Runs a scripted walk outside the tests. It takes the two services from the context and builds
 * three user profiles in memory, without looking them up. The customization and its pair are each
 * created and then moved through the actions by name. Each step first calls prepare to stamp the
 * acting user and reason on the record, then calls the service with a BindingResult that echoes
 * validation messages, then calls print. Each returned record replaces the held one, so later
 * steps work on the record the service produced.
 */
package gov.va.med.pharmacy.pecs.example;

import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.PecsService;

import java.util.TreeSet;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * Loads the context and takes a customization of a sample drug-drug interaction through the
 * review workflow: it is created from the drug database's interaction 101, gets a drug pair, and
 * both are submitted as reviewed and approved (an interaction is reviewed and approved after its
 * drug pairs). Prints the status and the allowed actions after each step.
 */
public final class Example {

    /**
     * Ids in the drug data: the interaction copied, and the two drugs of its pair.
     */
    private static final long SAMPLE_INTERACTION = 101L;
    private static final long SAMPLE_DRUG_1 = 1001L;
    private static final long SAMPLE_DRUG_2 = 1002L;

    private Example() {
    }

    public static void main(final String[] args) {
        // The context is closed in the finally block even when a step throws.
        final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
        try {
            final DrugDrugInteractionService interactions = context.getBean(DrugDrugInteractionService.class);
            final DrugPairService pairs = context.getBean(DrugPairService.class);
            final UserProfile requestor = user("requestor");
            final UserProfile reviewer = user("reviewer");
            final UserProfile approver = user("approver");

            // A customization of the drug database's interaction, with a higher severity.
            DrugDrugInteractionDTO interaction = interactions.findFdbById(SAMPLE_INTERACTION);
            System.out.println("Drug database interaction " + SAMPLE_INTERACTION + ": " + interaction.getDescription1()
                    + ", severity " + interaction.getSeveritylevelcode());
            interaction.setInteractionid(0L);
            interaction.setSeveritylevelcode("1");
            prepare(interaction, requestor, "Raise the severity");
            // Reassigned because the pair below takes its interaction id from the record the
            // service returned.
            interaction = interactions.createNewRecord(interaction, errors(interaction));
            print("Created the interaction customization", interactions, interaction, requestor);

            DrugPairDTO pair = new DrugPairDTO();
            pair.setRtgenid1(SAMPLE_DRUG_1);
            pair.setRtgenid2(SAMPLE_DRUG_2);
            // Links the pair to the created customization.
            pair.setInteractionid(interaction.getInteractionid());
            prepare(pair, requestor, "The drugs of the interaction");
            pair = pairs.createNewRecord(pair, errors(pair));
            print("Added its drug pair", pairs, pair, requestor);

            // Every call to act reassigns its variable, so the next action applies to the record
            // with the status the previous action left.
            pair = act(pairs, "Submit_as_Reviewed", pair, reviewer, "Pair checked");
            interaction = act(interactions, "Submit_as_Reviewed", interaction, reviewer, "Severity checked");
            pair = act(pairs, "Approve", pair, approver, "Pair approved");
            interaction = act(interactions, "Approve", interaction, approver, "Severity approved");
        } finally {
            context.close();
        }
    }

    /**
     * Generic over PecsService, so one helper drives both the interaction service and the pair
     * service.
     */
    private static <T extends PecsDTO> T act(final PecsService<T> service, final String action, final T record,
            final UserProfile user, final String reason) {
        // Overwrites the acting user and reason left by the previous step.
        prepare(record, user, reason);
        final T result = service.applyAction(action, record, errors(record));
        print(action + " by " + user.getUsername(), service, result, user);
        return result;
    }

    private static void prepare(final PecsDTO record, final UserProfile user, final String reason) {
        record.setActionUser(user);
        record.setActionBy(user.getUsername());
        // The requestor stays "requestor" on every step, whoever acts.
        record.setRequestor("requestor");
        record.setCurrentActionReason(reason);
    }

    private static <T extends PecsDTO> void print(final String step, final PecsService<T> service, final T record,
            final UserProfile user) {
        // The TreeSet sorts the allowed actions by name and drops duplicates, so the printed list
        // has a stable order.
        System.out.println(step + ": " + record.getClass().getSimpleName() + " status " + record.getStatus()
                + ", allowed actions " + new TreeSet<String>(service.getAllowableActions(record, user)));
    }

    /**
     * @return a binding result that prints the validation messages it receives
     */
    private static BindingResult errors(final Object record) {
        // The object name is the record's simple class name, such as "DrugPairDTO".
        return new BeanPropertyBindingResult(record, record.getClass().getSimpleName()) {
            // Needed because the binding result class is Serializable.
            private static final long serialVersionUID = 1L;

            @Override
            public void addError(final ObjectError error) {
                // Called first, so the error is still recorded on the result; the line after it
                // only echoes the message.
                super.addError(error);
                System.out.println("  validation: " + error.getDefaultMessage());
            }
        };
    }

    private static UserProfile user(final String name) {
        final UserProfile user = new UserProfile();
        user.setUsername(name);
        user.setRequestor(true);
        // Every profile is a requestor, but only the one named "approver" gets the approver flag.
        user.setApprover("approver".equals(name));
        return user;
    }
}
