package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdbLite;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;

import java.util.List;
import java.util.Map;

import org.springframework.validation.BindingResult;

/**
 * Drug pair concept service; a pair is identified by an interaction id plus two routed generic
 * ids.
 */
public interface DrugPairService extends PecsService<DrugPairDTO> {

	/**
	 * Retrieve the current copy of the custom drug pair record with the given id.
	 *
	 * @param id       the drug pair record id
	 * @return          current copy of the custom drug pair record
	 */
	DrugPairDTO getCustomModel(long id);

	/**
	 * Returns a list of all ROUTED_GENERIC_FDB records so that the view layer can
	 * build lookup tables.
	 */
	List<RoutedGenericFdb> getRoutedGenericDrugs();

	/**
	 * Creates new staging records (as opposed to ones from the FDB).
	 * @param records
	 * @param result
	 */
	void createNewRecords(List<DrugPairDTO> records, BindingResult result);

	/**
	 * Finds the fdb drug pair in a given interaction
	 * @param interactionId
	 * @param drugId1
	 * @param drugId2
	 */
	List<DrugPairDTO> findDrugPairsForFDBInteraction(Long interactionId, Long drugId1, Long drugId2);

	/**
	 * Looks up the historical description for the drug pair and interaction
	 * @param drugId1
	 * @param drugId2
	 * @param interactionId
	 */
	String[] lookupDpDesc(long drugId1, long drugId2, long interactionId);

	/**
	 * Retrieve the current copy of the drug pair record for the given interaction with the specified routed generic IDs.
	 *
	 * @param drugId1  the first drug ID in the pair (routed generic ID)
	 * @param drugId2  the second drug ID in the pair (routed generic ID)
	 * @param id       the interaction id
	 * @return          current copy of the drug pair record
	 */
	DrugPairDTO getCurrentDrugPair(long drugId1, long drugId2, long id);

	/**
	 * Apply the action to the drug pairs.
	 */
	void applyAction(String action, List<DrugPairDTO> models, BindingResult result);

	/**
	 * Retrieve all drug pairs for the given interaction as seen by the given user.
	 */
	List<DrugPairDTO> getDrugPairsForInteraction(long interactionId, UserProfile user);

	/**
	 * Returns a map of status counts for the drug pairs of the given interaction.
	 *
	 * @param interactionId  the interaction under consideration
	 * @return  a map containing the results
	 */
    Map<String, Long> getDrugPairsStatusCountsByInteractionId(long interactionId);

	/**
	 * Retrieve all drug pairs for the given interaction from the staging table.
	 */
	List<DrugPairDTO> getAllDrugPairsForInteraction(long id);

	/**
	 * Retrieve the current copy of the fdb drugPair record for the given interaction with the specified routed generic IDs.
	 * @param interactionId  the interaction id
	 * @param drugId1  the first drug ID in the pair (routed generic ID)
	 * @param drugId2  the second drug ID in the pair (routed generic ID)
	 *
	 * @return          current copy of the drug pair record
	 */
	DrugPairDTO getCurrentDrugPairByFdb(long interactionId, long drugId1, long drugId2);

	/**
	 * Parameter order here is interaction first, unlike getCurrentDrugPair, which takes the
	 * interaction id last; take care when switching between them.
	 */
	DrugPairDTO getFdbData(Long interactionId, Long drugId1, Long drugId2);

	/**
	 * Returns all FDB drug pairs of one interaction.
	 */
	List<DrugPairDTO> getFdbData(Long interactionId);

	/**
	 * Same source as getFdbData(Long), but with a filter applied, so the result may be a subset of
	 * it.
	 */
	List<DrugPairDTO> getFilteredFdbData(Long interactionId);

	/**
	 * Returns the staging data for an interaction.
	 * @param interactionId
	 */
	List<DrugPairDTO> getStagingData(Long interactionId);

	/**
	 * Returns the interaction Ids that have work for the given status.
	 * @param status
	 * @param filters
	 * @param group
	 */
	public List<Long> getInteractionsWithWork(String status, List<String> filters, String group);


	/**
	 * Returns true if there are drug pairs that exists an FDB record in another interaction.
	 */
	boolean hasFdbDrugPairsOnOtherInteraction(long interactionId);

	/**
	 * Locally added (VA) drug pairs in which the routed generic takes part.
	 */
	List<DrugPairDTO> getVaDrugPairsByRoutedGenericId(long routed_generic_id);
	/**
	 * FDB drug pairs in which the routed generic takes part; pair with the VA variant for a full
	 * view.
	 */
	List<DrugPairDTO> getFDBDrugPairsByRoutedGenericId(long routed_generic_id);
	/**
	 * A lighter form of getRoutedGenericDrugs for building lookup tables.
	 */
	public List<RoutedGenericFdbLite> getRoutedGenericDrugsLite();


}
