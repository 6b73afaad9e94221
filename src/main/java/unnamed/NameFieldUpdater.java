package unnamed;

import portal.publishers.ValueCell;

/**
 * Shows the name record of a scope in the owner's name field: the record's entry value, or its
 * measured value while the entry has none; empty while neither has a value.
 */
final class NameFieldUpdater implements Refreshable2 {
	private SettingsPanel3 owner;
	/** the entry value of the record */
	private ValueCell entrySource;
	/** the measured value of the record */
	private ValueCell measuredSource;

	NameFieldUpdater(SettingsPanel3 owner, ValueCell entrySource, ValueCell measuredSource) {
		this.owner = owner;
		this.entrySource = entrySource;
		this.measuredSource = measuredSource;
	}

	public final void refresh() {
		String text = "";
		if (this.entrySource.hasValue() && this.entrySource.getValue() != null) {
			text = String.valueOf(this.entrySource.getValue());
		} else if (this.measuredSource.hasValue() && this.measuredSource.getValue() != null) {
			text = String.valueOf(this.measuredSource.getValue());
		}
		this.owner.nameField.setText(text);
	}
}
