/*
 * Creates SnmpAuthMode entries from the given label and value, with an empty third argument.
 */
package unnamed;

final class ValueFactory extends AbstractEntryFactory {
    public final EnumBase create(String label, int value) {
        return new SnmpAuthMode(label, value, "");
    }
}
