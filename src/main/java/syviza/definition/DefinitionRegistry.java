/*
 * Holds two static tables that are filled once when the class is initialized. One maps object
 * names to fake ObjectDef entries. The other maps a name to the name whose definition should be
 * used instead. Each register helper ends in a direct map put, and the repeated variants first
 * build an array of count identical slots. lookupDefinition answers a name from the rename table
 * through the ObjectDefinitions singleton, or else from the fake table. resolveRenamed swaps an
 * existing definition for its renamed counterpart from a caller-supplied map, and isEnabled reads
 * the default flag of whatever ObjectDef sits under a possibly decorated Checkable.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import unnamed.ByteArrayKey;
import unnamed.CharBufferStub;
import unnamed.DisplayFlags;
import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.NumberUtil;
import unnamed.ObjectDefinitions;

/**
 * Provides fake definition information for objects that have no definitions,
 * and maps renamed object names to the names they are now defined under.
 */
public class DefinitionRegistry {
	/**
	 * Both maps are plain HashMaps filled only by the static block below. Their initializers must
	 * stay above that block, because static initializers run in textual order and a registration
	 * against a still-null map would throw. Keys are object names.
	 */
	private static final Map fakeDefinitions = new HashMap();
	/**
	 * Maps an object name to the name it is now defined under, keyed by the first argument of
	 * registerAlias.
	 */
	private static Map renamedKeys = new HashMap();

	static {
		// Single-slot address entries; registerAddresses takes the entry's size from this
		// address's version.
		registerAddresses("UNITY_DPP_CONFIG_ATTACHED_DEVICE_IPV6_ADDR", IpAddress.ALL_ZEROS_IPV6);
		registerAddresses("CE_STATUS_PORT_NEDEV_IPV6ADDR", IpAddress.ALL_ZEROS_IPV6);
		registerAddresses("CE_STATUS_PORT_FEDEV_IPV6ADDR", IpAddress.ALL_ZEROS_IPV6);
		// Repeated entries hold count slots that all refer to the same value object, here 30
		// copies of one address.
		registerRepeatedAddress("SLOT_CONFIG_REMOTE_IPV6_ADDR", 30, IpAddress.ALL_ZEROS_IPV6);
		registerRepeatedBoolean("CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE", 30, DisplayFlags.box(false));
		registerBooleans("DDR_STATUS_DELAY_ESTIMATE_CAL_ALLOWED", DisplayFlags.box(true));
		registerBooleans("RF_CONFIG_IF_REPEATER_MODE_CAPABLE", DisplayFlags.box(false));
		registerBooleans("DHCP_IPV6_CONFIG_ENABLE", DisplayFlags.box(false));
		registerAddresses("DHCP_IPV6_CONFIG_FIRST_ADDRESS", IpAddress.ALL_ZEROS_IPV6);
		registerAddresses("DHCP_IPV6_CONFIG_LAST_ADDRESS", IpAddress.ALL_ZEROS_IPV6);
		registerRepeatedAddress("TRAP_ELEMENT_MANAGER_IPV6_ADDRESS", 20, IpAddress.ALL_ZEROS_IPV6);
		registerRepeatedAddress("EVENT_ACTION_UNIT_IPV6_ADDR", 20, IpAddress.ALL_ZEROS_IPV6);
		// Integer values are boxed through NumberUtil.boxInt and stored with the integer helper's
		// fixed size of 4, whatever the value.
		registerRepeatedInteger("IP_CONFIG_AUTOROUTING_RIPNG_ENABLE", 20, NumberUtil.boxInt(1));
		registerRepeatedInteger("IP_CONFIG_AUTOROUTING_OSPF6_ENABLE", 20, NumberUtil.boxInt(1));
		registerRepeatedAddress("IP_CONFIG_AUTOROUTING_OSPF6_AREA", 20, IpAddress.ALL_ZEROS_IPV6);
		registerBooleans("CE_CONFIG_L1LA_ASSYM_CHAN_OPERATION", DisplayFlags.box(false));
		registerBooleans("CE_ECFM_PERFORMANCE_MONITOR_ENABLE", DisplayFlags.box(false));
		// Varargs registration: each argument becomes one slot, so this entry has five values, all
		// 1.
		registerIntegers(
			"NET_SYNC_SOURCE_CLK_SOURCE_TYPE",
			NumberUtil.boxInt(1),
			NumberUtil.boxInt(1),
			NumberUtil.boxInt(1),
			NumberUtil.boxInt(1),
			NumberUtil.boxInt(1));
		registerIntegers("CONFIG_COMMIT_CONTEXT_REVERT_SLOT", NumberUtil.boxInt(-1));
		registerIntegers("NCM_LS_OPERATING_MODE", NumberUtil.boxInt(1));
		registerIntegers("NCM_LS_AIS_DETECTOR_SIZE", NumberUtil.boxInt(8));
		registerIntegers("NCM_LS_COMPENSATION_BUFFER_SIZE", NumberUtil.boxInt(4096));
		registerIntegers("NCM_LS_IGNORE_PAYLOAD_PRECEDING_AIS_PATTERN", NumberUtil.boxInt(2560));
		// The explicit varargs give three slots; the repeated helpers produce the same shape from
		// a count.
		registerBooleans("NCM_LS_PRIMARY_RESTART_ALIGNMENT_PROCEDURE", DisplayFlags.box(false), DisplayFlags.box(false), DisplayFlags.box(false));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_REVERT_TIME", 50, NumberUtil.boxInt(3));
		registerBooleans("NCM_LS_SECONDARY_RESTART_ALIGNMENT_PROCEDURE", DisplayFlags.box(false), DisplayFlags.box(false), DisplayFlags.box(false));
		registerIntegers("NCM_LS_PREFERRED_SIDE", NumberUtil.boxInt(1), NumberUtil.boxInt(1), NumberUtil.boxInt(0));
		registerIntegers("NCM_LS_PRIMARY_READ_BUFFER_POSITION", NumberUtil.boxInt(4096));
		registerIntegers("NCM_LS_SECONDARY_READ_BUFFER_POSITION", NumberUtil.boxInt(4096));
		registerIntegers("NCM_LS_FAST_FAS_DETECT_SIZE", NumberUtil.boxInt(0));
		registerIntegers("NCM_LS_LOSS_OF_FRAME_THRESHOLD", NumberUtil.boxInt(2));
		registerIntegers("NCM_LS_DS1_MULTI_FRAME_TYPE", NumberUtil.boxInt(0));
		registerIntegers("NCM_LS_DS1_FORCE_MULTI_FRAME_TYPE", NumberUtil.boxInt(0));
		registerBooleans("NCM_LS_AIS_INSERT_ENABLE", DisplayFlags.box(false));
		registerRepeatedAddress("IP_CONFIG_AD_ENT_IPV6_ADDR", 20, IpAddress.ALL_ZEROS_IPV6);
		registerRepeatedInteger("IP_CONFIG_AD_ENT_IPV6_PREFIX_LEN", 20, NumberUtil.boxInt(128));
		registerRepeatedAddress("SNMPV3_TRAP_DEST_IP_ADDRESS", 5, IpAddress.ALL_ZEROS_IPV4);
		registerRepeatedInteger("SNMPV3_TRAP_DEST_UDP_PORT", 5, NumberUtil.boxInt(0));
		registerRepeatedString("SNMPV3_TRAP_USER", 5, "");
		// The default is taken from the int value of an enum constant instead of a literal, so it
		// follows that constant.
		registerIntegers("CE_STATUS_ARICENT_PROTOCOL_SUPPORT", NumberUtil.boxInt(AricentProtocolStatus.STACK.intValue()));
		registerRepeatedString("DOT1AG_CFM_DEFAULT_MD_VLANS", 10, "1-100");
		// Every ring entry in this group uses count 10, so each name holds ten identical slots;
		// for example, CE_ERPS_RING_ID gets ten slots of 3.
		registerRepeatedInteger("CE_ERPS_RING_CONTEXT_ID", 10, NumberUtil.boxInt(2));
		registerRepeatedInteger("CE_ERPS_RING_ID", 10, NumberUtil.boxInt(3));
		registerRepeatedInteger("CE_ERPS_RING_VLAN_ID", 10, NumberUtil.boxInt(4));
		registerRepeatedString("CE_ERPS_RING_NAME", 10, "name");

		registerRepeatedInteger("CE_ERPS_RING_PORT1", 10, NumberUtil.boxInt(1));
		registerRepeatedInteger("CE_ERPS_RING_PORT2", 10, NumberUtil.boxInt(2));
		registerRepeatedInteger("CE_ERPS_RING_RPL_PORT", 10, NumberUtil.boxInt(0));

		registerRepeatedBoolean("CE_ERPS_RING_PORT_BLOCKING_ON_VC_RECOVERY", 10, DisplayFlags.box(true));
		registerRepeatedInteger("CE_ERPS_RING_NODE_TYPE", 10, NumberUtil.boxInt(1));
		registerRepeatedInteger("CE_ERPS_RING_OPERATING_MODE", 10, NumberUtil.boxInt(2));
		registerRepeatedBoolean("CE_ERPS_RING_ROW_STATUS", 10, DisplayFlags.box(true));
		registerRepeatedInteger("CE_ERPS_RING_MAC_ID", 10, NumberUtil.boxInt(2));
		registerRepeatedInteger("CE_ERPS_RING_PROTECTED_VLAN_GROUP_ID", 10, NumberUtil.boxInt(6));
		registerRepeatedInteger("CE_ERPS_RING_PROTECTION_TYPE", 10, NumberUtil.boxInt(4));
		registerRepeatedInteger("CE_ERPS_RING_RAPS_COMPATIBLE_VERSION", 10, NumberUtil.boxInt(4));
		registerRepeatedInteger("CE_ERPS_RING_RPL_NEIGHBOUR_PORT", 10, NumberUtil.boxInt(3));
		registerRepeatedInteger("CE_ERPS_RING_RAPS_SUB_RING_WITHOUT_VC", 10, NumberUtil.boxInt(3));
		registerRepeatedInteger("CE_ERPS_RING_RPL_NEXT_NEIGHBOUR_PORT", 10, NumberUtil.boxInt(33));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_RING_ID", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_HOLD_OFF_TIME", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_GUARD_TIME", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_WT_RTIME", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_PERIODIC_TIME", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_SWITCH_PORT", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_SWITCH_CMD", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_RECOVERY_METHOD", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_PROPAGATE_TC", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_WT_BTIME", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_CLEAR", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_INTER_CONN_NODE", 10, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_ERPS_RING_CONFIG_MULTIPLE_FAILURE", 10, NumberUtil.boxInt(0));
		registerIntegers("CE_CONFIG_RSTP_MODE", NumberUtil.boxInt(1));

		// Octet entries are registered with the octet helper's fixed size of 4, regardless of the
		// byte array's length.
		registerOctets("DOT1D_BASE_BRIDGE_ADDRESS", new ByteArrayKey(new byte[] { 1, 1, 1, 1 }));
		registerIntegers("CE_CONFIG_BRIDGE_PRIORITY", NumberUtil.boxInt(1));
		registerIntegers("CE_CONFIG_STP_BRIDGE_HELLO_TIME", NumberUtil.boxInt(15));

		// Port entries in this group use 11 slots, and the trunk entries below use 4.
		registerRepeatedBoolean("CE_CONFIG_STP_PORT_ENABLE", 11, DisplayFlags.box(false));
		registerRepeatedInteger("CE_STATUS_PORT_STP_HW_STATE", 11, NumberUtil.boxInt(0));
		registerRepeatedInteger("CE_STATUS_STP_PORT_PATH_COST_32", 11, NumberUtil.boxInt(12));

		registerRepeatedInteger("CE_CONFIG_STP_PORT_ADMIN_PATH_COST", 11, NumberUtil.boxInt(99));
		registerRepeatedInteger("CE_CONFIG_STP_PORT_PRIORITY", 11, NumberUtil.boxInt(7));
		registerRepeatedInteger("CE_STATUS_STP_PORT_STATE", 11, NumberUtil.boxInt(2));
		registerRepeatedOctets("CE_STATUS_STP_PORT_DESIGNATED_ROOT", 11, new ByteArrayKey(new byte[] { 1, 2, 3 }));
		registerRepeatedInteger("CE_STATUS_STP_PORT_DESIGNATED_COST", 11, NumberUtil.boxInt(2));
		registerRepeatedOctets("CE_STATUS_STP_PORT_DESIGNATED_BRIDGE", 11, new ByteArrayKey(new byte[] { 1, 2, 3 }));
		registerRepeatedInteger("CE_STATUS_STP_PORT_ROLE", 11, NumberUtil.boxInt(2));

		registerRepeatedBoolean("CE_CONFIG_STP_TRUNK_ENABLE", 4, DisplayFlags.box(true));
		registerRepeatedInteger("CE_CONFIG_STP_TRUNK_PRIORITY", 4, NumberUtil.boxInt(999));
		registerRepeatedInteger("CE_STATUS_STP_TRUNK_PATH_COST_32", 4, NumberUtil.boxInt(888));
		registerRepeatedInteger("CE_CONFIG_STP_TRUNK_ADMIN_PATH_COST", 4, NumberUtil.boxInt(777));
		registerRepeatedInteger("CE_STATUS_STP_TRUNK_STATE", 4, NumberUtil.boxInt(4));
		registerRepeatedOctets("CE_STATUS_STP_TRUNK_DESIGNATED_ROOT", 4, new ByteArrayKey(new byte[] { 1, 2, 3 }));
		registerRepeatedInteger("CE_STATUS_STP_TRUNK_DESIGNATED_COST", 4, NumberUtil.boxInt(4));
		registerRepeatedOctets("CE_STATUS_STP_TRUNK_DESIGNATED_BRIDGE", 4, new ByteArrayKey(new byte[] { 1, 2, 3 }));
		registerRepeatedInteger("CE_STATUS_STP_TRUNK_DESIGNATED_ROLE", 4, NumberUtil.boxInt(4));

		registerIntegers("CE_STATUS_STP_ROOT_COST", NumberUtil.boxInt(6));
		// The name matches the object's proper name exactly.
		registerIntegers("CE_STATUS_STP_ROOT_PORT", NumberUtil.boxInt(2));
		registerOctets("CE_STATUS_STP_DESIGNATED_ROOT", new ByteArrayKey(new byte[] { 1, 2, 3 }));

		// An explicit Integer array passed to the varargs parameter is used directly as the slot
		// array, giving two slots here.
		registerIntegers(
			"RF_UNLICENSED_BAND_TX_FREQUENCY_MIN",
			new Integer[] { NumberUtil.boxInt(1000), NumberUtil.boxInt(2000)});
		registerIntegers(
			"RF_UNLICENSED_BAND_TX_FREQUENCY_MAX",
			new Integer[] { NumberUtil.boxInt(1001001), NumberUtil.boxInt(1002003)});
		registerIntegers(
			"RF_UNLICENSED_BAND_RX_FREQUENCY_MIN",
			new Integer[] { NumberUtil.boxInt(21000), NumberUtil.boxInt(22000)});
		registerIntegers(
			"RF_UNLICENSED_BAND_RX_FREQUENCY_MAX",
			new Integer[] { NumberUtil.boxInt(31002), NumberUtil.boxInt(32004)});

		registerRepeatedString("SECURITY_CONFIG_OSPF_AUTH_RX_KEY", 10, "fake");
		registerRepeatedInteger("SECURITY_CONFIG_OSPF_AUTH_RX_KEY_ID", 10, NumberUtil.boxInt(1));
		registerBooleans("RF_UNLICENSED_BAND_5_8_CAPABILITY", DisplayFlags.box(false));
		registerIntegers("RF_FREQ_BAND_SELECTOR", NumberUtil.boxInt(0));

		registerRepeatedInteger("SECURITY_CONFIG_OSPF_AUTH_INTERFACE", 10, NumberUtil.boxInt(1));
		registerRepeatedString("SNMPV3_USER_NAME", 10, "");
		registerRepeatedInteger("SNMPV3_USER_ACCESS_LEVEL", 10, NumberUtil.boxInt(2));
		registerRepeatedInteger("SNMPV3_USER_AUTH_PROT", 10, NumberUtil.boxInt(2));
		registerRepeatedInteger("SNMPV3_USER_PRIV_PROT", 10, NumberUtil.boxInt(2));
		registerRepeatedOctets("SNMPV3_USER_AUTH_PASSKEY", 10, new ByteArrayKey(new byte[20]));
		registerRepeatedOctets("SNMPV3_USER_PRIV_PASSKEY", 10, new ByteArrayKey(new byte[20]));
		registerBooleans(
			"ODU600_HIGH_POWER_SLOTS",
			DisplayFlags.box(false),
			DisplayFlags.box(false),
			DisplayFlags.box(false),
			DisplayFlags.box(false),
			DisplayFlags.box(false),
			DisplayFlags.box(false));
		registerIntegers(
			"RF_UNLICENSED_BAND_5_8_FREQUENCY_MAX",
			new Integer[] { NumberUtil.boxInt(1234), NumberUtil.boxInt(5678)});
		registerBooleans("UNITY_RM_ART_CAPABILITY_SUPPORTED", DisplayFlags.box(false));

		// Built directly rather than through registerIntegers, so the size argument can be 16
		// instead of 4. This path also skips the duplicate-name assertion. The Number array
		// supplies 16 slots.
		fakeDefinitions.put(
			"CE_CONFIG_PORT_PVLAN_MASK",
			new ObjectDef(
				"CE_CONFIG_PORT_PVLAN_MASK",
				false,
				(byte) 2,
				16,
				new Number[] {
					NumberUtil.boxInt(500),
					NumberUtil.boxInt(200),
					NumberUtil.boxInt(500),
					NumberUtil.boxInt(200),
					NumberUtil.boxInt(500),
					NumberUtil.boxInt(200),
					NumberUtil.boxInt(500),
					NumberUtil.boxInt(200),
					NumberUtil.boxInt(500),
					NumberUtil.boxInt(200),
					NumberUtil.boxInt(2),
					NumberUtil.boxInt(2),
					NumberUtil.boxInt(2),
					NumberUtil.boxInt(2),
					NumberUtil.boxInt(2),
					NumberUtil.boxInt(2)},
				true,
				"(B_DEFAULT|W_VIEW)",
				(byte) 0));
		// Same shape as the previous entry: 16 slots and size 16, put without the assertion.
		fakeDefinitions.put(
			"CE_CONFIG_PARTNER_PORT_PVLAN_MASK",
			new ObjectDef(
				"CE_CONFIG_PARTNER_PORT_PVLAN_MASK",
				false,
				(byte) 2,
				16,
				new Number[] {
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047),
					NumberUtil.boxInt(2047)},
				true,
				"(B_DEFAULT|W_VIEW)",
				(byte) 0));
		// Each of the 18 strings becomes its own slot, and registerStrings gives the entry size
		// 32.
		registerStrings(
			"CE_CONFIG_PORT_VLAN_TYPE", new String[] {
				"0",
				"1",
				"Provider",
				"Provider",
				"Provider",
				"Customer",
				"Provider",
				"Provider",
				"Customer",
				"Provider",
				"Provider",
				"Provider",
				"Provider",
				"Provider",
				"Provider",
				"Provider",
				"Provider",
				"Provider"});

		registerRepeatedString("CE_CONFIG_VLAN_NAME", 20, "");
		registerRepeatedString("CE_CONFIG_VLAN_RANGE", 20, "");
		// Builds one alias per suffix by concatenation, so CE_STATUS_PORT_LACP_ACTOR_PORT resolves
		// to CE_CONFIG_PORT_LACP_ACTOR_PORT. Both prefixes must end with the underscore, because
		// no separator is added.
		registerAliases("CE_STATUS_PORT_LACP_", "CE_CONFIG_PORT_LACP_", new String[] {
			"ACTOR_PORT",
			"ACTOR_SYSTEM_ID",
			"PARTNER_OPER_SYSTEM_PRIORITY",
			"PARTNER_OPER_SYSTEM_ID",
			"PARTNER_OPER_KEY",
			"PARTNER_OPER_PORT",
			"PARTNER_OPER_PORT_PRIORITY"});
		// Each IFC name redirects to its DDR counterpart, and lookupDefinition never consults the
		// fake table for these names.
		registerAlias("IFC_CONFIG_OPERATING_MODE", "DDR_CONFIG_OPERATING_MODE");
		registerAlias("IFC_CONFIG_MANUAL_IFS_INPUT_SELECT", "DDR_CONFIG_MANUAL_IFS_INPUT_SELECT");
		registerAlias("IFC_CONFIG_IF_IN_PORT_CONN_SLOT", "DDR_CONFIG_IF_IN_PORT_CONN_SLOT");
		registerAlias("IFC_CAPABILITY_OPERATING_MODE", "DDR_CONFIG_CAPABILITY_OPERATING_MODE");
		registerAlias("IFC_FAULT_MUTE_OUTPUTS", "DDR_FAULT_MUTE_OUTPUTS");
		registerAlias("IFC_FAULT_LOCK_TO_INPUT_PORT", "DDR_FAULT_LOCK_TO_INPUT_PORT");
		registerAlias("IFC_FAULT_LOCK_TO_INPUT_PORT_PORT", "DDR_FAULT_LOCK_TO_INPUT_PORT_PORT");
		registerAlias("IFC_DELAY_ESTIMATE_CAL_STATE", "DDR_CONFIG_DELAY_ESTIMATE_CAL_STATE");
		registerAlias("IFC_DELAY_ESTIMATE", "DDR_CONFIG_DELAY_ESTIMATE");
	}

	/**
	 * A second alias for the same newName replaces the first, since this is a plain put with no
	 * check.
	 */
	private static void registerAlias(String newName, String oldName) {
		renamedKeys.put(newName, oldName);
	}

	/**
	 * Key and value are newName and oldName joined to the same suffix; an empty suffix array adds
	 * no alias.
	 */
	private static void registerAliases(String newName, String oldName, String[] suffixes) {
		for (int x = 0; x < suffixes.length; x++) {
			renamedKeys.put(newName + suffixes[x], oldName + suffixes[x]);
		}
	}

	/**
	 * Returns null for null input. Otherwise the definition is swapped only when its name is in
	 * the rename table and rmcpObjectDefs holds an entry under the target name; in every other
	 * case the given def comes back unchanged. The map is the caller's, not the ObjectDefinitions
	 * singleton used by lookupDefinition.
	 */
	public static ObjectDef resolveRenamed(ObjectDef def, Map rmcpObjectDefs) {
		if (def == null) {
			return null;
		}

		ObjectDef renamedDef;
		// containsKey is checked first so the caller's map is queried only for renamed names. The
		// assignment inside the condition keeps the fetched definition for the return.
		if (renamedKeys.containsKey(def.getName())
			&& (renamedDef = (ObjectDef) rmcpObjectDefs.get(renamedKeys.get(def.getName()))) != null) {
			// Logging needs both the warnOnUnknown flag and CharBufferStub.isEnabled to be true.
			// It goes to standard output here and for renamed names in lookupDefinition, while a
			// missing fake definition goes to standard error.
			if (ObjectDefinitions.warnOnUnknown && CharBufferStub.isEnabled()) {
				System.out.println("!Using Renamed definition for " + def.getName() + ".");
			}
			return renamedDef;
		} else {
			return def;
		}
	}

	/**
	 * Looks up the definition of an object by the object's name, following renamed names first
	 * and falling back to the fake definitions.
	 */
	public static ObjectDef lookupDefinition(String name) {
		// A renamed name is answered only by the singleton's entry for the target name; the fake
		// table is never checked for it.
		if (renamedKeys.containsKey(name)) {
			if (ObjectDefinitions.warnOnUnknown && CharBufferStub.isEnabled()) {
				System.out.println("Using renamed definition for " + name + ".");
			}
			return ObjectDefinitions.getInstance().getObject((String) renamedKeys.get(name));
		} else {
			// Names found in neither table give null, so callers must handle a missing definition.
			ObjectDef def = (ObjectDef) fakeDefinitions.get(name);
			if (def == null) {
				if (ObjectDefinitions.warnOnUnknown && CharBufferStub.isEnabled()) {
					System.err.println("Missing fake definition for " + name + ".");
				}
				return null;
			}

			return def;
		}
	}

	/**
	 * Booleans are stored with type code 68 and size 1. Like the other single-type helpers, it
	 * passes false, true, the same flag string and 0 for the remaining constructor arguments. The
	 * assertion rejects a repeated name only when assertions are enabled; otherwise the later put
	 * replaces the earlier entry.
	 */
	private static void registerBooleans(String name, Boolean... data) {
		assert !fakeDefinitions.containsKey(name);
		fakeDefinitions.put(name, new ObjectDef(name, false, (byte) 68, 1, data, true, "(B_DEFAULT|W_VIEW)", (byte) 0));
	}

	/**
	 * Integers use type code 2 and size 4; for example, registerIntegers with
	 * NCM_LS_AIS_DETECTOR_SIZE and 8 stores one slot holding 8.
	 */
	private static void registerIntegers(String name, Integer... data) {
		assert !fakeDefinitions.containsKey(name);
		fakeDefinitions.put(name, new ObjectDef(name, false, (byte) 2, 4, data, true, "(B_DEFAULT|W_VIEW)", (byte) 0));
	}

	/**
	 * Fills count slots with the same Integer, so count 20 with value 1 yields twenty references
	 * to one object. A count of 0 registers an empty array, and a negative count throws
	 * NegativeArraySizeException before anything is stored.
	 */
	private static void registerRepeatedInteger(String name, int count, Integer data) {
		Integer[] d = new Integer[count];
		for (int x = 0; x < count; x++) {
			d[x] = data;
		}
		registerIntegers(name, d);
	}

	/**
	 * Every slot shares the one ByteArrayKey instance passed in.
	 */
	private static void registerRepeatedOctets(String name, int count, ByteArrayKey data) {
		ByteArrayKey[] d = new ByteArrayKey[count];
		for (int x = 0; x < count; x++) {
			d[x] = data;
		}
		registerOctets(name, d);
	}

	/**
	 * Every slot shares the one IpAddress. The count must be at least 1, because registerAddresses
	 * reads the first slot.
	 */
	private static void registerRepeatedAddress(String name, int count, IpAddress data) {
		IpAddress[] d = new IpAddress[count];
		for (int x = 0; x < count; x++) {
			d[x] = data;
		}
		registerAddresses(name, d);
	}

	/**
	 * Fills count slots with the same string and registers them with the string helper's size of
	 * 32.
	 */
	private static void registerRepeatedString(String name, int count, String data) {
		String[] d = new String[count];
		for (int x = 0; x < count; x++) {
			d[x] = data;
		}
		registerStrings(name, d);
	}

	/**
	 * Fills count slots with the same Boolean before delegating to registerBooleans.
	 */
	private static void registerRepeatedBoolean(String name, int count, Boolean data) {
		Boolean[] d = new Boolean[count];
		for (int x = 0; x < count; x++) {
			d[x] = data;
		}
		registerBooleans(name, d);
	}

	/**
	 * Octets use type code 4 and size 4; the size stays fixed whatever the length of each byte
	 * array.
	 */
	private static void registerOctets(String name, ByteArrayKey... data) {
		assert !fakeDefinitions.containsKey(name);
		fakeDefinitions.put(name, new ObjectDef(name, false, (byte) 4, 4, data, true, "(B_DEFAULT|W_VIEW)", (byte) 0));
	}

	/**
	 * Strings use type code 20 and a fixed size of 32, whatever the length of the strings.
	 */
	private static void registerStrings(String name, String... data) {
		assert !fakeDefinitions.containsKey(name);
		fakeDefinitions.put(name, new ObjectDef(name, false, (byte) 20, 32, data, true, "(B_DEFAULT|W_VIEW)", (byte) 0));
	}

	/**
	 * The size is 4 when the first address reports ipV4, and 16 for any other version. Later slots
	 * are not checked, so mixed versions take the first address's size. An empty array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static void registerAddresses(String name, IpAddress... data) {
		assert !fakeDefinitions.containsKey(name);
		fakeDefinitions.put(
			name,
			new ObjectDef(
				name,
				false,
				(byte) 64,
				data[0].getVersion() == IpAddressType.ipV4 ? 4 : 16,
				data,
				true,
				"(B_DEFAULT|W_VIEW)",
				(byte) 0));
	}

	/**
	 * Unwraps a possibly decorated Checkable and returns the underlying ObjectDef's isDefault
	 * result. Anything that does not unwrap to an ObjectDef gives false.
	 */
	public static boolean isEnabled(Checkable checkable) {
		Checkable baseCheckable = ColumnDecorator.unwrap(checkable);
		if (!(baseCheckable instanceof ObjectDef)) {
			return false;
		}

		return ((ObjectDef) baseCheckable).isDefault();
	}
}
