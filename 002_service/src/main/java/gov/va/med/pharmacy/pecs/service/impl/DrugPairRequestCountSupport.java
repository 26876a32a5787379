/*
 * Counts distinct drug-drug interactions whose own current version is Approved, filtered by
 * properties of their drug pairs' current versions: requestor, assigned user, status or statuses,
 * and optionally excluding an action-by user. Each method builds an HQL string from fixed
 * fragments plus optional clauses, then runs it on the session of the injected drug pair DAO.
 * Named parameters are bound only when their clause was appended. The single count row is then
 * narrowed to an int.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.persistence.DrugPairDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;
import gov.va.med.pharmacy.pecs.service.RequestCountSupport;

import java.util.List;

import org.hibernate.Query;

public class DrugPairRequestCountSupport implements RequestCountSupport {

	/**
	 * Used only to obtain the current Hibernate session, so every count runs in whatever session
	 * and transaction that DAO exposes.
	 */
	private final HibernateDAO<?> dao;

	DrugPairRequestCountSupport(DrugPairDAOImpl dao) {
		this.dao = dao;
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByRequestorAndStatus(java.lang.String, java.lang.String)
	 */
	@Override
	public final int getCountsByRequestorAndStatus(final String requestor, final String status) {
		String query;

		// A null status omits the pair-status clause, so the count covers every Approved
		// interaction with at least one pair from this requestor, whatever that pair's status.
		query = "select count (distinct interaction) "
				+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
				+ " where interaction.exportManager.currentVersion.status.name = '"
				+ "Approved" + "'" + "and pair.requestor = :requestor"
				+ (status == null ? ""
						: " and pair.exportManager.currentVersion.status.name = :status ");

		Query hql = dao.getSession().createQuery(query);
		hql.setParameter("requestor", requestor);
		if (status != null) {
			hql.setParameter("status", status);
		}

		// A count query yields one Long row; next() takes it and intValue() narrows it to an int.
		return ((Long) hql.iterate().next()).intValue();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByAssignedAndStatus(java.lang.String, java.lang.String)
	 */
	@Override
	public final int getCountsByAssignedAndStatus(final String assignedUser, final String status) {
		// Passes a null actionBy, so no action-by exclusion is added.
		return getCountsByAssignedAndStatus(assignedUser, status, null);
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByAssignedAndStatus(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public final int getCountsByAssignedAndStatus(final String assignedUser, final String status,
			final String actionBy) {
		String query;

		// The literal "UNASSIGNED" selects this branch, which ignores the status argument and
		// instead counts pairs in any status other than Approved, Deleted or Rejected. A null
		// assignedUser never reaches this branch, so here the assigned-user clause is always "=
		// :assignedUser".
		if ("UNASSIGNED".equals(assignedUser)) {
			query = "select count (distinct interaction.interactionId) "
					+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
					+ " where pair.exportManager.currentVersion.assignedUser"
					+ (assignedUser == null ? " is null " : " = :assignedUser ")
					+ " and pair.exportManager.currentVersion.status.name not in ('"
					+ "Approved"
					+ "','"
					+ "Deleted"
					+ "','"
					+ "Rejected"
					+ "') "
					+ (actionBy == null ? ""
							: " and pair.exportManager.currentVersion.actionBy != :actionBy ")
									+ " and interaction.exportManager.currentVersion.status.name = '"
									+ "Approved" + "'";

			Query hql = this.dao.getSession().createQuery(query);
			if (assignedUser != null) {
				hql.setParameter("assignedUser", assignedUser);
			}
			// When given, actionBy drops pairs whose current version was last acted on by that
			// user.
			if (actionBy != null) {
				hql.setParameter("actionBy", actionBy);
			}

			return ((Long) hql.iterate().next()).intValue();
		} else {

			// Here a null assignedUser becomes "assignedUser is null". For example, (null,
			// "Pending", null) counts Approved interactions having an unassigned pair whose status
			// is Pending.
			query = "select count (distinct interaction) "
					+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
					+ " where pair.exportManager.currentVersion.assignedUser"
					+ (assignedUser == null ? " is null " : " = :assignedUser ")
					+ (status == null ? "" : " and pair.exportManager.currentVersion.status.name = :status")
					+ (actionBy == null ? ""
							: " and pair.exportManager.currentVersion.actionBy != :actionBy ")
									+ " and interaction.exportManager.currentVersion.status.name = '"
									+ "Approved" + "'";

			Query hql = this.dao.getSession().createQuery(query);
			// Each parameter is set only when its clause was appended, keeping bindings and
			// placeholders in step.
			if (assignedUser != null) {
				hql.setParameter("assignedUser", assignedUser);
			}
			if (status != null) {
				hql.setParameter("status", status);
			}
			if (actionBy != null) {
				hql.setParameter("actionBy", actionBy);
			}

			return ((Long) hql.iterate().next()).intValue();
		}
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByStatus(java.lang.String)
	 */
	@Override
	public final int getCountsByStatus(final String status) {
		String query;
		query = "select count (distinct interaction) "
				+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
				+ " where pair.exportManager.currentVersion.status.name = :status"
				+ " and interaction.exportManager.currentVersion.status.name = '" + "Approved"
				+ "'";

		Query hql = dao.getSession().createQuery(query);
		hql.setParameter("status", status);

		return ((Long) hql.iterate().next()).intValue();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByRequestorAndStatuses(java.lang.String, java.util.List)
	 */
	@Override
	public final int getCountsByRequestorAndStatuses(final String requestor,
			final List<String> statuses) {
		String query;
		// The list must be non-null. An empty list drops the IN clause entirely, so the count
		// spans all pair statuses rather than returning zero.
		boolean noStatuses = statuses.isEmpty();

		query = "select count (distinct interaction) "
				+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
				+ " where interaction.exportManager.currentVersion.status.name = '"
				+ "Approved" + "'" + "and pair.requestor = :requestor"
				+ (noStatuses ? ""
						: " and pair.exportManager.currentVersion.status.name in (:statuses) ");

		Query hql = dao.getSession().createQuery(query);
		hql.setParameter("requestor", requestor);
		if (!noStatuses) {
			hql.setParameterList("statuses", statuses);
		}

		return ((Long) hql.iterate().next()).intValue();
	}

	/* (non-Javadoc)
	 * @see gov.va.med.pharmacy.pecs.service.RequestCountSupport#getCountsByAssignedAndStatuses(java.lang.String, java.util.List)
	 */
	@Override
	public final int getCountsByAssignedAndStatuses(final String assignedUser,
			final List<String> statuses) {
		String query;
		// Same empty-list rule as the requestor variant. For example, (null, ["Pending",
		// "Review"]) counts Approved interactions with an unassigned pair in either status, and
		// setParameterList expands the list into the IN clause.
		boolean noStatuses = statuses.isEmpty();

		query = "select count (distinct interaction) "
				+ " from DrugDrugInteractionVa as interaction inner join interaction.drugPairs as pair"
				+ " where pair.exportManager.currentVersion.assignedUser"
				+ (assignedUser == null ? " is null " : " = :assignedUser ")
				+ (noStatuses ? ""
						: " and pair.exportManager.currentVersion.status.name in (:statuses) ")
				+ " and interaction.exportManager.currentVersion.status.name = '"
				+ "Approved" + "'";

		Query hql = this.dao.getSession().createQuery(query);
		if (assignedUser != null) {
			hql.setParameter("assignedUser", assignedUser);
		}
		if (!noStatuses) {
			hql.setParameterList("statuses", statuses);
		}

		return ((Long) hql.iterate().next()).intValue();
	}
}
