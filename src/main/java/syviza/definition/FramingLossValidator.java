/*
 * Its create builds a FramingLossMode from the given name and code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class FramingLossValidator extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new FramingLossMode(name, code, new ConfigMapBuilder[0]);
   }
}
