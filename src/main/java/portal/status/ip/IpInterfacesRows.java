/*
 * Maps a status table of per-interface IP settings to and from rows of IpInterfacesTable.
 * lookupRows keeps one ConnectionDescription per interface type from the interface set. It builds
 * a row for each status entry whose resolved type has one, reading addresses, prefix lengths, RIP
 * modes and OSPF flags. refineRows writes edited rows back to the status table, narrows a range
 * checker when a ROW_1 address changes, and updates the per-family global cells from the OSPF
 * flags. The config table feeds only the supportsIp column.
 */
package portal.status.ip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;

import portal.config.networking.RoutingTableModel;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.BinaryCodec;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.ConnectionDescription;
import unnamed.InterfaceType;
import unnamed.IpAddress;
import unnamed.ObjectIdentifier2;
import unnamed.RipMode;

import wmt.common.framework.ContextId;

import syviza.definition.BridgeId;
import syviza.definition.MibDefinitions;

/**
 * Provides rows for the IpInterfacesTable
 * 
 */
public final class IpInterfacesRows implements RowProvider {
	/**
	 * Summary data.
	 */
	private final Table config;

	private final Table status;

	/**
	 * Holds a SortedSet of ConnectionDescription values. Only the first description of each
	 * interface type, in set order, is used.
	 */
	private final ValueCell interfaces;

	private final IpRangeChecker ipv4Helper;

	private final IpRangeChecker ipv6Helper;
	
	/**
	 * Only the cell passed second to syncFlags is written, and only when the overall OSPF state of
	 * its family changes.
	 */
	private final ValueCell ipv4Addresses, ipv4Masks, ipv6Addresses, ipv6Masks;
	
	IpInterfacesRows(final Table config, final Table status, final ValueCell interfaces,
	                         final IpRangeChecker ipv4Helper, final IpRangeChecker ipv6Helper,   
	                         final ValueCell ipv4Addresses, final ValueCell ipv4Masks,
	                         final ValueCell ipv6Addresses, final ValueCell ipv6Masks) {
		this.config = config;
		this.status = status;
		this.interfaces = interfaces;
		this.ipv4Helper = ipv4Helper;
		this.ipv6Helper = ipv6Helper;
		this.ipv4Addresses = ipv4Addresses; 
		this.ipv4Masks = ipv4Masks; 
		this.ipv6Addresses = ipv6Addresses;
		this.ipv6Masks = ipv6Masks;
	}

	/**
	 * Collects contexts of config rows that are slots with a nonzero bridge id. lookupRows sets
	 * supportsIp to false for these.
	 */
	private Set activeInterfaces() {
		Set contexts = new HashSet();
		for (int i = 0; i < config.size2(); i ++) {
			ContextId context = (ContextId)config.getValue(i, RoutingTableModel.ipColumn);			
			if (context.isSlot()) {
				BridgeId bridge = (BridgeId)config.getValue(i, RoutingTableModel.typeColumn);
				if (bridge.intValue() != 0) {
					contexts.add(context);
				}
			}
		}
		return contexts;
	}
	
	/**
	 * value is a zero-based status row. IPv4 stores its netmask as an address and converts it to a
	 * prefix length, while IPv6 stores the length directly.
	 */
	private CidrAddress readIpv4(int value) {
		return new CidrAddress((IpAddress)status.getValue(value, MibDefinitions.ipConfigAdEntAddress),
				((IpAddress)status.getValue(value, MibDefinitions.ipConfigAdEntNetMask)).getPrefixLength());			
	} 
	
	private CidrAddress readIpv6(int value) {
		return new CidrAddress((IpAddress)status.getValue(value, MibDefinitions.ipv6ConfigAddress), 
		                      ((Decimal)status.getValue(value, MibDefinitions.ipv6ConfigPrefixLength)).intValue());
	} 
	
	/**
	 * Acts only when the OR of the current OSPF flags differs from the OR of the loaded ones.
	 * Turning on copies network's address into mask; turning off replaces mask's value with its
	 * own zero address.
	 */
	private static void syncFlags(boolean global, boolean rows, 
	                              ValueCell network, ValueCell mask) {
		if (global != rows) {
			if (global) {
				mask.setValue((IpAddress)network.getValue());	
			} else {
				mask.setValue(((IpAddress)mask.getValue()).getZeroAddress());
			}
		}
	}
	
	/**
	 * Lists every cell and table this provider reads or writes, plus the operands of both range
	 * checkers.
	 */
	public final Subscribable[] getSources() {
		ArrayList sources = new ArrayList();
		sources.add(interfaces);
		sources.add(status);
		sources.add(config);
		sources.add(ipv4Masks);
		sources.add(ipv4Addresses);
		sources.add(ipv6Masks);
		sources.add(ipv6Addresses);
		sources.addAll(ipv4Helper.operands());
		sources.addAll(ipv6Helper.operands());
		return (Subscribable[])sources.toArray(new Subscribable[0]);
	}
	
	public final Integer getLimit() {
		return null;
	}
	
	/**
	 * A type of 0 means unset, so the type comes from the one-based row position. A code that
	 * makes ofIndex throw IllegalArgumentException falls back the same way. Example: type 0 at
	 * index 3 gives byRow(3).
	 */
	public static InterfaceType interfaceTypeOf(int type, int index) {
		try {
			return type == 0 ? InterfaceType.byRow(index) : InterfaceType.ofIndex(type);			
		} catch (IllegalArgumentException e) {
			return InterfaceType.byRow(index);
		}
	}
	
	/**
	 * Writes every given row back to the status table and returns null rather than a refined list.
	 */
	public final List refineRows(List rows, Object result) {
		IpInterfacesTable table = (IpInterfacesTable)result;
		boolean globalWasV4 = false, globalIsV4 = false, globalWasV6 = false, globalIsV6 = false;		
		for (Iterator i = rows.iterator(); i.hasNext(); ) {
			RowValues values = (RowValues)i.next();
			// Instance identifiers are one-based, so instance 1 maps to status row 0.
			int value = ((ObjectIdentifier2)values.getValue2(table.instance())).getInt(0) - 1;
			/*
			 * Update ip addresses, and narrow the range when a ROW_1 interface changed.
			 */
			final CidrAddress newV4 = (CidrAddress)values.getValue2(table.ipv4()),
						      oldV4 = readIpv4(value);
			final InterfaceType type = ((ConnectionDescription)values.getValue2(table.ipInterface())).getInterfaceType();
			// The old IPv4 value is read before this write, so the comparison below sees the
			// previous status. The same order holds for IPv6.
			status.setValue(value, MibDefinitions.ipConfigAdEntAddress, newV4.getAddress());
			status.setValue(value, MibDefinitions.ipConfigAdEntNetMask, newV4.getMaskAsAddress());			
			if (!oldV4.equals(newV4) && type == InterfaceType.ROW_1) {
				// The range is narrowed only for a changed ROW_1 address, and the checker is
				// handed all rows being refined.
				ipv4Helper.narrowRange(newV4, rows);
			}
			/*
			 * Same for v6.
			 */
			final CidrAddress oldV6 = readIpv6(value),
			                  newV6 = (CidrAddress)values.getValue2(table.ipv6());
			status.setValue(value, MibDefinitions.ipv6ConfigAddress, newV6.getAddress());
			status.setValue(value, MibDefinitions.ipv6ConfigPrefixLength, new Decimal(newV6.getMask()));
			if (!oldV6.equals(newV6) && type == InterfaceType.ROW_1) {
				ipv6Helper.narrowRange(newV6, rows);
			}
			
			status.setValue(value, MibDefinitions.ipConfigRipMode, new Decimal(((RipMode)values.getValue2(table.ripModeV4())).encodedValue()));
			status.setValue(value, MibDefinitions.ipv6ConfigRipMode, new Decimal(((RipMode)values.getValue2(table.ripModeV6())).encodedValue()));
			
			final Boolean enableOspfV4 = (Boolean)values.getValue2(table.enableOspfV4()),
			              wasOspfV4 = (Boolean)values.getValue2(table.wasEnableOspfV4()),
			              enableOspfV6 = (Boolean)values.getValue2(table.enableOspfV6()),
			              wasOspfV6 = (Boolean)values.getValue2(table.wasEnableOspfV6());

			// Each flag is ORed across all rows, so a single enabled row makes that family's
			// global flag true.
			globalIsV4 = globalIsV4 || enableOspfV4.booleanValue();
			globalWasV4 = globalWasV4 || wasOspfV4.booleanValue();
			globalIsV6 = globalIsV6 || enableOspfV6.booleanValue();
			globalWasV6 = globalWasV6 || wasOspfV6.booleanValue();
					
			// OSPF flags are stored as 1 for enabled and 2 for disabled, the same disabled code
			// InterfaceRulesOperator writes.
			status.setValue(value, MibDefinitions.ipConfigOspfEnable, new Decimal(enableOspfV4.booleanValue() ? 1 : 2));
			status.setValue(value, MibDefinitions.ipv6ConfigOspfEnable, new Decimal(enableOspfV6.booleanValue() ? 1 : 2));
								
		}
		
		syncFlags(globalIsV4, globalWasV4, ipv4Masks, ipv4Addresses);
		syncFlags(globalIsV6, globalWasV6, ipv6Masks, ipv6Addresses);

		return null;
	}
		
	public final List lookupRows(Object result) {
		IpInterfacesTable table = (IpInterfacesTable)result;
		SortedSet contexts = (SortedSet)interfaces.getValue();
		Map types = new HashMap();
		for (Iterator i = contexts.iterator(); i.hasNext(); ) {
			ConnectionDescription context = (ConnectionDescription)i.next();
			// Keeps the first description per interface type in the set's order; later ones are
			// ignored.
			if (!types.containsKey(context.getInterfaceType())) {
				types.put(context.getInterfaceType(), context);
			} 			
		}
		final Set activeInterfaces = activeInterfaces();
		
		SortedMap newRows = new TreeMap();
		for (int i = 0; i < status.size2(); i++) {
			ConnectionDescription context = 
				(ConnectionDescription)types.get(interfaceTypeOf(((Decimal)status.getValue(i, MibDefinitions.ipConfigInterfaceType)).intValue(), i + 1));

			if (context != null) {
				ValueRow row = new ValueRow();
				row.setValue(table.instance(), status.getValue(i, Table.INSTANCE_COLUMN));
				row.setValue(table.ipInterface(), context);
				row.setValue(table.description(), context.getDescription());
				row.setValue(table.ipv4(), readIpv4(i));
				// supportsIp is false for any context found active in the config table.
				row.setValue(table.supportsIp(), DisplayFlags.box(!activeInterfaces.contains(context.getContextId())));
				row.setValue(table.ipv6(), readIpv6(i));			
				row.setValue(table.ripModeV4(), RipMode.CODEC.lookup(
					((Decimal)status.getValue(i, MibDefinitions.ipConfigRipMode)).intValue()));
				row.setValue(table.ripModeV6(), RipMode.CODEC.lookup(
					((Decimal)status.getValue(i, MibDefinitions.ipv6ConfigRipMode)).intValue()));			
				
				
				// The current and loaded OSPF columns start equal. refineRows compares them to
				// detect a change in the global state.
				boolean ospfV4enabled = BinaryCodec.decodeBooleanLenient(((Decimal)status.getValue(i, MibDefinitions.ipConfigOspfEnable)).intValue(), false);
				row.setValue(table.enableOspfV4(), DisplayFlags.box(ospfV4enabled));
				row.setValue(table.wasEnableOspfV4(), DisplayFlags.box(ospfV4enabled));
				boolean ospfV6enabled = BinaryCodec.decodeBooleanLenient(((Decimal)status.getValue(i, MibDefinitions.ipv6ConfigOspfEnable)).intValue(), false);
				row.setValue(table.enableOspfV6(), DisplayFlags.box(ospfV6enabled));
				row.setValue(table.wasEnableOspfV6(), DisplayFlags.box(ospfV6enabled));
				// Rows are keyed by ConnectionDescription in a TreeMap, so they come out in
				// description order. Two status rows resolving to the same description keep only
				// the later one.
				newRows.put(context, new RowValues(row));
			}
		}
		
		return new ArrayList(newRows.values());
	}
}
