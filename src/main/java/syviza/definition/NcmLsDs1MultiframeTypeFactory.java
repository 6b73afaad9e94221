/*
 * Builds NcmLsDs1MultiframeType values on request: create passes the given name and number
 * through, with an empty configuration list.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class NcmLsDs1MultiframeTypeFactory extends AbstractEntryFactory {
  public EnumBase create(String name, int symbol) {
    return new NcmLsDs1MultiframeType(name, symbol, new ConfigMapBuilder[] {});
  }
}
