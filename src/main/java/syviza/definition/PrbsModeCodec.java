/*
 * Factory whose create builds a PrbsMode2 from the given name and code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class PrbsModeCodec extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new PrbsMode2(name, code, new ConfigMapBuilder[0]);
   }
}
