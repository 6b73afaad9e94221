/*
 * Creates every entry as a PriorityLevel with the given name and value and zero as its third
 * argument.
 */
package unnamed;

final class DefaultNodeFactory extends AbstractEntryFactory {
  public final EnumBase create(String name, int _value) {
    return new PriorityLevel(name, _value, 0);
  }
}
