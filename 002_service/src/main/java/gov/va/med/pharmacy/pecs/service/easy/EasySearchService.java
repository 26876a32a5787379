package gov.va.med.pharmacy.pecs.service.easy;

import gov.va.med.pharmacy.pecs.domain.impl.easy.DoseCheck;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DosingInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugCheckResult;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugDrugInteractionInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DrugIdentifier;
import gov.va.med.pharmacy.pecs.domain.impl.easy.DuplicateTherapyInfo;
import gov.va.med.pharmacy.pecs.domain.impl.easy.PecsDrugInfo;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.dto.DrugPairDTO;

import java.util.Collection;
import java.util.List;

/**
 * Drug search and drug checks (duplicate therapy, drug-drug interaction, dosing) against the drug
 * database with the VA customizations, plus the drug pair report of one drug.
 */
public interface EasySearchService {

    /**
     * @return the VA and drug-database drug pairs of the drug's routed generic with the given
     *         severity level code ("12" for levels 1 and 2), sorted by description
     */
    List<DrugPairDTO> generateReports(DrugIdentifier routedGenericId, String severityLevelCode) throws Exception;

    /**
     * @return the drugs whose description contains the text, sorted by description
     */
    Collection<PecsDrugInfo> searchDrugs(String text);

    DrugCheckResult<DuplicateTherapyInfo> checkDuplicateTherapy(Collection<DrugIdentifier> primaryIds);

    DrugCheckResult<DrugDrugInteractionInfo> checkDrugDrugInteraction(Collection<DrugIdentifier> primaryIds);

    DrugCheckResult<DosingInfo> checkDosing(DoseCheck doseCheck);

    PecsDrugInfo getDrug(DrugIdentifier id);

    List<SeverityLevel> getVistaSeverityLevels();

    List<DoseRoute> getDoseRoutes(DrugIdentifier id);

    List<DoseType> getDoseTypes(DrugIdentifier id);

    List<DoseUnitType> getDoseUnits(DrugIdentifier id);
}
