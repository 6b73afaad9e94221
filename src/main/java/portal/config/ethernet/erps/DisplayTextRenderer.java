/*
 * Produces the display text for a port row from its port type, its protected-column flag and, for
 * flxLnk ports, its link type. assign always returns false, so the text is only derived and never
 * written back to the row.
 */
package portal.config.ethernet.erps;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

import unnamed.LinkType;
import unnamed.Strings;

import syviza.definition.EthernetCePortType;
import syviza.definition.MibDefinitions;

final class DisplayTextRenderer implements Instantiator
{
  DisplayTextRenderer(OamSettingsPanel oamPanel)
  {
  }
  
  public final boolean assign(MutableTable data, Object value)
  {
    return false;
  }
  
  /**
   * Cases are checked in order. A flxLnk port gives the not-applicable text when its link type is
   * NOT_APPLICABLE; when protected, it gives yes or no depending on whether the link is optical;
   * otherwise it gives the link label. Other protected ports give the no text. Electrical, transit
   * (tcFlxLnk or tcGiga) and channel ports get their own text, and any other type gets the invalid
   * text.
   */
  public final Object instantiate(MutableTable data)
  {
    // Initialize variables
    MutableTable           row      = data;
    EthernetCePortType     portType = (EthernetCePortType) row.getValue2(EthernetPortPublishers.typeColumn);
    // The cell value is unboxed directly, so a null in the protected column throws
    // NullPointerException.
    boolean                aggregate = (Boolean) row.getValue2(EthernetPortPublishers.protectedColumn);
    LinkType               linkType;
    
    // CASE:  FlxLnk port
    if (portType == EthernetCePortType.flxLnk)
    {
      // CASE:  Unavailable
      if ((linkType = (LinkType) row.getValue2(MibDefinitions.linkType)) == LinkType.NOT_APPLICABLE)
        return Strings.notApplicableFormat.format(Strings.notApplicableDetail.format());
      
      // CASE: Aggregate
      if (aggregate)
        return yesOrNoText(linkType.isOptical());
      
      // CASE:  Default
      return linkType.getLabel();
    }
    
    // CASE: Aggregate
    if (aggregate)
      return yesOrNoText(false);

    // CASE: Electrical
    if (portType == EthernetCePortType.electrical)
      return LinkType.ELECTRICAL_SECONDARY.getLabel();
    
    // CASE:  Transit
    if (portType == EthernetCePortType.tcFlxLnk ||
        portType == EthernetCePortType.tcGiga)
      return Strings.tcPortText.format();
    
    // CASE: Channel
    if (portType == EthernetCePortType.channel)
      return portType.getDisplayName();
    
    // CASE:  Invalid
    return Strings.invalidText.format();
  }
  
  /**
   * Maps true to the true text and false to the false text.
   */
  private static String yesOrNoText(boolean case1)
  {
    return case1 == true
           ? Strings.trueText.format()
           : Strings.falseText.format();
  }
}
