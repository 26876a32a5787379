// Stand-in for the drug-database vendor API: sound-alike matching of a search; the stand-in matches text only.
package firstdatabank.dif;

public enum FDBPhoneticSearch {
    fdbPSNoPhonetic
}
