/*
 * Runs the shared service logic for concept customizations. It reads customized concepts from the
 * staging database and FDB data from the production database, validates and applies workflow
 * actions, exports query results to a file, counts requests by status, builds change history for
 * required fields, and attaches user comments. Every query goes through preProcessQuery, which
 * points it at staging or production and, for staging without history, narrows it to current
 * records. If preprocessing leaves a query with no conditions, the caller returns an empty result
 * without querying. afterPropertiesSet must run before any validation, because it caches the
 * metadata and builds the generic validators from it.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.criteria.ConceptHistoryCriteria;
import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.AbstractVersion;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.exception.ValidationException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.persistence.ConceptXrefDAO;
import gov.va.med.pharmacy.pecs.persistence.FdbHibernateDAOImpl;
import gov.va.med.pharmacy.pecs.query.ConceptQuery;
import gov.va.med.pharmacy.pecs.query.ConceptQueryFactory;
import gov.va.med.pharmacy.pecs.query.CurrentRecordsVisitor;
import gov.va.med.pharmacy.pecs.query.ExcelFormatter;
import gov.va.med.pharmacy.pecs.query.Page;
import gov.va.med.pharmacy.pecs.query.QueryTypeVisitor;
import gov.va.med.pharmacy.pecs.rules.BusinessRulesValidation;
import gov.va.med.pharmacy.pecs.rules.ValidationResult;
import gov.va.med.pharmacy.pecs.rules.validation.GenericBusinessRules;
import gov.va.med.pharmacy.pecs.service.MetadataService;
import gov.va.med.pharmacy.pecs.service.PecsService;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;
import gov.va.med.pharmacy.pecs.service.TerminologyService;
import gov.va.med.pharmacy.pecs.service.dto.FieldHistoryLineItem;
import gov.va.med.pharmacy.pecs.state.PecsStateMachine;
import gov.va.med.pharmacy.pecs.state.PecsStateMachineFactory;
import gov.va.med.pharmacy.pecs.state.Status;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;

/**
 * D is the DTO type the service returns, and C is the type parameter of the Customizable records
 * that the state machine acts on. Subclasses supply the DAOs, the conversion from FDB rows, the
 * lookups and the history sources.
 */
public abstract class AbstractPecsService<D extends PecsDTO, C>
    implements PecsService<D>, InitializingBean
{
  private static final org.apache.log4j.Logger
      LOGGER = org.apache.log4j.Logger.getLogger(AbstractPecsService.class);

  /**
   * Each action request and each allowable-actions request gets a new state machine from this
   * factory.
   */
  @Resource private PecsStateMachineFactory stateMachineFactory;
  /**
   * Created in the constructor and replaceable through setFormatter. Its getMaxRows value caps how
   * many rows getDelimitedFile fetches.
   */
  private ExcelFormatter<D> formatter;
  /**
   * Built in afterPropertiesSet from the metadata, so it is unset until that method has run. It is
   * applied to every action before any subclass rules.
   */
  private BusinessRulesValidation genericDataValidation;
  /**
   * Also built in afterPropertiesSet. noStatusChange treats any message from this validator as a
   * sign that the action changes status.
   */
  private BusinessRulesValidation genericStatusChangeValidation;
  @Resource
  private MetadataService metadataService;
  /**
   * Cached in afterPropertiesSet and passed to getDataValidation on every call to validateAction.
   */
  private ConceptMetadata metadata;
  private static final int TIMEOUT = 20 * 60;

  @Resource
  private TerminologyService terminologyService;
  @Resource
  private ConceptXrefDAO conceptXrefDAO;
  /**
   * The specifically named factory that getDelimitedFile uses to turn the request XML into a
   * ConceptQuery.
   */
  @Resource(name="jsonConceptQueryFactory")
  private ConceptQueryFactory conceptQueryFactory;
  public ConceptXrefDAO getConceptXrefDAO() {
    return conceptXrefDAO;
  }
  public void setConceptXrefDAO(ConceptXrefDAO conceptXrefDAO) {
    this.conceptXrefDAO = conceptXrefDAO;
  }
  /**
   * Default Constructor.
   */
  public AbstractPecsService()
  {
    this.formatter = new ExcelFormatter<D>();
  }

  /**
   * Fails startup if terminologyService is missing, because lookup field history resolves labels
   * through it. The metadata is cached before the two generic validators are built, since both are
   * derived from it.
   */
  public void afterPropertiesSet() throws Exception
  {
    if(this.terminologyService == null)
    {
      throw new Exception("terminologyService must be set.");
    }

    this.metadata = getMetadata();

    this.genericDataValidation = GenericBusinessRules.getGenericDataValidation(this.metadata);
    this.genericStatusChangeValidation =
        GenericBusinessRules.getGenericStatusChangeValidation(this.metadata);
  }

  /**
   * May return null, and then validateAction applies only the generic data rules.
   */
  protected abstract BusinessRulesValidation getDataValidation(ConceptMetadata metadata);

  /**
   * Only a query with conditions is preprocessed. A query with no conditions is turned into
   * staging HQL directly and passed to the string overload.
   */
  @Transactional(readOnly = true)
  public final Page getStagingData(ConceptQuery query, int page)
  {
    if (query.isConditionSet())
    {
      // If translation removes every condition, no row can match, so an empty page is returned and
      // the database is not queried.
      query = preProcessQuery(query, true);

      // if don't need to query, then just return an empty page
      if (!query.isConditionSet())
      {
        return getEmptyPage(page);
      }
    }

    return this.getStagingData(query.toHQL(true), page);
  }

  /**
   * Unlike the paged variant, this one always preprocesses. It returns an empty list only when the
   * original query had conditions and none survived preprocessing.
   */
  @Transactional(readOnly = true)
  public final List<D> getStagingData(ConceptQuery query)
  {
    ConceptQuery processed = preProcessQuery(query, true);

    // As in the paged variant, a query whose every condition preprocessing removed matches no row.
    if (query.isConditionSet() && !processed.isConditionSet())
    {
      return new ArrayList<D>();
    }

    return doGetStagingData(processed);
  }

  protected abstract List<D> doGetStagingData(ConceptQuery query);

  /**
   * Mirrors the paged staging variant, but translates the query for the production FDB database
   * and converts the results to DTOs.
   */
  @Transactional(readOnly = true)
  public final Page getFdbData(ConceptQuery query, int page)
  {
    if (query.isConditionSet())
    {
      query = preProcessQuery(query, false);

      // if don't need to query, then just return an empty page
      if (!query.isConditionSet())
      {
        return getEmptyPage(page);
      }
    }

    return this.getFdbData(query.toHQL(false), page);
  }

  /**
   * Gives a page with null results at the requested page number, so callers still get paging
   * information.
   */
  private Page getEmptyPage(int pageNum)
  {
    // page size is required, but doesn't really matter in this case
    return new Page(null, pageNum, Page.DEFAULT_SIZE);
  }

  /**
   * Rejects a null or empty query and a page below 1. It pages through the production DAO, then
   * replaces the raw FDB results with DTOs while keeping the page's other fields.
   */
  @Transactional(readOnly = true)
  public final Page getFdbData(String query, int page)
  {
    if (query == null || query.equals(""))
    {
      throw new IllegalArgumentException("required query parameter is null");
    }

    if (page < 1)
    {
      throw new IllegalArgumentException(
          "required page parameter cannot be less than one");
    }

    Page retVals = this.getDao(false).findByQueryByPage(query, page);

    retVals.setResults(convertFdbToCustom(retVals.getResults()));

    return retVals;
  }

  /**
   * Not final, so subclasses may override it. Preprocessing is skipped when the query has no
   * conditions, and a query whose conditions are all removed yields an empty list.
   */
  @Transactional(readOnly = true)
  public List<D> getFdbData(ConceptQuery query)
  {
    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Performing lookup using query in Service Impl layer");
    }

    if (query == null)
    {
      throw new IllegalArgumentException("required query parameter is null");
    }

    if (query.isConditionSet())
    {
      ConceptQuery processed = preProcessQuery(query, false);

      // if don't need to query, then just return an empty List
      if (!processed.isConditionSet())
      {
        return new ArrayList<D>();
      }

      query = processed;
    }

    // Uses getFdbDao rather than getDao(false), unlike the paged string variant.
    List<?> fdbList = getFdbDao().findByQuery(query, false);
    return convertFdbToCustom(fdbList);
  }

  protected abstract List<D> convertFdbToCustom(List<?> fdbList);

  /**
   * Returns false when validation fails, with each message added to result under the DTO's simple
   * class name. It also returns false when the action changes no status. It returns true only
   * after the state machine has applied the action. A failure inside the state machine is logged
   * and rethrown as CustomizationServiceException.
   */
  protected final boolean doApplyAction(Customizable<C> concept,
      D oldValues, D currentValues, String action, UserProfile user, BindingResult result)
  {
    try
    {
      validateAction(oldValues, currentValues, action);
    }
    catch (ValidationException e)
    {
      List<String> messages = e.getMessages();

      for (String message : messages)
      {
        result.addError(
            new ObjectError(oldValues.getClass().getSimpleName(), message));
      }

      return false;
    }

    // Validation runs first, so a status check is made only on data that has passed every rule.
    if (this.noStatusChange(oldValues, currentValues, action))
    {
      return false;
    }

    // The machine must have both the concept and the user before applyAction, because
    // configureStateMachine is what gives it those two values.
    PecsStateMachine stateMachine =
        getStateMachineFactory().getStateMachine();
    configureStateMachine(stateMachine, concept, user);

    try
    {
      stateMachine.applyAction(action);
      return true;
    }
    catch (Exception e)
    {
      String errMsg = "Failed to apply action '" + action + "' to " + concept;
      LOGGER.error(errMsg, e);
      throw new CustomizationServiceException(errMsg, e);
    }
  }

  protected final void configureStateMachine(PecsStateMachine stateMachine,
      Customizable<C> customization, UserProfile user)
  {
    stateMachine.setConcept(customization);
    stateMachine.setUser(user);
  }

  /**
   * A new record is validated as the action "New", with the DTO as both the old and the current
   * values. Errors are reported under the object name "dpCustomization".
   */
  protected final boolean validateNewRecord(final D concept,
      BindingResult result)
  {
    try
    {
      validateAction(concept, concept, "New");
      return true;
    }
    catch (ValidationException e)
    {
      List<String> messages = e.getMessages();

      for (String message : messages)
      {
        result.addError(new ObjectError("dpCustomization", message));
      }

      return false;
    }
  }

  /**
   * Builds a query from the request XML and preprocesses it for the chosen database. A select list
   * from the metadata is prepended, and the query is executed with the formatter's row cap. The
   * formatter then writes the rows to a file. Any exception is logged and wrapped in
   * CustomizationServiceException.
   */
  @Transactional(readOnly = true)
  public File getDelimitedFile(String requestXML, String filename,
      String filterDescription, boolean staging)
  {
    File retValue = null;

    try
    {
      ConceptMetadata metadata1 = this.getMetadata();
      ConceptQuery cq1 = new ConceptQuery(metadata1);
      cq1 =  conceptQueryFactory.createQuery(metadata1, requestXML);
      String selectFields = getSelectFields(metadata1, staging);
      // The explicit select list makes each row an Object[] whose columns follow the order of
      // getQueryFields.
      String hql = selectFields + " " + preProcessQuery(cq1, staging).toHQL(staging);
      List<Object[]> records = this.executeQuery(hql, staging, this.formatter.getMaxRows());

      retValue = getFormatter().getFile(records, metadata1, staging, filename,
          filterDescription);
    }
    catch (Exception e)
    {
      String message = "Failed to perform excel file generation";
      LOGGER.error(message, e);
      throw new CustomizationServiceException(message, e);
    }

    return retValue;
  }

  /**
   * Puts "select " before the first path and ", " between later ones. For example, the paths p1
   * and p2 give "select p1, p2". Metadata with no query fields gives an empty string.
   */
  protected final String getSelectFields(ConceptMetadata metadata, boolean staging)
  {
    StringBuffer selectClause = new StringBuffer();

    for (ConceptField processedField : metadata.getQueryFields(staging))
    {
      if (selectClause.length() == 0)
      {
        selectClause.append("select ");
      }
      else
      {
        selectClause.append(", ");
      }

      selectClause.append(processedField.getPersistentPath(staging));
    }

    return selectClause.toString();
  }

  @Transactional(readOnly = true)
  public final Map<String, Integer> getStagingDataCounts(String assignedTo)
  {
    Map<String, Integer> statusCounts = new HashMap<String, Integer>();

    RequestCountSupport support = getRequestCountSupport();

    // requestor counts
    statusCounts.put("REQTOTAL",
        support.getCountsByRequestorAndStatus(assignedTo, null));
    statusCounts.put("REQAPPROVED",
        support.getCountsByRequestorAndStatus(assignedTo, "Approved"));
    List<String> pushedStatii = new ArrayList<String>();
    pushedStatii.add("Reviewed");
    pushedStatii.add("Delete Reviewed");
    // "Reviewed" and "Delete Reviewed" are counted together as reviewed requests.
    statusCounts.put("REQREVIEWED",
        support.getCountsByRequestorAndStatuses(assignedTo, pushedStatii));

    statusCounts.put("REQREJECTED",
        support.getCountsByRequestorAndStatus(assignedTo, "Rejected"));
    statusCounts.put("REQDELETED",
        support.getCountsByRequestorAndStatus(assignedTo, "Deleted"));
    statusCounts.put("REQMODIFIED",
        support.getCountsByRequestorAndStatus(assignedTo, "Modified"));
    statusCounts.put("REQNOACTION",
        support.getCountsByRequestorAndStatus(assignedTo, "New"));

    // reviewer counts
    statusCounts.put("TODOAPPROVE",
        support.getCountsByAssignedAndStatus(assignedTo, "Reviewed", assignedTo));
    List<String> statii = new ArrayList<String>();
    statii.add("New");
    statii.add("Modified");
    statusCounts.put("TODOREVIEW",
        support.getCountsByAssignedAndStatuses(assignedTo, statii));
    statusCounts.put("TODODELETE",
        support.getCountsByAssignedAndStatus(assignedTo, "Delete Reviewed", assignedTo));

    // super user counts
    statusCounts.put("UNASSIGNED",
        support.getCountsByAssignedAndStatus(
            "UNASSIGNED", null));
    statusCounts.put("TOTAPP",
        support.getCountsByStatus("Approved"));

    // Adds two separate counts. For example, 3 Reviewed and 2 Delete Reviewed give TOTREV = 5.
    statusCounts.put("TOTREV",
        support.getCountsByStatus("Reviewed")
            + support.getCountsByStatus("Delete Reviewed"));
    statusCounts.put("TOTREJ",
        support.getCountsByStatus("Rejected"));
    statusCounts.put("TOTDEL",
        support.getCountsByStatus("Deleted"));
    statusCounts.put("TOTMOD",
        support.getCountsByStatus("Modified"));
    statusCounts.put("TOTNEW",
        support.getCountsByStatus("New"));
    return statusCounts;
  }

  protected abstract RequestCountSupport getRequestCountSupport();

  /**
   * A null old object is logged and rejected, but the current object may be null. The result list
   * is cast unchecked, and validateAction appends to it, so the validator must return a modifiable
   * list.
   */
  private List<ValidationResult> getValidationResults(
      BusinessRulesValidation validation, Object oldObject,
      Object currentObject, String action)
  {
    if (oldObject == null)
    {
      String message = "Attempting to validate null object";
      LOGGER.error(message);
      throw new CustomizationServiceException(message);
    }

    return (List<ValidationResult>) validation.validate(oldObject, currentObject,
        action);
  }

  /**
   * Runs the generic rules, then the subclass rules if any, and gathers every message in that
   * order. One or more messages raise a single ValidationException that carries all of them.
   */
  private void validateAction(Object oldObject, Object currentObject, String action)
  {
    List<ValidationResult> results =
        getValidationResults(this.genericDataValidation, oldObject, currentObject, action);
    BusinessRulesValidation dataValidation =
        this.getDataValidation(this.metadata);

    if(dataValidation != null)
    {
      results.addAll(getValidationResults(dataValidation, oldObject, currentObject, action));
    }

    List<String> messages = new ArrayList<String>();

    for (ValidationResult result : results)
    {
      messages.addAll(result.getMessages());
    }

    if (messages.isEmpty() == false)
    {
      throw new ValidationException(messages);
    }
  }

  /**
   * Returns true only if every status-change result has an empty message list. A single message
   * means the action changes status.
   */
  private boolean noStatusChange(Object oldValues, Object currentValues,
      String action)
  {
    List<ValidationResult> results;

    results = getValidationResults(this.genericStatusChangeValidation,
        oldValues, currentValues, action);

    for (ValidationResult result : results)
    {
      if (!result.getMessages().isEmpty())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * This method creates and returns a translated query of the passed query.  This new query is one
   * that either uses the staging or production databases.  Also, if staging database is used, then
   * the query is modified to include only the current records, if the query does not include
   * history.
   *
   * @param query query to translate
   * @param useStaging true, if the translated query should use the staging database
   * @return <code>query</code> as translated to work on the staging or production databases.
   */
  protected ConceptQuery preProcessQuery(ConceptQuery query, boolean useStaging)
  {
    ConceptQuery retValue = (ConceptQuery) query.copy();

    retValue.accept(new QueryTypeVisitor(useStaging));

    // Whether history is included is read from the query passed in, and the visitors act only on
    // the copy.
    if (useStaging && query.includeHistory() == false)
    {
      retValue.accept(new CurrentRecordsVisitor());
    }

    return retValue;
  }


  public final PecsStateMachineFactory getStateMachineFactory()
  {
    return stateMachineFactory;
  }

  public final void setStateMachineFactory(PecsStateMachineFactory stateMachineFactory)
  {
    this.stateMachineFactory = stateMachineFactory;
  }

  public final void setMetadataService(MetadataService metadataService)
  {
    this.metadataService = metadataService;
  }

  public final MetadataService getMetadataService()
  {
    return this.metadataService;
  }

  /**
   * A maxResults of zero or less fetches every row. Otherwise the results start at the first row
   * and stop at the limit. The HQL runs on the session of the DAO for the chosen database.
   */
  protected final List<Object[]> executeQuery(String queryText, boolean useStaging, int maxResults)
  {
    org.hibernate.Query query = getDao(useStaging).getSession().createQuery(queryText);

    if(maxResults > 0)
    {
      query.setFirstResult(0).setMaxResults(maxResults);
    }

    return query.list();
  }

  /**
   * Resolves the DTO to its persistent customization first, so the state machine works on the
   * stored record. Failures are wrapped in CustomizationServiceException.
   */
  @Transactional(readOnly = true)
  public final Set<String> getAllowableActions(D concept, UserProfile user)
  {
    Customizable<C> foundConcept = findPersistentObject(concept);
    PecsStateMachine stateMachine = getStateMachineFactory().getStateMachine();
    configureStateMachine(stateMachine, foundConcept, user);

    try
    {
      return stateMachine.getAllowableActions();
    }
    catch (Exception e)
    {
      String errMsg = "Failed to determine allowable actions for " + foundConcept;
      LOGGER.error(errMsg, e);
      throw new CustomizationServiceException(errMsg, e);
    }
  }

  /**
   * For a customization the caller already holds, so no lookup is needed.
   */
  @Transactional(readOnly = true)
  public final Set<String> getAllowableActions(Customizable<C> concept, UserProfile user)
  {
    PecsStateMachine stateMachine = getStateMachineFactory().getStateMachine();
    configureStateMachine(stateMachine, concept, user);

    try
    {
      return stateMachine.getAllowableActions();
    }
    catch (Exception e)
    {
      String errMsg = "Failed to determine allowable actions for " + concept;
      LOGGER.error(errMsg, e);
      throw new CustomizationServiceException(errMsg, e);
    }
  }

  protected abstract Customizable<C> findPersistentObject(D concept);

  public final ExcelFormatter<D> getFormatter()
  {
    return formatter;
  }

  public final TerminologyService getTerminologyService()
  {
    return terminologyService;
  }

  public final void setTerminologyService(TerminologyService terminologyService)
  {
    this.terminologyService = terminologyService;
  }
  /**
   * setFormatter.
   * @param formatter the formatter to set
   */
  public final void setFormatter(ExcelFormatter<D> formatter) {
    this.formatter = formatter;
  }
  /**
   * Only fields marked required are examined. A field is added to the map, keyed by field name,
   * only when its history is not empty.
   */
  @Transactional(readOnly = true)
  public final Map<String, List<FieldHistoryLineItem>> getRequiredHistory(
      ConceptHistoryCriteria criteria)
  {
    List<ConceptField> fields = getMetadata().getFields();

    Map<String, List<FieldHistoryLineItem>> results =
        new HashMap<String, List<FieldHistoryLineItem>>();

    for (ConceptField field : fields)
    {
      if (field.isRequired())
      {
        List<FieldHistoryLineItem> listItems = getHistoryForField(criteria, field.getName());

        if (listItems.isEmpty() == false)
        {
          results.put(field.getName(), listItems);
        }
      }
    }

    return results;
  }

  /**
   * Treats the first version as the most recent, so the subclass must list versions newest first.
   * Returns an empty list when there are no versions or the latest version is Approved or Deleted.
   * Otherwise it adds a line each time a field value differs from the last one recorded, stopping
   * after the first baseline version.
   */
  @Transactional(readOnly = true)
  private final List<FieldHistoryLineItem> getHistoryForField(
      ConceptHistoryCriteria criteria, String fieldName)
  {
    List<FieldHistoryLineItem> items = new ArrayList<FieldHistoryLineItem>();

    ConceptField field = getMetadata().getField(fieldName);
    List<? extends AbstractVersion> versions =
        getCustomHistoryForField(criteria);

    if (versions.size() < 1)
    {
      return Collections.emptyList();
    }

    AbstractVersion mostRecent = versions.get(0);

    if (isBaseLineStatus(mostRecent.getStatus()))
    {
      return Collections.emptyList();
    }

    // add the current value if they differ and if the most recent event
    //is not a baseline event.
    Object lastToCompare = new Object();
    int totalVersions = versions.size();
    int count = 1;
    for (AbstractVersion<?> version : versions)
    {
      Object currentValue = field.getPersistentValue(true, version);

      if (lastToCompare.equals(currentValue) == false)
      {
        items.add(populateFieldHistoryLineItem(version, field));
        lastToCompare = currentValue;
      }
      // the oldest version is still "New": add the FDB value for comparison
      if("New".equals(version.getStatus().getName()) && totalVersions == count)
      {
        FieldHistoryLineItem fdbLineItem = getFDBHistoryforField(criteria, field, lastToCompare);
        if(fdbLineItem != null)
        {
          items.add(fdbLineItem);
        }
      }
      // The baseline version itself has already been recorded before the loop stops. For example,
      // the values B, B, A with A Approved give lines for the first B and for A.
      if (isBaseLineStatus(version.getStatus()))
      {
        // stop once we reach a Baseline event
        break;
      }
      count++;
    }
    // A single line has nothing to compare against, so it is treated as no history.
    if(items.size() == 1)
    {
      return Collections.emptyList();
    }
    return items;
  }

  /**
   * A Long value is turned into its decimal text, and any other value is cast to String, so other
   * types fail the cast. The code is then looked up by the field's lookup type, and its UI label
   * is returned.
   */
  private Object determineFieldValue(ConceptField field,
      AbstractVersion<?> version)
  {
    Object value = field.getPersistentValue(true, version);

    String retValue = null;

    if (value instanceof Long)
    {
      retValue = value.toString();
    }
    else
    {
      retValue = (String) value;
    }

    return getTerminologyService().getByCode(field.getLookupType(),
        retValue).getUiLabel();
  }

  /**
   * Approved and Deleted are the baseline statuses. A null status is never a baseline.
   */
  private final <T> boolean isBaseLineStatus(Status status)
  {
    if (status == null)
    {
      return false;
    }
    else
    {
      return "Approved".equals(status.getName())
          || "Deleted".equals(status.getName());
    }
  }

  /**
   * Lookup fields show their terminology label, and other fields show their stored value. The
   * value must be non-null, because toString is called on it.
   */
  protected final FieldHistoryLineItem populateFieldHistoryLineItem(final AbstractVersion version,
      final ConceptField field)
  {
    FieldHistoryLineItem item;
    Object value = null;

    if(field.isLookup())
    {
      value = determineFieldValue(field, version);
    }
    else
    {
      value = field.getPersistentValue(true, version);
    }

    item = new FieldHistoryLineItem();
    item.setDate(version.getDate());
    item.setUser(version.getActionBy());
    item.setValue(value.toString());
    item.setId(Long.toString(version.getVersionId()));
    item.setStatus(version.getStatus().getName());

    return item;
  }

  /**
   * Must return versions newest first, because getHistoryForField treats the first entry as the
   * latest.
   */
  protected abstract List<? extends AbstractVersion> getCustomHistoryForField(
      ConceptHistoryCriteria criteria);

  /**
   * May return null, and then no FDB line is added.
   */
  protected abstract FieldHistoryLineItem getFDBHistoryforField(
      ConceptHistoryCriteria criteria, ConceptField field, Object lastToCompare);

  /**
   * Creates a new cross-reference that holds the comment when none exists for the identifier.
   * Otherwise it adds the comment to the existing one, and in both cases it saves. Any
   * RuntimeException, including the wrapped lookup and save failures, is reported in result under
   * "PecsService" instead of being thrown.
   */
  @Transactional
  public final void createUserComment(Object identifier, UserComment comment,
      BindingResult result)
  {
    try
    {
      ConceptXref xref = findConceptXref(identifier);

      if (xref == null)
      {
        xref = createConceptXref(identifier, comment);
      }
      else
      {
        xref.addUserComment(comment);
      }

      persistConceptXref(xref);

    }
    catch (RuntimeException e)
    {
      result.addError(new ObjectError("PecsService", e.getMessage()));
    }
  }

  /**
   * Lookup failures are logged and wrapped in CustomizationServiceException, which
   * createUserComment then turns into a binding error.
   */
  @Transactional
  protected final ConceptXref findConceptXref(Object identifier)
  {
    try
    {
      return findXrefByFDBId(identifier);
    }
    catch (RuntimeException e)
    {
      String message = "Failed to retrieve ConceptXref";
      LOGGER.error(message, e);
      throw new CustomizationServiceException(message, e);
    }
  }

  /**
   * Save failures are logged and wrapped the same way as lookup failures.
   */
  @Transactional
  protected final void persistConceptXref(ConceptXref xref)
  {
    ConceptXrefDAO dao = getConceptXrefDAO();

    try
    {
      dao.save(xref);
    }
    catch (RuntimeException e)
    {
      String message = "Failed to persist ConceptXref";
      LOGGER.error(message, e);
      throw new CustomizationServiceException(message, e);
    }
  }
  protected abstract ConceptXref createConceptXrefForCustomization(Object concept);

  /**
   * Receives the first comment, so that createUserComment does not add it a second time.
   */
  public abstract ConceptXref createConceptXref(Object codeProp, UserComment comment);

  public abstract ConceptXref findXrefByFDBId(Object identifier);
  /**
   * Returns the data access object for the FDB data.
   *
   * @return the data access object for the FDB data
   */
  protected abstract FdbHibernateDAOImpl<?> getFdbDao();
  public ConceptQueryFactory getConceptQueryFactory() {
	return conceptQueryFactory;
}
public void setConceptQueryFactory(ConceptQueryFactory conceptQueryFactory) {
	this.conceptQueryFactory = conceptQueryFactory;
}
}
