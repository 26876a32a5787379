package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.DrugPair;
import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdimdruglink;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDrugPairDAO;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdb;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.RoutedGenericFdbLite;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugPairXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.DrugPairDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.DrugPairVisitor;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.ReferenceTextFieldRule;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;
import gov.va.med.pharmacy.pecs.service.util.MessageHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * Drug-pair service implementation.
 */
@Service
public class DrugPairServiceImpl extends AbstractPecsService<DrugPairDTO, DrugPair> implements DrugPairService {
    /**
     * The logger is registered under DrugPairRequestCountSupport, so this class's messages show up
     * under that name.
     */
    private static final Log LOGGER = LogFactory.getLog(DrugPairRequestCountSupport.class);
    
    @Resource private DrugPairDAOImpl dpDAO;
    @Resource private FdbDrugPairDAO fdbDpDAO;
    @Resource private DrugDrugInteractionService ddiService;
    @Resource private MessageHelper messageHelper;

    /** value an fdb id is subtracted from to get the fdb id of the reverse interaction */
    private static final int FDB_REVERSE = 32000;
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getStagingData(gov.va.med.pharmacy.pecs.query.ConceptQuery)
     */
    @Override
    protected final List<DrugPairDTO> doGetStagingData(final ConceptQuery query) {
        // A null query loads every stored version, not only the current ones.
        return createDrugPairDTOs((query == null) ? getDpDAO().findAll(DrugPairVersionVa.class) : getDpDAO().findByQuery(query, true));
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getStagingData(java.lang.String, int)
     */
    @Override
    @Transactional(readOnly = true)
    public final Page getStagingData(final String queryXml, final int pageNumber) {
        if (StringUtils.isBlank(queryXml)) { 
            throw new IllegalArgumentException("required query xml string is null");
        }
        if (pageNumber < 1) {
            throw new IllegalArgumentException("required page parameter cannot be less than one");
        }
        final Page page = getDpDAO().findByQueryByPage(queryXml, pageNumber);    
        // The page's results hold DrugPairVersionVa rows and are replaced with DTOs. This cast is
        // unchecked.
        page.setResults(createDrugPairDTOs((List<DrugPairVersionVa>) page.getResults()));
        return page;
    }
  
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getStagingData(java.lang.Long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getStagingData(final Long interactionId) {
        // Only each pair's current version is converted, so earlier versions are not included.
        return createCurrentDrugPairDTOs(getDpDAO().findDrugPairsByInteractionId(interactionId));
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getFdbData(java.lang.Long, java.lang.Long, java.lang.Long)
     */
    @Override
    @Transactional(readOnly = true)
    public final DrugPairDTO getFdbData(final Long interactionId, final Long rtgenId1, final Long rtgenId2) {
        return convertFdbToCustom(getFdbDpDAO().findById(interactionId, rtgenId1, rtgenId2));
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getFdbData(java.lang.Long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getFdbData(final Long interactionId) {
        return convertFdbToCustom(getFdbDpDAO().findByInteractionId(interactionId));
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getFilteredFdbData(java.lang.Long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getFilteredFdbData(final Long interactionId) {
        List<DrugPairDTO> result = new ArrayList<DrugPairDTO>();
        List<DrugPairDTO> remove = new ArrayList<DrugPairDTO>();
        
        //Get the fdb drugpairs
        result = convertFdbToCustom(getFdbDpDAO().findByInteractionId(interactionId));
        
        //Get the va drugpairs
        for (DrugDrugInteractionDTO interaction : getDdiService().getStagingByFdbId(interactionId)) {
            remove.addAll(getAllDrugPairsForInteraction(interaction.getInteractionid()));
        }
        
        //Remove matched va drugs from fdb list
            for (DrugPairDTO dp : remove) {
                // Removal depends on DrugPairDTO.equals. DTOs built from FDB data and from VA data
                // must compare equal for a match to be dropped.
                result.remove(dp);
            }
        
        return result;
    }
    
    /**
     * Creates DrugPairDTOs from list of DrugPairVersionVas
     * 
     * @param persistentData
     */
    private List<DrugPairDTO> createDrugPairDTOs(final List<DrugPairVersionVa> persistentData) {
        List<DrugPairDTO> result = new ArrayList<DrugPairDTO>();
        for (DrugPairVersionVa dpv : persistentData) {
            result.add(createDrugPairDTO(dpv, false));
        }
        return result;
    }
    
    /**
     * Creates DrugPairDTOs from the current version of the DrugPairVa
     * 
     * @param persistentData
     */
    private List<DrugPairDTO> createCurrentDrugPairDTOs(final List<DrugPairVa> persistentData) {
        List<DrugPairDTO> result = new ArrayList<DrugPairDTO>();
        for (DrugPairVa dp : persistentData) {
            result.add(createDrugPairDTO(dp.getCurrentVersion(), false));
        }
        return result;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#convertFdbToCustom(java.util.List)
     */
    @Override
    protected final List<DrugPairDTO> convertFdbToCustom(final List<?> fdbList) {
        List<DrugPairDTO> converted = new ArrayList<DrugPairDTO>();
        for (Object fdbObj : fdbList) {
            converted.add(convertFdbToCustom(fdbObj));
        }
        return converted;
    }
    
    /**
     * Converts a single FDB drug link into a drug pair DTO.
     * 
     * @param convert
     * @return converted object
     */
    private DrugPairDTO convertFdbToCustom(final Object convert) {
        DrugPairDTO customObject = new DrugPairDTO();
        // Every element must be an FdbDdimdruglink, or this cast throws a ClassCastException.
        FdbDdimdruglink fromFdbObject = (FdbDdimdruglink) convert;
        customObject.setInteractionid(fromFdbObject.getId().getInteractionid());
        customObject.setInteractionidDesc(fromFdbObject.getInteractionidDesc());
        customObject.setRtgenid1(fromFdbObject.getId().getRtgenid1());
        customObject.setRtgenid1Desc(fromFdbObject.getRtgenid1Desc());
        customObject.setRtgenid2(fromFdbObject.getId().getRtgenid2());
        customObject.setRtgenid2Desc(fromFdbObject.getRtgenid2Desc());
        customObject.setSeveritylevelcode(fromFdbObject.getSeveritylevelcode());
        customObject.setSeveritylevelcodeDesc(fromFdbObject.getSeveritylevelcodeDesc());
        return customObject;

    }
    
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#createNewRecord(gov.va.med.pharmacy.pecs.dto.AbstractPecsDTO)
     */
    @Override
    @Transactional
    public final DrugPairDTO createNewRecord(final DrugPairDTO newRecord, final BindingResult bindingResult) {
        
        //find the drug pair and validate that is ok to continue
        if (!validateNewDrugPairCurrentInteraction(newRecord, bindingResult)) {
            return newRecord;
        }
        
        //now find and validate any related drugpairs
        List<DrugDrugInteractionDTO> interactions = findRelatedInteractions(newRecord);
        // The related interactions include the record's own interaction, so a live duplicate on
        // the same interaction is also reported here.
        if (!validateNewDrugPairRelatedInteractions(newRecord, interactions , bindingResult)) {
            return newRecord;
        }
        
        //now that we have all the data, go ahead and try and create the drugs
        return createOrReactivateDrugPair(newRecord, interactions, bindingResult);
    }
    
    /**
     * In this method we make the final decision whether to create a new Drug pair
     * or re-activate an existing one.  
     * 
     * 
     * @param newRecord
     * @return drugPairDTO
     */
    private DrugPairDTO createOrReactivateDrugPair(final DrugPairDTO newRecord,
            final List<DrugDrugInteractionDTO> interactions , final BindingResult bindingResult) {
        //now we need to see if the drugRecord exists on the associated interaction, if so and its 
        //status is deleted or rejected, we can successfully reactivate it.  
        for (DrugDrugInteractionDTO interaction : interactions) {
            // Long ids are compared with ==, which compares references, so this match depends on
            // the two values being the same Long instance and not only on them being numerically
            // equal.
            if (interaction.getInteractionid() == newRecord.getInteractionid()) {
                // Only a pair found on the record's own interaction is reactivated. Validation has
                // already failed for any matching pair that is not Deleted or Rejected, so a pair
                // found here is one of those two.
                DrugPairVa drug = findDrugPair(newRecord.getRtgenid1(), newRecord.getRtgenid2(), interaction);
                if (drug != null) {
                    return reactivateOldDrugPair(newRecord, bindingResult, drug);
                }
            }
        }
        
        //if we made it this far and didn't return, we want to attempt to create a new pair
        DrugPairVa toSave = createDrugPairVa(newRecord);
        // False means the caller gets a DTO built from the saved current version rather than null.
        return populateAndPersistDrugPair(toSave, newRecord, false);
    }
    
    /**
     * This method finds the relevant drug interactions.  If the current interaction
     * was created from blank, we find the current interaction and return it.  Otherwise
     * we find the current interaction, get its associate fdb id and find all related
     * interactions that have that id.
     * 
     * @param newRecord
     * @return a list of possible related interactions.
     */
    private List<DrugDrugInteractionDTO> findRelatedInteractions(final DrugPairDTO newRecord) {
        List<DrugDrugInteractionDTO> interactions = null;
        // The related interactions come from one of two sources. If an existing pair with the same
        // routed generics sits on an interaction that has no FDB id, only that interaction is
        // used. In every other case, including when no such pair exists, the FDB id route is
        // taken.
        if (isInteractionCreatedFromBlank(newRecord)) {
            interactions = findRelatedInteractionsFromBlank(newRecord);
        } else {
            interactions = findRelatedInteractionsFromFDB(newRecord);
        }
        return interactions;
    }
    
    /**
     * For any interaction created from scratch, there is only 1 possible interaction
     * associated.
     * 
     * @param newRecord
     * @return related interaction.
     */
    private List<DrugDrugInteractionDTO> findRelatedInteractionsFromBlank(final DrugPairDTO newRecord) {
        List<DrugDrugInteractionDTO> interactions = new ArrayList<DrugDrugInteractionDTO>();
        interactions.add(getDdiService().getStagingByInteractionId(newRecord.getInteractionid()));
        return interactions;
    }
    
    /**
     * For any interaction created from fdb import, we have to first find the current
     * interaction and then its fdb id.  We then take that id and get all other
     * possible interactions that have that fdb id.
     * 
     * @param newRecord
     * @return a list of possible related interactions.
     */
    private List<DrugDrugInteractionDTO> findRelatedInteractionsFromFDB(final DrugPairDTO newRecord) {
        DrugDrugInteractionDTO currentInteraction = getDdiService().getStagingByInteractionId(newRecord.getInteractionid());
        // The current interaction's FDB id can be null for an interaction created from blank that
        // has no existing pair. What getStagingByFdbId does with a null id is not decided here.
        return getDdiService().getStagingByFdbId(currentInteraction.getFdbId());
    }
    
    /**
     * Checks whether the interaction of an existing matching drug pair has no fdb id,
     * meaning it was created from blank.
     * 
     * @param newRecord
     * @return boolean
     */
    private boolean isInteractionCreatedFromBlank(final DrugPairDTO newRecord) {
        // With no existing pair, or a pair with no interaction, the result is false, so a
        // brand-new pair always takes the FDB route.
        DrugPairVa existingDrugPair = findDrugPair(newRecord);
        if (existingDrugPair != null && existingDrugPair.getInteraction() != null) {
            if (existingDrugPair.getInteraction().getFdbId() == null) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * In this method we validate that the rt gen combination doesnt already exist and 
     * the reverse doesnt already exist on a different interactions that is associated
     * with the current interaction by fdb id, if either is true return false, otherwise
     * return true.
     * 
     * @param newRecord
     * @param bindingResult
     * @return boolean
     */
    private boolean validateNewDrugPairRelatedInteractions(final DrugPairDTO newRecord,
            final List<DrugDrugInteractionDTO> interactions , final BindingResult bindingResult) {
        DrugPairVa existingDrugPair = null;
        DrugPairVa reverseDrugPair = null;
        // The first related interaction holding a live pair, in either drug order, stops the loop.
        // Later interactions are not checked and only one message is added.
        for (DrugDrugInteractionDTO interaction : interactions) {
            existingDrugPair = findDrugPair(newRecord.getRtgenid1(), newRecord.getRtgenid2(), interaction);
            reverseDrugPair = findDrugPair(newRecord.getRtgenid2(), newRecord.getRtgenid1(), interaction);
            
            if (existingDrugPair != null && !isRejectedOrDeleted(existingDrugPair)) {
                createDuplicateMessage(newRecord, bindingResult, interaction, existingDrugPair);
                return false;
            }
            if (reverseDrugPair != null && !isRejectedOrDeleted(reverseDrugPair)) {
                createReverseDuplicateMessage(newRecord, bindingResult, interaction, reverseDrugPair);
                return false;
            }
        }
        
        return true;
    }
        
    /**
     * This method just finds the drug pair by routed generics and the interaction.
     * 
     * @param rtgen1
     * @param rgen2
     * @param interaction
     * @return drugpair
     */
    private DrugPairVa findDrugPair(Long rtgen1, Long rgen2, DrugDrugInteractionDTO interaction) {
        DrugPairVa existingDrugPair;
        existingDrugPair = getDpDAO().findDrugPair(rtgen1,
                rgen2, interaction.getInteractionid());
        return existingDrugPair;
    }
    
    /**
     * We enforce the validation that a new drug pair cannot have the same drugs
     * on the same interaction, and the reverse drugs combination cannot exist on 
     * the same interaction.
     * 
     * @param newRecord
     * @param bindingResult
     * @return boolean
     */
    private final boolean validateNewDrugPairCurrentInteraction(final DrugPairDTO newRecord, final BindingResult bindingResult) {
        // A pair whose two routed generics are the same is refused. When the first id is null this
        // check is skipped.
        if (newRecord.getRtgenid1() != null && newRecord.getRtgenid1().equals(newRecord.getRtgenid2())) {
            createDrugsSameMessage(bindingResult);
            return false;
        }
        if (!validateNewRecord(newRecord, bindingResult)) {
            return false;
        }
        
        // Only the reversed order is checked here against the record's own interaction. The
        // same-order duplicate is expected to be caught by validateNewRecord or by the
        // related-interaction check.
        DrugPairVa reverseDrugPair = findReverseDrugPair(newRecord);
        if (reverseDrugPair != null && !isRejectedOrDeleted(reverseDrugPair)) { 
            createDuplicateReverseMessage(bindingResult, reverseDrugPair);
            return false;
        }
        return true;
    }
    
    /**
     * Create the drugs on the interaction are the same message.
     * 
     * @param bindingResult
     */
    private void createDrugsSameMessage(final BindingResult bindingResult) {
        messageHelper.addMessageToBindingResult("dpcustomization", "pecs.service.drugpair.create.rtgen1.equals.rtgen2", 
                null, bindingResult);
    }
    
    /**
     * Create the drug pair has a duplicate reverse message.
     * 
     * @param bindingResult
     * @param reverseDrugPair
     */
    private void createDuplicateReverseMessage(final BindingResult bindingResult, final DrugPairVa reverseDrugPair) {
        messageHelper.addMessageToBindingResult("dpcustomization", "pecs.service.drugpair.create.duplicate.reverse", 
                new Object[]{reverseDrugPair.getRoutedGeneric1().getDescription(), reverseDrugPair.getRoutedGeneric2().getDescription()}, 
                bindingResult);
    }
    
    /**
     * @param newRecord
     * @param bindingResult
     * @param interaction
     * @param reverseDrugPair
     * @return drugpairdto
     */
    private DrugPairDTO createReverseDuplicateMessage(final DrugPairDTO newRecord,
            final BindingResult bindingResult, final DrugDrugInteractionDTO interaction,
            final DrugPairVa reverseDrugPair) {
        messageHelper.addMessageToBindingResult("dpcustomization", "pecs.service.drugpair.create.duplicate.reverse.another.interaction",
                new Object[]{reverseDrugPair.getRoutedGeneric1().getDescription(), reverseDrugPair.getRoutedGeneric2().getDescription(), 
                String.valueOf(interaction.getInteractionid()), String.valueOf(interaction.getInteractionid()), 
                           String.valueOf(newRecord.getInteractionid())},
                           bindingResult);
        return newRecord;
    }
    
    /**
     * Creates a drugpair vairable to save off in the database.  Routed generics are
     * set, and the interaction is set.
     * 
     * @param newRecord
     * @return drugpairva
     */
    private DrugPairVa createDrugPairVa(final DrugPairDTO newRecord) {
        // Both routed generics are loaded as RoutedGenericFdb and the interaction comes from the
        // DDI service. Every new pair starts with status "New".
        DrugPairVa result = DrugPairVa.createDrugPair((RoutedGeneric) getDpDAO().findById(newRecord.getRtgenid1(), RoutedGenericFdb.class),
                (RoutedGeneric) getDpDAO().findById(newRecord.getRtgenid2(), RoutedGenericFdb.class), 
                ddiService.getDDIByInteractionId(newRecord.getInteractionid()));
        result.setStatus(getStateMachineFactory().getStatusByCode("New"));
        result.setActionBy(newRecord.getActionBy());
        return result;
    }
    
    /**
     * Find the reverse drug pair (routed generics swapped) on the same interaction.
     * 
     * @param dto
     * @return drugpair
     */
    private DrugPairVa findReverseDrugPair(final DrugPairDTO dto) {
        return getDpDAO().findDrugPair(dto.getRtgenid2(), dto.getRtgenid1(), dto.getInteractionid());
    }
    
    /**
     * @param dto
     * @return a persistent drug pair.
     */
    private DrugPairVa findDrugPair(final DrugPairDTO dto) {
        return getDpDAO().findDrugPair(dto.getRtgenid1(), dto.getRtgenid2(), dto.getInteractionid());
    }
    
    
    /**
     * @param drugpairDTO
     * @param bindingResult
     * @param interaction
     * @param existingDrugPair
     * @return create a duplicate message.
     */
    private DrugPairDTO createDuplicateMessage(final DrugPairDTO drugpairDTO, final BindingResult bindingResult,
            final DrugDrugInteractionDTO interaction, final DrugPairVa existingDrugPair) {
        // Long ids are compared with !=, so it is reference identity that decides which of the two
        // messages is produced.
        if (interaction.getInteractionid() != drugpairDTO.getInteractionid()) {
            createDuplicateMessageDifferentInteraction(drugpairDTO, bindingResult, interaction,
                    existingDrugPair);
        }else {
            createDuplicateMessageSameInteraction(existingDrugPair, bindingResult);
        }
        return drugpairDTO;
    }
    
    /**
     * @param drugpairDTO
     * @param bindingResult
     * @param interaction
     * @param existingDrugPair
     */
    private void createDuplicateMessageDifferentInteraction(final DrugPairDTO drugpairDTO,
            final BindingResult bindingResult, final DrugDrugInteractionDTO interaction,
            final DrugPairVa existingDrugPair) {
        messageHelper.addMessageToBindingResult("dpcustomization", "pecs.service.drugpair." + 
                "create.drugpair.second.interaction.error", 
                new Object[]{existingDrugPair.getRoutedGeneric1().getDescription(), existingDrugPair.getRoutedGeneric2().getDescription(), 
                Long.valueOf(interaction.getInteractionid()).toString(), 
                Long.valueOf(interaction.getInteractionid()).toString(), drugpairDTO.getInteractionid().toString()},
                bindingResult);
    }
    
    /**
     * @param existingDrugPair
     * @param bindingResult
     */
    private void createDuplicateMessageSameInteraction(final DrugPairVa existingDrugPair, final BindingResult bindingResult) {
        messageHelper.addMessageToBindingResult("dpcustomization", "pecs.service.drugpair." + 
                "create.duplicate.drugpair.error", 
                new Object[]{existingDrugPair.getRoutedGeneric1().getDescription(), existingDrugPair.getRoutedGeneric2().getDescription()}, 
                bindingResult);
    }
    
    /**
     * @param existingDrugPair 
     * @return boolean
     */
    private final boolean isRejectedOrDeleted(final DrugPairVa existingDrugPair) {
        // Status names are compared as exact, case-sensitive strings. A status that is not exactly
        // "Deleted" or "Rejected" counts as live and blocks creation.
        LOGGER.debug(existingDrugPair.getStatus().getName());
        return (existingDrugPair.getStatus().getName().equals("Deleted") 
                || (existingDrugPair.getStatus().getName().equals("Rejected")));
    }

    /**
     * @param drugpairDTO
     * @param bindingResult
     * @param existingDrugPair - drug pair to reactivate
     * @return reactivated drug pair
     */
    private DrugPairDTO reactivateOldDrugPair(final DrugPairDTO drugpairDTO, final BindingResult bindingResult, final DrugPairVa existingDrugPair) {
        // Create a UI DrugPair from the existing drug pair
        DrugPairDTO existingDrugPairDTO = createDrugPairDTO(existingDrugPair.getCurrentVersion(), true);

        // Set values from the creation dto onto the existing drug pair dto
        existingDrugPairDTO.setActionUser(drugpairDTO.getActionUser());
        existingDrugPairDTO.setAssignedTo(drugpairDTO.getAssignedTo());
        existingDrugPairDTO.setCurrentActionReason(drugpairDTO.getCurrentActionReason());

        // Marker value asking the state machine to force a state change on the modify action
        existingDrugPairDTO.setUicategory6("force state change");

        return applyAction("Modify", existingDrugPairDTO, bindingResult);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#findDrugPairsForFDBInteraction(java.lang.Long, java.lang.Long, java.lang.Long)
     */
    @Override
    @Transactional
    public final List<DrugPairDTO> findDrugPairsForFDBInteraction(final Long interactionId, final Long rtGenId1, final Long rtGenId2) {
        List<DrugPairVa> drugPairs = dpDAO.findDrugPairsByFdb(interactionId, rtGenId1, rtGenId2);
        return createCurrentDrugPairDTOs(drugPairs);
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#lookupDpDesc(long, long, long)
     */
    @Override
    @Transactional
    public final String[] lookupDpDesc(final long rtgen1, final long rtgen2, final long interactionId) {
        // If no pair is found, both entries stay null and the array is still returned.
        String[] descriptions = new String[2];
        DrugPairVa dp = getDpDAO().findDrugPair(rtgen1, rtgen2, interactionId);
        if (dp != null) {
            descriptions[0] = dp.getRoutedGeneric1().getDescription();
            descriptions[1] = dp.getRoutedGeneric2().getDescription();            
        }
        return descriptions;
    }

    /**
     * Creates a drug pair for each record in the list, collecting messages in the binding result.
     * 
     * @param newRecords for which to create drug pairs
     */
    @Override
    @Transactional
    public final void createNewRecords(final List<DrugPairDTO> newRecords, final BindingResult bindingResult) {
        for (DrugPairDTO newRecord : newRecords) {
            createNewRecord(newRecord, bindingResult);
        }
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#applyAction(java.lang.String, gov.va.med.pharmacy.pecs.dto.DrugPairDTO, org.springframework.validation.BindingResult)
     */
    @Override
    @Transactional
    public final DrugPairDTO applyAction(final String action, final DrugPairDTO dto,
            final BindingResult bindingResult) {
        return applyAction(action, dto, false, bindingResult);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#applyAction(java.lang.String, java.util.List, org.springframework.validation.BindingResult)
     */
    @Override
    @Transactional
    public final void applyAction(final String action, final List<DrugPairDTO> dtos,
            final BindingResult bindingResult) {
        long startTime = 0;
        if (LOGGER.isDebugEnabled()) {
            startTime = System.currentTimeMillis();
        }

        if (dtos == null) {
            return;
        }
        for (DrugPairDTO dto : dtos) {
            // Every DTO in a batch gets a system-generated reason, which overwrites any reason it
            // already carried.
            dto.setCurrentActionReason("System generated message for action " + action);
            // The batch flag makes populateAndPersistDrugPair return null, so no DTO is built for
            // each item. Errors from all items collect in the one binding result.
            applyAction(action, dto, true, bindingResult);
        }
        if (LOGGER.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            LOGGER.debug("Applying action " + action + " to " + dtos.size()
                    + " drug pairs took " + (endTime - startTime) + " milliseconds");
        }
    }

    /**
     * @param action - the action to apply
     * @param dto - the dto to apply the action to
     * @param isBatch - whether the action is happening as part of a batch
     * @param bindingResult on which to capture validation errors
     * @return updated DrugPairDTO
     */
    private DrugPairDTO applyAction(final String action, final DrugPairDTO dto, 
            final boolean isBatch, final BindingResult bindingResult) {
        // The pair is looked up by routed generics and interaction id. If no pair matches, the
        // next line throws a NullPointerException.
        final DrugPairVa drugPair = findPersistentObject(dto);
        // This snapshot of the current state is taken before the action is applied and is handed
        // to doApplyAction for comparison.
        DrugPairDTO clone = createDrugPairDTO(drugPair.getCurrentVersion(), false);
        if (doApplyAction(drugPair, dto, clone, action, dto.getActionUser(), bindingResult)) {
            // The acting user is not recorded when the action caused a rollback.
            if (!drugPair.wasRolledBack()) {
                drugPair.setActionBy(dto.getActionBy());
            }
        }
        dto.setExportDate(null);
        // Once the binding result holds any error, including one left by an earlier batch item,
        // nothing is saved and the incoming DTO is returned unchanged.
        return bindingResult.hasErrors() ? dto : populateAndPersistDrugPair(drugPair, dto, isBatch);
    }
    
    /**
     * @param drugPair
     * @param drugPairDTO
     * @return DrugPairDTO based on updating the persisted drug pair
     */
    private DrugPairDTO populateAndPersistDrugPair(final DrugPairVa drugPair, final DrugPairDTO drugPairDTO, final boolean isBatch) {
        drugPair.setRequestor(drugPairDTO.getRequestor());
        drugPair.setAuditUser(drugPairDTO.getActionBy());
        drugPair.setModifiedDate(new Date());
        drugPair.setComment(drugPairDTO.getCurrentActionReason());
        // After a rollback the assignee and reference text are left as they are. Reference text is
        // only filled in when none is stored, so an existing text is never overwritten here.
        if (!drugPair.wasRolledBack()) {
            drugPair.setAssignedUser(drugPairDTO.getAssignedTo());
            if (drugPair.getReferenceText() == null) {
                drugPair.setReferenceText(drugPairDTO.getReferenceText());
            }
        }
        getDpDAO().save(drugPair);
        // Batch calls get null back so that a DTO is not built for each saved pair.
        return isBatch ? null : createDrugPairDTO(drugPair.getCurrentVersion(), true);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#findPersistentObject(gov.va.med.pharmacy.pecs.dto.AbstractPecsDTO)
     */
    @Override
    protected final DrugPairVa findPersistentObject(final DrugPairDTO drugPairDTO) {
        return findDrugPair(drugPairDTO);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getRequestCountSupport()
     */
    @Override
    protected final RequestCountSupport getRequestCountSupport() {
        // A new support object is created on every call.
        return new DrugPairRequestCountSupport(dpDAO);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getInteractionsWithWork(java.lang.String, java.util.List, java.lang.String)
     */
    @Override
    @Transactional
    public final List<Long> getInteractionsWithWork(final String assignedUser, final List<String> statuses, final String actionBy) {
        List<Long> interactions = new ArrayList<Long>();
        String queryString = null;
        // The "UNASSIGNED" branch ignores the statuses list and instead excludes Approved, Deleted
        // and Rejected pairs. The assignee value is put into the query unescaped, which is only
        // correct because it is known to equal "UNASSIGNED" here.
        if (assignedUser != null && assignedUser.equals("UNASSIGNED")) {
            // unassigned work excludes approved, deleted and rejected pairs
            queryString = "select distinct interaction.interactionId " + 
                    " from DrugDrugInteractionVa as interaction" 
                    + " inner join interaction.drugPairs as pair" + 
                    " where pair.exportManager.currentVersion.assignedUser = '" + assignedUser + "' " 
                    + " and pair.exportManager.currentVersion.status.name not in ('" + "Approved" + "','"
                    + "Deleted" + "','" + "Rejected" + "') " 
                    + ((actionBy == null) ? "" : " and pair.exportManager.currentVersion.actionBy != '" + 
                            escapeQuotes(actionBy) + "' ") 
                            + " and interaction.exportManager.currentVersion.status.name = '" + 
                            "Approved" + "'";
            interactions = getDpDAO().findByQuery(queryString, Long.class);                    
            LOGGER.info("query for " + assignedUser + " " + statuses + " " + actionBy + " = " + interactions.size());
    } else {
        // An empty statuses list gives null, and then no status filter is applied. A null list
        // throws a NullPointerException.
        String status = createDelimitedString(statuses);
        queryString = "select distinct interaction.interactionId from DrugDrugInteractionVa as interaction"
                + " inner join interaction.drugPairs as pair"
                + " where pair.exportManager.currentVersion.assignedUser" + 
                ((assignedUser == null) ? " is null " : " = '" + escapeQuotes(assignedUser) + "' ") 
                + ((status == null) ? "" : " and pair.exportManager.currentVersion.status.name in (" + status + ")") 
                + ((actionBy == null) ? "" : " and pair.exportManager.currentVersion.actionBy != '" + 
                        escapeQuotes(actionBy) + "' ")
                + " and interaction.exportManager.currentVersion.status.name = '" + 
                "Approved" + "'";

            interactions = getDpDAO().findByQuery(queryString, Long.class);
        LOGGER.info("query for " + assignedUser + " " + statuses + " " + actionBy + " = " + interactions.size());        
        }
        return interactions;
    }

    /**
     * Doubles single quotes so the value can be placed inside an HQL string literal.
     * 
     * @param value text to escape, may be null
     * @return escaped text, or null for null
     */
    private String escapeQuotes(final String value) {
        // Single quotes are doubled so that values can be joined into HQL string literals. For
        // example, O'Brien becomes O''Brien.
        return StringUtils.replace(value, "'", "''");
    }

    /**
     * @param names status names to quote and join
     * @return comma separated quoted names, or null if the list is empty
     */
    private String createDelimitedString(final List<String> names) {
        // Given [New, Pending], this returns 'New', 'Pending'.
        String result = null;
        for (String name : names) {
            if (result == null) {
                result = "'" + escapeQuotes(name) + "'";
            } else {
                result = result + ", '" + escapeQuotes(name) + "'";
            }
        }
        return result;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getMetadata()
     */
    @Override
    @Transactional
    public final ConceptMetadata getMetadata() {
        return getMetadataService().getMetadata(DrugPairDTO.class);
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getCustomModel(long)
     */
    @Override
    @Transactional
    public final DrugPairDTO getCustomModel(final long drugPairVersionId) {
        final DrugPairVersionVa drugPairVersionVa = (DrugPairVersionVa) getDpDAO().findById(drugPairVersionId, DrugPairVersionVa.class);
        LOGGER.debug("getCustomModel drugPairVersionVa " + drugPairVersionVa);
        return (drugPairVersionVa == null) ? null : createDrugPairDTO(drugPairVersionVa, true);
    }

    /**
     * @return the dpDAO
     */
    public final DrugPairDAOImpl getDpDAO() {
        return dpDAO;
    }

    /**
     * @param dpDAO the dpDAO to set
     */
    public final void setDpDAO(final DrugPairDAOImpl dpDAO) {
        this.dpDAO = dpDAO;
    }

    /**
     * @return the ddiService
     */
    public final DrugDrugInteractionService getDdiService() {
        return ddiService;
    }

    /**
     * @param ddiService the ddiService to set
     */
    public final void setDdiService(final DrugDrugInteractionService ddiService) {
        this.ddiService = ddiService;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#preProcessQuery(gov.va.med.pharmacy.pecs.query.ConceptQuery)
     */
    @Override
    protected final ConceptQuery preProcessQuery(final ConceptQuery query, final boolean isCustom) {
        if (isCustom) {
            // Custom queries are rewritten by the drug pair visitor on a copy
            ConceptQuery newQuery = query.copy();
            newQuery.accept(new DrugPairVisitor());
            return super.preProcessQuery(newQuery, true);
        }
        return super.preProcessQuery(query, false);
    }
    
    /**
     * @param dpv - DrugPairVersionVa
     * @param includeActionReason - whether to include the action reason
     * @return DrugPairDTO
     */
    private DrugPairDTO createDrugPairDTO(final DrugPairVersionVa dpv,
            final boolean includeActionReason) {
        final DrugPairDTO drugPairDTO = new DrugPairDTO();
        drugPairDTO.setFdbCustomDdimVaId(dpv.getVersionId());
        drugPairDTO.setActionBy(dpv.getActionBy());
        drugPairDTO.setActionDate(dpv.getDate());
        drugPairDTO.setExportDate(dpv.getExportDate());
        drugPairDTO.setAssignedTo(dpv.getAssignedUser());
        drugPairDTO.setCurrent(dpv.isCurrent());
        drugPairDTO.setInteractionid(dpv.getInteraction().getInteractionId());
        drugPairDTO.setInteractionidDesc(dpv.getInteraction().getDescription());
        Long fdbId = dpv.getInteraction().getFdbId();
        // A missing FDB id or reverse FDB id is reported as 0. Callers such as
        // hasFdbDrugPairsOnOtherInteraction treat 0 as "none".
        drugPairDTO.setFdbId(fdbId == null ? 0 : fdbId.longValue());
        Long reverseDbId = dpv.getInteraction().getReverseFdbId();
        drugPairDTO.setReverseFdbId(reverseDbId == null ? 0 : reverseDbId.longValue());
        drugPairDTO.setStatus(dpv.getStatus().getName());
        drugPairDTO.setReferenceText(dpv.getReferenceText());
        // The versioned object is assumed to be a DrugPairVa. Requestor and id are read from it
        // and not from the version.
        drugPairDTO.setRequestor(((DrugPairVa) dpv.getVersionedObject()).getRequestor());
        RoutedGeneric rtgenid1 = dpv.getRoutedGeneric1();
        if (rtgenid1 != null) {
            drugPairDTO.setRtgenid1(rtgenid1.getIdentifier());
            drugPairDTO.setRtgenid1Desc(rtgenid1.getDescription());
        }
        RoutedGeneric rtgenid2 = dpv.getRoutedGeneric2();
        if (rtgenid2 != null) {
            drugPairDTO.setRtgenid2(rtgenid2.getIdentifier());
            drugPairDTO.setRtgenid2Desc(rtgenid2.getDescription());
        }
        drugPairDTO.setSeveritylevelcode(dpv.getInteraction().getSeverityLevel().getCode());
        drugPairDTO.setSeveritylevelcodeDesc(dpv.getInteraction().getSeverityLevel().getDescription());
        drugPairDTO.setDrugPairId(((DrugPairVa) dpv.getVersionedObject()).getId());
        if (includeActionReason) {
            drugPairDTO.setActionReason(dpv.getCommentHistory());
        }
        return drugPairDTO;
    }
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getRoutedGenericDrugs()
     */
    @Override
    @Transactional
    public final List<RoutedGenericFdb> getRoutedGenericDrugs() {
        return getDpDAO().getRoutedGenericDrugs();
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getRoutedGenericDrugsLite()
     */
    @Override
    @Transactional
    public final List<RoutedGenericFdbLite> getRoutedGenericDrugsLite() {
        return getDpDAO().getRoutedGenericDrugsLite();
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getCurrentDrugPair(long, long, long)
     */
    @Override
    @Transactional
    public final DrugPairDTO getCurrentDrugPair(final long rtgen1,
            final long rtgen2, final long interactionId) {
        final DrugPairDTO drugPairDTO = null;
        DrugPairVa drugPair = getDpDAO().findDrugPair(rtgen1, rtgen2, interactionId);
        return drugPair == null ? drugPairDTO : createDrugPairDTO(drugPair.getCurrentVersion(), true);
    }
    
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getCurrentDrugPairByFdb(long, long, long)
     */
    @Override
    @Transactional
    public final DrugPairDTO getCurrentDrugPairByFdb(final long rtgen1,
            final long rtgen2, final long fdbId) {
        // Null is returned when neither the forward nor the reversed lookup finds a pair.
        final DrugPairDTO drugPairDTO = null;
        DrugPairVa drugPair = getDpDAO().findDrugPairByFdb(rtgen1, rtgen2, fdbId);
        if (drugPair == null) {
            // The second lookup swaps the routed generics as well as using the reverse FDB id,
            // because the same pair stored under the reverse interaction has its drugs in the
            // opposite order.
            drugPair = getDpDAO().findDrugPairByFdb(rtgen2, rtgen1, reverseFdbId(fdbId));
        }
        return drugPair == null ? drugPairDTO : createDrugPairDTO(drugPair.getCurrentVersion(), true);
    }

    /**
     * Use the magic number to get the reverse fdb id.
     * 
     * @param fdbId
     * @return fdb of the reverse interaction.
     */
    private long reverseFdbId(final long fdbId) {
        // The reverse interaction's FDB id is FDB_REVERSE minus this id, so the mapping is its own
        // inverse: 1234 gives 30766, and 30766 gives 1234 again. No range check is done, so an id
        // above 32000 yields a negative value.
        return FDB_REVERSE - fdbId;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getDrugPairsForInteraction(long, gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getDrugPairsForInteraction(final long interactionId, final UserProfile userProfile) {
        long startTime = 0;
        if (LOGGER.isDebugEnabled()) {
            startTime = System.currentTimeMillis();
        }
        List<DrugPairVa> results = getDpDAO().findDrugPairsByInteractionId(interactionId);
        List<DrugPairDTO> drugPairDTOs = new ArrayList<DrugPairDTO>();
        for (DrugPairVa drugPairVa : results) {
            DrugPairDTO dto = createDrugPairDTO(drugPairVa.getCurrentVersion(), false);
            dto.setAllowableActions(getAllowableActions(drugPairVa, userProfile));
            drugPairDTOs.add(dto);
        }
        if (LOGGER.isDebugEnabled()) {
            long endTime = System.currentTimeMillis();
            LOGGER.debug("Getting drugs for interaction " + interactionId + 
                    " took " + (endTime - startTime) + " milliseconds");
        }
        return drugPairDTOs;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getAllDrugPairsForInteraction(long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getAllDrugPairsForInteraction(final long interactionId) {

        List<DrugPairVa> results = getDpDAO().findDrugPairsByInteractionId(interactionId);
        List<DrugPairDTO> drugPairDTOs = new ArrayList<DrugPairDTO>();
        for (DrugPairVa drugPairVa : results) {
            DrugPairDTO dto = createDrugPairDTO(drugPairVa.getCurrentVersion(), false);
            drugPairDTOs.add(dto);
        }
        return drugPairDTOs;
    }
    
    
    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getDrugPairsStatusCountsByInteractionId(long)
     */
    @Override
    @Transactional(readOnly = true)
    public final Map<String, Long> getDrugPairsStatusCountsByInteractionId(final long interactionId) {
        return getDpDAO().findDrugPairsStatusCountsByInteractionId(interactionId);
    }
    
    /**
     * @param fdbId to find.
     * @return true if the fdb id is associated with a drug pair on another interaction.
     */
    @Override
    @Transactional(readOnly = true)
    public final boolean hasFdbDrugPairsOnOtherInteraction(final long fdbId) {
        //if fdb id is zero we should return false right away.
        if (fdbId == 0) {
            return false;
        }

        List<DrugDrugInteractionDTO> interactions = ddiService.getStagingByFdbId(fdbId);
        for (DrugDrugInteractionDTO interaction : interactions) {
            List<DrugPairDTO> dps = getAllDrugPairsForInteraction(interaction.getInteractionid());
            // The check stops at the first interaction that has any pair, whatever that pair's
            // status.
            if (!dps.isEmpty()) {
                return true;
            }                
        }
        return false;
    }
    
    /** 
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getDataValidation(gov.va.med.pharmacy.pecs.metadata.ConceptMetadata)
     */
    @Override
    protected final BusinessRulesValidation getDataValidation(final ConceptMetadata conceptMetadata) {
        BusinessRulesValidationImpl businessRulesValidation = new BusinessRulesValidationImpl(conceptMetadata);
        businessRulesValidation.registerRule(new ReferenceTextFieldRule("REFERENCE_TEXT"), 
                new AlwaysFireTrigger());
        return businessRulesValidation;
    }
    
    /**
     * @return the fdbDpDAO
     */
    public final FdbDrugPairDAO getFdbDpDAO() {
        return fdbDpDAO;
    }

    /**
     * @param fdbDpDAO the fdbDpDAO to set
     */
    public final void setFdbDpDAO(final FdbDrugPairDAO fdbDpDAO) {
        this.fdbDpDAO = fdbDpDAO;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getDao(boolean)
     */
    @Override
    public final HibernateDAO<?> getDao(final boolean isCustom) {
    	// Custom data is handled by the VA drug-pair DAO, and anything else by the FDB DAO.
    	return ( isCustom ? (HibernateDAO<?>)dpDAO : (HibernateDAO<?>) fdbDpDAO );
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getCustomHistoryForField(gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria)
     */
    @Override
    protected final List getCustomHistoryForField(final ConceptHistoryCriteria historyCriteria) {
        // A pair's required fields are the pair itself and never change: no history, as an empty list.
        return new ArrayList();
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getFDBHistoryforField(gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria, gov.va.med.pharmacy.pecs.metadata.ConceptField, java.lang.Object)
     */
    @Override
    protected final FieldHistoryLineItem getFDBHistoryforField(final ConceptHistoryCriteria historyCriteria, final ConceptField field, final Object fdbId) {
        return null;
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getVaDrugPairsByRoutedGenericId(long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getVaDrugPairsByRoutedGenericId(final long routedGenericId) {
        List<DrugPairDTO> drugPairDTOs = new ArrayList<DrugPairDTO>();
        for (DrugPairVa drugPairVa : (List<DrugPairVa>) (List) dpDAO.findDrugPairsByRoutedGenericId(routedGenericId)) {
            drugPairDTOs.add(createDrugPairDTO(drugPairVa.getCurrentVersion(), false));
        }
        return drugPairDTOs; 
    }

    /* (non-Javadoc)
     * @see gov.va.med.pharmacy.pecs.service.DrugPairService#getFDBDrugPairsByRoutedGenericId(long)
     */
    @Override
    @Transactional(readOnly = true)
    public final List<DrugPairDTO> getFDBDrugPairsByRoutedGenericId(final long routedGenericId) {
        List<DrugPairDTO> drugPairDTOs = new ArrayList<DrugPairDTO>();
        for (FdbDdimdruglink drugPair : (List<FdbDdimdruglink>) (List) getFdbDpDAO().findByDrugId(routedGenericId)) {
            drugPairDTOs.add(convertFdbToCustom(drugPair));
        }
        return drugPairDTOs; 
    }

    /**
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#createConceptXref()
     */
    @Override
    public final ConceptXref createConceptXref(final Object customObject, final UserComment reason) {
        return (ConceptXref) new DrugPairXref();
    }
  
    /**
     * Drug pairs have no xref lookup by FDB id; always returns null.
     * 
     * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#findXrefByFDBId(java.lang.Object)
     */
    @Override
    public final ConceptXref findXrefByFDBId(final Object fdbDrugPairId) {
        return null;
    }
    
    /**
     * Drug pairs create no xref for a customization; always returns null.
     */
    @Override
    protected final ConceptXref createConceptXrefForCustomization(final Object pecsDTO) {
        return null;
    }
    
    /**
     * @return the MessageHelper
     */
    public final MessageHelper getMessageHelper() {
        return messageHelper;
    }

    /**
     * @param messageHelper to set
     */
    public final void setMessageHelper(final MessageHelper messageHelper) {
        this.messageHelper = messageHelper;
    }
    
    @Override
    protected FdbHibernateDAOImpl<?> getFdbDao() {
        return (FdbHibernateDAOImpl<?>) getFdbDpDAO();
    }
}
