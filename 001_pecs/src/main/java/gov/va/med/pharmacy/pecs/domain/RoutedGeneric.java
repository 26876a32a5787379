package gov.va.med.pharmacy.pecs.domain;

/**
 * A routed generic drug, one side of a drug pair.
 */
public interface RoutedGeneric {

    /**
     * @return the routed generic id
     */
    Long getIdentifier();

    String getDescription();
}
