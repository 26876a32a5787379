package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.SavedQueryVa;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SavedQueryDAO extends HibernateDAOImpl<SavedQueryVa>
{
    private static final String FIND_SAVED_BY_NAME = "findSavedByName";
    private static final String FIND_SAVED_BY_SQL_AND_USER = "findSavedBySqlAndUser";
    private static final String FIND_SAVED_BY_SQL_AND_TABLE_NAME = "findSavedBySqlAndTable";
    private static final String FIND_SAVED_BY_SQL_TABLE_USER = "findSavedBySqlTableUser";
    private static final String FIND_SAVED_BY_TABLE = "findSavedByTable";
    private static final String FIND_SAVED_FOR_OTHERS_BY_TABLE = "findSavedForOthersByTable";
    private static final String FIND_SAVED_BY_TABLE_USER = "findSavedByTableUser";
    private static final String FIND_SAVED_BY_USER = "findSavedByUser";

    @Override
    protected Class<SavedQueryVa> getPersistentClass() {

        return SavedQueryVa.class;
    }

    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findByName(final String name, final String user) {

        final String[] paramNames =
        {"name", "userName"}; //$NON-NLS-1$
        final Object[] values =
        {name, user};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_NAME, paramNames, values);
    }

    /*
     * Check to see if the sql query is already saved
     * @param sql - String
     * @param user
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findBySqlAndUser(final String sql, final String user) {

        final String[] paramNames =
        {"sql", "user"}; //$NON-NLS-1$ //$NON-NLS-2$
        final Object[] values =
        {sql, user};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_SQL_AND_USER, paramNames,
                values);
    }

    /*
     * Check to see if the sql query is already saved for the table
     * @param sql - String
     * @param table
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findBySqlAndTable(final String sql, final String table) {

        final String[] paramNames =
        {"sql", "tableName"}; //$NON-NLS-1$ //$NON-NLS-2$
        final Object[] values =
        {sql, table};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_SQL_AND_TABLE_NAME,
                paramNames, values);
    }

    /*
     * Find saved queries matching the sql, table and user
     * @param sql - String
     * @param table
     * @param user
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findBySqlTableUser(final String sql, final String table, final String user) {

        final String[] paramNames =
        {"sql", "tableName", "user"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        final Object[] values =
        {sql, table, user};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_SQL_TABLE_USER,
                paramNames, values);
    }

    /*
     * List data based on tableName
     * @param tableName - String
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findByTable(final String tableName) {

        final String[] paramNames =
        {"tableName"}; //$NON-NLS-1$
        final Object[] values =
        {tableName};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_TABLE, paramNames, values);
    }

    /*
     * List saved queries of a table for users other than the given one
     * @param tableName - String
     * @param user
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findForOthersByTable(final String tableName, final String user) {

        final String[] paramNames =
        {"tableName", "user"}; //$NON-NLS-1$ //$NON-NLS-2$
        final Object[] values =
        {tableName, user};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_FOR_OTHERS_BY_TABLE,
                paramNames, values);
    }

    /*
     * List saved queries of a table for the given user
     * @param tableName - String
     * @param user
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findByTableUser(final String tableName, final String user) {

        final String[] paramNames =
        {"tableName", "user"}; //$NON-NLS-1$ //$NON-NLS-2$
        final Object[] values =
        {tableName, user};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_TABLE_USER, paramNames,
                values);
    }

    /*
     * List data based on user
     * @param userId - String
     */
    @SuppressWarnings("unchecked")
    public List<SavedQueryVa> findByUser(final String userId) {

        final String[] paramNames =
        {"user"}; //$NON-NLS-1$
        final Object[] values =
        {userId};
        return (List<SavedQueryVa>) hibernateTemplate.findByNamedQueryAndNamedParam(FIND_SAVED_BY_USER, paramNames, values);
    }
}
