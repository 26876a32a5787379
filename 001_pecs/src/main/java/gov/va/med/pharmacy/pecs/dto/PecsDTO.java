/*
 * Abstract serializable base for records that carry workflow metadata: action and export dates,
 * reasons, the acting, assigned and requesting users, a status and a master record id. Each
 * annotated field pairs a name constant with a persistent path, report-history order and display
 * flags. The comment history is read from an attached ConceptXref when it has one, and falls back
 * to the local set otherwise. getListOfComments builds a single string from that history and
 * caches it. The date display strings are never stored; their getters format the underlying dates
 * on each call.
 */
package gov.va.med.pharmacy.pecs.dto;

import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.impl.va.ConceptXref;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.metadata.FieldInfo;
import gov.va.med.pharmacy.pecs.util.LabelValue;
import gov.va.med.pharmacy.pecs.util.PecsDateFormat;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang3.time.DateFormatUtils;

public abstract class PecsDTO implements Serializable
{
	private static final long serialVersionUID = 3862273267637521819L;

	/**
	 * Name keys used by the FieldInfo annotations below; the two display-string keys name derived
	 * fields rather than stored ones.
	 */
	public static final String ACTION_DATE = "ACTION_DATE";
	public static final String EXPORT_DATE = "EXPORT_DATE";
	public static final String ACTION_REASON  = "ACTION_REASON";
	public static final String ACTION_BY = "ACTION_BY";
	public static final String ASSIGNED_TO = "ASSIGNED_TO";
	public static final String REQUESTOR = "REQUESTOR";
	public static final String ACTION_STATUS = "ACTION_STATUS";
	public static final String CURRENT_ACTION_REASON = "CURRENT_ACTION_REASON" ;
	public static final String USER_COMMENT_HISTORY = "USER_COMMENT_HISTORY";
	public static final String EXPORT_DATE_DISPLAY_STRING = "EXPORT_DATE_DISPLAY_STRING";
	public static final String ACTION_DATE_DISPLAY_STRING = "ACTION_DATE_DISPLAY_STRING";

	/**
	 * Report-history order values for the annotated fields; ACTION_STATUS uses the literal 1 in
	 * its annotation instead of a constant here.
	 */
	protected static final int ACTION_DATE_REPORT_ORDER = 105;
	protected static final int EXPORT_DATE_REPORT_ORDER = 106;
	protected static final int ACTION_BY_REPORT_ORDER = 107;
	protected static final int ASSIGNED_TO_REPORT_ORDER = 108;
	protected static final int CURRENT_ACTION_REASON_REPORT_ORDER = 111;
	protected static final int REQUESTOR_REPORT_ORDER = 109;

	@FieldInfo(name =EXPORT_DATE, reportHistory=true, reportHistoryOrder=EXPORT_DATE_REPORT_ORDER, editable=false, internal=true, customPersistentPath="exportDate", nonQueriable=true, hideFromDetailDisplay=true)
	private Date exportDate;

	@FieldInfo(name = ACTION_DATE, editable=false, internal=true, customPersistentPath="date", reportHistory=true, reportHistoryOrder=ACTION_DATE_REPORT_ORDER, nonQueriable=true, hideFromDetailDisplay=true)
	private Date actionDate;

	/**
	 * Annotated with the commentHistory path, unlike currentActionReason, which uses the comment
	 * path.
	 */
	@FieldInfo(name =ACTION_REASON, displayLines=5, editable=false, internal=true, customPersistentPath="commentHistory", nonQueriable=true)
	private String actionReason;

	@FieldInfo(name=ACTION_BY, editable=false, internal=true, customPersistentPath="actionBy", reportHistory=true, reportHistoryOrder=ACTION_BY_REPORT_ORDER)
	private String actionBy;

	@FieldInfo(name=ASSIGNED_TO, internal=true, customPersistentPath="assignedUser", reportHistory=true, reportHistoryOrder=ASSIGNED_TO_REPORT_ORDER)
	private String assignedTo;

	@FieldInfo(name=CURRENT_ACTION_REASON, displayLines=5, internal=true, customPersistentPath="comment", reportHistory=true, reportHistoryOrder=CURRENT_ACTION_REASON_REPORT_ORDER)
	private String currentActionReason = null;

	@FieldInfo(name=ACTION_STATUS, editable=false, internal=true, customPersistentPath="status.name", reportHistory=true, reportHistoryOrder=1)
	private String status;

	@FieldInfo(name=REQUESTOR, editable=false, internal=true, customPersistentPath="versionedObject.requestor",reportHistory=true, reportHistoryOrder=REQUESTOR_REPORT_ORDER)
	private String requestor;

	// other fields:
	// ---------------------------
	private boolean isCurrent = true;
	/**
	 * Assigned only through setActionUser, which also copies the username into actionBy.
	 */
	private UserProfile actionUser;
	/**
	 * The setter accepts only a Set, but the getter returns it as a plain Collection.
	 */
	private Collection<String> allowableActions;
	private long masterRecordId;

	/**
	 * Local fallback only; getUserCommentHistory returns the ConceptXref's set whenever that set
	 * is non-null.
	 */
	@FieldInfo(name=USER_COMMENT_HISTORY, editable=false, internal=true, customPersistentPath="userCommentHistory", fdbPersistentPath="userCommentHistory", reportHistory=false, nonQueriable=true, nonReportable=true)
	private Set<UserComment> userCommentHistory;

	/**
	 * Formatted date strings; their values are computed by the getters.
	 */
	@FieldInfo(name=EXPORT_DATE_DISPLAY_STRING, editable=false, internal=true, customPersistentPath="exportDate", reportHistory=false, nonQueriable=false, nonReportable=true, hideFromDetailDisplay=false)
	private String exportDateDisplayString;

	/**
	 * Never assigned; getActionDateDisplayString formats actionDate on each call instead.
	 */
	@FieldInfo(name=ACTION_DATE_DISPLAY_STRING, editable=false, internal=true, customPersistentPath="date", reportHistory=false, nonQueriable=false, nonReportable=true, hideFromDetailDisplay=false)
	private String actionDateDisplayString;


	/**
	 * When set, supplies the user comment history.
	 */
	private ConceptXref conceptXref;


	/**
	 * Cache for getListOfComments, where the empty string means "rebuild". Setting it to null
	 * makes that getter throw NullPointerException, because it calls equalsIgnoreCase on this
	 * field.
	 */
	private String listOfComments ="";



	// -------------------------------------------------------------------------
	// Accessors
	// -------------------------------------------------------------------------

	public Date getActionDate()
	{
		return actionDate;
	}
	public void setActionDate(final Date date)
	{
		this.actionDate = date;
	}

	public String getActionDateDisplayString()
	{
		// No date gives null, not an empty string, so callers must handle null.
		if(getActionDate()==null)
		{
			return null;
		}
		// Four-digit year, 24-hour clock, rendered in the fixed display timezone rather than the
		// JVM default.
		return DateFormatUtils.format(getActionDate(), "yyyy-MM-dd HH:mm:ss", PecsDateFormat.PECS_DEFAULT_DISPLAY_TIMEZONE);
	}


	public String getActionReason()
	{
		return actionReason;
	}
	public void setActionReason(final String actionReason)
	{
		this.actionReason = actionReason;
	}
	public String getActionBy()
	{
		return actionBy;
	}
	public void setActionBy(final String actionBy)
	{
		this.actionBy = actionBy;
	}

	public String getAssignedTo()
	{
		return assignedTo;
	}
	public void setAssignedTo(final String assignedTo)
	{
		this.assignedTo = assignedTo;
	}
	public String getRequestor()
	{
		return requestor;
	}
	public void setRequestor(final String requestor)
	{
		this.requestor = requestor;
	}
	public String getCurrentActionReason() {
		return currentActionReason;
	}
	public void setCurrentActionReason(final String currentActionReason) {
		this.currentActionReason = currentActionReason;
	}
	public void setStatus(final String s)
	{
		status = s;
	}
	public String getStatus()
	{
		return status;
	}
	public void setCurrent(final boolean isCurrent)
	{
		this.isCurrent = isCurrent;
	}
	public boolean isCurrent()
	{
		return isCurrent;
	}
	public UserProfile getActionUser()
	{
		return actionUser;
	}
	public void setActionUser(final UserProfile u)
	{
		actionUser = u;
		// u must be non-null. The username is copied into actionBy now, so a later setActionBy
		// call can make the two disagree.
		setActionBy(u.getUsername());
	}
	public void setAllowableActions(final Set<String> allowableActions)
	{
		this.allowableActions = allowableActions;
	}
	public Collection<String> getAllowableActions()
	{
		return allowableActions;
	}
	/**
	 * Each concrete subclass supplies its own label/value pair.
	 */
	public abstract LabelValue getSelect();

	public long getMasterRecordId()
	{
		return masterRecordId;
	}
	public void setMasterRecordId(final long masterRecordId)
	{
		this.masterRecordId = masterRecordId;
	}
	public Set<UserComment> getUserCommentHistory()
	{
		// The xref's set wins only when both the xref and its set are non-null. An xref with a
		// null set falls back to the local field.
		if(getConceptXref() != null && getConceptXref().getUserCommentHistory() !=null)
		{
			return getConceptXref().getUserCommentHistory();
		}
		else
		{
			return userCommentHistory;
		}
	}
	public void setUserCommentHistory(final Set<UserComment> userCommentHistory)
	{
		// Writing to both places keeps the getter returning the same set, whichever source it ends
		// up reading.
		this.userCommentHistory = userCommentHistory;
		if(getConceptXref()!=null)
		{
			getConceptXref().setUserCommentHistory(userCommentHistory);
		}

	}


	public String getListOfComments() {

		// The empty string marks both "not built" and "built from no comments", so an empty
		// history is re-read on every call. A non-empty result stays cached and does not track
		// later history changes until setListOfComments("") is called.
		if(listOfComments.equalsIgnoreCase(""))
		{


			final Set comments = getUserCommentHistory();
			if(comments==null || comments.isEmpty())
			{
				listOfComments= "";
			}
			else
			{
				final StringBuffer sb = new StringBuffer();
				for (final Iterator i = comments.iterator(); i.hasNext();)
				{
					final UserComment element = (UserComment) i.next();
					// Concatenates each comment's toString with no separator, in the set's
					// iteration order.
					sb.append(element);
				}

				listOfComments = sb.toString();
			}
		}



		return listOfComments;
	}
	public void setListOfComments(final String listOfComments) {
		this.listOfComments = listOfComments;
	}


	public ConceptXref getConceptXref() {
		return conceptXref;
	}
	public void setConceptXref(final ConceptXref conceptXref) {
		this.conceptXref = conceptXref;
	}

	public Date getExportDate() {
		return exportDate;
	}
	public void setExportDate(final Date exportDate) {
		this.exportDate = exportDate;
	}
	public String getExportDateDisplayString()
	{
		if(getExportDate()==null)
		{
			return null;
		}
		// Same pattern and timezone as the action date, so the two display strings line up.
		return DateFormatUtils.format(getExportDate(), "yyyy-MM-dd HH:mm:ss", PecsDateFormat.PECS_DEFAULT_DISPLAY_TIMEZONE);
	}

}
