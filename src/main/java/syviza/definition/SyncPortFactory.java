/*
 * Factory passed to the SyncPort registry; its create builds a SyncPort from the given name and
 * code, with no config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SyncPortFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new SyncPort(name, code, new ConfigMapBuilder[0]);
   }
}
