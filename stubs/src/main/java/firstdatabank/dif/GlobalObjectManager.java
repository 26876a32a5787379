// Stand-in for the drug-database vendor API: process-wide object of the vendor API; the callers only lock on its class.
package firstdatabank.dif;

public final class GlobalObjectManager {

    private GlobalObjectManager() {
    }
}
