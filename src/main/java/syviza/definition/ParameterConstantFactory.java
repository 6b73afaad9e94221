/*
 * Factory whose create builds a ParameterConstant from the given name and code, with no config
 * builders.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ParameterConstantFactory extends AbstractEntryFactory {
   public final EnumBase create(String name, int code) {
      return new ParameterConstant(name, code, new ConfigMapBuilder[0]);
   }
}
