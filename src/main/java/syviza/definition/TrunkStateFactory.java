/*
 * Factory whose create builds a TrunkState from the given name and code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class TrunkStateFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new TrunkState(name, code, new ConfigMapBuilder[0]);
   }
}
