/*
 * Turns a cell holding a List of AdTrees into a Map from ConnectableKey to a Set of ContextIds,
 * using the resolver to check each slot's device. Only each tree's root is classified. A slot
 * whose device is Ethernet or DAC Ethernet maps to itself, and so does a protection node with such
 * a slot anywhere below it. A ring gets one entry per side plus a combined entry. Entries from
 * later trees replace earlier ones that have equal keys. inverse does nothing.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import wmt.common.framework.ContextId;

public final class MapBuildingOperation implements portal.publishers.Operation {
  private final ContextResolver hierarchy;
  private final portal.publishers.ValueCell trees;

  public MapBuildingOperation(final ContextResolver hierarchy, final portal.publishers.ValueCell trees) {
    this.hierarchy = hierarchy;
    this.trees = trees;
  }

  public final portal.publishers.Stateful[] getOperands() {
    return new portal.publishers.Stateful[]{hierarchy, trees};
  }

  public final Object operate() {
    final Map result = new HashMap();
    for (Iterator it = ((List)trees.getValue()).iterator(); it.hasNext();) {
      final AdTree adTree = (AdTree)it.next();
      // putAll lets a later tree's entry overwrite an earlier entry with an equal key.
      result.putAll(buildMap(adTree));
    }
    return result;
  }

  private Map buildMap(final AdTree ad) {
    final HashMap result = new HashMap();

    final ContextId context = ad.getAd();
    if (context.isSlot()) {
      if (hierarchy.resolveContext(context).getDevice().isEthernetOrDacEthernet()) {
        result.put(new ConnectableKey(context, wmt.common.framework.PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN), toSet(context));
      }
    }
    else if (context.isProtection()) {
      if (containsTarget(ad)) {
        result.put(new ConnectableKey(context, wmt.common.framework.PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN), toSet(context));
      }
    }
    else if (context.isRing()) {
      final Set allTargets = new HashSet();
      addSideEntries(ad, ConnectionType.MIXED_A, result, allTargets);
      addSideEntries(ad, ConnectionType.MIXED_B, result, allTargets);
      if (!allTargets.isEmpty()) {
        result.put(new ConnectableKey(context, wmt.common.framework.PortGroupType.ETHERNET_TDM, ConnectionType.ETHERNET_TDM), allTargets);
      }
    }
    return result;
  }

  private void addSideEntries(final AdTree ad, final ConnectionType side, final HashMap result, final Set allTargets) {
    // Side A is child 0 and side B is child 1, and a missing child yields getChild's INVALID
    // placeholder.
    final AdTree child = ad.getChild(side == ConnectionType.MIXED_A ? 0 : 1);
    final Map map = buildMap(child);
    // Only the child's UNKNOWN-keyed entry counts, so a side contributes only when its child is a
    // qualifying slot or protection node. For ring R with Ethernet slot S1 first and an empty
    // protection node second, the result is (R, MIXED_A) -> {S1} and (R, ETHERNET_TDM) -> {S1}.
    final Set targets = (Set)map.get(new ConnectableKey(child.getAd(), wmt.common.framework.PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN));
    if (targets != null) {
      result.put(new ConnectableKey(ad.getAd(), wmt.common.framework.PortGroupType.ETHERNET_TDM, side), targets);
      allTargets.addAll(targets);
    }
  }

  private static Set toSet(final ContextId... values) {
    return new HashSet(Arrays.asList(values));
  }

  /**
   * Recurses through ring and protection nodes and stops at the first qualifying slot.
   */
  private boolean containsTarget(final AdTree ad) {
    final ContextId framework = ad.getAd();
    if (framework.isSlot()) {
      if (hierarchy.resolveContext(framework).getDevice().isEthernetOrDacEthernet()) {
        return true;
      }
    }
    else if (framework.isRingOrProtection()) {
      final AdTree children[] = ad.getChildren();
      for (int i = 0; i < children.length; i++) {
        final AdTree child = children[i];
        if (containsTarget(child)) {
          return true;
        }
      }
    }
    return false;
  }

  public final void inverse(final Object view) {
  }
}
