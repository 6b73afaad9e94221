/*
 * Creates Y1731MEPDefectType values from a name and index, each with an empty attribute array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class Y1731MEPDefectTypeFactory extends AbstractEntryFactory {
  public final EnumBase create(String name, int index) {
    return new Y1731MEPDefectType(name, index, new ConfigMapBuilder[] {});
  }

}
