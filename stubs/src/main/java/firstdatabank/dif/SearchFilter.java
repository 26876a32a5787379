// Stand-in for the drug-database vendor API: how a description search matches. Language and phonetic settings are
// accepted but not used: the sample data has one language and the stand-in matches text only.
package firstdatabank.dif;

public class SearchFilter {

    private FDBSearchMethod searchMethod = FDBSearchMethod.fdbSMSimple;

    public void setBaseLanguageID(final Long baseLanguageID) {
    }

    public void setPhoneticSearch(final FDBPhoneticSearch phoneticSearch) {
    }

    public FDBSearchMethod getSearchMethod() {
        return searchMethod;
    }

    public void setSearchMethod(final FDBSearchMethod searchMethod) {
        this.searchMethod = searchMethod;
    }
}
