/*
 * Puts a PortPriorityPanel inside an etched-border panel, wraps that in an outer panel, and
 * refreshes it from six publishers. The constructor only assembles the panels. bindPublishers must
 * be called to attach the cells to a WidgetUpdateHelper, which runs a ViewRefresher against the
 * outer panel, and it also opens a TreeDebugWindow inspector on the editor. getEditorComponent
 * returns the outer panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * Display that listens for the values of some publishers
 */
public final class EtchedPublisherPanel implements ComponentHolder {

	/**
	 * User interface
	 */
	final PortPriorityPanel contentEditor = new PortPriorityPanel();

	/**
	 * Border container for {@link #contentEditor}
	 */
	final JPanel borderPanel = new JPanel(new BorderLayout());

	/**
	 * Top-level panel
	 */
	private final JPanel outerPanel = new JPanel(new BorderLayout());

	/**
	 * Logic controlling published field updates
	 */
	final WidgetUpdateHelper publisherGrid = new WidgetUpdateHelper();

	/**
	 * Creates an empty displayer
	 */
	public EtchedPublisherPanel() {
		contentEditor.setOpaque(true);

		borderPanel.setBorder(BorderFactory.createEtchedBorder());

		borderPanel.add(contentEditor);

		outerPanel.add(borderPanel);
	}

	public final void bindPublishers(
			ValueCell baseline,
			ValueCell name,
			ValueCell portState,
			ValueCell portStatus,
			ValueCell portType,
			ValueCell rate) {

		// portStatus goes to the helper and to the refresher, but not to the inspector call below.
		publisherGrid.attachAll(new Subscribable[] {baseline, name, portState, portType, portStatus, rate}, outerPanel, new ViewRefresher(this, baseline, name, portState, portStatus, portType, rate));

		TreeDebugWindow.showInspector(contentEditor, baseline, name, portState, portType, rate);
	}

	/**
	 * @see ComponentHolder#getEditorComponent
	 */
	public final JComponent getEditorComponent() {
		return outerPanel;
	}
}
