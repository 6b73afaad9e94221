/*
 * Factory whose create builds a SettingConstant from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class SettingConstantFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new SettingConstant(name, code, new ConfigMapBuilder[0]);
   }
}
