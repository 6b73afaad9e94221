package unnamed;

import portal.publishers.RadioPublishedTable;

public final class FilterPanel extends ConfigurableTable {
	/**
	 * @param statusFormatter
	 */
	public FilterPanel(LabelFormatter statusFormatter) {
		super(statusFormatter.format(), RadioPublishedTable.DEFAULT, false, new IdentifierCellRenderer(), false);
		
		// Column width 1, not resizable (see AbstractColumnDefinition.sorted).
		sorted(1, false);
	}
}
