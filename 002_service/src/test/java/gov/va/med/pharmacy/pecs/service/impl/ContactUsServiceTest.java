/*
 * Checks the contact-us service against the Spring test context. The table is first emptied with
 * plain JDBC so that the first lookup runs on no rows. Two records are then saved, a minute apart,
 * and a second lookup must return the newer one. The delete has to come before the first lookup,
 * or rows left by earlier runs would be found.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import gov.va.med.pharmacy.pecs.persistence.contact.ContactUsDTO;
import gov.va.med.pharmacy.pecs.service.contact.ContactUsService;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Contact-us content: save, then find the latest.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ContactUsServiceTest {

    @Resource
    private ContactUsService service;

    @Resource
    private DataSource dataSource;

    @Test
    public void saveThenFindLatest() {
        // nothing saved yet gives an empty content
        new JdbcTemplate(dataSource).update("DELETE FROM CONTACT_US_VA");
        // No row is left, yet the service must still return an object whose id and content are
        // null; a null result would throw a NullPointerException on the next line.
        final ContactUsDTO none = service.findContactContent();
        assertNull(none.getContactId());
        assertNull(none.getPostData());

        // Both dates come from one clock reading, the first 60000 ms earlier, so the second record
        // is newer by created date.
        final long now = System.currentTimeMillis();
        service.saveContactContent(contact("first-author", new Date(now - 60000L), "<p>Old desk: 555-0100</p>"));
        // The expected bytes are built first and the saved text is rebuilt from them, so the final
        // compare checks that non-ASCII text comes back byte for byte through UTF-8.
        final byte[] latest = "<p>Help desk: 555-0199, Zoë</p>".getBytes(StandardCharsets.UTF_8);
        service.saveContactContent(contact("second-author", new Date(now), new String(latest, StandardCharsets.UTF_8)));

        final ContactUsDTO found = service.findContactContent();
        assertEquals("second-author", found.getCreatedBy());
        // Compares milliseconds, so storage must keep the date to the millisecond, not just the
        // second.
        assertEquals(now, found.getCreatedDate().getTime());
        assertArrayEquals(latest, found.getPostData());
    }

    /**
     * Builds an unsaved record with no id, its content held as UTF-8 bytes.
     */
    private static ContactUsDTO contact(final String author, final Date date, final String content) {
        final ContactUsDTO dto = new ContactUsDTO();
        dto.setCreatedBy(author);
        dto.setCreatedDate(date);
        dto.setPostData(content.getBytes(StandardCharsets.UTF_8));
        return dto;
    }
}
