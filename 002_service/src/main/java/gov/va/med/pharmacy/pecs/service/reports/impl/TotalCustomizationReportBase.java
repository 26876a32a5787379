/*
 * Shared base for report beans. It holds the Hibernate session factory and the metadata service
 * that subclasses query through, plus settings for a delimited output file. Each subclass supplies
 * the rows in findData and the name in getFileName. Spring injects both dependencies and then
 * calls afterPropertiesSet, which stops the bean from starting if either one is missing.
 */
package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.service.MetadataService;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.InitializingBean;

public abstract class TotalCustomizationReportBase implements IReport, InitializingBean {	
	
	private static final Logger logger = Logger.getLogger(TotalCustomizationReportBase.class);

	@Resource(name="pecsSessionFactory")
	protected SessionFactory stagingSessionFactory = null;

	@Resource
	protected MetadataService metadataService;

	/**
	 * These static fields are not final, so a change to one is seen by every subclass and
	 * instance.
	 */
	protected static String DEFAULT_DELIMITER =",";
	protected static char PREFORMAT_DELIMITER = '|';
	protected static char OUTPUT_DELIMITER = '|';
	protected static String DEFAULT_CRLF = "\r\n";
	/**
	 * Read as SQL, this joins two column expressions with a literal pipe between them.
	 */
	protected static String DEFAULT_CATENATOR = "||'|'||";
	protected static String DEFAULT_FILE_EXTENSION = ".csv";
	protected static String DEFAULT_TABLE1_ALIAS = "t1";
	protected static String DEFAULT_TABLE2_ALIAS = "t2";

	protected String delimiter = null;
	protected String filePath = null;
	protected String fileName = null;
	protected String fileExtension = null;
	protected int recordBatchSize;

  protected final Object[] noDataFound = {"No data found."};

	/**
	 * Each instance starts with a comma delimiter, the .csv extension and the JVM temporary
	 * directory as its output path; subclasses may overwrite these fields.
	 */
	public TotalCustomizationReportBase() {
		delimiter = DEFAULT_DELIMITER;
		fileExtension = DEFAULT_FILE_EXTENSION;
		filePath = System.getProperty("java.io.tmpdir");
	}

	public abstract List<List<Object>> findData();
	
	public abstract String getFileName();

	/**
	 * Header cells are display names, all primary fields first and then all secondary ones, so
	 * column order follows list order; two primary fields and one secondary field give three
	 * cells. Neither list may be null.
	 */
	protected List<Object> getHeader(List<ConceptField> primaryFields,
			List<ConceptField> secondaryFields) {
		List<Object> header = new ArrayList<Object>();

		for (ConceptField field : primaryFields) {
			header.add(field.getDisplayName());
		}
		for (ConceptField field : secondaryFields) {
			header.add(field.getDisplayName());
		}
		return header;
	}

	/**
	 * Returns the factory's session bound to the current context rather than opening a new one.
	 */
	protected Session getStagingSession() {
		return stagingSessionFactory.getCurrentSession();
	}

	public void setStagingSessionFactory(SessionFactory stagingSessionFactory) {
		this.stagingSessionFactory = stagingSessionFactory;
	}

	public void setMetadataService(final MetadataService metadataService) {
    	this.metadataService = metadataService;
    }

	public ConceptMetadata findMetadata(final Class<?> entityClass) {		
	    return metadataService.getMetadata(entityClass);
	}

	public void afterPropertiesSet() throws Exception {
		if (stagingSessionFactory == null) {
			throw new Exception(
					"StagingSessionFactory has not been injected into TotalCustomizationReportBase.");
		}
		if (metadataService == null) {
		    throw new Exception("MetadataService has not been injected into TotalCustomizationReportBase.");
		}
	}
}
