/*
 * Factory whose create builds a NetSyncSourceState from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NetSyncSourceStateFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new NetSyncSourceState(name, code, new ConfigMapBuilder[0]);
   }
}
