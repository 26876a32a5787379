// Stand-in for the drug-database vendor API: how a description search matches: simple = begins
// with, contains exhaustive = contains.
package firstdatabank.dif;

public enum FDBSearchMethod {
    fdbSMSimple, fdbSMContainsExhaustive
}
