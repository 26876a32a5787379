/*
 * Writes custom update records for duplicate therapy customizations, one line per therapy, using
 * the inherited formatters. Add, change and full lines carry five values from the exportable
 * version: category, dtcid, custom string, duplicate allowance code and a fixed indicator. Delete
 * lines carry only the category and dtcid key, taken from the previously exported version. The
 * incremental methods mark each therapy exported after its line is written, while the full extract
 * marks nothing.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVa;
import gov.va.med.pharmacy.pecs.domain.impl.va.DuplicateTherapyVersionVa;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public final class DuplicateTherapyUpdateFileSupport extends BaseUpdateFileSupport
{
	private static final String DUPLICATE_THERAPY_VA = "DuplicateTherapyVa";
	private static final Logger LOGGER = Logger
			.getLogger(DuplicateTherapyUpdateFileSupport.class);

	private static final String TABLE_NAME = "fdb_custom_dtcat";
	public static final String DUPLICATE_THERAPY_FILE_NAME = "FDBCUSTOMDUPLICATETHERAPY";
	/**
	 * Five fields in the order built by getAddFields; PRIMARY_KEY_RECORD marks fields 1 and 2,
	 * category and dtcid, as the key, which agrees with getKeyFieldCount returning 2.
	 */
	private static final String FIELD_DEF_RECORD = "F|5|1|category|2|dtcid|3|customstring|"
			+ "4|customdupallowance|5|customdupallowind";
	private static final String PRIMARY_KEY_RECORD = "P|2|1|2";
	/**
	 * Sent as the fifth value of every add, change and full line, so customdupallowind is always
	 * "1".
	 */
	private static final String DUPLICATE_ALLOWANCE_IND = "1";

	@Override
	public String generateFieldDefRecord()
	{
		return FIELD_DEF_RECORD;
	}

	@Override
	public String generatePrimaryKeyRecord()
	{
		return PRIMARY_KEY_RECORD;
	}

	@Override
	protected void doGenerateFullRecords(final OutputStream output)
	{
		final List<DuplicateTherapyVa> versions = getGenericDao().findCustomUpdateRecords(
				getDomainObjectName());

		if (!versions.isEmpty()) {
			for (final DuplicateTherapyVa v : versions) {
				// The full extract writes each therapy's exportable version and does not call
				// saveVersionUpdate.
				final Object[][] addFields = getAddFields(v.getExportableVersion());
				for (final Object[] field : addFields) {
					final StringBuffer sb = formatAddRecord(field, true);
					try {
						output.write(sb.toString().getBytes());
					} catch (final IOException e) {
						final String errorMessage = "Unable to write FULL record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for
			}
		}
	}

	@Override
	protected void doGenerateAddRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		final List<DuplicateTherapyVa> versions = getGenericDao().findCustomUpdateAddRecords(
				getDomainObjectName());

		if (!versions.isEmpty()) {
			for (final DuplicateTherapyVa v : versions) {
				final Object[][] addFields = getAddFields(v.getExportableVersion());
				for (final Object[] field : addFields) {
					final StringBuffer sb = formatAddRecord(field, false);
					try {
						output.write(sb.toString().getBytes());
					} catch (final IOException e) {
						final String errorMessage = "Unable to write ADD record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for

				// Marks the therapy exported only after its line is written; a write failure
				// leaves this therapy and all later ones pending.
				saveVersionUpdate(emulatedDate, v);
			}
		}
	}

	@Override
	protected void doGenerateChangeRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		final List<DuplicateTherapyVa> versions = getGenericDao().findCustomUpdateChangeRecords(
				getDomainObjectName());

		if (!versions.isEmpty()) {
			for (final DuplicateTherapyVa v : versions) {
				final Object[][] addFields = getAddFields(v.getExportableVersion());
				for (final Object[] field : addFields) {
					// Change lines use the same five-value layout as adds, passed to
					// formatChangeRecord instead.
					final StringBuffer sb = formatChangeRecord(field);
					try {
						output.write(sb.toString().getBytes());
					} catch (final IOException e) {
						final String errorMessage = "Unable to write ADD record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for

				saveVersionUpdate(emulatedDate, v);
			}
		}
	}

	private Object[][] getAddFields(final DuplicateTherapyVersionVa version)
	{
		final List<Object[]> fields = new ArrayList<>();
		// Builds one line's values, e.g. {category, dtcid, customString, allowanceCode, "1"}; if
		// the custom duplicate allowance is null, getCode() throws a NullPointerException.
		final Object[] field =
		{ version.getCategory(), version.getVersionedObject().getDtcid(),
				version.getCustomString(), version.getCustomDupAllowance().getCode(),
				DUPLICATE_ALLOWANCE_IND };
		fields.add(field);
		// Returns a 1-by-5 array so callers loop over lines the same way as for types that emit
		// several lines per object.
		return fields.toArray(new Object[fields.size()][]);
	}

	@Override
	protected void doGenerateDeleteRecords(final ZipOutputStream output, final Date emulatedDate)
	{
		final List<DuplicateTherapyVa> versions = getGenericDao().findCustomUpdateDeleteRecords(
				getDomainObjectName());

		if (!versions.isEmpty()) {
			for (final DuplicateTherapyVa v : versions) {
				// Delete keys come from the exported version, holding the values last written, not
				// from the exportable version.
				final Object[][] deleteFields = getDeleteFields(v.getExportedVersion());
				for (final Object[] field : deleteFields) {
					final StringBuffer sb = formatDeleteRecord(field);
					try {
						output.write(sb.toString().getBytes());
					} catch (final IOException e) {
						final String errorMessage = "Unable to write DELETE record to output";
						LOGGER.error(errorMessage, e);
						throw new CustomizationServiceException(errorMessage, e);
					}
				}// end of inner for
				saveVersionUpdate(emulatedDate, v);
			}
		}
	}

	private Object[][] getDeleteFields(final DuplicateTherapyVersionVa version)
	{
		final List<Object[]> fields = new ArrayList<>();
		// Only the two key values, matching the primary key record.
		final Object[] field =
		{ version.getCategory(), version.getVersionedObject().getDtcid() };
		fields.add(field);
		return fields.toArray(new Object[fields.size()][]);
	}

	@Override
	public String getUpdateFileName()
	{
		return DUPLICATE_THERAPY_FILE_NAME;
	}

	@Override
	public int getKeyFieldCount()
	{
		return 2;
	}

	@Override
	public String getDomainObjectName()
	{
		return DUPLICATE_THERAPY_VA;
	}

	@Override
	public String getTableName()
	{
		return TABLE_NAME;
	}
}
