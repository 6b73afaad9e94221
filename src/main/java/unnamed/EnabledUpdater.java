package unnamed;

/**
 * Updates the check state of a widget from an element type publisher
 */
final class EnabledUpdater implements Refreshable2 {

	private portal.ui.widgets.ToggleButtonWidget checkBox;
	private portal.publishers.ValueCell source;

	public final void refresh() {
		this.checkBox.setChecked(!((ElementType) this.source.getValue()).isSpecial());
	}

	EnabledUpdater(final WidgetProvider p, final portal.ui.widgets.ToggleButtonWidget w, final portal.publishers.ValueCell b) {
		this.checkBox = w;
		this.source = b;
	}
}
