/*
 * Checks the metadata service inside the Spring test context: the list of concepts, a concept's
 * field settings in display order, and saving changed display settings as a batch. field finds one
 * MonographDTO field by name. The first test reads the original and the changed settings with two
 * calls to field and writes the original back in a finally block, so the shared field rows are
 * restored even when an assertion fails. The second test checks that a batch with one bad entry
 * fails with a message naming that field and leaves the batch's other entries unsaved.
 */
package gov.va.med.pharmacy.pecs.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.pharmacy.pecs.dto.MonographDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptField;
import gov.va.med.pharmacy.pecs.metadata.UserModifiableFieldMetadataDTO;
import gov.va.med.pharmacy.pecs.service.MetadataService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Field metadata: concepts, a concept's fields, and changing a field's display settings.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class MetadataServiceTest {

    @Resource
    private MetadataService service;

    @Test
    public void modifyDisplaySettings() {
        // containsAll rather than equals, so further concepts may be listed as well.
        assertTrue(service.findConcepts().containsAll(Arrays.asList("DoseRangeDTO", "DrugDrugInteractionDTO",
                "DrugPairDTO", "DuplicateTherapyDTO", "MonographDTO")));
        final List<UserModifiableFieldMetadataDTO> fields = service.findByConcept("MonographDTO");
        // Starts at 1 and compares each field with the one before it. Display orders are strings,
        // so each is parsed to check the order is numeric ascending.
        for (int i = 1; i < fields.size(); i++) {
            assertTrue(Integer.parseInt(fields.get(i - 1).getDisplayOrder())
                    <= Integer.parseInt(fields.get(i).getDisplayOrder()));
        }

        final UserModifiableFieldMetadataDTO original = field("DISCLAIMER");
        final UserModifiableFieldMetadataDTO changed = field("DISCLAIMER");
        changed.setDisplayName("Legal Notice");
        // Order 1 must move DISCLAIMER to the head of the list, which the get(0) check below
        // relies on.
        changed.setDisplayOrder("1");
        // Flipping the stored flag ensures a change whatever its value was.
        changed.setIncludeInReports(!original.isIncludeInReports());
        try {
            service.modifyConfiguration(Arrays.asList(changed));

            final UserModifiableFieldMetadataDTO first = service.findByConcept("MonographDTO").get(0);
            assertEquals("DISCLAIMER", first.getFieldName());
            assertEquals("Legal Notice", first.getDisplayName());
            // The metadata read by DTO class must show the saved values too, with the display
            // order as an int.
            final ConceptField field = service.getMetadata(MonographDTO.class).getField("DISCLAIMER");
            assertEquals("Legal Notice", field.getDisplayName());
            assertEquals(1, field.getDisplayOrder());
            assertEquals(!original.isIncludeInReports(), field.includeInReports());
        } finally {
            // Runs even when an assertion fails, so other tests see the original DISCLAIMER
            // settings.
            service.modifyConfiguration(Arrays.asList(original));
        }
        // Confirms the restore took effect.
        assertEquals(original.getDisplayName(), field("DISCLAIMER").getDisplayName());
    }

    @Test
    public void badFieldIdOrDisplayOrderRollsBackTheBatch() {
        final UserModifiableFieldMetadataDTO renamed = field("DISCLAIMER");
        final String name = renamed.getDisplayName();
        renamed.setDisplayName("Renamed In A Failed Batch");
        final UserModifiableFieldMetadataDTO badOrder = field("REFERENCE");
        // A display order that is not a number makes the save fail. The valid rename comes first
        // in the batch so the check below can show it was undone too.
        badOrder.setDisplayOrder("first");
        expectFailure(Arrays.asList(renamed, badOrder), "REFERENCE");
        assertEquals(name, field("DISCLAIMER").getDisplayName());

        final UserModifiableFieldMetadataDTO unknown = field("TITLE");
        // A field id with no matching row also fails, with the field's name in the message.
        unknown.setFieldId(987654L);
        expectFailure(Arrays.asList(unknown), "TITLE");
    }

    private void expectFailure(final List<UserModifiableFieldMetadataDTO> batch, final String fieldName) {
        try {
            service.modifyConfiguration(batch);
            // Reached only when modifyConfiguration returned without throwing.
            fail("expected a CustomizationServiceException");
        } catch (CustomizationServiceException e) {
            // The message names the failing field after a fixed prefix.
            assertEquals("A problem was encountered saving the field " + fieldName, e.getMessage());
        }
    }

    private UserModifiableFieldMetadataDTO field(final String fieldName) {
        for (UserModifiableFieldMetadataDTO dto : service.findByConcept("MonographDTO")) {
            if (dto.getFieldName().equals(fieldName)) {
                return dto;
            }
        }
        // Fails the test outright instead of returning null when MonographDTO has no such field.
        throw new AssertionError("no field " + fieldName);
    }
}
