package unnamed;

import portal.publishers.Table;

/**
 * Makes the renderer of one column of a {@link ResultGrid}: the column's own renderer, wrapped
 * for the header row and then in a {@link ConditionalCellRenderer} that greys out cells that do
 * not apply and marks the cells of the grid's selection set.
 */
final class ColumnRendererFactory implements ValueSupplier2 {
	private final ResultGrid owner;
	private final ColumnSpec spec;

	ColumnRendererFactory(ResultGrid owner, ColumnSpec spec) {
		this.owner = owner;
		this.spec = spec;
	}

	public final Object get() {
		Table data = owner.getDataPublisher();
		boolean hasData = data != null && data.isSettled();
		return new ConditionalCellRenderer(owner.wrapRenderer(spec.getRenderer(data), hasData, spec.getFormatter()),
				owner.eventHub, owner);
	}
}
