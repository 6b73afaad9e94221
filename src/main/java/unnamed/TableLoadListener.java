package unnamed;

/**
 * Passes every table change to the exporter, which fires its callback once the table is loaded.
 */
final class TableLoadListener implements Refreshable2 {
	private TableCsvExporter owner;

	TableLoadListener(TableCsvExporter owner) {
		this.owner = owner;
	}

	public final void refresh() {
		owner.refreshBinding();
	}
}
