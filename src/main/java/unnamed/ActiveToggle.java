/*
 * Exposes an integer index cell as a two-way boolean, where -1 means inactive: operate reports
 * whether an index is set, and inverse turns the boolean back into an index.
 */
package unnamed;

final class ActiveToggle implements portal.publishers.Operation {
	private portal.publishers.ValueCell indexSource;

	ActiveToggle(TimelineColumns timelineColumns, portal.publishers.ValueCell indexSource) {
		super();
		this.indexSource = indexSource;
	}

	public final portal.publishers.Stateful[] getOperands() {
		return new portal.publishers.Stateful[] { this.indexSource };
	}

	/**
	 * Setting true only moves an inactive index (-1) to row 0, so an existing index such as 3 is
	 * kept; setting false always stores -1.
	 */
	public final void inverse(Object newValue) {
			Boolean newBoolean = (Boolean) newValue;
			ActiveToggle activeToggle = this;
			if (newBoolean) {
				if (((Integer) this.indexSource.getValue()).intValue() == -1) {
					this.indexSource.setValue(NumberUtil.boxInt(0));
				}
			} else {
				this.indexSource.setValue(NumberUtil.boxInt(-1));
			}
	}

	public final Object operate() {
			ActiveToggle activeToggle = this;
			boolean active = ((Integer) this.indexSource.getValue()).intValue() != -1;
			return DisplayFlags.box(active);
	}
}
