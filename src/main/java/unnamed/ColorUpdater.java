/*
 * Refreshes the host field of a ProxySettingsPanel. When the toggle reports all enabled, a true
 * state clears the text. A false state shows the RADIUS description with a separator and uses the
 * error colour if the flag source is true.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueCell;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.FeatureLicenseKind;

final class ColorUpdater implements Refreshable2 {
	private Color color;
	private ValueCell flagSource;
	private ProxySettingsPanel owner;

	ColorUpdater(ProxySettingsPanel owner, Color baseColor, ValueCell errorFlagSource) {
		this.owner = owner;
		this.color = baseColor;
		this.flagSource = errorFlagSource;
	}

	public final void refresh() {
		Color nextColor = color;
		if (owner.enabledToggle.allEnabled()) {
			boolean enabled = ((Boolean) owner.statePublisher.getValue()).booleanValue();
			if (enabled) {
				owner.hostField.setText((String) null);
			} else {
				FeatureLicenseKind f = FeatureLicenseKind.RADIUS;
				owner.hostField.setText(f.getDescription() + Strings.separator.format());
				if (((Boolean) flagSource.getValue()).booleanValue()) {
					nextColor = PortalLookAndFeel.errorColor;
				}
			}
		}
		// The colour is applied on every refresh, so the label returns to the base colour once the
		// error condition clears.
		javax.swing.JLabel cursor = owner.hostField.getLabel();
		cursor.setForeground(nextColor);
	}
}
