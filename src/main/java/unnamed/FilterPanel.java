package unnamed;

import portal.publishers.RadioPublishedTable;

public final class FilterPanel extends ConfigurableTable {
	/**
	 * @param statusFormatter
	 */
	public FilterPanel(LabelFormatter statusFormatter) {
		super(statusFormatter.format(), RadioPublishedTable.DEFAULT, false, new IdentifierCellRenderer(), false);
		
		// Sets the alignment for column index 1.
		setAlignment(1, false);
	}
}
