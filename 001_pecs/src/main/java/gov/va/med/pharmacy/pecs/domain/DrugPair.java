/*
 * Exposes two routed generics and the interaction between them, read-only.
 */
package gov.va.med.pharmacy.pecs.domain;

/**
 * Defines the DrugPair.
 *
 */
public interface DrugPair {

    RoutedGeneric getRoutedGeneric1();

    RoutedGeneric getRoutedGeneric2();

    DrugDrugInteraction getInteraction();
}
