// Stand-in for the drug-database vendor API: where dose-range rows come from: the VA custom rows
// of a drug when it has any, else the drug database rows.
package firstdatabank.dif;

public enum FDBDosingSource {
    fdbDSCustomWithFDBDefault
}
