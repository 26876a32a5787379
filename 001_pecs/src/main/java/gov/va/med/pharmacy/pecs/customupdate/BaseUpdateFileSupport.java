/*
 * Builds the records of a pipe-separated update file for one database table, with subclasses
 * supplying the table name, key count, definition records and the queries behind each record kind.
 * Incremental output is a header record written by generateHeaderRecord, then delete, change and
 * add records written by the subclass hooks through generateRecordsAllStatuses, all into a
 * caller-owned ZipOutputStream. Full output is first written by the subclass to a temporary file,
 * then copied into a zip stream by the two-argument generateFullRecords. Record counts and version
 * bookkeeping go through the injected GenericDAO, keyed by getDomainObjectName.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.impl.va.AbstractCustomizable;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.persistence.GenericDAO;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.apache.log4j.Logger;

/**
 * This is the abstract class for producing the updates for every db object that has custom updates
 */
public abstract class BaseUpdateFileSupport
{

    /**
     * use this for logging messages
     */
    private static final Logger LOGGER = Logger.getLogger(BaseUpdateFileSupport.class);

	/**
	 * Single-letter record type codes that open each line: header, field definition, primary key
	 * definition, delete, change and add.
	 */
	protected static final String HEADER_RECORD_TYPE = "H";

    protected static final String FIELD_DEF_RECORD_TYPE = "F";

    protected static final String PK_DEF_RECORD_TYPE = "P";

    protected static final String DELETE_RECORD_TYPE = "D";

    protected static final String CHANGE_RECORD_TYPE = "C";

    protected static final String ADD_RECORD_TYPE = "A";

    protected static final String FIELD_SEPARATOR = "|";

    /**
     * Written for a missing non-key value; it is also what formatField yields for an empty non-key
     * string, because the empty text is wrapped in one quote on each side.
     */
    protected static final String UPDATE_EMPTY_FIELD = "''";

    /**
     * Each record ends in a carriage return plus line feed, whatever platform the file is produced
     * on.
     */
    protected static final String NEW_LINE_STR = "\r\n";

    @Resource
    private GenericDAO genericDao;

    /**
     * @return Name of the database table
     */
    public abstract String getTableName();

    /**
     * @return number of key fields in the table
     */
    public abstract int getKeyFieldCount();

    /**
     * @return Field definition record as far as the pecs update engine is concerned.
     */
    public abstract String generateFieldDefRecord();

    /**
     * @return 'P' Primary key definition record as far as the PECS update engine is concerned
     */
    public abstract String generatePrimaryKeyRecord();

    /**
     * @param outStream the stream to write to.
     *
     * Writes the add records for the table to the given stream. You may use
     * formatAddRecord method to format the records.
     */
    protected abstract void doGenerateAddRecords(ZipOutputStream outStream, Date lastUpdateCount);

    protected abstract void doGenerateChangeRecords(ZipOutputStream outStream, Date lastUpdateCount);

    protected abstract void doGenerateDeleteRecords(ZipOutputStream outStream, Date lastUpdateCount);

    protected abstract void doGenerateFullRecords(OutputStream outStream);

    public abstract String getUpdateFileName();

    /**
     * @return the generic Record DAO
     */
    public final GenericDAO getGenericDao()
    {
        return genericDao;
    }

    /**
     * @param genericDao set by spring
     */
    public void setGenericDao(GenericDAO genericDao)
    {
        this.genericDao = genericDao;
    }

    /**
     * Retrieves the incremental record counts stored in the database, together with the total count.
     */
    public final RecordCounts getAllRecordCounts()
    {
        RecordCounts recordCounts = new RecordCounts();

        // The DAO's incremental counts object is the one returned; the total from a separate
        // full-count query is then stored on that same instance.
        recordCounts = getIncrementalRecordCounts();
        recordCounts.setTotalCount(getTotalRecordCounts());

        return recordCounts;
    }

    public RecordCounts getIncrementalRecordCounts()
    {
        return getGenericDao().findCustomUpdateCounts(getDomainObjectName());
    }

    public Long getTotalRecordCounts()
    {
        return getGenericDao().findCustomUpdateFullCounts(getDomainObjectName());
    }

    /**
     * Builds one add line: "A|" unless isKey, then each field passed through formatField and
     * joined by "|", then CRLF. For fields {"X", 7} with isKey false the result is A|'X'|7
     * followed by CRLF; with isKey true it is X|7 followed by CRLF, unquoted.
     */
    protected final StringBuffer formatAddRecord(Object[] fields, boolean isKey) {
        StringBuffer addRecord = new StringBuffer();
        Object fieldResult = null;

        final String addToken = "A|";
        if(!isKey){
        	addRecord.append(addToken);
        }

        for (int i = 0; i < fields.length; i++) {
        	if (i > 0) {
                addRecord.append(FIELD_SEPARATOR);
            }

            Object fieldObj = fields[i];
            // A null key field adds nothing, so it shows as two adjacent separators; a null
            // non-key field becomes ''.
            if(fieldObj == null)
            {
            	if(!isKey){
            		addRecord.append(UPDATE_EMPTY_FIELD);
            	}
            }
            else
            {
                fieldResult = formatField(fieldObj, isKey);
            	addRecord.append(fieldResult);
            }
        }

        addRecord.append("\r\n");

        return addRecord;

    }

    /**
     * Builds one change line: the first getKeyFieldCount() fields are written as plain values, and
     * each later field is written as its 1-based position followed by its value. With one key
     * field and fields {"X", 5}: C|'X'|2|5 followed by CRLF.
     */
    protected StringBuffer formatChangeRecord(Object[] fields) {
    	StringBuffer changeRecord = new StringBuffer();
        Object fieldObj = null;
        changeRecord.append("C|");

        for (int i = 0; i < fields.length; i++) {
        	if (i > 0) {
        		changeRecord.append(FIELD_SEPARATOR);
            }

        	fieldObj = fields[i];

        	// Every field, key or not, is formatted as a non-key here, so strings are quoted and
        	// nulls become ''.
        	if(i < getKeyFieldCount()){
        		changeRecord.append(formatField(fieldObj, false));
        	}
        	else
        	{
	        	changeRecord.append((i + 1));
	        	changeRecord.append(FIELD_SEPARATOR);
	        	changeRecord.append(formatField(fieldObj, false));
        	}
        }

        changeRecord.append("\r\n");
        return changeRecord;
    }

    /**
     * Builds one delete line: "D|" then every given field formatted as a non-key value, joined by
     * "|", then CRLF.
     */
    protected StringBuffer formatDeleteRecord(Object[] fields) {
    	StringBuffer deleteRecord = new StringBuffer();
        Object fieldObj = null;
        deleteRecord.append("D|");

        for (int i = 0; i < fields.length; i++) {
        	if (i > 0) {
                deleteRecord.append(FIELD_SEPARATOR);
            }

        	fieldObj = fields[i];

        	deleteRecord.append(formatField(fieldObj, false));
        }

        deleteRecord.append("\r\n");

        return deleteRecord;
    }

    /**
     * Returns null for a null key, '' for a null non-key, non-string values unchanged, and strings
     * unchanged when isKey. A non-key string has each single quote doubled and is then wrapped in
     * single quotes: O'Brien becomes 'O''Brien'.
     */
    protected Object formatField(Object field, boolean isKey)
	{
		Object returnVal = null;

        if (field == null)
        {
            if (!isKey)
            {
            	returnVal = UPDATE_EMPTY_FIELD;
            }
        }
        else if (!(field instanceof String))
        {
            returnVal = field;
        }
        else
        {
        	if (!isKey)
            {
                final StringBuffer fieldBuffer = new StringBuffer(((String) field)
                    .replaceAll("'", "''"));
                fieldBuffer.insert(0, "'");
                fieldBuffer.append("'");
                returnVal = fieldBuffer.toString();
            }
        	else
        	{
            	returnVal = field;
            }
        }

		return returnVal;
	}

    /**
     * A fresh 16384-byte buffer for each copy, used as the chunk size when copying a full-record
     * file into the zip.
     */
    private byte[] createNewByteBuffer()
    {
        return new byte[16384];
    }

    /**
     * Appends the whole content of the file, produced by generateFullRecords(), to the zip stream
     * in chunks. ZipOutputStream only accepts writes while an entry is open, so the caller must
     * have started one. Neither the stream nor the file is closed or deleted here.
     */
    public void generateFullRecords(final ZipOutputStream zipOutputStream, File file)
    {
    	// A null file writes nothing and returns without error.
    	if(file != null) {
	        try
	        {
	        	byte[] byteBuffer = createNewByteBuffer();
       			InputStream inputStream = new FileInputStream(file);
       			try {
       			int numRead = 0;
       			while ((numRead = inputStream.read(byteBuffer)) != -1) {
       				zipOutputStream.write(byteBuffer, 0, numRead);
		        }
       			} finally {
       			inputStream.close();
       			}

       		}
	        catch (IOException e)
	        {
	            String errorMsg = "Error adding FULL records";
	            LOGGER.error(errorMsg, e);
	            throw new CustomizationServiceException(errorMsg, e);
	        }
    	}
    }

    /**
     * Writes all full records for the table into a new temporary file with prefix PECS_full_ and
     * returns it; deleting that file is left to the caller.
     */
    public File generateFullRecords()
    {
    	File tempFile;
        try
        {
            tempFile = File.createTempFile("PECS_full_", null);

            OutputStream tempOut = new BufferedOutputStream(new FileOutputStream(tempFile));
            try {
                doGenerateFullRecords(tempOut);
            } catch (RuntimeException e) {
                try {
                    tempOut.close();
                } finally {
                    tempFile.delete();
                }
                throw e;
            }
            // Closing flushes the buffered stream; the file is complete only after this call.
            tempOut.close();
        }
        catch (IOException e)
        {
            final String errorMsg = "Failed to get FULL record";
            LOGGER.error(errorMsg, e);
            throw new CustomizationServiceException(errorMsg, e);
        }
        return tempFile;
    }

    /**
     * Any exception from the three hooks, checked or not, is logged and rethrown as
     * CustomizationServiceException.
     */
    public void generateRecordsAllStatuses(Date startDate, RecordCounts recordCounts, ZipOutputStream outStream)
	{
    	try {

    		// Records are written as deletes, then changes, then adds.
    		doGenerateDeleteRecords(outStream, startDate);
            doGenerateChangeRecords(outStream, startDate);
            doGenerateAddRecords(outStream, startDate);

		} catch (Exception e) {
            final String errorMsg = "Failed to generate incremental Records.";
            LOGGER.error(errorMsg, e);
            throw new CustomizationServiceException(errorMsg, e);
		}
	}

    /**
     * Generate the header record for the pecs update file
     */
    public ZipOutputStream generateHeaderRecord(ZipOutputStream outStream, RecordCounts recordCounts, String versionStr)
    {
        // recordCounts is not checked here; a null value fails when its counts are read below.
        if ((outStream == null) || versionStr == null)
        {
            throw new CustomizationServiceException("A required parameter is null or undefined.");
        }

        // Example header for table T with 3 adds, 1 change, 0 deletes and version V: H|T|3|1|0|V
        // followed by CRLF.
        final StringBuffer headerRecordBuffer = new StringBuffer(HEADER_RECORD_TYPE)
                .append(FIELD_SEPARATOR).append(getTableName()) //table name
                .append( FIELD_SEPARATOR ).append( recordCounts.getAddCount() ) //number of add records
                .append( FIELD_SEPARATOR ).append( recordCounts.getChangeCount() ) //number of change records
                .append( FIELD_SEPARATOR ).append( recordCounts.getDeleteCount() ) //number of delete records
                .append( FIELD_SEPARATOR ).append( versionStr );

        headerRecordBuffer.append(NEW_LINE_STR);

        try
        {
            // The header text is encoded with the platform default charset before it is written.
            outStream.write(headerRecordBuffer.toString().getBytes(), 0, headerRecordBuffer.length());

        }
        catch (IOException e)
        {
            final String errorMsg = "Unable to create header record";
            LOGGER.error(errorMsg, e);
            throw new CustomizationServiceException(errorMsg, e);
        }

        return outStream;
    }

    /**
     * @return the domain object name.
     */
    public abstract String getDomainObjectName();

    /**
     * Marks the exportable version as exported after generating the update file(s)
     *
     * @param currDate the date this update was generated.
     * @param currCtVersion the customizable object whose exportable version is stored as exported
     */
    public <T> void saveVersionUpdate(Date currDate, AbstractCustomizable<T> currCtVersion)
    {
        // The exportable version is stamped with the export date and then becomes the exported
        // version, and the owner is saved, so both steps are persisted together.
        currCtVersion.getExportableVersion().setExportDate(currDate);
        currCtVersion.setExportedVersion(currCtVersion.getExportableVersion());

        getGenericDao().saveOrUpdate(currCtVersion);
    }
}
