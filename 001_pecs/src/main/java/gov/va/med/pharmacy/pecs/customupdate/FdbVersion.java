/*
 * Holds one row of version data: a numeric key, database and build versions, frequency, issue
 * date, comment and database type, all strings except the key. FdbVersionDAO loads and persists it
 * through Hibernate.
 */
package gov.va.med.pharmacy.pecs.customupdate;

import java.io.Serializable;

public class FdbVersion implements Serializable
{

	private Long versionkey;

	private String dbversion;

	private String buildversion;

	private String frequency;

	private String issuedate;

	private String versioncomment;

	private String dbtype;

	public Long getVersionkey()
	{
		return versionkey;
	}

	public void setVersionkey(final Long versionkey)
	{
		this.versionkey = versionkey;
	}

	public String getDbversion()
	{
		return dbversion;
	}

	public void setDbversion(final String dbversion)
	{
		this.dbversion = dbversion;
	}

	public String getBuildversion()
	{
		return buildversion;
	}

	public void setBuildversion(final String buildversion)
	{
		this.buildversion = buildversion;
	}

	public String getFrequency()
	{
		return frequency;
	}

	public void setFrequency(final String frequency)
	{
		this.frequency = frequency;
	}

	public String getIssuedate()
	{
		return issuedate;
	}

	public void setIssuedate(final String issuedate)
	{
		this.issuedate = issuedate;
	}

	public String getVersioncomment()
	{
		return versioncomment;
	}

	public void setVersioncomment(final String versioncomment)
	{
		this.versioncomment = versioncomment;
	}

	public String getDbtype()
	{
		return dbtype;
	}

	public void setDbtype(final String dbtype)
	{
		this.dbtype = dbtype;
	}

}
