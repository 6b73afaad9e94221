/*
 * Factory whose create builds an RstpPortRole from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class RstpPortRoleFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new RstpPortRole(name, code, new ConfigMapBuilder[0]);
   }
}
