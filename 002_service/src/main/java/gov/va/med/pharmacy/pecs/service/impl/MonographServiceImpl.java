/*
 * Manages custom drug-drug interaction monographs: creating them, moving them through workflow
 * actions, listing and reporting on them, and linking each one to the drug-database monograph it
 * customizes. Every write goes through populateAndPersistMonograph, which copies DTO fields onto
 * the persistent record, checks that the title is unique and saves it. Every read turns a
 * MonographVersion into a MonographDTO through createMonographDTO. Drug-database monographs arrive
 * as text lines, so createMonographDTOsLite rebuilds their titles from a header line plus
 * continuation lines. Cross references are keyed by a MonographKey from populateMonographId; they
 * are looked up, or created and persisted, before being attached to a record.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.Monograph;
import gov.va.med.pharmacy.pecs.domain.MonographSection;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdim;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdimDAO;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbMonographDdimLite;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographVersion;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographVersionDAO;
import gov.va.med.pharmacy.pecs.domain.impl.va.MonographXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.ProfessionalDrugDrugMonographVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.ProfessionalDrugDrugMonographVaDAO;
import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.exception.DuplicateConceptException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.ReferenceTextFieldRule;
import gov.va.med.pharmacy.pecs.service.MonographService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;

/**
 * Implementation of customized monograph service.
 * 
 */
@Service
public final class MonographServiceImpl extends
        AbstractPecsService<MonographDTO, Monograph>
        implements MonographService
{
    /**
     * Version code written into every MonographKey built by populateMonographId.
     */
    private static final String FDB_P = "FDB-P";

    private static final Logger LOGGER = Logger.getLogger(MonographServiceImpl.class);

    /**
     * Version code for professional drug-drug monograph.
     */
    private static final List<String> VERSIONCODES = Arrays.asList(new ProfessionalDrugDrugMonographVa().getVersionCode());

    /**
     * Monograph title header that begins the first title line of FDB monographs.
     */
    private static final String MONO_TITLE_HEADER = "MONOGRAPH TITLE:  ";

    @Resource
    private ProfessionalDrugDrugMonographVaDAO monographVaDAO;

    @Resource
    private FdbMonographDdimDAO monographFdbDAO;

    @Resource
    private MonographVersionDAO monographVersionDAO;

    public final ProfessionalDrugDrugMonographVaDAO getMonographVaDAO()
    {
        return monographVaDAO;
    }

    public final void setMonographVaDAO(final ProfessionalDrugDrugMonographVaDAO monographDAO)
    {
        monographVaDAO = monographDAO;
    }

	public final void setMonographVersionDAO(MonographVersionDAO monographVersionDAO) {
		this.monographVersionDAO = monographVersionDAO;
	}

	public final MonographVersionDAO getMonographVersionDAO() {
		return monographVersionDAO;
	}

    public final void setMonographFdbDAO(FdbMonographDdimDAO monographFdbDAO) {
		this.monographFdbDAO = monographFdbDAO;
	}

	public final FdbMonographDdimDAO getMonographFdbDAO() {
		return monographFdbDAO;
	}

    /**
     * Create a new custom monograph record.
     */
    @Override
    @Transactional
    public final MonographDTO createNewRecord(final MonographDTO source, final BindingResult result)
    {
        // Only unsaved DTOs are accepted; a non-zero id means the DTO already names a stored
        // record, and applyAction must be used for it.
        if (source.getMonographid() != 0)
        {
            LOGGER.error("New monograph shouldn't have its id set");
            throw new CustomizationServiceException("Invalid monograph - id cannot be different from 0");
        }

	    // On validation failure the errors are left in result and the unchanged DTO is returned,
	    // so nothing is persisted.
	    if (!validateNewRecord(source, result)) return source;

        ProfessionalDrugDrugMonographVa record = ProfessionalDrugDrugMonographVa.createMonograph();
        record.setStatus(getStateMachineFactory().getStatusByCode("New"));
        record.setActionBy(source.getActionBy());
        
        // A DTO made from a drug-database monograph carries that monograph's xref, which has no key:
        // the key is built from the DTO.
        MonographXref conceptXref = (MonographXref)source.getConceptXref();
        // A null xref stays null; otherwise it is replaced by the stored xref for the key built
        // from the DTO, which is persisted first if none exists yet.
        if (conceptXref != null) {
        	conceptXref = (MonographXref)createConceptXrefForCustomization(populateMonographId(source));
        }
        source.setConceptXref(conceptXref);

        // Passes false so that every monograph field, including the title uniqueness check, is
        // applied to the new record.
        return populateAndPersistMonograph(record, source, false);
    }

    /**
     * Perform state transition action.
     */
    @Override
    @Transactional
	public final MonographDTO applyAction(final String actionCode, final MonographDTO source, final BindingResult result) {
		// Loads the stored record by monograph id and throws when the DTO id is 0.
		final ProfessionalDrugDrugMonographVa record = findPersistentObject(source);

		// Snapshot of the record's current stored version, taken before the action changes it.
		final MonographDTO fromFdb = createMonographDTO(record.getCurrentVersion());
		boolean doApplyAction = doApplyAction(record, source, fromFdb, actionCode, source.getActionUser(), result);
		
		// Replaces the DTO's xref with the one stored for its drug-database id; when that id is 0
		// the DTO keeps the xref it came with.
		if (source.getFdbId() != 0) {
			source.setConceptXref((MonographXref) findXrefByFDBId(source.getFdbId()));
		}
		
		// The acting user is recorded only when the action was applied and did not roll the record
		// back.
		if (doApplyAction && !record.wasRolledBack() )
        {
            record.setActionBy(source.getActionBy());
        }
        source.setExportDate(null); // Clear export date
        
        // With errors the DTO goes back unsaved; otherwise a rolled-back record keeps its stored
        // monograph fields, and only the audit, requestor, comment, date and xref fields are
        // written.
        return result.hasErrors() ? source : populateAndPersistMonograph(record, source, record.wasRolledBack());
    }

    @Override
    protected final ProfessionalDrugDrugMonographVa findPersistentObject(final MonographDTO sourceDTO)
    {
        final long monographID = sourceDTO.getMonographid();
        if (monographID == 0)
        {
            LOGGER.error("Attempt to retrieve persistent monograph with id of 0");
            throw new CustomizationServiceException("Invalid monograph - id cannot be 0");
        }
        return (ProfessionalDrugDrugMonographVa) monographVaDAO.findById(monographID);
    }

    /**
     * Update fields of the VA monograph record and save it.
     * 
     * @param record
     *            VA monograph record to save.
     * @param source
     *            Monograph information to store.
     * @param retainSourceData
     *            Whether the record was rolled back; if so, the monograph fields are not copied from the source.
     * @return DTO representing persisted record.
     */
    private MonographDTO populateAndPersistMonograph(
        final ProfessionalDrugDrugMonographVa record,
        final MonographDTO source,
        final boolean retainSourceData)
    {
        // When retainSourceData is true, every field in this block keeps its stored value.
        if (!retainSourceData)
        {
            source.setMonographTitle(source.getMonographTitle().trim());
            // The uniqueness query runs only when the trimmed title differs from the record's
            // current title, so re-saving a monograph under its own title does not collide with
            // itself.
            if (!(source.getMonographTitle().equals(record.getTitle()))
                    && existsMonographWithTitle(source.getMonographTitle()))
            {
                LOGGER.error("Specified title is not unique: " + source.getMonographTitle());
                throw new DuplicateConceptException("Custom monograph title '" + source.getMonographTitle()
                        + "' is not unique.");
            }

            // A source with drug-database id 0 stores 0 here, which getFdbMonograph later treats
            // as having no drug-database monograph.
            record.setCustomizedMonographId(source.getFdbId());

            record.setClinicalEffects(source.getClinicalEffects());
            record.setDisclaimer(source.getDisclaimer());
            record.setDiscussion(source.getDiscussion());
            record.setMechanismOfAction(source.getMechanismOfAction());
            record.setPatientManagement(source.getPatientManagement());
            record.setPredisposingFactors(source.getPredisposingFactors());
            record.setReferences(source.getReference());
            record.setSeverityLevel(source.getSeverityLevel());

            record.setTitle(source.getMonographTitle());
            record.setAssignedUser(source.getAssignedTo());
            record.setReferenceText(source.getReferenceText());

        }
        // These fields are written on every save, including after a rollback.
        record.setRequestor(source.getRequestor());
        record.setAuditUser(source.getActionBy());
        record.setComment(source.getCurrentActionReason());
        record.setModifiedDate(new Date());
        record.setConceptXref(source.getConceptXref());

        monographVaDAO.save(record);
        // The returned DTO is rebuilt from the saved record's current version, not from the source
        // DTO.
        return createMonographDTO(record.getCurrentVersion());
    }

    /**
     * Create DTO representing a VA monograph.
     * 
     * @param monographVersion
     *            VA monograph version.
     */
    private MonographDTO createMonographDTO(final MonographVersion monographVersion)
    {
        final MonographDTO target = new MonographDTO();

        // Copies version metadata, workflow state, section texts and the owning record's ids into
        // a new DTO; each MonographSection code is expected to return a section, since getText is
        // called on it directly.
        target.setCurrent(monographVersion.isCurrent());
        target.setFdbCustomMonographVaId(monographVersion.getVersionId());
        target.setVersioncode(monographVersion.getVersionCode());
        target.setCategorycode(monographVersion.getCategoryCode());

        target.setActionBy(monographVersion.getActionBy());
        target.setStatus(monographVersion.getStatus().getName());
        target.setAssignedTo(monographVersion.getAssignedUser());
        target.setRequestor(monographVersion.getVersionedObject().getRequestor());
        target.setReferenceText(monographVersion.getReferenceText());

        target.setActionReason(monographVersion.getCommentHistory());
        target.setActionDate(monographVersion.getDate());
        target.setExportDate(monographVersion.getExportDate());

        target.setMonographid(monographVersion.getVersionedObject().getId());
        target.setFdbId(monographVersion.getVersionedObject().getCustomizedMonographId());

        target.setClinicalEffects(monographVersion.getSection(MonographSection.SectionCode.CLINICAL_EFFECTS).getText());
        target.setDisclaimer(monographVersion.getSection(MonographSection.SectionCode.DISCLAIMER).getText());
        target.setDiscussion(monographVersion.getSection(MonographSection.SectionCode.DISCUSSION).getText());
        target.setMechanismOfAction(monographVersion.getSection(MonographSection.SectionCode.MECHANISM_OF_ACTION).getText());
        target.setPatientManagement(monographVersion.getSection(MonographSection.SectionCode.PATIENT_MANAGEMENT).getText());
        target.setPredisposingFactors(monographVersion.getSection(MonographSection.SectionCode.PREDISPOSING_FACTORS).getText());
        target.setReference(monographVersion.getSection(MonographSection.SectionCode.REFERENCE).getText());
        target.setSeverityLevel(monographVersion.getSection(MonographSection.SectionCode.SEVERITY_LEVEL).getText());

        final String monographTitle = monographVersion.getTitle();
        target.setMonographTitle(monographTitle);
        // create unique title with a value of id to distinguish among multiple title
        final String uniqueTitle = monographTitle + " - " + monographVersion.getVersionedObject().getId();
        target.setMonographDisplayTitle(uniqueTitle + " (custom)");

        target.setMasterRecordId(monographVersion.getVersionedObject().getId());
        target.setConceptXref(monographVersion.getVersionedObject().getConceptXref());
        
        return target;
    }

    /**
     * Keeps input order, one DTO per version.
     */
    private List<MonographDTO> createMonographDTOs(final List<MonographVersion> records)
    {
        final List<MonographDTO> dtos = new ArrayList<MonographDTO>();
        for (final MonographVersion record : records)
        {
            dtos.add(createMonographDTO(record));
        }
        return dtos;
    }

    @Override
    @Transactional(readOnly = true)
    public final boolean existsMonographWithTitle(String title)
    {
        // validate against to prevent sql exception.
        if (title != null && !title.equals(""))
        {
            // Escape single quotes for the title lookup.
            if (title.indexOf("'") >= 0)
            {
                // Doubles each single quote, e.g. "O'Neil" becomes "O''Neil".
                title = title.replace("'", "''");
            }
            // Periods become spaces only when the first period is past index 0, e.g. "Vit. K"
            // becomes "Vit  K", while ".K" is left as it is.
            if (title.indexOf(".") > 0)
            {
                // Replace periods with spaces.
                title = title.replace(".", " ");
            }
        }

        return monographVaDAO.existsMonographWithTitle(title);
    }

    /**
     * Retrieve all custom monographs.
     */
    @Override
    @Transactional(readOnly = true)
    public final List<MonographDTO> getAllMonographs()
    {
	    // Approved custom monographs come first with their titles as stored, followed by
	    // drug-database monographs whose titles are joined from lines.
	    List<MonographDTO> dtos = createMonographDTOsLite(monographVaDAO.getApprovedMonographs(), true);
	    dtos.addAll(createMonographDTOsLite(monographFdbDAO.getAllMonographs(), false));
        return dtos;
    }

    /**
     * Retrieve all active custom monographs.
     */
    @Override
    @Transactional(readOnly = true)
    public final List<MonographDTO> getAllActiveMonographs()
    {
	    // Builds the same list as getAllMonographs: approved custom monographs followed by every
	    // drug-database monograph.
	    List<MonographDTO> dtos = createMonographDTOsLite(monographVaDAO.getApprovedMonographs(), true);
	    dtos.addAll(createMonographDTOsLite(monographFdbDAO.getAllMonographs(), false));
        return dtos;
    }

    /**
     * Creates monograph records lite.
     * 
     * @param rawRecords
     *            each element is an array of two objects with following meaning: 0 - record id; 1 - title part.
     * @param displayTitle
     *            display title flag for the monographs; when false, the records are FDB title lines that are
     *            joined into whole titles.
     */
    private List<MonographDTO> createMonographDTOsLite(final List<Object[]> rawRecords, final boolean displayTitle)
    {
        final ArrayList<MonographDTO> dtos = new ArrayList<MonographDTO>();
        // Maps a monograph id to its continuation title lines, concatenated in row order.
        final HashMap<Long, String> monos = new HashMap<Long, String>();

        for (final Object[] vals : rawRecords)
        {
            MonographDTO dto = new MonographDTO();
            dto.setMonographid((Long) vals[0]);

            // vals[1] is title, vals[0] is id, determine the title part or whole in case small monograph.
            String title = (String) vals[1];
            // When displayTitle is true, each row becomes one DTO holding its title as is.
            if (!displayTitle)
            {
                // Example: rows (5, "MONOGRAPH TITLE:  Warfarin / ") and (5, "Aspirin") give one
                // DTO from the first row titled "Warfarin / " and store "Aspirin" for id 5, which
                // is appended after the loop to give "Warfarin / Aspirin".
                if (!title.startsWith(MONO_TITLE_HEADER))
                {
                    String temp = monos.get(vals[0]);

                    if (temp == null)
                    {
                        temp = (String) vals[1];
                    }
                    else
                    {
                        temp += vals[1];
                    }

                    monos.put((Long) vals[0], temp);
                    
                    // Continuation rows add no DTO of their own, so an id with no header row
                    // appears in no DTO.
                    continue;
                }
                else
                {
                    // the first title line starts with the header, which is removed from the title
                    title = title.substring(MONO_TITLE_HEADER.length());
                }
            }

            dto.setMonographTitle(title);
            dto.setDisplayTitle(displayTitle);

            dtos.add(dto);
        }

        // The joining runs after the loop, so a continuation line is applied even when it comes
        // before its header line.
        if (!displayTitle)
        {
            // append the remaining title lines
            for (final MonographDTO dto : dtos)
            {
                String temp = monos.get(dto.getMonographid());

                if (temp != null)
                {
                    dto.setMonographTitle((dto.getMonographTitle() + temp));
                }

                dto.setDisplayTitle(displayTitle);
            }
        }

        return dtos;
    }

    /**
     * Retrieve monographs in a "staging area".
     */
    @Override
    @Transactional(readOnly = true)
    public final Page getStagingData(final String xmlQuery, final int page)
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("View custom monographs");
        }

        // A blank query or a page below 1 throws IllegalArgumentException before any query runs.
        if (StringUtils.isBlank(xmlQuery))
        {
            throw new IllegalArgumentException("required query xml string is null");
        }

        if (page < 1)
        {
            throw new IllegalArgumentException("required page parameter cannot be less than one");
        }

    	final Page resultPage = monographVersionDAO.findByQueryByPage(xmlQuery, page);
    	// The page's version results are replaced in place by DTOs built from them.
    	resultPage.setResults(createMonographDTOs(resultPage.getResults()));
    	return resultPage;
    }

	@Transactional(readOnly = true)
	public final List<MonographVersion> getStagingDataHistoryByVersionId( ConceptHistoryCriteria criteria )
	{
		List<MonographVersion> results = new ArrayList<MonographVersion>();
		MonographVersion retrievedVersion = (MonographVersion)this.getMonographVersionDAO()
				.findById(criteria.getVersionId());

		if ( retrievedVersion != null && retrievedVersion.getVersionedObject() != null )
		{
			// Side effect: the criteria's id becomes the record's drug-database id, which
			// getFDBHistoryforField reads when it is given the same criteria.
			criteria.setId(retrievedVersion.getVersionedObject().getCustomizedMonographId());
			for ( Version version : retrievedVersion.getVersionedObject().getVersionHistory() )
			{
				results.add((MonographVersion)version);
			}
			// Reverses the order of the record's version history; an unknown version id gives an
			// empty list.
			Collections.reverse(results);
		}
		else
			LOGGER.info("no history found");

		return results;
	}


    /**
     * Retrieve staging monographs matching the query, or all of them when the query is null.
     * 
     * @param conceptQuery
     *            Query to match, may be null.
     */
    @Override
    public final List<MonographDTO> doGetStagingData(final ConceptQuery conceptQuery)
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("View staging custom monographs");
        }

        final List<MonographVersion> modelDV = null;

        // A null query loads every stored version; otherwise only those matching the query are
        // loaded.
        final List<MonographDTO> dtos = createMonographDTOs((conceptQuery == null) ? monographVersionDAO
		                .findAll() : (List<MonographVersion>) monographVersionDAO.findByQuery(conceptQuery, true));

        return dtos;
    }

    @Override
    protected final RequestCountSupport getRequestCountSupport()
    {
        // A new support object is built on each call, counting ProfessionalDrugDrugMonographVa
        // records through the monograph DAO.
        return new GenericRequestCountSupport(ProfessionalDrugDrugMonographVa.class, (HibernateDAO) monographVaDAO);
    }

    @Override
    @Transactional(readOnly = true)
    public final List<String> getVersionCodes()
    {
        // Returns a new list on each call, so callers may change it without touching VERSIONCODES.
        return new ArrayList<String>(VERSIONCODES);
    }

    @Override
    @Transactional(readOnly = true)
	public final MonographDTO findMonographByFDBId(final long fdbId) {
		final MonographVersion monographVA = monographVaDAO.findMonographByFDBId(fdbId);
		// Null when no custom monograph references the given drug-database id.
		return monographVA != null ? createMonographDTO(monographVA) : null;
	}

	@Override
	public final HibernateDAO<?> getDao(boolean fromVersion) {
		// true selects the version DAO and false selects the drug-database DAO.
		return (fromVersion ? (HibernateDAO<?>) getMonographVersionDAO() : (HibernateDAO<?>) getMonographFdbDAO());
	}

	@Override
	@Transactional
	public final ConceptMetadata getMetadata() {
		return getMetadataService().getMetadata(MonographDTO.class);
	}

	@Override
	protected final List<MonographDTO> convertFdbToCustom(List<?> fdbList) 
	{
		// A null input gives an immutable empty list.
		if ( fdbList == null ) return Collections.emptyList();
		List<Object[]> mList = new ArrayList<Object[]>();
		for (FdbMonographDdimLite row: (List<FdbMonographDdimLite>)fdbList)
		{
			// Reduces each row to the [id, line text] pair that createMonographDTOsLite expects,
			// then joins the lines into titles with displayTitle false.
			Object[] amono = new Object[] { row.getMonographid(), row.getLinetext() };
			mList.add(amono);
		}
		return this.createMonographDTOsLite(mList, false);
	}

	/**
	 * Retrieve monograph by version id.
	 *
	 * @param versionId version id.
	 * @return the monograph version.
	 */
	@Override
	@Transactional(readOnly = true)
	public final MonographDTO findMonographByVersionId( final long versionId )
	{
		MonographVersion monographVersion = (MonographVersion) monographVersionDAO.findById(versionId);
		return createMonographDTO(monographVersion);
	}

	/**
	 * Retrieve the current version of a monograph by id.
	 *
	 * @param monographId monograph id.
	 * @return the monograph.
	 */
	@Override
	@Transactional(readOnly = true)
	public final MonographDTO findMonographById( final long monographId )
	{
		// Loads the record entity by id through the version DAO and returns a DTO of its current
		// version.
		ProfessionalDrugDrugMonographVa monographVA = (ProfessionalDrugDrugMonographVa) getMonographVersionDAO().findById(monographId,
				ProfessionalDrugDrugMonographVa.class);
		MonographVersion mv = monographVA.getCurrentVersion();
		MonographDTO monographDTO = createMonographDTO(mv);

		return monographDTO;
	}

	/**
	 * Retrieve fdb monograph by id.
	 *
	 * @param fdbId fdb monograph id.
	 * @return the fdb monograph.
	 */
	@Override
	@Transactional(readOnly = true)
	public final MonographDTO findFdbMonographById( final long fdbId )
	{
		// Builds one DTO from all stored lines of the drug-database monograph.
		List<FdbMonographDdim> list = monographFdbDAO.getMonographLines(fdbId);
		return MonographDTO.createFromFdb(list);
	}

	@Override
	protected final BusinessRulesValidation getDataValidation( ConceptMetadata metaData )
	{
		BusinessRulesValidation rules = new BusinessRulesValidationImpl(metaData);
		((BusinessRulesValidationImpl)rules).registerRule(new ReferenceTextFieldRule("REFERENCE_TEXT"),
				new AlwaysFireTrigger());
		return rules;
	}

	@Override
    protected final List getCustomHistoryForField(ConceptHistoryCriteria conceptHistoryCriteria) {

		List<MonographVersion> customlist = getStagingDataHistoryByVersionId(conceptHistoryCriteria);

        // An empty history is returned as a new empty list; otherwise the version list itself is
        // returned.
        if (customlist.size() < 1) {
            return new ArrayList<FieldHistoryLineItem>();
        } else {
            return customlist;
        }
    }

	@Override
    protected final FieldHistoryLineItem getFDBHistoryforField( ConceptHistoryCriteria conceptHistoryCriteria,
			ConceptField conceptField, Object customValue )
	{
		FieldHistoryLineItem fPopulatedFieldHistoryLineItem = null;
		String fdb = null;

		// Returns null when the criteria or its id is null, when the id is 0 (no drug-database
		// monograph), or when the field is not TITLE, CLINICAL_EFFECTS or SEVERITY_LEVEL.
		if ((conceptHistoryCriteria != null) && (conceptHistoryCriteria.getId() != null))
		{
			if (conceptHistoryCriteria.getId() == 0)
			{
				return fPopulatedFieldHistoryLineItem;
			}

			MonographDTO monoDTO = this.findFdbMonographById(conceptHistoryCriteria.getId());

			if ((conceptField != null) && (conceptField.getName() != null))
			{
				if (conceptField.getName().equals("TITLE"))
				{
					fdb = monoDTO.getMonographTitle();
				}
				if (conceptField.getName().equals("CLINICAL_EFFECTS"))
				{
					fdb = monoDTO.getClinicalEffects();
				}
				if (conceptField.getName().equals("SEVERITY_LEVEL"))
				{
					fdb = monoDTO.getSeverityLevel();
				}
			}
		}
		// A drug-database history line is produced only when that value exists and differs from
		// the custom value, e.g. severity "1" against custom "2" gives a line, while "2" against
		// "2" gives null.
		if ((customValue != null) && (fdb != null) && !(fdb.equals(customValue)))
		{
			fPopulatedFieldHistoryLineItem = populateFieldHistoryLineItemFDB(conceptHistoryCriteria, fdb);
			String fdbval = fdb;
		}
		return fPopulatedFieldHistoryLineItem;
    }

	public final FieldHistoryLineItem populateFieldHistoryLineItemFDB(
			ConceptHistoryCriteria conceptHistoryCriteria, Object fdb) {
		FieldHistoryLineItem fieldHistoryLineItem = new FieldHistoryLineItem();
		fieldHistoryLineItem.setUser("FDB");
		// When both ids are set, the version id wins because it is assigned last.
		if (conceptHistoryCriteria.getId() != null)
			fieldHistoryLineItem.setId(conceptHistoryCriteria.getId()
					.toString());
		if (conceptHistoryCriteria.getVersionId() != null)
			fieldHistoryLineItem.setId(conceptHistoryCriteria.getVersionId()
					.toString());
		fieldHistoryLineItem.setStatus("FDB");
		// fdb must not be null, since toString is called on it.
		fieldHistoryLineItem.setValue(fdb.toString());
		return fieldHistoryLineItem;
	}

	@Override
	@Transactional
	public List<MonographDTO> getVersionHistoryReportData(Long versionId) {
		List<MonographDTO> report = new ArrayList<MonographDTO>(0);
		// Any exception is logged and whatever report has been built so far is returned, possibly
		// empty.
		try {
			MonographVersion version = (MonographVersion) getMonographVersionDAO().findById(
					versionId);
			getVersionHistory(version, report);
			// Added after the reversal in getVersionHistory, so the drug-database monograph, when
			// present, is always the last entry.
			getFdbMonograph(report, version);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
		return report;
	}

	private void getFdbMonograph(List<MonographDTO> report,
			MonographVersion version) {
		/*
		 * Versions without an FDB record have an FDB id of 0; no FDB
		 * monograph is added for them.
		 */
		final Long fdbUid = version.getVersionedObject()
				.getCustomizedMonographId();
		if (fdbUid != 0) {
			report.add(findFdbMonographById(fdbUid.longValue()));
		}
	}

	private void getVersionHistory(MonographVersion version,
			List<MonographDTO> report) {
		for (Version monographVersion : version.getVersionedObject()
				.getVersionHistory()) {
			MonographDTO monographDTO = createMonographDTOWithComment((MonographVersion) monographVersion);
			report.add(monographDTO);
		}

		// The report is empty when this runs, so only the version entries are reversed.
		Collections.reverse(report);
	}

	private MonographDTO createMonographDTOWithComment( MonographVersion monographVersion ) {
		MonographDTO dto = createMonographDTO(monographVersion);
		// Adds the version's own comment as the current action reason, which createMonographDTO
		// does not set.
		dto.setCurrentActionReason(monographVersion.getComment());
		return dto;
	}

	@Override
	public ConceptXref createConceptXref( Object overrideValue, UserComment currentUserComment )
	{
		MonographXref xref = new MonographXref();
		// overrideValue must be a String holding a numeric drug-database id; any other text makes
		// Long.parseLong throw NumberFormatException.
		MonographKey monographKey = populateMonographId(findFdbMonographById(Long.parseLong((String)overrideValue)));
		xref.setMonographKey(monographKey);
		xref.addUserComment(currentUserComment);
		return xref;
	}
	
	@Override
	public ConceptXref findXrefByFDBId(final Object object) {
		// A String is parsed and a Long is used as is, and both build the key from the loaded
		// drug-database monograph; a MonographKey is used directly; any other type searches with
		// an empty key.
		MonographKey monographKey = new MonographKey();
		if (object instanceof String) {
			monographKey = populateMonographId(findFdbMonographById(Long.parseLong((String)object)));
		}
		else if (object instanceof Long) {
			monographKey = populateMonographId(findFdbMonographById((Long)object));
		}
		else if (object instanceof MonographKey) {
			monographKey = (MonographKey)object;
		}
		return getConceptXrefDAO().findMonographxRefByFDBId(monographKey);
	}
	
	/**
	 * Finds the cross reference for the FDB key, creating and persisting one if none exists.
	 */
	@Override
	protected ConceptXref createConceptXrefForCustomization(final Object fdbKey) {
		ConceptXref xref = findXrefByFDBId(fdbKey);
		// When no xref is stored yet, fdbKey must be a MonographKey, since it is cast and stored
		// on the new xref before it is persisted.
		if (xref == null) {
			xref = new MonographXref();
			((MonographXref)xref).setMonographKey((MonographKey)fdbKey);
			persistConceptXref(xref);
		}
		return xref;
	}

	/**
	 * Builds the FDB monograph key for the monograph, using its FDB id when set and its monograph id otherwise.
	 */
	@Override
	public MonographKey populateMonographId(final MonographDTO fdb) {
		MonographKey key = new MonographKey();
		key.setLanguageId(fdb.getLanguageid());
		// Example: a DTO with drug-database id 0 and monograph id 17 gives a key with monograph id
		// 17, sequence number 1 and version code FDB-P, and its language id is copied from the
		// DTO.
		if (fdb.getFdbId() == 0) {
			key.setMonographId(fdb.getMonographid());
		}
		else {
			key.setMonographId(fdb.getFdbId());
		}
		key.setSequenceNumber(1l);
		key.setVersionCode(FDB_P);
		return key;
	}

	@Override
	protected FdbHibernateDAOImpl<?> getFdbDao() {
		return (FdbHibernateDAOImpl<?>)getMonographFdbDAO();
	}
	
}
