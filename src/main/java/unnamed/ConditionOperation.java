package unnamed;

final class ConditionOperation implements portal.publishers.Operation2 {

	public final Object operate() {

		// hard-coded for 4 ports
		int INPUT_PORT_COUNT = 4;

		int validCount = 0;

		for (int i = 0; i < INPUT_PORT_COUNT; i++) {
			boolean current = ((Boolean) provider.owner.getPort(i).getEnabled().getValue()).booleanValue();
			if (current) {
				validCount++;
			}
		}

		// at least 3 of the 4 ports enabled, the label source not set and the root not the special channel
		boolean result = validCount >= INPUT_PORT_COUNT - 1
				&& !((Boolean) this.graph.getLabelSource().getValue()).booleanValue() && !this.graph.getRoot().equals(ShelfSlot.CHANNEL_SPECIAL);

		return DisplayFlags.box(!result);
	}

	ConditionOperation(final WidgetProvider signalSource, final PublisherGraph status) {

		super();

		this.provider = signalSource;
		this.graph = status;
	}

	private PublisherGraph graph;

	private WidgetProvider provider;
}
