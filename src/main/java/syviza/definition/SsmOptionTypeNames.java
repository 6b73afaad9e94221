/*
 * Factory whose create builds an SsmOptionType from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SsmOptionTypeNames extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new SsmOptionType(name, code, new ConfigMapBuilder[0]);
   }
}
