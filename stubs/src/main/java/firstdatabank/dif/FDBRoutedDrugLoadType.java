// Stand-in for the drug-database vendor API: the kind of id a routed drug is loaded by.
package firstdatabank.dif;

public enum FDBRoutedDrugLoadType {
    fdbRDLTRMID
}
