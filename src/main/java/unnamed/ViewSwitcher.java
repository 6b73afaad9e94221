package unnamed;

import wmt.common.components.LegendPanel;

/**
 * Holds the default, detail and summary views and the legend panel showing
 * them
 */
public final class ViewSwitcher {

	private ColorProvider defaultView;
	private ColorProvider detailView;
	private ColorProvider summaryView;
	private LegendPanel panel;
	private boolean panelVisible;
	private boolean readOnly;

	/**
	 * Constructs a new view switcher not in read-only mode
	 */
	public ViewSwitcher() {
		this(false);
	}

	/**
	 * Constructs a new view switcher
	 * 
	 * @param readOnlyMode
	 *            <code>true</code> if the console is operating in read-only
	 *            mode <code>false</code> if not
	 */
	public ViewSwitcher(boolean readOnlyMode) {
		readOnly = readOnlyMode;
		reset();
	}

	/**
	 * Clears all views and hides the legend panel
	 */
	public void reset() {
		defaultView = null;
		detailView = null;
		summaryView = null;

		panel = new LegendPanel(LegendPanel.horizontalLayout);
		panel.getComponent().setVisible(false);
		panelVisible = false;
	}

	/**
	 * Returns the default view
	 * 
	 * @return the default view
	 */
	public ColorProvider getDefaultView() {
		if (defaultView == null) {
			defaultView = new WhiteBackgroundProvider();
		}
		return defaultView;
	}

	/**
	 * Returns the detail view, creating it and adding it to the legend panel
	 * if necessary
	 * 
	 * @return the detail view
	 */
	public ColorProvider getDetailView() {
		if (detailView == null) {
			detailView = new OrangeStyleProvider();
			showView(detailView);
		}
		return detailView;
	}

	/**
	 * Returns the summary view, creating it and adding it to the legend panel
	 * if necessary
	 * 
	 * @return the summary view
	 */
	public ColorProvider getSummaryView() {
		if (summaryView == null) {
			summaryView = new ThemeColor();
			showView(summaryView);
		}
		return summaryView;
	}

	/**
	 * Returns the legend panel
	 * 
	 * @return the legend panel
	 */
	public LegendPanel getPanel() {
		return panel;
	}

	private void showView(ColorProvider view) {
		panel.addEntry(view.getComponent());
		panel.getComponent().setVisible(true);
		panelVisible = true;
	}

	/**
	 * Tests whether the legend panel is visible
	 * 
	 * @return <code>true</code> if the legend panel is currently
	 *         visible <code>false</code>if not
	 */
	public boolean isPanelVisible() {
		return panelVisible;
	}

	/**
	 * Tests whether the console is operating in read-only mode
	 * 
	 * @return <code>true</code> if the console is operating in read-only mode
	 *         <code>false</code> if not
	 */
	public boolean isReadOnly() {
		return readOnly;
	}
}
