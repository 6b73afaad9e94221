/*
 * Shows the lower-rate panel for any set rate other than STM1_OC3 and the upper-rate panel only
 * for STM1_OC3; with no rate set, both are hidden.
 */
package unnamed;

import wmt.common.framework.TransmissionRate;

final class VisibilityUpdater4 implements Refreshable2 {

	private VcCapacityPanel owner;
	
	VisibilityUpdater4(final VcCapacityPanel parent) {
		this.owner = parent;
	}

	public final void refresh() {
		final boolean showLower = this.owner.vcPublisher.isSet() && !TransmissionRate.STM1_OC3.equals(this.owner.vcPublisher.getValue());
		final boolean showUpper = this.owner.vcPublisher.isSet() && !showLower;
		
		this.owner.lowerRatePanel.setVisible(showLower);
		this.owner.upperRatePanel.setVisible(showUpper);
	}

}
