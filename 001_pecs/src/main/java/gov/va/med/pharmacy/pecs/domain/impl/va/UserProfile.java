package gov.va.med.pharmacy.pecs.domain.impl.va;

import java.io.Serializable;

/**
 * The user acting on the service, with the roles the user holds.
 */
public class UserProfile implements Serializable {

    private static final long serialVersionUID = 2480385618346912570L;

    private String username;

    /**
     * The user may request customizations.
     */
    private boolean requestor;

    /**
     * The user may approve customizations.
     */
    private boolean approver;

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public boolean isRequestor() {
        return requestor;
    }

    public void setRequestor(final boolean requestor) {
        this.requestor = requestor;
    }

    public boolean isApprover() {
        return approver;
    }

    public void setApprover(final boolean approver) {
        this.approver = approver;
    }
}
