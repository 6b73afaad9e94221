package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.LedStatus;

/**
 * <p>Produces a status with an html decoration on the circuit name.</p>
 */
final class StatusLabelOperator implements Operation2 {
	private ValueCell status;
	private ValueCell text;

	/**
	 * @param vrf
	 * @param status
	 * @param text
	 */
	StatusLabelOperator(ContextRowFunction vrf, ValueCell status, ValueCell text) {
		this.status = status;
		this.text = text;
	}

	public final Object operate() {
		final LedStatus status = (LedStatus) this.status.getValue();
		// Only green and cool blue get the html detail text. The markup ends with </i>, so the
		// opening <i> must come from STATUS_DETAIL_PREFIX. Every other status shows its own text.
		if (status == LedStatus.greenLed || status == LedStatus.coolBlueLed)
			return "<html>"+this.status.getValue()+Strings.STATUS_DETAIL_PREFIX.format()+ " "+((String) text.getValue())+"</i></html>";
		else
			return ((LedStatus) this.status.getValue()).getText();
	}
}
