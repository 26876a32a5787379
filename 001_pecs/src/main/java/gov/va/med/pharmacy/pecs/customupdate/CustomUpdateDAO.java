package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAOImpl;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * Data Access Object for Custom Updates.
 */
@Repository
public final class CustomUpdateDAO extends HibernateDAOImpl<CustomUpdateFileVa>
{
    private static final String FIND_BY_MAX_ID_QUERY = "findByMaxId";

    private static final Log LOGGER = LogFactory.getLog(CustomUpdateDAO.class);

    private static final String FIND_ALL_YEARS_OF_UPDATES = "findAllYearsOfUpdates";

    private static final String FIND_MONTHS_BY_YEAR ="findMonthsByYear";

    private static final String FIND_FILES_BY_MONTH_AND_YEAR ="findFilesByMonthAndYear";

    private static final String FIND_ALL_ORDERED_BY_ISSUE_DATE = "findAllOrderedByIssueDate";

    /**
     * Returns the Custom Update File VA database domain object
     * class.
     *
     * @return Persistent Class
     */
    @Override
    protected Class<CustomUpdateFileVa> getPersistentClass()
    {
        return CustomUpdateFileVa.class;
    }

    /**
     * Find the record with the max record id.
     *
     * @return CtVersionVa
     */
    public CtVersionVa findMaxId()
    {
        LOGGER.debug("finding CtVersionVa instance with max id");
        try
        {
            Query query = getSession().getNamedQuery(FIND_BY_MAX_ID_QUERY);
            // uniqueResult returns null when nothing matches and throws if the query returns more
            // than one row, so the named query must yield at most one record.
            CtVersionVa instance = (CtVersionVa) query.uniqueResult();
            return instance;
        }
        catch (RuntimeException re)
        {
            LOGGER.error("find by max id failed", re);
            // Runtime failures are logged and rethrown unchanged, so callers see the original
            // Hibernate exception.
            throw re;
        }
    }

    /**
     * Find all the years of the custom update records.
     *
     * @return List of years of the custom update records
     */
    public List<Date> findAllYears()
    {
        LOGGER.debug("finding all CtVersionVa by Year");

        try
        {
            List<Date> results = getSession().getNamedQuery(FIND_ALL_YEARS_OF_UPDATES).list();
            return results;

        }
        catch (RuntimeException re)
        {
            LOGGER.error("Failed To Get The Years Of The Custom Update Records", re);
            throw re;
        }
    }

    /**
     * Find all the months of the custom update record for a year.
     *
     * @param year year to look for (yyyy)
     * @return List of months in year, empty if the year cannot be parsed
     */
    public List<Date> findMonthsByYear(final String year)
    {
        // Parsing "2015" gives January 1 of that year at midnight, and that date is bound to the
        // "year" parameter. A string that cannot be parsed returns an empty list instead of
        // throwing.
        final DateFormat yearDfm = new SimpleDateFormat("yyyy");
        Date queryDate = null;
        try
        {
            // A null year throws a NullPointerException here, not a ParseException, so it is not
            // turned into an empty list.
            queryDate = yearDfm.parse(year);
        }
        catch (ParseException pe)
        {
            return Collections.emptyList();
        }

        LOGGER.debug("finding all CtVersionVa by Year");

        try
        {
            Query query = getSession().getNamedQuery(FIND_MONTHS_BY_YEAR);

            query.setDate("year", queryDate);

            List<Date> results = query.list();
            return results;

        }
        catch (RuntimeException re)
        {
            LOGGER.error("Failed To Get The Years Of The Custom Update Records", re);
            throw re;
        }

    }

    /**
     * Find all the files by month and year for update history.
     *
     * @param year
     *            year to find files for
     * @param month
     *            - the month to find the records for (MM)
     * @return a list of Update File records found, empty if the date cannot be parsed
     */
    public List<CtVersionVa> findFilesByMonthsAndYear(final String year, final String month)
    {
        // A year and month are concatenated before parsing, so "2015" plus "03" binds March 1,
        // 2015. SimpleDateFormat is lenient by default, so a month such as "13" rolls over into
        // the next year instead of failing.
        final DateFormat mnthDfm = new SimpleDateFormat("yyyyMM");
        final String dateString = year + month;
        Date queryDate = null;
        try
        {
            queryDate = mnthDfm.parse(dateString);

        }
        catch (final ParseException pe)
        {
            return Collections.emptyList();
        }
        LOGGER.debug("finding all CtVersionVa by Year");

        try
        {
            final Query query = getSession().getNamedQuery(FIND_FILES_BY_MONTH_AND_YEAR);
            query.setDate("date", queryDate);

            final List<CtVersionVa> results = query.list();
            return results;

        }
        catch (RuntimeException re)
        {
            LOGGER.error("Failed To Get The Years Of The Custom Update Records", re);
            throw re;
        }
    }

    /**
     * Finds CtVersionVa objects in the database ordering by the issue date in
     * descending order
     *
     * @return lists of update history entries. A CtVersionVa object refers
     *         to a database update.
     */
    public List<CtVersionVa> findAllOrderByIssueDateDesc()
    {
        LOGGER.debug("finding all CtVersionVa ordering by issue date in descending order");
        try
        {
            final Query query = getSession().getNamedQuery(FIND_ALL_ORDERED_BY_ISSUE_DATE);

            final List<CtVersionVa> results = query.list();
            return results;
        }
        catch (RuntimeException re)
        {
            LOGGER.error("find by max id failed", re);
            throw re;
        }
    }
}
