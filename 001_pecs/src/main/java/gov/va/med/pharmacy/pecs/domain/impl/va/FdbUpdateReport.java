package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.impl.lookup.ComparisonReportConcept;

import java.sql.Blob;
import java.sql.Date;

/**
 * This class is reponsible of holding fdb update report.
 *
 */
public class FdbUpdateReport implements Comparable<FdbUpdateReport> {

	/**
	 * The id of the fdb update report.
	 */
	private Long id;

	/**
	 * Update date.
	 */
	private Date fdbUpdateDate;

	/**
	 * Concept associated with the fdb update report.
	 */
	private ComparisonReportConcept concept;

	/**
	 * The comparison report.
	 */
	private Blob content;

	/**
	 * The filename of the FDB report.
	 */
	private String filename;

	/**
	 * @return the id
	 */
	public final Long getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	private final void setId(final Long id) {
		this.id = id;
	}

	/**
	 * @return the fdbUpdateDate
	 */
	public final Date getFdbUpdateDate() {
		// A java.sql.Date, which compareTo relies on for ordering.
		return fdbUpdateDate;
	}

	/**
	 * @param fdbUpdateDate the fdbUpdateDate to set
	 */
	public final void setFdbUpdateDate(final Date fdbUpdateDate) {
		this.fdbUpdateDate = fdbUpdateDate;
	}

	/**
	 * @return the concept
	 */
	public ComparisonReportConcept getConcept() {
		return concept;
	}

	/**
	 * @param concept the concept to set
	 */
	public void setConcept(final ComparisonReportConcept concept) {
		this.concept = concept;
	}

	/**
	 * @return the content
	 */
	public final Blob getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public final void setContent(final Blob content) {
		this.content = content;
	}

	/**
	 * @return the filename
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * @param filename the filename to set
	 */
	public void setFilename(final String filename) {
		this.filename = filename;
	}

	@Override
	public int compareTo(final FdbUpdateReport report) {
		// Sorts newest first: a report from a later day compares as smaller and comes before an
		// earlier one. Equal dates give 0, so a sorted set keeps only one report per date. Both
		// dates must be non-null.
		if (getFdbUpdateDate().before(report.getFdbUpdateDate())) {
			return 1;
		} else if (getFdbUpdateDate().after(report.getFdbUpdateDate())) {
			return -1;
		} else {
			return 0;
		}
	}
}
