/*
 * Defines the connection types, each an EnumBase value with a code, a description, a tributary
 * index and a map from port type to framework connection type. The static block builds the named
 * constants once. DPP and tributary types are made on demand by dpp and tributary and cached by
 * index, so the same index always yields the same instance and the == tests in the predicates
 * hold. Channel types are built fresh on each call to channel. Only the seven held in ALL_TYPES
 * are listed, indexed and counted. The predicates sort types into groups for labelling, sizing and
 * drawing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import syviza.definition.IfcIfInputPort;

public final class ConnectionType extends EnumBase
{
   /**
    * Zero for types from the public constructor. For DPP, tributary and channel types it is the
    * index passed to dpp, tributary or channel, and getPortIndex returns it.
    */
   private final int tributaryIndex;
   /**
    * Port type to framework connection type, filled from the constructor pairs; when two pairs
    * share a key, the later one wins.
    */
   private final Map bindings;
   /**
    * Every DPP type made by dpp, keyed by its boxed index. isDpp reads these values, so it only
    * knows types already created.
    */
   private static final Map dppCache;
   /**
    * Every tributary type made by tributary, keyed by boxed index; all() appends these values.
    */
   private static final Map tributaryCache;
   public static ConnectionType PROTECTION_WORKING;
   public static ConnectionType PROTECTION_PROTECT;
   public static ConnectionType CHANNEL_ONE;
   public static ConnectionType CHANNEL_TWO;
   public static final ConnectionType DPP_0;
   public static final ConnectionType DPP_20;
   public static final ConnectionType DPP_21;
   public static final ConnectionType DPP_100;
   public static final ConnectionType UNKNOWN;
   public static final ConnectionType ETHERNET_TDM;
   public static final ConnectionType MIXED_A;
   public static final ConnectionType MIXED_B;
   public static final ConnectionType CHANNEL_0;
   public static final ConnectionType CHANNEL_1;
   public static final ConnectionType CHANNEL_6;
   public static final ConnectionType TRIB_0;
   public static final ConnectionType CHANNEL_6_ALIAS;
   public static final ConnectionType ART;
   // The two channels of a split link (see label).
   public static final ConnectionType PRIMARY;
   public static final ConnectionType SECONDARY;
   /**
    * Fixed-size list of the seven channel types C1 to C7, built in the static block; fromIndex,
    * count and isListed read it.
    */
   private static final List ALL_TYPES;
   public static final EnumRegistry SUBCONNECTABLE;

   public ConnectionType(int code, String description, Pair... bindings)
   {
      super(description, code);
      this.bindings = new HashMap();
      this.tributaryIndex = 0;
      Pair[] bindingArray = bindings;
      int length = bindings.length;

      for(int i = 0; i < length; ++i)
      {
         Pair attr = bindingArray[i];
         this.bindings.put(attr._x, attr._y);
      }

   }

   /**
    * Appends the 1-based index to the description: "Trib" with index 0 becomes "Trib1", and "DPP"
    * with 20 becomes "DPP21".
    */
   private ConnectionType(int code, String description, int tributaryIndex, Pair... bindings)
   {
      super(description + (tributaryIndex + 1), code);
      this.bindings = new HashMap();
      this.tributaryIndex = tributaryIndex;
      Pair[] bindingArray = bindings;
      int length = bindings.length;

      for(int i = 0; i < length; ++i)
      {
         Pair attr = bindingArray[i];
         this.bindings.put(attr._x, attr._y);
      }

   }

   /**
    * Valid indexes are 0 to 6, so fromIndex(6) is CHANNEL_6; any other index makes List.get throw
    * IndexOutOfBoundsException.
    */
   public static ConnectionType fromIndex(int index)
   {
      return (ConnectionType) ALL_TYPES.get(index);
   }

   public final String toString()
   {
      return this.getDescription();
   }

   public static int count()
   {
      return ALL_TYPES.size();
   }

   public final boolean isListed()
   {
      return ALL_TYPES.contains(this);
   }

   public final boolean isMixedChannel()
   {
      return this == MIXED_A || this == MIXED_B;
   }

   public final int compareByName(ConnectionType other)
   {
      return this.getDescription().compareTo(other.getDescription());
   }

   public final boolean isEthernetTdm()
   {
      return this == ETHERNET_TDM;
   }

   public final boolean isEthernetOrMixed()
   {
      return this.isEthernetTdm() || this.isMixedChannel();
   }

   /**
    * The code is 100 above the index, so tributary(3) has code 103 and description "Trib4". The
    * cache makes later calls return the same instance.
    */
   public static ConnectionType tributary(int i)
   {
      ConnectionType connectionType = (ConnectionType) tributaryCache.get(NumberUtil.boxInt(i));
      if (connectionType == null)
      {
         connectionType = new ConnectionType(i + 100, "Trib", i, new Pair[0]);
         tributaryCache.put(NumberUtil.boxInt(i), connectionType);
         return connectionType;
      }
      else
      {
         return connectionType;
      }
   }

   /**
    * The key's first int is 1-based: a value of 21 yields dpp(20), the same instance as DPP_20.
    */
   public static ConnectionType fromKey(ObjectIdentifier2 key)
   {
      return dpp(key.getInt(0) - 1);
   }

   /**
    * Not cached: each call builds a new instance with code index + 4. For example, channel(2) has
    * code 6 and description "C3", and it is never == the instance held in ALL_TYPES.
    */
   static ConnectionType channel(int index)
   {
      return new ConnectionType(index + 4, "C", index, new Pair[0]);
   }

   /**
    * Maps channel n to DPP index 2n + 20, so channel 0 gives dpp(20) and channel 1 gives dpp(22).
    */
   public static ConnectionType dppForChannel(int channel)
   {
      return dpp((channel << 1) + 20);
   }

   /**
    * The code is negative, -(index + 1), so dpp(20) has code -21 and never counts as high range.
    * The first call for an index caches the instance.
    */
   public static ConnectionType dpp(int channel)
   {
      ConnectionType connectionType;
      if ((connectionType = (ConnectionType) dppCache.get(NumberUtil.boxInt(channel))) == null)
      {
         connectionType = new ConnectionType(-(channel + 1), "DPP", channel, new Pair[0]);
         dppCache.put(NumberUtil.boxInt(channel), connectionType);
         return connectionType;
      }
      else
      {
         return connectionType;
      }
   }

   /**
    * Of the codes set in this class, only tributaries with index 0 or above reach 100.
    */
   public final boolean isHighRange()
   {
      return this.getCode() >= 100;
   }

   /**
    * Returns a new list: the seven listed channels, then every tributary made so far in HashMap
    * order. DPP types are not included.
    */
   public static List all()
   {
      ArrayList types;
      (types = new ArrayList()).addAll(ALL_TYPES);
      types.addAll(tributaryCache.values());
      return types;
   }

   public final boolean isDpp()
   {
      return dppCache.values().contains(this);
   }

   /**
    * True for dpp(20), dpp(22) and dpp(21). The first call adds dpp(22) to the DPP cache if it is
    * not there yet.
    */
   public final boolean isSpecialDpp()
   {
      return this == dppForChannel(0) || this == dppForChannel(1) || this == dpp(21);
   }

   public final boolean isPrimaryChannel()
   {
      return this == dppForChannel(0) || this == dppForChannel(1);
   }

   public final int getTributaryIndex()
   {
      return this.tributaryIndex;
   }

   public final boolean isArt()
   {
      return this == ART;
   }

   public final boolean isArtOrAlias()
   {
      return this == ART || this == CHANNEL_6_ALIAS;
   }

   public final boolean isPrimaryGroup()
   {
      return this == CHANNEL_ONE || this == PROTECTION_WORKING || this == PROTECTION_PROTECT || this == CHANNEL_TWO;
   }

   public final boolean isCoreGroup()
   {
      return this == CHANNEL_ONE || this == PROTECTION_WORKING || this == PROTECTION_PROTECT;
   }

   public final boolean isProtectionPair()
   {
      return this == PROTECTION_WORKING || this == PROTECTION_PROTECT;
   }

   public final ConnectionType swapProtection()
   {
      return this == PROTECTION_WORKING ? PROTECTION_PROTECT : (this == PROTECTION_PROTECT ? PROTECTION_WORKING : this);
   }

   /**
    * With flag set, dpp(20) and dpp(22) fill the port format with input port A or B, and DPP_21
    * uses its flagged label. Without the flag, dpp(20) and DPP_21 get their own labels, and every
    * other type, dpp(22) included, shows its description.
    */
   public final String describe(boolean flag)
   {
      return flag && this == dppForChannel(0) ? Strings.dppPortFormat.format(new String[] {IfcIfInputPort.A.getDescription()}) : (flag && this == dppForChannel(1) ? Strings.dppPortFormat.format(new String[] {IfcIfInputPort.B.getDescription()}) : (flag && this == DPP_21 ? Strings.dpp21FlaggedLabel.format(new String[0]) : (this == dppForChannel(0) ? Strings.dpp20Label.format(new String[0]) : (this == DPP_21 ? Strings.dpp21Label.format(new String[0]) : this.getDescription()))));
   }

   public final String label()
   {
      return this.getLabel();
   }

   /**
    * The Ethernet TDM and mixed channels are left out of the circuit list, as the multi-port
    * list leaves them out (UnconnectedFilter).
    */
   public final boolean isExcluded()
   {
      return this.isEthernetOrMixed();
   }

   public final boolean isValid()
   {
      return this != UNKNOWN;
   }

   /**
    * An ETHERNET_TDM sub-connectable binds both port types to the alternate ring, so it loops back
    * into its own context (see CircuitPlanner.isLoopback).
    */
   public final boolean isLoopback()
   {
      return this.isEthernetTdm();
   }

   /**
    * DPP ports sit on one slot each: they are sized on their own and their ports are not counted
    * with the context's.
    */
   public final boolean isSlotBased()
   {
      return this.isDpp();
   }

   public final boolean isIsolated()
   {
      return this.isDpp();
   }

   /**
    * The mixed channels bind the excess ring, auxiliary and wayside connections.
    */
   public final boolean hasExcess()
   {
      return this.isMixedChannel();
   }

   /**
    * Link channels and protection sides are labelled as a link between both ends.
    */
   public final boolean hasLinkPrefix()
   {
      return this.isPrimaryGroup();
   }

   /**
    * The ethernet and mixed channels, beside the primary group.
    */
   public final boolean isSecondaryGroup()
   {
      return this.isEthernetOrMixed();
   }

   /**
    * The second of each pair (protect side, channel two, mixed B, DPP B) is drawn mirrored.
    */
   public final boolean isFlipped()
   {
      return this == PROTECTION_PROTECT || this == CHANNEL_TWO || this == MIXED_B || this == dppForChannel(1);
   }

   /**
    * DPP ports, tributaries and the listed channels carry a port index (see getPortIndex).
    */
   public final boolean hasPortIndex()
   {
      return this.isDpp() || this.isHighRange() || this.isListed();
   }

   /**
    * Same value as getTributaryIndex: 20 for dpp(20), 3 for tributary(3), and 0 for types made by
    * the public constructor.
    */
   public final int getPortIndex()
   {
      return this.tributaryIndex;
   }

   /**
    * The two caches must be created first, because dpp and tributary write to them during this
    * block. ALL_TYPES reuses the CHANNEL_0, CHANNEL_1 and CHANNEL_6 instances, so those constants
    * are listed and found by fromIndex.
    */
   static
   {
      dppCache = new HashMap();
      tributaryCache = new HashMap();
      PROTECTION_WORKING = new ConnectionType(30, Strings.protectionWorkingLabel.format(new String[0]));
      PROTECTION_PROTECT = new ConnectionType(31, Strings.protectionProtectLabel.format(new String[0]));
      CHANNEL_ONE = new ConnectionType(32, Strings.channelOneLabel.format(new String[0]));
      CHANNEL_TWO = new ConnectionType(35, Strings.channelTwoLabel.format(new String[0]));
      DPP_0 = dpp(0);
      DPP_20 = dppForChannel(0);
      DPP_21 = dpp(21);
      DPP_100 = dpp(100);
      UNKNOWN = new ConnectionType(0, Strings.defaultTypeLabel.format(new String[0]));
      // Ethernet and TDM ports both bind to the alternate ring. Mixed A below binds all four port
      // types to east-side connections, and mixed B binds them to the matching west side.
      ETHERNET_TDM = new ConnectionType(3, Strings.ethernetTdmLabel.format(new String[0]), new Pair[] {Pair.create(PortType.ethernet, wmt.common.framework.ConnectionType.RING_ALTERNATE), Pair.create(PortType.tdm, wmt.common.framework.ConnectionType.RING_ALTERNATE)});
      MIXED_A = new ConnectionType(1, Strings.mixedALabel.format(new String[0]), new Pair[] {Pair.create(PortType.ethernet, wmt.common.framework.ConnectionType.RING_EXCESS_EAST), Pair.create(PortType.tdm, wmt.common.framework.ConnectionType.RING_EXCESS_EAST), Pair.create(PortType.aux, wmt.common.framework.ConnectionType.AUXILIARY_EXCESS_EAST), Pair.create(PortType.wayside, wmt.common.framework.ConnectionType.WAYSIDE_EAST)});
      MIXED_B = new ConnectionType(2, Strings.mixedBLabel.format(new String[0]), new Pair[] {Pair.create(PortType.ethernet, wmt.common.framework.ConnectionType.RING_EXCESS_WEST), Pair.create(PortType.tdm, wmt.common.framework.ConnectionType.RING_EXCESS_WEST), Pair.create(PortType.aux, wmt.common.framework.ConnectionType.AUXILIARY_EXCESS_WEST), Pair.create(PortType.wayside, wmt.common.framework.ConnectionType.WAYSIDE_WEST)});
      CHANNEL_0 = channel(0);
      CHANNEL_1 = channel(1);
      CHANNEL_6 = channel(6);
      TRIB_0 = tributary(0);
      // Same instance as CHANNEL_6, so isArtOrAlias is true for CHANNEL_6 itself.
      CHANNEL_6_ALIAS = CHANNEL_6;
      PRIMARY = CHANNEL_ONE;
      SECONDARY = CHANNEL_TWO;
      // ART has code 20 and binds TDM ports to the plain ring.
      ART = new ConnectionType(20, "ART", new Pair[] {Pair.create(PortType.tdm, wmt.common.framework.ConnectionType.RING)});
      ALL_TYPES = Arrays.asList(new ConnectionType[] {CHANNEL_0, CHANNEL_1, channel(2), channel(3), channel(4), channel(5), CHANNEL_6});
      SUBCONNECTABLE = new EnumRegistry("Subconnectable", ConnectionType.class, new IndexedItemFactory());
   }
}
