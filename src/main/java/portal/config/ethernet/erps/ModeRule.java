/*
 * Binds a row's port-use cell. instantiate reads the mode; assign writes a new mode, adjusts the
 * speed, duplex and flag cells to match it, and reports whether any cell changed.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;
import unnamed.PortSpeed;
import unnamed.ShelfSlot;

import syviza.definition.EthernetPortDuplex;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

final class ModeRule implements Instantiator
{
  /**
   * Cell that receives a flag saying whether a DPP port's new mode is a special mode.
   */
  private ValueCell modeSource;
  
  ModeRule(OamSettingsPanel oamPanel, ValueCell modeSource)
  {
    this.modeSource = modeSource;
  }

  public final boolean assign(MutableTable data, Object value)
  {
    // Initialize variables
    EthernetPortUse mode = (EthernetPortUse) value;
    MutableTable    row             = data;
    boolean         result        = row.set(MibDefinitions.portUse, mode);
    boolean         change1;
    
    // CASE:  Special mode
    if (OamSettingsPanel.isSpecialMode(mode))
    {
      // Each set call sits before the ||, so every cell is written even when an earlier write
      // already changed something, and result collects any change. Special modes force the default
      // speed and auto duplex.
      change1 = row.set(MibDefinitions.portSpeed, PortSpeed.DEFAULT) || result;
      result  = row.set(MibDefinitions.portDuplex, EthernetPortDuplex.auto) || change1;

      // L1LA additionally clears the port flag.
      if (EthernetPortUse.L1LA.equals(mode))
        result = row.set(MibDefinitions.portFlag, DisplayFlags.box(false)) || result;
    }
    
    // CASE:  ELECTRICAL_Y
    else if (EthernetPortUse.ELECTRICAL_Y.equals(mode))
    {
      // ELECTRICAL_Y forces the alternate speed and full duplex. Any other non-special mode leaves
      // speed and duplex untouched.
      change1 = row.set(MibDefinitions.portSpeed, PortSpeed.ALTERNATE) || result;
      result  = row.set(MibDefinitions.portDuplex, EthernetPortDuplex.full) || change1;
    }

    // CASE:  DPP Channel Port
    if (((ShelfSlot) row.getValue2(EthernetPortPublishers.portColumn)).isDpp())
      modeSource.setValue(DisplayFlags.box(OamSettingsPanel.isSpecialMode(mode)));
    
    // Return results
    return result;
  }
  
  public final Object instantiate(MutableTable data)
  {
    MutableTable row = data;
    
    return (EthernetPortUse) row.getValue2(MibDefinitions.portUse);
  }
}
