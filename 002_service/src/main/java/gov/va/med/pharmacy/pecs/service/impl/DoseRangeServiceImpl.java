/*
 * Manages customized dose range records: it reads their stored versions into DoseRangeDTOs,
 * converts drug-database dosing rows into the same DTO shape, creates new custom records and
 * applies workflow actions to existing ones, and builds field and version history. Writes from
 * applyAction and createNewRecord both end in populateAndPersistDoseRange, which copies DTO values
 * onto a DoseRangeVA, resolves route and type codes through two maps, saves, and returns a DTO
 * rebuilt from the current version. Reads go through doseRangeVersionVaDAO and createDoseRangeDTO
 * for custom data, or through fdbDosingDAO and convertFdbToCustom for drug-database data. The
 * route and type maps are filled only in afterPropertiesSet, so that method must run before any
 * record is written.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.DoseRange;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosing;
import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosingDAO;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeKey;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVA;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeXref;
import gov.va.med.pharmacy.pecs.dto.DoseRangeDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.DoseRangeVaDAO;
import gov.va.med.pharmacy.pecs.persistence.DoseRangeVersionVaDAO;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.persistence.fdb.DrugConceptDao;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.DoseRangeVisitor;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.rules.AlwaysFireTrigger;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidationImpl;
import gov.va.med.pharmacy.pecs.rules.ReferenceTextFieldRule;
import gov.va.med.pharmacy.pecs.service.DoseRangeService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * Defines Spring Bean and service methods for DoseRange domain object  interactions.
 *
 */
@Service
public final class DoseRangeServiceImpl extends
   AbstractPecsService<DoseRangeDTO, DoseRange> implements DoseRangeService, InitializingBean {

   private static final Logger LOGGER = Logger.getLogger(DoseRangeServiceImpl.class);
   @Resource
   private DoseRangeVersionVaDAO doseRangeVersionVaDAO;
   @Resource
   private DoseRangeVaDAO doseRangeVaDAO;
   @Resource
   private FdbDosingDAO fdbDosingDAO;
   @Resource
   private DrugConceptDao drugConceptDao;

   /**
    * Route entities keyed by route code, built once in afterPropertiesSet; a DTO route code that
    * is not a key resolves to null when a record is populated.
    */
   private Map<String, DoseRoute> doseRouteMap;
   /**
    * Dose type entities keyed by type code, filled the same way as doseRouteMap and read the same
    * way by populateAndPersistDoseRange.
    */
   private Map<String, DoseType> doseTypeMap;

   /**
    * Applies a workflow action to an existing record: it loads the record, hands the inherited
    * doApplyAction both the stored state and the submitted DTO, then either returns the DTO
    * unsaved when errors were bound or persists it.
    */
   @Override
   @Transactional
   public DoseRangeDTO applyAction(final String action, final DoseRangeDTO dto, final BindingResult errors) {

      // Workaround to solve derived fields problem:
      if (dto.getDoseTypeDesc() != null) {
         // createDoseRangeDTO fills both descriptions from the route and type entities, and
         // populateAndPersistDoseRange never reads them, so after this clearing only the route and
         // type codes carry those values.
         dto.setDoseTypeDesc(null); 
      }
      if (dto.getDoseRouteDesc() != null) {
         // Cleared for the same reason as the dose type description; the DTO returned after saving
         // has both descriptions filled again from the stored route and type.
         dto.setDoseRouteDesc(null); 
      }    
      
      // Throws CustomizationServiceException before any action is applied when the DTO carries
      // dose range id 0.
      final DoseRangeVA va = findPersistentObject(dto);
      // The third argument is built from the current version before any change, giving
      // doApplyAction the stored values to compare with the submitted ones; the action user is
      // recorded only when doApplyAction returns true and the record was not rolled back.
      if (doApplyAction(va, dto, createDoseRangeDTO(va.getCurrentVersion()), action, dto.getActionUser(), errors)
         && !va.wasRolledBack()) {
         va.setActionBy(dto.getActionBy());
      }

      /* resetting export date */
      dto.setExportDate(null);

      // With bound errors nothing is saved and the submitted DTO goes back to the caller;
      // otherwise a rollback saves only the audit fields, while any other outcome copies every
      // field before saving.
      return (errors.hasErrors() ? dto : this.populateAndPersistDoseRange(va, dto, va.wasRolledBack()));
   }

   @Override
   protected DoseRangeVA findPersistentObject(final DoseRangeDTO doseRangeDto) {
      // The id is a primitive long, so 0 is the only value treated as unset; any other value goes
      // to the DAO as is.
      final long doseRangeId = doseRangeDto.getDoseRangeId();
      if (doseRangeId == 0) {
         LOGGER.error("Attempt to retrieve persistent dose range with id of 0");
         throw new CustomizationServiceException("Invalid doserange - id cannot be 0");
      }
      // The DAO result is returned without a null check, so callers get whatever findById yields
      // for an unknown id.
      return doseRangeVaDAO.findById(doseRangeId);
   }

   /**
    * Populates and updates/persists dose range
    *
    * @param doseRangeVa the dose range to populate.
    * @param doseRangeDto the values to populate from.
    * @param rolledBack whether the action rolled the dose range back; if so only audit data is updated.
    * @return the populated dose range dto.
    */
   private DoseRangeDTO populateAndPersistDoseRange(
         final DoseRangeVA doseRangeVa, final DoseRangeDTO doseRangeDto,
         boolean rolledBack) {

      // A rolled-back record keeps its restored field values; only the audit block after this
      // branch runs.
      if (!rolledBack) {
         doseRangeVa.setAgeHighInDays(doseRangeDto.getAgehighindays());
         doseRangeVa.setAgeLowInDays(doseRangeDto.getAgelowindays());
         doseRangeVa.setReferenceText(doseRangeDto.getReferenceText());
         doseRangeVa.setConceptid(doseRangeDto.getConceptid());
         doseRangeVa.setConceptType(doseRangeDto.getConcepttype());
         // A route code missing from doseRouteMap sets the route to null rather than failing here.
         doseRangeVa.setDoseRoute(doseRouteMap.get(doseRangeDto.getDoserouteid()));
         // Same lookup as the route: an unknown type code leaves the dose type null.
         doseRangeVa.setDoseType(doseTypeMap.get(doseRangeDto.getDosetypeid()));
         doseRangeVa.setCategory(doseRangeDto.getCategory());
         doseRangeVa.setFdbdx(doseRangeDto.getFdbdx());
         doseRangeVa.setLowEliminationHalfLife(doseRangeDto.getLoweliminationhalflife());
         doseRangeVa.setHighEliminationHalfLife(doseRangeDto.getHigheliminationhalflife());
         doseRangeVa.setFrequencyLow(doseRangeDto.getFrequencylow());
         doseRangeVa.setFrequencyHigh(doseRangeDto.getFrequencyhigh());
         doseRangeVa.setDurationLow(doseRangeDto.getDurationlow());
         doseRangeVa.setDurationHigh(doseRangeDto.getDurationhigh());
         doseRangeVa.setMaxDuration(doseRangeDto.getMaxduration());
         doseRangeVa.setRenalImpairmentIndicator(doseRangeDto.getRenalimpairmentind());
         doseRangeVa.setWeightImpairmentIndicator(doseRangeDto.getWeightrequiredind());
         doseRangeVa.setBsaRequiredIndicator(doseRangeDto.getBsarequiredind());
         doseRangeVa.setHepaticImpairmentIndicator(doseRangeDto.getHepaticimpairmentind());
         doseRangeVa.setWarningCode(doseRangeDto.getWarningcode());
         doseRangeVa.setDoseLow(doseRangeDto.getDoselow());
         doseRangeVa.setDoseRateLow(doseRangeDto.getDoseratelow());
         doseRangeVa.setDoseRateHigh(doseRangeDto.getDoseratehigh());
         doseRangeVa.setDoseFormRateLow(doseRangeDto.getDoseformratelow());
         doseRangeVa.setDoseFormRateHigh(doseRangeDto.getDoseformratehigh());
         doseRangeVa.setMaxSingleDoseRate(doseRangeDto.getMaxsingledoserate());
         doseRangeVa.setMaxSingleDoseFormRate(doseRangeDto.getMaxsingledoseformrate());
         doseRangeVa.setMaxDailyDoseRate(doseRangeDto.getMaxdailydoserate());
         doseRangeVa.setMaxDailyDoseFormRate(doseRangeDto.getMaxdailydoseformrate());
         doseRangeVa.setDxid(doseRangeDto.getDxid());
         doseRangeVa.setCrclThreshold(doseRangeDto.getCrclthreshhold());
         doseRangeVa.setAgeLowInDays(doseRangeDto.getAgelowindays());
         doseRangeVa.setAgeHighInDays(doseRangeDto.getAgehighindays());
         doseRangeVa.setDoseLowUnits(doseRangeDto.getDoselowunits());
         doseRangeVa.setDoseHighUnits(doseRangeDto.getDosehighunits());
         doseRangeVa.setDoseFormLowUnits(doseRangeDto.getDoseformlowunits());
         doseRangeVa.setDoseFormHighUnits(doseRangeDto.getDoseformhighunits());
         doseRangeVa.setMaxSingleDoseUnits(doseRangeDto.getMaxsingledoseunits());
         doseRangeVa.setMaxSingleDoseFormUnits(doseRangeDto.getMaxsingledoseformunits());
         doseRangeVa.setMaxDailyDoseUnits(doseRangeDto.getMaxdailydoseunits());
         doseRangeVa.setMaxDailyDoseFormUnits(doseRangeDto.getMaxdailydoseformunits());
         doseRangeVa.setMaxLifeTimeDoseUnits(doseRangeDto.getMaxlifetimedoseunits());
         doseRangeVa.setMaxLifeTimeDoseFormUnits(doseRangeDto.getMaxlifetimedoseformunits());
         doseRangeVa.setCrclThresholdUnits(doseRangeDto.getCrclthreshholdunits());
         doseRangeVa.setDoseRateLowUnits(doseRangeDto.getDoseratelowunits());
         doseRangeVa.setDoseRateHighUnits(doseRangeDto.getDoseratehighunits());
         doseRangeVa.setDoseFormRateLowUnits(doseRangeDto.getDoseformratelowunits());
         doseRangeVa.setDoseFormRateHighUnits(doseRangeDto.getDoseformratehighunits());
         doseRangeVa.setMaxSingleDoseRateUnits(doseRangeDto.getMaxsingledoserateunits());
         doseRangeVa.setMaxSingleDoseFormRateUnits(doseRangeDto.getMaxsingledoseformrateunits());
         doseRangeVa.setMaxDailyDoseRateUnits(doseRangeDto.getMaxdailydoserateunits());
         doseRangeVa.setMaxDailyDoseFormRateUnits(doseRangeDto.getMaxdailydoseformrateunits());
         doseRangeVa.setDoseFormLow(doseRangeDto.getDoseformlow());
         doseRangeVa.setDoseHigh(doseRangeDto.getDosehigh());
         doseRangeVa.setDoseFormHigh(doseRangeDto.getDoseformhigh());
         doseRangeVa.setMaxSingleDose(doseRangeDto.getMaxsingledose());
         doseRangeVa.setMaxSingleDoseForm(doseRangeDto.getMaxsingledoseform());
         doseRangeVa.setMaxDailyDose(doseRangeDto.getMaxdailydose());
         doseRangeVa.setMaxDailyDoseForm(doseRangeDto.getMaxdailydoseform());
         doseRangeVa.setMaxLifeTimeDose(doseRangeDto.getMaxlifetimedose());
         doseRangeVa.setMaxLifeTimeDoseForm(doseRangeDto.getMaxlifetimedoseform());
         // The DTO holds the half-life unit as a code; the terminology service turns it into the
         // unit entity stored on the record, the reverse of what createDoseRangeDTO does with
         // getCode().
         doseRangeVa.setHalfLifeUnits(getTerminologyService().getHalfLifeUnitByCode(
             doseRangeDto.getHalflifeunits()));
         doseRangeVa.setMaxSingleNTEDose(doseRangeDto.getMaxSingleNTEDose());
         doseRangeVa.setMaxSingleNTEDoseUnit(doseRangeDto.getMaxSingleNTEDoseUnit());
         doseRangeVa.setMaxSingleNTEDoseForm(doseRangeDto.getMaxSingleNTEDoseForm());
         doseRangeVa.setMaxSingleNTEDoseFormUnit(doseRangeDto.getMaxSingleNTEDoseFormUnit());
         
         // Assignment is a workflow value, so it changes only together with the data fields and
         // not on a rollback.
         doseRangeVa.setAssignedUser(doseRangeDto.getAssignedTo());
      }

      // Requestor, audit user, action reason and modified date are written on both branches, so
      // even a rollback leaves a trace of who did it and why.
      doseRangeVa.setRequestor(doseRangeDto.getRequestor());
      doseRangeVa.setAuditUser(doseRangeDto.getActionBy());
      doseRangeVa.setComment(doseRangeDto.getCurrentActionReason());
      // The modified date is always the server time of this save, never a value taken from the
      // DTO.
      doseRangeVa.setModifiedDate(new Date());
      doseRangeVersionVaDAO.save(doseRangeVa);
      // The result is rebuilt from the saved current version, so it reflects what was stored,
      // including route and type descriptions, rather than the submitted DTO.
      return createDoseRangeDTO(doseRangeVa.getCurrentVersion());
   }

   /**
    * Creates a DoseRangeKey from the values stored in doserangedto.
    *
    * @param doserangeDto a doserange data transfer object.
    * @return the populated dose range key.
    */
   private DoseRangeKey populateDosingId(final DoseRangeDTO doserangeDto) {
      // Collects the eight key fields that identify one drug-database dosing row: concept id and
      // type, route, dose type, age range, fdbdx and hit type. createNewRecord uses it when the
      // DTO's cross-reference has no key of its own.
      final DoseRangeKey dosingId = new DoseRangeKey();
      dosingId.setAgeHighInDays(doserangeDto.getAgehighindays());
      dosingId.setAgeLowInDays(doserangeDto.getAgelowindays());
      dosingId.setConceptId(doserangeDto.getConceptid());
      dosingId.setConceptType(doserangeDto.getConcepttype());
      dosingId.setDoseRouteId(doserangeDto.getDoserouteid());
      dosingId.setDoseTypeId(doserangeDto.getDosetypeid());
      dosingId.setFdbdx(doserangeDto.getFdbdx());
      dosingId.setHitType(doserangeDto.getHitType());
      return dosingId;
   }

   /**
    * Creates a DoseRangeDTO and populates from a DoseRangeVersion.
    *
    * @param doseRangeVa a version of a dose range.
    * @return a populated DoseRangeDTO.
    */
   private DoseRangeDTO createDoseRangeDTO(final DoseRangeVersionVa doseRangeVa) {
      // Maps one stored version to a DTO. Route and type are dereferenced without a check, so the
      // version must carry both; half-life units are the only optional lookup handled below.
      DoseRangeDTO dto = new DoseRangeDTO();

      // Both doseRangeId here and masterRecordId below carry the master record's id, while
      // fdbCustomDosingVaId carries this version's own id.
      dto.setDoseRangeId(doseRangeVa.getVersionedObject().getId());
      dto.setCurrent(doseRangeVa.isCurrent());
      dto.setConceptid(doseRangeVa.getConceptid());
      dto.setFdbCustomDosingVaId(doseRangeVa.getVersionId());
      dto.setDoserouteid(doseRangeVa.getDoseRoute().getCode());
      dto.setDoseRouteDesc(doseRangeVa.getDoseRoute().getName());
      dto.setDosetypeid(doseRangeVa.getDoseType().getCode());
      dto.setDoseTypeDesc(doseRangeVa.getDoseType().getName());
      dto.setAgelowindays(doseRangeVa.getAgeLowInDays());
      dto.setAgehighindays(doseRangeVa.getAgeHighInDays());
      dto.setDoseformlow(doseRangeVa.getDoseFormLow());
      dto.setDoseformlowunits(doseRangeVa.getDoseFormLowUnits());
      dto.setDoseformhigh(doseRangeVa.getDoseFormHigh());
      dto.setDoseformhighunits(doseRangeVa.getDoseFormHighUnits());
      dto.setMaxsingledose(doseRangeVa.getMaxSingleDose());
      dto.setMaxsingledoseunits(doseRangeVa.getMaxSingleDoseUnits());
      dto.setMaxsingledoseform(doseRangeVa.getMaxSingleDoseForm());
      dto.setMaxsingledoseformunits(doseRangeVa.getMaxSingleDoseFormUnits());
      dto.setFdbdx(doseRangeVa.getFdbdx());
      dto.setActionBy(doseRangeVa.getActionBy());
      dto.setExportDate(doseRangeVa.getExportDate());
      // Only the status name reaches the DTO, not the status entity.
      dto.setStatus(doseRangeVa.getStatus().getName());
      dto.setAssignedTo(doseRangeVa.getAssignedUser());
      dto.setRequestor(doseRangeVa.getVersionedObject().getRequestor());
      // The DTO's action reason receives the version's whole comment history;
      // createDoseRangeDTOWithComment additionally sets the single comment of the version.
      dto.setActionReason(doseRangeVa.getCommentHistory());
      dto.setActionDate(doseRangeVa.getDate());
      dto.setReferenceText(doseRangeVa.getReferenceText());
      dto.setCategory(doseRangeVa.getCategory());
      dto.setConcepttype(doseRangeVa.getConceptType());
      dto.setConceptDescription(doseRangeVa.getConceptDescription());
      dto.setDoselow(doseRangeVa.getDoseLow());
      dto.setDoselowunits(doseRangeVa.getDoseLowUnits());
      dto.setDosehigh(doseRangeVa.getDoseHigh());
      dto.setDosehighunits(doseRangeVa.getDoseHighUnits());
      dto.setMaxdailydose(doseRangeVa.getMaxDailyDose());
      dto.setMaxdailydoseunits(doseRangeVa.getMaxDailyDoseUnits());
      dto.setMaxdailydoseform(doseRangeVa.getMaxDailyDoseForm());
      dto.setMaxdailydoseformunits(doseRangeVa.getMaxDailyDoseFormUnits());
      dto.setMaxlifetimedose(doseRangeVa.getMaxLifeTimeDose());
      dto.setMaxlifetimedoseunits(doseRangeVa.getMaxLifeTimeDoseUnits());
      dto.setMaxlifetimedoseform(doseRangeVa.getMaxLifeTimeDoseForm());
      dto.setMaxlifetimedoseformunits(doseRangeVa.getMaxLifeTimeDoseFormUnits());
      dto.setLoweliminationhalflife(doseRangeVa.getLowEliminationHalfLife());
      dto.setHigheliminationhalflife(doseRangeVa.getHighEliminationHalfLife());
      // Half-life units may be absent on a version; then the DTO's half-life unit code is left
      // untouched.
      if (doseRangeVa.getHalfLifeUnits() != null) {
         dto.setHalflifeunits(doseRangeVa.getHalfLifeUnits().getCode());
      }
      dto.setFrequencylow(doseRangeVa.getFrequencyLow());
      dto.setFrequencyhigh(doseRangeVa.getFrequencyHigh());
      dto.setDurationlow(doseRangeVa.getDurationLow());
      dto.setDurationhigh(doseRangeVa.getDurationHigh());
      dto.setMaxduration(doseRangeVa.getMaxDuration());
      dto.setHepaticimpairmentind(doseRangeVa.getHepaticImpairmentIndicator());
      dto.setRenalimpairmentind(doseRangeVa.getRenalImpairmentIndicator());
      dto.setCrclthreshhold(doseRangeVa.getCrclThreshold());
      dto.setCrclthreshholdunits(doseRangeVa.getCrclThresholdUnits());
      dto.setWeightrequiredind(doseRangeVa.getWeightImpairmentIndicator());
      dto.setBsarequiredind(doseRangeVa.getBsaRequiredIndicator());
      dto.setDoseratelow(doseRangeVa.getDoseRateLow());
      dto.setDoseratelowunits(doseRangeVa.getDoseRateLowUnits());
      dto.setDoseratehigh(doseRangeVa.getDoseRateHigh());
      dto.setDoseratehighunits(doseRangeVa.getDoseRateHighUnits());
      dto.setDoseformratelow(doseRangeVa.getDoseFormRateLow());
      dto.setDoseformratelowunits(doseRangeVa.getDoseFormRateLowUnits());
      dto.setDoseformratehigh(doseRangeVa.getDoseFormRateHigh());
      dto.setDoseformratehighunits(doseRangeVa.getDoseFormRateHighUnits());
      dto.setMaxsingledoserate(doseRangeVa.getMaxSingleDoseRate());
      dto.setMaxsingledoserateunits(doseRangeVa.getMaxSingleDoseRateUnits());
      dto.setMaxsingledoseformrate(doseRangeVa.getMaxSingleDoseFormRate());
      dto.setMaxsingledoseformrateunits(doseRangeVa.getMaxSingleDoseFormRateUnits());
      dto.setMaxdailydoserate(doseRangeVa.getMaxDailyDoseRate());
      dto.setMaxdailydoserateunits(doseRangeVa.getMaxDailyDoseRateUnits());
      dto.setMaxdailydoseformrate(doseRangeVa.getMaxDailyDoseFormRate());
      dto.setMaxdailydoseformrateunits(doseRangeVa.getMaxDailyDoseFormRateUnits());
      dto.setDxid(doseRangeVa.getDxid());
      // fdbId is set to the fdbdx value here; getVersionHistoryReportData overwrites it with "0"
      // on the drug-database row it appends.
      dto.setFdbId(doseRangeVa.getFdbdx());
      dto.setMasterRecordId(doseRangeVa.getVersionedObject().getId());
      dto.setMaxSingleNTEDose(doseRangeVa.getMaxSingleNTEDose());
      dto.setMaxSingleNTEDoseUnit(doseRangeVa.getMaxSingleNTEDoseUnit());
      dto.setMaxSingleNTEDoseForm(doseRangeVa.getMaxSingleNTEDoseForm());
      dto.setMaxSingleNTEDoseFormUnit(doseRangeVa.getMaxSingleNTEDoseFormUnit());

      // User comments and the cross-reference belong to the master record, so every version of one
      // record yields the same values here.
      dto.setUserCommentHistory(doseRangeVa.getVersionedObject().getUserCommentHistory());
      dto.setConceptXref(doseRangeVa.getVersionedObject().getConceptXref());
      return dto;
   }

   /**
    * Converts a list of FdbDosings into a list of DoseRangeDTO for UI retrieval.
    *
    * @param dosings the collection of FdbDosings
    * @return the list of DoseRangeDTOs
    */
   @Override
   protected List<DoseRangeDTO> convertFdbToCustom(final List<?> dosings) {
      // Converts each dosing row in list order; the unchecked cast means any element that is not
      // an FdbDosing raises ClassCastException during iteration.
      ArrayList<DoseRangeDTO> doseTypeDOList = new ArrayList<DoseRangeDTO>();
      for (FdbDosing dosing : (List<FdbDosing>) dosings) {
         doseTypeDOList.add(convertFdbToCustom(dosing));
      }
      return doseTypeDOList;
   }

   /**
    * Maps a drug-database dosing row to a DTO. The key fields come from the row's composite id,
    * descriptions come from the route's and type's description1, and no version, status or audit
    * values are set, since the row has none.
    */
   private DoseRangeDTO convertFdbToCustom(final FdbDosing dosing) {
      final DoseRangeDTO doseRangeDto = new DoseRangeDTO();

      doseRangeDto.setConceptid(dosing.getId().getConceptid());
      doseRangeDto.setDoserouteid(dosing.getId().getDoseroute().getDoserouteid());
      doseRangeDto.setDoseRouteDesc(dosing.getId().getDoseroute().getDescription1());
      doseRangeDto.setDosetypeid(dosing.getId().getDosetype().getDosetypeid());
      doseRangeDto.setDoseTypeDesc(dosing.getId().getDosetype().getDescription1());
      doseRangeDto.setAgelowindays(dosing.getId().getAgelowindays());
      doseRangeDto.setAgehighindays(dosing.getId().getAgehighindays());
      doseRangeDto.setFdbdx(dosing.getId().getFdbdx());
      doseRangeDto.setConcepttype(dosing.getId().getConcepttype());
      doseRangeDto.setConceptDescription(dosing.getConceptDescription());
      // The row's cross-reference travels with the DTO; createNewRecord later reuses it, or
      // rebuilds its key when it has none.
      doseRangeDto.setConceptXref(dosing.getConceptXref());
      doseRangeDto.setDoselow(dosing.getDoselow());
      doseRangeDto.setDoselowunits(dosing.getDoselowunits());
      doseRangeDto.setDosehigh(dosing.getDosehigh());
      doseRangeDto.setDosehighunits(dosing.getDosehighunits());
      doseRangeDto.setDoseformlow(dosing.getDoseformlow());
      doseRangeDto.setDoseformlowunits(dosing.getDoseformlowunits());
      doseRangeDto.setDoseformhigh(dosing.getDoseformhigh());
      doseRangeDto.setDoseformhighunits(dosing.getDoseformhighunits());
      doseRangeDto.setMaxsingledose(dosing.getMaxsingledose());
      doseRangeDto.setMaxsingledoseunits(dosing.getMaxsingledoseunits());
      doseRangeDto.setMaxsingledoseform(dosing.getMaxsingledoseform());
      doseRangeDto.setMaxsingledoseformunits(dosing.getMaxsingledoseformunits());
      doseRangeDto.setMaxdailydose(dosing.getMaxdailydose());
      doseRangeDto.setMaxdailydoseunits(dosing.getMaxdailydoseunits());
      doseRangeDto.setMaxdailydoseform(dosing.getMaxdailydoseform());
      doseRangeDto.setMaxdailydoseformunits(dosing.getMaxdailydoseformunits());
      doseRangeDto.setMaxlifetimedose(dosing.getMaxlifetimedose());
      doseRangeDto.setMaxlifetimedoseunits(dosing.getMaxlifetimedoseunits());
      doseRangeDto.setMaxlifetimedoseform(dosing.getMaxlifetimedoseform());
      doseRangeDto.setMaxlifetimedoseformunits(dosing.getMaxlifetimedoseformunits());
      doseRangeDto.setLoweliminationhalflife(dosing.getLoweliminationhalflife());
      doseRangeDto.setHigheliminationhalflife(dosing.getHigheliminationhalflife());
      doseRangeDto.setHalflifeunits(dosing.getHalflifeunits());
      doseRangeDto.setFrequencylow(dosing.getFrequencylow());
      doseRangeDto.setFrequencyhigh(dosing.getFrequencyhigh());
      doseRangeDto.setDurationlow(dosing.getDurationlow());
      doseRangeDto.setDurationhigh(dosing.getDurationhigh());
      doseRangeDto.setMaxduration(dosing.getMaxduration());
      doseRangeDto.setHepaticimpairmentind(dosing.getHepaticimpairmentind());
      doseRangeDto.setRenalimpairmentind(dosing.getRenalimpairmentind());
      doseRangeDto.setCrclthreshhold(dosing.getCrclthreshhold());
      doseRangeDto.setCrclthreshholdunits(dosing.getCrclthreshholdunits());
      doseRangeDto.setWeightrequiredind(dosing.getWeightrequiredind());
      doseRangeDto.setBsarequiredind(dosing.getBsarequiredind());
      doseRangeDto.setDoseratelow(dosing.getDoseratelow());
      doseRangeDto.setDoseratelowunits(dosing.getDoseratelowunits());
      doseRangeDto.setDoseratehigh(dosing.getDoseratehigh());
      doseRangeDto.setDoseratehighunits(dosing.getDoseratehighunits());
      doseRangeDto.setDoseformratelow(dosing.getDoseformratelow());
      doseRangeDto.setDoseformratelowunits(dosing.getDoseformratelowunits());
      doseRangeDto.setDoseformratehigh(dosing.getDoseformratehigh());
      doseRangeDto.setDoseformratehighunits(dosing.getDoseformratehighunits());
      doseRangeDto.setMaxsingledoserate(dosing.getMaxsingledoserate());
      doseRangeDto.setMaxsingledoserateunits(dosing.getMaxsingledoserateunits());
      doseRangeDto.setMaxsingledoseformrate(dosing.getMaxsingledoseformrate());
      doseRangeDto.setMaxsingledoseformrateunits(dosing.getMaxsingledoseformrateunits());
      doseRangeDto.setMaxdailydoserate(dosing.getMaxdailydoserate());
      doseRangeDto.setMaxdailydoserateunits(dosing.getMaxdailydoserateunits());
      doseRangeDto.setMaxdailydoseformrate(dosing.getMaxdailydoseformrate());
      doseRangeDto.setMaxdailydoseformrateunits(dosing.getMaxdailydoseformrateunits());
      doseRangeDto.setDxid(dosing.getDxid());
      doseRangeDto.setMaxSingleNTEDose(dosing.getMaxSingleNTEDose());
      doseRangeDto.setMaxSingleNTEDoseUnit(dosing.getMaxSingleNTEDoseUnit());
      doseRangeDto.setMaxSingleNTEDoseForm(dosing.getMaxSingleNTEDoseForm());
      doseRangeDto.setMaxSingleNTEDoseFormUnit(dosing.getMaxSingleNTEDoseFormUnit());
      // Hit type is part of the dosing key, so keeping it lets populateDosingId rebuild the full
      // key from this DTO.
      doseRangeDto.setHitType(dosing.getHitType());

      return doseRangeDto;
   }

   /**
    * Creates list of DoseRangeDTOs from a list of DoseRangeVersions.
    *
    * @param doseRangeVersions a list of dose range versions.
    * @return a list of DoseRangeDTOs.
    */
   private List<DoseRangeDTO> createDoseRangeDTOs(final List<DoseRangeVersionVa> doseRangeVersions) {
      // Output keeps the input order, one DTO per version.
      List<DoseRangeDTO> doseRangeDtos = new ArrayList<DoseRangeDTO>();
      for (DoseRangeVersionVa doserangeVa : doseRangeVersions) {
         doseRangeDtos.add(createDoseRangeDTO(doserangeVa));
      }
      return doseRangeDtos;
   }

   @Transactional(readOnly = true)
   public List<DoseRangeVersionVa> getStagingDataHistoryByVersionId(final Long versionId) {
      List<DoseRangeVersionVa> history = new ArrayList<DoseRangeVersionVa>();
      DoseRangeVersionVa dosingVa = getDoseRangeVersionVaDAO().findById(versionId);
      if (dosingVa != null) {
         // The walk starts from the master record, so passing any one version id returns that
         // record's full history, not just the versions after it.
         for (Version version : dosingVa.getDoseRangeVa().getVersionHistory()) {
            history.add((DoseRangeVersionVa) version);
         }
      } else {
         LOGGER.info("no history found");
      }
      Collections.reverse(history);
      return history;
   }

   @Override
   @Transactional
   public Page getStagingData(final String xml, final int page) {
      if (LOGGER.isDebugEnabled()) {
         LOGGER.debug("View custom dose ranges");
      }
      // An empty or null query string is rejected before any database work.
      if ((xml == null) || xml.equals("")) {
         throw new IllegalArgumentException("required query xml string is null");
      }
      // Pages are counted from 1; 0 or a negative page is rejected.
      if (page < 1) {
         throw new IllegalArgumentException("required page parameter cannot be less than one");
      }

      // Retrieve Custom DoseRanges by Query
      final Page doseRangePage = doseRangeVersionVaDAO.findByQueryByPage(xml, page);
      final List<DoseRangeDTO> doseRangeDtos = new ArrayList<DoseRangeDTO>();
      for (DoseRangeVersionVa doseRangeVa : (List<DoseRangeVersionVa>) doseRangePage.getResults()) {
         doseRangeDtos.add(createDoseRangeDTO(doseRangeVa));
      }
      doseRangePage.setResults(doseRangeDtos);

      return doseRangePage;
   }

   @Override
   @Transactional(readOnly = true)
   public List<DoseRangeDTO> getStagingData(final Long doseRangeId,
      final String oracleQuery, final String ingrConceptId) {
      // Passes the id, raw query text and ingredient concept id straight to the DAO and converts
      // every match.
      final List<DoseRangeVersionVa> doseRanges = doseRangeVersionVaDAO.find(doseRangeId, oracleQuery,
         ingrConceptId);
      return createDoseRangeDTOs(doseRanges);
   }

   @Override
   @Transactional
   public DoseRangeDTO getStagingData(final Long doseRangeId, final Long conceptId,
      final Long doseRouteId, final Long doseTypeId, final String category, final String halfLife,
      final String halfLifeUnit) {
      final List<DoseRangeVersionVa> doseRangeVas = doseRangeVersionVaDAO.find(doseRangeId, conceptId,
         doseRouteId, doseTypeId, category, halfLife, halfLifeUnit);
      if (doseRangeVas.size() == 1) {
         return createDoseRangeDTO(doseRangeVas.get(0));
      }
      return null;
   }

   @Override
   @Transactional(readOnly = true)
   public DoseRangeDTO getStagingDataByVersionId(final Long doseRangeVersionId) {
      // Converts exactly the version asked for, which may be an older, non-current one.
      return createDoseRangeDTO(doseRangeVersionVaDAO.findById(doseRangeVersionId));
   }

   @Override
   @Transactional(readOnly = true)
   public DoseRangeDTO getCurrentStagingDataByVersionId(final Long doseRangeVersionId) {
      // Goes from any version up to its master record and returns that record's current version
      // instead.
      return createDoseRangeDTO(doseRangeVersionVaDAO.findById(doseRangeVersionId).getDoseRangeVa()
         .getCurrentVersion());
   }

   @Override
   @Transactional
   public List<DoseRangeDTO> doGetStagingData(final ConceptQuery query) {
      if (LOGGER.isDebugEnabled()) {
         LOGGER.debug("View staging custom doseranges");
      }

      List<DoseRangeVersionVa> doseRangeVas = null;

      // A null query means no filter: every stored version is converted.
      if (query == null) {
         doseRangeVas = doseRangeVersionVaDAO.findAll();
      } else {
         // Retrieve Custom DoseRanges by Query
         doseRangeVas = doseRangeVersionVaDAO.findByQuery(query, true);
      }

      return createDoseRangeDTOs(doseRangeVas);
   }

   @Override
   @Transactional
   public DoseRangeDTO getFdbData(final DoseRangeKey doseRangeKey) {
      // Stays null when no drug-database row matches the key, so callers get null rather than an
      // empty DTO.
      DoseRangeDTO dto = null;
      FdbDosing fdbDosing = fdbDosingDAO.find(doseRangeKey);
      if (fdbDosing != null) {
         dto = convertFdbToCustom(fdbDosing);
      }
      return dto;
   }

   @Override
   @Transactional
   public FdbDosing getFdbDosing(final DoseRangeKey doseRangeKey) {
      // Returns the entity itself rather than a DTO; getFDBHistoryforField reads field values from
      // it.
      return fdbDosingDAO.find(doseRangeKey);
   }

   @Override
   @Transactional
   public DoseRangeDTO createNewRecord(final DoseRangeDTO doserangeDto, final BindingResult errors) {
      if (doserangeDto == null) {
         throw new IllegalArgumentException("required dosing object is null");
      }
      // A non-zero version id means the DTO already belongs to a stored version, so creating from
      // it is refused.
      if (doserangeDto.getFdbCustomDosingVaId() != 0) {
         LOGGER.error("New doseRange shouldn't have its id set");
         throw new CustomizationServiceException("Invalid doseRange - id cannot be different from 0");
      }
      if (LOGGER.isDebugEnabled()) {
         LOGGER.debug("Creating new dosing record in Service Impl layer");
      }
      // Validate record.
      if (!validateNewRecord(doserangeDto, errors)) {
         // validateNewRecord is inherited; when it reports failure the DTO is returned as given
         // and nothing is stored.
         return doserangeDto;
      }

      // Validate Concept ID & Type.
      String desc = this.getConceptDescription(doserangeDto.getConceptid(),
         doserangeDto.getConcepttype());

      // getConceptDescription returns null both when the concept id or type is null and when the
      // DAO finds no description, so both cases end in this error.
      if (desc == null) {
         // If Concept ID & Type does not exist error.
         errors.addError(new ObjectError("DoseRangeDTO",
            "Cannot customize. Invalid Concept Type/Concept ID Number combination."));
         return doserangeDto;
      }

      // Create/Find ConceptXref. A DTO made from a drug-database dose range carries that row's xref,
      // which has no key: the key is then rebuilt from the DTO's key fields. A key the caller set
      // is kept (the customization may have changed the key fields: age range, route, type).
      final DoseRangeXref xref = (DoseRangeXref) doserangeDto.getConceptXref();
      // A DTO without a cross-reference yields a new record whose cross-reference is null.
      DoseRangeXref doseRangeXref = null;
      if (xref != null) {
         doseRangeXref = (DoseRangeXref) createConceptXrefForCustomization(
            xref.getDoseRangeKey() != null ? xref.getDoseRangeKey() : populateDosingId(doserangeDto));
      }
      // Status "New" and the action user are set before population, because
      // populateAndPersistDoseRange copies neither of them.
      DoseRangeVA doseRangeVa = DoseRangeVA.createDoseRange();
      doseRangeVa.setConceptXref(doseRangeXref);
      doseRangeVa.setStatus(this.getStateMachineFactory().getStatusByCode("New"));
      doseRangeVa.setActionBy(doserangeDto.getActionBy());

      // Populate and persist all attributes of the custom doserange.
      return this.populateAndPersistDoseRange(doseRangeVa, doserangeDto, false);

   }

   @Override
   protected BusinessRulesValidation getDataValidation(final ConceptMetadata vistaService) {
      // Registers one rule: ReferenceTextFieldRule on REFERENCE_TEXT with AlwaysFireTrigger, so
      // the rule runs on every validation pass.
      final BusinessRulesValidationImpl brv = new BusinessRulesValidationImpl(vistaService);
      brv.registerRule(new ReferenceTextFieldRule("REFERENCE_TEXT"),
         new AlwaysFireTrigger());

      return brv;
   }

   @Override
   protected RequestCountSupport getRequestCountSupport() {
      // The raw cast requires the injected dose range DAO to also be a HibernateDAO; otherwise
      // this call fails with ClassCastException.
      return new GenericRequestCountSupport(DoseRangeVA.class, (HibernateDAO) doseRangeVaDAO);
   }

   /**
    * @return the doseRangeVaDAO
    */
   public DoseRangeVaDAO getDoseRangeVaDAO() {
      return doseRangeVaDAO;
   }

   /**
    * @param doseRangeVaDAO the doseRangeVaDAO to set
    */
   public void setDoseRangeVaDAO(final DoseRangeVaDAO doseRangeVaDAO) {
      this.doseRangeVaDAO = doseRangeVaDAO;
   }

   /**
    * @return the doseRangeVersionVaDAO
    */
   public DoseRangeVersionVaDAO getDoseRangeVersionVaDAO() {
      return doseRangeVersionVaDAO;
   }

   /**
    * @param doseRangeVersionVaDAO the doseRangeVersionVaDAO to set
    */
   public void setDoseRangeVersionVaDAO(final DoseRangeVersionVaDAO doseRangeVersionVaDAO) {
      this.doseRangeVersionVaDAO = doseRangeVersionVaDAO;
   }

   /**
    * @return the fdbDosingDAO
    */
   public FdbDosingDAO getFdbDosingDAO() {
      return fdbDosingDAO;
   }

   /**
    * @param fdbDosingDAO the fdbDosingDAO to set
    */
   public void setFdbDosingDAO(final FdbDosingDAO fdbDosingDAO) {
      this.fdbDosingDAO = fdbDosingDAO;
   }

   @Override
   @Transactional
   public ConceptMetadata getMetadata() {
      // Metadata is looked up by the DTO class, the same type this service exchanges with callers.
      return getMetadataService().getMetadata(DoseRangeDTO.class);
   }

   @Override
   public HibernateDAO<?> getDao(final boolean isMaster) {
      // Master data is the custom version DAO; any other request gets the drug-database dosing
      // DAO.
      return (isMaster ? (HibernateDAO) doseRangeVersionVaDAO : (HibernateDAO) fdbDosingDAO);
   }

   /**
    * Set the drug concept dao.
    *
    * @param drugConceptDao the dao to set
    */
   public void setDrugConceptDao(final DrugConceptDao drugConceptDao) {
      this.drugConceptDao = drugConceptDao;
   }

   @Override
   public void afterPropertiesSet() throws Exception {
      // The inherited checks run first; the terminology service used below comes from the
      // superclass.
      super.afterPropertiesSet();

      if (this.drugConceptDao == null) {
         // Throwing here fails bean initialization, so a service without a drug concept DAO never
         // takes requests.
         throw new Exception("DrugConceptDao has not been injected in to DoseRangeServiceImpl.");
      }

      // The maps are rebuilt on each call; for a duplicate code the entry listed later replaces
      // the earlier one.
      doseTypeMap = new HashMap<String, DoseType>();
      doseRouteMap = new HashMap<String, DoseRoute>();

      List<DoseType> doseTypes = super.getTerminologyService().getDoseTypes();
      for (DoseType dt : doseTypes) {
         doseTypeMap.put(dt.getCode(), dt);
      }

      List<DoseRoute> doseRoutes = super.getTerminologyService().getDoseRoutes();
      for (DoseRoute dr : doseRoutes) {
         doseRouteMap.put(dr.getCode(), dr);
      }
   }

   @Override
   public String getConceptDescription(final Long conceptId, final Long conceptType) {
      // Both parts of the concept identity are needed; with either missing the DAO is not called
      // and null is returned.
      if ((conceptId != null) && (conceptType != null)) {
         return drugConceptDao.getDrugConceptDescription(conceptId, conceptType);
      }
      return null;

   }

   /**
    * Process a search query, perform any modifications required, or return a
    * modified query.
    *
    * @param cq Query to process
    * @param isApproved whether approved data is queried
    * @return Processed query.
    */

   @Override
   protected ConceptQuery preProcessQuery(final ConceptQuery cq, final boolean isApproved) {
      // The visitor works on the object copy() returns, not on cq, before the visited query goes
      // on to the inherited preprocessing.
      ConceptQuery cq_ = cq.copy();
      DoseRangeVisitor drv = new DoseRangeVisitor(this.getMetadataService(), drugConceptDao);
      cq_.accept(drv);
      return super.preProcessQuery(cq_, isApproved);
   }

   @Override
   protected List getCustomHistoryForField(final ConceptHistoryCriteria criteria) {
      // The history comes from getStagingDataHistoryByVersionId, so an unknown version id leads to
      // the empty list below.
      List customHIstory = this.getStagingDataHistoryByVersionId(criteria.getVersionId());

      if (customHIstory.size() < 1) {
         return new ArrayList();
      }
      DoseRangeVersionVa va = (DoseRangeVersionVa) customHIstory.get(0);
      // Storing the cross-reference on the criteria is a side effect that getFDBHistoryforField
      // relies on: without it that method returns no line.
      criteria.setConceptXref(va.getVersionedObject().getConceptXref());

      return customHIstory;
   }

   @Override
   protected FieldHistoryLineItem getFDBHistoryforField(
      final ConceptHistoryCriteria criteria,
      final ConceptField field,
      final Object currentStagingValue) {
      FieldHistoryLineItem dataline = null;
      // Reads the cross-reference placed on the criteria by getCustomHistoryForField; a null one
      // means the record has no drug-database row to compare against.
      DoseRangeXref xref = (DoseRangeXref) criteria.getConceptXref();
      if (xref == null) {
         return dataline;
      }

      // A row deleted from the drug database gives a null dosing and thus no history line.
      FdbDosing fdbDosing = this.getFdbDosing(xref.getDoseRangeKey());
      if (fdbDosing != null) {
         Object currentPersistent = field.getPersistentValue(false, fdbDosing);
         // A line is added only when the FDB value differs from the staging value. An empty FDB
         // value produces no line.
         if (currentPersistent != null && !currentPersistent.equals(currentStagingValue)) {
            dataline = this.populateFieldHistoryLineItemFDB(criteria,
               field, fdbDosing);
         }
      }
      return dataline;
   }

   /**
    * Populate a FieldHistoryLineItem object for FDB data.
    *
    * @param criteria Criteria.
    * @param field ConceptField
    * @param fdbDosing FdbDosing
    * @return FieldHistoryLineItem
    */
   public final FieldHistoryLineItem populateFieldHistoryLineItemFDB(
      final ConceptHistoryCriteria criteria, final ConceptField field,
      final FdbDosing fdbDosing) {

      // Builds one history line for the drug-database value: user and status are both the literal
      // "FDB" and the id is the cross-reference's string form.
      FieldHistoryLineItem dataline = new FieldHistoryLineItem();
      Object fdbValue = null;
      // Lookup fields are shown by their terminology label rather than the stored code, matching
      // how other history lines read.
      if (field.isLookup()) {
         fdbValue = determineFdbFieldValue(field, fdbDosing);
      } else {
         fdbValue = field.getPersistentValue(false, fdbDosing);
      }
      dataline.setUser("FDB");
      dataline.setId(criteria.getConceptXref().toString());
      dataline.setStatus("FDB");
      dataline.setValue(fdbValue.toString());
      return dataline;
   }

   private Object determineFdbFieldValue(final ConceptField field, final FdbDosing fdbDosing) {
      Object fdbValue;
      // Resolves the stored value's string form as a code within the field's lookup type and
      // returns that entry's UI label.
      fdbValue = (super.getTerminologyService().getByCode(
         field.getLookupType(),
         field.getPersistentValue(false, fdbDosing).toString()))
         .getUiLabel();
      return fdbValue;
   }

   @Override
   @Transactional
   public List<DoseRangeDTO> getVersionHistoryReportData(final Long versionId) {
      // Collects one DTO per version with its own comment, then appends the drug-database row; any
      // exception is logged and the list built so far is returned.
      List<DoseRangeDTO> crd = new ArrayList<DoseRangeDTO>(0);
      try {
         DoseRangeVersionVa doseRangeVersionVa = this.doseRangeVersionVaDAO.findById(versionId);
         DoseRangeVA doseRangeVa = doseRangeVersionVa.getDoseRangeVa();
         getVersionHistory(doseRangeVa, crd);

         // If we have an FDB id, provide it as the last item (the most recent
         // history), since we are tracking it in the Master Record
         if (doseRangeVa.getConceptXref() != null) {
            DoseRangeXref doseRangeXRef = (DoseRangeXref) doseRangeVa.getConceptXref();
            FdbDosing fdbData = this.fdbDosingDAO.find(doseRangeXRef.getDoseRangeKey());
            DoseRangeDTO crdto = convertFdbToCustom(fdbData);
            // Version rows carry the fdbdx value in fdbId, while the appended drug-database row
            // carries "0".
            crdto.setFdbId("0");
            crd.add(crdto);
         }
      } catch (Exception ge) {
         LOGGER.error(ge.getMessage(), ge);
      }

      return crd;
   }

   /**
    * Appends the record's versions to the given list and reverses the whole list; the only caller
    * passes an empty list, so only version rows are reordered.
    */
   private void getVersionHistory(
      final DoseRangeVA doseRange,
      final List<DoseRangeDTO> stagingDataVersionHistory) {
      for (Version verion : doseRange.getVersionHistory()) {
         stagingDataVersionHistory.add(this.createDoseRangeDTOWithComment((DoseRangeVersionVa) verion));
      }

      Collections.reverse(stagingDataVersionHistory);

   }

   private DoseRangeDTO createDoseRangeDTOWithComment(final DoseRangeVersionVa doseRangeVersionVa) {
      // Unlike createDoseRangeDTO alone, the result also carries this version's own comment as the
      // current action reason.
      DoseRangeDTO dto = this.createDoseRangeDTO(doseRangeVersionVa);
      dto.setCurrentActionReason(doseRangeVersionVa.getComment());
      return dto;
   }

   @Override
   public ConceptXref createConceptXref(final Object domainKey, final UserComment comment) {
      // Builds a cross-reference for the key and attaches the comment without persisting it; the
      // key must be a DoseRangeKey or the cast fails.
      DoseRangeXref xref = new DoseRangeXref();
      xref.setDoseRangeKey((DoseRangeKey) domainKey);
      xref.addUserComment(comment);
      return xref;
   }

   @Override
   @Transactional
   public ConceptXref findXrefByFDBId(final Object domainKey) {
      // Looks up an existing cross-reference by dose range key; the key must be a DoseRangeKey.
      return this.getConceptXrefDAO().findDoseRangexRefByFDBId((DoseRangeKey) domainKey);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   @Transactional
   protected ConceptXref createConceptXrefForCustomization(final Object domainKey) {
      // Find-or-create: an existing cross-reference for the key is reused, so repeated
      // customizations of one drug-database row share it, and only a new one is persisted.
      DoseRangeXref xref = (DoseRangeXref) findXrefByFDBId(domainKey);
      if (xref == null) {
         xref = new DoseRangeXref();
         xref.setDoseRangeKey((DoseRangeKey) domainKey);
         this.persistConceptXref(xref);
      }
      return xref;
   }

   @Override
   @Transactional
   public List<DoseRangeDTO> findCustomByXref(final DoseRangeKey doserangeKey) {
      // Returns DTOs for every custom version linked to the cross-reference of this key.
      return createDoseRangeDTOs(getConceptXrefDAO().findCustomByXref(doserangeKey));
   }

   @Override
   protected FdbHibernateDAOImpl<?> getFdbDao() {
      // The FDB DAO is the dosing DAO, cast to the type the superclass expects.
      return (FdbHibernateDAOImpl) this.getFdbDosingDAO();
   }
}
