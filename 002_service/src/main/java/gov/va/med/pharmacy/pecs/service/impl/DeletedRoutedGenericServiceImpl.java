package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.persistence.DrugPairDAOImpl;
import gov.va.med.pharmacy.pecs.service.CustomUpdateService;
import gov.va.med.pharmacy.pecs.service.DeletedRoutedGenericService;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * This business service will delete drug pairs that were matched on a deleted routed generic.
 */
@Service
public class DeletedRoutedGenericServiceImpl
	implements DeletedRoutedGenericService, InitializingBean {
	/**
	 * The minimum logging.
	 */
	private static final Log LOGGER = LogFactory.getLog(DeletedRoutedGenericServiceImpl.class);

	/**
	 * The drug pair Dao.
	 */
	@Resource
	private DrugPairDAOImpl drugPairDao;

	/**
	 * The custom update service.
	 */
	@Resource
	private CustomUpdateService customUpdateService;

	/**
	 * The issue date from the current FDB data. This will be defaulted to null on each run of the
	 * process and lazy load when needed.
	 */
	private String issueDate = null;

	/**
	 * The deletion user id to use on all actions taken by this business rule.
	 */
	private static final String DELETION_USER = "SYSTEM";

	/**
	 * The deletion comment.
	 */
	private static final String DELETION_COMMENT = "FDB Deleted on ";

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public final void process(final UserProfile user) {
		// The bean is shared across runs, so the cached issue date is cleared here. Each run then
		// reads the current FDB version instead of reusing the date from an earlier run.
		this.issueDate = null;

		// The comment is built before the delete. If the FDB version lookup fails, nothing is
		// deleted.
		deleteDrugPairs(user, generateComment());
	}

	/**
	 * Delete all the interactions with deleted routed generic drug pairs.
	 *
	 * @param user The user making the delete.
	 * @param comment The comment for the delete.
	 */
	private void deleteDrugPairs(final UserProfile user, final String comment) {
		// Both the caller's username and the fixed SYSTEM id go to the DAO, along with the full
		// comment and its bare prefix.
		this.drugPairDao.deleteDrugPairsWithDeletedRoutedGeneric(user.getUsername(),
				DeletedRoutedGenericServiceImpl.DELETION_USER, comment,
				DeletedRoutedGenericServiceImpl.DELETION_COMMENT);
	}

	/**
	 * Generate the comment to add to the drug pair comments on delete.
	 *
	 * @return The generated comment.
	 */
	private String generateComment() {
		StringBuilder comment = new StringBuilder();

		/* Format of comment = <DELETION_COMMENT><issueDate> */
		comment.append(DeletedRoutedGenericServiceImpl.DELETION_COMMENT);
		// For an issue date D the result is "FDB Deleted on " followed by D.
		comment.append(findIssueDate());

		return comment.toString();
	}

	/**
	 * Find the issue date, if not found set it.
	 *
	 * @return The issue date
	 */
	private String findIssueDate() {
		// The version is looked up at most once per run. Later calls in the same run reuse the
		// cached value.
		if (this.issueDate == null) {
			this.issueDate = this.customUpdateService.getFdbVersion().getIssuedate();
		}

		return this.issueDate;
	}

	/**
	 *
	 * @param drugPairDao2 The new drug pair dao.
	 */
	public final void setDrugPairDao(final DrugPairDAOImpl drugPairDao2) {
		this.drugPairDao = drugPairDao2;
	}

	/**
	 * The custom update service to find the version.
	 * @param customUpdateService2 The injected custom update service.
	 */
	public final void setCustomUpdateService(final CustomUpdateService customUpdateService2) {
		this.customUpdateService = customUpdateService2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void afterPropertiesSet() throws Exception {
		// This fails bean startup if either collaborator was neither injected nor set. Without it,
		// the error would surface only on the first call to process.
		if (this.drugPairDao == null) {
			throw new Exception("DrugPairDAOImpl has not been injected in to "
					+ "DeletedRoutedGenericsServiceImpl.");
		}
		if (this.customUpdateService == null) {
			throw new Exception("CustomUpdateService has not been injected in to "
				+ "DeletedRoutedGenericsServiceImpl.");
		}
	}

}
