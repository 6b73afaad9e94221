/*
 * Entry factory that creates each enum entry as a LicenseStatus2 with the given name and index.
 */
package unnamed;

final class NodeFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int index) {
      return new LicenseStatus2(name, index);
   }
}
