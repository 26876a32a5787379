// Stand-in for the drug-database vendor API: the kind of id a routed dose form drug is loaded by.
package firstdatabank.dif;

public enum FDBRoutedDoseFormDrugLoadType {
    fdbRDFDLTRTDFMedID
}
