/*
 * Holds row counts for several custom tables and turns each count into one text record that names
 * the table and gives its count. Callers set the counts through either setter overload, then ask
 * for a record with their own prefix, delimiter and suffix. Every record getter funnels into
 * formatUpdateRecord, so all records share one layout and differ only in table name and count.
 */
package gov.va.med.pharmacy.pecs.service.util;

public class FullUpdateFileCounts 
{
  /**
   * All counts start as null; a record getter called before its count is set throws
   * NullPointerException when the count is unboxed.
   */
  private Long dtCatCount;
  private Long dosingCount;
  private Long monographCount;
  private Long drugPairsCount;
  private Long drugDrugInteractionCount;
  private Long drugDrugInteractionStringCount;
  
  
  public Long getDtCatCount()
  {
    return dtCatCount;
  }
  
  public String getDtCatFullUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
            "FDB_CUSTOM_DTCAT", recordPrefix, delimiter, this.dtCatCount,
            recordSuffix
            )
          );
  }
  
  public void setDtCatCount(Long dtCatCount)
  {
    this.dtCatCount = dtCatCount;
  }
  /**
   * The primitive overload boxes the value. A call with a long or an int argument picks this
   * overload, while a Long argument, including null, picks the other one.
   */
  public void setDtCatCount(long count)
  {
    this.dtCatCount = new Long(count);
  }
  
  
  public Long getMonographCount()
  {
    return monographCount;
  }
  
  public String getMonographUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
            "FDB_CUSTOM_MONOGRAPH", recordPrefix, delimiter, this.monographCount,
            recordSuffix
            )
          );
  }
    
  public void setMonographCount(Long monographCount)
  {
    this.monographCount = monographCount;
  }
  public void setMonographCount(long count)
  {
    this.monographCount = new Long(count);
  }
  
  
  public Long getDrugPairsCount()
  {
    return drugPairsCount;
  }
  
  public String getDrugPairsFullUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
            "FDB_CUSTOM_DDIM", recordPrefix, delimiter, this.drugPairsCount,
            recordSuffix
            )
          );
  }
  
  public void setDrugPairsCount(Long drugPairsCount)
  {
    this.drugPairsCount = drugPairsCount;
  }
  public void setDrugPairsCount(long count)
  {
    this.drugPairsCount = new Long(count);
  }
  
  public Long getDrugDrugInteractionCount()
  {
    return drugDrugInteractionCount;
  }
  
  public String getDrugDrugInteractionFullUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
            "FDB_CUSTOM_DDIMINTERACTION", recordPrefix, delimiter, this.drugDrugInteractionCount,
            recordSuffix
            )
          );
  }
    
  public void setDrugDrugInteractionCount(Long drugDrugInteractionCount)
  {
    this.drugDrugInteractionCount = drugDrugInteractionCount;
  }
  public void setDrugDrugInteractionCount(long count)
  {
    this.drugDrugInteractionCount = new Long(count);
  }
  
  
  public Long getDrugDrugInteractionStringCount()
  {
    return drugDrugInteractionStringCount;
  }
  
  public String getDrugDrugInteractionStringFullUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
          "FDB_CUSTOM_DDIMSTRINGS", recordPrefix, delimiter, this.drugDrugInteractionStringCount,
          recordSuffix
          )
        );
  }

  public void setDrugDrugInteractionStringCount(Long drugDrugInteractionStringCount)
  {
    this.drugDrugInteractionStringCount = drugDrugInteractionStringCount;
  }
  public void setDrugDrugInteractionStringCount(long count)
  {
    this.drugDrugInteractionStringCount = new Long(count);
  }
  
  
  public Long getDosingCount()
  {
    return dosingCount;
  }
  
  public String getDosingFullUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord(
            "FDB_CUSTOM_DOSING", recordPrefix, delimiter, this.dosingCount,
            recordSuffix
            )
          );
  }
  
  public void setDosingCount(Long dosingCount)
  {
    this.dosingCount = dosingCount;
  }
  public void setDosingCount(long count)
  {
    this.dosingCount = new Long(count);
  }
    
  /**
   * Uses a fixed count of 1 for the CT_VERSION table instead of any stored field.
   */
  public String getCtVersionUpdateRecord(String recordPrefix, String delimiter, String recordSuffix)
  {
    return(
        formatUpdateRecord("CT_VERSION",recordPrefix,delimiter,1L,recordSuffix)
          );
  }
  
  /**
   * Layout is prefix, delimiter, table name, delimiter, count, suffix, with no delimiter before
   * the suffix: prefix "A", delimiter "^", table FDB_CUSTOM_DOSING, count 42 and suffix "\n" give
   * "A^FDB_CUSTOM_DOSING^42\n". A null prefix, delimiter or suffix is appended as the text "null".
   */
  private String formatUpdateRecord(
      String tableName,
      String recordPrefix,
      String delimiter,
      Long count,
      String recordSuffix
      )
  {
    StringBuffer sb = new StringBuffer();
    sb.append(recordPrefix);
    sb.append(delimiter);
    sb.append(tableName);
    sb.append(delimiter);
    // longValue() writes the plain decimal number and throws on a null count.
    sb.append(count.longValue());
    sb.append(recordSuffix);
    return( sb.toString() );
  }
}
