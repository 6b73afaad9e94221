/*
 * Binds the tributaryDirection column of a connection table, at the row held by an index cell, as
 * a two-way value. operate reads that cell, and inverse writes a TributaryDirection to it.
 */
package unnamed;

final class ConnectionBinding implements portal.publishers.Operation {
	private portal.publishers.ValueCell indexSource;
	private portal.publishers.Table connectionTable;

	ConnectionBinding(TimelineColumns timelineColumns, portal.publishers.ValueCell indexSource, portal.publishers.Table connectionTable) {
		super();
		this.indexSource = indexSource;
		this.connectionTable = connectionTable;
	}

	public final portal.publishers.Stateful[] getOperands() {
		return new portal.publishers.Stateful[] { this.indexSource, this.connectionTable };
	}

	/**
	 * The row is read from indexSource at call time, so the write goes to whichever row is
	 * currently selected.
	 */
	public final void inverse(Object newValue) {
			TributaryDirection valueOf = (TributaryDirection) newValue;
			ConnectionBinding connectionBinding = this;
			connectionBinding.connectionTable.setValue(((Integer) this.indexSource.getValue()).intValue(),
					syviza.definition.MibDefinitions.tributaryDirection, valueOf);
	}

	/**
	 * An index of -1 means no row, and it yields null instead of a table read.
	 */
	public final Object operate() {
			ConnectionBinding connectionBinding = this;
			if (((Integer) this.indexSource.getValue()).intValue() == -1) {
				return null;
			}
			Object value = connectionBinding.connectionTable.getValue(((Integer) this.indexSource.getValue()).intValue(),
					syviza.definition.MibDefinitions.tributaryDirection);
			return (TributaryDirection) value;
	}
}
