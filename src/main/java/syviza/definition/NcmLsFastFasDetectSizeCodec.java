/*
 * Factory whose create builds an NcmLsFastFasDetectSize from the given name and code, with no
 * config builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NcmLsFastFasDetectSizeCodec extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new NcmLsFastFasDetectSize(name, code, new ConfigMapBuilder[0]);
   }
}
