/*
 * Checks that two ConceptQueryFactory implementations build the same query against the drug-drug
 * interaction metadata. One is the Spring bean that reads JSON and the other is an XML factory
 * built directly. The first test builds a query from JSON and turns it into HQL. It then sends the
 * query back through toXML and toJSON and expects the same HQL. The second test feeds in one bad
 * condition at a time and checks the cause and exact message of the RuntimeException each factory
 * throws.
 */
package gov.va.med.pharmacy.pecs.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import gov.va.med.pharmacy.pecs.dto.DrugDrugInteractionDTO;
import gov.va.med.pharmacy.pecs.exception.CustomizationServiceException;
import gov.va.med.pharmacy.pecs.metadata.ConceptMetadata;
import gov.va.med.pharmacy.pecs.service.MetadataService;

import javax.annotation.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Building a query from JSON and from XML, and the errors for bad input.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ConceptQueryFactoryTest {

    /**
     * The bean name picks the JSON factory out of the application context by name.
     */
    @Resource(name = "jsonConceptQueryFactory")
    private ConceptQueryFactory jsonFactory;

    @Resource
    private MetadataService metadataService;

    /**
     * The XML factory is built with new and does not come from the application context.
     */
    private final ConceptQueryFactory xmlFactory = new XmlConceptQueryFactory();

    private ConceptMetadata interactions;

    @Before
    public void metadata() {
        // Runs before each test so both factories resolve field names such as INTERACTIONID
        // against fresh interaction metadata.
        interactions = metadataService.getMetadata(DrugDrugInteractionDTO.class);
    }

    @Test
    public void jsonAndXmlGiveTheSameQuery() {
        // The JSON array puts the connector strings AND and OR between the condition objects. The
        // CONTAINS value has padding spaces and mixed case.
        final String json = "[{\"field\":\"INTERACTIONID\",\"operator\":\"GT\",\"value\":\"101\"}, \"AND\", "
                + "{\"field\":\"DESCRIPTION1_DISPLAY_STRING\",\"operator\":\"CONTAINS\",\"value\":\" Samplo \"}, \"OR\", "
                + "{\"field\":\"SEVERITYLEVELCODE\",\"operator\":\"EQ\",\"value\":\"1\"}]";
        final ConceptQuery query = jsonFactory.createQuery(interactions, json);
        final String xml = query.toXML();
        // In the expected HQL, the display field maps to description1. " Samplo " is trimmed and
        // lowercased into '%samplo%', and the numeric id stays unquoted. The conditions keep their
        // order without parentheses.
        final String hql = "from FdbDdiminteraction where interactionid > 101 AND lower(description1) like '%samplo%'"
                + " OR lower(severitylevelcode) = '1'";
        // With false, toHQL targets FdbDdiminteraction and its lowercase column names.
        assertEquals(hql, query.toHQL(false));

        // the XML the query writes reads back as the same query
        assertEquals(hql, xmlFactory.createQuery(interactions, xml).toHQL(false));
        // and so does the JSON, a quote in a value included
        final ConceptQuery quoted = jsonFactory.createQuery(interactions,
                "[{\"field\":\"DESCRIPTION1_DISPLAY_STRING\",\"operator\":\"CONTAINS\",\"value\":\"12\\\" tablet\"}]");
        // The value holds an escaped double quote. Writing it out with toJSON and parsing it again
        // must give identical HQL.
        assertEquals(quoted.toHQL(false), jsonFactory.createQuery(interactions, quoted.toJSON()).toHQL(false));
        // a number may come with spaces around it
        assertEquals("from FdbDdiminteraction where interactionid = 101", jsonFactory.createQuery(interactions,
                "[{\"field\":\"INTERACTIONID\",\"operator\":\"EQ\",\"value\":\" 101 \"}]").toHQL(false));
        // With true, toHQL targets DrugDrugInteractionVersionVa and reaches the field through
        // versionedObject as interactionId.
        assertEquals("from DrugDrugInteractionVersionVa where versionedObject.interactionId = 102",
                xmlFactory.createQuery(interactions, "<query><condition><field>INTERACTIONID</field>"
                        + "<operator>EQ</operator><value>102</value></condition></query>").toHQL(true));
    }

    @Test
    public void unknownFieldBadOperatorOrNonNumericValue() {
        // A bad field or operator is wrapped around an IllegalArgumentException. A non-numeric
        // value for a numeric field is wrapped around a CustomizationServiceException.
        expectJsonError("{\"field\":\"NO_SUCH_FIELD\",\"operator\":\"EQ\",\"value\":\"1\"}",
                IllegalArgumentException.class, "Unknown field NO_SUCH_FIELD");
        expectJsonError("{\"field\":\"INTERACTIONID\",\"operator\":\"LIKE\",\"value\":\"1\"}",
                IllegalArgumentException.class, "Invalid operator LIKE");
        expectJsonError("{\"field\":\"INTERACTIONID\",\"operator\":\"EQ\",\"value\":\"one\"}",
                CustomizationServiceException.class, "Value for field INTERACTIONID must be a number");

        expectXmlError("NO_SUCH_FIELD", "EQ", "1", IllegalArgumentException.class, "Unknown field NO_SUCH_FIELD");
        expectXmlError("INTERACTIONID", "EQ", "one", CustomizationServiceException.class,
                "Value for field INTERACTIONID must be a number");
        // A null cause only requires that some RuntimeException is thrown. Its cause and message
        // are not checked.
        expectXmlError("INTERACTIONID", "LIKE", "1", null, null);
    }

    /**
     * Wraps the single condition in a JSON array, the form createQuery reads.
     */
    private void expectJsonError(final String condition, final Class<?> cause, final String message) {
        try {
            jsonFactory.createQuery(interactions, "[" + condition + "]");
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail("expected an error for " + condition);
        } catch (RuntimeException e) {
            assertCause(e, cause, message);
        }
    }

    private void expectXmlError(final String field, final String operator, final String value, final Class<?> cause,
            final String message) {
        // The parts are pasted into the XML without escaping. That holds only because none of the
        // values used here contain markup.
        final String xml = "<query><condition><field>" + field + "</field><operator>" + operator + "</operator><value>"
                + value + "</value></condition></query>";
        try {
            xmlFactory.createQuery(interactions, xml);
            fail("expected an error for " + xml);
        } catch (RuntimeException e) {
            assertCause(e, cause, message);
        }
    }

    /**
     * With a non-null cause, the exception must have a cause; otherwise e.getCause() yields null
     * and the check fails. The cause's message must match exactly.
     */
    private static void assertCause(final RuntimeException e, final Class<?> cause, final String message) {
        if (cause != null) {
            assertTrue(e.getCause().toString(), cause.isInstance(e.getCause()));
            assertEquals(message, e.getCause().getMessage());
        }
    }
}
