/*
 * Wraps the First Databank drug library for two jobs: turning a concept id plus a numeric concept
 * type code into that concept's description, and searching all five concept kinds by description
 * text. A single lookup builds a library object on fdbDataManager, loads it by id and reads its
 * description. A search goes through fdbNavigation with one call per kind, and each result
 * collection is flattened into DrugConceptSearchResult rows tagged with the matching type code.
 * Library exceptions are logged and swallowed, so callers see null or an empty list rather than a
 * failure; afterPropertiesSet requires both collaborators to be injected first.
 */
package gov.va.med.pharmacy.pecs.persistence.fdb;

import firstdatabank.database.FDBDataManager;
import firstdatabank.database.FDBSQLException;
import firstdatabank.dif.DispensableDrug;
import firstdatabank.dif.DispensableGeneric;
import firstdatabank.dif.DispensableGenerics;
import firstdatabank.dif.DrugSearchFilter;
import firstdatabank.dif.FDBDispensableDrugLoadType;
import firstdatabank.dif.FDBNotAvailableException;
import firstdatabank.dif.FDBPhoneticSearch;
import firstdatabank.dif.FDBRoutedDoseFormDrugLoadType;
import firstdatabank.dif.FDBRoutedDrugLoadType;
import firstdatabank.dif.FDBSearchMethod;
import firstdatabank.dif.FDBUnknownIDException;
import firstdatabank.dif.GlobalObjectManager;
import firstdatabank.dif.Navigation;
import firstdatabank.dif.RoutedDoseFormDrug;
import firstdatabank.dif.RoutedDoseFormDrugs;
import firstdatabank.dif.RoutedDoseFormGeneric;
import firstdatabank.dif.RoutedDoseFormGenerics;
import firstdatabank.dif.RoutedDrug;
import firstdatabank.dif.RoutedDrugs;
import firstdatabank.dif.RoutedGeneric;
import firstdatabank.dif.RoutedGenerics;
import firstdatabank.dif.SearchFilter;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.DrugConceptSearchResult;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Repository;

/**
 * DoseRange DrugConcept DAO.
 *
 */
@Repository
public final class DrugConceptDao implements InitializingBean {

    /** Class Logger. */
    private static final Log LOGGER = LogFactory.getLog(DrugConceptDao.class);

    /**
     * Used only by the description searches; the id lookups never touch it.
     */
    @Resource
    private Navigation fdbNavigation;

    /**
     * Data source handed to every library object built for an id lookup, such as
     * DispensableGeneric or RoutedDrug.
     */
    @Resource
    private FDBDataManager fdbDataManager;

    /** ROUTED_DRUG_TYPE is code for Routed Drug (RD). */
    public static final Long ROUTED_DRUG_TYPE = 2L;
    /** ROUTED_GENERIC_TYPE is code for Routed Generic (RGN). */
    public static final Long ROUTED_GENERIC_TYPE = 5L;
    /** DISPENSABLE_GENERIC_TYPE is code for Dispensable Generic (DG). */
    public static final Long DISPENSABLE_GENERIC_TYPE = 6L;
    /** ROUTED_DOSAGE_FORM_DRUG_TYPE is code for Routed Doseage Form Drug (RDF). */
    public static final Long ROUTED_DOSAGE_FORM_DRUG_TYPE = 7L;
    /**
     * ROUTED_DOSAGE_FORM_GENERIC_TYPE is code for Routed Generic Doseage Form
     * (RGDF).
     */
    public static final Long ROUTED_DOSAGE_FORM_GENERIC_TYPE = 8L;

    /** Fdb query id for english.  */
    private static final Long ENGLISH_BASE_LANGUAGE_ID = 1L;


    /***
     * Return Routed Generic id for input gcnSeqNo.
     * @param gcnSeqNo - gcn sequence number
     * @return Routed Generic id for input gcnSeqNo
     */
    public Long getRoutedGenericFromGCNID(final Long gcnSeqNo) {

        // Stays null when the GCN sequence number is unknown or the query fails, which is this
        // method's "not found" answer.
        Long rgnId = null;
        try {

            DispensableGeneric dispGeneric = new DispensableGeneric(fdbDataManager);
            // Loads the dispensable generic keyed by the GCN sequence number; the two empty
            // strings fill the remaining load arguments.
            dispGeneric.load(gcnSeqNo, "", "");
            // The routed generic id is read straight from the loaded dispensable generic, so no
            // second load is needed.
            rgnId = dispGeneric.getRoutedGenericID();

        } catch (FDBUnknownIDException e) {
            // An unknown id is logged at info level only, and the method returns null instead of
            // throwing.
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        }

        return rgnId;
    }

    /***
     * Return Routed Generic id for input medId.
     * @param medId - med id
     * @return Routed Generic id for input medId
     */
    public Long getRoutedGenericFromMEDID(final Long medId) {

        // Null is returned for an unknown MED ID, for a drug with no GCN link, or on any caught
        // library failure.
        Long rgnId = null;
        try {

            DispensableDrug dispDrug = new DispensableDrug(fdbDataManager);
            // The fdbDDLTMedID load type marks the value as a MED ID.
            dispDrug.load(medId, FDBDispensableDrugLoadType.fdbDDLTMedID, "", "", "");

            Long gcnSeqNo = dispDrug.getGCNSeqNo();
            // A null or zero GCN sequence number is treated as no link and the second lookup is
            // skipped, so a drug whose GCN is 0 returns null.
            if (gcnSeqNo != null && gcnSeqNo != 0) {
                // Chains into the GCN lookup, which catches its own exceptions, so a failure there
                // also comes back as null.
                rgnId = getRoutedGenericFromGCNID(gcnSeqNo);
            }

        } catch (FDBUnknownIDException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBNotAvailableException e) {
            // Only this case logs the stack trace as well as the message.
            LOGGER.info(e.getMessage(), e);
        }

        return rgnId;
    }

    /**
     * Returns drug concept description for the given conceptId and conceptType.
     *
     * @param conceptId the conceptId
     * @param conceptType the conceptType
     * @return describes the drug concept.
     */
    public final String getDrugConceptDescription(final Long conceptId, final Long conceptType) {

        // Stays null for any type code outside the five constants, and for a null conceptType.
        String description = null;

        // Calling equals on the constant keeps a null conceptType from throwing. For example,
        // conceptType 5 routes to the routed generic lookup, while 3 or null matches no branch and
        // yields null.
        if (ROUTED_DRUG_TYPE.equals(conceptType)) {
            description = getRoutedDrugDescription(conceptId);
        } else if (ROUTED_GENERIC_TYPE.equals(conceptType)) {
            description = getRoutedGenericDescription(conceptId);
        } else if (DISPENSABLE_GENERIC_TYPE.equals(conceptType)) {
            description = getGenericDispensableDescription(conceptId);
        } else if (ROUTED_DOSAGE_FORM_DRUG_TYPE.equals(conceptType)) {
            description = getRoutedDoseFormDrugDescription(conceptId);
        } else if (ROUTED_DOSAGE_FORM_GENERIC_TYPE.equals(conceptType)) {
            description = getRoutedDoseFormGenericDescription(conceptId);
        }

        return description;
    }



    /**
     * Each description helper follows one pattern: build a fresh library object on fdbDataManager,
     * load it by id, read getDescription, and return null if the load throws one of the caught
     * exceptions.
     */
    private String getRoutedDoseFormGenericDescription(final Long rgdfId) {
        RoutedDoseFormGeneric rgdfGeneric = null;
        String rgdfDescription = null;
        try {
            rgdfGeneric = new RoutedDoseFormGeneric(fdbDataManager);
            rgdfGeneric.load(rgdfId, "", "");
            rgdfDescription = rgdfGeneric.getDescription();
        } catch (FDBUnknownIDException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        }

        return rgdfDescription;
    }

    private String getRoutedDoseFormDrugDescription(final Long rdfId) {
        RoutedDoseFormDrug rdfDrug = null;
        String rdfDescription = null;
        try {
            rdfDrug = new RoutedDoseFormDrug(fdbDataManager);
            // Drug loads, unlike the generic loads, also take a load type that tells the library
            // how to read the id.
            rdfDrug.load(rdfId, FDBRoutedDoseFormDrugLoadType.fdbRDFDLTRTDFMedID, "", "", "");
            rdfDescription = rdfDrug.getDescription();
        } catch (FDBNotAvailableException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBUnknownIDException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        }

        return rdfDescription;
    }

    private String getGenericDispensableDescription(final Long dgId) {
        DispensableGeneric dispGeneric = null;
        String dispDescription = null;
        try {
            dispGeneric = new DispensableGeneric(fdbDataManager);
            dispGeneric.load(dgId, "", "");
            dispDescription = dispGeneric.getDescription();
        } catch (FDBUnknownIDException e) {
            // This lookup logs at error level, while the other description lookups log at info.
            LOGGER.error(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.error(e.getMessage());
        }
        return dispDescription;
    }

    private String getRoutedGenericDescription(final Long rgnId) {
        RoutedGeneric rgnGeneric = null;
        String rgenDescription = null;
        try {
            rgnGeneric = new RoutedGeneric(fdbDataManager);
            rgnGeneric.load(rgnId, "", "");
            rgenDescription = rgnGeneric.getDescription();
        } catch (FDBUnknownIDException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        }
        return rgenDescription;
    }

    private String getRoutedDrugDescription(final Long rdId) {

        RoutedDrug routedDrug = null;
        String rdDescription = null;
        try {
            routedDrug = new RoutedDrug(fdbDataManager);
            // Loaded with the fdbRDLTRMID load type; a missing or unavailable drug leaves the
            // description null.
            routedDrug.load(rdId, FDBRoutedDrugLoadType.fdbRDLTRMID, "", "", "");
            rdDescription = routedDrug.getDescription();
        } catch (FDBNotAvailableException e) {
            // Unavailability is logged with its stack trace; the other two cases log only the
            // message.
            LOGGER.info(e.getMessage(), e);
        } catch (FDBUnknownIDException e) {
            LOGGER.info(e.getMessage());
        } catch (FDBSQLException e) {
            LOGGER.info(e.getMessage());
        }

        return rdDescription;
    }

    /**
     * Queries Fdb Drug Concepts for given description.
     * @param description description to query for.
     * @param type search type.
     * @return list of drug concepts found.
     */
    public final synchronized List<DrugConceptSearchResult> queryForDescription(final String description,
            final String type) {

        // Results are appended in a fixed order: routed drugs, routed generics, dispensable
        // generics, routed dose form drugs, then routed dose form generics.
        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();

        // The method is synchronized on this DAO and also locks the GlobalObjectManager class
        // object, so these five searches are serialized with any other code that locks on that
        // class.
        synchronized (GlobalObjectManager.class) {

            // Each query helper returns an empty list rather than null when its search fails, so
            // one failing kind does not stop the others.
            searchResults.addAll(queryForRoutedDrugByDescription(description, type));
            searchResults.addAll(queryForRoutedGenericByDescription(description, type));
            searchResults.addAll(queryForDispensableGenericByDescription(description, type));
            searchResults.addAll(queryForRoutedDoseFormDrugByDescription(description, type));
            searchResults.addAll(queryForRoutedDoseFormGenericByDescription(description, type));
        }
        return searchResults;
    }

    private final List<DrugConceptSearchResult> queryForRoutedDrugByDescription(final String description,
            final String type) {

        RoutedDrugs rdMed = null;
        try {
            // A fresh SearchFilter and DrugSearchFilter are built for each call, so no filter
            // state is shared between searches.
            rdMed = fdbNavigation.routedDrugSearch(description, getSearchFilter(type), getDrugSearchFilter());
        } catch (FDBSQLException e1) {
            // Both SQL errors and runtime exceptions are logged with stack traces, leaving rdMed
            // null so the builder returns an empty list.
            LOGGER.error(e1.getMessage(), e1);
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buildSearchResults(rdMed);
    }

    private final List<DrugConceptSearchResult> queryForRoutedGenericByDescription(final String description,
            final String type) {
        RoutedGenerics rgnGen = null;

        try {
            rgnGen = fdbNavigation.routedGenericDrugSearch(description, getSearchFilter(type), getDrugSearchFilter());
        } catch (FDBSQLException e1) {
            // Same handling as the routed drug search: a failure leaves the result null and
            // produces an empty list.
            LOGGER.error(e1.getMessage(), e1);
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buildSearchResults(rgnGen);
    }

    private final List<DrugConceptSearchResult> queryForDispensableGenericByDescription(final String description,
            final String type) {

        DispensableGenerics dgGeneric = null;
        try {
            dgGeneric = fdbNavigation.dispensableGenericDrugSearch(
                    description, getSearchFilter(type), getDrugSearchFilter());
        } catch (FDBSQLException e1) {
            LOGGER.error(e1.getMessage(), e1);
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buildSearchResults(dgGeneric);
    }

    private final List<DrugConceptSearchResult> queryForRoutedDoseFormDrugByDescription(
            final String description, final String type) {

        RoutedDoseFormDrugs rdfMed = null;
        try {
            rdfMed = fdbNavigation.routedDoseFormDrugSearch(
                    description, getSearchFilter(type), getDrugSearchFilter());
        } catch (FDBSQLException e1) {
            LOGGER.error(e1.getMessage(), e1);
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buildSearchResults(rdfMed);
    }

    private final List<DrugConceptSearchResult> queryForRoutedDoseFormGenericByDescription(
            final String description, final String type) {

        RoutedDoseFormGenerics rgdfGen = null;
        try {
            rgdfGen = fdbNavigation.routedDoseFormGenericSearch(
                    description, getSearchFilter(type), getDrugSearchFilter());
        } catch (FDBSQLException e1) {
            LOGGER.error(e1.getMessage(), e1);
        } catch (RuntimeException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return buildSearchResults(rgdfGen);
    }


    /**
     * Five overloads, picked by the static type of the collection, flatten a library result into
     * rows; each stamps the type constant that getDrugConceptDescription uses for that kind.
     */
    private List<DrugConceptSearchResult> buildSearchResults(final RoutedDrugs rdMed) {

        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();

        // A null collection, as left by a failed search, yields an empty list.
        if (rdMed != null) {
            // The count is read once and items are fetched by index from 0 to count minus 1; with
            // a count of 3, items 0, 1 and 2 become three rows.
            int rdCount = rdMed.count();
            for (int i = 0; i < rdCount; i++) {
                RoutedDrug routedDrug = rdMed.item(i);
                DrugConceptSearchResult result = new DrugConceptSearchResult();
                result.setId(routedDrug.getID());
                // The type code comes from the overload, not from the item.
                result.setConceptType(ROUTED_DRUG_TYPE);
                result.setDescription(routedDrug.getDescription());
                searchResults.add(result);
            }
        }
        return searchResults;
    }

    private List<DrugConceptSearchResult> buildSearchResults(
            final RoutedGenerics rgnGen) {

        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();

        if (rgnGen != null) {
            int rgnCount = rgnGen.count();
            for (int i = 0; i < rgnCount; i++) {
                RoutedGeneric rgn = rgnGen.item(i);
                DrugConceptSearchResult result = new DrugConceptSearchResult();
                result.setId(rgn.getID());
                result.setConceptType(ROUTED_GENERIC_TYPE);
                result.setDescription(rgn.getDescription());
                searchResults.add(result);
            }
        }

        return searchResults;
    }


    private List<DrugConceptSearchResult> buildSearchResults(
            final DispensableGenerics dgGeneric) {

        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();

        if (dgGeneric != null) {
            int dgCount = dgGeneric.count();
            for (int i = 0; i < dgCount; i++) {
                DispensableGeneric generic = dgGeneric.item(i);
                DrugConceptSearchResult result = new DrugConceptSearchResult();
                result.setId(generic.getID());
                result.setConceptType(DISPENSABLE_GENERIC_TYPE);
                result.setDescription(generic.getDescription());
                searchResults.add(result);
            }
        }

        return searchResults;
    }


    private List<DrugConceptSearchResult> buildSearchResults(
            final RoutedDoseFormDrugs rdfMed) {

        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();
        if (rdfMed != null) {

            int rdfCount = rdfMed.count();
            for (int i = 0; i < rdfCount; i++) {
                RoutedDoseFormDrug rdf = rdfMed.item(i);
                DrugConceptSearchResult result = new DrugConceptSearchResult();
                result.setId(rdf.getID());
                // Tagged 7, the routed dose form drug code, matching its branch in
                // getDrugConceptDescription.
                result.setConceptType(ROUTED_DOSAGE_FORM_DRUG_TYPE);
                result.setDescription(rdf.getDescription());
                searchResults.add(result);
            }
        }
        return searchResults;
    }



    private List<DrugConceptSearchResult> buildSearchResults(
            final RoutedDoseFormGenerics rgdfGen) {
        List<DrugConceptSearchResult> searchResults = new ArrayList<DrugConceptSearchResult>();

        if (rgdfGen != null) {
            int rgdfCount = rgdfGen.count();
            for (int i = 0; i < rgdfCount; i++) {
                RoutedDoseFormGeneric rgdfItem = rgdfGen.item(i);
                DrugConceptSearchResult result = new DrugConceptSearchResult();
                result.setId(rgdfItem.getID());
                // Tagged 8, so a later description lookup routes to the routed dose form generic
                // loader.
                result.setConceptType(ROUTED_DOSAGE_FORM_GENERIC_TYPE);
                result.setDescription(rgdfItem.getDescription());
                searchResults.add(result);
            }
        }
        return searchResults;
    }

    /**
     * Maps the caller's type string to a search method: both "EQ" and "BW" give a simple search,
     * "CONTAINS" gives an exhaustive contains search, and for any other value, null included, the
     * search method is left unset.
     */
    private SearchFilter getSearchFilter(final String type) {

        SearchFilter filter = new SearchFilter();
        // Every search uses the English base language id 1 and no phonetic matching.
        filter.setBaseLanguageID(ENGLISH_BASE_LANGUAGE_ID);
        filter.setPhoneticSearch(FDBPhoneticSearch.fdbPSNoPhonetic);
        // Putting the literal first means a null type skips both branches instead of throwing.
        if ("EQ".equals(type) || "BW".equals(type)) {
            filter.setSearchMethod(FDBSearchMethod.fdbSMSimple);
        } else if ("CONTAINS".equals(type)) {
            filter.setSearchMethod(FDBSearchMethod.fdbSMContainsExhaustive);
        }

        return filter;
    }

    private DrugSearchFilter getDrugSearchFilter() {
        DrugSearchFilter filter = new DrugSearchFilter();
        // Obsolete drugs are left out of every description search.
        filter.setIncludeObsoleteDrugs(false);
        return filter;
    }

    public final void setFdbNavigation(final Navigation fdbNavigation) {
        this.fdbNavigation = fdbNavigation;
    }

    public final void setFdbDataManager(final FDBDataManager fdbDataManager) {
        this.fdbDataManager = fdbDataManager;
    }

    /**
     * Spring calls this after injection; throwing when either FDB collaborator is missing makes
     * bean creation fail at startup rather than at the first lookup.
     */
    @Override
    public final void afterPropertiesSet() throws Exception {

        // insure the dependencies were properly injected

        if (fdbNavigation == null) {
            throw new Exception("FdbNavigation has not been injected in to DrugConceptDao.");
        }

        if (fdbDataManager == null) {
            throw new Exception("FDBDataManager has not been injected in to DrugConceptDao.");
        }
    }
}
