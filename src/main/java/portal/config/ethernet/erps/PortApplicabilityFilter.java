/*
 * Decides whether a port-use value may be offered for a port. Candidates arrive as Pairs whose _x
 * is the port's RowValues, or null, and whose _y is the EthernetPortUse. The decision combines the
 * use, the port's ShelfSlot and card type, and the trunk type recorded for the slot. It also
 * weighs whether the context is protected or an IDU, and whether usePorts shows connected circuits
 * on the slot's linked TDM connection. equals and hashCode delegate to ReflectionUtils.
 */
package portal.config.ethernet.erps;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import portal.publishers.RowValues;

import unnamed.ConnectableKey;
import unnamed.ConnectionType;
import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

import syviza.definition.EthernetCePortType;
import syviza.definition.EthernetPortUse;
import syviza.definition.TrunkType;

final class PortApplicabilityFilter implements ObjectFilter, Expression2
{
  private final boolean isProtected;
  private final ContextId              contextId;
  private final HashMap         usePorts;
  private final Map         trunkTypes;
  private final boolean            isIdu;
  private final boolean            l1LaEnabled;

  final OamSettingsPanel      owner;

  public PortApplicabilityFilter(OamSettingsPanel owner,
                                 Map usePorts,
                                 ContextId contextId,
                                 boolean isProtection,
                                 boolean isIdu,
                                 boolean l1LaEnabled,
                                 Map trunkTypes)
  {
    this.owner = owner;
    this.contextId = contextId;
    this.isIdu = isIdu;
    this.l1LaEnabled = l1LaEnabled;
    // Protection comes either from the context or from the constructor argument.
    this.isProtected = contextId.isProtection() || isProtection;
    // Both maps are copied into new HashMaps, so later additions or removals in the caller's maps
    // do not reach the filter.
    this.usePorts    = new HashMap(usePorts);
    this.trunkTypes  = new HashMap(trunkTypes);
  }

  public final boolean applies(Pair cmpResult)
  {
    // CASCADE is rejected for every port.
    if ((cmpResult != null) &&
        EthernetPortUse.CASCADE.equals(cmpResult._y))
    {
      return false;
    }

    // L1LA is rejected whenever l1LaEnabled is false.
    if ((l1LaEnabled == false) &&
        EthernetPortUse.L1LA.equals(cmpResult._y))
    {
      return false;
    }

    // Without a port row, any use other than the two Y uses is allowed, and the Y uses are allowed
    // only in a protected or IDU context.
    if (cmpResult._x == null)
    {
      if (!(EthernetPortUse.OPTICAL_Y.equals(cmpResult._y) ||
            EthernetPortUse.ELECTRICAL_Y.equals(cmpResult._y)))
            return true;
      if (isProtected || isIdu) return true;
      else return false;
    }

    ShelfSlot         apgrp  =
      (ShelfSlot) ((RowValues) cmpResult._x).getValue2(EthernetPortPublishers.portColumn);
    TrunkType trkType;

    // For L1LA, a recorded trunk type must be protection. For DPP, a recorded lacp trunk type
    // rejects the use. A slot with no recorded trunk type passes both checks.
    if (EthernetPortUse.L1LA.equals(cmpResult._y) &&
        (trkType = (TrunkType) trunkTypes.get(apgrp)) != null &&
        !trkType.equals(TrunkType.protection))
    {
      return false;
    }

    if (EthernetPortUse.DPP.equals(cmpResult._y) &&
        ((trkType = (TrunkType) trunkTypes.get(apgrp)) != null) &&
        trkType.equals(TrunkType.lacp))
    {
      return false;
    }

    // This branch covers every use other than DPP and L1LA; the else branch below covers those
    // two.
    if ((!EthernetPortUse.DPP.equals(cmpResult._y)) &&
        (!EthernetPortUse.L1LA.equals(cmpResult._y)))
    {
    // On a DPP slot exactly one use is accepted: NORMAL when circuits are connected, otherwise
    // DISABLED.
    if (apgrp.isDpp())
    {
      if (circuitsConnected(apgrp))
        return EthernetPortUse.NORMAL.equals(cmpResult._y);
      else return EthernetPortUse.DISABLED.equals(cmpResult._y);
    }

    // ELECTRICAL_Y needs a physical port of electrical or flxLnk type in a protected context;
    // OPTICAL_Y below accepts only the flxLnk type.
    if (EthernetPortUse.ELECTRICAL_Y.equals(cmpResult._y))
    {
     if (cmpResult._x != null && apgrp.isPhysicalPort() &&
         (EthernetCePortType.electrical.equals(
                    ((RowValues) cmpResult._x).getValue2(EthernetPortPublishers.typeColumn)) ||
          EthernetCePortType.flxLnk.equals(
                    ((RowValues) cmpResult._x).getValue2(EthernetPortPublishers.typeColumn))) &&
          isProtected)
        return true;
      return false;
    }

    if (EthernetPortUse.OPTICAL_Y.equals(cmpResult._y))
    {
      if (cmpResult._x != null && apgrp.isPhysicalPort() &&
          EthernetCePortType.flxLnk.equals(((RowValues) cmpResult._x).getValue2(EthernetPortPublishers.typeColumn)) &&
          isProtected)
        return true;
      return false;
    }

    // Channels follow the same rule as DPP slots, checking the usePorts entry for the channel's
    // linked TDM key inline: NORMAL when that set is non-empty, otherwise DISABLED.
    if (apgrp.isChannel())
    {
      ConnectableKey connKey =
        new ConnectableKey(contextId, PortGroupType.ETHERNET_TDM,
                                    ConnectionType.fromIndex(apgrp.getLinkedIndex()));
      Set used;
      if ((used = (Set) usePorts.get(connKey)) != null && !used.isEmpty())
      {
        return EthernetPortUse.NORMAL.equals(cmpResult._y);
      }
      return EthernetPortUse.DISABLED.equals(cmpResult._y);
    }
    // Any remaining use on any other port is allowed.
    return true;
    }
    else if (EthernetPortUse.DPP.equals(cmpResult._y) || EthernetPortUse.L1LA.equals(cmpResult._y))
    {
      // Outside an IDU, DPP and L1LA need a physical port. Inside an IDU they are allowed only on
      // a DPP slot with no connected circuits.
      if (!isIdu)
      {
        if (cmpResult._x != null && apgrp.isPhysicalPort()) return  true;
        return false;
      }
      else if (apgrp.isDpp())
      {
        if (!circuitsConnected(apgrp)) return true;
        return false;
      }

      return false;
    }
    return true;
  }

  /**
   * A slot counts as connected when usePorts holds a non-empty set under the key built from the
   * context, ETHERNET_TDM and the connection type of the slot's linked index. A missing entry
   * counts as not connected.
   */
  public final boolean circuitsConnected(ShelfSlot apgrp)
  {
    ConnectableKey connKey = new ConnectableKey(contextId,
                                                PortGroupType.ETHERNET_TDM,
                                                ConnectionType.fromIndex(apgrp.getLinkedIndex()));
    Set used;
    if ((used = (Set) usePorts.get(connKey)) != null && !used.isEmpty()) return true;
    return false;
  }

  /**
   * ObjectFilter entry point; obj must be a Pair.
   */
  public final boolean applies(Object obj)
  {
    return applies((Pair) obj);
  }

  public final boolean equals(Object rhs)
  {
    return ReflectionUtils.reflectionEquals(this, rhs);
  }

  public final int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
