package gov.va.med.pharmacy.pecs.domain.impl.va;

import gov.va.med.pharmacy.pecs.domain.MonographSection;
import gov.va.med.pharmacy.pecs.domain.SectionLine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public final class MonographSectionVa implements MonographSection, Serializable {

	// fixed length for each line in monographs
	private static final int DATA_LENGTH = 64;
	/**
	 * A stored line is 72 characters in all: the 64 data characters plus 8 more.
	 */
	private static final int LINE = (DATA_LENGTH + 8);
	private static final long serialVersionUID = 1112790460363539960L;

	// constants for fdb format codes.
	private static final String NOFORMAT_CODE = "0";
	private static final String NEWLINE_CODE = "1";
	private static final String NEWPARA_CODE = "2";
	
	// Longer monograph sections are split into multiple lines of fixed length--even
	// if there are no breaks in the text (spaces, newlines), a line may not
	// exceed the CHUNK_SIZE.
	private static final int CHUNK_SIZE = 4000;
		
	private final SectionCode sectionCode;

	private final MonographVersion version;
	
	private final List<MonographSectionLine> lines = new ArrayList<MonographSectionLine>();
	
	/**
	 * The section does not own its lines alone. It shares the line objects with the version's list
	 * and has to keep the two in step.
	 */
	MonographSectionVa(final SectionCode sectionCode, final MonographVersion version) {
		this.sectionCode = sectionCode;
		this.version = version;
	}

	@Override
	public String getText() {
		StringBuffer text = new StringBuffer();
		for (final MonographSectionLine line: lines) {
			text.append(line.getText());
		}
		// Returns null rather than an empty string when the section has no lines.
		return (text.length() == 0 ? null : text.toString());
	}

	@Override
	public String formatText() {
		final String text = getText();
		
		if (StringUtils.isBlank(text)) {
			return null;
		}
		//prefix the correct header given the section's code.
		final String prefix = version.getSupportedSections().get(this.sectionCode);

		// The prefix comes from the version's supported sections. A code that is missing from that
		// map gives the literal "null" in front of the text.
		return prefix + text;
	}
	
	/**
	 * The old lines must be removed from the version before the list is cleared, because
	 * removeLines matches those same objects. Blank text leaves the section with no lines at all.
	 */
	@Override
	public void setText(final String text) {
		
		// We have to construct the new lines and replace the current lines from scratch.
		version.removeLines(this.lines);

		this.lines.clear();
		final List<String> chunks = chunkText(text, CHUNK_SIZE);
		for (final String chunk: chunks) {
			final MonographSectionLine line = new MonographSectionLine();
			line.setSectionCode(this.sectionCode.getCode());
			line.setFormatCode(NOFORMAT_CODE);
			line.setText(chunk);
			this.lines.add(line);
		}
		
		version.addLines(this.lines);
	}

	@Override
	public SectionCode getSectionCode() {
		return sectionCode;
	}
	
	/**
	 * Rejects a line whose section code differs from this section's code.
	 * MonographVersion.setLines relies on this exception to skip such lines.
	 */
	void addLine(final MonographSectionLine line) {
		if (!this.sectionCode.getCode().equals(line.getSectionCode())) {
			final String message = "Cannot add line with format code "
				+ line.getSectionCode() + " to section with code " + this.sectionCode;
			throw new IllegalArgumentException(message);
		}

		this.lines.add(line);
	}

	/**
	 * Cuts the text into fixed-size pieces with no regard for word breaks. For example, 9000
	 * characters with a size of 4000 give pieces of 4000, 4000 and 1000.
	 */
	private List<String> chunkText(final String text, final int size) {
		List<String> chunks = new ArrayList<String>();
		if (StringUtils.isBlank(text)) {
			return chunks;
		}
		
		int start = 0;
		// The loop uses a strict greater-than, so text of exactly the given size stays one chunk
		// and no empty chunk follows.
		while (text.length() - start > size) {
			chunks.add(text.substring(start, start + size));
			start += size;
		}
		
		// Add the final chunk.
		chunks.add(text.substring(start));		
		return chunks;
	}
	
	/**
	 * The first line of each paragraph gets format code 1. If it follows an empty paragraph it
	 * gets code 2 instead, and any wrapped continuation lines get code 0. Empty paragraphs produce
	 * no line.
	 */
	@Override
	public List<SectionLine> splitText(final int length) {
		final List<SectionLine> lines = new ArrayList<SectionLine>();
		final String formattedText = formatText();
		
		if (StringUtils.isBlank(formattedText)) {
			return lines;
		}

		// Split the text into paragraphs
		final String[] paras = formattedText.split("\n|\r\n|\n\r");

		// newPara means that this line is the first line of a new paragraph or not
		// of a continued paragraph--even if it spans newlines. It is used to set
		// the FDB format code.
		boolean newPara = false;
		
		for (int i = 0; i < paras.length; i++) {
			// Get each string in turn.
			String para = paras[i];
			
			// Check the length of the string.
			final int paralength = para.length();
			
			// First line of new paragraph and more thereafter.
			String formatCode = NEWLINE_CODE;
			if (newPara) {
				formatCode = NEWPARA_CODE;
			}
			
			// reset new paragraph flag
			newPara = false;
		
			// Now do the stuff to split the paras into fixed length lines
			// Up to the given length, we can just add the whole para into the list 
			if (paralength <= length) {
				if (!"".equals(para)) {
					final MonographSectionLine line = new MonographSectionLine();
					line.setFormatCode(formatCode);
					line.setSectionCode(sectionCode.getCode());
					line.setText(para);
					lines.add(line);
				} else {
					// An empty paragraph at the very end does not set the flag, since no later
					// line could use it.
					if (i + 1 < paras.length) {
						// Still more paragraphs to process
						newPara = true;
					}
				}
			} else {
				// We have to split the para into chunks of at most the given length. 
				final String[] words = para.split(" ");
				final StringBuffer line = new StringBuffer(words[0]);

				// NB: I've used an old-fashioned for loop here so that we can
				// manually change the position of the indexer because the
				// inner while loop always increments it by 1.
				for (int wordCount = 1; wordCount < words.length || line.length() > 0; wordCount++) {
					while (wordCount < words.length) {
						// Accommodate the extra space character.
						if (line.length() <= length - (words[wordCount].length() + 1)) {
							line.append(" ").append(words[wordCount++]);
						} else {
							break;
						}
					}

					// A single word too long for a line gets a line of its own.
					if (line.length() == 0) {
						// If the buffer is still empty here, the word did not fit on its own, so
						// it is forced onto a line by itself with a leading space.
						line.append(" ").append(words[wordCount++]);
					}

					// We've appended as many words as will fit in a
					// line, so add it to the list.
					MonographSectionLine splitLine = new MonographSectionLine();
					splitLine.setFormatCode(formatCode);
					splitLine.setSectionCode(sectionCode.getCode());
					splitLine.setText(line.toString());
					lines.add(splitLine);

					// Now set the value of wordCount back to one less than
					// it should be before beginning processing again as it
					// was incremented in the inner while loop and will be
					// incremented again by the for loop.
					wordCount--;

					// Clear the string buffer
					line.setLength(0);
					
					// First line of para done, rest get no format code.
					formatCode = NOFORMAT_CODE;
				}
			}
		}
		
		return lines;
	}
	

	/**
	 * Unlike splitText, this keeps empty paragraphs as empty strings. It also keeps adding words
	 * while the line is at most 64 characters long, so a wrapped line can go beyond 64.
	 */
	public static List<String> splitText1(final String text) {
		final List<String> lines = new ArrayList<String>();
		
		if (StringUtils.isBlank(text)) {
			return lines;
		}

		// Split the text into paragraphs
		final String[] paras = text.split("\n|\r\n|\n\r");

		// Now do the stuff to split the paras into 72, fixed length lines
		for (int i = 0; i < paras.length; i++) {
			// Get each string in turn.
			String para = paras[i];
			
			// Check the length of the string.
			final int paralength = para.length();
			
			// Less 72, we can just add the whole para into the list 
			if (paralength <= LINE) {
				if (!para.equals("")) {
					lines.add(para);
				}
				else {
					lines.add("");
				}
			} 
			else {
				// We have to split the para into shorter chunks. 
				final String[] words = para.split(" ");
				final StringBuffer line = new StringBuffer(words[0]);

				// NB: I've used an old-fashioned for loop here so that we can
				// manually change the position of the indexer because the
				// inner while loop always increments it by 1.
				for (int wordCount = 1; wordCount < words.length || line.length() > 0; wordCount++) {
					while (line.length() <= DATA_LENGTH && wordCount < words.length) {
						line.append(" ").append(words[wordCount++]);
					}

					// We've appended as many words as will fit in a
					// line, so add it to the list.
					lines.add(line.toString());

					// Now set the value of wordCount back to one less than
					// it should be before beginning processing again as it
					// was incremented in the inner while loop and will be
					// incremented again by the for loop.
					wordCount--;

					// Clear the string buffer
					line.delete(0, line.length());
				}
			}
		}
		
		return lines;
	}
	
}
