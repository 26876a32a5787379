/*
 * Answers report requests by name: each call asks the ReportFactory for the report registered
 * under the given table name, then returns either its data or its file name. findData runs in a
 * read-only transaction that ends when the method returns, while findFileName opens none. The
 * factory is the only shared state, and afterPropertiesSet refuses to start the bean without it.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.exception.CustomizationReportException;
import gov.va.med.pharmacy.pecs.service.ReportService;
import gov.va.med.pharmacy.pecs.service.reports.impl.ReportFactory;

import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Runs the customization reports. The table name is the report name known to the ReportFactory;
 * the reports query through getCurrentSession(), so the transaction is opened here.
 */
@Service
public class ReportServiceImpl implements ReportService, InitializingBean {

	private static final Logger LOGGER = Logger.getLogger(ReportServiceImpl.class);

	/**
	 * Injected by Spring; afterPropertiesSet checks that it is set before any report is run.
	 */
	@Resource
	private ReportFactory reportFactory;

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Transactional(readOnly = true)
	public List<List<Object>> findData(final String tableName) throws CustomizationReportException {
		// The guard skips building the message string when debug logging is off.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Finding report data for " + tableName);
		}
		// Both createReport and findData run inside this method's read-only transaction, and any
		// CustomizationReportException from either reaches the caller unchanged.
		return reportFactory.createReport(tableName).findData();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String findFileName(final String tableName) throws CustomizationReportException {
		// No transaction is opened here, so getFileName must not rely on one from this class.
		return reportFactory.createReport(tableName).getFileName();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		// Spring calls this after injection, so a missing factory stops context startup instead of
		// causing a NullPointerException on the first request.
		if (this.reportFactory == null) {
			throw new Exception("ReportFactory has not been injected in to ReportServiceImpl.");
		}
	}
}
