/*
 * On refresh, hides the view's header label and shows its content panel when the model's security
 * mode equals WPA, and does the reverse otherwise.
 */
package unnamed;

import portal.publishers.ValueCell;

final class VisibilityUpdater6 implements Refreshable2 {
	
	private ValueCell model;
	private RadioSettingsPanel view;

	VisibilityUpdater6(RadioSettingsPanel view, ValueCell model) {
		this.view = view;
		this.model = model;
	}

	public final void refresh() {
		boolean wpa;
		wpa = ((SecurityMode) model.getValue()).equals(SecurityMode.WPA);
		view.headerLabel.setVisible(!wpa);
		view.contentPanel.setVisible(wpa);
	}
}
