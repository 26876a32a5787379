package gov.va.med.pharmacy.pecs.query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.stat.Statistics;

/**
 * provides the implementation for pagination by offering the range of results and page number.
 */
public class Page {

    private static final int ONE_MINUTE = 60;

    private static final Logger LOG = Logger.getLogger(Page.class);

    public static final int DEFAULT_SIZE = 100;

    private List<?> results;

    // these are hibernate search search results flattened into a list of
    // values that are easier to render by the display code.
    private ArrayList<List<String>> flatResults;
    private final int pageSize;
    private final int page;
    private int querySize = -1;
    private int totalPages = -1;

    /**
     * Constructor that performs the search for a specified range of rows.
     * 
     * @param query the hibernate query
     * @param session the hibernate session
     * @param page the page offset for which this page contains its rows
     * @param pageSize the number of rows to be received
     */
    @SuppressWarnings("unchecked")
    public Page(final String query, final Session session, int page, final int pageSize) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Page object received page: " + page + " and pagesize: " + pageSize + " and query: "
                    + query);
        }
        validatePagingParameters(page, pageSize);
        this.page = page;
        this.pageSize = pageSize;

        // Get the total returned by the query so it can be used to calculate the total
        // number of pages.
        String countQuery = " Select count(*) " + query;
        final int orderByIndex = countQuery.indexOf("order by");
        if (orderByIndex > 0) {
            countQuery = countQuery.substring(0, orderByIndex);
        }
        final Query totalQueryResults = session.createQuery(countQuery);
        totalQueryResults.setTimeout(ONE_MINUTE);
        querySize = ((Number) totalQueryResults.uniqueResult()).intValue();
        logQuerySize();

        // Return the correct range of items per page depending on which was requested.
        if (querySize > 0) {
            page--;
            // Get the results list from the query using the pageSize for the length to display.
            final Query queryResults = session.createQuery(query);
            final int startingRow = page * pageSize;
            final int numberOfRows = pageSize;
            results =
                queryResults.setFirstResult(startingRow).setMaxResults(numberOfRows).list();

            LOG.debug("Querying startRow " + startingRow + " for " + numberOfRows + " with parameters: "
                    + Arrays.asList(queryResults.getNamedParameters()));

            final Statistics stats = session.getSessionFactory().getStatistics();
            stats.setStatisticsEnabled(true);
            final long cacheHitCount = stats.getQueryCacheHitCount();
            final long cacheMissCount = stats.getSecondLevelCacheMissCount();
            LOG.debug("hit" + cacheHitCount + " missed " + cacheMissCount);
        }
        else {
            results = new ArrayList<Object>();
        }
    }

    /**
     * Constructor that accepts the result set of items and sets the start and end index accordingly.
     * 
     * @param result the object list that this page contains references to
     * @param page the page offset for which this page contains its rows
     * @param pageSize the number of rows to be received
     */
    public Page(final ArrayList<List<String>> result, final int page, final int pageSize) {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Page object received page: " + page + " and pagesize: " + pageSize);
        }
        validatePagingParameters(page, pageSize);
        flatResults = new ArrayList<List<String>>();

        this.page = page;
        this.pageSize = pageSize;

        if (result != null) {
            this.querySize = result.size();
        }
        logQuerySize();

        // Return the correct range of items per page depending on which was requested.
        if (querySize > 0) {
            results = flatResults;
            if (querySize <= pageSize) {
                // All results fit on one page.
                for (int i = 0; i < querySize; i++) {
                    flatResults.add(result.get(i));
                }
            }
            else {
                if (page == 1) {
                    // First page of several.
                    for (int i = 0; i < pageSize; i++) {
                        flatResults.add(result.get(i));
                    }
                }
                else {
                    int remainder = pageSize;
                    if (page == getTotalPages() && querySize % pageSize != 0) {
                        remainder = querySize % pageSize;
                    }
                    int currentIndex = (page - 1) * pageSize;
                    for (int i = 0; i < remainder; i++) {
                        flatResults.add(result.get(currentIndex));
                        currentIndex++;
                    }
                }
            }
        }
        else {
            flatResults = new ArrayList<List<String>>();
            querySize = 0;
            results = new ArrayList<Object>();
        }
    }

    /**
     * This method will provide if there is a next page on this results.
     * 
     * @return boolean to inform if there is a next page
     */
    public boolean isNextPage() {
        if (results != null && results.size() != 0) {
            return page < getTotalPages();
        }
        return false;
    }

    /**
     * This method will provide if there is previous page on these results.
     * 
     * @return boolean to inform if there is a previous page
     */
    public boolean isPreviousPage() {
        return page > 1;
    }

    /**
     * This method will return the list of results.
     * 
     * @return List<?> with the pages results
     */
    public List getResults() {
        return isNextPage() ? results.subList(0, pageSize) : results;
    }

    /**
     * This method will return hibernate search results as a list of Strings for each record. Example:
     * [MAP,05008469,373.1,379.1] where these values in the list will be displayed in a table.
     * 
     * @return ArrayList<List<String>> with the the page's results
     */
    public ArrayList<List<String>> getFlatResults() {
        return flatResults;
    }

    /**
     * This method will set the list of results.
     * 
     * @param l List<?> with the results
     */
    public void setResults(final List l) {
        results = l;
    }

    /**
     * This method will get the total pages for these results.
     * 
     * @return int with the total number of pages that these results contain
     */
    public int getTotalPages() {
        if (totalPages == -1) {
            if (querySize == -1) {
                // Absolutely no results.
                totalPages = 0;
            }
            else if (pageSize > querySize) {
                // No extra pages.
                totalPages = 1;
            }
            else {
                totalPages = querySize / pageSize;
                if (querySize % pageSize > 0) {
                    totalPages++;
                }
            }
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Paging computed total pages at: " + totalPages);
        }

        return totalPages;
    }

    /**
     * This method will get the total rows returned by the query being evaluated.
     * 
     * @return int with the total number of rows that the query returned
     */
    public int getQuerySize() {
        return querySize;
    }

    /**
     * This method will set the total rows that the query being evaluated will return.
     * 
     * @param size int with the total number of rows for the query
     */
    public void setQuerySize(final int size) {
        querySize = size;
    }

    private void validatePagingParameters(final int page, final int pageSize) {
        if (page < 1 || pageSize < 1) {
            throw new IllegalArgumentException(
                    "the page and number of rows retrieved cannot be less than one");
        }
    }

    /**
     * Log & debug the total Query size.
     */
    private void logQuerySize() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Paging found total query size: " + querySize);
        }
    }

}
