// Stand-in for the drug-database vendor API: how a description search matches. Language and phonetic settings are
// kept but not used: the sample data has one language and the stand-in matches text only.
package firstdatabank.dif;

public class SearchFilter {

    private Long baseLanguageID = 1L;

    private FDBPhoneticSearch phoneticSearch = FDBPhoneticSearch.fdbPSNoPhonetic;

    private FDBSearchMethod searchMethod = FDBSearchMethod.fdbSMSimple;

    public void setBaseLanguageID(final Long baseLanguageID) {
        this.baseLanguageID = baseLanguageID;
    }

    public void setPhoneticSearch(final FDBPhoneticSearch phoneticSearch) {
        this.phoneticSearch = phoneticSearch;
    }

    public FDBSearchMethod getSearchMethod() {
        return searchMethod;
    }

    public void setSearchMethod(final FDBSearchMethod searchMethod) {
        this.searchMethod = searchMethod;
    }
}
