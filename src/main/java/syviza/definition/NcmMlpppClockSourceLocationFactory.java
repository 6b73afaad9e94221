/*
 * Factory whose create builds an NcmMlpppClockSourceLocation from the given name and code, with no
 * config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NcmMlpppClockSourceLocationFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new NcmMlpppClockSourceLocation(name, code, new ConfigMapBuilder[0]);
   }
}
