package unnamed;

import portal.publishers.Table;
import wmt.common.framework.SortedValueSet;

/**
 * Lets a {@link CellFactory2} serve as the cell value source of a {@link ResultGrid}: the view
 * column index is turned into the model of the visible column at that index.
 */
final class CellFactory2Binding implements SeriesFactory {
	private final ResultGrid owner;
	private final CellFactory2 factory;

	CellFactory2Binding(ResultGrid owner, CellFactory2 factory) {
		this.owner = owner;
		this.factory = factory;
	}

	public final SortedValueSet create(Table table, int row, int column) {
		return factory.createCell(table, row, owner.getVisibleColumnModel(column));
	}
}
