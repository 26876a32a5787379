package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import gov.va.med.pharmacy.pecs.dto.PecsDTO;
import gov.va.med.pharmacy.pecs.fdbreports.FdbUpdateRecord;
import gov.va.med.pharmacy.pecs.persistence.HibernateDAO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.List;

/**
 * Feeds the update records of one concept to a report generator and finds the VA customizations
 * that each record touches.
 * <p>
 * The input is a record file written by FdbUpdateParser.parseConcept: serialised FdbUpdateRecords
 * ended by a null.
 */
public abstract class FdbUpdateDataAugmentation {

    private ObjectInputStream input;

    /**
     * @param dao the drug-database DAO of the concept; not kept, as the records carry every value
     *            the reports compare (see populateCorrespondingFdbValues)
     */
    public FdbUpdateDataAugmentation(final HibernateDAO<?> dao) {
    }

    /**
     * @param input the record file to read, opened as an ObjectInputStream
     */
    public void setInput(final ObjectInputStream input) {
        this.input = input;
    }

    /**
     * Reads the next record. At the end of the records the input is closed and null is returned.
     *
     * @return the next record, or null when there are no more
     * @throws IOException if the record file cannot be read
     * @throws ClassNotFoundException if the record file holds an unknown class
     */
    public FdbUpdateRecord nextRecord() throws IOException, ClassNotFoundException {
        FdbUpdateRecord rec = (FdbUpdateRecord) input.readObject();
        if (rec == null) {
            input.close();
        }
        return rec;
    }

    /**
     * Completes the record with the drug-database values the reports compare. The update files carry
     * every column of a row both before and after the update, so the record already holds them and
     * nothing is added.
     *
     * @param rec the update record
     */
    public void populateCorrespondingFdbValues(final FdbUpdateRecord rec) {
    }

    /**
     * Finds the VA customizations that an update record touches.
     *
     * @param <T> the DTO type of the concept
     * @param rec the update record
     * @return the matching customizations, empty if none
     */
    public abstract <T extends PecsDTO> List<T> findCorrespondingVaObjects(FdbUpdateRecord rec);
}
