package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Parses extra JSON query parameters to extract sorting and paging information for a query.
 * The query string is split at the first "]/[" into the JSON query itself and the
 * extra parameters.
 * 
 * Paging information is expected to come in a format of [f:l], where f is the first row
 * for the requested page and l is the last row, optionally preceded by sort information
 * holding the sort direction ("/" for ascending) and the column to sort on.
 */
public final class DoJoGridSuport {

	/**
	 * Groups: 2 is the direction character, 3 the bracketed column, 4 an optional start row, and 5
	 * the end row.
	 */
	private static Pattern pattern = Pattern.compile("(\\[([\\\\/])@(\\[[^\\[\\]]+\\]]))?\\[(\\d*):(\\d+)\\]");
	private final static Log LOGGER = LogFactory.getLog(DoJoGridSuport.class);
	
	private final String json;
	private String sortColumn;
	private boolean sortAsc;
	private int startRow;
	private int endRow;
	private boolean parsed;

	/**
	 * Parses new query passed from dojo grid
	 * @param query JSON query "query" sent by the datagrid - consists of json currentQuery followed
	 * by extra parameters holding sorting and paging information
	 * 
	 */
	public DoJoGridSuport(String query) {
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Processing JSON query: " + query);
		}
		List<String> jsonSplit = splitJsonString(query);
		this.json = jsonSplit.get(0);
		if (jsonSplit.size() > 1) {
			Matcher matcher = pattern.matcher(jsonSplit.get(1));
			if (matcher.find()) {
				if (matcher.group(1) != null) {
					if ("/".equals(matcher.group(2))) {
						sortAsc = true;
					} else {
						sortAsc = false;
					}
					// Strips two leading and three trailing characters from the column token; the
					// exact layout depends on what the grid sends.
					sortColumn = matcher.group(3).substring(2, matcher.group(3).length() - 3);
				}
				// An empty start such as "[:24]" means row 0.
				startRow = ("".equals(matcher.group(4)) ? 0 : Integer.valueOf(matcher.group(4)));
				// An end value above the int range throws NumberFormatException from this
				// constructor.
				endRow = Integer.valueOf(matcher.group(5));
			} else {
				LOGGER.error("Couldn't parse extra query information: " + jsonSplit.get(1));
			}
			// Set even when the regex did not match, so it only means a separator was present.
			this.parsed = true;
		} else {
			LOGGER.error("Couldn't parse query information: " + query);
		}
	}

	private List<String> splitJsonString(String query) {
		List<String> result = new ArrayList<String>();
		String search = "]/[";
		int index = query.indexOf(search);
		if (index == -1) {
			result.add(query);
		} else {
			// keep the closing "]" in the first part and skip the "/" separator
			result.add(query.substring(0, index+1));
			// Skipping index+2 drops "]/" but keeps the "[" that starts the extra parameters.
			result.add(query.substring(index+2));
		}
		return result;
	}

	/**
	 * @return the json related to the actual json currentQuery being processed
	 */
	public String getJson() {
		return json;
	}

	/**
	 * @return the sortColumn
	 */
	public String getSortColumn() {
		return sortColumn;
	}

	/**
	 * @return the sortAsc
	 */
	public boolean sortAsc() {
		return sortAsc;
	}

	/**
	 * @return the startRow
	 */
	public int getStartRow() {
		return startRow;
	}

	/**
	 * @return the endRow
	 */
	public int getEndRow() {
		return endRow;
	}

	/**
	 * @return the parsed
	 */
	public boolean isParsed() {
		return parsed;
	}

	/**
	 * @return true if sorting has been requested for the query
	 */
	public boolean hasSorting() {
		return sortColumn != null;
	}

	/**
	 * @return page number for the page specified in parsed paging information
	 */
	public int getPageNumber()
	{
		// Assumes 100 rows per page; e.g. start 0 gives page 1, start 100 gives page 2, and start
		// 99 still gives 1.
		return this.getStartRow() / Page.DEFAULT_SIZE + 1;
	}
}
