// Stand-in for the drug-database vendor API: which drugs a search keeps. Obsolete concepts are left out unless asked
// for; devices, private labelers and repackagers are kept unless excluded; a null status code list
// keeps every status. Devices, labelers, repackagers and status codes apply to dispensable drugs.
package firstdatabank.dif;

public class DrugSearchFilter {

    private boolean includeObsoleteDrugs;

    private boolean includeDevices = true;

    private boolean includePrivateLabelers = true;

    private boolean includeRepackagers = true;

    private FilterCodes includeStatusCodes;

    public boolean isIncludeObsoleteDrugs() {
        return includeObsoleteDrugs;
    }

    public void setIncludeObsoleteDrugs(final boolean includeObsoleteDrugs) {
        this.includeObsoleteDrugs = includeObsoleteDrugs;
    }

    public boolean isIncludeDevices() {
        return includeDevices;
    }

    public void setIncludeDevices(final boolean includeDevices) {
        this.includeDevices = includeDevices;
    }

    public boolean isIncludePrivateLabelers() {
        return includePrivateLabelers;
    }

    public void setIncludePrivateLabelers(final boolean includePrivateLabelers) {
        this.includePrivateLabelers = includePrivateLabelers;
    }

    public boolean isIncludeRepackagers() {
        return includeRepackagers;
    }

    public void setIncludeRepackagers(final boolean includeRepackagers) {
        this.includeRepackagers = includeRepackagers;
    }

    public FilterCodes getIncludeStatusCodes() {
        return includeStatusCodes;
    }

    public void setIncludeStatusCodes(final FilterCodes includeStatusCodes) {
        this.includeStatusCodes = includeStatusCodes;
    }
}
