/*
 * Chooses a description string from a device-type cell, a message-level cell and a fallback cell.
 * An invalid device type with a level for which isNotNone() holds gives a fixed string. Otherwise
 * the fallback text appears only for levels other than none and detail, and "" is returned for
 * those two.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class DescriptionOperator implements Operation2 {
	private ValueCell first;
	private ValueCell second;
	private ValueCell fallback;

	DescriptionOperator(StatusPanel statusPanel, ValueCell first, ValueCell second, ValueCell fallback) {
		this.first = first;
		this.second = second;
		this.fallback = fallback;
	}

	public final Object operate() {
		final DescriptionOperator op = this;

		if (op.first.getValue() == wmt.common.framework.DeviceType.invalidType &&
				((wmt.common.framework.MessageLevel) op.second.getValue()).isNotNone()) {
			return Strings.FN.get();
		} else {
			final wmt.common.framework.MessageLevel level = (wmt.common.framework.MessageLevel) op.second.getValue();
			final boolean visible = (level != (wmt.common.framework.MessageLevel.none)) && (level != (wmt.common.framework.MessageLevel.detail));

			if (visible) {
				return (String) op.fallback.getValue();
			} else {
				return ("");
			}
		}
	}
}
