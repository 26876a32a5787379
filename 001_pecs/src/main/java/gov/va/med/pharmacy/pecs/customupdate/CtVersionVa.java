package gov.va.med.pharmacy.pecs.customupdate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Persistence class for Custom Update History.
 */
public final class CtVersionVa
{
    /**
     * SimpleDateFormat is not thread-safe, so these shared static instances are only used while
     * holding their own lock.
     */
    private static DateFormat VA_DATE_FORMAT = new SimpleDateFormat("MM-dd-yyyy");
    private static DateFormat DB_DATE_FORMAT = new SimpleDateFormat("yyyyMMdd");
    private long ctVersionKey;
    private long fdbVersionkey;
    private String ctDbversion;
    private String ctBuildversion;
    private String ctFrequency;
    private Date ctIssuedate;
    private String ctVersioncomment;
    private String ctDbtype;

    /**
     * Default constructor for an update history
     */
    public CtVersionVa()
    {

    }

    /**
     * Constructs a new update history instance with the given fdb version key.
     *
     * @param fdbVersion fdb version
     */
    public CtVersionVa(long fdbVersion)
    {
        // The other fields keep their defaults: keys are 0 and the rest are null.
        super();
        fdbVersionkey = fdbVersion;
    }

    /**
     * Returns a formatted date string that matches the VA format.
     * Falls back to the database format (yyyyMMdd) if that formatting fails.
     *
     * @return the ct version issued date in the format MM-DD-YYYY.
     */
    public String getCtIssuedateDisplay()
    {
        // If ctIssuedate is null, this branch is skipped and empty text is returned.
        if (ctIssuedate != null)
        {
            try
            {
                // On success the date reads like 03-07-2015; the fallback gives 20150307 for the
                // same date.
                synchronized (VA_DATE_FORMAT)
                {
                    return VA_DATE_FORMAT.format(getCtIssuedate());
                }
            }
            catch (Exception e)
            {
                synchronized (DB_DATE_FORMAT)
                {
                    return DB_DATE_FORMAT.format(getCtIssuedate());
                }
            }
        }

        return "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return "CtVersionVa [ctVersionKey=" + ctVersionKey
                + ", fdbVersionkey=" + fdbVersionkey + ", ctDbversion="
                + ctDbversion
                + ", ctBuildversion=" + ctBuildversion + ", ctFrequency=" + ctFrequency
                + ", ctIssuedate=" + ctIssuedate + ", ctVersioncomment="
                + ctVersioncomment + ", ctDbtype=" + ctDbtype + "]";
    }

    /**
     * get the ct version key
     *
     * @return the ct version key
     */
    public long getCtVersionKey()
    {
        return ctVersionKey;
    }

    /**
     * @param ctVersionKey the ctVersionKey to set
     */
    public void setCtVersionKey(long ctVersionKey)
    {
        this.ctVersionKey = ctVersionKey;
    }

    /**
     * @return the fdbVersionkey
     */
    public long getFdbVersionkey()
    {
        return fdbVersionkey;
    }

    /**
     * @param fdbVersionkey the fdbVersionkey to set
     */
    public void setFdbVersionkey(long fdbVersionkey)
    {
        this.fdbVersionkey = fdbVersionkey;
    }

    /**
     * @return the ctDbversion
     */
    public String getCtDbversion()
    {
        return ctDbversion;
    }

    /**
     * @param ctDbversion the ctDbversion to set
     */
    public void setCtDbversion(String ctDbversion)
    {
        this.ctDbversion = ctDbversion;
    }

    /**
     * @return the ctBuildversion
     */
    public String getCtBuildversion()
    {
        return ctBuildversion;
    }

    /**
     * @param ctBuildversion the ctBuildversion to set
     */
    public void setCtBuildversion(String ctBuildversion)
    {
        this.ctBuildversion = ctBuildversion;
    }

    /**
     * @return the ctFrequency
     */
    public String getCtFrequency()
    {
        return ctFrequency;
    }

    /**
     * @param ctFrequency the ctFrequency to set
     */
    public void setCtFrequency(String ctFrequency)
    {
        this.ctFrequency = ctFrequency;
    }

    /**
     * @return the ctIssuedate
     */
    public Date getCtIssuedate()
    {
        return ctIssuedate;
    }

    /**
     * @param ctIssuedate the ctIssuedate to set
     */
    public void setCtIssuedate(Date ctIssuedate)
    {
        this.ctIssuedate = ctIssuedate;
    }

    /**
     * @return the ctVersioncomment
     */
    public String getCtVersioncomment()
    {
        return ctVersioncomment;
    }

    /**
     * @param ctVersioncomment the ctVersioncomment to set
     */
    public void setCtVersioncomment(String ctVersioncomment)
    {
        this.ctVersioncomment = ctVersioncomment;
    }

    /**
     * @return the ctDbtype
     */
    public String getCtDbtype()
    {
        return ctDbtype;
    }

    /**
     * @param ctDbtype the ctDbtype to set
     */
    public void setCtDbtype(String ctDbtype)
    {
        this.ctDbtype = ctDbtype;
    }
}
