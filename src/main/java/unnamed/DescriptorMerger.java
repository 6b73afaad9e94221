/*
 * Merges two lists of ConnectionTypeOptions by name: entries of the first list keep their order,
 * each combined with every same-named entry of the second, and second-list entries with no match
 * are appended after them. Two descriptors merge per port type that both support, keeping the
 * first's size when bit rates differ and otherwise building a size that combines both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DescriptorMerger
{
  public final List mergeLists(List aListA, List aListB)
  {
    // A null list yields the other list itself, not a copy; two nulls give null.
    if (aListA == null)
      return aListB;
    if (aListB == null)
    {
      return aListA;
    }
    // Matched entries are removed from this copy, so each second-list entry is merged at most once
    // and only the unmatched ones remain as extras.
    List repeats = new ArrayList(aListB);

    List results = new ArrayList();

    for (Iterator outer = aListA.iterator(); outer.hasNext(); ) { ConnectionTypeOptions entry1 = (ConnectionTypeOptions)outer.next();

      for (Iterator iterator = repeats.iterator(); iterator.hasNext(); ) { ConnectionTypeOptions entry2 = (ConnectionTypeOptions)iterator.next();
        if (entry1.getName().equals(entry2.getName())) {
          entry1 = mergeDescriptors(entry1, entry2);
          iterator.remove();
        }
      }

      results.add(entry1);
    }

    for (Object extra : repeats)
    {
      results.add(extra);
    }

    return results;
  }

  private static ConnectionTypeOptions mergeDescriptors(ConnectionTypeOptions aSlotType, ConnectionTypeOptions aSlotTypeB)
  {
    if (aSlotTypeB == null)
    {
      return aSlotType;
    }
    List mergedSizes = new ArrayList();

    for (PortType portType : PortType.values())
    {
      // A port type supported by only one descriptor is left out of the merged result.
      if ((aSlotType.supportsAny(portType)) && (aSlotTypeB.supportsAny(portType)))
      {
        ConnectionSize sizeA = aSlotType.getSize(portType);
        ConnectionSize sizeB = aSlotTypeB.getSize(portType);

        if (sizeA.getBps() != sizeB.getBps()) {
          if (aSlotType.supportsAny(portType)) {
            mergedSizes.add(Pair.create(portType, aSlotType.getSize(portType)));
          }
        }
        else
        {
          PortKind protocolsA = sizeA.getSupported();
          PortKind protocolsB = sizeB.getSupported();
          PortKind combinedProtocols = protocolsA.merge(protocolsB);

          // With equal bit rates the size takes the smaller size and display size of the two, the
          // unit and converter of the first, the merged protocols, and the second's max capacity.
          mergedSizes.add(Pair.create(portType, new ConnectionSize(sizeA
            .getUnit(), Math.min(sizeA
            .getSizeBps(), sizeB
            .getSizeBps()), Math.min(
            sizeA.getDisplaySizeBps(), sizeB
            .getDisplaySizeBps()), sizeA
            .getConverter(), combinedProtocols, sizeB
            .getMaxCapacity(), sizeB.getMaxCapacity())));
        }

      }

    }

    return new ConnectionTypeOptions(aSlotType
      .getName(), (Pair[])mergedSizes.toArray(new Pair[0]));
  }
}
