package gov.va.med.pharmacy.pecs.domain.impl.va;

/**
 * A comment added by the user to a dose range.
 */
public class DoseRangeUserComment extends AbstractUserComment<DoseRangeUserComment> {
} // end class DoseRangeUserComment
