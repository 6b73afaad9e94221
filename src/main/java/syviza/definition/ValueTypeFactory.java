/*
 * Factory whose create method builds an EthernetPortDuplex from the given name and code with an
 * empty config array and returns it.
 */
package syviza.definition;

import unnamed.AbstractEntryFactory;
import unnamed.EnumBase;

final class ValueTypeFactory extends AbstractEntryFactory
{
  ValueTypeFactory(){}

  public EnumBase create(String paramString, int paramInt)
  {
    
                 EthernetPortDuplex localEthernetPortDuplex = new EthernetPortDuplex(paramString, paramInt, new ConfigMapBuilder[0]);
                 return localEthernetPortDuplex;
    
  }
}
