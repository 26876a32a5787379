/*
 * Monograph user comment that adds nothing to AbstractUserComment.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

public class MonographUserComment extends AbstractUserComment<MonographUserComment> {
		
}
