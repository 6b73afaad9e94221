/*
 * Factory whose create builds a BridgeId from the given name and code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class BridgeIdCodec extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new BridgeId(name, code, new ConfigMapBuilder[0]);
   }
}
