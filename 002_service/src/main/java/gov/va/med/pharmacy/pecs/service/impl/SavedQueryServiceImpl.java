package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.SavedQueryVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.SavedQueryDAO;
import gov.va.med.pharmacy.pecs.service.SavedQueryService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stores the queries users save per table. A saved query belongs to the user who created it
 * (createdBy holds the user name); other users may list and run it, but only its owner may
 * delete it.
 */
@Service
public class SavedQueryServiceImpl implements SavedQueryService, InitializingBean {

	private static final Logger LOGGER = Logger.getLogger(SavedQueryServiceImpl.class);

	@Resource
	private SavedQueryDAO savedQueryDAO;

	/**
	 * The query text is the description of the current query: SavedQueryVa keeps it in querySql,
	 * the name in savedQueryName and the table in queryTableName. A new query is enabled.
	 */
	@Override
	@Transactional
	public void save(final UserProfile userProfile, final String currentQueryTable,
			final String currentQueryName, final String currentQueryDescription) {
		final SavedQueryVa savedQuery = new SavedQueryVa(currentQueryName, new Date(),
				userProfile.getUsername(), currentQueryTable, currentQueryDescription, Boolean.TRUE);
		savedQueryDAO.save(savedQuery);
	}

	/**
	 * An unknown id, or a query saved by another user, is refused with an exception.
	 */
	@Override
	@Transactional
	public void deleteSavedQuery(final UserProfile userProfile, final Long id)
			throws CustomizationServiceException {
		final SavedQueryVa savedQuery = savedQueryDAO.findById(id);
		if (savedQuery == null) {
			throw new CustomizationServiceException("Saved query " + id + " was not found.");
		}
		if (!userProfile.getUsername().equals(savedQuery.getCreatedBy())) {
			LOGGER.warn(userProfile.getUsername() + " may not delete saved query " + id + " of "
					+ savedQuery.getCreatedBy());
			throw new CustomizationServiceException("Saved query " + id
					+ " was saved by another user and cannot be deleted.");
		}
		savedQueryDAO.delete(savedQuery);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional(readOnly = true)
	public SavedQueryVa findSavedQueryById(final Long id) throws CustomizationServiceException {
		return savedQueryDAO.findById(id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional(readOnly = true)
	public List<SavedQueryVa> findSavedQueryForOthersByTable(final String user_id, final String table)
			throws CustomizationServiceException {
		return savedQueryDAO.findForOthersByTable(table, user_id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional(readOnly = true)
	public List<SavedQueryVa> findSavedQueryByUserIdAndTable(final String user_id, final String table)
			throws CustomizationServiceException {
		return savedQueryDAO.findByTableUser(table, user_id);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		if (this.savedQueryDAO == null) {
			throw new Exception("SavedQueryDAO has not been injected in to SavedQueryServiceImpl.");
		}
	}
}
