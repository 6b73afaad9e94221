/*
 * Factory whose create builds an ErpsRingSemStatus from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ErpsRingSemStatusFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new ErpsRingSemStatus(name, code, new ConfigMapBuilder[0]);
   }
}
