/*
 * Creates ProductType entries with the given name and value and device type NONE.
 */
package unnamed;

import wmt.common.framework.DeviceType;

final class SimpleNodeFactory extends AbstractEntryFactory {
   public final EnumBase create(final String displayName, final int value) {
      return new ProductType(displayName, value, DeviceType.NONE);
   }
}
