/*
 * Presents a row's duplex and speed cells as one PortDuplexSpeed. instantiate finds or creates it
 * from the two cells, and assign splits a chosen value back into them.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.PortDuplexSpeed;
import unnamed.PortSpeed;

import syviza.definition.EthernetPortDuplex;
import syviza.definition.MibDefinitions;

final class NlValueRule implements Instantiator
{
  NlValueRule(OamSettingsPanel oamPanel)
  {
  }

  @Override
  public final boolean assign(MutableTable data, Object value)
  {
    // Initialize variables
    PortDuplexSpeed speed   = (PortDuplexSpeed) value;
    MutableTable    row     = data;
    // Both set calls run before the results are combined, so each cell is written even when the
    // other changed. The result is true if either cell changed.
    boolean         change1 = row.set(MibDefinitions.portDuplex, speed.getProtocolDefinition());
    boolean         change2 = row.set(MibDefinitions.portSpeed, speed.getSpeedDefinition());
    
    // Return results
    return change2 || change1;
  }
  
  public final Object instantiate(MutableTable data)
  {
    return PortDuplexSpeed.findOrCreate((EthernetPortDuplex) data.getValue2(MibDefinitions.portDuplex),
                                  (PortSpeed) data.getValue2(MibDefinitions.portSpeed));
  }
}
