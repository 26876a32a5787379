/*
 * Serves duplicate-therapy concepts by moving data between DTOs and two stores: the custom VA
 * store of versioned DuplicateTherapyVa records, and the FDB table read through
 * FdbDuplicatetherapyDAO. Writes enter through applyAction or createNewRecord. Both end in
 * populateAndPersistDuplicateTherapy, which saves the instance and turns its current version back
 * into a DTO with createDuplicateTherapyDTO. Staging and history reads run DAO queries and map
 * each DuplicateTherapyVersionVa through that same converter, while FDB rows map through
 * convertFdbToCustom. AbstractPecsService supplies the action workflow, state machine, terminology
 * and metadata services, and this class plugs in its DAOs, validation rules, history lookups and
 * cross-reference handling.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DuplicateTherapy;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDuplicatetherapy;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDuplicatetherapyDAO;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyXref;
import gov.va.med.pharmacy.pecs.dto.DuplicateTherapyDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.DuplicateTherapyVersionVaDAO;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.ReferenceTextFieldRule;
import gov.va.med.pharmacy.pecs.rules.RegexRule;
import gov.va.med.pharmacy.pecs.service.DuplicateTherapyService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

@Service
public final class DuplicateTherapyServiceImpl extends AbstractPecsService<DuplicateTherapyDTO, DuplicateTherapy> implements
        DuplicateTherapyService, InitializingBean {

    private static Logger LOGGER = Logger.getLogger(DuplicateTherapyServiceImpl.class);

    @Resource
    private FdbDuplicatetherapyDAO fdbDuplicatetherapyDAO;

    /**
     * Holds the VA custom versions. getDao(true), getRequestCountSupport and every staging read
     * use it.
     */
    @Resource
    private DuplicateTherapyVersionVaDAO customDuplicateTherapyDAO;

    /**
     * Orders DTOs by action date, oldest first, by calling compareTo on the first DTO's date.
     */
    private static final Comparator<DuplicateTherapyDTO> REPORT_HISTORY_COMPARATOR =
    		new Comparator<DuplicateTherapyDTO>() {
		        @Override
		        public int compare(final DuplicateTherapyDTO paramObject1,final  DuplicateTherapyDTO paramObject2) {
		            return paramObject1.getActionDate().compareTo(paramObject2.getActionDate());
		        }
	        };

    /**
     * Apply action to staging data.
     */
    @Override
    @Transactional
    public DuplicateTherapyDTO applyAction(String actionName, DuplicateTherapyDTO dto, BindingResult result) {
        // execute the action
        DuplicateTherapyVa instance = findPersistentObject(dto);
        // The persistent instance, the submitted DTO and a DTO built from the instance's current
        // version (the state before the action) go to the base-class workflow. action_by is only
        // touched when that call reports success.
        if (doApplyAction((Customizable) instance, dto, createDuplicateTherapyDTO(instance.getCurrentVersion()),
                actionName, dto.getActionUser(), result)) {
            // After a rollback the earlier version's actor is kept, so action_by is not
            // overwritten.
            if (!instance.wasRolledBack()) { // if not rolled back update action_by
                instance.setActionBy(dto.getActionBy());
            }
        }
        // Cleared on the submitted DTO whether or not the action succeeded, so even the error-path
        // return carries no export date.
        dto.setExportDate(null);

        // Copies the stored cross-reference onto the DTO, so the persist step writes back the
        // instance's own xref rather than one supplied by the caller.
        dto.setConceptXref(instance.getConceptXref());

        // store the current DTO
        return result.hasErrors() ? dto : populateAndPersistDuplicateTherapy(instance, dto,
                instance.wasRolledBack());
    }

    /**
     * Create a new DT record.
     */
    @Override
    @Transactional
    public DuplicateTherapyDTO createNewRecord(DuplicateTherapyDTO dto, BindingResult result) {
        // A null DTO is refused before any lookup or validation.
        if (dto == null) {
            throw new IllegalArgumentException("required DT object is null");
        }

        // A nonzero version id marks a record that already exists, so it cannot be created again.
        if (dto.getFdbCustomDtcatVaId() != 0L) {
            DuplicateTherapyServiceImpl.LOGGER.error("New DT shouldn't have its id set");
            throw new CustomizationServiceException("Invalid DT - id cannot be " + "different from 0");
        }

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Creating new DT record in Service Impl layer");
        }

        // Validation failures are recorded in result; the DTO comes back unchanged and nothing is
        // persisted.
        if (!validateNewRecord(dto, result)) {
            return dto;
        }

        // create a new VA instance with status new
        DuplicateTherapyVa instance = DuplicateTherapyVa.createDuplicateTherapy();
        // Each new record starts in the state machine's "New" status.
        instance.setStatus(getStateMachineFactory().getStatusByCode("New"));
        instance.setActionBy(dto.getActionBy());

        // create and store a new ConceptXref object
        dto.setConceptXref((DuplicateTherapyXref) createConceptXrefForCustomization(dto.getDtcid()));

        // create and store the corresponding DuplicateTherapyVersionVa
        return populateAndPersistDuplicateTherapy(instance, dto, instance.wasRolledBack());
    }

    /**
     * Populate & persist the DTO.
     */
    private DuplicateTherapyDTO populateAndPersistDuplicateTherapy(DuplicateTherapyVa instance, DuplicateTherapyDTO dto, boolean rollback) {
        // The category is forced to "VA" whatever the caller sent, so the instance always stores
        // "VA" on a normal save.
        dto.setCategory("VA");
        // During a rollback only the comment, requestor, audit user, modified date and xref below
        // are written; the concept fields keep the restored values.
        if (!rollback) { // do not update anything but comment, which is editable during rollback
            instance.setCategory(dto.getCategory());
            instance.setCustomString(dto.getCustomstring());
            // The DTO holds the allowance as a numeric code; the terminology service converts it
            // to the allowance entity stored on the instance.
            instance.setCustomDupAllowance(getTerminologyService().getDuplicateAllowanceByCode(dto.getCustomdupallowance()));
            instance.setCustomDupAllowanceInd(dto.getCustomdupallowind());
            instance.setDtcid(dto.getDtcid());
            instance.setReferenceText(dto.getReferenceText());
            instance.setAssignedUser(dto.getAssignedTo());
        }
        instance.setComment(dto.getCurrentActionReason());
        instance.setRequestor(dto.getRequestor());
        instance.setAuditUser(dto.getActionBy());
        instance.setModifiedDate(new Date());
        instance.setConceptXref(dto.getConceptXref());
        // The DTO is built after save from instance.getCurrentVersion(), so values such as the
        // version id come from the stored version rather than the input.
        getCustomDuplicateTherapyDAO().save(instance);
        return createDuplicateTherapyDTO(instance.getCurrentVersion());
    }

    /**
     * Builds a DTO from one version; a null version yields null. The dtcid, requestor, xref and
     * record id come from the parent record, not the version.
     */
    private DuplicateTherapyDTO createDuplicateTherapyDTO(DuplicateTherapyVersionVa vmv) {
        if (vmv == null) {
            return null;
        }

        DuplicateTherapyDTO dto = new DuplicateTherapyDTO();
        dto.setActionBy(vmv.getActionBy());
        dto.setCurrent(vmv.isCurrent());
        // The version's own id fills fdbCustomDtcatVaId, while duplicatetherapyid and
        // masterRecordId both take the parent record's id.
        dto.setFdbCustomDtcatVaId(vmv.getVersionId());
        dto.setCustomstring(vmv.getCustomString());
        // The allowance must be present: a version without one throws NullPointerException when
        // getCode is called.
        dto.setCustomdupallowance(vmv.getCustomDupAllowance().getCode().longValue());
        dto.setCustomdupallowind(vmv.getCustomDupAllowanceInd());
        dto.setDtcid(vmv.getVersionedObject().getDtcid());
        dto.setReferenceText(vmv.getReferenceText());
        dto.setAssignedTo(vmv.getAssignedUser());
        dto.setActionDate(vmv.getDate());
        dto.setExportDate(vmv.getExportDate());
        dto.setDuplicatetherapyid(vmv.getVersionedObject().getId());
        dto.setStatus(vmv.getStatus().getName());
        dto.setRequestor(vmv.getVersionedObject().getRequestor());
        // actionReason receives the whole comment history; only the WithComment variant also sets
        // the single current comment.
        dto.setActionReason(vmv.getCommentHistory());
        dto.setConceptXref(vmv.getVersionedObject().getConceptXref());
        dto.setMasterRecordId(vmv.getVersionedObject().getId());

        return dto;
    }

    /**
     * Used for history reports, where each row needs its own version comment. vmv must not be
     * null, because a null DTO would then be dereferenced.
     */
    private DuplicateTherapyDTO createDuplicateTherapyDTOWithComment(DuplicateTherapyVersionVa vmv) {
        DuplicateTherapyDTO dto = createDuplicateTherapyDTO(vmv);
        dto.setCurrentActionReason(vmv.getComment());
        return dto;
    }

    /**
     * Keeps the DAO's order, with one DTO per version.
     */
    private List<DuplicateTherapyDTO> createDuplicateTherapyDTOs(List<DuplicateTherapyVersionVa> vmvs) {
        List<DuplicateTherapyDTO> dtoList = new ArrayList<DuplicateTherapyDTO>();
        for (DuplicateTherapyVersionVa vmv : vmvs) {
            dtoList.add(createDuplicateTherapyDTO(vmv));
        }
        return dtoList;
    }

    /**
     * Fetch FDB data.
     */
    @Override
    @Transactional
    public DuplicateTherapyDTO getFdbDataByDtcid(Long dtcid) {
        // The FDB row is looked up by dtcid. The cast to Object routes the call to the single-row
        // converter, so a dtcid with no row reaches getDtcid on null and throws
        // NullPointerException.
        return convertFdbToCustom((Object) getFdbDuplicatetherapyDAO().findById(dtcid));
    }

    /**
     * Maps each FDB row in order; every element must be an FdbDuplicatetherapy, or the cast throws
     * ClassCastException.
     */
    @Override
    protected List<DuplicateTherapyDTO> convertFdbToCustom(final List<?> fdbObjects) {
        final List<DuplicateTherapyDTO> ret = new ArrayList<DuplicateTherapyDTO>();
        for (final Object fdbObj : fdbObjects) {
            ret.add(convertFdbToCustom(fdbObj));
        }
        return ret;
    }

    /**
     * Only dtcid, allowance, description (as the custom string) and xref are filled. Status,
     * version and dates stay unset, so FDB-derived DTOs carry no workflow state.
     */
    private DuplicateTherapyDTO convertFdbToCustom(final Object fdbObj) {
        final FdbDuplicatetherapy fdb = (FdbDuplicatetherapy) fdbObj;
        final DuplicateTherapyDTO custom = new DuplicateTherapyDTO();
        custom.setDtcid(fdb.getDtcid());
        custom.setCustomdupallowance(fdb.getDuplicationallowance());
        custom.setCustomstring(fdb.getDescription1());
        custom.setConceptXref(fdb.getConceptXref());
        return custom;
    }

    /**
     * Fetch the metadata for the DTO object.
     */
    @Override
    @Transactional
    public ConceptMetadata getMetadata() {
        return getMetadataService().getMetadata(DuplicateTherapyDTO.class);
    }

    /**
     * Fetch the metadata for the FDB object.
     */
    @Transactional
    public ConceptMetadata getMetadataFDB() {
        // Describes the FDB entity's fields, whereas getMetadata describes the DTO's.
        return getMetadataService().getMetadata(FdbDuplicatetherapy.class);
    }

    @Override
    @Transactional
    public List<DuplicateTherapyDTO> doGetStagingData(ConceptQuery query) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("View staging custom monographs");
        }

        // A null query lists every version.
        List<DuplicateTherapyVersionVa> staging = (query == null) ? getCustomDuplicateTherapyDAO().findAll()
                : getCustomDuplicateTherapyDAO().findByQuery(query, true);
        List<DuplicateTherapyDTO> result = new ArrayList<DuplicateTherapyDTO>();
        for (DuplicateTherapyVersionVa vmv : staging) {
            result.add(createDuplicateTherapyDTO(vmv));
        }

        return result;
    }

    /**
     * Fetch one page of staging data.
     *
     * @return Page
     */
    @Override
    @Transactional
    public Page getStagingData(final String queryXml,final int pageNumber) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("View Duplicate Therapy");
        }

        // An empty string is refused the same way as null.
        if (queryXml == null || queryXml.equals("")) {
            throw new IllegalArgumentException("required query xml string is null");
        }

        if (pageNumber < 1) {
            throw new IllegalArgumentException("required page parameter cannot be less than one");
        }

        new Page(null, pageNumber, pageNumber);

        // Paging and query parsing happen in the DAO. The page's version results are then replaced
        // in place by DTOs, so the page totals are kept.
        final Page sourcePage = getCustomDuplicateTherapyDAO().findByQueryByPage(queryXml, pageNumber);

        final List<DuplicateTherapyDTO> results = new ArrayList<DuplicateTherapyDTO>();
        for (DuplicateTherapyVersionVa vmv : (List<DuplicateTherapyVersionVa>) (List) sourcePage.getResults()) {
            results.add(createDuplicateTherapyDTO(vmv));
        }

        sourcePage.setResults((List) results);
        return sourcePage;
    }

    @Override
    @Transactional
    public List<DuplicateTherapyDTO> getStagingData(Long id, String status, Long versionId) {
        // Filters by record id, status and version id as the DAO interprets them, then converts
        // each match.
        return createDuplicateTherapyDTOs(getCustomDuplicateTherapyDAO().find(id, status, versionId));
    }

    @Override
    @Transactional
    public List<DuplicateTherapyDTO> getStagingData(Long dtcid) {
        // Returns every stored version for the given dtcid.
        return createDuplicateTherapyDTOs(getCustomDuplicateTherapyDAO().find(dtcid));
    }

    @Override
    @Transactional
    public DuplicateTherapyDTO getStagingDataByVersionId(Long fdbCustomDtcatVaId) {
        // An unknown version id yields a null DTO, since the converter returns null for a null
        // version.
        return createDuplicateTherapyDTO((DuplicateTherapyVersionVa) getCustomDuplicateTherapyDAO().findById(fdbCustomDtcatVaId));
    }

    @Override
    protected RequestCountSupport getRequestCountSupport() {
        // A fresh counter is created on each call, bound to DuplicateTherapyVa and the custom DAO.
        return new GenericRequestCountSupport(DuplicateTherapyVa.class, (HibernateDAO) getCustomDuplicateTherapyDAO());
    }

    @Override
    protected DuplicateTherapyVa findPersistentObject(DuplicateTherapyDTO dt) {
        // find the instance to update
        long id = dt.getDuplicatetherapyid();
        // Id 0 is what an unsaved DTO carries, so it can never name a stored record.
        if (id == 0L) {
            DuplicateTherapyServiceImpl.LOGGER.error("Attempt to retrieve persistent Duplicate Therapy with id of 0");
            throw new CustomizationServiceException("Invalid Duplicate Therapy Object - " + "id cannot be 0");
        }
        return (DuplicateTherapyVa) getCustomDuplicateTherapyDAO().findById(Long.valueOf(id), DuplicateTherapyVa.class);
    }

    @Override
    protected List getCustomHistoryForField(final ConceptHistoryCriteria criteria) {
        // The criteria id is passed to the same DAO lookup as getStagingData(Long dtcid).
        final List customHistory =
                getCustomDuplicateTherapyDAO().find(criteria.getId());
        // An empty result is swapped for a new empty list; otherwise the DAO's list is returned as
        // is.
        if (customHistory.size() < 1) {
            return new ArrayList();
        }
        return customHistory;
    }

    @Override
    protected FieldHistoryLineItem getFDBHistoryforField(final ConceptHistoryCriteria criteria,
    		final ConceptField conceptField, final Object customValue) {
        FieldHistoryLineItem fieldHistoryLineItem = null;

        // The FDB row is fetched by the same criteria id used for the custom history.
        final FdbDuplicatetherapy detachedFdbObj =
                (FdbDuplicatetherapy) getFdbDuplicatetherapyDAO().findById(criteria.getId());
        if (detachedFdbObj != null) {
        	final Object persistentFdbValue =
                    conceptField.getPersistentValue(false, detachedFdbObj);
            // An FDB line is produced only when the FDB value differs from the custom value. A
            // null FDB value produces no line.
            if (persistentFdbValue != null && !persistentFdbValue.equals(customValue)) {
                fieldHistoryLineItem = populateFieldHistoryLineItemFDB(criteria, conceptField, detachedFdbObj);
            }
        }
        return fieldHistoryLineItem;
    }

    /**
     * Builds the FDB line of a field's history, with user and status both set to "FDB". Lookup
     * fields show the terminology UI label instead of the raw code.
     */
    public final FieldHistoryLineItem populateFieldHistoryLineItemFDB(
            final ConceptHistoryCriteria criteria, final ConceptField conceptField,
            final FdbDuplicatetherapy fdbObj) {
        FieldHistoryLineItem fdbChange = new FieldHistoryLineItem();

        Object value = null;
        if (conceptField.isLookup()) {
            value = determineFdbFieldValue(conceptField, fdbObj);
        } else {
            value = conceptField.getPersistentValue(false, fdbObj);
        }
        fdbChange.setUser("FDB");
        // When both ids are set, the version id is the one kept, since it is written last.
        if (criteria.getId() != null) {
            fdbChange.setId(criteria.getId().toString());
        }
        if (criteria.getVersionId() != null) {
            fdbChange.setId(criteria.getVersionId().toString());
        }
        fdbChange.setStatus("FDB");
        // value must be non-null here; the caller only reaches this after checking the raw FDB
        // value.
        fdbChange.setValue(value.toString());

        return fdbChange;
    }

    /**
     * Resolves the raw FDB code, as a string, within the field's lookup type and returns that
     * entry's UI label.
     */
    private Object determineFdbFieldValue(final ConceptField conceptField, final FdbDuplicatetherapy detachedFdbObj) {
        return super.getTerminologyService().getByCode(conceptField.getLookupType(),
        		conceptField.getPersistentValue(false, detachedFdbObj).toString()).getUiLabel();
    }

    @Override
    protected BusinessRulesValidation getDataValidation(final ConceptMetadata meta) {
        final BusinessRulesValidationImpl dataValidation = new BusinessRulesValidationImpl(meta);

        // The pattern must match the entire description: 255 characters pass and 256 fail.
        dataValidation.registerRule(new RegexRule("DESCRIPTION", ".{0,255}", "it can have at most 255 characters"),
                new AlwaysFireTrigger());

        // Reference text is checked on every validation, because AlwaysFireTrigger is used.
        dataValidation.registerRule(new ReferenceTextFieldRule("REFERENCE_TEXT"), new AlwaysFireTrigger());

        return dataValidation;
    }

    @Override
    public HibernateDAO<?> getDao(final boolean customDataStore) {
        // true selects the custom VA DAO and false the FDB DAO.
        return (customDataStore) ? (HibernateDAO) getCustomDuplicateTherapyDAO() : (HibernateDAO) getFdbDuplicatetherapyDAO();
    }

    public DuplicateTherapyVersionVaDAO getCustomDuplicateTherapyDAO() {
        return customDuplicateTherapyDAO;
    }

    public void setCustomDuplicateTherapyDAO(DuplicateTherapyVersionVaDAO vader) {
        customDuplicateTherapyDAO = vader;
    }

    public FdbDuplicatetherapyDAO getFdbDuplicatetherapyDAO() {
        return fdbDuplicatetherapyDAO;
    }

    public void setFdbDuplicatetherapyDAO(FdbDuplicatetherapyDAO fdbV) {
        fdbDuplicatetherapyDAO = fdbV;
    }

    /**
     * Collects the version history of a record, followed by its FDB data.
     *
     * @param vmId
     * @return List
     */
    @Override
    @Transactional
    public List<DuplicateTherapyDTO> getVersionHistoryReportData(Long vmId) {
    	// Any exception is logged and the list is returned as filled so far; for example, a failed
    	// FDB lookup still returns the version rows.
    	List<DuplicateTherapyDTO> historyReportData = new ArrayList<DuplicateTherapyDTO>(0);
        try {
        	DuplicateTherapyVersionVa dTVvmVa =
                    (DuplicateTherapyVersionVa) customDuplicateTherapyDAO.findById(vmId);
            getVersionHistory(dTVvmVa, historyReportData);

            // fdb version data points to current concept data
            FdbDuplicatetherapy fdbVmFd =
                    (FdbDuplicatetherapy) fdbDuplicatetherapyDAO.findById(
                            dTVvmVa.getDuplicateTherapy().getDtcid());
            // The FDB row is appended after the reversed version rows, so it always sits last.
            historyReportData.add(convertFdbToCustom(fdbVmFd));

        } catch (Exception e) {
            LOGGER.error(e.getMessage(), e);
        }

        return historyReportData;
    }

    private void getVersionHistory(final DuplicateTherapyVersionVa vm,
    		final List<DuplicateTherapyDTO> historyReportData) {
        // Reads the parent record's version history through the given version and converts each
        // entry with its own comment.
        List<Version> versionMonographs = (List<Version>) (List) vm.getDuplicateTherapy().getVersionHistory();

        for (Version vmvObj : versionMonographs) {
            historyReportData.add(createDuplicateTherapyDTOWithComment((DuplicateTherapyVersionVa) vmvObj));
        }

        // Reverses the order in which getVersionHistory returned the versions. The list is empty
        // when the caller passes it in, so only version rows are reversed.
        Collections.reverse(historyReportData);

    }

    /**
     * Accepts a String, parsed with Long.parseLong (non-numeric text throws
     * NumberFormatException), or a Long; any other type fails the cast.
     */
    @Override
    public ConceptXref findXrefByFDBId(Object id) {
        Long dtcId = null;
        if (id instanceof String) {
            dtcId = Long.parseLong(((String) id));
        } else {
            dtcId = (Long) id;
        }
        return getConceptXrefDAO().findDTxRefByFDBId(dtcId);

    }

    @Override
    protected ConceptXref createConceptXrefForCustomization(Object id) {
        // Reuses an existing xref for this dtcid, so a concept gets at most one new xref here. The
        // Long cast below requires a Long id whenever none is found.
        DuplicateTherapyXref conceptXref = (DuplicateTherapyXref) findXrefByFDBId(id);
        if (conceptXref == null) {
            conceptXref = new DuplicateTherapyXref();
            Long dtcId = (Long) id;
            conceptXref.setDtcId(dtcId);
            persistConceptXref(conceptXref);
        }
        return conceptXref;
    }

    @Override
    public ConceptXref createConceptXref(Object id, UserComment userComment) {
        // Builds an xref from a String dtcid with the comment attached; it is not persisted here.
        final DuplicateTherapyXref conceptXref = new DuplicateTherapyXref();
        conceptXref.setDtcId(Long.parseLong((String) id));
        conceptXref.addUserComment(userComment);
        return conceptXref;
    }

    @Override
    protected FdbHibernateDAOImpl<?> getFdbDao() {
        return (FdbHibernateDAOImpl<?>) getFdbDuplicatetherapyDAO();
    }

}
