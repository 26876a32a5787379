package gov.va.med.pharmacy.pecs.domain.impl.va;

/**
 * A class keeping track of user comments to duplicate therapy concepts.
 */
public class DuplicateTherapyUserComment extends AbstractUserComment<DuplicateTherapyUserComment> {

}
