/*
 * Entry factory that builds each named, numbered entry as a BitErrorMode with an empty third
 * argument.
 */
package unnamed;

final class EnumValueResolver extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new BitErrorMode(name, value, "");
    }
}
