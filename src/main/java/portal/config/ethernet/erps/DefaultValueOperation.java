/*
 * A ProtectionMode created with 0 as its second argument; inverse always returns null.
 */
package portal.config.ethernet.erps;

final class DefaultValueOperation extends ProtectionMode {
  DefaultValueOperation(String name, int index) {
    super(name, 0);
  }

  public final Object inverse(Object value) {
    return null;
  }
}
