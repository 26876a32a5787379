package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.RoutedGeneric;

import java.io.Serializable;

/**
 * A lite version of {@link RoutedGenericFdb} holding only the id and a
 * description of the item.
 */
public class RoutedGenericFdbLite implements RoutedGeneric, Serializable {

    /**
     * Serialized form differs from RoutedGenericFdb; the two classes cannot be substituted for
     * each other in a stream.
     */
    private static final long serialVersionUID = 9099420876472531520L;

    private Long rtGenId;
    private String description;

    /**
     * Like the full record, the identifier is rtGenId; with only id and description loaded, other
     * attributes are unavailable.
     */
    @Override
    public final Long getIdentifier() {
        return getRtGenId();
    }
    
    /**
     * @return the rtGenId
     */
    public final Long getRtGenId() {
        return rtGenId;
    }

    /**
     * @param rtGenId the rtGenId to set
     */
    public final void setRtGenId(Long rtGenId) {
        this.rtGenId = rtGenId;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    /**
     * @param description the description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }
}
