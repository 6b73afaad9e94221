/*
 * Factory whose create builds a MasterSlaveMode from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class MasterSlaveModeFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new MasterSlaveMode(name, code, new ConfigMapBuilder[0]);
   }
}
