package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.Refreshable2;
import unnamed.ValidationResult;

/**
 * Refreshes the options of a column panel's selector: 0 to 7 when the
 * source holds an enabled value, 0 to 3 otherwise.
 */
final class OptionListUpdater implements Refreshable2 {
	// decides how many options are offered
	private ValueCell enabledSource;
	private ColumnPanel target;

	OptionListUpdater(ColumnPanel cp, ValueCell cb) {
		target = cp;
		enabledSource = cb;
	}

	public final void refresh() {
		final List list = new ArrayList();
		int maxOption;
		// With no value yet the shorter list of four options is offered.
		if (enabledSource.hasValue()) {
			final ValidationResult val = (ValidationResult) enabledSource.getValue();
			maxOption = val.isEnabled() ? 8 : 4;
		} else {
			maxOption = 4;
		}
		// Builds Decimals 0 to maxOption - 1, so 0 to 7 or 0 to 3.
		for (int i = 0; i < maxOption; i++) {
			list.add(new Decimal(i));
		}
		target.selector.setValue(list);
	}

}
