package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.config.ncm.BooleanDbConverter;
import portal.publishers.Checkable;
import portal.publishers.BoundListView;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.DerivedValueCell;
import portal.publishers.RowProvider;
import portal.publishers.ExtendedTablePublisher;
import portal.publishers.FilteredTable;
import portal.publishers.IndexedRowView;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Publisher;
import portal.publishers.RadioPublishedTable;
import portal.publishers.ScaleConverter2;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

import unnamed.AccountSource;
import unnamed.AllEqualCondition;
import unnamed.CollectionUtils;
import unnamed.ComponentRegistry;
import unnamed.ComponentVariant;
import unnamed.ConnectionKind;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.FilteredCollectionAppender;
import unnamed.FirstElement;
import unnamed.Joiner;
import unnamed.KeyedJoin;
import unnamed.ProtectionModeController;
import unnamed.ModelStatus;
import unnamed.NumberUtil;
import unnamed.ObjectIdentifier2;
import unnamed.OperandWrapper;
import unnamed.Pair;
import unnamed.PairHolder;
import unnamed.PortGroup;
import unnamed.PublisherHelper;
import unnamed.PublisherOps;
import unnamed.PublisherWrapper;
import unnamed.RadioPublishedTableModel;
import unnamed.ResultFactory;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.TableJoiner;
import unnamed.TypeFilter;

import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;

import syviza.definition.EthernetPortUse;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefRegistry;
import syviza.definition.Tables;
import syviza.definition.TrunkType;

/**
 * Static factories that assemble the port, mode, group and buffer tables for one scope. Each
 * result is built from the shared joiner binding, so rows from different MIB selections line up on
 * the same key.
 */
public final class EthernetPortPublishers {
   public static final Checkable portColumn;
   public static final Checkable namedPortColumn;
   public static final Checkable protectedColumn;
   public static final Checkable typeColumn;
   public static final Checkable duplexColumn;
   public static final Checkable speedColumn;
   public static final Checkable autoNegotiationColumn;
   private static Joiner joiner;
   private static final ResultFactory rowsFactory;
   private static final ResultFactory extendedRowsFactory;
   public static final Checkable plainColumn;
   public static final Checkable sortableColumn;
   public static final Checkable mediaTypeColumn;
   public static final Checkable unsortedColumn;
   private static final Object pairKey;
   public static final Checkable pifColumn;
   private static final ResultFactory plainFactory;
   private static final ResultFactory selectedFactory;
   public static CePortAndChannelTable.CePortConfigTable portConfigColumn;
   /**
    * Columns of a port group row: the grouped ports, the selection offered, the feature flags of
    * the group and the group count.
    */
   public static final Checkable groupedPortsKey = new NamedColumn(false);
   public static final Checkable selectionKey = new NamedColumn(false);
   public static final Checkable featureFlagsKey = new NamedColumn(false);
   public static final Checkable countKey = new NamedColumn(false);
   /**
    * Flags a port row of portRows that the selected protection mode hides.
    */
   public static final Checkable HIDDEN_COLUMN = new NamedColumn(false);

   // Maps a 1-based port number to a 0-based index; with the flag set the ports are interleaved.
   public static int portIndex(boolean interleaved, int port) {
      // Port numbers are taken as 1-based, so port 1 becomes index 0. Without the flag, the result
      // is always just that shifted value.
      int index = port - 1;
      if (!interleaved) {
         return index;
      } else if (index < 4) {
         return index << 1;
      } else if (index >= 4 && index < 11) {
         return index + 8 - 4;
      } else {
         // Ports 12 to 15 fill the odd slots: port 12 gives 1 and port 15 gives 7. Any higher port
         // gives the shifted value minus 7.
         return index - 11 < 4 ? (index - 11 << 1) + 1 : index + 8 - 4 - 11;
      }
   }

   /**
    * Filters the scope's port-key table by mode status. The proxy is keyed on the flag, so the
    * filtered and unfiltered views are cached separately.
    */
   public static CePortAndChannelTable.PortKeyTable portKeyTableFor(Scope scope, boolean inverted) {
      Table filtered = statusFilteredPorts(portKeys(scope), inverted);
      return (CePortAndChannelTable.PortKeyTable)TableProxy.getOrCreate(filtered, CePortAndChannelTable.PortKeyTable.class, scope, Pair.create(pairKey, DisplayFlags.box(inverted)));
   }

   /**
    * Returns the per-scope singleton port-key table. It looks it up in the base scope first and
    * registers a new one only on a miss, so repeated calls share one instance.
    */
   public static CePortAndChannelTable.PortKeyTable portKeys(Scope scope) {
      Scope base = scope.outer();
      CePortAndChannelTable.PortKeyTable keys = (CePortAndChannelTable.PortKeyTable)base.lookup(CePortAndChannelTable.PortKeyTable.class, new Object[0]);
      if (keys != null) {
         return keys;
      } else {
         ValueCell binding = joinerBinding();
         return (CePortAndChannelTable.PortKeyTable)base.register(CePortAndChannelTable.PortKeyTable.class, buildPortKeyTable(base, binding), new Object[0]);
      }
   }

   /**
    * Always works on the base scope, even if it is called with a derived one. The offline flag,
    * selector, grouped ports, buffer profiles, buffer mode and account source are all inputs to
    * the provider.
    */
   private static CePortAndChannelTable.PortKeyTable buildPortKeyTable(Scope scope, ValueCell binding) {
      scope = scope.outer();
      return (CePortAndChannelTable.PortKeyTable)CombinedTable.create(CePortAndChannelTable.PortKeyTable.class, new PortBufferConfigurator(scope.isMultiScope(), ProtectionModeController.createSelectorPublisher(scope), groupedPorts(scope, binding), BufferProfile.getBufferProfileTable(scope), scope.scalar(ObjectDefRegistry.bufferProfileMode), AccountSource.forDefault(scope)));
   }

   /**
    * Creates a new binding around the one shared joiner each time it is called. Callers that join
    * tables depend on every selection using this same joiner.
    */
   public static ValueCell joinerBinding() {
      return new ConstantBinding(joiner, (byte)0);
   }

   public static Table portRows(Scope scope, Table rows, Checkable nameColumn, Checkable keyColumn) {
      ValueCell primaryMode = ProtectionModeController.createModeSelectionPublisher(scope);
      ValueCell secondaryMode = ProtectionModeController.createAlternateModePublisher(scope);
      return new CombinedTable(new PortRowsProvider(HIDDEN_COLUMN, nameColumn, rows, primaryMode, secondaryMode, keyColumn));
   }

   /**
    * The port-config table is built once per scope and registered, so later calls return the
    * cached proxy.
    */
   public static CePortAndChannelTable.CePortConfigTable portConfigTable(Scope scope) {
      CePortAndChannelTable.CePortConfigTable registered = (CePortAndChannelTable.CePortConfigTable)scope.lookup(CePortAndChannelTable.CePortConfigTable.class, new Object[0]);
      if (registered != null) {
         return registered;
      } else {
         // The null check comes after lookup has already been called on the same reference.
         if (scope == null) {
            throw new NullPointerException();
         } else {
            Scope base = scope.outer();
            // Union of both config MIB tables, so ports described by either MIB appear as rows.
            Table configMibs = TableJoiner.union(new Table[]{base.columnsFor(Tables.CePortConfigMib2.class, joinerBinding()), base.columnsFor(Tables.CommonEthPortConfigMib.class, joinerBinding())});
            OverlayTable config = new OverlayTable(PairHolder.wrap(configMibs, new PropertyMapper()), true);
            // The capacity limit is read through a scale factor of 10. A stored value of 50
            // appears as 5.0 under that scale converter.
            config.setCellFrom(portConfigColumn.maxCapacity(), ObjectDefRegistry.capacityLimit, new ScaleConverter2(10.0D));
            // The has-max-capacity cell is derived from the same capacity object with a factor of
            // 10. ZeroGatedSetter keeps the two cells tied to one stored value.
            config.putCellRule(portConfigColumn.hasMaxCapacity(), new ZeroGatedSetter(ObjectDefRegistry.capacityLimit, new Decimal(10.0D)));
            // Flow control is stored as a database boolean and exposed as the enable flag.
            config.setCellFrom(portConfigColumn.enableFlowControl(), portConfigColumn.flowControl(), new BooleanDbConverter());
            CePortAndChannelTable.PortKeyTable keys = portKeys(base);
            // Intersecting with the port keys limits config rows to ports that exist in the key
            // table.
            OverlayTable existingPorts = new OverlayTable(TableJoiner.intersect(keys, config));
            existingPorts.putCellRule(portConfigColumn.enabled(), new ModeCondition());
            // The instance is registered under the CePortConfigTable class.
            return (CePortAndChannelTable.CePortConfigTable)scope.register(CePortAndChannelTable.CePortConfigTable.class, TableProxy.create(existingPorts, CePortAndChannelTable.CePortConfigTable.class), new Object[0]);
         }
      }
   }

   public static Table nestedPorts(Scope scope) {
      return VlanPortConfig.createNestedTable(scope);
   }

   public static Table portJoinTable(Scope scope) {
      ValueCell binding = joinerBinding();
      Table settings = scope.tableJoin(binding, new ObjectDef[]{ObjectDefRegistry.autoNegotiation, ObjectDefRegistry.portSpeed, ObjectDefRegistry.duplexMode, ObjectDefRegistry.mdiMode, ObjectDefRegistry.linkPause});
      Table keys = portKeys(scope);
      return TableJoiner.intersect(keys, settings);
   }

   /**
    * Rows appear only for ports present in all three tables: keys, port binding and mode.
    */
   public static Table mergedPorts(Scope scope) {
      Table keys = portKeys(scope);
      Table bindings = scope.joinTable(joinerBinding(), ObjectDefRegistry.portBinding);
      Table modes = modeTable(scope);
      return TableJoiner.intersect(keys, bindings, modes);
   }

   public static Table modeTable(Scope scope) {
      scope = scope.outer();
      ValueCell unit = ModelStatus.createUnitPublisher(scope);
      ValueCell binding = joinerBinding();
      Table modes = scope.tableJoin(binding, new ObjectDef[]{ObjectDefRegistry.portMode});
      binding = joinerBinding();
      Table extendedModes = scope.tableJoin(binding, new ObjectDef[]{ObjectDefRegistry.portModeExtended});
      // The unit publisher chooses between the combined mode provider and the plain port-mode
      // table. When no choice applies, the plain table is used.
      return TableChooser.create(unit, new CombinedTable(new ModeTableProvider(modes, extendedModes)), modes);
   }

   public static ValueCell trunkTable(Scope scope, TrunkType trunkType) {
      scope = scope.outer();
      Table ports = mergedPorts(scope);
      BoundListView fieldSource = TagPublishers.createFieldSource(scope);
      return PublisherOps.liftOrdinal(ProtectionTables.bindSetting(ports, fieldSource, trunkType));
   }

   public static ValueCell statusTable(Scope scope) {
      scope = scope.outer();
      BoundListView fieldSource = TagPublishers.createFieldSource(scope);
      Table keys = portKeys(scope);
      Table modes = modeTable(scope);
      Table keysAndModes = TableJoiner.union(keys, modes);
      return OperationNode.of(new IndexedConfigMap(keysAndModes, fieldSource), fieldSource, keysAndModes);
   }

   public static Table allPorts(Scope scope) {
      ArrayList tables = new ArrayList();
      tables.add(portKeys(scope));
      tables.add(activeMode(scope));
      tables.add(enumeratedTable(scope));
      tables.add(settingsTable(scope));
      tables.add(extraTable(scope));
      // Every port key, active mode, label, setting and alarm table must have a row for a port
      // before that port is included. The result is cached per scope under rowsFactory.
      return (Table)scope.registerValue(rowsFactory, TableJoiner.intersect((Table[])tables.toArray(new Table[0])));
   }

   private static Table settingsTable(Scope scope) {
      ArrayList tables = new ArrayList();
      ObjectDef[] settings = new ObjectDef[]{ObjectDefRegistry.macLearning, ObjectDefRegistry.maxFrameSize, ObjectDefRegistry.stormControl, ObjectDefRegistry.policerEntry, ObjectDefRegistry.txDropBufferMode, ObjectDefRegistry.fastLinkDown, ObjectDefRegistry.egressShaping, ObjectDefRegistry.ingressShaping};
      int count = settings.length;

      for(int i = 0; i < count; ++i) {
         ObjectDef setting = settings[i];
         tables.add(scope.joinTable(joinerBinding(), setting));
      }

      // A port missing any one of these settings drops out of the result, because the tables are
      // intersected.
      return TableJoiner.intersect((Table[])tables.toArray(new Table[0]));
   }

   public static Table extraTable(Scope scope) {
      ArrayList tables = new ArrayList();
      ObjectDef[] alarmSettings = new ObjectDef[]{ObjectDefRegistry.alarmEnable, ObjectDefRegistry.alarmSeverity, ObjectDefRegistry.alarmThreshold, ObjectDefRegistry.alarmDelay, ObjectDefRegistry.alarmClearDelay};
      int count = alarmSettings.length;

      for(int i = 0; i < count; ++i) {
         ObjectDef setting = alarmSettings[i];
         tables.add(scope.joinTable(joinerBinding(), setting));
      }

      return TableJoiner.intersect((Table[])tables.toArray(new Table[0]));
   }

   public static ValueCell portDisplayTable(Scope scope) {
      // Port use is read from the slot-3 framework context, not from the scope's default context.
      Table portUse = scope.withFramework(ContextId.SLOT_3).tableJoin(joinerBinding(), new ObjectDef[]{ObjectDefRegistry.portUse});
      return OperationNode.of(new PortCheckOperation(portUse), portUse);
   }

   private static Table groupedPorts(Scope scope, ValueCell binding) {
      ArrayList tables = new ArrayList();
      ObjectDef[] columns = new ObjectDef[]{ObjectDefRegistry.portUse, ObjectDefRegistry.portRole};
      int count = columns.length;

      for(int i = 0; i < count; ++i) {
         ObjectDef column = columns[i];
         tables.add(scope.tableJoin(binding, new ObjectDef[]{column}));
      }

      // Only components matching the DAC GE3 device type are kept, sorted through the registry's
      // filter.
      return ComponentRegistry.withFilterTable(scope, new TypeFilter(DeviceType.dacGe3Type), TableJoiner.intersect((Table[])tables.toArray(new Table[0])));
   }

   public static Table tableWith(Scope scope, ObjectDef... columns) {
      ArrayList tables = new ArrayList();
      tables.add(portKeys(scope));
      tables.add(activeMode(scope));
      ObjectDef[] extra = columns;
      int count = columns.length;

      for(int i = 0; i < count; ++i) {
         ObjectDef column = extra[i];
         tables.add(scope.joinTable(joinerBinding(), column));
      }

      // The result is cached per scope and per list of object definitions, so a caller that asks
      // for other definitions gets a table with their columns.
      return (Table)scope.register(Table.class, TableJoiner.intersect((Table[])tables.toArray(new Table[0])), new Object[]{extendedRowsFactory, Arrays.asList(columns)});
   }

   /**
    * The IP status rows of the GE3 port interfaces: address, mask and slot number of each
    * (PortConfigCollector reads these three).
    */
   public static Table buildStatusTable(Scope scope) {
      return scope.tableAll(new ObjectDef[]{syviza.definition.MibDefinitions.GE3_IP_ADDRESS, syviza.definition.MibDefinitions.GE3_IP_MASK, syviza.definition.MibDefinitions.GE3_SLOT_NUMBER});
   }

   public static Table keyedTable(Scope scope) {
      // Uses its own KeyedJoin instead of the shared joiner. Both sides of this intersection must
      // use the same binding, so the one instance is passed to both.
      ConstantBinding binding = new ConstantBinding(new KeyedJoin(), (byte)0);
      return TableJoiner.intersect(buildPortKeyTable(scope, binding), scope.joinTable(binding, ObjectDefRegistry.portKeyIndex));
   }

   private static Table activeMode(Scope scope) {
      return scope.joinTable(joinerBinding(), ObjectDefRegistry.adminState, ObjectDefRegistry.operationalMode, ObjectDefRegistry.operationalState);
   }

   public static Table enumeratedTable(Scope scope) {
      // An outer selection, so a port with no label, description or alias still keeps a row.
      return scope.outerJoinTable(joinerBinding(), ObjectDefRegistry.portLabel, ObjectDefRegistry.portDescription, ObjectDefRegistry.portAlias);
   }

   public static Table enabledPorts(Table table) {
      return FilteredTable.filter(table, new EnabledPortFilter());
   }

   public static Table statusFilteredPorts(Table table, boolean inverted) {
      ValueCell modes = modeCollected(table);
      // The filter depends on the mode map collected from the same table, so it is re-evaluated
      // when that map changes.
      return FilteredTable.filterByPredicate(table, OperationNode.of(new StatusOperation(modes, inverted), modes));
   }

   public static ValueCell portMapOf(Scope scope) {
      return modeCollected(portKeys(scope));
   }

   /**
    * True while any port is in L1LA mode (ComponentVariant.createIsL1LA): the same cell as
    * portMapOf.
    */
   public static ValueCell publisherFor(Scope scope) {
      return portMapOf(scope);
   }

   /**
    * The port configuration table, under the names EthernetPortsOperation's and TdmBandTable's
    * builders give it: portConfigTable.
    */
   public static CePortAndChannelTable.CePortConfigTable portPublisher(Scope scope) {
      return portConfigTable(scope);
   }

   public static CePortAndChannelTable.CePortConfigTable createPorts(Scope scope) {
      return portConfigTable(scope);
   }

   private static ValueCell modeCollected(Table table) {
      CePortAndChannelTable.PortKeyTable keys = (CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class);
      return OperationNode.of(new AnyPortModeTest(table, keys), table);
   }

   public static Table activeOnly(Table table) {
      return FilteredTable.filter(table, new ActiveEntryFilter());
   }

   public static ValueCell filterByKinds(Scope scope, ConnectionKind... kinds) {
      List kindList = Arrays.asList(kinds);
      return FilteredCollectionAppender.fromNode(FilteredTable.filter(portKeys(scope), new ListContainsFilter(kindList)));
   }

   public static IndexedRowView rowView(Scope scope, ShelfSlot slot) {
      return IndexedRowView.ofColumnValue(portConfigTable(scope), portColumn, slot);
   }

   /**
    * The slot's row of the port config table (rowView), as ConditionalBinding reads its mode.
    */
   public static IndexedRowView create(Scope scope, ShelfSlot slot) {
      return rowView(scope, slot);
   }

   public static IndexedRowView rowViewOf(Scope scope, ShelfSlot slot) {
      return IndexedRowView.ofColumnValue(allPorts(scope), portColumn, slot);
   }

   public static IndexedRowView rowViewWith(Scope scope, ValueCell source, ShelfSlot slot) {
      // The supplied publisher is used only when it is non-null and the slot is not enabled.
      // Otherwise the full port table is used.
      if (source != null && !slot.isEnabled()) {
         PublisherWrapper wrapper = new PublisherWrapper(source, scope, new ConfigTableFunction());
         return IndexedRowView.ofColumnValue(wrapper, portColumn, slot);
      } else {
         return IndexedRowView.ofColumnValue(allPorts(scope), portColumn, slot);
      }
   }

   public static ValueCell wrappedPorts(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeys(scope);
      return new DerivedValueCell(new ModePortCollector2(keys));
   }

   /**
    * True when the port-use cell of the selected row equals DPP.
    */
   public static ValueCell matchedMode(Scope scope, ShelfSlot slot) {
      return AllEqualCondition.matchesConstant(EthernetPortUse.DPP, new PublishedTableScalar(rowView(scope, slot), ObjectDefRegistry.portUse));
   }

   public static ValueCell groupPortSet(Scope scope) {
      Scope base = scope.outer();
      ValueCell erpsState = ErpsUtil.buildErpsState(base);
      ValueCell groupNames = PortGroup.createGroupToName(base);
      ValueCell groups = groupIndex(base);
      ValueCell portNames = portConfigWrapper(base, false);
      return OperationNode.of(new PortGroupOperation(groups, erpsState, groupNames, portNames), groups, erpsState, groupNames, portNames);
   }

   /**
    * The port set of each port group by group number, as PortGroup.createPortSetToPortGroup reads
    * it: the same cell as groupIndex.
    */
   public static ValueCell portSetsFor(Scope scope) {
      return groupIndex(scope);
   }

   /**
    * The name (admin context) of each port; with the flag the primary and secondary ports are
    * paired. The same cell as portConfigWrapper.
    */
   public static ValueCell portGroupsFor(Scope scope, boolean paired) {
      return portConfigWrapper(scope, paired);
   }

   /**
    * The port to admin context map that PortGroup.createPort reads (PortMapping2): the same cell as
    * portConfigWrapper.
    */
   public static ValueCell getAdminContexts(Scope scope, boolean paired) {
      return portConfigWrapper(scope, paired);
   }

   public static ValueCell groupIndex(Scope scope) {
      Table tags = TagPublishers.createWithOptions(scope, true, false);
      return OperationNode.of(new GroupIndexMapBuilder(tags), tags);
   }

   public static ValueCell groupRows(Scope scope, boolean withErps) {
      Scope base = scope.outer();
      ValueCell erpsState = null;
      // The ERPS state is built only on request. When it is left null, filterNonNull removes it
      // from the subscription list.
      if (withErps) {
         erpsState = ErpsUtil.buildErpsState(base);
      }

      ValueCell groups = groupIndex(base);
      ValueCell account = AccountSource.forDefault(base);
      return OperationNode.of(new SortedGroupsBuilder(erpsState, groups), (Publisher[])CollectionUtils.filterNonNull(new ValueCell[]{groups, erpsState, account}));
   }

   public static RadioPublishedTableModel radioTable(Scope scope) {
      ValueCell groups = groupRows(scope, true);
      Table nested = VlanPortConfig.createNestedTable(scope);
      return new RadioPublishedTableModel(pifColumn, groupPortSet(scope), nested, newList(), new PublisherHelper(namedPortColumn), groups, ObjectDefRegistry.lagMember, ObjectDefRegistry.lagMode, ObjectDefRegistry.lagPriority, ObjectDefRegistry.lagKey, ObjectDefRegistry.lacpMode, ObjectDefRegistry.lacpTimeout, ObjectDefRegistry.lacpPriority, ObjectDefRegistry.lacpSystemId, ObjectDefRegistry.lagMinLinks, ObjectDefRegistry.lagMaxLinks, ObjectDefRegistry.lagHashMode);
   }

   public static RadioPublishedTableModel radioConfigTable(Scope scope) {
      ValueCell groups = groupRows(scope, false);
      CePortAndChannelTable.CePortConfigTable config = portConfigTable(scope);
      Pair trunkName = trunkNameBundle(scope);
      // The trunk-name column is appended after the flow-control and settings operands. The trunk
      // MIB list supplies the extra tables.
      return new RadioPublishedTableModel(pifColumn, groupPortSet(scope), config, (List)trunkName._y, new PublisherHelper(config.namedPort()), groups, (OperandWrapper[])flowControlRows(config, new OperandWrapper[]{(OperandWrapper)trunkName._x}).toArray(new OperandWrapper[0]));
   }

   /**
    * The result pairs the trunk-name column (_x) with the list of MIB tables it reads (_y).
    */
   private static Pair trunkNameBundle(Scope scope) {
      ArrayList tables = new ArrayList();
      Scope base = scope.outer();
      Tables.CeConfigTrunkName trunkNames = (Tables.CeConfigTrunkName)base.columns(Tables.CeConfigTrunkName.class);
      tables.add(trunkNames);
      TrunkNameColumn column = new TrunkNameColumn(((Tables.CommonEthPortConfigMib)TableProxy.createProxy(Tables.CommonEthPortConfigMib.class)).name(), trunkNames);
      return new Pair(column, tables);
   }

   public static List newList() {
      return new ArrayList();
   }

   /**
    * Fixed operand order: flow control twice, then MAC learning, frame size, storm control,
    * policer, TX drop buffer and fast link down, then the extras in the order given.
    */
   private static List flowControlRows(CePortAndChannelTable.CePortConfigTable config, OperandWrapper... extras) {
      ArrayList operands = new ArrayList();
      operands.add(new OperandWrapper(config.enableFlowControl()));
      operands.add(new OperandWrapper(config.enableFlowControl()));
      operands.add(new OperandWrapper(config.macLearning()));
      operands.add(new OperandWrapper(config.maxFrameSize()));
      operands.add(new OperandWrapper(config.stormCtlEnable()));
      operands.add(new OperandWrapper(config.policerEntry()));
      operands.add(new OperandWrapper(config.txDropBufferMode()));
      operands.add(new OperandWrapper(config.fastLinkDownEn()));
      operands.addAll(Arrays.asList(extras));
      return operands;
   }

   public static RadioPublishedTableModel radioTableAlt(Scope scope) {
      ValueCell groups = groupRows(scope, false);
      Table settings = portJoinTable(scope);
      return new RadioPublishedTableModel(pifColumn, groupPortSet(scope), settings, newList(), new PublisherHelper(namedPortColumn), groups, ObjectDefRegistry.autoNegotiation, ObjectDefRegistry.portSpeed, ObjectDefRegistry.duplexMode, ObjectDefRegistry.mdiMode, ObjectDefRegistry.linkPause);
   }

   public static ValueCell boundPorts(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeys(scope);
      return new BoundListView(keys, keys.namedPort());
   }

   /**
    * The ports by their key number, each flagged for the selected protection role (PortMapBuilder2);
    * PortMapping2 turns them into the index-to-port map.
    */
   public static ValueCell getLagGroups(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeys(scope);
      ValueCell selected = ProtectionModeController.createSelectedPublisher(scope);
      return OperationNode.of(new PortMapBuilder2(selected, keys), keys, selected);
   }

   public static Table radioModes(Scope scope, Table table, boolean enableBit) {
      ValueCell primaryMode = ProtectionModeController.createModeSelectionPublisher(scope);
      ValueCell secondaryMode = ProtectionModeController.createAlternateModePublisher(scope);
      ValueCell protectedPort = activeMode2(scope);
      OverlayTable enabledView = new OverlayTable(new ExtendedTablePublisher(table, new Subscribable[]{protectedPort}));
      enabledView.overrideCell(Table.INSTANCE_COLUMN, new InstanceModifierEnabled(enableBit, protectedPort));
      OverlayTable disabledView = new OverlayTable(new ExtendedTablePublisher(table, new Subscribable[]{protectedPort}));
      disabledView.overrideCell(Table.INSTANCE_COLUMN, new InstanceModifierDisabled(enableBit, protectedPort));
      return new TableChooser(primaryMode, enabledView, TableChooser.create(secondaryMode, disabledView, table));
   }

   public static ValueCell constrainedMode(Scope scope) {
      // True when the protected-port finder yields -1.
      return AllEqualCondition.cachedMatchesConstant(NumberUtil.boxInt(-1), activeMode2(scope));
   }

   private static ValueCell activeMode2(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeys(scope);
      return OperationNode.of(new ProtectedPortFinder(keys), keys);
   }

   public static Table conditionalTable(Scope scope, boolean paired, Table table, Checkable... columns) {
      // The paired-rows provider is applied only when the scope is offline and the flag is set.
      // Otherwise the table is returned as it is.
      return scope.isMultiScope() && paired ? new CombinedTable(new PairedRowsProvider(table, columns)) : table;
   }

   public static boolean isDacGeV3(ObjectIdentifier2 id) {
      ShelfSlot slot = ShelfSlot.find(ComponentVariant.DAC_GEv3, id);
      // A DAC GEv3 entry counts when it is a channel, or when it is a physical port whose linked
      // index is 4.
      return slot.isChannel() || slot.isPhysicalPort() && slot.getLinkedIndex() == 4;
   }

   public static Table modeFilteredPorts(CePortAndChannelTable.PortKeyTable keys) {
      return FilteredTable.filterEqual(keys, keys.mode(), EthernetPortUse.CASCADE);
   }

   public static CeAdvancedPortConfigWidget.PortBufferTable bufferTable(Scope scope) {
      CePortAndChannelTable.CePortConfigTable config = portConfigTable(scope);
      Tables.BufferProfileTable profiles = BufferProfile.getBufferProfileTable(scope);
      CeAdvancedPortConfigWidget.PortBufferTable columns = (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.createProxy(CeAdvancedPortConfigWidget.PortBufferTable.class);
      PortBufferProfileModel profileModel = new PortBufferProfileModel(config, profiles);
      CeAdvancedPortConfigWidget.PartialTable partial = (CeAdvancedPortConfigWidget.PartialTable)CombinedTable.create(CeAdvancedPortConfigWidget.PartialTable.class, profileModel);
      // The partial provider combines port config with buffer profiles. The editable model maps
      // the profile, priority and size columns, using the given split and size defaults.
      RowProvider rows = PortTableModel2.create(partial, columns.bufferProfile(), columns.queuePriority(), columns.bufferSize(), BufferProfile.createSplitMap(), DistributionType.CUSTOM, DistributionType.UNIFORM, SizeClass.CUSTOM, SizeClass.MEDIUM);
      ValueCell groups = groupRows(scope, false);
      CeAdvancedPortConfigWidget.PortBufferTable bufferColumns = (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.createProxy(CeAdvancedPortConfigWidget.PortBufferTable.class);
      ValueCell portSet = groupPortSet(scope);
      Pair trunkName = trunkNameBundle(scope);
      // The buffer-size operand goes after the trunk-name operand, at the end of the list.
      List operands = flowControlRows(config, (OperandWrapper)trunkName._x, new OperandWrapper(bufferColumns.bufferSize()));
      Checkable keyColumn = pifColumn;
      RadioPublishedTableModel model = new RadioPublishedTableModel(keyColumn, portSet, CombinedTable.create(CeAdvancedPortConfigWidget.PortBufferTable.class, rows), (List)trunkName._y, new PublisherHelper(namedPortColumn), groups, (OperandWrapper[])operands.toArray(new OperandWrapper[0]));
      return (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.create((Table)new CombinedTable(model), CeAdvancedPortConfigWidget.PortBufferTable.class);
   }

   public static ValueCell portConfigs(Scope scope) {
      return portConfigWrapper(scope, false);
   }

   public static ValueCell portConfigWrapper(Scope scope, boolean paired) {
      CePortAndChannelTable.CePortConfigTable table;
      if (paired) {
         Table pairs = pairTable(scope, portConfigTable(scope), false, new Checkable[]{portConfigColumn.port(), portConfigColumn.namedPort()});
         table = (CePortAndChannelTable.CePortConfigTable)TableProxy.create(pairs, CePortAndChannelTable.CePortConfigTable.class);
      } else {
         table = portConfigTable(scope);
      }

      CePortAndChannelTable.CePortConfigTable config = table;
      // Flagged and unflagged results are cached under separate factories, so the two variants
      // never share an entry.
      return (ValueCell)scope.registerValue(paired ? selectedFactory : plainFactory, OperationNode.of(new PortNameMapBuilder(config), config));
   }

   public static Table joinPair(ValueCell selector, Table table, Checkable column) {
      return TableChooser.create(selector, new CombinedTable(new SwapPrimarySecondaryProvider(table, column)), table);
   }

   public static Table pairTable(Scope scope, Table table, boolean includeInverted, Checkable... columns) {
      ValueCell primaryMode = ProtectionModeController.createModeSelectionPublisher(scope);
      ValueCell secondaryMode = ProtectionModeController.createAlternateModePublisher(scope);
      BooleanRowsProvider rows = new BooleanRowsProvider(table, columns, primaryMode, includeInverted);
      // The first of the mode-selection and alternate-mode values decides whether the boolean-rows
      // view or the original table is used.
      return TableChooser.create(FirstElement.of(primaryMode, secondaryMode), new CombinedTable(rows), table);
   }

   public static CePortAndChannelTable.PortKeyTable portKeyByFlag(Scope scope, boolean includeInverted) {
      Table pairs = pairTable(scope, portKeys(scope), includeInverted, new Checkable[]{portConfigColumn.port(), portConfigColumn.namedPort()});
      return (CePortAndChannelTable.PortKeyTable)TableProxy.create(pairs, CePortAndChannelTable.PortKeyTable.class);
   }

   public static ValueCell fallbackPorts(Scope scope) {
      CePortAndChannelTable.PortKeyTable keys = portKeys(scope);
      ValueCell protectedPort = OperationNode.of(new ProtectedPortIdFinder(keys), keys);
      ValueCell selected = ProtectionModeController.createSelectedPublisher(scope);
      // Offline scopes always get a constant port 5. The finder and selector created above are not
      // used in that case.
      if (scope.isMultiScope()) {
         return new ConstantBinding(ShelfSlot.getPort5(), (byte)0);
      }

      return OperationNode.of(new ActivePortSelector(selected, protectedPort), selected, protectedPort);
   }

   static {
      portColumn = ((CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class)).port();
      namedPortColumn = ((CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class)).namedPort();
      protectedColumn = ((CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class)).isProtectedPort();
      typeColumn = ((CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class)).type();
      duplexColumn = ObjectDefRegistry.duplexMode;
      speedColumn = ObjectDefRegistry.portSpeed;
      autoNegotiationColumn = ObjectDefRegistry.autoNegotiation;
      // The joiner must be assigned before any factory method runs, because joinerBinding wraps
      // this field.
      joiner = new JoinResolver();
      rowsFactory = new ResultFactory();
      extendedRowsFactory = new ResultFactory();
      // These constructions are not stored anywhere, so they have no effect on the fields.
      new ResultFactory();
      plainColumn = new NamedColumn(false);
      sortableColumn = new NamedColumn(true);
      mediaTypeColumn = ObjectDefRegistry.mediaType;
      unsortedColumn = new NamedColumn(false);
      pairKey = new Object();
      new Object();
      pifColumn = new NamedColumn("pif", false);
      plainFactory = new ResultFactory();
      selectedFactory = new ResultFactory();
      portConfigColumn = (CePortAndChannelTable.CePortConfigTable)TableProxy.createProxy(CePortAndChannelTable.CePortConfigTable.class);
   }
}
