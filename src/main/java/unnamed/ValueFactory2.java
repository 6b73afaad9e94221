/*
 * Creates each enum entry as an AuxPortType with the given name and ordinal.
 */
package unnamed;

final class ValueFactory2 extends AbstractEntryFactory {
  public final EnumBase create(String value, int ordinal) {
    return new AuxPortType(value, ordinal);
  }
}
