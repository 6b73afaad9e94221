/*
 * Translates between one editable ERPS ring table and four per-ring device tables: main config,
 * CFM, ext1 and a separate propagation table. lookupRows reads each valid config slot into a row
 * whose ring id is the slot index plus one, turning numeric port ids into PortGroups and attaching
 * the rings it propagates to. refineRows goes the other way: rows with a ring id go back to that
 * slot, rows without one fill free slots, leftover slots are marked invalid, and the propagation
 * table is rewritten. Rings renumbered by the user (ring id differs from old ring id) are remapped
 * wherever another row refers to them. The static defaults row supplies fallback column values.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.publishers.RowProvider;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueRow;

import unnamed.CollectionUtils;
import unnamed.DisplayFlags;
import unnamed.Decimal;
import unnamed.EmptyMarker;
import unnamed.Mapper;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.PortGroup;
import unnamed.PortMapping2;
import unnamed.ProtectionModeController;
import unnamed.ProtectionRole;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.Strings;

import syviza.definition.ErpsMultipleFailure;
import syviza.definition.ErpsRecoveryMethod;
import syviza.definition.ErpsRingOperatingMode;
import syviza.definition.ErpsRingProtectionType;
import syviza.definition.ErpsRingRAPSCompatibleVersion;
import syviza.definition.ErpsSelectPrimarySecondary;
import syviza.definition.Tables;

public final class ErpsRingConfig implements RowProvider {

	/**
	 * Builds the combined table with this class as its row provider. The config table comes
	 * through a join with ErpsRingJoiner, while the other three tables are plain column sets. The
	 * last constructor argument later feeds PortMapping2.createInverse in portToId.
	 */
	public static CeErpsTable load(Scope scope) {
		EthernetPortPublishers.portKeys(scope);

		Tables.CeRingErpsConfig configTable = (Tables.CeRingErpsConfig) scope
				.joinedColumns(Tables.CeRingErpsConfig.class, ConstantBinding.of(new ErpsRingJoiner()));
		Tables.CeRingErpsConfigCfm cfmTable = (Tables.CeRingErpsConfigCfm) scope
				.columns(Tables.CeRingErpsConfigCfm.class);
		Tables.CeRingErpsConfigProp propTable = (Tables.CeRingErpsConfigProp) scope
				.columns(Tables.CeRingErpsConfigProp.class);
		Tables.CeRingErpsConfigExt1 ext1Table = (Tables.CeRingErpsConfigExt1) scope
				.columns(Tables.CeRingErpsConfigExt1.class);
		return (CeErpsTable) CombinedTable.create(CeErpsTable.class, new ErpsRingConfig(
				PortMapping2.create(scope), configTable, cfmTable, ext1Table, propTable,
				ProtectionModeController.createSelectedPublisher(scope)));
	}

	/**
	 * Keys each valid config entry by the first component of its instance identifier, not by its
	 * row index. The value pairs that number with the entry's name. Rows whose valid flag is null
	 * or false are skipped.
	 */
	public static Map<Decimal, NamedIdentifier> indexEntries(Tables.CeRingErpsConfig table) {
		Map<Decimal, NamedIdentifier> entries = new HashMap();
		for (int i = 0; i < table.rowCount(); i++) {
			Boolean valid = (Boolean) table.entryValid().get(i);
			if (valid == null || !valid.booleanValue()) {
				continue;
			}
			ObjectIdentifier2 id = (ObjectIdentifier2) table.instance().get(i);
			entries.put(new Decimal(id.getInt(0)), new NamedIdentifier(
					new Decimal(((ObjectIdentifier2) table.instance().get(i)).getInt(0)), (String) table.name().get(i)));
		}
		return entries;
	}

	/**
	 * Returns the satisfied columns of the combined table that have a non-null default. Id, name,
	 * port, VLAN and CFM ME/MEP/MEG columns are excluded. It reads defaults, so it only gives a
	 * full answer once defaults is assigned.
	 */
	private static List<Checkable> collectExtraColumns() {
		CeErpsTable table = (CeErpsTable) TableProxy.createProxy(CeErpsTable.class);
		List<Checkable> result = new ArrayList<Checkable>();
		Set<Checkable> ignore = new HashSet();
		ignore.add(table.ringId());
		ignore.add(table.name());
		ignore.add(table.ethPort1());
		ignore.add(table.ethPort2());
		ignore.add(table.ethRplPort());
		ignore.add(table.ethRplNeighbourPort());
		ignore.add(table.port1());
		ignore.add(table.port2());
		ignore.add(table.rplPort());
		ignore.add(table.rplNeighbourPort());
		ignore.add(table.vlanId());
		ignore.add(table.me1());
		ignore.add(table.mep1());
		ignore.add(table.ringMeg1());
		ignore.add(table.me2());
		ignore.add(table.mep2());
		ignore.add(table.ringMeg2());
		for (Checkable c : table.getColumns()) {
			if (ignore.contains(c) || !c.isSatisfied()) {
				continue;
			}
			if (defaults.getValue2(c) != null) {
				result.add(c);
			}
		}
		return result;
	}

	/**
	 * Index -1 yields the column's default; any other index reads that row of the given table.
	 */
	private static void copyColumn(ValueRow row, int rowIdx, Table table, Checkable checkable) {
		Object value = defaults.getValue2(checkable);
		row.setValue(checkable, rowIdx == -1 ? value : table.getValue(rowIdx, checkable));
	}

	/**
	 * Writes edited rows back into the device tables and returns null. Example with three slots: a
	 * row with ring id 2 lands in slot 1, an id-less row takes slot 0, and slot 2 is marked
	 * invalid. If id-less rows outnumber the free slots, the extra rows are not written. Two rows
	 * with the same ring id write the same slot, and the later one wins.
	 */
	@SuppressWarnings("unchecked")
	public final List refineRows(List rows, Object target) {
		CeErpsTable mainTable = (CeErpsTable) target;
		Map<Decimal, NamedIdentifier> oldIds = new HashMap();
		TreeMap<Integer, List> propagation = new TreeMap();
		List<RowValues> rowsWithoutId = new ArrayList();
		Set<Integer> taken = new HashSet();
		// Built before any slot is written, because fillRow needs it to remap main ring references
		// in every row.
		Map<Decimal, Decimal> oldIdRemap = indexByOldRingId(rows, mainTable);
		for (RowValues row : (List<RowValues>) rows) {
			Decimal ringId = (Decimal) row.getValue2(mainTable.ringId());
			if (ringId != null) {
				// ring ids are 1-based, table rows 0-based
				int rowIdx = ringId.intValue() - 1;
				// Records claimed slots so the second pass skips them and fillPropagateTable can
				// tell which target rings still exist.
				taken.add(NumberUtil.boxInt(rowIdx));
				fillRow(mainTable, propagation, row, rowIdx, oldIdRemap);
			} else {
				rowsWithoutId.add(row);
			}
		}
		// Fills each unclaimed slot, in index order, with the next id-less row, or invalidates it
		// when none are left.
		for (int i = 0; i < this.configTable.rowCount(); i++) {
			if (!taken.contains(NumberUtil.boxInt(i))) {
				if (rowsWithoutId.isEmpty())
					this.configTable.entryValid().set(i, DisplayFlags.box(false));
				else
					fillRow(mainTable, propagation, rowsWithoutId.remove(0), i, oldIdRemap);
			}
		}
		// Runs last because it drops targets whose slot is not in the final taken set.
		fillPropagateTable(propagation, oldIdRemap, taken);
		return null;
	}

	/**
	 * Builds one row per valid config slot, in slot order. Propagation targets are gathered first,
	 * keyed by 0-based source slot, so each row can pick up its own list.
	 */
	public final List lookupRows(Object target) {
		CeErpsTable mainTable = (CeErpsTable) target;
		List<RowValues> result = new ArrayList();
		Map<Decimal, NamedIdentifier> ids = indexEntries(this.configTable);
		TreeMap<Integer, List<NamedIdentifier>> propagation = new TreeMap();
		for (int i = 0; i < this.propTable.rowCount(); i++) {
			if (((Boolean) this.propTable.entryValid().get(i)).booleanValue()) {
				// Stored ring ids are 1-based; subtracting one matches the slot index i used when
				// attaching the list.
				int srcRingId = ((Decimal) this.propTable.srcRingId().get(i)).intValue() - 1;
				Decimal dstRingId = (Decimal) this.propTable.dstRingId().get(i);
				NamedIdentifier ident = ids.get(dstRingId);
				List<NamedIdentifier> targets = (List) CollectionUtils.putIfAbsent(propagation,
						NumberUtil.boxInt(srcRingId), new ArrayList<NamedIdentifier>());
				// A target ring with no valid config entry still appears, labelled with the
				// missing-ring name.
				if (ident == null)
					ident = new NamedIdentifier(dstRingId, Strings.MISSING_RING_NAME.format(new String[0]));
				targets.add(ident);
			}
		}
		for (int i = 0; i < this.configTable.rowCount(); i++) {
			if (((Boolean) this.configTable.entryValid().get(i)).booleanValue()) {
				ValueRow row = new ValueRow();
				row.copyRowFrom(this.configTable, i);
				// CFM columns fall back to defaults; i is never -1 here, so the boxed slot index
				// is always passed.
				row.putRowSafely(this.cfmTable, (i == -1 ? null : NumberUtil.boxInt(i)), defaults);
				// Ring id and old ring id start equal; refineRows treats any later difference as a
				// renumbering.
				row.setValue(mainTable.ringId(), new Decimal(i + 1));
				row.setValue(mainTable.oldRingId(), new Decimal(i + 1));
				// Device port ids become PortGroups through the port map cell.
				row.setValue(mainTable.ethPort1(), portFromId((Decimal) this.configTable.port1().get(i)));
				row.setValue(mainTable.ethPort2(), portFromId((Decimal) this.configTable.port2().get(i)));
				row.setValue(mainTable.ethRplPort(), portFromId((Decimal) this.configTable.rplPort().get(i)));
				row.setValue(mainTable.ethRplNeighbourPort(),
						portFromId((Decimal) this.configTable.rplNeighbourPort().get(i)));
				row.setValue(mainTable.namedId(), new NamedIdentifier(new Decimal(i + 1),
						(String) this.configTable.name().get(i)));

				// The ext1 row is copied whole, then each listed timer and option column is copied
				// again through copyColumn.
				row.copyRowFrom(this.ext1Table, i);
				copyColumn(row, i, this.ext1Table, mainTable.holdOffTime());
				copyColumn(row, i, this.ext1Table, mainTable.guardTime());
				copyColumn(row, i, this.ext1Table, mainTable.wtrTime());
				copyColumn(row, i, this.ext1Table, mainTable.periodicTime());
				copyColumn(row, i, this.ext1Table, mainTable.recoveryMethod());
				copyColumn(row, i, this.ext1Table, mainTable.propagateTc());
				copyColumn(row, i, this.ext1Table, mainTable.wtbTime());
				copyColumn(row, i, this.ext1Table, mainTable.interConnNode());
				copyColumn(row, i, this.ext1Table, mainTable.multipleFailure());

				row.setValue(this.configTable.instance(), this.configTable.instance().get(i));
				// Rings with no propagation targets get an empty list rather than null.
				row.setValue(mainTable.propergateTo(), CollectionUtils.getOrDefault(propagation, NumberUtil.boxInt(i),
						new ArrayList<NamedIdentifier>()));
				result.add(new RowValues(row));
			}
		}
		return result;
	}

	/**
	 * Maps old ring id to new ring id for each row whose ring id is set and differs from its old
	 * one. Example: a row moved from ring 3 to ring 1 gives {3 → 1}.
	 */
	private static Map<Decimal, Decimal> indexByOldRingId(List<RowValues> rows, CeErpsTable table) {
		Map<Decimal, Decimal> result = new HashMap();
		for (RowValues row : rows) {
			Decimal newId = (Decimal) row.getValue2(table.ringId());
			Decimal oldId = (Decimal) row.getValue2(table.oldRingId());
			if (newId != null && !newId.equals(oldId)) {
				result.put(oldId, newId);
			}
		}
		return result;
	}

	/**
	 * Loads one row into config, ext1 and CFM at rowIdx and marks the slot valid. The writes after
	 * loadRow overwrite what it stored.
	 */
	private void fillRow(CeErpsTable mainTable, Map<Integer, List> propagation, RowValues row,
			int rowIdx, Map<Decimal, Decimal> oldIdRemap) {
		row.loadRow(this.configTable, rowIdx);
		this.configTable.entryValid().set(rowIdx, DisplayFlags.box(true));
		row.loadRow(this.ext1Table, rowIdx);
		row.loadRow(this.cfmTable, rowIdx);

		Decimal rawRingId = (Decimal) row.getValue2(this.ext1Table.extMainRingId());
		// Example: if ring 3 became ring 1, a subring whose main ring id was 3 is stored with 1;
		// ids not in the map stay unchanged.
		Decimal ringId = (Decimal) CollectionUtils.getOrDefault(oldIdRemap, rawRingId, rawRingId);
		this.ext1Table.extMainRingId().set(rowIdx, ringId);

		// Target ids are kept raw for now; fillPropagateTable remaps them once every slot is
		// known.
		List<Decimal> ids = (List<Decimal>) row.getValue2(mainTable.propergateTo());
		propagation.put(NumberUtil.boxInt(rowIdx), NamedIdentifier.createNumbers(ids));
		// Port columns are rederived from the PortGroup columns, so a port chosen in the table
		// takes effect even if loadRow wrote an older id.
		this.configTable.port1().set(rowIdx, portToId((PortGroup) row.getValue2(mainTable.ethPort1())));
		this.configTable.port2().set(rowIdx, portToId((PortGroup) row.getValue2(mainTable.ethPort2())));
		this.configTable.rplPort().set(rowIdx, portToId((PortGroup) row.getValue2(mainTable.ethRplPort())));
		this.configTable.rplNeighbourPort().set(rowIdx,
				portToId((PortGroup) row.getValue2(mainTable.ethRplNeighbourPort())));
	}

	// Writes one propagation entry per target ring that still exists; the remaining rows are cleared.
	private void fillPropagateTable(Map<Integer, List> data, Map<Decimal, Decimal> oldIdRemap,
			Set<Integer> index) {
		// Entries are packed from row 0 regardless of source. The TreeMap yields sources in
		// ascending slot order. Example: slot 0 targets [3], remap {3 → 1}, taken {0, 1} gives one
		// entry with source 1 and destination 1.
		int next = 0;
		for (Map.Entry<Integer, List> entry : data.entrySet()) {
			for (Decimal dstId : (List<Decimal>) entry.getValue()) {
				Decimal dst = (Decimal) CollectionUtils.getOrDefault(oldIdRemap, dstId, dstId);
				Integer src = entry.getKey();

				// Skips targets whose destination slot holds no ring after refining.
				if (!index.contains(NumberUtil.boxInt(dst.intValue() - 1)))
					continue;
				this.propTable.entryValid().set(next, DisplayFlags.box(true));
				this.propTable.srcRingId().set(next, new Decimal(src.intValue() + 1));
				this.propTable.dstRingId().set(next, dst);
				next++;
			}
		}
		// Unused rows are invalidated and their ids zeroed.
		for (; next < this.propTable.rowCount(); next++) {
			this.propTable.entryValid().set(next, DisplayFlags.box(false));
			this.propTable.srcRingId().set(next, Decimal.ZERO);
			this.propTable.dstRingId().set(next, Decimal.ZERO);
		}
	}

	/**
	 * Each of these four factories wraps one device table from the scope in an OperationNode with
	 * a different operation, using the table itself as the node's source.
	 */
	public static ValueCell configSource(Scope scope) {
		Tables.CeRingErpsConfig table = (Tables.CeRingErpsConfig) scope.columns(Tables.CeRingErpsConfig.class);
		return new OperationNode(new RingIdListOperation(table), table);
	}

	public static ValueCell stateSource(Scope scope) {
		Tables.CeRingErpsConfig table = (Tables.CeRingErpsConfig) scope.columns(Tables.CeRingErpsConfig.class);
		return new OperationNode(new ValidEntryIdList(table), table);
	}

	public static ValueCell propSource(Scope scope) {
		Tables.CeRingErpsConfigProp table = (Tables.CeRingErpsConfigProp) scope
				.columns(Tables.CeRingErpsConfigProp.class);
		return OperationNode.of(new InvalidEntryCounter(table), table);
	}

	public static ValueCell nameSource(Scope scope) {
		Tables.CeRingErpsConfig table = (Tables.CeRingErpsConfig) scope.columns(Tables.CeRingErpsConfig.class);

		return new OperationNode(new ConfigNameOperation(table), table);
	}

	/**
	 * Its value is used as a Mapper from integer port id to PortGroup.
	 */
	private final ValueCell portMap;

	private final Tables.CeRingErpsConfigCfm cfmTable;

	private final Tables.CeRingErpsConfig configTable;

	private final Tables.CeRingErpsConfigExt1 ext1Table;

	private final Tables.CeRingErpsConfigProp propTable;

	/**
	 * Its value is cast to ProtectionRole, and a fresh inverse mapping is built from it on every
	 * portToId call.
	 */
	private final ValueCell inversePortMap;

	private PortGroup portFromId(Decimal packedMid) {
		return (PortGroup) ((Mapper) this.portMap.getValue()).map(NumberUtil.boxInt(packedMid.intValue()));
	}

	/**
	 * A none port maps to zero, the same id the defaults use for unset port columns.
	 */
	private Decimal portToId(PortGroup port) {
		if (port.isNone())
			return Decimal.ZERO;
		int mid = ((Integer) PortMapping2.createInverse((ProtectionRole) this.inversePortMap.getValue())
				.map(port)).intValue();
		return new Decimal(mid);
	}

	private ErpsRingConfig(ValueCell portMap, Tables.CeRingErpsConfig configTable, Tables.CeRingErpsConfigCfm cfmTable,
			Tables.CeRingErpsConfigExt1 ext1Table, Tables.CeRingErpsConfigProp propTable, ValueCell inversePortMap) {

		this.portMap = portMap;
		this.cfmTable = cfmTable;
		this.ext1Table = ext1Table;
		this.configTable = configTable;
		this.propTable = propTable;
		this.inversePortMap = inversePortMap;
	}

	/**
	 * Returns all four tables and both port cells.
	 */
	public final Subscribable[] getSources() {
		return new Subscribable[] { this.configTable, this.ext1Table, this.cfmTable, this.propTable, this.portMap,
				this.inversePortMap };
	}

	/**
	 * One row per config slot, so the combined table can hold at most as many rings as the config
	 * table has rows.
	 */
	public final Integer getLimit() {
		return NumberUtil.boxInt(this.configTable.rowCount());
	}

	/**
	 * Assigned once by the static initializer. copyColumn, lookupRows and collectExtraColumns read
	 * it.
	 */
	public static RowValues defaults;

	// Default column values for new rows
	static {
		ValueRow defaultRow = new ValueRow();
		CeErpsTable table = (CeErpsTable) TableProxy.createProxy(CeErpsTable.class);
		// Ethernet port columns default to an invalid PortGroup, paired with numeric port ids of
		// zero.
		PortGroup none = PortGroup.createInvalid();
		defaultRow.setValue(table.ethPort1(), none);
		defaultRow.setValue(table.ethPort2(), none);
		defaultRow.setValue(table.ethRplPort(), none);
		defaultRow.setValue(table.ethRplNeighbourPort(), none);
		defaultRow.setValue(table.vlanId(), Decimal.ONE);
		defaultRow.setValue(table.name(), "");
		defaultRow.setValue(table.port1(), Decimal.ZERO);
		defaultRow.setValue(table.port2(), Decimal.ZERO);
		defaultRow.setValue(table.rplPort(), Decimal.ZERO);
		defaultRow.setValue(table.portBlockingOnVcRecovery(), DisplayFlags.box(false));
		defaultRow.setValue(table.operatingMode(), ErpsRingOperatingMode.revertive);
		defaultRow.setValue(table.macid(), Decimal.ONE);
		defaultRow.setValue(table.protectedVlanGroupId(), Decimal.ZERO);
		defaultRow.setValue(table.protectionType(), ErpsRingProtectionType.PORT_BASED);
		defaultRow.setValue(table.rapsCompatibleVersion(), ErpsRingRAPSCompatibleVersion.V2);
		defaultRow.setValue(table.extMainRingId(), Decimal.ZERO);
		defaultRow.setValue(table.extVcRecoveryPeriodicTime(), new Decimal(5560.0D));
		defaultRow.setValue(table.rplNeighbourPort(), Decimal.ZERO);
		defaultRow.setValue(table.rapsSubringWithoutVc(), DisplayFlags.box(false));
		defaultRow.setValue(table.rplNextNeighbourPort(), Decimal.ZERO);
		defaultRow.setValue(table.holdOffTime(), Decimal.ZERO);
		defaultRow.setValue(table.guardTime(), new Decimal(500.0D));
		defaultRow.setValue(table.wtrTime(), new Decimal(300000.0D));
		defaultRow.setValue(table.periodicTime(), new Decimal(5000.0D));
		defaultRow.setValue(table.propagateTc(), DisplayFlags.box(false));
		defaultRow.setValue(table.recoveryMethod(), ErpsRecoveryMethod.AUTO);
		defaultRow.setValue(table.wtbTime(), new Decimal(5500.0D));
		defaultRow.setValue(table.interConnNode(), ErpsSelectPrimarySecondary.none);
		defaultRow.setValue(table.multipleFailure(), ErpsMultipleFailure.disabled);
		// The proxy also serves as a CFM table, so the CFM columns are set through the same proxy.
		Tables.CeRingErpsConfigCfm cfm = table;
		defaultRow.setValue(cfm.me1(), Decimal.ZERO);
		defaultRow.setValue(cfm.mep1(), Decimal.ZERO);
		defaultRow.setValue(table.ringMeg1(), Decimal.ZERO);
		defaultRow.setValue(cfm.me2(), Decimal.ZERO);
		defaultRow.setValue(cfm.mep2(), Decimal.ZERO);
		defaultRow.setValue(table.ringMeg2(), Decimal.ZERO);
		defaultRow.setValue(table.propergateTo(), new ArrayList<NamedIdentifier>());
		defaults = new RowValues(defaultRow);
		// Must come after defaults is assigned, since collectExtraColumns reads it.
		collectExtraColumns();
	}

	/**
	 * Collects rows produced by a PortRowLookup over the table into a new empty list, driven by
	 * metaSource.
	 */
	public static ValueCell bindTable(CeErpsTable table, ValueCell metaSource) {
		ArrayList<RowValues> rows = new ArrayList();
		PortRowFactory factory = new PortRowFactory();
		return PublisherOps.collectInto(metaSource, OperationNode.of(new PortRowLookup(table, factory), table), rows);
	}

	static {
		// Static initializers run in textual order, so this runs after defaults is built.
		new EmptyMarker();
	}
}
