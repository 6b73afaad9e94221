/*
 * Creates AuxPortRates values from a name and index, each with an empty attribute array.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class AuxPortRatesFactory extends AbstractEntryFactory {

  public final EnumBase create (String name, int index) {
    return new AuxPortRates( name, index, new ConfigMapBuilder[] {} );
  }

}
