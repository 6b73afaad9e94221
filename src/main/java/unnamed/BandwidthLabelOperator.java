/*
 * Builds a label string, plain or HTML, from the UNKNOWN entry of the count source, an enabled
 * flag, an offset and a per-type limit map. operate() returns "" whenever a precondition fails.
 * Otherwise it sums the band sizes, subtracts the offset, scales the result with the size
 * converter and compares it with the limit. When the limit is below the scaled value, the text
 * shows both numbers: red if the limit is 0, and blue and underlined in compact mode otherwise.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import portal.publishers.IntegerReconciler;
import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class BandwidthLabelOperator implements Operation2 {
	private StatusPublishers state;
	private ValueCell enabled;
	private ValueCell offset;
	private ValueCell limits;
	private boolean compact;

	BandwidthLabelOperator(StatusPublishers state, ValueCell enabled,
			ValueCell offset, ValueCell limits, boolean compact) {
		this.state = state;
		this.enabled = enabled;
		this.offset = offset;
		this.limits = limits;
		this.compact = compact;
	}

	public final Object operate() {
		final BandwidthLabelOperator op = this;
		// The count source must hold a Map keyed by ConnectionType; a missing or empty UNKNOWN
		// entry yields "".
		final Map unknowns = (Map) op.state.getCountSource().getValue();
		final PriorityBands oBWUB = (PriorityBands) unknowns.get(ConnectionType.UNKNOWN);

		if (oBWUB == null || oBWUB.isEmpty()) {
			return "";
		} else {
			if (!((Boolean) op.enabled.getValue())) {
				return "";
			} else {
				final ConnectionSize sizeInfo = ConnectionTypeOptions.getSizeFor(
						(List) op.state.getPrimaryList().getValue(), ConnectionType.UNKNOWN, PortType.ethernet);

				if (sizeInfo == null) {
					return "";
				} else {
					final List coopManagers = oBWUB.sizes();
					int unknownsTotal = 0;
					for (Object anElem : coopManagers) {
						final Integer i = (Integer) anElem;
						unknownsTotal += i.intValue();
					}

					// Example: band sizes 3 and 5 with an offset of 2 give 6; an offset above the
					// total makes this negative and the label empty.
					final int unmanagedCount = unknownsTotal -
							((Integer) op.offset.getValue()).intValue();

					if (unmanagedCount < 0) {
						return "";
					} else {
						final Map limitsMap = (Map) op.limits.getValue();
						final Long limit = (Long)
								limitsMap.get(ConnectionType.UNKNOWN);
						final long recoverable = sizeInfo.getDisplaySizeConverter().
								scale(unmanagedCount);
						long current;

						// current is assigned inside the condition. The branch is taken only when
						// a limit exists and is strictly below the scaled value, e.g. limit 100
						// and scaled 250 give current 100.
						if (limit != null && (current = Math.min(limit.longValue(),
								recoverable)) != recoverable) {
							String text = "" + IntegerReconciler.reconcile(
									limit.longValue()) + Strings.Sv.get() + " " +
									IntegerReconciler.reconcile(recoverable) + Strings.Mt.get();
							// Compact mode replaces the two-number text with the limit alone.
							if (op.compact) {
								text = "" + IntegerReconciler.reconcile(
										limit.longValue()) + Strings.Ms.get();
							}

							// current is 0 only when the limit is 0 and the scaled value is
							// positive.
							if (current == 0) {
								if (op.compact) {
									return "<html><font color='#cc0000'><u>" +
											text + "</u></font></html>";
								} else {
									return "<html><font color='#cc0000'>" + text +
											"</font></html>";
								}
							} else {
								if (op.compact) {
									return "<html><font color='#0000cc'><u>" +
											text + "</u></font></html>";
								} else {
									return text;
								}
							}
						} else {
							// With no limit, or a limit at or above the scaled value, only full
							// mode shows the scaled value.
							if (!op.compact) {
								return IntegerReconciler.reconcile(recoverable) +
										" Mbps DPP";
							} else {
								return "";
							}
						}
					}
				}
			}
		}
	}
}
