/*
 * Builds each entry as an AlarmConditionType from its label and value.
 */
package unnamed;

final class CellFactory extends AbstractEntryFactory {
	public final EnumBase create(String label, int value) {
		return new AlarmConditionType(label, value);
	}
}
