package gov.va.med.pharmacy.pecs.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Utility class encapsulating standard date format for platform-independent
 * date-time stamps in UI, REST APIs, logs, and user notifications.
 * It should be used with LDT (local date-time) except for modeling
 * transactional date-time values supported by DBMS and DTO
 * that are transmitted between servers/applications in various time
 * zones and may be a subject of reliable timestamp comparison or ordering.
 *
 */
public class PecsDateFormat extends SimpleDateFormat {

    /**
     * generated serial version id
     */
    private static final long serialVersionUID = 664630934746293088L;

    /**
     * Example: 2020-01-31 13:05:09 is the full date-time layout.
     */
    private static final String PECS_DATE_FORMAT = "yyyy-MM-dd";
    private static final String PECS_TIME_FORMAT = "HH:mm:ss";
    public static final String PECS_DATE_TIME_FORMAT = PECS_DATE_FORMAT +
                                                    " " + PECS_TIME_FORMAT;

    /**
     * Default time zone initialized for date time values induced
     * from the server time.
     */
    public static final TimeZone PECS_DEFAULT_DISPLAY_TIMEZONE =
            TimeZone.getTimeZone("US/Eastern");

    public PecsDateFormat() {
        super();
        // The default pattern is the full date-time form.
        this.applyPattern(PECS_DATE_TIME_FORMAT);
    }

    /**
     * Temporarily swaps the pattern and then restores it, so an instance must not be shared across
     * threads.
     */
    public final String formatDate(final Date date){
        this.applyPattern(PECS_DATE_FORMAT);
        final String result = format(date);
        this.applyPattern(PECS_DATE_TIME_FORMAT);
        return result;
    }

    public final String formatTime(final Date date) {
        this.applyPattern(PECS_TIME_FORMAT);
        final String result = super.format(date);
        this.applyPattern(PECS_DATE_TIME_FORMAT);
        return result;
    }

}
