// Stand-in for the drug-database vendor API: the kind of id a dispensable drug is loaded by.
package firstdatabank.dif;

public enum FDBDispensableDrugLoadType {
    fdbDDLTMedID, fdbDDLTGCNSeqNo
}
