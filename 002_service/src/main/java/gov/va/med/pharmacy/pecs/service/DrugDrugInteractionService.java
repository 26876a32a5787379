/*
 * Adds drug-drug interaction lookups to the generic concept service. It reads staging records and
 * FDB records by several kinds of id and also returns report history and interaction descriptions.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;

import java.util.List;

public interface DrugDrugInteractionService extends PecsService<DrugDrugInteractionDTO> {
	/**
	 * Get the data for the interaction id from the staging table.
	 * @param id
	 */
	public DrugDrugInteractionDTO getStagingData(Long id);
	public List<DrugDrugInteractionDTO> getStagingByFdbId(Long fdbId);
	
	public DrugDrugInteractionDTO getStagingByInteractionId(Long interactionId);
	
	/**
	 * Unlike the other lookups, this returns the domain entity rather than a DTO.
	 */
	public DrugDrugInteractionVa getDDIByInteractionId(Long interactionId);
	public DrugDrugInteractionDTO findFdbById(Long id);
	/**
	 * Returns a raw List, so the element type is unchecked and callers must cast.
	 */
	public List getInteractionDescriptions();
	public List<DrugDrugInteractionDTO> findReportHistoryData(Long id);
	public List<DrugDrugInteractionDTO> getStagingListByInteractionId(Long id);
}
