/*
 * Builds a text log of version comments for a customizable object, walking its version history
 * from a given version back to the first.
 */
package gov.va.med.pharmacy.pecs.domain.impl.fdb;

import gov.va.med.pharmacy.pecs.domain.Customizable;
import gov.va.med.pharmacy.pecs.domain.Version;

import java.text.SimpleDateFormat;
import java.util.ListIterator;

public class CustomizationSupport<T> {

	private SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd kk:mm:ss");

	public String formatComments(Customizable<T> customizable, Version<T> startingVersion) {
		StringBuffer comments = new StringBuffer();

		// With startingVersion at index 2, the iterator starts at 3 and previous() yields 2, 1, 0.
		// A version not in the history gives -1, listIterator(0), and an empty result.
		int versionCount = customizable.getVersionHistory().indexOf(startingVersion);

		// walk backwards from the starting version to the first one
		ListIterator<Version<T>> itr = customizable.getVersionHistory().listIterator(versionCount + 1);
		
		
		while(itr.hasPrevious()) {
			Version<T> nextVersion = itr.previous();
			// Null or blank comments are skipped; each entry is "date user: comment" ending in a
			// carriage return, and "kk" prints hours 1 to 24.
			if (nextVersion.getComment() != null && nextVersion.getComment().trim().length() != 0) {
				comments.append(df.format(nextVersion.getDate())).append(" ").append(nextVersion.getUser()).append(": ").append(nextVersion.getComment()).append("\r");
			}
		}
		
		return comments.toString();
		
	}

}
