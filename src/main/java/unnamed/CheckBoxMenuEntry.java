/*
 * Wraps a JCheckBoxMenuItem whose state and look follow several publishers. The constructor builds
 * an OperationNode publisher over the signal source and registers the data, signal and enabler
 * cells with a WidgetUpdateHelper, which runs a CheckBoxUpdater when they change. It also adds a
 * ToggleActionListener for clicks. The static updateAppearance sets the enabled state and colour
 * from that helper.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JCheckBoxMenuItem;

import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Check box menu entry bound to publishers
 */
public class CheckBoxMenuEntry {

	/**
	 * Creates a new entry
	 */
	public CheckBoxMenuEntry(final String labelSource, final ConfigurableOperand signalSource, final portal.publishers.ValueCell data, final portal.publishers.ValueCell enablers, final Object label, final Object provider) {

		this.bg = new WidgetUpdateHelper();

		this.menuItem = new JCheckBoxMenuItem(labelSource);

		this.publisher = new portal.publishers.OperationNode(new EnabledStateOperation2(this, signalSource, label), signalSource);

		// The foreground is read before any error colouring and handed to the updater.
		Color defaultColor = this.menuItem.getForeground();

		this.bg.attachAll(new portal.publishers.Subscribable[] {data, signalSource, enablers}, this.menuItem,
		        new CheckBoxUpdater(this, defaultColor, signalSource, label, enablers, data, labelSource));

		this.menuItem.addActionListener(new ToggleActionListener(this, signalSource, label, null));
	}

	/**
	 * Returns the underlying menu item
	 */
	public final JCheckBoxMenuItem getMenuItem() {
		return this.menuItem;
	}

	/**
	 * Updates the menu item appearance
	 */
	public static void updateAppearance(JCheckBoxMenuItem item, final WidgetUpdateHelper bg) {
		// The item is enabled only when the helper reports every attached publisher enabled. An
		// error on the combined publisher sets the error colour and tooltip; otherwise the colour
		// is black.
		item.setEnabled(bg.allEnabled());

		if (bg.combinedPublisher().isError()) {
			item.setToolTipText(Strings.tooltipText.get());
			item.setForeground(PortalLookAndFeel.errorColor);
			System.out.println(bg.combinedPublisher());
		} else {
			item.setForeground(PortalLookAndFeel.blackColor);
		}
	}

	/**
	 * Returns the data publisher used to manage this component's content
	 */
	public final portal.publishers.ValueCell getPublisher() {
		return this.publisher;
	}

	private CheckBoxMenuEntry() {
	}

	private portal.publishers.ValueCell publisher;

	JCheckBoxMenuItem menuItem;

	WidgetUpdateHelper bg;
}
