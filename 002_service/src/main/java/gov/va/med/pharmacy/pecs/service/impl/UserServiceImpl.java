package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.domain.impl.va.CtUsersVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.UserDAO;
import gov.va.med.pharmacy.pecs.service.UserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Application users are the CtUsersVa rows. The container authenticates the request; a request is
 * accepted when its remote user names an enabled user.
 */
@Service
public class UserServiceImpl implements UserService, InitializingBean {

	private static final Logger LOGGER = Logger.getLogger(UserServiceImpl.class);

	@Resource
	private UserDAO userDAO;

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional(readOnly = true)
	public UserProfile authenticate(final HttpServletRequest request) throws CustomizationServiceException {
		final String userName = request.getRemoteUser();
		if (userName == null) {
			throw new CustomizationServiceException("The request names no user.");
		}
		final CtUsersVa user = userDAO.findByUserName(userName);
		if (user == null || !Boolean.TRUE.equals(user.getUserEnabled())) {
			LOGGER.warn("Refused user " + userName);
			throw new CustomizationServiceException("User " + userName + " is not a known, enabled user.");
		}
		return createUserProfile(user);
	}

	/**
	 * CtUsersVa carries no role, only the enabled flag; the approvers are the enabled users.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<CtUsersVa> findApprovers() throws CustomizationServiceException {
		return userDAO.findByRole(null, Boolean.TRUE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public CtUsersVa createRecord(final CtUsersVa ctUsersVa) throws CustomizationServiceException {
		final Date now = new Date();
		ctUsersVa.setCreatedDate(now);
		ctUsersVa.setModifiedDate(now);
		userDAO.save(ctUsersVa);
		return ctUsersVa;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public CtUsersVa modifyRecord(final CtUsersVa ctUsersVa) throws CustomizationServiceException {
		ctUsersVa.setModifiedDate(new Date());
		return userDAO.merge(ctUsersVa);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional
	public List<CtUsersVa> modifyRecords(final List<CtUsersVa> ctUsersVas) throws CustomizationServiceException {
		final List<CtUsersVa> modified = new ArrayList<CtUsersVa>();
		for (final CtUsersVa ctUsersVa : ctUsersVas) {
			modified.add(modifyRecord(ctUsersVa));
		}
		return modified;
	}

	/**
	 * Builds the profile of an enabled user. With no role stored beside the enabled flag, an
	 * enabled user is a requestor and, as findApprovers lists the enabled users, an approver.
	 */
	private UserProfile createUserProfile(final CtUsersVa user) {
		final UserProfile profile = new UserProfile();
		profile.setUsername(user.getUsername());
		profile.setRequestor(true);
		profile.setApprover(true);
		return profile;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		if (this.userDAO == null) {
			throw new Exception("UserDAO has not been injected in to UserServiceImpl.");
		}
	}
}
