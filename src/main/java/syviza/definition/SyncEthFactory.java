/*
 * Factory whose create builds a SyncEth from the given name and code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SyncEthFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new SyncEth(name, code, new ConfigMapBuilder[0]);
   }
}
