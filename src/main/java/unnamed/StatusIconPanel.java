/*
 * Shows a connection status icon, plus a text label when the current user account has a name.
 * setStatus drives it, fed by a binding on the scope's security-mode scalar. Connected states stop
 * the blink timer and pick one of four fixed icons. A disconnected state starts a 500 ms repeating
 * timer and switches the icon through toggleIcon.
 */
package unnamed;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;
import wmt.common.gui.utilities.ConstraintBuilder;
import wmt.common.gui.utilities.Icons;

public final class StatusIconPanel {

	/**
	 * Cached icons
	 */
	private final ImageIcon offlineIcon = Icons.OFFLINE
			.createIcon(this, false);

	private final ImageIcon onlineIcon = Icons.ONLINE
			.createIcon(this, false);

	private final ImageIcon warningIcon = Icons.WARNING
			.createIcon(this, false);

	private final ImageIcon defaultIcon = Icons.DEFAULT
			.createIcon(this, false);

	private final ImageIcon blinkIcon = Icons.BLINK
			.createIcon(this, false);

	final ImageIcon iconOn = Icons.ON
			.loadIcon();

	final ImageIcon iconOff = Icons.OFF
			.loadIcon();

	/**
	 * Icon
	 */
	private final JLabel iconLabel = new JLabel();

	/**
	 * Label
	 */
	final JLabel statusLabel = new JLabel();

	/**
	 * Primary display container
	 */
	private final JPanel panel = new JPanel(new FormLayout());

	/**
	 * Blink timer
	 */
	private final Timer blinkTimer;

	/**
	 * Helper to manage status binding
	 */
	private final WidgetUpdateHelper bindings = new WidgetUpdateHelper();

	/**
	 * Default constructor
	 */
	public StatusIconPanel() {
		panel.add(iconLabel, new ConstraintBuilder(0, 0, (byte) 0).getConstraints());
		// The status label joins the layout only for an account with a name; otherwise it exists
		// but is never shown.
		if (UserAccount.create().hasName()) {
			panel.add(statusLabel, new ConstraintBuilder(1, 0, (byte) 0).setInsetsValues(0, 8, 0, 0)
					.getConstraints());
		}
		iconLabel.setIcon(defaultIcon);

		// Blink timer, started while disconnected.
		this.blinkTimer = new Timer(500, new ActionForwarder(this));
		// Repeating, so the timer keeps firing every 500 ms until a connected setStatus call stops
		// it.
		this.blinkTimer.setRepeats(true);
	}

	/**
	 * Bind the view to the scope's status source.
	 * 
	 * @param scope
	 */
	public final void bind(final Scope scope) {
		final ValueCell source = scope.root()
				.cached().scalarAll(syviza.definition.MibDefinitions.SECURITY_MODE);
		bindings.attach(source, panel, new StatusIconUpdater(this,
				source));
	}

	/**
	 * @return the component
	 */
	public final JComponent getComponent() {
		return panel;
	}

	/**
	 * @param connected1
	 * @param stopped
	 * @param initial
	 */
	public final void setStatus(boolean connected1,
			boolean stopped, boolean initial) {
		if (connected1) {
			blinkTimer.stop();

			final boolean stopped2 = stopped;

			final boolean initial2 = initial;

			// When connected, initial and stopped gives the warning icon, initial alone the online
			// icon, stopped alone the offline icon, and neither the default icon.
			if (initial2) {
				if (stopped2) {
					iconLabel.setIcon(warningIcon);
				} else {
					iconLabel.setIcon(onlineIcon);
				}
			} else if (stopped2) {
				iconLabel.setIcon(offlineIcon);
			} else {
				iconLabel.setIcon(defaultIcon);
			}

			iconLabel.setToolTipText(new StringBuffer().append(
					Strings.statusText.format(new String[0]))
					.append(" ")
					.append(BrandingConfig
							.getApplicationName())
					.append(
							Strings.connectedText.format(new String[0]))
					.toString());
			return;
		}

		// Disconnected state.
		if (!blinkTimer.isRunning()) {
			blinkTimer.start();
			toggleIcon();
		}

		iconLabel.setToolTipText(new StringBuffer().append(
				Strings.statusText.format(new String[0]))
				.append(" ")
				.append(BrandingConfig
						.getApplicationName())
				.append(
						Strings.disconnectedText.format(new String[0]))
				.toString());
	}

	/**
	 * Switch between the blink icon and the default icon.
	 */
	final void toggleIcon() {
		// The comparison is by identity with the cached blinkIcon field, not by image content.
		if (iconLabel.getIcon() != blinkIcon) {
			iconLabel.setIcon(blinkIcon);

			// Every switch to the blink icon calls markLocked on a newly created UserAccount, so
			// this happens once per two toggles.
			UserAccount.create()
					.markLocked();
		} else {
			iconLabel.setIcon(defaultIcon);
		}
	}
}
