package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DrugDrugInteraction;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDdiminteraction;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDrugDrugInteractionDAO;
import gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DdiminteractionReferenceVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DrugDrugInteractionXref;
import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.DrugDrugInteractionDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.GenericDAO;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.DrugDrugInteractionVisitor;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.LargeTextFieldRule;
import gov.va.med.pharmacy.pecs.rules.RegexRule;
import gov.va.med.pharmacy.pecs.service.DrugDrugInteractionService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * All modification to the Drug_Drug_Interaction_VERSION_VA table should be routed through this
 * service.
 */
@Service
public final class DrugDrugInteractionServiceImpl extends AbstractPecsService<DrugDrugInteractionDTO, DrugDrugInteraction> implements DrugDrugInteractionService, InitializingBean {
	/** The Constant LOGGER. */
	private static final Log LOGGER = LogFactory.getLog(DrugDrugInteractionServiceImpl.class);
	/** The drug drug interaction dao. */
	@Resource
	private DrugDrugInteractionDAOImpl drugDrugInteractionDAO;
	/** The generic dao. */
	@Resource
	private GenericDAO genericDAO;
	/** fdbDrugDrugInteractionDAO FDB drugDrugInteractionDAO. */
	@Resource
	private FdbDrugDrugInteractionDAO fdbDrugDrugInteractionDAO;

	/**
	 * Retrieves the current staged customization (DrugDrugInteractionVersionVa) by id.
	 *
	 * @param id the id
	 * @return the staged data
	 */
	@Override
	@Transactional(readOnly = true)
	public DrugDrugInteractionDTO getStagingData(final Long id) {
		DrugDrugInteractionVersionVa ddi = drugDrugInteractionDAO.findVersionById(id);
		return createDTO(ddi);
	}

	/**
	 * Obtains the customization history by looking up the version with the criteria's version id.
	 *
	 * @param criteria the criteria
	 * @return the staging data history by (DrugDrugInteractionVa) id.
	 */
	@Transactional(readOnly = true)
	public List<DrugDrugInteractionVersionVa> getStagingDataHistoryByVersionId(final ConceptHistoryCriteria criteria) {
		List<DrugDrugInteractionVersionVa> list = new ArrayList<DrugDrugInteractionVersionVa>();
		// The version id is retrieved by first finding the DrugDrugInteractionVa which in turn
		// contains a history of versions
		if (criteria.getVersionId() != 0) {
			DrugDrugInteractionVersionVa ddi = drugDrugInteractionDAO.findVersionById(criteria.getVersionId());
			if (ddi != null) {
				// The criteria's id is overwritten with the version's FDB id, which the FDB
				// history lookup later reads.
				criteria.setId(ddi.getFdbId());

				for (Version<DrugDrugInteraction> ddi1 : ddi.getVersionHistory()) {
					list.add((DrugDrugInteractionVersionVa) ddi1);
				}
				// This list is to be retrieved from the database oldest first -
				// i.e. the list is reversed
				Collections.reverse(list);
			}
		}

		return list;
	}

	/**
	 * Retrieves a list of DrugDrugInteractionDTO customizations by its id from
	 * DrugDrugInteractionService.
	 *
	 * @param fdbId the id
	 * @return the staging data
	 */
	@Override
	@Transactional(readOnly = true)
	public List<DrugDrugInteractionDTO> getStagingByFdbId(final Long fdbId) {
		return createCurrentDTOs(drugDrugInteractionDAO.findDDIByFdbId(fdbId));
	}

	/**
	 * Retrieves a list of customized DrugDrugInteractionDTO by interactionid from the
	 * DrugDrugInteractionService object.
	 *
	 * @param interactionId the interactionid to be retrieved
	 * @return a list of DrugDrugInteractionDTO matching the interactionid
	 */
	@Override
	@Transactional(readOnly = true)
	public List<DrugDrugInteractionDTO> getStagingListByInteractionId(final Long interactionId) {
		return createCurrentDTOs(drugDrugInteractionDAO.findDDIListByInteractionID(interactionId));
	}

	/**
	 * Retrieves a customized DrugDrugInteraction by interactionId.
	 *
	 * @param interactionId the interactionid to be retrieved
	 * @return a DrugDrugInteraction matching the interactionid
	 */
	@Override
	@Transactional(readOnly = true)
	public DrugDrugInteractionDTO getStagingByInteractionId(final Long interactionId) {
		DrugDrugInteractionVa ddi = drugDrugInteractionDAO.findDDIByInteractionId(interactionId);

		// This assumes an entry exists for the interaction id; a null result from the DAO throws
		// here.
		return createDTO(ddi.getCurrentVersion());
	}

	@Override
	@Transactional(readOnly = true)
	public DrugDrugInteractionVa getDDIByInteractionId(final Long interactionId) {
		return drugDrugInteractionDAO.findDDIByInteractionId(interactionId);
	}

	/**
	 * Retrieves a list of customized DrugDrugInteractionDTO using a ConceptQuery object.
	 *
	 * @param query the query object you want to use
	 * @return list of DrugDrugInteractionDTO that matched the query
	 */
	@Override
	@Transactional(readOnly = true)
	public List<DrugDrugInteractionDTO> doGetStagingData(final ConceptQuery query) {
		// A null query returns every version row with no filter.
		List<DrugDrugInteractionVersionVa> list = (query == null) ? drugDrugInteractionDAO.findAll(DrugDrugInteractionVersionVa.class)
				: drugDrugInteractionDAO.findByQuery(query, true);
		return this.createDDIDTOs(list);
	}

	/**
	 * Retrieves a list of customized DrugDrugInteractions by passing in a query xml string and the
	 * desired page.
	 *
	 * @param queryXml the query xml
	 * @param pageNumber the page number
	 * @return a list of DrugDrugInteractions that matched the query
	 */
	@Override
	@Transactional(readOnly = true)
	public Page getStagingData(final String queryXml, final int pageNumber) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("View custom Drug-Drug Interactions");
		}

		// An empty query string is rejected the same way as null.
		if ((queryXml == null) || queryXml.equals("")) {
			throw new IllegalArgumentException("required query xml string is null");

		}
		// Page numbers start at 1.
		if (pageNumber < 1) {
			throw new IllegalArgumentException("required page parameter cannot be less than one");
		}
		Page page = drugDrugInteractionDAO.findByQueryByPage(queryXml, pageNumber);
		// The page's raw version rows are replaced with DTOs before the page is returned.
		page.setResults(this.createDDIDTOs(page.getResults()));
		return page;
	}

	/**
	 * Retrieves an FDB interaction by its id.
	 *
	 * @param id the interaction id to be retrieved
	 * @return a DrugDrugInteractionDTO object matching the interactionid
	 */
	@Override
	@Transactional(readOnly = true)
	public DrugDrugInteractionDTO findFdbById(final Long id) {
		return createDTO((FdbDdiminteraction) getFdbDrugDrugInteractionDAO().findById(id));
	}

	/**
	 * Create a new drugDrugInteraction. If an entry for the same pair of drugs already exists, that
	 * entry is returned marked as a duplicate instead.
	 *
	 * @param drugDrugInteractionDTO the drug drug interaction
	 * @param result the result
	 * @return the drug drug interaction dto
	 */
	@Override
	@Transactional
	public DrugDrugInteractionDTO createNewRecord(final DrugDrugInteractionDTO drugDrugInteractionDTO, final BindingResult result) {
		// A new entry must arrive with interaction id 0; any other value is rejected before
		// validation.
		if (drugDrugInteractionDTO.getInteractionid() != 0) {
			LOGGER.error("New Drug-Drug Interaction shouldn't have its Interaction Id set");
			throw new CustomizationServiceException("Invalid Interaction Id cannot be different from 0");
		}
		if (this.validateNewRecord(drugDrugInteractionDTO, result)) {
			// The duplicate check runs only after validation passes, so invalid input is returned
			// unchanged with its errors in the binding result.
			DrugDrugInteractionVa duplicate = checkForDuplicate(drugDrugInteractionDTO);
			if (duplicate == null) {
				DrugDrugInteractionVa drugDrugInteractionVA = DrugDrugInteractionVa.create();
				// create always records new status
				drugDrugInteractionVA.setStatus(getStateMachineFactory().getStatusByCode("New"));
				drugDrugInteractionVA.setActionBy(drugDrugInteractionDTO.getActionBy());
				return populateAndPersist(drugDrugInteractionVA, drugDrugInteractionDTO, false);
			} else {
				DrugDrugInteractionDTO ddiDups = createDTO(duplicate.getCurrentVersion());
				ddiDups.setDuplicate(true);
				// The returned duplicate carries the caller's FDB ids, not the stored entry's, so
				// the view still shows the pair the user entered.
				ddiDups.setFdbId(drugDrugInteractionDTO.getFdbId());
				ddiDups.setReverseFdbId(drugDrugInteractionDTO.getReverseFdbId());
				return ddiDups;
			}
		} else {
			return drugDrugInteractionDTO;
		}
	}

	/**
	 * Detect if there is already a Drug-Drug interaction entry for this pair of drugs.
	 *
	 * @param ddiDto the dto
	 * @return entry if a duplicate is found
	 */
	private DrugDrugInteractionVa checkForDuplicate(DrugDrugInteractionDTO ddiDto) {
		// check if a fdbId is passed in, if not - when it's created in draft, this check won't be
		// completed.
		if (ddiDto.getFdbId() == 0L) {
			return null;
		}

		// This object is built and given a description but is never passed on; the DAO search
		// below uses only the two FDB ids and the severity level code.
		DrugDrugInteractionVa did = new DrugDrugInteractionVa(true);
		did.setDescription(ddiDto.getDescription1());

		List<DrugDrugInteractionVa> dupes = drugDrugInteractionDAO.checkForDuplicate(ddiDto.getFdbId(), ddiDto.getReverseFdbId(), ddiDto.getSeveritylevelcode());

		if (dupes != null && dupes.size() > 0) {
			for (DrugDrugInteractionVa ddi : dupes) {
				// An entry whose interaction id equals the DTO's is the record being edited, so it
				// is skipped; any other match is returned as the duplicate.
				if (ddi.getInteractionId() != ddiDto.getInteractionid()) {
					return ddi;
				}
			}
		}
		return null;
	}

	/**
	 * Applies an action on an existing mapping.
	 *
	 * @param actionCode the action code
	 * @param dto the dto
	 * @param result the result
	 * @return the drug drug interaction dto
	 */
	@Override
	@Transactional
	public DrugDrugInteractionDTO applyAction(final String actionCode, final DrugDrugInteractionDTO dto, final BindingResult result) {
		// The duplicate check runs before any change, so a clash with another entry for the same
		// drug pair returns that entry instead of applying the action.
		DrugDrugInteractionVa duplicate = this.checkForDuplicate(dto);
		if (duplicate == null) {
			DrugDrugInteractionVa persistent = findPersistentObject(dto);
			DrugDrugInteractionDTO object = createDTO(persistent.getCurrentVersion());

			if (doApplyAction(persistent, dto, object, actionCode, dto.getActionUser(), result)) {
				// The action user is recorded only when the action succeeded and did not roll the
				// entry back.
				if (!persistent.wasRolledBack()) {
					persistent.setActionBy(dto.getActionBy());
				}
			}
			// export date must be removed in order for later validation to be possible
			dto.setExportDate(null);
			if (result.hasErrors()) {
				return dto;
			}
			// The rollback flag is passed on so a rolled-back entry keeps its earlier clinical and
			// reference data.
			return populateAndPersist(persistent, dto, persistent.wasRolledBack());
		} else {
			DrugDrugInteractionDTO ddiDups = createDTO(duplicate.getCurrentVersion());
			ddiDups.setDuplicate(true);
			return ddiDups;
		}
	}

	/**
	 * Gets the request count support.
	 *
	 * @return the request count support
	 * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getRequestCountSupport()
	 */
	@Override
	protected RequestCountSupport getRequestCountSupport() {
		return new GenericRequestCountSupport(DrugDrugInteractionVa.class, drugDrugInteractionDAO);
	}

	/**
	 * Verifies that all required dependencies have been set.
	 *
	 * @throws Exception the exception
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		// Each required dependency is checked before the parent class's own checks, so a missing
		// bean fails at startup with a message naming it.
		if (getTerminologyService() == null) {
			throw new Exception("terminologyService must be set in DrugDrugInteractionServiceImpl.");
		}
		if (drugDrugInteractionDAO == null) {
			throw new Exception("drugDrugInteractionDAO must be set in DrugDrugInteractionServiceImpl.");
		}
		if (genericDAO == null) {
			throw new Exception("GenericDAO must be set in DrugDrugInteractionServiceImpl.");
		}
		if (getFdbDrugDrugInteractionDAO() == null) {
			throw new Exception("FdbDrugDrugInteractionDAO must be set in DrugDrugInteractionServiceImpl.");
		}
		super.afterPropertiesSet();
	}

	/**
	 * Populates the (DrugDrugInteractionVa) with (DrugDrugInteractionDTO) fields and persists it in
	 * DrugDrugInteractionService.
	 *
	 * @param ddi the ddi
	 * @param dto the dto
	 * @param rolledBack the rolled back
	 * @return a DrugDrugInteractionDTO object containing what was stored in the
	 *         DrugDrugInteractionService
	 */
	private DrugDrugInteractionDTO populateAndPersist(final DrugDrugInteractionVa ddi, final DrugDrugInteractionDTO dto, boolean rolledBack) {
		ddi.setRequestor(dto.getRequestor());
		// An FDB id of 0 means there is no FDB row for this entry, so 0 is stored as null rather
		// than as a real id.
		ddi.setFdbId(dto.getFdbId() == 0L ? null : dto.getFdbId()); // allow for
																	// 0 to mean
		// null (no ien
		// for host
		// data)
		ddi.setReverseFdbId(dto.getReverseFdbId() == 0L ? null : dto.getReverseFdbId()); // allow
																							// for
																							// 0
																							// to
																							// mean
																							// null
		// (no ien
		// for host
		// data)
		if (!rolledBack) {

			ddi.setClinicalEffect1(getTerminologyService().getClinicalEffectByCode(dto.getClinicaleffectcode1()));
			ddi.setClinicalEffect2(getTerminologyService().getClinicalEffectByCode(dto.getClinicaleffectcode2()));
			ddi.setDescription(dto.getDescription1());

			// A null monograph id is first turned into 0 on the DTO so the next line can map it
			// back to null without a null check.
			if (dto.getMonographid() == null) {
				dto.setMonographid(0L);
			}

			ddi.setMonographId(dto.getMonographid() == 0L ? null : dto.getMonographid());
			ddi.setSeverityLevel(getTerminologyService().getSeverityLevelByCode(dto.getSeveritylevelcode()));
			if (dto.getDdiminteractionReferenceVa() != null) {
				DdiminteractionReferenceVa d = dto.getDdiminteractionReferenceVa();
				ddi.setAidsGuideline(d.getReferenceTextVaByAidsGuidelines());
				ddi.setAidsGuidelineText(d.getAidsGuidelinesText());
				ddi.setDiFactDocumentation(d.getReferenceTextVaByDiFactsDocumentation());
				ddi.setDiFactNumber(d.getReferenceTextVaByDiFactsNumber());
				ddi.setDiFactOnset(d.getReferenceTextVaByDiFactsOnset());
				ddi.setDiFactSeverity(d.getReferenceTextVaByDiFactsSeverity());
				ddi.setDiFactText(d.getDiFactsText());
				ddi.setEdiNumber(d.getReferenceTextVaByEdiNumber());
				ddi.setEdiText(d.getEdiText());
				ddi.setInteractionSource(d.getReferenceTextVaByInteractionSource());
				ddi.setInteractionType(d.getReferenceTextVaByInteractionType());
				ddi.setLevelOfEvidence(d.getReferenceTextVaByLevelOfEvidence());
				ddi.setMedlineHit(d.getReferenceTextVaByMedlineHits());
				ddi.setMedlineText(d.getMedlineText());
				ddi.setMicromedexOnset(d.getReferenceTextVaByMicromedexOnset());
				ddi.setMicromedexSeverity(d.getReferenceTextVaByMicromedexSeverity());
				ddi.setMicromedexSubstantiation(d.getReferenceTextVaByMicromedexSubstantiation());
				ddi.setMicromedexText(d.getMicromedexText());
				ddi.setPackageInsert(d.getReferenceTextVaByPackageInsert());
				ddi.setPackageInsertText(d.getPackageInsertText());
				ddi.setPbmCriteria(d.getReferenceTextVaByPbmCriteria());
				ddi.setPbmCriteriaText(d.getPbmCriteriaText());
				ddi.setGroupDiscussion(d.getGroupDiscussion());
				// The assigned user is only copied when a reference block is present, so a DTO
				// without one keeps the existing assignment.
				ddi.setAssignedUser(dto.getAssignedTo());

			}
		}
		ddi.setAuditUser(dto.getActionBy());
		ddi.setComment(dto.getCurrentActionReason());
		ddi.setModifiedDate(new Date());
		// The cross-reference is looked up by FDB id, and one is created and persisted when none
		// exists; this happens on every save, including rolled-back ones.
		ddi.setConceptXref(this.createConceptXrefForCustomization(dto.getFdbId()));
		// The save happens last, after every field and the cross-reference are set; the returned
		// DTO is then built from the current version.
		drugDrugInteractionDAO.save(ddi);
		return createDTO(ddi.getCurrentVersion());
	}

	/**
	 * Creates the dto.
	 *
	 * @param version the version
	 * @return the drug drug interaction dto
	 */
	private DrugDrugInteractionDTO createDTO(final Version<DrugDrugInteraction> version) {
		DrugDrugInteractionDTO dto = new DrugDrugInteractionDTO();
		DrugDrugInteractionVersionVa ddi = (DrugDrugInteractionVersionVa) version;
		// The new DTO starts with no reference block, so this check always creates one.
		if (dto.getDdiminteractionReferenceVa() == null) {
			dto.setDdiminteractionReferenceVa(new DdiminteractionReferenceVa());
		}
		DdiminteractionReferenceVa d = dto.getDdiminteractionReferenceVa();
		dto.setActionBy(ddi.getActionBy());
		dto.setActionReason(ddi.getCommentHistory());
		if (ddi.getAidsGuideline() != null) {
			d.setReferenceTextVaByAidsGuidelines(ddi.getAidsGuideline());
		}
		d.setAidsGuidelinesText(ddi.getAidsGuidelineText());
		dto.setAssignedTo(ddi.getAssignedUser());

		if (ddi.getClinicalEffect1() != null) {
			dto.setClinicaleffectcode1(ddi.getClinicalEffect1().getCode());
		}

		if (ddi.getClinicalEffect2() != null) {
			dto.setClinicaleffectcode2(ddi.getClinicalEffect2().getCode());
		}

		dto.setActionDate(ddi.getDate());
		dto.setExportDate(ddi.getExportDate());
		dto.setDdiminteractionVaId(ddi.getVersionId());
		dto.setDescription1(ddi.getDescription());
		// Only the documentation reference is copied conditionally, so a null value leaves the
		// fresh DdiminteractionReferenceVa's own value in place; the other reference fields are
		// overwritten even with null.
		if (ddi.getDiFactDocumentation() != null) {
			d.setReferenceTextVaByDiFactsDocumentation(ddi.getDiFactDocumentation());
		}
		d.setReferenceTextVaByDiFactsNumber(ddi.getDiFactNumber());
		d.setReferenceTextVaByDiFactsOnset(ddi.getDiFactOnset());
		d.setReferenceTextVaByDiFactsSeverity(ddi.getDiFactSeverity());
		d.setDiFactsText(ddi.getDiFactText());
		d.setReferenceTextVaByEdiNumber(ddi.getEdiNumber());
		d.setEdiText(ddi.getEdiText());
		// The reverse FDB id is copied only when the forward FDB id is set, so a row with no FDB
		// id leaves both DTO ids at the DTO's defaults.
		if (ddi.getFdbId() != null) {
			dto.setFdbId(ddi.getFdbId());
			dto.setReverseFdbId(ddi.getReverseFdbId());
		}
		dto.setInteractionid(ddi.getInteractionId());
		d.setReferenceTextVaByInteractionSource(ddi.getInteractionSource());
		d.setReferenceTextVaByInteractionType(ddi.getInteractionType());
		d.setReferenceTextVaByLevelOfEvidence(ddi.getLevelOfEvidence());
		d.setReferenceTextVaByMedlineHits(ddi.getMedlineHit());
		d.setMedlineText(ddi.getMedlineText());
		d.setReferenceTextVaByMicromedexOnset(ddi.getMicromedexOnset());
		d.setReferenceTextVaByMicromedexSeverity(ddi.getMicromedexSeverity());
		d.setReferenceTextVaByMicromedexSubstantiation(ddi.getMicromedexSubstantiation());
		d.setMicromedexText(ddi.getMicromedexText());
		if (ddi.getMonographId() != null) {
			dto.setMonographid(ddi.getMonographId());
		}
		d.setReferenceTextVaByPackageInsert(ddi.getPackageInsert());
		d.setPackageInsertText(ddi.getPackageInsertText());
		d.setReferenceTextVaByPbmCriteria(ddi.getPbmCriteria());
		d.setPbmCriteriaText(ddi.getPbmCriteriaText());
		d.setGroupDiscussion(ddi.getGroupDiscussion());
		// The requestor is kept on the versioned parent, not on the version itself.
		dto.setRequestor(((DrugDrugInteractionVa) ddi.getVersionedObject()).getRequestor());

		// The sequence number is always 1 for a VA entry.
		dto.setSeqno(1L);
		if (ddi.getSeverityLevel() != null) {
			dto.setSeveritylevelcode(ddi.getSeverityLevel().getCode());
		}
		dto.setStatus(ddi.getStatus().getName());
		// only VA level to be output
		dto.setUicategory1("VA");
		// The read-only flag takes the version's isModifiable value as it is, with no inversion.
		dto.setReadOnly(version.isModifiable());
		dto.setCurrent(ddi.isCurrent());
		dto.setMasterRecordId(ddi.getVersionedObject().getId());
		dto.setConceptXref(((AbstractCustomizable) ddi.getVersionedObject()).getConceptXref());

		// Add user comment, for display
		dto.setUserCommentHistory(ddi.getVersionedObject().getUserCommentHistory());

		return dto;
	}

	/**
	 * This is used to convert an FdbDdiminteraction object to DrugDrugInteractionDTO which is used
	 * by the view.
	 *
	 * @param ddiminteraction the ddiminteraction
	 * @return the drug drug interaction dto
	 */
	private DrugDrugInteractionDTO createDTO(final FdbDdiminteraction ddiminteraction) {

		DrugDrugInteractionDTO dto = new DrugDrugInteractionDTO();
		// An FDB row uses its own interaction id as both the FDB id and the interaction id.
		dto.setFdbId(ddiminteraction.getInteractionid());
		dto.setReverseFdbId(ddiminteraction.getReverseFdbId());
		dto.setInteractionid(ddiminteraction.getInteractionid());
		dto.setDescription1(ddiminteraction.getDescription1());
		dto.setMonographid(ddiminteraction.getMonographid());
		dto.setSeveritylevelcode(ddiminteraction.getSeveritylevelcode());
		dto.setClinicaleffectcode1(ddiminteraction.getClinicaleffectcode1());
		dto.setClinicaleffectcode2(ddiminteraction.getClinicaleffectcode2());
		dto.setUserCommentHistory(ddiminteraction.getUserCommentHistory());

		dto.setDocAnimalStudyInd(ddiminteraction.getDocanimalstudyind());
		dto.setDocCaseRptInd(ddiminteraction.getDoccaserptind());
		dto.setDocHumanTrialInd(ddiminteraction.getDochumantrialind());
		dto.setDocMfgInd(ddiminteraction.getDocmfgind());
		dto.setDocMtgAbstractInd(ddiminteraction.getDocmtgabstractind());
		dto.setDocRvwArticleInd(ddiminteraction.getDocrvwarticleind());
		dto.setEdiPageRef(ddiminteraction.getEdipageref());
		dto.setConceptXref(ddiminteraction.getConceptXref());
		// An FDB row is always shown as the current entry.
		dto.setCurrent(true);

		// special VA columns are not put in, because no equivalents exist for
		// the objects in the FDB tables

		return dto;
	}

	/**
	 * Convert fdb list to custom.
	 *
	 * @param list the list
	 * @return the list
	 * @see
	 *      gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#convertFdbToCustom(java.util.List
	 *      )
	 */
	@Override
	protected List<DrugDrugInteractionDTO> convertFdbToCustom(final List<?> list) {
		List<DrugDrugInteractionDTO> customList = new ArrayList<DrugDrugInteractionDTO>();
		for (ListIterator<?> iter = list.listIterator(); iter.hasNext();) {
			FdbDdiminteraction ddi = (FdbDdiminteraction) iter.next();
			customList.add(createDTO(ddi));
		}
		return customList;
	}

	/**
	 * Creates the current DT os.
	 *
	 * @param list the list
	 * @return the list
	 */
	private List<DrugDrugInteractionDTO> createCurrentDTOs(final List<DrugDrugInteractionVa> list) {
		List<DrugDrugInteractionDTO> dtoList = new ArrayList<DrugDrugInteractionDTO>();
		for (DrugDrugInteractionVa ddi : list) {
			dtoList.add(createDTO(ddi.getCurrentVersion()));
		}
		return dtoList;
	}

	/**
	 * Creates the ddi dt os.
	 *
	 * @param list the list
	 * @return the list
	 */
	private List<DrugDrugInteractionDTO> createDDIDTOs(final List<DrugDrugInteractionVersionVa> list) {
		List<DrugDrugInteractionDTO> dtoList = new ArrayList<DrugDrugInteractionDTO>();
		for (DrugDrugInteractionVersionVa ddi : list) {
			dtoList.add(createDTO(ddi));
		}
		return dtoList;
	}

	/**
	 * This method takes in a Drug-Drug Interaction by interactionId and retrieves the current
	 * version.
	 *
	 * @param ddidto the Drug-Drug Interaction to retrieve
	 * @return a Drug-Drug Interaction matching the interactionId
	 */
	@Override
	protected DrugDrugInteractionVa findPersistentObject(final DrugDrugInteractionDTO ddidto) {
		long interactionid = ddidto.getInteractionid();
		if (interactionid == 0) {
			LOGGER.error("Attempt to retrieve persistent Drug-Drug Interaction with id of 0");
			throw new CustomizationServiceException("Invalid Drug-Drug Interaction - id cannot be 0");
		}
		return drugDrugInteractionDAO.findDDIByInteractionId(interactionid);
	}

	/**
	 * Gets the data validation.
	 *
	 * @param metadata the metadata
	 * @return the data validation
	 */
	@Override
	protected BusinessRulesValidation getDataValidation(final ConceptMetadata metadata) {

		BusinessRulesValidationImpl validation = new BusinessRulesValidationImpl(metadata);
		// Two rules apply to the first description: it must have exactly one forward slash between
		// two drug names, and at most 60 characters.
		validation.registerRule(new RegexRule("DESCRIPTION1", "\\w*[^/]*/[^/]*\\w*[^/]*", "it must contain two drug names separated by a forward slash /"),
				new AlwaysFireTrigger());
		validation.registerRule(new RegexRule("DESCRIPTION1", ".{0,60}", "it can have at most 60 characters"), new AlwaysFireTrigger());
		// Each large text field gets the same 4000-character limit.
		validation.registerRule(new LargeTextFieldRule("EDI_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("DI_FACTS_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("MICROMEDEX_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("MEDLINE_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("PACKAGE_INSERT_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("PBM_CRITERIA_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("AIDS_GUIDELINES_TEXT", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		validation.registerRule(new LargeTextFieldRule("GROUP_DISCUSSION", "it can have at most 4000 characters"), new AlwaysFireTrigger());
		return validation;
	}

	/**
	 * Returns a list of string objects representing all available interaction descriptions from the
	 * Drug-Drug Interaction table.
	 *
	 * @return a list of string objects containing only interaction descriptions
	 */
	@Override
	@Transactional(readOnly = true)
	public List getInteractionDescriptions() {
		return drugDrugInteractionDAO.getInteractionDescriptions();
	}

	/**
	 * Gets the dao.
	 *
	 * @param versioned the versioned
	 * @return the dao
	 * @see
	 *      gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getDao(boolean)
	 */
	@Override
	public HibernateDAO<?> getDao(final boolean versioned) {
		// Versioned lookups go to the interaction DAO and all others to the generic DAO.
		return versioned ? drugDrugInteractionDAO : genericDAO;
	}

	/**
	 * @return the metadata
	 * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getMetadata()
	 */
	@Override
	@Transactional(readOnly = true)
	public ConceptMetadata getMetadata() {
		return getMetadataService().getMetadata(gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO.class);
	}

	/**
	 * @param query the ConceptQuery instance
	 * @param versioned value of the versioned flag
	 * @return ConceptQuery instance after processing. For versioned queries a copy is processed by
	 *         a DrugDrugInteractionVisitor first
	 * @see
	 *      gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#preProcessQuery(gov.va.med
	 *      .pharmacy.pecs.query.ConceptQuery, boolean)
	 */
	@Override
	protected ConceptQuery preProcessQuery(final ConceptQuery query, final boolean versioned) {
		if (versioned) {
			// Versioned queries are rewritten on a copy, so the caller's query object is not
			// changed by the visitor.
			ConceptQuery processedQuery = (ConceptQuery) query.copy();
			processedQuery.accept(new DrugDrugInteractionVisitor());
			return super.preProcessQuery(processedQuery, true);
		} else {
			return super.preProcessQuery(query, false);
		}
	}

	/**
	 * Gets the drug drug interaction dao.
	 *
	 * @return the drug drug interaction dao
	 */
	public final DrugDrugInteractionDAOImpl getDrugDrugInteractionDAO() {
		return drugDrugInteractionDAO;
	}

	/**
	 * Sets the drug drug interaction dao.
	 *
	 * @param drugDrugInteractionDAO the new drug drug interaction dao
	 */
	public final void setDrugDrugInteractionDAO(DrugDrugInteractionDAOImpl drugDrugInteractionDAO) {
		this.drugDrugInteractionDAO = drugDrugInteractionDAO;
	}

	/**
	 * Gets the generic dao.
	 *
	 * @return the generic dao
	 */
	public final GenericDAO getGenericDAO() {
		return genericDAO;
	}

	/**
	 * Sets the generic dao.
	 *
	 * @param genericDAO the new generic dao
	 */
	public final void setGenericDAO(GenericDAO genericDAO) {
		this.genericDAO = genericDAO;
	}

	/**
	 * @return the fdbDrugDrugInteractionDAO
	 */
	public FdbDrugDrugInteractionDAO getFdbDrugDrugInteractionDAO() {
		return fdbDrugDrugInteractionDAO;
	}

	/**
	 * @param fdbDrugDrugInteractionDAO
	 *            the fdbDrugDrugInteractionDAO to set
	 */
	public void setFdbDrugDrugInteractionDAO(FdbDrugDrugInteractionDAO fdbDrugDrugInteractionDAO) {
		this.fdbDrugDrugInteractionDAO = fdbDrugDrugInteractionDAO;
	}

	/**
	 * @param criteria
	 * @return list of history entries for the custom version of the field represented by the
	 *         specified criteria
	 * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getCustomHistoryForField(gov.va
	 *      .med.pharmacy.pecs.criteria.ConceptHistoryCriteria)
	 */
	@Override
	protected List getCustomHistoryForField(final ConceptHistoryCriteria criteria) {
		List historyList = getStagingDataHistoryByVersionId(criteria);
		if (historyList.size() < 1) {
			// return an empty list
			return new ArrayList();
		}
		// else return the good history
		return historyList;
	}

	/**
	 * @param criteria
	 * @param field
	 * @param objValue
	 * @return history entry for the FDB version of the field represented by the field passed in,
	 *         or null if the FDB value equals the given value
	 * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getFDBHistoryforField(gov.va.
	 *      med.pharmacy.pecs.criteria.ConceptHistoryCriteria,
	 *      gov.va.med.pharmacy.pecs.metadata.ConceptField)
	 */
	@Override
	protected FieldHistoryLineItem getFDBHistoryforField(final ConceptHistoryCriteria criteria, final ConceptField field, final Object objValue) {
		FieldHistoryLineItem lineItem = null;
		FdbDdiminteraction fdbDdi = null;
		if (criteria != null) {
			// A missing id or an id of 0 means there is no FDB row to compare, so no FDB history
			// line is produced.
			if ((criteria.getId() == null) || (criteria.getId() == 0)) {
				return lineItem;
			}
			fdbDdi = (FdbDdiminteraction) getFdbDrugDrugInteractionDAO().findById(criteria.getId());
		}
		if (fdbDdi != null) {
			Object persistentCopy = field.getPersistentValue(false, fdbDdi);
			// A history line is added only when the FDB value differs from the given value; an empty
			// FDB value produces no line.
			if (persistentCopy != null && !persistentCopy.equals(objValue)) {
				lineItem = populateFieldHistoryLineItemFDB(criteria, field, fdbDdi);
			}
		}
		return lineItem;
	}

	/**
	 * sets the values in the (FieldHistoryLIneItem) and returns it
	 *
	 * @param criteria
	 * @param field
	 * @param drugInteraction
	 * @return the populated line item
	 */
	private FieldHistoryLineItem populateFieldHistoryLineItemFDB(final ConceptHistoryCriteria criteria, final ConceptField field,
			final FdbDdiminteraction drugInteraction) {
		Object persistentCopyAsString = null;
		if (field.isLookup()) {
			persistentCopyAsString = determineFdbFieldValue(field, drugInteraction);
		} else {
			persistentCopyAsString = field.getPersistentValue(false, drugInteraction);
		}
		// Then add the FDB value (log status as "FDB")
		FieldHistoryLineItem lineItem = new FieldHistoryLineItem();
		lineItem.setUser("FDB");
		if (criteria.getId() != null) {
			lineItem.setId(criteria.getId().toString());
		}
		// When a version id is present it replaces the id set above as the line's id.
		if (criteria.getVersionId() != null) {
			lineItem.setId(criteria.getVersionId().toString());
		}
		lineItem.setStatus("FDB");
		lineItem.setValue(persistentCopyAsString.toString());
		return lineItem;
	}

	/**
	 * returns the values off the (ConceptField) for respsective lookup value and returns it.
	 *
	 * @param field
	 * @param drugInteraction
	 * @return the UI label of the looked up value
	 */
	private Object determineFdbFieldValue(final ConceptField field, final FdbDdiminteraction drugInteraction) {
		Object persistentCopyAsString = null;
		persistentCopyAsString = field.getPersistentValue(false, drugInteraction);
		// Need to do reverse lookup - to be human readable
		persistentCopyAsString = super.getTerminologyService().getByCode(field.getLookupType(), (String) persistentCopyAsString).getUiLabel();
		return persistentCopyAsString;
	}

	@Override
	@Transactional(readOnly = true)
	public List<DrugDrugInteractionDTO> findReportHistoryData(Long id) {
		List<DrugDrugInteractionDTO> history = new ArrayList<DrugDrugInteractionDTO>(0);
		try {
			DrugDrugInteractionVersionVa versionDDI = drugDrugInteractionDAO.findVersionById(id);
			getVersionHistory(versionDDI, history);

			// Check if there original record in FDB tables
			if (versionDDI.getFdbId() != 0L) {
				FdbDdiminteraction fdbDdi = (FdbDdiminteraction) fdbDrugDrugInteractionDAO.findById(versionDDI.getFdbId());
				DrugDrugInteractionDTO dto = createDTO(fdbDdi);
				// The FDB id of the FDB row is cleared to 0 so it can be told apart from the VA
				// versions in the report.
				dto.setFdbId(0L);
				history.add(dto);
			}

		} catch (Exception e) {

			LOGGER.error(e.getMessage(), e);
		}
		return history;
	}

	private void getVersionHistory(DrugDrugInteractionVersionVa versionDDI, List<DrugDrugInteractionDTO> history) {
		for (Version<DrugDrugInteraction> version : versionDDI.getVersionedObject().getVersionHistory()) {
			DrugDrugInteractionDTO dto = createDTO(version);
			dto.setCurrentActionReason(version.getComment());
			history.add(dto);
		}
		// This list is to be retrieved from the database oldest first
		Collections.reverse(history);
	}

	@Override
	public ConceptXref findXrefByFDBId(final Object fdbId) {
		// A string FDB id is parsed as a number; any other value must be a Long or the cast fails.
		if (fdbId instanceof String) {
			return getConceptXrefDAO().findDDIxRefByFDBId(Long.parseLong((String) fdbId));
		} else {
			return getConceptXrefDAO().findDDIxRefByFDBId((Long) fdbId);
		}
	}

	@Override
	protected ConceptXref createConceptXrefForCustomization(final Object fdbId) {
		DrugDrugInteractionXref xref = (DrugDrugInteractionXref) findXrefByFDBId(fdbId);
		if (xref == null) {
			xref = new DrugDrugInteractionXref();
			// The cast needs a Long; a string FDB id that reaches a new cross-reference here fails
			// the cast.
			xref.setInteractionId((Long) fdbId);
			persistConceptXref(xref);
		}
		return xref;
	}

	@Override
	public ConceptXref createConceptXref(Object fdbId, UserComment userComment) {
		DrugDrugInteractionXref xref = new DrugDrugInteractionXref();
		// This form expects the FDB id as a numeric string.
		xref.setInteractionId(Long.parseLong((String) fdbId));
		xref.addUserComment(userComment);
		return xref;
	}

	/**
	 * @see gov.va.med.pharmacy.pecs.service.impl.AbstractPecsService#getFdbDao()
	 */
	@Override
	protected FdbHibernateDAOImpl<?> getFdbDao() {
		return (FdbHibernateDAOImpl<?>) getFdbDrugDrugInteractionDAO();
	}

}
