/*
 * Declares one processing step that runs for a given user profile.
 */
package gov.va.med.pharmacy.pecs.service;

import gov.va.med.pharmacy.pecs.domain.impl.va.UserProfile;

public interface DeletedRoutedGenericService {

	abstract public void process(UserProfile user);

}
