package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.RowValues;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.PortDuplexSpeed;
import unnamed.PortSpeed;
import unnamed.PortSpeedDuplexCapability;
import unnamed.ShelfSlot;

import syviza.definition.EthernetCePortType;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

/**
 * Decides whether a duplex/speed choice (the pair's second element) is offered for a row (the
 * first element); checks run in order and the first match wins.
 */
final class ExcludedRowFilter implements ObjectFilter
{
  private List excludedList;
  
  ExcludedRowFilter(OamSettingsPanel oamPanel, List excludedList)
  {
    this.excludedList = excludedList;
  }
  
  /**
   * With no row, only speeds below 1000 are allowed, for example 100 passes and 1000 does not.
   */
  public final boolean applies(Object argument)
  {
    // Initialize variables
    Pair pair = (Pair) argument;
    
    // Check for special case (no row: only speeds below 1000 apply)
    if (pair._x == null)
      return PortSpeed.fromValue(((PortDuplexSpeed) pair._y).getSpeedDefinition().intValue()).getSpeed() < 1000
             ? true
             : false;
    
    // Accept all values for DPP ports
    if (((ShelfSlot) ((RowValues) pair._x).getValue2(EthernetPortPublishers.portColumn)).isDpp())
      return true;

    // Handle special case of ELECTRICAL_Y mode
    if (EthernetPortUse.ELECTRICAL_Y.equals(((RowValues) pair._x).getValue2(OamSettingsPanel.trueOption)))
      return PortDuplexSpeed.AUTO_DEFAULT.equals(pair._y);
    
    // Handle special case of flxLnk type port
    if (EthernetCePortType.flxLnk.equals(((RowValues) pair._x).getValue2(EthernetPortPublishers.typeColumn)))
    {
      // FlxLnk ports outside special modes follow the port's own capability; in special modes only
      // AUTOMATIC is offered.
      PortSpeedDuplexCapability capability =
        (PortSpeedDuplexCapability) ((RowValues) pair._x).getValue2(MibDefinitions.portCapability);
      
      // Check support outside of special modes
      if (OamSettingsPanel.isSpecialMode((EthernetPortUse) ((RowValues) pair._x).getValue2(OamSettingsPanel.trueOption)) == false)
        return capability.supports((PortDuplexSpeed) pair._y);
      
      // Check mode restrictions
      return PortDuplexSpeed.AUTO_DEFAULT.equals(pair._y);
    }
    
    // Handle other port types
    return excludedList.contains(pair._y) == true
           ? false
           : (OamSettingsPanel.isSpecialMode(((EthernetPortUse) ((RowValues) pair._x).getValue2(OamSettingsPanel.trueOption))) == false
              ? true
              : PortDuplexSpeed.AUTO_DEFAULT.equals(pair._y));
  }
}
