package wmt.common.gui.views;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.framework.AvailabilityDetails;
import wmt.common.gui.utilities.ImageLoader;

/**
 * Shows why the selected component is unavailable: the icon and text of its availability details,
 * or the default icon and text when it has none. Nothing is shown while the component is available.
 */
final class DisabledComponentPanel extends JPanel {
	private final JLabel statusLabel = new JLabel();
	private final String defaultText;
	private final Icon defaultIcon;

	DisabledComponentPanel(PluginConfigView owner, String defaultText, ImageLoader defaultIcon) {
		super(new BorderLayout());
		this.defaultText = defaultText;
		this.defaultIcon = defaultIcon.loadIconFor(owner, false);
		add(statusLabel, BorderLayout.CENTER);
		statusLabel.setVisible(false);
	}

	final void updateStatus(AvailabilityDetails details, boolean unavailable) {
		if (details == null) {
			statusLabel.setIcon(defaultIcon);
			statusLabel.setText(defaultText);
		} else {
			statusLabel.setIcon(details.getIcon());
			statusLabel.setText(details.getText());
		}
		statusLabel.setVisible(unavailable);
	}
}
