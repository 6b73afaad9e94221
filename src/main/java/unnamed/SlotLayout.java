package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps each active port to a slot location by its role.
 */
public final class SlotLayout
    implements ValueSourceFactory {

  private final Map slots = new HashMap();

  // Primary ports go to the first row, secondary ports to row j, all other active ports to the row after it
  public SlotLayout(PortBank OTPPortTableModel, int i, int j, int k) {
    PublisherGraph aportmap[] = OTPPortTableModel.getActivePrimaryPorts();
    // At most four primary ports are placed, in columns 1 to 4 of row 1.
    for (int i1 = 0; i1 < aportmap.length && i1 < 4; i1++) {
      PublisherGraph portmap = aportmap[i1];
      slots.put(portmap, new IntPair3(1, i1 + 1));
    }

    PublisherGraph aportmap1[] = OTPPortTableModel.getActiveSecondaryPorts();
    for (int k2 = 0; k2 < aportmap1.length && k2 < 2; k2++) {
      PublisherGraph portmap1 = aportmap1[k2];
      // At most two secondary ports: the first in column 1, the second in the column equal to the
      // number of primary ports; with 3 primaries that is column 3.
      slots.put(portmap1, new IntPair3(j, 1 + k2 * (aportmap.length - 1)));
    }

    PublisherGraph aportmap2[] = OTPPortTableModel.getActivePorts();
    for (int l = 0; l < aportmap2.length; l++)
      if (!slots.containsKey(aportmap2[l]))
        slots.put(aportmap2[l], new IntPair3(j + 1, 1));

  }

  /**
   * Returns null for a port that was not active when the layout was built.
   */
  public final IntPair3 getPrimary(ModelInfo CollectionWrapper) {
    return (IntPair3)slots.get(CollectionWrapper);
  }

  public final IntPair3 getSecondary(ModelInfo CollectionWrapper) {
    IntPair3 wmtslotlocation1 = getPrimary(CollectionWrapper);
    // The secondary location is one row below the primary for ports (the first row) and one row above
    // for channels; the port must have a slot.
    if (!CollectionWrapper.getRoot().isChannel())
      return new IntPair3(wmtslotlocation1.first + 1, wmtslotlocation1.second);
    else
      return new IntPair3(wmtslotlocation1.first - 1, wmtslotlocation1.second);
  }
}
