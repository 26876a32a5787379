// Stand-in for another system's drug-check classes: the results of a drug-check request, one group
// per kind of check.
package gov.va.med.pharmacy.peps.common.vo;

public class OrderCheckResultsVo {

    private final DrugCheckResultsVo<DrugTherapyCheckResultVo> drugTherapyCheckResults =
        new DrugCheckResultsVo<DrugTherapyCheckResultVo>();

    private final DrugCheckResultsVo<DrugDrugCheckResultVo> drugDrugCheckResults =
        new DrugCheckResultsVo<DrugDrugCheckResultVo>();

    private final DrugCheckResultsVo<DrugDoseCheckResultVo> drugDoseCheckResults =
        new DrugCheckResultsVo<DrugDoseCheckResultVo>();

    public DrugCheckResultsVo<DrugTherapyCheckResultVo> getDrugTherapyCheckResults() {
        return drugTherapyCheckResults;
    }

    public DrugCheckResultsVo<DrugDrugCheckResultVo> getDrugDrugCheckResults() {
        return drugDrugCheckResults;
    }

    public DrugCheckResultsVo<DrugDoseCheckResultVo> getDrugDoseCheckResults() {
        return drugDoseCheckResults;
    }
}
