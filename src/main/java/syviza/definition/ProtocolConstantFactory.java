/*
 * Factory whose create builds a ProtocolConstant from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ProtocolConstantFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new ProtocolConstant(name, code, new ConfigMapBuilder[0]);
   }
}
