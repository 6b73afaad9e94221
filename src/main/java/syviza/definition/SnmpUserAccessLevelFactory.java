/*
 * Builds SnmpUserAccessLevel values on request: create passes the given name and number through,
 * with an empty configuration list.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SnmpUserAccessLevelFactory extends AbstractEntryFactory {
  public EnumBase create(String name, int symbol) {
    return new SnmpUserAccessLevel(name, symbol, new ConfigMapBuilder[] {});
  }
}
