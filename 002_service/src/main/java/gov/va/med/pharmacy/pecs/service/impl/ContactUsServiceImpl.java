/*
 * Loads and stores the site's contact content, which is kept in the database as a blob. Reading
 * takes the latest stored record and copies its metadata and blob bytes into a DTO. Saving builds
 * an entity from the DTO, wraps its bytes in a new blob and hands it to the DAO. If nothing has
 * been stored yet, reading gives an empty DTO.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import gov.va.med.pharmacy.pecs.persistence.contact.ContactUs;
import gov.va.med.pharmacy.pecs.persistence.contact.ContactUsDAOImpl;
import gov.va.med.pharmacy.pecs.persistence.contact.ContactUsDTO;
import gov.va.med.pharmacy.pecs.service.contact.ContactUsService;
import gov.va.med.pharmacy.pecs.util.BlobHandler;

import java.sql.SQLException;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public final class ContactUsServiceImpl implements ContactUsService {
  private static final Logger LOGGER =
      Logger.getLogger(ContactUsServiceImpl.class);
  @Resource private ContactUsDAOImpl contactUsDAOImpl;
  @Resource private BlobHandler blobHandler;
  /**
   * findContactContent.
   *
   * @return ContactUsDTO
   */
  @Transactional public ContactUsDTO findContactContent() {
    ContactUs blobContact = new ContactUs();
    ContactUsDTO contactUsDTO = new ContactUsDTO();
    blobContact  = contactUsDAOImpl.findLatestContactUs();
    if(blobContact == null) {
      return contactUsDTO;
    }
    LOGGER.debug(blobContact.toString());
    contactUsDTO.setContactId(blobContact.getContactId());
    contactUsDTO.setCreatedBy(blobContact.getCreatedBy());
    contactUsDTO.setCreatedDate(blobContact.getCreatedDate());
    // If the blob cannot be read, the error is logged and rethrown as an unchecked exception.
    try {
      contactUsDTO.setPostData(blobHandler.toByteArray(blobContact.getContent()));
      // At debug level the content is logged as text decoded with the platform's default charset.
      LOGGER.debug(new String(contactUsDTO.getPostData()));
    } catch (SQLException e) {
      LOGGER.error("Unable to read stored contact content", e);
      throw new IllegalStateException("Unable to read stored contact content", e);
    }
    return contactUsDTO;
  }

  /**
   * saveContactContent.
   *
   * @param contactDto the contactDto
   */
  @Transactional public void saveContactContent(final ContactUsDTO contactDto) {
    ContactUs blobContact = new ContactUs();
    blobContact.setContactId(contactDto.getContactId());
    blobContact.setCreatedBy(contactDto.getCreatedBy());
    blobContact.setCreatedDate(contactDto.getCreatedDate());
    blobContact.setContent(blobHandler.createBlob(contactDto.getPostData()));
    contactUsDAOImpl.save(blobContact);
  }
  /**
   * getContactUsDAOImpl.
   * @return the contactUsDAOImpl
   */
  public ContactUsDAOImpl getContactUsDAOImpl() {
    return contactUsDAOImpl;
  }
  /**
   * setContactUsDAOImpl.
   * @param contactUsDAOImpl the contactUsDAOImpl to set
   */
  public void setContactUsDAOImpl(ContactUsDAOImpl contactUsDAOImpl) {
    this.contactUsDAOImpl = contactUsDAOImpl;
  }
  /**
   * getBlobHandler.
   * @return the blobHandler
   */
  public BlobHandler getBlobHandler() {
    return blobHandler;
  }
  /**
   * setBlobHandler.
   * @param blobHandler the blobHandler to set
   */
  public void setBlobHandler(BlobHandler blobHandler) {
    this.blobHandler = blobHandler;
  }

}
