/*
 * Maps a report name string to one of six IReport beans that Spring injects by bean name, so
 * callers can choose a report at run time without knowing its class. createReport compares the
 * name against fixed keys in turn and returns the matching field. It builds no new object, so
 * every call with the same name returns the same shared instance. The getters and setters let
 * these fields be read or replaced outside the container, and createReport returns whatever they
 * hold at call time.
 */
package gov.va.med.pharmacy.pecs.service.reports.impl;

import gov.va.med.pharmacy.pecs.exception.CustomizationReportException;
import gov.va.med.pharmacy.pecs.service.reports.IReport;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

@Service
public class ReportFactory
{
  private static final Logger logger =
      Logger.getLogger(DtcatTotalCustomizationReport.class);

  /**
   * Each field is filled by the container with the bean registered under the quoted name; if a
   * setter later replaces it, createReport returns the replacement, including null.
   */
  @Resource(name = "dtcatTotalCustomizationReport")
  private IReport dtcatTotalCustomizationReport = null;

  @Resource(name = "dosingTotalCustomizationReport")
  private IReport dosingTotalCustomizationReport = null;

  @Resource(name = "ddiminteractionTotalCustomizationReport")
  private IReport ddiminteractionTotalCustomizationReport = null;

  @Resource(name = "monographTotalCustomizationReport")
  private IReport monographTotalCustomizationReport = null;
  
  @Resource(name = "deletedMonographCustomizationReport")
  private IReport deletedMonographCustomizationReport = null;
  
  @Resource(name = "nullDrugDrugPairsCustomizationReport")
  private IReport nullDrugDrugPairsCustomizationReport = null;

  /**
   * Checks the name against six fixed keys with exact, case-sensitive equals, so
   * "Dosing_Total_Customization_Report" returns the dosing report while
   * "dosing_total_customization_report" matches nothing and ends in CustomizationReportException.
   */
  public IReport createReport(String reportName) throws CustomizationReportException
  {
    // Null and the empty string both fail here with an unchecked IllegalArgumentException, not the
    // declared CustomizationReportException, so a caller that catches only the latter will not
    // catch this case.
    if ((reportName == null) || ("".equals(reportName)))
    {
      throw new IllegalArgumentException("Name indicating the report to be created cannot be null");
    }

    // The guard skips building the concatenated message when debug logging is off.
    if (logger.isDebugEnabled())
    {
      logger.debug("Received request to return report: " + reportName);
    }
    
    // The order of these tests does not matter, since the keys are distinct and each match returns
    // at once.
    if  ("Duplicate_Therapy_Total_Customization_Report".equals(reportName) ) 
    {
      return (this.dtcatTotalCustomizationReport);
    }
    
    if ("Dosing_Total_Customization_Report".equals(reportName))
    {
      return (this.dosingTotalCustomizationReport);
    }
  
    if ("Ddiminteraction_Total_Customization_Report".equals(reportName))
    {
      return (this.ddiminteractionTotalCustomizationReport);
    }
  
    if ("Deleted_Monograph_Customization_Report".equals(reportName))
    {
      return this.deletedMonographCustomizationReport;
    }
    
    if ("Null_Drug_Drug_Pairs_Customization_Report".equals(reportName))
    {
      return this.nullDrugDrugPairsCustomizationReport;
    }
     
    if ("Monograph_Total_Customization_Report".equals(reportName))
    {
      return (this.monographTotalCustomizationReport);
    }
      
    // Reached only when no key matched; the message includes the rejected name for diagnosis.
    throw new CustomizationReportException("Unable to determine what report to return using " +
        "report name: " + reportName);
  }

  public IReport getDosingTotalCustomizationReport()
  {
    return dosingTotalCustomizationReport;
  }

  public void setDosingTotalCustomizationReport(IReport dosingTotalCustomizationReport)
  {
    this.dosingTotalCustomizationReport = dosingTotalCustomizationReport;
  }

  public IReport getDtcatTotalCustomizationReport()
  {
    return dtcatTotalCustomizationReport;
  }

  public void setDtcatTotalCustomizationReport(IReport dtcatTotalCustomizationReport)
  {
    this.dtcatTotalCustomizationReport = dtcatTotalCustomizationReport;
  }

  public IReport getDdiminteractionTotalCustomizationReport()
  {
    return ddiminteractionTotalCustomizationReport;
  }

  public void setDdiminteractionTotalCustomizationReport(IReport ddiminteractionTotalCustomizationReport)
  {
    this.ddiminteractionTotalCustomizationReport = ddiminteractionTotalCustomizationReport;
  }

  public IReport getMonographTotalCustomizationReport()
  {
    return monographTotalCustomizationReport;
  }

  public void setMonographTotalCustomizationReport(IReport monographTotalCustomizationReport)
  {
    this.monographTotalCustomizationReport = monographTotalCustomizationReport;
  }

  public IReport getDeletedMonographCustomizationReport() {
    return deletedMonographCustomizationReport;
  }

  public void setDeletedMonographCustomizationReport(
      IReport deletedMonographCustomizationReport) {
    this.deletedMonographCustomizationReport =
      deletedMonographCustomizationReport;
  }

  public IReport getNullDrugDrugPairsCustomizationReport() {
    return nullDrugDrugPairsCustomizationReport;
  }

  public void setNullDrugDrugPairsCustomizationReport(
      IReport nullDrugDrugPairsCustomizationReport) {
    this.nullDrugDrugPairsCustomizationReport =
      nullDrugDrugPairsCustomizationReport;
  }
   
}
