package gov.va.med.pharmacy.pecs.util;

/**
 * Contains various labels used in search query method naming
 *
 */
public interface QueryResultLabel {

    /**
     * Label fragments combined into search query method names.
     */
    public static final String OPEN = "Open";
    public static final String ACTIVE = "Active";
    public static final String HISTORICAL = "Historical";

}
