package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.Lookup;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ClinicalEffect;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.ComparisonReportConcept;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseRoute;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DoseUnitType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.DuplicateAllowance;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.EasySearchSelectType;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.HalfLifeUnit;
import gov.va.med.pharmacy.pecs.domain.impl.lookup.SeverityLevel;
import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;

import java.util.List;

/**
 * Basic method set that TerminologyService implementers must support.
 */
public interface TerminologyService {

    /**
     * @return comparison report types
     */
    List<ComparisonReportConcept> getComparisonReportConcepts();


    /**
     * @return the dose unit types.
     */
    List<DoseUnitType> getDoseUnitTypeData();

    /**
     * @return the duplicate allowances
     */
    List<DuplicateAllowance> getDuplicateAllowances();

    /**
     * @param code the duplicate allowance code.
     * @return the duplicate allowance association with the code.
     */
    DuplicateAllowance getDuplicateAllowanceByCode(Long code);

    /**
     * @return the half life units
     */
    List<HalfLifeUnit> getHalfLifeUnits();

    /**
     * @param code the half life unit code.
     * @return the half life acociated with the code.
     */
    HalfLifeUnit getHalfLifeUnitByCode(String code);

    /**
     * @return the clinical effects.
     */
    List<ClinicalEffect> getClinicalEffects();

    /**
     * @param code the clinical effect code.
     * @return the clinical effect association with the code.
     */
    ClinicalEffect getClinicalEffectByCode(String code);

    /**
     * Return a lookup entry identified by the specified clazz and code.
     *
     * @param clazz type of lookup entry.
     * @param code code identifying the lookup entry.
     * @return Lookup entry identified by the specified clazz and code.
     */
    Lookup getByCode(Class clazz, String code);
    
    /**
     * Return all dose routes.
     * @return all dose routes
     */
    List<DoseRoute> getDoseRoutes();
    
    /**
     * Return a dose route based on the specified id, or null if the specified
     * id does not identify a dose route.
     * @param id
     * @return A dose route based on the specified id, or null if the specified
     * id does not identify a dose route.
     */
    DoseRoute getDoseRoute(Long id);
    
    /**
     * Return a dose route based on the specified code, or null if the specified
     * code does not identify a dose route code.
     * @param code
     * @return A dose route based on the specified code. 
     */
    DoseRoute getDoseRouteByCode(String code);

    /**
     * Return all dose types.
     * @return all dose types.
     */
    List<DoseType> getDoseTypes();

    /**
     * Return doseType of the code.
     * @param id id for search
     * @return doseType
     */
    DoseType getDoseType(final Long id);

    /**
     * Return a dose type based on the specified code, or null if the specified
     * code does not identify a dose type.
     * @param code
     * @return A dose type based on the specified code. 
     */
    DoseType getDoseTypeByCode(String code);


    /**
     * @return all easySearchSelectTypes.
     */
    List<EasySearchSelectType> getEasySearchSelectTypes();

    /**
     * @param code to be found
     * @return found EasySearchSelectType
     */
    EasySearchSelectType getEasySearchSelectTypeByCode(String code);

    /**
     * Return all severity levels.
     * @return all severity levels
     */
    List<SeverityLevel> getSeverityLevels();

    /**
     * Return a severity level based on the specified code, or null if the specified
     * code does not identify a severity level.
     * @param code
     * @return A severity level based on the specified code. 
     */
    SeverityLevel getSeverityLevelByCode(String code);

    /**
     * @return AIDS guidelines
     */
    List<ReferenceTextVa> getAIDSGuidelines();

    /**
     * @param id AIDS guideline id.
     * @return AIDS guideline associated with id.
     */
    ReferenceTextVa getAIDSGuidelineById(Long id);

    /**
     * @param name AIDS guideline name.
     * @return AIDS guideline associated with name.
     */
    ReferenceTextVa getAIDSGuidelineByName(String name);

    /**
     * @return drug interaction facts.
     */
    List<ReferenceTextVa> getDrugInteractionFacts();

    /**
     * @param id drug interaction fact id.
     * @return drug interaction fact associated with id.
     */
    ReferenceTextVa getDrugInteractionFactById(Long id);

    /**
     * @param name drug interaction fact name.
     * @return drug interaction fact associated with name.
     */
    ReferenceTextVa getDrugInteractionFactByName(String name);

    /**
     * @return drug interaction fact documentation.
     */
    List<ReferenceTextVa> getDrugInteractionFactDocumentation();

    /**
     * @param id drug interaction fact documentation id.
     * @return drug interaction fact documentation associated with id.
     */
    ReferenceTextVa getDrugInteractionFactDocumentationById(Long id);

    /**
     * @param name drug interaction fact documentation name.
     * @return drug interaction fact documentation associated with name.
     */
    ReferenceTextVa getDrugInteractionFactDocumentationByName(String name);

    /**
     * @return drug interaction fact onset list.
     */
    List<ReferenceTextVa> getDrugInteractionFactOnsets();

    /**
     * @param id drug interaction fact onset id.
     * @return drug interaction fact onset associated with id.
     */
    ReferenceTextVa getDrugInteractionFactOnsetById(Long id);

    /**
     * @param name drug interaction fact onset name.
     * @return drug interaction fact onset associated with name.
     */
    ReferenceTextVa getDrugInteractionFactOnsetByName(String name);

    /**
     * @return drug interaction fact severities.
     */
    List<ReferenceTextVa> getDrugInteractionFactSeverities();

    /**
     * @param id drug interaction fact severity id.
     * @return drug interaction fact severity associated with id.
     */
    ReferenceTextVa getDrugInteractionFactSeverityById(Long id);

    /**
     * @param name drug interaction fact severity .
     * @return drug interaction fact severity associated with name.
     */
    ReferenceTextVa getDrugInteractionFactSeverityByName(String name);

    /**
     * @return drug interation eval list.
     */
    List<ReferenceTextVa> getEvaluationOfDrugInteractions();

    /**
     * @param id drug interaction eval id.
     * @return drug interaction eval associated with id.
     */
    ReferenceTextVa getEvaluationOfDrugInteractionById(Long id);

    /**
     * @param name drug interaction eval name.
     * @return drug interaction eval associated with name.
     */
    ReferenceTextVa getEvaluationOfDrugInteractionByName(String name);

    /**
     * @return interaction source list.
     */
    List<ReferenceTextVa> getInteractionSources();

    /**
     * @param id interaction source id.
     * @return interaction source associated with id.
     */
    ReferenceTextVa getInteractionSourceById(Long id);

    /**
     * @param name interaction source name.
     * @return interaction source associated with name.
     */
    ReferenceTextVa getInteractionSourceByName(String name);

    /**
     * @return interaction type list.
     */
    List<ReferenceTextVa> getInteractionTypes();

    /**
     * @param id interaction type id.
     * @return interaction type associated with id.
     */
    ReferenceTextVa getInteractionTypeById(Long id);

    /**
     * @param name interaction type name.
     * @return interaction type associated with name.
     */
    ReferenceTextVa getInteractionTypeByName(String name);

    /**
     * @return level of evidence list.
     */
    List<ReferenceTextVa> getLevelOfEvidence();

    /**
     * @param id level of evidence id.
     * @return level of evidence associated with id.
     */
    ReferenceTextVa getLevelOfEvidenceById(Long id);

    /**
     * @param name level of evidence name.
     * @return level of evidence associated with name.
     */
    ReferenceTextVa getLevelOfEvidenceByName(String name);

    /**
     * @return medline hit list.
     */
    List<ReferenceTextVa> getMedlineHits();

    /**
     * @param id medline hit id.
     * @return medline hit associated with id.
     */
    ReferenceTextVa getMedlineHitById(Long id);

    /**
     * @param name medline hit name.
     * @return medline hit associated with name.
     */
    ReferenceTextVa getMedlineHitByName(String name);

    /**
     * @return micromedex onset list.
     */
    List<ReferenceTextVa> getMicromedexOnsets();

    /**
     * @param id micromedex onset id.
     * @return micromedex onset associated with id.
     */
    ReferenceTextVa getMicromedexOnsetById(Long id);

    /**
     * @param name micromedex onset name.
     * @return micromedex onset associated with name.
     */
    ReferenceTextVa getMicromedexOnsetByName(String name);

    /**
     * @return micromedex severity list.
     */
    List<ReferenceTextVa> getMicromedexSeverities();

    /**
     * @param id micromedex severity id.
     * @return  micromedex severity associated with id.
     */
    ReferenceTextVa getMicromedexSeverityById(Long id);

    /**
     * @param name micromedex severity name.
     * @return micromedex severity associated with name.
     */
    ReferenceTextVa getMicromedexSeverityByName(String name);

    /**
     * @return micromedex substantiation list.
     */
    List<ReferenceTextVa> getMicromedexSubstantiations();

    /**
     * @param id micromedex substantiation id.
     * @return micromedex substantiation associated with id.
     */
    ReferenceTextVa getMicromedexSubstantiationById(Long id);

    /**
     * @param name micromedex substantiation name.
     * @return micromedex substantiation associated with name.
     */
    ReferenceTextVa getMicromedexSubstantiationByName(String name);

    /**
     * @return package insert list.
     */
    List<ReferenceTextVa> getPackageInserts();

    /**
     * @param id package insert id.
     * @return package insert associated with id.
     */
    ReferenceTextVa getPackageInsertById(Long id);

    /**
     * @param name package insert name.
     * @return package insert associated with name.
     */
    ReferenceTextVa getPackageInsertByName(String name);

    /**
     * @return PBM criteria list.
     */
    List<ReferenceTextVa> getPBMCriteria();

    /**
     * @param id PBM criteria id.
     * @return PBM criteria associated with id.
     */
    ReferenceTextVa getPBMCriteriaById(Long id);

    /**
     * @param name PBM criteria name.
     * @return PBM criteria associated with name.
     */
    ReferenceTextVa getPBMCriteriaByName(String name);

    /**
     * @param inCode the dose unit type code.
     * @return the dose unit type associated with the code.
     */
    DoseUnitType getDoseUnitTypeByCode(String inCode);
}
