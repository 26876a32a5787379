package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.Monograph;
import gov.va.med.pharmacy.pecs.domain.MonographSection;
import gov.va.med.pharmacy.pecs.domain.UserComment;
import gov.va.med.pharmacy.pecs.domain.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A version of a monograph, holding its lines of content grouped into sections.
 */
public final class MonographVersion extends AbstractVersion<Monograph> implements Version<Monograph>, Monograph, Serializable {

	private static final long serialVersionUID = -2592477858808585008L;

	private static final Logger LOGGER = Logger.getLogger(MonographVersion.class);
	
	/**
	 * Lines of content for this monograph version.
	 */
	private List<MonographSectionLine> lines = new ArrayList<MonographSectionLine>();

	private AbstractMonographVa monograph;
	private String referenceText;
	private String title;
	
	private Map<SectionCode, MonographSectionVa> sections = new HashMap<SectionCode, MonographSectionVa>();
	
	public void setVersionedObject(final AbstractMonographVa monograph) {
		this.monograph = monograph;
	}

	@Override
	public AbstractMonographVa getVersionedObject() {
		return this.monograph;
	}

	public String getReferenceText() {
		return referenceText;
	}

	public void setReferenceText(final String referenceText) {
		this.referenceText = referenceText;
	}
	
	@Override
	public String getTitle() {
		return this.title;
	}
	
	public void setTitle(final String title) {
		this.title = title;
		// Setting the title also rewrites the TITLE section's lines. The version's title field and
		// that section therefore hold the same text.
		getSection(SectionCode.TITLE).setText(title);
	}
	
	/**
	 * Sets the backing list of MonographSectionLine entities as well as
	 * constructs section wrappers for each distinct section code present
	 * in the list.
	 * 
	 * This method assumes the state of the backing lines is fully populated.
	 * The method simply reads the lines and constructs the HashMap of 
	 * MonographSectionVa instances.
	 * 
	 * @param lines
	 */
	public void setLines(final List<MonographSectionLine> lines) {
		// The given list is kept as the backing list, not copied. Later section edits change the
		// caller's list as well.
		this.lines = lines;
		
		//
		// populate the section wrapper objects
		//
		this.sections.clear();
		
		for (final MonographSectionLine line: lines) {
			try {
				// An unknown section code, or a line rejected by addLine, is logged and skipped.
				// The line still stays in the backing list.
				final SectionCode code = SectionCode.getByValue(line.getSectionCode());
				
				MonographSectionVa section = this.sections.get(code);
				
				if (section == null) {
				    section = new MonographSectionVa(code, this);
					this.sections.put(code, section);
				}
				// This is a little bit hacky, but it ensures that lines with errant codes will not blow up the retrieval.
				section.addLine(line);
			} catch (IllegalArgumentException iae) {
				final String message = "Error loading monograph section line " + line + "; ignoring";
				LOGGER.error(message, iae);
			}
		}
	}
		
	public List<MonographSectionLine> getLines() {
		return this.lines;
	}
	
	/**
	 * Note that this method never returns null. If a section type is not
	 * yet populated, then the section's text will be null.
	 */
	public MonographSection getSection(final SectionCode code) {		
		MonographSectionVa section = this.sections.get(code);
		
		// Missing sections are created on demand and stored in the map, so even a read such as
		// getClinicalEffects adds an empty section.
		if (section == null) {
		    section = new MonographSectionVa(code, this);
			this.sections.put(code, section);
		}
		
		return section;
	}
	
	/**
	 * Returns an unordered set of sections.
	 */
	@Override
	public Set<MonographSection> getSections() {
		// Returns a new set each time, so adding to or removing from it does not change the
		// version's sections.
		return new HashSet<MonographSection>(this.sections.values());
	}
	
	/**
	 * Performs a <b>SHALLOW</b> copy of the monograph line entities of the
	 * parameter version into a new list owned by this instance.
	 */
	@Override
	public void copy(final Version<Monograph> src) {
		super.copy(src);
		
		final MonographVersion monographSrc = (MonographVersion) src;
		
		this.monograph = monographSrc.getVersionedObject();
		
		this.title = monographSrc.getTitle();
		// A fresh map is needed before setLines runs, so that this copy and the source never share
		// section wrappers.
		this.sections = new HashMap<SectionCode, MonographSectionVa>();

		//
		// Copy lines into a new list so the list is not shared among instances
		//
		this.setLines(new ArrayList<MonographSectionLine>(monographSrc.getLines()));
		
		this.referenceText = monographSrc.getReferenceText();
	}
	
	/**
	 * Removes the specified list elements from the current instance's
	 * list of lines. Called directly by the MonographSectionVa
	 * class to keep synchronized with monographs.
	 * 
	 * @param lines
	 */
	void removeLines(final List<MonographSectionLine> lines) {
		// removeAll uses the lines' equals method, so any equal line is removed along with the
		// given objects.
		this.lines.removeAll(lines);
	}
	
	/**
	 * Appends the specified lines to the current instance's list of lines.
	 * Called directly by the MonographSectionVa class to keep synchronized
	 * with monographs.
	 * 
	 * @param lines
	 */
	void addLines(final List<MonographSectionLine> lines) {
		this.lines.addAll(lines);
	}
	
	@Override
	public String toString() {
		// This throws a NullPointerException if the monograph has not been set yet.
		return "[monograph id " + this.monograph.getId() + "/version id " + this.getVersionId() + "]";
	}

	@Override
	public String getCategoryCode() {
		return this.getVersionedObject().getCategoryCode();
	}

	@Override
	public String getVersionCode() {
		return this.getVersionedObject().getVersionCode();
	}

	@Override
	public Map<SectionCode, String> getSupportedSections() {
		return this.monograph.getSupportedSections();
	}
	
	public String getClinicalEffects() {
		return this.getSection(SectionCode.CLINICAL_EFFECTS).getText();
	}
	
	public String getSeverityLevel() {
		return this.getSection(SectionCode.SEVERITY_LEVEL).getText();
	}

	@Override
	public void setUserCommentHistory(final Set<UserComment> comments) {
		// Do nothing--user comment history is kept on the Monograph, not the Monograph Version
	}

	@Override
	public Set<UserComment> getUserCommentHistory() {
		return this.getVersionedObject().getUserCommentHistory();
	}

}
