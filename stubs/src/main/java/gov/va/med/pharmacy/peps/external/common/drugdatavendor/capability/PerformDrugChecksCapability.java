// Stand-in for another system's drug-check classes: runs the drug checks of a request.
package gov.va.med.pharmacy.peps.external.common.drugdatavendor.capability;

import gov.va.med.pharmacy.peps.common.vo.OrderCheckResultsVo;
import gov.va.med.pharmacy.peps.common.vo.OrderCheckVo;

public interface PerformDrugChecksCapability {

    OrderCheckResultsVo performDrugChecks(OrderCheckVo request);
}
