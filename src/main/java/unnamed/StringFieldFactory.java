package unnamed;

final class StringFieldFactory extends AbstractEntryFactory {
	/**
	 * Builds a FrequencyBandType entry from a label and value.
	 */
	public final EnumBase create(String label, int value) {
		return new FrequencyBandType(label, value);
	}
}
