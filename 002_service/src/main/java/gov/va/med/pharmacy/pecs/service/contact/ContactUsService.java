package gov.va.med.pharmacy.pecs.service.contact;

import gov.va.med.pharmacy.pecs.persistence.contact.ContactUsDTO;

/**
 * Reads and stores the content of the contact page.
 */
public interface ContactUsService {

	/**
	 * Returns the latest stored content, or an empty DTO when nothing is stored yet.
	 */
	ContactUsDTO findContactContent();

	/**
	 * Stores the given content as a new entry.
	 */
	void saveContactContent(ContactUsDTO contactDto);
}
