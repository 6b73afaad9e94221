package unnamed;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.ui.widgets.PortalLabel;
import portal.ui.widgets.PublishedLabel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Compact row showing a channel's icon, name, state label and primary action label.
 */
public final class SummaryPanel {
	private final JPanel topPanel = new JPanel(new BorderLayout(3, 3));
	private final JPanel bottomPanel = new JPanel(new BorderLayout(3, 3));
	final PortFlowBuilder model;
	private PublishedLabel actionButton = new PublishedLabel();

	static {
		new Insets(0, 3, 0, 3);
	}

	public SummaryPanel(PortFlowBuilder model) {
		this.model = model;
		// The icon is taken for the no-protection role of the model's info.
		JLabel iconLabel = new JLabel(ProtectedChannel.of(ProtectionRole.NO_PROTECTION, model.getInfo()).getIcon());
		JLabel mainLabel = new JLabel(model.getInfo().getDisplayName());
		topPanel.add(iconLabel, "West");
		topPanel.add(mainLabel, "Center");
		topPanel.add(bottomPanel, "East");
		(new WidgetUpdateHelper()).attachAll(new Subscribable[] { this.model.getState(), this.model.getCounter(),
				this.model.getRestore(), model.getProtectionInfoSource() }, mainLabel,
				new StatusLabelUpdater3(this, model, iconLabel, mainLabel));
		PortalLabel stateLabel = new PortalLabel(this.model.getSecondary());
		(new WidgetUpdateHelper()).attachAll(new Subscribable[] { this.model.getPrimary(), this.model.getTertiary() },
				this.topPanel, new WidgetCallback(this, stateLabel));
		this.bottomPanel.add(stateLabel.getEditorComponent(), "West");
		// Replaces the empty label created at field initialisation with one bound to the primary
		// source.
		actionButton = new PublishedLabel(this.model.getPrimary(), Strings.PRIMARY_LABEL_TEXT.format(new String[0]),
				Strings.PRIMARY_LABEL_ALT_TEXT.format(new String[0]));
		bottomPanel.add(actionButton.getEditorComponent(), "East");
		// Applied last so every child added above gets the plain font.
		ComponentUtils.setFontRecursive(topPanel, PortalLookAndFeel.getPlainFont());
	}

	public final JComponent getPanel() {
		return topPanel;
	}

	// shows the label only while the source chosen by the model's info holds true
	static void refreshWidget(SummaryPanel panel, PortalLabel label) {
		boolean visible;
		// An unset source counts as false, so the label stays hidden until a value arrives.
		if (!panel.model.getInfo().usesState()) {
			visible = panel.model.getPrimary().hasValue() && (Boolean) panel.model.getPrimary().getValue();
		} else {
			visible = panel.model.getState().hasValue() && (Boolean) panel.model.getState().getValue();
		}
		label.getEditorComponent().setVisible(visible);
	}
}
