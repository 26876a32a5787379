package gov.va.med.pharmacy.pecs.persistence;

import gov.va.med.pharmacy.pecs.domain.impl.va.ReferenceTextVa;

import java.util.List;

public interface TerminologyDAO
{
    /**
     * This method returns the object with the associated id
     */
    Object getById(Class clazz, Long id);

    /**
     * This method will return the data by the codeValue The method returns one record if there is a match, otherwise it
     * returns nothing.
     */
    Object getByCode(Class clazz, String codeValue);

    /*
     * Returns the object based on a Long codeValue. Used if the table searches on codes with Long values
     */
    Object getByCode(Class clazz, Long codeValue);

    List getLookups(Class clazz);

    List getSortedLookups(Class clazz);

    List getActiveSortedLookups(Class clazz);

    /**
     * Returns all reference_text records that have the specified 'type'.
     * 
     * @param type
     *            <code>String</code>
     * @return List
     */
    List getReferenceData(String type);

    /**
     * Use the name and type to retrieve a unique reference text object
     * 
     * @param type
     * @param name
     * @return the matching reference text, or null if none is found
     */
    ReferenceTextVa getReferenceByName(String type, String name);

    /**
     * Use the id and type to retrieve a unique reference text object
     * 
     * @param type
     * @param referenceId
     * @return the matching reference text, or null if none is found
     */
    ReferenceTextVa getReferenceById(String type, Long referenceId);

}
