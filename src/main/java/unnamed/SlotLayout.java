package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each active port to a slot location by its role.
 */
public final class SlotLayout
    implements ValueSourceFactory {

  private final Map slots = new HashMap();

  // Primary ports go to the first row, secondary ports to the secondary row, all other active ports to the row after it
  public SlotLayout(PortBank portBank, int primaryRow, int secondaryRow, int k) {
    PublisherGraph primaryPorts[] = portBank.getActivePrimaryPorts();
    // At most four primary ports are placed, in columns 1 to 4 of row 1.
    for (int index = 0; index < primaryPorts.length && index < 4; index++) {
      PublisherGraph port = primaryPorts[index];
      slots.put(port, new IntPair3(1, index + 1));
    }

    PublisherGraph secondaryPorts[] = portBank.getActiveSecondaryPorts();
    for (int index = 0; index < secondaryPorts.length && index < 2; index++) {
      PublisherGraph port = secondaryPorts[index];
      // At most two secondary ports: the first in column 1, the second in the column equal to the
      // number of primary ports; with 3 primaries that is column 3.
      slots.put(port, new IntPair3(secondaryRow, 1 + index * (primaryPorts.length - 1)));
    }

    PublisherGraph activePorts[] = portBank.getActivePorts();
    for (int l = 0; l < activePorts.length; l++)
      if (!slots.containsKey(activePorts[l]))
        slots.put(activePorts[l], new IntPair3(secondaryRow + 1, 1));

  }

  /**
   * Returns null for a port that was not active when the layout was built.
   */
  public final IntPair3 getPrimary(ModelInfo port) {
    return (IntPair3)slots.get(port);
  }

  public final IntPair3 getSecondary(ModelInfo port) {
    IntPair3 primary = getPrimary(port);
    // The secondary location is one row below the primary for ports (the first row) and one row above
    // for channels; the port must have a slot.
    if (!port.getRoot().isChannel())
      return new IntPair3(primary.first + 1, primary.second);
    else
      return new IntPair3(primary.first - 1, primary.second);
  }
}
