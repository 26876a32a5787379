package gov.va.med.pharmacy.pecs.state;

import java.io.Serializable;

/**
 * A workflow status. The code is the id of the workflow state it stands for; the name is what
 * users see and what queries compare.
 */
public class Status implements Serializable {

    private static final long serialVersionUID = -1349561094837519725L;

    private int statusId;

    private String code;

    private String name;

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(final int statusId) {
        this.statusId = statusId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
