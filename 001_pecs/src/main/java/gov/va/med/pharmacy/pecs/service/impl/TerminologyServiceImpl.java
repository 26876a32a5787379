/*
 * Serves pharmacy terminology lists and single entries by passing each request on to the injected
 * TerminologyDAO, with little logic of its own. Two kinds of data go through it: lookup entities,
 * picked by their class and read as a list, by code or by id; and ReferenceTextVa rows, one entity
 * type told apart by a type constant, read as a list, by id or by name. The DAO field is the only
 * state, and every method needs it set first. Only the two by-id lookups convert failures, and
 * only the easy-search list changes what the DAO returns.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.domain.Lookup;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ComparisonReportConcept;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.EasySearchSelectType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.HalfLifeUnit;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.TerminologyDAO;
import gov.va.med.pharmacy.pecs.service.TerminologyService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;

/**
 * Terminology service implementation.
 *
  */
@Service(value="terminologyService")
public final class TerminologyServiceImpl implements InitializingBean, TerminologyService {
	/** Logger. */
	private static final Log LOGGER = LogFactory.getLog(TerminologyServiceImpl.class);

	/** Terminology dao. */
	@Resource
	private TerminologyDAO terminologyDAO;


	/**
	 * @return the TerminologyDAO
	 */
	public TerminologyDAO getTerminologyDAO() {
		return this.terminologyDAO;
	}

	/**
	 * @param terminologyDAO the TerminologyDAO to set
	 */
	public void setTerminologyDAO(final TerminologyDAO terminologyDAO) {
		// Lets the DAO be wired by hand. Spring calls afterPropertiesSet after it injects the
		// field, but code that builds this object itself gets no null check unless it calls that
		// method too.
		this.terminologyDAO = terminologyDAO;
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getComparisonReportConcepts()
	 */
	public List<ComparisonReportConcept> getComparisonReportConcepts() {
		// Unlike the list methods that use getLookups, this one goes through
		// getActiveSortedLookups, so any filtering and ordering that DAO method applies holds
		// here. getDoseUnitTypeData is the only other method that uses it.
		return terminologyDAO.getActiveSortedLookups(ComparisonReportConcept.class);
	}
	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseUnitTypeData()
	 */
	public List<DoseUnitType> getDoseUnitTypeData() {
		// Uses the same DAO path as getComparisonReportConcepts. Its by-code counterpart,
		// getDoseUnitTypeByCode, reads through getByCode instead of this list.
		return terminologyDAO.getActiveSortedLookups(DoseUnitType.class);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getAIDSGuidelines()
	 */
	public List<ReferenceTextVa> getAIDSGuidelines() {
		// This is the first of the ReferenceTextVa triples. The list, by-id and by-name methods
		// for one kind all pass the same type constant, here AIDS_GUIDELINE_TYPE, so the DAO sees
		// only the constant and the key. A new kind needs a new constant plus three methods that
		// all pass it.
		return terminologyDAO.getReferenceData(ReferenceTextVa.AIDS_GUIDELINE_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getAIDSGuidelineById(java.lang.Long)
	 */
	public ReferenceTextVa getAIDSGuidelineById(final Long id) {
		// The id is passed through unchanged. Unlike getDoseRoute, nothing is caught here, so a
		// DAO failure reaches the caller as whatever type the DAO threw.
		return terminologyDAO.getReferenceById(ReferenceTextVa.AIDS_GUIDELINE_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getAIDSGuidelineByName(java.lang.String)
	 */
	public ReferenceTextVa getAIDSGuidelineByName(final String name) {
		// Uses the same constant as the list method above. If the constant differed, the name
		// search would run against a different kind of reference text with no error.
		return terminologyDAO.getReferenceByName(ReferenceTextVa.AIDS_GUIDELINE_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getClinicalEffects()
	 */
	public List<ClinicalEffect> getClinicalEffects() {
		// Lookup lists are selected by entity class rather than by a type constant, and the typed
		// return lets the list come back without a cast.
		return terminologyDAO.getLookups(ClinicalEffect.class);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getClinicalEffectByCode(java.lang.String)
	 */
	public ClinicalEffect getClinicalEffectByCode(final String code) {
		// getByCode returns a type that needs a cast. Using ClinicalEffect.class for both the
		// query and the cast keeps them in step; a result of any other class would fail at this
		// line with ClassCastException.
		return (ClinicalEffect) terminologyDAO.getByCode(ClinicalEffect.class, code);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseRoutes()
	 */
	public List<DoseRoute> getDoseRoutes() {
		return terminologyDAO.getLookups(DoseRoute.class);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseRoute(java.lang.Long)
	 */
	public DoseRoute getDoseRoute(final Long id) {
		try {
			// Catching Exception converts every failure from getById, checked or runtime, into
			// CustomizationServiceException, with the original passed to its constructor. Callers
			// then handle one exception type for this lookup.
			return (DoseRoute) terminologyDAO.getById(DoseRoute.class, id);
		} catch (Exception e) {
			throw new CustomizationServiceException(e);
		}
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseRouteByCode(java.lang.String)
	 */
	public DoseRoute getDoseRouteByCode(final String code) {
		// Unlike getDoseRoute, this method has no wrapping, so the by-id and by-code reads of the
		// same entity report failures differently.
		return (DoseRoute) terminologyDAO.getByCode(DoseRoute.class, code);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseTypes()
	 */
	public List<DoseType> getDoseTypes() {
		return terminologyDAO.getLookups(DoseType.class);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseType(java.lang.Long)
	 */
	public DoseType getDoseType(final Long id) {
		try {
			// Uses the same catch-and-convert as getDoseRoute. Of all the methods here, only these
			// two by-id lookups convert exceptions.
			return (DoseType) terminologyDAO.getById(DoseType.class, id);
		} catch (Exception e) {
			throw new CustomizationServiceException(e);
		}
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseTypeByCode(java.lang.String)
	 */
	public DoseType getDoseTypeByCode(final String code) {
		return (DoseType) terminologyDAO.getByCode(DoseType.class, code);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDoseUnitTypeByCode(java.lang.String)
	 */
	public DoseUnitType getDoseUnitTypeByCode(final String code) {
		return (DoseUnitType) terminologyDAO.getByCode(DoseUnitType.class, code);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFacts()
	 */
	public List<ReferenceTextVa> getDrugInteractionFacts() {
		// DI_FACT_NUMBER_TYPE selects this kind. The four drug interaction fact triples that
		// follow differ only in the constant they pass: number, documentation, onset and severity.
		return terminologyDAO.getReferenceData(ReferenceTextVa.DI_FACT_NUMBER_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactById(java.lang.Long)
	 */
	public ReferenceTextVa getDrugInteractionFactById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.DI_FACT_NUMBER_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactByName(java.lang.String)
	 */
	public ReferenceTextVa getDrugInteractionFactByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.DI_FACT_NUMBER_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactDocumentation()
	 */
	public List<ReferenceTextVa> getDrugInteractionFactDocumentation() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.DI_FACT_DOCUMENTATION_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactDocumentationById(java.lang.Long)
	 */
	public ReferenceTextVa getDrugInteractionFactDocumentationById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.DI_FACT_DOCUMENTATION_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactDocumentationByName(java.lang.String)
	 */
	public ReferenceTextVa getDrugInteractionFactDocumentationByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.DI_FACT_DOCUMENTATION_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactOnsets()
	 */
	public List<ReferenceTextVa> getDrugInteractionFactOnsets() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.DI_FACT_ONSET_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactOnsetById(java.lang.Long)
	 */
	public ReferenceTextVa getDrugInteractionFactOnsetById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.DI_FACT_ONSET_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactOnsetByName(java.lang.String)
	 */
	public ReferenceTextVa getDrugInteractionFactOnsetByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.DI_FACT_ONSET_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactSeverities()
	 */
	public List<ReferenceTextVa> getDrugInteractionFactSeverities() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.DI_FACT_SEVERITY_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactSeverityById(java.lang.Long)
	 */
	public ReferenceTextVa getDrugInteractionFactSeverityById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.DI_FACT_SEVERITY_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getDrugInteractionFactSeverityByName(java.lang.String)
	 */
	public ReferenceTextVa getDrugInteractionFactSeverityByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.DI_FACT_SEVERITY_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getEvaluationOfDrugInteractions()
	 */
	public List<ReferenceTextVa> getEvaluationOfDrugInteractions() {
		// Like every ReferenceTextVa list here, the result is whatever getReferenceData returns
		// for the constant, with no filtering or reordering in this class.
		return terminologyDAO.getReferenceData(ReferenceTextVa.EVALUATION_OF_DRUG_INTERACTION_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getEvaluationOfDrugInteractionById(java.lang.Long)
	 */
	public ReferenceTextVa getEvaluationOfDrugInteractionById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.EVALUATION_OF_DRUG_INTERACTION_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getEvaluationOfDrugInteractionByName(java.lang.String)
	 */
	public ReferenceTextVa getEvaluationOfDrugInteractionByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.EVALUATION_OF_DRUG_INTERACTION_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionSources()
	 */
	public List<ReferenceTextVa> getInteractionSources() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.INTERACTION_SOURCE_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionSourceById(java.lang.Long)
	 */
	public ReferenceTextVa getInteractionSourceById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.INTERACTION_SOURCE_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionSourceByName(java.lang.String)
	 */
	public ReferenceTextVa getInteractionSourceByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.INTERACTION_SOURCE_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionTypes()
	 */
	public List<ReferenceTextVa> getInteractionTypes() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.INTERACTION_TYPE_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionTypeById(java.lang.Long)
	 */
	public ReferenceTextVa getInteractionTypeById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.INTERACTION_TYPE_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getInteractionTypeByName(java.lang.String)
	 */
	public ReferenceTextVa getInteractionTypeByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.INTERACTION_TYPE_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getLevelOfEvidence()
	 */
	public List<ReferenceTextVa> getLevelOfEvidence() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.LEVEL_OF_EVIDENCE_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getLevelOfEvidenceById(java.lang.Long)
	 */
	public ReferenceTextVa getLevelOfEvidenceById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.LEVEL_OF_EVIDENCE_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getLevelOfEvidenceByName(java.lang.String)
	 */
	public ReferenceTextVa getLevelOfEvidenceByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.LEVEL_OF_EVIDENCE_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMedlineHits()
	 */
	public List<ReferenceTextVa> getMedlineHits() {
		// The Medline and Micromedex triples follow the same constant-per-kind pattern. Each of
		// the three Micromedex kinds has its own constant, so onset, severity and substantiation
		// rows never mix.
		return terminologyDAO.getReferenceData(ReferenceTextVa.MEDLINE_HIT_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMedlineHitById(java.lang.Long)
	 */
	public ReferenceTextVa getMedlineHitById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.MEDLINE_HIT_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMedlineHitByName(java.lang.String)
	 */
	public ReferenceTextVa getMedlineHitByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.MEDLINE_HIT_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexOnsets()
	 */
	public List<ReferenceTextVa> getMicromedexOnsets() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.MICROMEDEX_ONSET_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexOnsetById(java.lang.Long)
	 */
	public ReferenceTextVa getMicromedexOnsetById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.MICROMEDEX_ONSET_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexOnsetByName(java.lang.String)
	 */
	public ReferenceTextVa getMicromedexOnsetByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.MICROMEDEX_ONSET_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSeverities()
	 */
	public List<ReferenceTextVa> getMicromedexSeverities() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.MICROMEDEX_SEVERITY_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSeverityById(java.lang.Long)
	 */
	public ReferenceTextVa getMicromedexSeverityById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.MICROMEDEX_SEVERITY_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSeverityByName(java.lang.String)
	 */
	public ReferenceTextVa getMicromedexSeverityByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.MICROMEDEX_SEVERITY_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSubstantiations()
	 */
	public List<ReferenceTextVa> getMicromedexSubstantiations() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.MICROMEDEX_SUBSTANTIATION_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSubstantiationById(java.lang.Long)
	 */
	public ReferenceTextVa getMicromedexSubstantiationById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.MICROMEDEX_SUBSTANTIATION_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getMicromedexSubstantiationByName(java.lang.String)
	 */
	public ReferenceTextVa getMicromedexSubstantiationByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.MICROMEDEX_SUBSTANTIATION_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPackageInserts()
	 */
	public List<ReferenceTextVa> getPackageInserts() {
		// The package insert and PBM criteria triples finish the ReferenceTextVa kinds. Together
		// with the AIDS guideline and interaction families, fifteen constants are used in this
		// class.
		return terminologyDAO.getReferenceData(ReferenceTextVa.PACKAGE_INSERT_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPackageInsertById(java.lang.Long)
	 */
	public ReferenceTextVa getPackageInsertById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.PACKAGE_INSERT_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPackageInsertByName(java.lang.String)
	 */
	public ReferenceTextVa getPackageInsertByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.PACKAGE_INSERT_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPBMCriteria()
	 */
	public List<ReferenceTextVa> getPBMCriteria() {
		return terminologyDAO.getReferenceData(ReferenceTextVa.PBM_CRITERIA_TYPE);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPBMCriteriaById(java.lang.Long)
	 */
	public ReferenceTextVa getPBMCriteriaById(final Long id) {
		return terminologyDAO.getReferenceById(ReferenceTextVa.PBM_CRITERIA_TYPE, id);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getPBMCriteriaByName(java.lang.String)
	 */
	public ReferenceTextVa getPBMCriteriaByName(final String name) {
		return terminologyDAO.getReferenceByName(ReferenceTextVa.PBM_CRITERIA_TYPE, name);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getSeverityLevels()
	 */
	public List<SeverityLevel> getSeverityLevels() {
		// SeverityLevel is a lookup entity read by class. It is separate from the drug interaction
		// fact and Micromedex severity kinds above, which are ReferenceTextVa rows selected by
		// constant.
		return terminologyDAO.getLookups(SeverityLevel.class);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getSeverityLevelByCode(java.lang.String)
	 */
	public SeverityLevel getSeverityLevelByCode(final String code) {
		return (SeverityLevel) terminologyDAO.getByCode(SeverityLevel.class, code);
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.TerminologyService#getByCode(java.lang.Class, java.lang.String)
	 */
	public Lookup getByCode(final Class clazz, final String code){
		// This is the general form of the typed by-code methods. clazz is a raw Class, so the
		// compiler checks nothing about it, and the result is cast to Lookup; a class whose rows
		// are not Lookup instances fails here with ClassCastException.
		return (Lookup) terminologyDAO.getByCode(clazz, code);	
	}

	/**
	 * {@inheritDoc}
	 * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
	 */
	public void afterPropertiesSet() throws Exception {
		// Failing during startup stops the bean from being created, instead of letting the first
		// query hit a null DAO.
		if (terminologyDAO == null) {
			throw new Exception("terminologyDAO has not been set");
		}
	}

	/**
	 * Initialize the cache for data that changes infrequently.
	 */
	private void initializeCache() {

		// Logging before the reads means that if one of them throws, the error comes after this
		// message in the debug log.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("TerminologyService is initializing cache");
		}

		// Every result here is discarded, so these calls only read through the DAO and any lasting
		// effect has to come from the DAO side. getEasySearchSelectTypes is among them, and it
		// prepends a blank entry to the list the DAO returns, even when that list is empty.
		this.getAIDSGuidelines();
		// The calls run in alphabetical order of getter name, and none depends on another's
		// result, so they can be reordered freely.
		this.getClinicalEffects();
		this.getDoseRoutes();
		this.getDoseTypes();
		this.getDoseUnitTypeData();
		this.getDrugInteractionFacts();
		this.getDrugInteractionFactDocumentation();
		this.getDrugInteractionFactOnsets();
		this.getDrugInteractionFactSeverities();
		this.getDuplicateAllowances();
		this.getEasySearchSelectTypes();
		this.getEvaluationOfDrugInteractions();
		this.getHalfLifeUnits();
		this.getInteractionSources();
		this.getInteractionTypes();
		this.getLevelOfEvidence();
		this.getMedlineHits();
		this.getMicromedexOnsets();
		this.getMicromedexSeverities();
		this.getMicromedexSubstantiations();
		this.getPackageInserts();
		this.getPBMCriteria();
		// This ends the list getters called here. getComparisonReportConcepts is the one list
		// method of this class left out of this sequence.
		this.getSeverityLevels();
	}

	/**
	 * Adds an empty choice at the top of the list. isEmpty is tested first, so get(0) is reached
	 * only on a non-empty list. Example: the DAO returns [A, B], giving [blank, A, B]; it returns
	 * [], giving [blank]; it returns [blank, A], and the list is returned unchanged because the
	 * first code has length 0, so a list that already starts with a blank gets no second one.
	 */
	public List<EasySearchSelectType> getEasySearchSelectTypes() {
		// The list is changed in place below, so the DAO must return a modifiable list. An
		// unmodifiable one would throw UnsupportedOperationException at the add.
		List<EasySearchSelectType> lookups = terminologyDAO.getLookups(EasySearchSelectType.class);
		// prepend a blank entry unless the first one is already blank
		if (lookups.isEmpty() || lookups.get(0).getCode().length() > 0){
			EasySearchSelectType nullLookup = new EasySearchSelectType();
			// Code and name are both set to empty strings rather than left null. The empty code is
			// what makes the length test treat this entry as the blank one.
			nullLookup.setCode("");
			nullLookup.setName("");
			// Index 0 puts the blank first and shifts each DAO entry back by one position.
			lookups.add(0, nullLookup);

		}
		return lookups;
	}

	public EasySearchSelectType getEasySearchSelectTypeByCode(String code){
		// The blank entry exists only in lists built by getEasySearchSelectTypes. This by-code
		// read goes straight to the DAO and never sees it.
		return (EasySearchSelectType) terminologyDAO.getByCode(EasySearchSelectType.class, code);
	}

	public List<DuplicateAllowance> getDuplicateAllowances(){
		// Plain lookup list with no blank entry added, unlike getEasySearchSelectTypes.
		return terminologyDAO.getLookups(DuplicateAllowance.class);
	}

	public DuplicateAllowance getDuplicateAllowanceByCode(Long code){
		// The code here is a Long, unlike the String codes of the other by-code methods, so the
		// DAO's getByCode receives a numeric key for this entity.
		return (DuplicateAllowance) terminologyDAO.getByCode(DuplicateAllowance.class, code);
	}

	public List<HalfLifeUnit> getHalfLifeUnits(){
		// Follows the plain lookup pattern: the list comes from getLookups, the single entry from
		// getByCode with a cast, and nothing is wrapped.
		return terminologyDAO.getLookups(HalfLifeUnit.class);
	}

	public HalfLifeUnit getHalfLifeUnitByCode(String code){
		// Same cast pattern as the other by-code methods; a result of another class would fail
		// here with ClassCastException.
		return (HalfLifeUnit) terminologyDAO.getByCode(HalfLifeUnit.class, code);
	}

}
