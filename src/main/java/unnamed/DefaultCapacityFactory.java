/*
 * Entry factory that builds an AlarmIoType from the given name and value.
 */
package unnamed;

final class DefaultCapacityFactory extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new AlarmIoType(name, value);
    }
}
