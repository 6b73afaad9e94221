/*
 * Factory whose create builds an RfBandSelector from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class RfBandSelectorCodec extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new RfBandSelector(name, code, new ConfigMapBuilder[0]);
   }
}
