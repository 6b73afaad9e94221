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
   private static Class portConfigClass;
   /**
    * These Class fields are filled lazily from an empty array's component type on first use. Every
    * read repeats the null check, so they may be read in any order, including during static
    * initialisation.
    */

   // Maps a 1-based port number to a 0-based index; with the flag set the ports are interleaved.
   public static int portIndex(boolean var0, int var1) {
      // Port numbers are taken as 1-based, so port 1 becomes index 0. Without the flag, the result
      // is always just that shifted value.
      int var2 = var1 - 1;
      if (!var0) {
         return var2;
      } else if (var2 < 4) {
         return var2 << 1;
      } else if (var2 >= 4 && var2 < 11) {
         return var2 + 8 - 4;
      } else {
         // Ports 12 to 15 fill the odd slots: port 12 gives 1 and port 15 gives 7. Any higher port
         // gives the shifted value minus 7.
         return var2 - 11 < 4 ? (var2 - 11 << 1) + 1 : var2 + 8 - 4 - 11;
      }
   }

   /**
    * Filters the scope's port-key table by mode status. The proxy is keyed on the flag, so the
    * filtered and unfiltered views are cached separately.
    */
   public static CePortAndChannelTable.PortKeyTable portKeyTableFor(Scope var0, boolean var1) {
      Table var2 = statusFilteredPorts(portKeys(var0), var1);
      return (CePortAndChannelTable.PortKeyTable)TableProxy.getOrCreate(var2, CePortAndChannelTable.PortKeyTable.class, var0, Pair.create(pairKey, DisplayFlags.box(var1)));
   }

   /**
    * Returns the per-scope singleton port-key table. It looks it up in the base scope first and
    * registers a new one only on a miss, so repeated calls share one instance.
    */
   public static CePortAndChannelTable.PortKeyTable portKeys(Scope var0) {
      Scope var1 = var0.outer();
      CePortAndChannelTable.PortKeyTable var3 = (CePortAndChannelTable.PortKeyTable)var1.lookup(CePortAndChannelTable.PortKeyTable.class, new Object[0]);
      if (var3 != null) {
         return var3;
      } else {
         ValueCell var2 = joinerBinding();
         return (CePortAndChannelTable.PortKeyTable)var1.register(CePortAndChannelTable.PortKeyTable.class, buildPortKeyTable(var1, var2), new Object[0]);
      }
   }

   /**
    * Always works on the base scope, even if it is called with a derived one. The offline flag,
    * selector, grouped ports, buffer profiles, buffer mode and account source are all inputs to
    * the provider.
    */
   private static CePortAndChannelTable.PortKeyTable buildPortKeyTable(Scope var0, ValueCell var1) {
      var0 = var0.outer();
      return (CePortAndChannelTable.PortKeyTable)CombinedTable.create(CePortAndChannelTable.PortKeyTable.class, new PortBufferConfigurator(var0.isMultiScope(), ProtectionModeController.createSelectorPublisher(var0), groupedPorts(var0, var1), BufferProfile.getBufferProfileTable(var0), var0.scalar(ObjectDefRegistry.bufferProfileMode), AccountSource.forDefault(var0)));
   }

   /**
    * Creates a new binding around the one shared joiner each time it is called. Callers that join
    * tables depend on every selection using this same joiner.
    */
   public static ValueCell joinerBinding() {
      return new ConstantBinding(joiner, (byte)0);
   }

   public static Table portRows(Scope var0, Table var1, Checkable var2, Checkable var3) {
      ValueCell var4 = ProtectionModeController.createModeSelectionPublisher(var0);
      ValueCell var5 = ProtectionModeController.createAlternateModePublisher(var0);
      return new CombinedTable(new PortRowsProvider(HIDDEN_COLUMN, var2, var1, var4, var5, var3));
   }

   /**
    * The port-config table is built once per scope and registered, so later calls return the
    * cached proxy.
    */
   public static CePortAndChannelTable.CePortConfigTable portConfigTable(Scope var0) {
      CePortAndChannelTable.CePortConfigTable var1 = (CePortAndChannelTable.CePortConfigTable)var0.lookup(CePortAndChannelTable.CePortConfigTable.class, new Object[0]);
      if (var1 != null) {
         return var1;
      } else {
         // The null check comes after lookup has already been called on the same reference.
         if (var0 == null) {
            throw new NullPointerException();
         } else {
            Scope var2 = var0.outer();
            // Union of both config MIB tables, so ports described by either MIB appear as rows.
            Table var3 = TableJoiner.union(new Table[]{var2.columnsFor(Tables.CePortConfigMib2.class, joinerBinding()), var2.columnsFor(Tables.CommonEthPortConfigMib.class, joinerBinding())});
            OverlayTable var4 = new OverlayTable(PairHolder.wrap(var3, new PropertyMapper()), true);
            // The capacity limit is read through a scale factor of 10. A stored value of 50
            // appears as 5.0 under that scale converter.
            var4.setCellFrom(portConfigColumn.maxCapacity(), ObjectDefRegistry.capacityLimit, new ScaleConverter2(10.0D));
            // The has-max-capacity cell is derived from the same capacity object with a factor of
            // 10. ZeroGatedSetter keeps the two cells tied to one stored value.
            var4.putCellRule(portConfigColumn.hasMaxCapacity(), new ZeroGatedSetter(ObjectDefRegistry.capacityLimit, new Decimal(10.0D)));
            // Flow control is stored as a database boolean and exposed as the enable flag.
            var4.setCellFrom(portConfigColumn.enableFlowControl(), portConfigColumn.flowControl(), new BooleanDbConverter());
            CePortAndChannelTable.PortKeyTable var5 = portKeys(var2);
            // Intersecting with the port keys limits config rows to ports that exist in the key
            // table.
            OverlayTable var6 = new OverlayTable(TableJoiner.intersect(var5, var4));
            var6.putCellRule(portConfigColumn.enabled(), new ModeCondition());
            // The instance is registered under portConfigClass, which was captured before the
            // table was built.
            return (CePortAndChannelTable.CePortConfigTable)var0.register(CePortAndChannelTable.CePortConfigTable.class, TableProxy.create(var6, CePortAndChannelTable.CePortConfigTable.class), new Object[0]);
         }
      }
   }

   public static Table nestedPorts(Scope var0) {
      return VlanPortConfig.createNestedTable(var0);
   }

   public static Table portJoinTable(Scope var0) {
      ValueCell var1 = joinerBinding();
      Table var2 = var0.tableJoin(var1, new ObjectDef[]{ObjectDefRegistry.autoNegotiation, ObjectDefRegistry.portSpeed, ObjectDefRegistry.duplexMode, ObjectDefRegistry.mdiMode, ObjectDefRegistry.linkPause});
      Table var3 = portKeys(var0);
      return TableJoiner.intersect(var3, var2);
   }

   /**
    * Rows appear only for ports present in all three tables: keys, port binding and mode.
    */
   public static Table mergedPorts(Scope var0) {
      Table var1 = portKeys(var0);
      Table var2 = var0.joinTable(joinerBinding(), ObjectDefRegistry.portBinding);
      Table var3 = modeTable(var0);
      return TableJoiner.intersect(var1, var2, var3);
   }

   public static Table modeTable(Scope var0) {
      var0 = var0.outer();
      ValueCell var1 = ModelStatus.createUnitPublisher(var0);
      ValueCell var2 = joinerBinding();
      Table var3 = var0.tableJoin(var2, new ObjectDef[]{ObjectDefRegistry.portMode});
      var2 = joinerBinding();
      Table var4 = var0.tableJoin(var2, new ObjectDef[]{ObjectDefRegistry.portModeExtended});
      // The unit publisher chooses between the combined mode provider and the plain port-mode
      // table. When no choice applies, the plain table is used.
      return TableChooser.create(var1, new CombinedTable(new ModeTableProvider(var3, var4)), var3);
   }

   public static ValueCell trunkTable(Scope var0, TrunkType var1) {
      var0 = var0.outer();
      Table var2 = mergedPorts(var0);
      BoundListView var3 = TagPublishers.createFieldSource(var0);
      return PublisherOps.liftOrdinal(ProtectionTables.bindSetting(var2, var3, var1));
   }

   public static ValueCell statusTable(Scope var0) {
      var0 = var0.outer();
      BoundListView var1 = TagPublishers.createFieldSource(var0);
      Table var2 = portKeys(var0);
      Table var3 = modeTable(var0);
      Table var4 = TableJoiner.union(var2, var3);
      return OperationNode.of(new IndexedConfigMap(var4, var1), var1, var4);
   }

   public static Table allPorts(Scope var0) {
      ArrayList var1 = new ArrayList();
      var1.add(portKeys(var0));
      var1.add(activeMode(var0));
      var1.add(enumeratedTable(var0));
      var1.add(settingsTable(var0));
      var1.add(extraTable(var0));
      // Every port key, active mode, label, setting and alarm table must have a row for a port
      // before that port is included. The result is cached per scope under rowsFactory.
      return (Table)var0.registerValue(rowsFactory, TableJoiner.intersect((Table[])var1.toArray(new Table[0])));
   }

   private static Table settingsTable(Scope var0) {
      ArrayList var1 = new ArrayList();
      ObjectDef[] var2 = new ObjectDef[]{ObjectDefRegistry.macLearning, ObjectDefRegistry.maxFrameSize, ObjectDefRegistry.stormControl, ObjectDefRegistry.policerEntry, ObjectDefRegistry.txDropBufferMode, ObjectDefRegistry.fastLinkDown, ObjectDefRegistry.egressShaping, ObjectDefRegistry.ingressShaping};
      int var3 = var2.length;

      for(int var4 = 0; var4 < var3; ++var4) {
         ObjectDef var5 = var2[var4];
         var1.add(var0.joinTable(joinerBinding(), var5));
      }

      // A port missing any one of these settings drops out of the result, because the tables are
      // intersected.
      return TableJoiner.intersect((Table[])var1.toArray(new Table[0]));
   }

   public static Table extraTable(Scope var0) {
      ArrayList var1 = new ArrayList();
      ObjectDef[] var2 = new ObjectDef[]{ObjectDefRegistry.alarmEnable, ObjectDefRegistry.alarmSeverity, ObjectDefRegistry.alarmThreshold, ObjectDefRegistry.alarmDelay, ObjectDefRegistry.alarmClearDelay};
      int var3 = var2.length;

      for(int var4 = 0; var4 < var3; ++var4) {
         ObjectDef var5 = var2[var4];
         var1.add(var0.joinTable(joinerBinding(), var5));
      }

      return TableJoiner.intersect((Table[])var1.toArray(new Table[0]));
   }

   public static ValueCell portDisplayTable(Scope var0) {
      // Port use is read from the slot-3 framework context, not from the scope's default context.
      Table var1 = var0.withFramework(ContextId.SLOT_3).tableJoin(joinerBinding(), new ObjectDef[]{ObjectDefRegistry.portUse});
      return OperationNode.of(new PortCheckOperation(var1), var1);
   }

   private static Table groupedPorts(Scope var0, ValueCell var1) {
      ArrayList var2 = new ArrayList();
      ObjectDef[] var3 = new ObjectDef[]{ObjectDefRegistry.portUse, ObjectDefRegistry.portRole};
      int var4 = var3.length;

      for(int var5 = 0; var5 < var4; ++var5) {
         ObjectDef var6 = var3[var5];
         var2.add(var0.tableJoin(var1, new ObjectDef[]{var6}));
      }

      // Only components matching the DAC GE3 device type are kept, sorted through the registry's
      // filter.
      return ComponentRegistry.withFilterTable(var0, new TypeFilter(DeviceType.dacGe3Type), TableJoiner.intersect((Table[])var2.toArray(new Table[0])));
   }

   public static Table tableWith(Scope var0, ObjectDef... var1) {
      ArrayList var2 = new ArrayList();
      var2.add(portKeys(var0));
      var2.add(activeMode(var0));
      ObjectDef[] var3 = var1;
      int var4 = var1.length;

      for(int var5 = 0; var5 < var4; ++var5) {
         ObjectDef var6 = var3[var5];
         var2.add(var0.joinTable(joinerBinding(), var6));
      }

      // The cache key is shared across all calls, whatever object definitions are passed in. The
      // first result cached for a scope is returned to later callers, even if they ask for
      // different definitions.
      return (Table)var0.registerValue(extendedRowsFactory, TableJoiner.intersect((Table[])var2.toArray(new Table[0])));
   }

   /**
    * The IP status rows of the GE3 port interfaces: address, mask and slot number of each
    * (PortConfigCollector reads these three).
    */
   public static Table buildStatusTable(Scope var0) {
      return var0.tableAll(new ObjectDef[]{syviza.definition.MibDefinitions.GE3_IP_ADDRESS, syviza.definition.MibDefinitions.GE3_IP_MASK, syviza.definition.MibDefinitions.GE3_SLOT_NUMBER});
   }

   public static Table keyedTable(Scope var0) {
      // Uses its own KeyedJoin instead of the shared joiner. Both sides of this intersection must
      // use the same binding, so the one instance is passed to both.
      ConstantBinding var1 = new ConstantBinding(new KeyedJoin(), (byte)0);
      return TableJoiner.intersect(buildPortKeyTable(var0, var1), var0.joinTable(var1, ObjectDefRegistry.portKeyIndex));
   }

   private static Table activeMode(Scope var0) {
      return var0.joinTable(joinerBinding(), ObjectDefRegistry.adminState, ObjectDefRegistry.operationalMode, ObjectDefRegistry.operationalState);
   }

   public static Table enumeratedTable(Scope var0) {
      // An outer selection, so a port with no label, description or alias still keeps a row.
      return var0.outerJoinTable(joinerBinding(), ObjectDefRegistry.portLabel, ObjectDefRegistry.portDescription, ObjectDefRegistry.portAlias);
   }

   public static Table enabledPorts(Table var0) {
      return FilteredTable.filter(var0, new EnabledPortFilter());
   }

   public static Table statusFilteredPorts(Table var0, boolean var1) {
      ValueCell var2 = modeCollected(var0);
      // The filter depends on the mode map collected from the same table, so it is re-evaluated
      // when that map changes.
      return FilteredTable.filterByPredicate(var0, OperationNode.of(new StatusOperation(var2, var1), var2));
   }

   public static ValueCell portMapOf(Scope var0) {
      return modeCollected(portKeys(var0));
   }

   /**
    * True while any port is in L1LA mode (ComponentVariant.createIsL1LA): the same cell as
    * portMapOf.
    */
   public static ValueCell publisherFor(Scope var0) {
      return portMapOf(var0);
   }

   /**
    * The port configuration table, under the names EthernetPortsOperation's and TdmBandTable's
    * builders give it: portConfigTable.
    */
   public static CePortAndChannelTable.CePortConfigTable portPublisher(Scope var0) {
      return portConfigTable(var0);
   }

   public static CePortAndChannelTable.CePortConfigTable createPorts(Scope var0) {
      return portConfigTable(var0);
   }

   private static ValueCell modeCollected(Table var0) {
      CePortAndChannelTable.PortKeyTable var1 = (CePortAndChannelTable.PortKeyTable)TableProxy.createProxy(CePortAndChannelTable.PortKeyTable.class);
      return OperationNode.of(new AnyPortModeTest(var0, var1), var0);
   }

   public static Table activeOnly(Table var0) {
      return FilteredTable.filter(var0, new ActiveEntryFilter());
   }

   public static ValueCell filterByKinds(Scope var0, ConnectionKind... var1) {
      List var2 = Arrays.asList(var1);
      return FilteredCollectionAppender.fromNode(FilteredTable.filter(portKeys(var0), new ListContainsFilter(var2)));
   }

   public static IndexedRowView rowView(Scope var0, ShelfSlot var1) {
      return IndexedRowView.ofColumnValue(portConfigTable(var0), portColumn, var1);
   }

   /**
    * The slot's row of the port config table (rowView), as ConditionalBinding reads its mode.
    */
   public static IndexedRowView create(Scope var0, ShelfSlot var1) {
      return rowView(var0, var1);
   }

   public static IndexedRowView rowViewOf(Scope var0, ShelfSlot var1) {
      return IndexedRowView.ofColumnValue(allPorts(var0), portColumn, var1);
   }

   public static IndexedRowView rowViewWith(Scope var0, ValueCell var1, ShelfSlot var2) {
      // The supplied publisher is used only when it is non-null and the slot is not enabled.
      // Otherwise the full port table is used.
      if (var1 != null && !var2.isEnabled()) {
         PublisherWrapper var3 = new PublisherWrapper(var1, var0, new ConfigTableFunction());
         return IndexedRowView.ofColumnValue(var3, portColumn, var2);
      } else {
         return IndexedRowView.ofColumnValue(allPorts(var0), portColumn, var2);
      }
   }

   public static ValueCell wrappedPorts(Scope var0) {
      CePortAndChannelTable.PortKeyTable var1 = portKeys(var0);
      return new DerivedValueCell(new ModePortCollector2(var1));
   }

   /**
    * True when the port-use cell of the selected row equals DPP.
    */
   public static ValueCell matchedMode(Scope var0, ShelfSlot var1) {
      return AllEqualCondition.matchesConstant(EthernetPortUse.DPP, new PublishedTableScalar(rowView(var0, var1), ObjectDefRegistry.portUse));
   }

   public static ValueCell groupPortSet(Scope var0) {
      Scope var1 = var0.outer();
      ValueCell var2 = ErpsUtil.buildErpsState(var1);
      ValueCell var3 = PortGroup.createGroupToName(var1);
      ValueCell var4 = groupIndex(var1);
      ValueCell var5 = portConfigWrapper(var1, false);
      return OperationNode.of(new PortGroupOperation(var4, var2, var3, var5), var4, var2, var3, var5);
   }

   /**
    * The port set of each port group by group number, as PortGroup.createPortSetToPortGroup reads
    * it: the same cell as groupIndex.
    */
   public static ValueCell portSetsFor(Scope var0) {
      return groupIndex(var0);
   }

   /**
    * The name (admin context) of each port; with the flag the primary and secondary ports are
    * paired. The same cell as portConfigWrapper.
    */
   public static ValueCell portGroupsFor(Scope var0, boolean var1) {
      return portConfigWrapper(var0, var1);
   }

   /**
    * The port to admin context map that PortGroup.createPort reads (PortMapping2): the same cell as
    * portConfigWrapper.
    */
   public static ValueCell getAdminContexts(Scope var0, boolean var1) {
      return portConfigWrapper(var0, var1);
   }

   public static ValueCell groupIndex(Scope var0) {
      Table var1 = TagPublishers.createWithOptions(var0, true, false);
      return OperationNode.of(new GroupIndexMapBuilder(var1), var1);
   }

   public static ValueCell groupRows(Scope var0, boolean var1) {
      Scope var2 = var0.outer();
      ValueCell var3 = null;
      // The ERPS state is built only on request. When it is left null, filterNonNull removes it
      // from the subscription list.
      if (var1) {
         var3 = ErpsUtil.buildErpsState(var2);
      }

      ValueCell var4 = groupIndex(var2);
      ValueCell var5 = AccountSource.forDefault(var2);
      return OperationNode.of(new SortedGroupsBuilder(var3, var4), (Publisher[])CollectionUtils.filterNonNull(new ValueCell[]{var4, var3, var5}));
   }

   public static RadioPublishedTableModel radioTable(Scope var0) {
      ValueCell var1 = groupRows(var0, true);
      Table var2 = VlanPortConfig.createNestedTable(var0);
      return new RadioPublishedTableModel(pifColumn, groupPortSet(var0), var2, newList(), new PublisherHelper(namedPortColumn), var1, ObjectDefRegistry.lagMember, ObjectDefRegistry.lagMode, ObjectDefRegistry.lagPriority, ObjectDefRegistry.lagKey, ObjectDefRegistry.lacpMode, ObjectDefRegistry.lacpTimeout, ObjectDefRegistry.lacpPriority, ObjectDefRegistry.lacpSystemId, ObjectDefRegistry.lagMinLinks, ObjectDefRegistry.lagMaxLinks, ObjectDefRegistry.lagHashMode);
   }

   public static RadioPublishedTableModel radioConfigTable(Scope var0) {
      ValueCell var1 = groupRows(var0, false);
      CePortAndChannelTable.CePortConfigTable var2 = portConfigTable(var0);
      Pair var3 = trunkNameBundle(var0);
      // The trunk-name column is appended after the flow-control and settings operands. The trunk
      // MIB list supplies the extra tables.
      return new RadioPublishedTableModel(pifColumn, groupPortSet(var0), var2, (List)var3._y, new PublisherHelper(var2.namedPort()), var1, (OperandWrapper[])flowControlRows(var2, new OperandWrapper[]{(OperandWrapper)var3._x}).toArray(new OperandWrapper[0]));
   }

   /**
    * The result pairs the trunk-name column (_x) with the list of MIB tables it reads (_y).
    */
   private static Pair trunkNameBundle(Scope var0) {
      ArrayList var1 = new ArrayList();
      Scope var2 = var0.outer();
      Tables.CeConfigTrunkName var3 = (Tables.CeConfigTrunkName)var2.columns(Tables.CeConfigTrunkName.class);
      var1.add(var3);
      TrunkNameColumn var4 = new TrunkNameColumn(((Tables.CommonEthPortConfigMib)TableProxy.createProxy(Tables.CommonEthPortConfigMib.class)).name(), var3);
      return new Pair(var4, var1);
   }

   public static List newList() {
      ArrayList var10000 = new ArrayList();
      return var10000;
   }

   /**
    * Fixed operand order: flow control twice, then MAC learning, frame size, storm control,
    * policer, TX drop buffer and fast link down, then the extras in the order given.
    */
   private static List flowControlRows(CePortAndChannelTable.CePortConfigTable var0, OperandWrapper... var1) {
      ArrayList var2 = new ArrayList();
      var2.add(new OperandWrapper(var0.enableFlowControl()));
      var2.add(new OperandWrapper(var0.enableFlowControl()));
      var2.add(new OperandWrapper(var0.macLearning()));
      var2.add(new OperandWrapper(var0.maxFrameSize()));
      var2.add(new OperandWrapper(var0.stormCtlEnable()));
      var2.add(new OperandWrapper(var0.policerEntry()));
      var2.add(new OperandWrapper(var0.txDropBufferMode()));
      var2.add(new OperandWrapper(var0.fastLinkDownEn()));
      var2.addAll(Arrays.asList(var1));
      return var2;
   }

   public static RadioPublishedTableModel radioTableAlt(Scope var0) {
      ValueCell var1 = groupRows(var0, false);
      Table var2 = portJoinTable(var0);
      return new RadioPublishedTableModel(pifColumn, groupPortSet(var0), var2, newList(), new PublisherHelper(namedPortColumn), var1, ObjectDefRegistry.autoNegotiation, ObjectDefRegistry.portSpeed, ObjectDefRegistry.duplexMode, ObjectDefRegistry.mdiMode, ObjectDefRegistry.linkPause);
   }

   public static ValueCell boundPorts(Scope var0) {
      CePortAndChannelTable.PortKeyTable var1 = portKeys(var0);
      return new BoundListView(var1, var1.namedPort());
   }

   /**
    * The ports by their key number, each flagged for the selected protection role (PortMapBuilder2);
    * PortMapping2 turns them into the index-to-port map.
    */
   public static ValueCell getLagGroups(Scope var0) {
      CePortAndChannelTable.PortKeyTable var1 = portKeys(var0);
      ValueCell var2 = ProtectionModeController.createSelectedPublisher(var0);
      return OperationNode.of(new PortMapBuilder2(var2, var1), var1, var2);
   }

   public static Table radioModes(Scope var0, Table var1, boolean var2) {
      ValueCell var3 = ProtectionModeController.createModeSelectionPublisher(var0);
      ValueCell var4 = ProtectionModeController.createAlternateModePublisher(var0);
      ValueCell var5 = activeMode2(var0);
      OverlayTable var6 = new OverlayTable(new ExtendedTablePublisher(var1, new Subscribable[]{var5}));
      var6.overrideCell(Table.INSTANCE_COLUMN, new InstanceModifierEnabled(var2, var5));
      OverlayTable var7 = new OverlayTable(new ExtendedTablePublisher(var1, new Subscribable[]{var5}));
      var7.overrideCell(Table.INSTANCE_COLUMN, new InstanceModifierDisabled(var2, var5));
      return new TableChooser(var3, var6, TableChooser.create(var4, var7, var1));
   }

   public static ValueCell constrainedMode(Scope var0) {
      // True when the protected-port finder yields -1.
      return AllEqualCondition.cachedMatchesConstant(NumberUtil.boxInt(-1), activeMode2(var0));
   }

   private static ValueCell activeMode2(Scope var0) {
      CePortAndChannelTable.PortKeyTable var1 = portKeys(var0);
      return OperationNode.of(new ProtectedPortFinder(var1), var1);
   }

   public static Table conditionalTable(Scope var0, boolean var1, Table var2, Checkable... var3) {
      // The paired-rows provider is applied only when the scope is offline and the flag is set.
      // Otherwise the table is returned as it is.
      return (Table)(var0.isMultiScope() && var1 ? new CombinedTable(new PairedRowsProvider(var2, var3)) : var2);
   }

   public static boolean isDacGeV3(ObjectIdentifier2 var0) {
      ShelfSlot var1 = ShelfSlot.find(ComponentVariant.DAC_GEv3, var0);
      // A DAC GEv3 entry counts when it is a channel, or when it is a physical port whose linked
      // index is 4.
      return var1.isChannel() || var1.isPhysicalPort() && var1.getLinkedIndex() == 4;
   }

   public static Table modeFilteredPorts(CePortAndChannelTable.PortKeyTable var0) {
      return FilteredTable.filterEqual(var0, var0.mode(), EthernetPortUse.CASCADE);
   }

   public static CeAdvancedPortConfigWidget.PortBufferTable bufferTable(Scope var0) {
      CePortAndChannelTable.CePortConfigTable var1 = portConfigTable(var0);
      Tables.BufferProfileTable var2 = BufferProfile.getBufferProfileTable(var0);
      CeAdvancedPortConfigWidget.PortBufferTable var3 = (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.createProxy(CeAdvancedPortConfigWidget.PortBufferTable.class);
      PortBufferProfileModel var4 = new PortBufferProfileModel(var1, var2);
      CeAdvancedPortConfigWidget.PartialTable var5 = (CeAdvancedPortConfigWidget.PartialTable)CombinedTable.create(CeAdvancedPortConfigWidget.PartialTable.class, var4);
      // The partial provider combines port config with buffer profiles. The editable model maps
      // the profile, priority and size columns, using the given split and size defaults.
      RowProvider var6 = PortTableModel2.create(var5, var3.bufferProfile(), var3.queuePriority(), var3.bufferSize(), BufferProfile.createSplitMap(), DistributionType.CUSTOM, DistributionType.UNIFORM, SizeClass.CUSTOM, SizeClass.MEDIUM);
      ValueCell var7 = groupRows(var0, false);
      CeAdvancedPortConfigWidget.PortBufferTable var8 = (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.createProxy(CeAdvancedPortConfigWidget.PortBufferTable.class);
      ValueCell var9 = groupPortSet(var0);
      Pair var10 = trunkNameBundle(var0);
      // The buffer-size operand goes after the trunk-name operand, at the end of the list.
      List var11 = flowControlRows(var1, (OperandWrapper)var10._x, new OperandWrapper(var8.bufferSize()));
      Checkable var13 = pifColumn;
      RadioPublishedTableModel var15 = new RadioPublishedTableModel(var13, var9, CombinedTable.create(CeAdvancedPortConfigWidget.PortBufferTable.class, var6), (List)var10._y, new PublisherHelper(namedPortColumn), var7, (OperandWrapper[])var11.toArray(new OperandWrapper[0]));
      return (CeAdvancedPortConfigWidget.PortBufferTable)TableProxy.create((Table)new CombinedTable(var15), CeAdvancedPortConfigWidget.PortBufferTable.class);
   }

   public static ValueCell portConfigs(Scope var0) {
      return portConfigWrapper(var0, false);
   }

   public static ValueCell portConfigWrapper(Scope var0, boolean var1) {
      CePortAndChannelTable.CePortConfigTable var10000;
      if (var1) {
         Table var2 = pairTable(var0, portConfigTable(var0), false, new Checkable[]{portConfigColumn.port(), portConfigColumn.namedPort()});
         var10000 = (CePortAndChannelTable.CePortConfigTable)TableProxy.create(var2, CePortAndChannelTable.CePortConfigTable.class);
      } else {
         var10000 = portConfigTable(var0);
      }

      CePortAndChannelTable.CePortConfigTable var4 = var10000;
      // Flagged and unflagged results are cached under separate factories, so the two variants
      // never share an entry.
      return (ValueCell)var0.registerValue(var1 ? selectedFactory : plainFactory, OperationNode.of(new PortNameMapBuilder(var4), var4));
   }

   public static Table joinPair(ValueCell var0, Table var1, Checkable var2) {
      return TableChooser.create(var0, new CombinedTable(new SwapPrimarySecondaryProvider(var1, var2)), var1);
   }

   public static Table pairTable(Scope var0, Table var1, boolean var2, Checkable... var3) {
      ValueCell var4 = ProtectionModeController.createModeSelectionPublisher(var0);
      ValueCell var5 = ProtectionModeController.createAlternateModePublisher(var0);
      BooleanRowsProvider var6 = new BooleanRowsProvider(var1, var3, var4, var2);
      // The first of the mode-selection and alternate-mode values decides whether the boolean-rows
      // view or the original table is used.
      return TableChooser.create(FirstElement.of(var4, var5), new CombinedTable(var6), var1);
   }

   public static CePortAndChannelTable.PortKeyTable portKeyByFlag(Scope var0, boolean var1) {
      Table var2 = pairTable(var0, portKeys(var0), var1, new Checkable[]{portConfigColumn.port(), portConfigColumn.namedPort()});
      return (CePortAndChannelTable.PortKeyTable)TableProxy.create(var2, CePortAndChannelTable.PortKeyTable.class);
   }

   public static ValueCell fallbackPorts(Scope var0) {
      CePortAndChannelTable.PortKeyTable var1 = portKeys(var0);
      ValueCell var2 = OperationNode.of(new ProtectedPortIdFinder(var1), var1);
      ValueCell var3 = ProtectionModeController.createSelectedPublisher(var0);
      // Offline scopes always get a constant port 5. The finder and selector created above are not
      // used in that case.
      if (var0.isMultiScope()) {
         return new ConstantBinding(ShelfSlot.getPort5(), (byte)0);
      }

      return OperationNode.of(new ActivePortSelector(var3, var2), var3, var2);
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
