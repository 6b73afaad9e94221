/*
 * Factory whose create builds a MuxTransceiverType from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class MuxTransceiverTypeFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new MuxTransceiverType(name, code, new ConfigMapBuilder[0]);
   }
}
