/*
 * Drug-drug interaction comment type with no members beyond its generic base.
 */
package gov.va.med.pharmacy.pecs.domain.impl.va;

public class DrugDrugInteractionUserComment extends AbstractUserComment<DrugDrugInteractionUserComment>
{

}
