package unnamed;

import portal.publishers.Instantiator;
import portal.publishers.MutableTable;
import syviza.definition.EthernetPortDuplex;
import syviza.definition.MibDefinitions;

/**
 * Presents a port row's separate duplex and speed cells as one combined duplex/speed value, and
 * writes a chosen value back into both cells.
 */
final class NlValueAdapter implements Instantiator
{
  NlValueAdapter()
  {
  }

  public final boolean assign(MutableTable data, Object value)
  {
    PortDuplexSpeed speed = (PortDuplexSpeed) value;
    // Both cells are set first, so neither write is skipped by short-circuit evaluation.
    boolean duplexChanged = data.set(MibDefinitions.portDuplex, speed.getProtocolDefinition());
    boolean speedChanged = data.set(MibDefinitions.portSpeed, speed.getSpeedDefinition());
    return speedChanged || duplexChanged;
  }

  public final Object instantiate(MutableTable data)
  {
    return PortDuplexSpeed.findOrCreate((EthernetPortDuplex) data.getValue2(MibDefinitions.portDuplex),
                                        (PortSpeed) data.getValue2(MibDefinitions.portSpeed));
  }
}
