/*
 * Answers drug searches and order checks by combining firstdatabank Navigation and DispensableDrug
 * lookups with PerformDrugChecksCapability, and turns the results into PecsDrugInfo and
 * DrugCheckResult objects. Search hits from dispensable drugs and dispensable generics merge into
 * one map keyed by GCN sequence number. The duplicate therapy, drug-drug and dosing checks first
 * resolve each identifier through getDrug, then build an OrderCheckVo, then map each returned
 * check back to the resolved drugs by description. Report generation resolves a routed generic id
 * through DrugConceptDao, merges two drug-pair lists from DrugPairService, filters them by
 * severity and sorts them. afterPropertiesSet must run before getVistaSeverityLevels or
 * getDoseUnits is used, since it fills the list and map they read.
 */
package gov.va.med.pharmacy.pecs.service.easy.impl;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBException;
import firstdatabank.database.FDBSQLException;
import firstdatabank.dif.DRCLookupResult;
import firstdatabank.dif.DRCLookupResults;
import firstdatabank.dif.DTClass;
import firstdatabank.dif.DTClasses;
import firstdatabank.dif.DispensableDrug;
import firstdatabank.dif.DispensableDrugs;
import firstdatabank.dif.DispensableGeneric;
import firstdatabank.dif.DispensableGenerics;
import firstdatabank.dif.DoseRoutes;
import firstdatabank.dif.DoseTypes;
import firstdatabank.dif.DrugSearchFilter;
import firstdatabank.dif.FDBDispensableDrugLoadType;
import firstdatabank.dif.FDBDosingSource;
import firstdatabank.dif.FDBNotAvailableException;
import firstdatabank.dif.FDBPhoneticSearch;
import firstdatabank.dif.FDBSearchMethod;
import firstdatabank.dif.FDBUnknownIDException;
import firstdatabank.dif.FilterCodes;
import firstdatabank.dif.Navigation;
import firstdatabank.dif.SearchFilter;

import gov.va.med.pharmacy.pecs.domain.impl.easy.DoseCheck;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DosingInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugCheckResult;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugDrugInteractionInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugIdentifier;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugIdentifierType;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DuplicateTherapyInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.PecsDrugInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.ProfessionalMonograph;
import gov.va.med.pharmacy.pecs.domain.impl.easy.TherapeuticClass;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.fdb.DrugConceptDao;
import gov.va.med.pharmacy.pecs.service.DrugPairService;
import gov.va.med.pharmacy.pecs.service.TerminologyService;
import gov.va.med.pharmacy.pecs.service.easy.EasySearchService;
import gov.va.med.pharmacy.peps.common.vo.DrugCheckVo;
import gov.va.med.pharmacy.peps.common.vo.DrugDoseCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.DrugDrugCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.DrugTherapyCheckResultVo;
import gov.va.med.pharmacy.peps.common.vo.OrderCheckResultsVo;
import gov.va.med.pharmacy.peps.common.vo.OrderCheckVo;
import gov.va.med.pharmacy.peps.common.vo.ProfessionalMonographVo;
import gov.va.med.pharmacy.peps.external.common.drugdatavendor.capability.PerformDrugChecksCapability;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * A Spring service whose only mutable state is vistaSeverityLevels and unitTypesMap, both filled
 * once in afterPropertiesSet and only read afterwards.
 */
@Service
public final class EasySearchServiceImpl implements EasySearchService, InitializingBean {
    private static final Logger LOGGER = Logger.getLogger(EasySearchServiceImpl.class);

    /**
     * afterPropertiesSet looks these codes up in this order, so this order is the order of the
     * list that getVistaSeverityLevels returns.
     */
    private static final List<String> VISTA_SEVERITY_LEVEL_CODES = Arrays.asList(new String[] {"1", "2" });

    @Resource
    private PerformDrugChecksCapability drugCheckCapability;

    @Resource
    private Navigation fdbNavigation;

    @Resource
    private FDBDataManager fdbDataManager;

    @Resource
    private TerminologyService terminologyService;

    /**
     * getVistaSeverityLevels returns this list itself, not a copy, so callers see the instance
     * that afterPropertiesSet appended to.
     */
    private final ArrayList<SeverityLevel> vistaSeverityLevels = new ArrayList<SeverityLevel>();

    /**
     * Keys are DoseUnitType names exactly as the terminology service returns them, while
     * processDoseUnit looks up upper-cased unit prefixes, so a unit matches only when its stored
     * name equals that upper-cased form.
     */
    private Map<String, DoseUnitType> unitTypesMap;

    @Resource
	private DrugConceptDao drugConceptDao;
    
    @Resource
    private DrugPairService drugPairService;    

    /**
     * Runs the report in a fixed order: resolve the routed generic id, fetch both pair lists for
     * it, merge them with the first list winning on duplicates, filter by severity, then sort in
     * place. Any exception from the DAO or the pair service propagates to the caller unchanged.
     */
    @Override
	@Transactional(readOnly = true)
	public List<DrugPairDTO> generateReports(DrugIdentifier routedGenericId,
			String severityLevelCode) throws Exception {

    	List<DrugPairDTO> data = null;
    	List<DrugPairDTO> vaDrugPairsData = new ArrayList<DrugPairDTO>();
    	List<DrugPairDTO> fdbData = new ArrayList<DrugPairDTO>();
    	Long genericId = null;
    	    	
    		genericId = getRoutedGenericIdByType(routedGenericId);
 			
 			vaDrugPairsData = drugPairService.getVaDrugPairsByRoutedGenericId(genericId);
 			fdbData = drugPairService.getFDBDrugPairsByRoutedGenericId(genericId);
 			// Merging happens before filtering, so duplicate detection sees every pair whatever
 			// its severity.
 			data = combineDrugPairLists(vaDrugPairsData, fdbData);
 			// filterDataBySeverity returns a new list, and the sort that follows reorders that
 			// filtered list in place.
 			data = this.filterDataBySeverity(data, severityLevelCode);
 			this.sortListByDesc(data);
    	    	
		return data;
	}

    //Retrieves Routed_generic_id given MED_ID or GCN_SEQNO 
	private Long getRoutedGenericIdByType(DrugIdentifier id) {
		// The identifier value goes through toString and Long.valueOf, so a non-numeric value
		// throws NumberFormatException here.
		Long genId = Long.valueOf(id.getValue().toString());
    	Long rtgenid = null;
    	
    	// Only MED_ID takes the first branch; every other identifier type, GCN_SEQNO included, is
    	// treated as a GCN sequence number.
    	if (id.getType().equals(DrugIdentifierType.fromString("MED_ID"))) {
			rtgenid = drugConceptDao.getRoutedGenericFromMEDID(genId);
		}else {
			rtgenid = drugConceptDao.getRoutedGenericFromGCNID(genId);
		}

		return rtgenid;
	}

    @Override
    public Collection<PecsDrugInfo> searchDrugs(final String text) {
        // Both searches share one filter: a contains-style exhaustive search without phonetic
        // matching that leaves out devices, keeps private labelers and repackagers, and admits
        // only the status codes added below.
        SearchFilter filter = new SearchFilter();
        DrugSearchFilter dsFilter = new DrugSearchFilter();
        dsFilter.setIncludeDevices(false);
        dsFilter.setIncludePrivateLabelers(true);
        dsFilter.setIncludeRepackagers(true);
        filter.setSearchMethod(FDBSearchMethod.fdbSMContainsExhaustive);
        filter.setPhoneticSearch(FDBPhoneticSearch.fdbPSNoPhonetic);

        FilterCodes fc = new FilterCodes();
        fc.addItem("0");
        fc.addItem("1");
        fc.addItem("2");
        fc.addItem("3");
        fc.addItem("9");
        dsFilter.setIncludeStatusCodes(fc);

        try {
            // FDBSQLException from either search is wrapped in CustomizationServiceException, so
            // callers get no partial result.
            DispensableDrugs dd = getFdbNavigation().dispensableDrugSearch(text, filter, dsFilter);
            DispensableGenerics dgs = getFdbNavigation().dispensableGenericDrugSearch(text, filter, dsFilter);
            // The map is keyed by GCN sequence number and generics are added after dispensable
            // drugs, so when a generic has the same number as a dispensable drug the generic entry
            // replaces it. For example, a dispensable drug and a generic that both carry GCN 1234
            // leave only the generic, with GCN_SEQNO as its primary id.
            Map<Long, PecsDrugInfo> pecsDrugs = new HashMap<Long, PecsDrugInfo>();
            convertDispensablesToPecsDrugInfos(pecsDrugs, dd);
            convertDispensableGenericsToPecsDrugInfos(pecsDrugs, dgs);
            ArrayList<PecsDrugInfo> drugList = new ArrayList<>(pecsDrugs.values());
            // The combined values are sorted case-insensitively by description, since HashMap
            // iteration order is not stable.
            sortPecsDrugInfoByDesc(drugList);
            return drugList;
        } catch (FDBSQLException e) {
            throw new CustomizationServiceException("Error searching drugs for " + text, e);
        }
    }

    /**
     * Sorts a list on descriptions on ascending order.
     *
     * @param list
     */
    private void sortPecsDrugInfoByDesc(List<PecsDrugInfo> list) {
    	// Ordering ignores case, so "aspirin" sorts before "Benazepril".
    	Collections.sort(list, new Comparator<PecsDrugInfo>() {
			@Override
			public int compare(PecsDrugInfo p1, PecsDrugInfo p2) {
				return p1.getDescription().compareToIgnoreCase(p2.getDescription());
			}
		});
	}

    /**
     * Each kept drug gets its MED_ID as primary id and its GCN sequence number as an alternate id,
     * which lets getOrderCheckVo later find a GCN_SEQNO for it.
     */
    private void convertDispensablesToPecsDrugInfos(final Map<Long, PecsDrugInfo> pecsDrugs, final DispensableDrugs dd) {
        for (int i = 0; i < dd.count(); i++) {
            DispensableDrug fdbDrug = dd.item(i);
            // Service does not process VA only drugs that there is no
            // GCNSEQNO for
            if (fdbDrug.getGCNSeqNo() != 0) {
                PecsDrugInfo drug = new PecsDrugInfo();
                drug.setDescription(fdbDrug.getDescription());
                DrugIdentifier primaryId = new DrugIdentifier(fdbDrug.getID(), DrugIdentifierType.MED_ID);
                drug.setId(primaryId);
                drug.addAlternateId(new DrugIdentifier(fdbDrug.getGCNSeqNo(), DrugIdentifierType.GCN_SEQNO));
                // Several MED_IDs can share one GCN sequence number; the last one read replaces
                // the earlier ones under that key.
                pecsDrugs.put(Long.valueOf(fdbDrug.getGCNSeqNo()), drug);
            }
        }
    }

    /**
     * For a dispensable generic the FDB id is the GCN sequence number itself, so it becomes the
     * primary id with type GCN_SEQNO and no alternate id is added.
     */
    private void convertDispensableGenericsToPecsDrugInfos(final Map<Long, PecsDrugInfo> pecsDrugs,
            final DispensableGenerics dgs) {
        for (int i = 0; i < dgs.count(); i++) {
            DispensableGeneric fdbDrug = dgs.item(i);
            PecsDrugInfo drug = new PecsDrugInfo();
            drug.setDescription(fdbDrug.getDescription());
            DrugIdentifier primaryId = new DrugIdentifier(fdbDrug.getID(), DrugIdentifierType.GCN_SEQNO);
            drug.setId(primaryId);
            pecsDrugs.put(Long.valueOf(fdbDrug.getID()), drug);
        }
    }

    /**
     * Builds the order-check request shared by all three checks; callers turn on the specific
     * check flags afterwards. Each drug must carry a GCN_SEQNO id, primary or alternate, because
     * its value is what gets screened.
     */
    private OrderCheckVo getOrderCheckVo(Collection<PecsDrugInfo> drugs) {
        OrderCheckVo ocVo = new OrderCheckVo();
        ocVo.setProspectiveOnly(false);
        ocVo.setCustomTables(true);
        Collection<DrugCheckVo> drugChecks = new ArrayList<>();
        for (PecsDrugInfo drug : drugs) {
            DrugCheckVo drugCheck = new DrugCheckVo();
            drugCheck.setGcnSeqNo(drug.getId(DrugIdentifierType.GCN_SEQNO).getValueAsString());
            // The description is sent as the drug name, and the check methods use it to map each
            // returned check back to its PecsDrugInfo through the map from collectDrugs.
            drugCheck.setDrugName(drug.getDescription());
            drugCheck.setProspective(true);
            drugChecks.add(drugCheck);
        }
        ocVo.setDrugsToScreen(drugChecks);
        return ocVo;
    }

    /**
     * Resolves each identifier through getDrug and keys the result by description. A failure for
     * one identifier is logged and skipped, so the checks still run on the drugs that did resolve.
     * Two identifiers that resolve to the same description keep only the last one, and empty input
     * gives an empty map.
     */
    private Map<String, PecsDrugInfo> collectDrugs(Collection<DrugIdentifier> primaryIds) {
        Map<String, PecsDrugInfo> drugMap = new HashMap<>();

        for (DrugIdentifier primaryId : primaryIds) {
            try {
                PecsDrugInfo drug = getDrug(primaryId);
                drugMap.put(drug.getDescription(), drug);
            } catch (Exception e) {
                LOGGER.error("Unable to check " + primaryId, e);
            }
        }
        return drugMap;
    }

    @Override
    public DrugCheckResult<DuplicateTherapyInfo> checkDuplicateTherapy(Collection<DrugIdentifier> primaryIds) {
        // Drugs that could not be resolved are already gone from drugMap, so they are never
        // screened.
        Map<String, PecsDrugInfo> drugMap = collectDrugs(primaryIds);
        OrderCheckVo ocVo = getOrderCheckVo(drugMap.values());
        // Turns on the duplicate therapy check and duplicate allowance on top of the shared
        // request built by getOrderCheckVo.
        ocVo.setDrugTherapyCheck(true);
        ocVo.setDuplicateAllowance(true);
        DrugCheckResult<DuplicateTherapyInfo> result = new DrugCheckResult<>();

        OrderCheckResultsVo ocr = getDrugCheckCapability().performDrugChecks(ocVo);
        // With no therapy checks returned, the result is returned with no checks added.
        if (ocr.getDrugTherapyCheckResults().getChecks().isEmpty()) {
            return result;
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Duplicate therapy checks for " + primaryIds);
        }

        for (DrugTherapyCheckResultVo checkVo : ocr.getDrugTherapyCheckResults().getChecks()) {
            DuplicateTherapyInfo dupTherInfo = new DuplicateTherapyInfo();
            TherapeuticClass dupTherClass = new TherapeuticClass();
            dupTherClass.setId(checkVo.getId());
            dupTherClass.setDescription(checkVo.getDuplicateClass());
            dupTherInfo.setDtClass(dupTherClass);
            dupTherInfo.setAllowance(checkVo.getAllowance());
            dupTherInfo.setCustom(checkVo.isCustom());
            dupTherInfo.setShortText(checkVo.getShortText());

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Duplicate therapy class " + dupTherClass.getId() + " (" + dupTherClass.getDescription() + ")");
            }

            // The capability reports drugs by the names set in getOrderCheckVo, so the description
            // key recovers each PecsDrugInfo from drugMap.
            for (DrugCheckVo drugCheckVo : checkVo.getDrugs()) {
                dupTherInfo.addDrug(drugMap.get(drugCheckVo.getDrugName()));
            }

            result.addChecks(dupTherInfo);
        }

        return result;
    }

    @Override
    public DrugCheckResult<DrugDrugInteractionInfo> checkDrugDrugInteraction(Collection<DrugIdentifier> primaryIds) {
        Map<String, PecsDrugInfo> drugMap = collectDrugs(primaryIds);
        OrderCheckVo ocVo = getOrderCheckVo(drugMap.values());
        ocVo.setDrugDrugCheck(true);
        DrugCheckResult<DrugDrugInteractionInfo> result = new DrugCheckResult<>();

        OrderCheckResultsVo ocr = getDrugCheckCapability().performDrugChecks(ocVo);
        if (ocr.getDrugDrugCheckResults().getChecks().isEmpty()) {
            return result;
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Drug-drug interaction checks for " + primaryIds);
        }

        for (DrugDrugCheckResultVo checkVo : ocr.getDrugDrugCheckResults().getChecks()) {
            DrugDrugInteractionInfo ddiInfo = new DrugDrugInteractionInfo();
            ddiInfo.setId(checkVo.getId());
            ddiInfo.setCustom(checkVo.isCustom());
            ddiInfo.setInteractionDescription(checkVo.getInteractionDescription());
            // The severity text is matched by description against the terminology service; an
            // unknown description throws IllegalArgumentException, which ends the whole check with
            // no result.
            ddiInfo.setSeverity(findSeverityLevelByDescription(checkVo.getSeverity()));
            ddiInfo.setShortText(checkVo.getShortText());

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Duplicate therapy class " + ddiInfo.getId() + " (" + ddiInfo.getInteractionDescription() + ")");
            }

            for (DrugCheckVo drugCheckVo : checkVo.getDrugs()) {
                ddiInfo.addDrug(drugMap.get(drugCheckVo.getDrugName()));
            }

            ProfessionalMonographVo pmVo = checkVo.getProfessionalMonograph();
            // A check may come without a monograph, in which case the interaction info gets none.
            if (pmVo != null) {
                ProfessionalMonograph prfMono = new ProfessionalMonograph();
                // Each monograph field goes through snipLabel, which drops everything up to and
                // including the first colon.
                prfMono.setClinicalEffects(snipLabel(pmVo.getClinicalEffects()));
                prfMono.setDisclaimer(snipLabel(pmVo.getDisclaimer()));
                prfMono.setDiscussion(snipLabel(pmVo.getDiscussion()));
                prfMono.setMechanismOfAction(snipLabel(pmVo.getMechanismOfAction()));
                prfMono.setPatientManagement(snipLabel(pmVo.getPatientManagement()));
                prfMono.setPredisposingFactors(snipLabel(pmVo.getPredisposingFactors()));
                // References are copied only when there are at least two entries, and then without
                // the first entry. For example, four references give entries 1 to 3. With a single
                // entry, none are set.
                if (pmVo.getReferences().size() > 1) {
                    prfMono.setReferences(pmVo.getReferences().subList(1, pmVo.getReferences().size()));
                }
                prfMono.setSeverityLevel(snipLabel(pmVo.getSeverityLevel()));
                prfMono.setTitle(snipLabel(pmVo.getMonographTitle()));
                ddiInfo.setProfessionalMonograph(prfMono);
            }

            result.addChecks(ddiInfo);
        }

        return result;
    }

    /**
     * Linear scan over the terminology service's severity levels that returns the first level
     * whose description matches ignoring case, so "major" matches a level described as "Major".
     */
    private SeverityLevel findSeverityLevelByDescription(final String description) {
        for (SeverityLevel level : getTerminologyService().getSeverityLevels()) {
            if (level.getDescription().equalsIgnoreCase(description)) {
                return level;
            }
        }
        throw new IllegalArgumentException("Invalid severity description: " + description);
    }

    /**
     * Returns the text after the first colon, keeping any leading space. For example "Title:
     * Warfarin" gives " Warfarin" and "a:b:c" gives "b:c". Text without a colon is returned
     * unchanged, and null gives null.
     */
    private String snipLabel(final String value) {
        if (value == null) {
            return null;
        }
        int index = value.indexOf(':');
        if (index < 0) {
            return value;
        }
        return value.substring(index + 1);
    }

    @Override
    public DrugCheckResult<DosingInfo> checkDosing(DoseCheck doseCheck) {
        // getDrug throws CustomizationServiceException when the drug cannot be resolved, so a
        // dosing check never runs without a drug.
        OrderCheckVo ocVo = getOrderCheckVo(Collections.singleton(getDrug(doseCheck.getDrugId())));
        // The request holds exactly one drug, built from the singleton above, so this is that
        // drug's entry.
        DrugCheckVo drugVo = ocVo.getDrugsToScreen().iterator().next();
        // Route, type and unit arrive as codes and are sent to the capability as terminology
        // names.
        DoseRoute route = getTerminologyService().getDoseRouteByCode(doseCheck.getDoseRoute());
        DoseType type = getTerminologyService().getDoseTypeByCode(doseCheck.getDoseType());

        drugVo.setDoseRate(doseCheck.getDoseRateUnit());
        drugVo.setDoseRoute(route.getName());
        drugVo.setDoseType(type.getName());
        drugVo.setDoseUnit(getTerminologyService().getDoseUnitTypeByCode(doseCheck.getDoseUnit()).getName());
        drugVo.setDuration(doseCheck.getDuration());
        drugVo.setDurationRate(doseCheck.getDurationRate());
        drugVo.setFrequency(doseCheck.getFrequency());
        drugVo.setSingleDoseAmount(doseCheck.getSingleDoseAmount());
        drugVo.setDoseCheck(true);

        ocVo.setDrugDoseCheck(true);
        // Patient age, weight and body surface area are set on the request, not on the drug entry.
        ocVo.setAgeInDays(doseCheck.getAgeInDays());
        ocVo.setWeightInKg(doseCheck.getWeightInKg());
        ocVo.setBodySurfaceAreaInSqM(doseCheck.getBsaInSqM());

        OrderCheckResultsVo ocr = getDrugCheckCapability().performDrugChecks(ocVo);
        DrugCheckResult<DosingInfo> result = new DrugCheckResult<>();

        if (ocr.getDrugDoseCheckResults().getChecks().isEmpty()) {
            return result;
        }

        // Each dose check row becomes one DosingInfo; most fields are copied from the row
        // unchanged.
        for (DrugDoseCheckResultVo checkVo : ocr.getDrugDoseCheckResults().getChecks()) {
            DosingInfo dosingInfo = new DosingInfo();
            dosingInfo.setCustom(checkVo.isCustom());
            dosingInfo.setChemoInjectable(checkVo.isChemoInjectable());
            dosingInfo.setDailyDoseMessage(checkVo.getDailyDoseMessage());
            dosingInfo.setDailyDoseStatus(checkVo.getDailyDoseStatus());
            dosingInfo.setDailyDoseStatusCode(checkVo.getDailyDoseStatusCode());
            dosingInfo.setDoseFormHigh(checkVo.getDoseFormHigh());
            dosingInfo.setDoseFormHighUnit(checkVo.getDoseFormHighUnit());
            dosingInfo.setDoseFormLow(checkVo.getDoseFormLow());
            dosingInfo.setDoseFormLowUnit(checkVo.getDoseFormLowUnit());
            dosingInfo.setDoseFrequencyHigh(checkVo.getDoseFrequencyHigh());
            dosingInfo.setDoseFrequencyLow(checkVo.getDoseFrequencyLow());
            dosingInfo.setDoseHigh(checkVo.getDoseHigh());
            dosingInfo.setDoseHighUnit(checkVo.getDoseHighUnit());
            dosingInfo.setDoseLow(checkVo.getDoseLow());
            dosingInfo.setDoseLowUnit(checkVo.getDoseLowUnit());
            dosingInfo.setDoseRouteDescription(checkVo.getDoseRouteDescription());
            // The dose type description comes from the terminology type resolved above, not from
            // the returned check row.
            dosingInfo.setDoseTypeDescription(type.getDescription());
            dosingInfo.setDurationMessage(checkVo.getDurationMessage());
            dosingInfo.setDurationStatus(checkVo.getDurationStatus());
            dosingInfo.setDurationStatusCode(checkVo.getDurationStatusCode());
            dosingInfo.setFrequencyMessage(checkVo.getFrequencyMessage());
            dosingInfo.setFrequencyStatus(checkVo.getFrequencyStatus());
            dosingInfo.setFrequencyStatusCode(checkVo.getFrequencyStatusCode());
            dosingInfo.setMaxDailyDoseMessage(checkVo.getMaxDailyDoseMessage());
            dosingInfo.setMaxDailyDoseStatus(checkVo.getMaxDailyDoseStatus());
            dosingInfo.setMaxDailyDoseStatusCode(checkVo.getMaxDailyDoseStatusCode());
            dosingInfo.setMaxLifetimeDose(checkVo.getMaxLifetimeDose());
            dosingInfo.setRangeDoseHigh(checkVo.getRangeDoseHigh());
            dosingInfo.setRangeDoseLow(checkVo.getRangeDoseLow());
            dosingInfo.setRangeDoseMessage(checkVo.getRangeDoseMessage());
            dosingInfo.setRangeDoseStatus(checkVo.getRangeDoseStatus());
            dosingInfo.setRangeDoseStatusCode(checkVo.getRangeDoseStatusCode());
            dosingInfo.setSingleDoseMax(checkVo.getSingleDoseMax());
            dosingInfo.setSingleDoseMessage(checkVo.getSingleDoseMessage());
            dosingInfo.setSingleDoseStatus(checkVo.getSingleDoseStatus());
            dosingInfo.setSingleDoseStatusCode(checkVo.getSingleDoseStatusCode());
            //TODO: check these setting below has not  been done in getOrderCheckVo/OrderCheckResultVo
            dosingInfo.setDoseHigh(checkVo.getDoseHigh());
            dosingInfo.setDoseHighUnit(checkVo.getDoseHighUnit());
            dosingInfo.setDoseRateHigh("1");
            dosingInfo.setDoseRateHighUnit("1");
            result.addChecks(dosingInfo);
        }

        return result;
    }

    @Override
    public PecsDrugInfo getDrug(DrugIdentifier id) {
        PecsDrugInfo drug = new PecsDrugInfo();
        try {
            if (id.getType() == DrugIdentifierType.MED_ID) {
                populateDTOFromDispensableDrug(id, drug);
            } else {
                populateDTOFromDispensableGeneric(id, drug);
            }

        } catch (FDBUnknownIDException e) {
            // The retry writes into the same PecsDrugInfo, replacing the id and description and
            // setting the therapeutic classes again.
            try {
                populateDTOFromDispensableDrug(id, drug);
            } catch (NumberFormatException ex) {
                throw new CustomizationServiceException("Error retrieving drug " + id, ex);
            } catch (FDBSQLException ex) {
                throw new CustomizationServiceException("Error retrieving drug " + id, ex);
            } catch (FDBUnknownIDException unkex) {
                // unknown in both sources
                throw new CustomizationServiceException("Error retrieving drug " + id, unkex);
            } catch (FDBNotAvailableException ex) {
                throw new CustomizationServiceException("Error retrieving drug " + id, ex);
            }
        } catch (NumberFormatException e) {
            throw new CustomizationServiceException("Error retrieving drug " + id, e);
        } catch (FDBSQLException e) {
            throw new CustomizationServiceException("Error retrieving drug " + id, e);
        } catch (FDBNotAvailableException e) {
            throw new CustomizationServiceException("Error retrieving drug " + id, e);
        }

        return drug;
    }

    /**
     * Loads a dispensable drug by GCN sequence number or MED_ID and copies its description and
     * duplicate therapy classes into the given info. The id is set before loading, so it is
     * present even when the load throws.
     */
    private void populateDTOFromDispensableDrug(DrugIdentifier id, PecsDrugInfo drug) throws FDBSQLException,
            FDBUnknownIDException, FDBNotAvailableException {
        DispensableDrug ds = new DispensableDrug(getFdbDataManager());
        drug.setId(id);
        switch (id.getType()) {
        case GCN_SEQNO:
            ds.load(Long.valueOf(id.getValueAsString()), FDBDispensableDrugLoadType.fdbDDLTGCNSeqNo, "", "", "");
            break;
        case MED_ID:
            ds.load(Long.valueOf(id.getValueAsString()), FDBDispensableDrugLoadType.fdbDDLTMedID, "", "", "");
            // A MED_ID load also records the drug's GCN sequence number as an alternate id, since
            // getOrderCheckVo needs a GCN_SEQNO value for every drug.
            drug.addAlternateId(new DrugIdentifier(ds.getGCNSeqNo(), DrugIdentifierType.GCN_SEQNO));
            break;
        }

        drug.setDescription(ds.getDescription());
        // The duplicate therapy classes become TherapeuticClass entries with the same id and
        // description, in the order the collection gives them.
        DTClasses dtcs = ds.getDuplicateTherapyClasses(true, "");
        // Collect the duplicate therapy classes
        ArrayList<TherapeuticClass> dtList = new ArrayList<>();
        for (int i = 0; i < dtcs.count(); i++) {
            DTClass dtc = dtcs.item(i);
            TherapeuticClass tc = new TherapeuticClass();
            tc.setDescription(dtc.getDescription());
            tc.setId(dtc.getID());
            dtList.add(tc);
        }
        drug.setTherapeuticClasses(dtList);
    }

    /**
     * Loads a dispensable generic by the numeric value of the identifier; Long.valueOf throws
     * NumberFormatException for non-numeric text, and getDrug handles that.
     */
    private void populateDTOFromDispensableGeneric(DrugIdentifier id, PecsDrugInfo drug) throws FDBSQLException,
            FDBUnknownIDException {
        DispensableGeneric dispensableGeneric = new DispensableGeneric(getFdbDataManager());
        drug.setId(id);
        dispensableGeneric.load(Long.valueOf(id.getValueAsString()), "", "");
        drug.setDescription(dispensableGeneric.getDescription());
        DTClasses dtcs = dispensableGeneric.getDuplicateTherapyClasses(true, "");
        // Collect the duplicate therapy classes
        ArrayList<TherapeuticClass> dtList = new ArrayList<>();
        for (int i = 0; i < dtcs.count(); i++) {
            DTClass dtc = dtcs.item(i);
            TherapeuticClass tc = new TherapeuticClass();
            tc.setDescription(dtc.getDescription());
            tc.setId(dtc.getID());
            dtList.add(tc);
        }
        drug.setTherapeuticClasses(dtList);
    }

    /**
     * Returns a loaded DispensableDrug for GCN_SEQNO or MED_ID, wrapping any FDBException in
     * CustomizationServiceException. The dose route, type and unit lookups below rely on it.
     */
    private DispensableDrug loadDrug(DrugIdentifier id) {
        try {
            DispensableDrug ds = new DispensableDrug(getFdbDataManager());
            switch (id.getType()) {
            case GCN_SEQNO:
                ds.load(Long.valueOf(id.getValueAsString()), FDBDispensableDrugLoadType.fdbDDLTGCNSeqNo, "", "", "");
                break;
            case MED_ID:
                ds.load(Long.valueOf(id.getValueAsString()), FDBDispensableDrugLoadType.fdbDDLTMedID, "", "", "");
                break;
            }
            return ds;
        } catch (FDBException e) {
            throw new CustomizationServiceException("Error loading drug " + id, e);
        }
    }

    public void setDrugConceptDao(DrugConceptDao drugConceptDao) {
		this.drugConceptDao = drugConceptDao;
	}

	public DrugConceptDao getDrugConceptDao() {
		return drugConceptDao;
	}

	@Override
    public List<SeverityLevel> getVistaSeverityLevels() {
        return vistaSeverityLevels;
    }

    @Override
    public List<DoseRoute> getDoseRoutes(DrugIdentifier id) {
        try {
            DoseRoutes dbRouts = loadDrug(id).getDoseRoutes();
            List<DoseRoute> routes = new ArrayList<>();
            for (int i = 0; i < dbRouts.count(); i++) {
                firstdatabank.dif.DoseRoute fdbRout = dbRouts.item(i);
                routes.add(getTerminologyService().getDoseRouteByCode(fdbRout.getID()));
            }
            return routes;
        } catch (Exception e) {
            throw new CustomizationServiceException("Could not retrieve dose routes for drug " + id, e);
        }
    }

    @Override
    public List<DoseType> getDoseTypes(DrugIdentifier id) {
        try {
            DoseTypes dbTypes = loadDrug(id).getDoseTypes();
            List<DoseType> types = new ArrayList<>();
            for (int i = 0; i < dbTypes.count(); i++) {
                firstdatabank.dif.DoseType fdbType = dbTypes.item(i);
                types.add(getTerminologyService().getDoseTypeByCode(fdbType.getID()));
            }
            return types;
        } catch (Exception e) {
            throw new CustomizationServiceException("Could not retrieve dose types for Drug " + id, e);
        }
    }

    @Override
    public List<DoseUnitType> getDoseUnits(DrugIdentifier id) {
        try {
            TreeSet<DoseUnitType> types = new TreeSet<DoseUnitType>(new Comparator<DoseUnitType>() {
				@Override
				public int compare(DoseUnitType type1, DoseUnitType type2) {
					return type1.getName().compareTo(type2.getName());
				}
			});
            // Uses custom dosing with FDB defaults as its source; the result holds one row per
            // matching dosing record.
            DRCLookupResults dbTypes = loadDrug(id).getDRCDosing("", "", "", 0L, FDBDosingSource.fdbDSCustomWithFDBDefault, "");
            for (int i = 0; i < dbTypes.count(); i++) {
                DRCLookupResult fdbType = dbTypes.item(i);
                // Eight unit fields are read from each row, and each one adds its unit at most
                // once.
                processDoseUnit(fdbType.getMaxSingleDoseUnit(), types);
                processDoseUnit(fdbType.getMaxSingleDoseFormUnit(), types);
                processDoseUnit(fdbType.getMaxDailyDoseUnit(), types);
                processDoseUnit(fdbType.getMaxDailyDoseFormUnit(), types);
                processDoseUnit(fdbType.getDoseLowUnit(), types);
                processDoseUnit(fdbType.getDoseFormLowUnit(), types);
                processDoseUnit(fdbType.getDoseHighUnit(), types);
                processDoseUnit(fdbType.getDoseFormHighUnit(), types);
            }
            return new ArrayList<DoseUnitType>(types);
        } catch (Exception e) {
            throw new CustomizationServiceException("Could not retrieve dose units for drug" + id, e);
        }
    }

    /**
     * A unit whose simplified name has no entry in unitTypesMap is dropped without an error.
     */
    private void processDoseUnit(String doseUnit, TreeSet<DoseUnitType> types) {
        DoseUnitType type = unitTypesMap.get(getSimpleDoseUnit(doseUnit));
        if (type != null) {
            types.add(type);
        }
    }

    /**
     * The slash is tried first and " per " only when there is no slash.
     */
    private static final char DOSE_UNIT_DELIMITER = '/';
    private static final String DOSE_UNIT_ALT_DELIMITER = " per ";

    /**
     * Keeps the part before the first delimiter and upper-cases it, so "mg/kg" gives "MG", "mcg
     * per dose" gives "MCG", and "tablet" gives "TABLET". A delimiter at index 0 does not count,
     * so "/kg" gives "/KG".
     */
    private Object getSimpleDoseUnit(String fullUnitName) {
        int index = fullUnitName.indexOf(DOSE_UNIT_DELIMITER);
        if (index == -1) {
            index = fullUnitName.indexOf(DOSE_UNIT_ALT_DELIMITER);
        }
        return index > 0 ? fullUnitName.substring(0, index).toUpperCase() : fullUnitName.toUpperCase();
    }

    public PerformDrugChecksCapability getDrugCheckCapability() {
        return drugCheckCapability;
    }

    public void setDrugCheckCapability(final PerformDrugChecksCapability drugCheckCapability) {
        this.drugCheckCapability = drugCheckCapability;
    }

    public Navigation getFdbNavigation() {
        return fdbNavigation;
    }

    public void setFdbNavigation(final Navigation fdbNavigation) {
        this.fdbNavigation = fdbNavigation;
    }

    public FDBDataManager getFdbDataManager() {
        return fdbDataManager;
    }

    public void setFdbDataManager(final FDBDataManager fdbDataManager) {
        this.fdbDataManager = fdbDataManager;
    }

    public TerminologyService getTerminologyService() {
        return terminologyService;
    }

    public void setTerminologyService(final TerminologyService terminologyService) {
        this.terminologyService = terminologyService;
    }

    public DrugPairService getDrugPairService() {
        return drugPairService;
    }

    public void setDrugPairService(DrugPairService drugPairService) {
        this.drugPairService = drugPairService;
    }

    //Filters out records based on provided severity level code ("12" keeps levels 1 and 2)
    private List<DrugPairDTO> filterDataBySeverity(List<DrugPairDTO> list, String severitylevelCode) {
        List<DrugPairDTO> results = new ArrayList<DrugPairDTO>();

        for (DrugPairDTO data : list) {
            if(severitylevelCode.equals("12")) {
                if(data.getSeveritylevelcode().equals("1")
                        || data.getSeveritylevelcode().equals("2")) {
                    results.add(data);
                }
            } else {
                if(severitylevelCode.equals(data.getSeveritylevelcode())) {
                    results.add(data);
                }
            }
        }

        return results;
    }

    /**
     * Creates a list by merging the two input lists.
     *
     * @param vaPairsList
     * @param fdbPairsList
     * @return the combined list
     */
    private  List<DrugPairDTO> combineDrugPairLists(List<DrugPairDTO> vaPairsList, List<DrugPairDTO> fdbPairsList) {
        List<DrugPairDTO> combinedList = new ArrayList<DrugPairDTO>();
        List<String> keyList = new ArrayList<String>(vaPairsList.size());

        //Start with all VA drug pairs
        for (DrugPairDTO vaDrugPair : vaPairsList) {
            combinedList.add(vaDrugPair);
            // Ids are joined as strings, so a null id becomes the text "null" in the key.
            keyList.add("" + vaDrugPair.getRtgenid1() + "|" + vaDrugPair.getRtgenid2() + "|" + vaDrugPair.getFdbId());
        }

        //Add nonduplicate FDB drug pairs
        for (DrugPairDTO fdbDrugPair : fdbPairsList) {
            String key = "" + fdbDrugPair.getRtgenid1() + "|" + fdbDrugPair.getRtgenid2() + "|" + fdbDrugPair.getInteractionid();
            if (!keyList.contains(key)) {
                combinedList.add(fdbDrugPair);
            }
        }

        return combinedList;
    }

    /**
     * Sorts a list on descriptions on ascending order.
     *
     * @param list
     */
    private void sortListByDesc(List<DrugPairDTO> list) {
        // Orders by the first drug description ignoring case, then by the second when the first
        // ties. When either description being compared is null the pair counts as equal, and since
        // Collections.sort is stable such rows keep their merged order relative to each other.
        Collections.sort(list, new Comparator<DrugPairDTO>() {
            @Override
            public int compare(DrugPairDTO p1, DrugPairDTO p2) {
                int result = 0;
                if ((p1.getRtgenid1Desc() != null && p2.getRtgenid1Desc() != null)) {
                    result = p1.getRtgenid1Desc().compareToIgnoreCase(p2.getRtgenid1Desc());
                    if ((result == 0)
                            && (p1.getRtgenid2Desc() != null && p2.getRtgenid2Desc() != null)) {
                        result = p1.getRtgenid2Desc().compareToIgnoreCase(p2.getRtgenid2Desc());
                    }
                }
                
                return result;
            }
        });
    }

    /**
     * Performs initialization.
     *
     * @throws Exception the exception
     */
	@Override
	public void afterPropertiesSet() throws Exception {
		if (drugConceptDao == null) {
			throw new Exception("drugConceptDao has not been injected into EasySearchServiceImpl.");
		}
        if (drugPairService == null) {
            throw new Exception("drugPairService has not been injected into EasySearchServiceImpl.");
        }

		for (String code : VISTA_SEVERITY_LEVEL_CODES) {
			vistaSeverityLevels.add(getTerminologyService().getSeverityLevelByCode(code));
		}

        unitTypesMap = new HashMap<>();
        for (DoseUnitType type : getTerminologyService().getDoseUnitTypeData()) {
            // When two unit types share a name, the later one replaces the earlier one in the map.
            unitTypesMap.put(type.getName(), type);
        }
    }

}
