/*
 * Counts rows of one mapped class by building HQL strings at call time and passing them to
 * HibernateDAO.resultCount. Filters use the requestor, or the assigned user and status of
 * exportManager.currentVersion. Each supplied value is quoted after escape doubles its single
 * quotes. A null status, or an empty status list, drops the status condition. Services create one
 * instance per entity class and DAO.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;

import java.util.List;

/**
 * Holds no state beyond the entity class and DAO given at construction.
 */
public class GenericRequestCountSupport implements RequestCountSupport {

    private final Class<?> cls;
    private final HibernateDAO<?> dao;

    /**
     * Package-private, so only classes in this package, such as the services, construct it.
     */
    GenericRequestCountSupport(Class<?> cls, final HibernateDAO<?> daoIn) {
        this.cls = cls;
        dao = daoIn;
    }

    // doubles single quotes so a value cannot end its HQL string literal
    private static String escape(final String value) {
        // For example, O'Neil becomes O''Neil. Null stays null and is then concatenated as the
        // text null.
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final int getCountsByRequestorAndStatus(final String requestor, final String status) {
        // For example, requestor abc with status New gives: from <class> where requestor = 'abc'
        // and exportManager.currentVersion.status.name = 'New'.
        final String hql = "from " + cls.getName() + " where requestor = '" + escape(requestor) + "' "
                + (status == null ? "" : " and exportManager.currentVersion.status.name = '" + escape(status) + "'");

        return (int) dao.resultCount(hql);
    }

    @Override
    public final int getCountsByAssignedAndStatus(final String assigned, final String status) {
        return getCountsByAssignedAndStatus(assigned, status, null);
    }

    @Override
    public final int getCountsByAssignedAndStatus(final String assigned, final String status, final String excludedBy) {
        // The literal UNASSIGNED matches that stored value and ignores the status argument; it
        // counts every record not Approved, Deleted or Rejected.
        if ("UNASSIGNED".equals(assigned)) {
            final String hql = "from " + cls.getName()
                    + " where exportManager.currentVersion.assignedUser"
                    + ((assigned == null) ? " is null " : " = '" + escape(assigned) + "' ")
                    + " and exportManager.currentVersion.status.name != '" + "Approved" + "' "
                    + " and exportManager.currentVersion.status.name != '" + "Deleted" + "' "
                    + " and exportManager.currentVersion.status.name != '" + "Rejected" + "' "
                    + ((excludedBy == null) ? ""
                            : " and exportManager.currentVersion.exportManager.actionBy != '" + escape(excludedBy) + "' ");
            return (int) dao.resultCount(hql);
        } else {
            // A null assigned user matches records whose current version has no assignee.
            final String hql = "from " + cls.getName()
                    + " where exportManager.currentVersion.assignedUser"
                    + ((assigned == null) ? " is null " : " = '" + escape(assigned) + "' ")
                    + ((status == null) ? "" : " and exportManager.currentVersion.status.name = '" + escape(status) + "'")
                    + ((excludedBy == null) ? "" : " and exportManager.currentVersion.actionBy != '" + escape(excludedBy) + "' ");

            return (int) dao.resultCount(hql);
        }
    }

    @Override
    public final int getCountsByStatus(final String status) {
        // A null status is not special-cased here and becomes the text null inside the quotes.
        final String hql = "from " + cls.getName()
        + " where exportManager.currentVersion.status.name = '" + escape(status) + "'";

        return (int) dao.resultCount(hql);
    }

    @Override
    public final int getCountsByRequestorAndStatuses(final String requestor,
            final List<String> statuses) {
        String s = null;
        // Joins the statuses as a quoted, comma-separated list: New and Pending give
        // 'New','Pending'. An empty list leaves s null, so no status filter is added.
        for (String status : statuses) {
            if (s == null) {
                s =  ("'" + escape(status) + "'");
            } else {
                s = s + "," + ("'" + escape(status) + "'");
            }
        }

        final String hql = "from " + cls.getName() + " where requestor = '" + escape(requestor) + "' "
                + ((s == null) ? "" : " and exportManager.currentVersion.status.name in (" + s + ")");

        return (int) dao.resultCount(hql);
    }

    @Override
    public final int getCountsByAssignedAndStatuses(final String assigned, final List<String> statuses) {
        String s = null;
        // Builds the same quoted list as the requestor variant; a null list throws
        // NullPointerException in the loop.
        for (String status : statuses) {
            if (s == null) {
                s =  ("'" + escape(status) + "'");
            } else {
                s = s + "," + ("'" + escape(status) + "'");
            }
        }

        final String hql =
                "from " + cls.getName() + " where exportManager.currentVersion.assignedUser"
                        + ((assigned == null) ? " is null " : " = '" + escape(assigned) + "' ")
                        + ((s == null) ? "" : " and exportManager.currentVersion.status.name in (" + s + ")");

        return (int) dao.resultCount(hql);
    }

}
