// Stand-in for another system's drug-check classes: a duplicate-therapy finding: the class, its
// allowance and the drugs in it.
package gov.va.med.pharmacy.peps.common.vo;

import java.util.List;

public class DrugTherapyCheckResultVo {

    private long id;

    private String duplicateClass;

    private long allowance;

    private boolean custom;

    private String shortText;

    private List<DrugCheckVo> drugs;

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public String getDuplicateClass() {
        return duplicateClass;
    }

    public void setDuplicateClass(final String duplicateClass) {
        this.duplicateClass = duplicateClass;
    }

    public long getAllowance() {
        return allowance;
    }

    public void setAllowance(final long allowance) {
        this.allowance = allowance;
    }

    public boolean isCustom() {
        return custom;
    }

    public void setCustom(final boolean custom) {
        this.custom = custom;
    }

    public String getShortText() {
        return shortText;
    }

    public void setShortText(final String shortText) {
        this.shortText = shortText;
    }

    public List<DrugCheckVo> getDrugs() {
        return drugs;
    }

    public void setDrugs(final List<DrugCheckVo> drugs) {
        this.drugs = drugs;
    }
}
