/*
 * Factory whose create builds an ErpsRingNodeStatusBits with the given name and code and no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRingNodeStatusBitsNames extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new ErpsRingNodeStatusBits(name, code, new ConfigMapBuilder[0]);
   }
}
