package gov.va.med.pharmacy.pecs.service.fdbreports.impl;

import java.util.ArrayList;

/**
 * This enum contains all the column headings and corresponding update keys and excel sheet column indexes for Duplicate Therapy Comparison
 * Report.
 * 
 */
public enum DTReportColumn {
	/**
	 * The header list is built from declaration order, so constants must stay sorted by index.
	 */
	ACTION_STATUS("Action Status", "", 1),
	ACITON_DATE("Action Date", "", 2),
	DATUP_DELETE("DATUP Will Delete", "", 3),
	DTCID("DTCID", "dtcid", 4),
	DUP_ALLOWANCE("Dup Allowance", "duplicationallowance", 5),
	DESCRIPTION("Description", "description1", 6);
	
	private final String label;
	private final int index;
	private final String updateKey;

	DTReportColumn(String label, String updateKey, int index) {
		this.label = label;
		this.index = index;
		this.updateKey = updateKey;
	}

	public String label() {
		return label;
	}

	public int index() {
		return index;
	}

	public String updateKey() {
		return updateKey;
	}
	
	/**
	 * This list is public, mutable and shared, filled once with the labels in declaration order.
	 */
	public static ArrayList<String> headers = new ArrayList<String>();
	static {
		for (DTReportColumn dtReportColumn : DTReportColumn.values()) {
			headers.add(dtReportColumn.label);
		}
	}
}
