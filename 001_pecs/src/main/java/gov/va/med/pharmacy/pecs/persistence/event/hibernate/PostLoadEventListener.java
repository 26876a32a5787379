package gov.va.med.pharmacy.pecs.persistence.event.hibernate;

import gov.va.med.pharmacy.pecs.domain.impl.fdb.FdbDosing;
import gov.va.med.pharmacy.pecs.domain.impl.va.DoseRangeVersionVa;
import gov.va.med.pharmacy.pecs.persistence.fdb.DrugConceptDao;

import javax.annotation.Resource;

import org.hibernate.event.spi.PostLoadEvent;

/**
 * This event listener marks loaded entities as not modifiable and populates
 * the drug concept descriptions of loaded DoseRangeVersionVa and FdbDosing
 * objects from their conceptId and conceptType.
 * 
 * 
 */
public class PostLoadEventListener extends AbstractEventListener implements
		org.hibernate.event.spi.PostLoadEventListener {
	
	/** The serialVersionUID. */
	private static final long serialVersionUID = -43454879807645228L;

	@Resource
	private DrugConceptDao drugConceptDao;
	
	/**
	 * Every loaded entity is marked not modifiable first; DoseRangeVersionVa and FdbDosing then
	 * also get their concept description filled in.
	 */
	@Override
	public final void onPostLoad(final PostLoadEvent event) {

		processEntity(event.getEntity());
		// Each such load issues one FDB lookup, so loading many dose ranges means as many
		// description lookups.
		processDoseRange(event.getEntity());
	}

	private void processDoseRange(final Object entity) {
		if (entity instanceof DoseRangeVersionVa) {
			process((DoseRangeVersionVa) entity);
		} else if (entity instanceof FdbDosing) {
			process((FdbDosing) entity);
		}
	}

	private void process(final DoseRangeVersionVa doseRangeVersionVa) {
		
		// The description stays null when the concept type has no known code or the FDB lookup
		// fails.
		String description = drugConceptDao.getDrugConceptDescription(
				doseRangeVersionVa.getConceptid(), 
				doseRangeVersionVa.getConceptType());
		
		doseRangeVersionVa.setConceptDescription(description);
	}
	
	private void process(final FdbDosing fdbDosing) {
		
		String description = drugConceptDao.getDrugConceptDescription(
				fdbDosing.getConceptId(), 
				fdbDosing.getConceptType());
		
		fdbDosing.setConceptDescription(description);
	}
	
	
	public final void setDrugConceptDao(final DrugConceptDao drugConceptDao) {
		this.drugConceptDao = drugConceptDao;
	}

	/**
	 * Throws when drugConceptDao was not injected, so a listener without its DAO is reported
	 * instead of failing on the first load.
	 */
	public final void afterPropertiesSet() throws Exception {

		//as we are a listener, we need to insure the dependency was properly injected
		
		if (drugConceptDao == null) {
			throw new Exception(
					"DrugConceptDao has not been injected in to DoseRangePostLoadEventListener.");
		}
	}
}
