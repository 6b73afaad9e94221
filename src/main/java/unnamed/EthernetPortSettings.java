/*
 * Builds the published value cells for one ethernet port or channel: mode, ramp up and down,
 * primary, enable, toggle, threshold, ready, status and a base cell, plus the slot that answers
 * isConnected. The private constructor, reached through create, reads per-port rows from the
 * ethernet port publishers for a protected channel's primary slot. The PublisherGraph constructor
 * instead selects the slot's row, by instance, from a global channel table and from a status table
 * chosen by the session's table selector. All cells are built once in the constructors, and the
 * getters only return them.
 */
package unnamed;

import portal.config.ethernet.erps.CePortAndChannelTable.CePortConfigTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.config.ethernet.erps.VlanPortConfig;
import portal.publishers.CombinedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.CursorHolder;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublishedTableScalar;
import portal.publishers.ScaleConverter2;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.EthernetPortUse;
import portal.config.ethernet.erps.CePortAndChannelTable;

public final class EthernetPortSettings {
  /**
   * Columns fetched for the global channel table in buildGlobalInput.
   */
  private static final ObjectDef[] BASE_CODES = new ObjectDef[]{ObjectDefs.CHANNEL_MODE, ObjectDefs.CHANNEL_SIGNED_VALUE};
  /**
   * Columns of the status table that the graph constructor selects by table selector.
   */
  public static final ObjectDef[] STATUS_CODES = new ObjectDef[]{
      ObjectDefs.CHANNEL_RAMP_UP, ObjectDefs.CHANNEL_RAMP_DOWN, ObjectDefs.CHANNEL_PRIMARY, ObjectDefs.CHANNEL_ENABLE,
      ObjectDefs.CHANNEL_TOGGLE, ObjectDefs.CHANNEL_THRESHOLD, ObjectDefs.CHANNEL_READY, ObjectDefs.CHANNEL_STATUS
  };

  private final ValueCell mode;
  private final ValueCell rampUp;
  private final ValueCell rampDown;
  private final ValueCell primary;
  private final ValueCell enable;
  private final ValueCell toggle;
  private final ValueCell threshold;
  private final ValueCell ready;
  private final ValueCell status;
  /**
   * Options shared by every registration in buildGlobalInput.
   */
  private static final ResultFactory emptyOptions = new ResultFactory();
  /**
   * Slot whose isChannel result answers isConnected.
   */
  private final ShelfSlot connection;
  private final ValueCell base;

  public static EthernetPortSettings fromDescriptor(ContextPair2 descriptor) {
    // The port is looked up by the binding's channel index in the bank for the descriptor's
    // context, and then passed with that context to the two-argument constructor.
    PortBank bank = PortBank.forContext(descriptor.getContext());
    return new EthernetPortSettings(descriptor.getContext(), bank.getPort(descriptor.getBinding().getChannelIndex()));
  }

  public static EthernetPortSettings create(Scope session, ValueCell cell, ProtectedChannel channel) {
    return new EthernetPortSettings(session, cell, channel);
  }

  private EthernetPortSettings(Scope session, ValueCell cell, ProtectedChannel channel) {
    connection = channel.getPrimary();
    // Proxy used only to name the mode and connection-id columns of the port config table.
    CePortAndChannelTable.CePortConfigTable table = (CePortAndChannelTable.CePortConfigTable) TableProxy.createProxy(CePortAndChannelTable.CePortConfigTable.class);
    base = buildBase(session, channel.getPrimary());
    // Row of the port config table for the primary slot, wrapped into a mutable table by
    // SelectionModel.
    MutableTable modeTable = SelectionModel.wrap(EthernetPortPublishers.rowView(session, channel.getPrimary()));
    ValueCell notDisabled = NegationOperator.negate(
        AllEqualCondition.matchesConstant(EthernetPortUse.DISABLED, new PublishedTableScalar(modeTable, table.mode())));
    // The row's mode cell is zipped with the constant list DPP, L1LA.
    mode = PublisherOps.zipConcat(
        new PublishedTableScalar(modeTable, table.mode()),
        ConstantBinding.ofList(new EthernetPortUse[]{EthernetPortUse.DPP, EthernetPortUse.L1LA}));
    ValueCell connectionId = new PublishedTableScalar(modeTable, table.connectionId());

    // The remaining values come from a second row view that also depends on the given cell.
    MutableTable rampTable = SelectionModel.wrap(EthernetPortPublishers.rowViewWith(session, cell, channel.getPrimary()));
    // Both ramp cells are encoded through a ScaleConverter2 with the same factor, 10.0.
    rampUp = new PublishedEncodedScalar(new PublishedTableScalar(rampTable, ObjectDefs.PORT_RAMP_UP), new ScaleConverter2(10.0));
    rampDown = new PublishedEncodedScalar(new PublishedTableScalar(rampTable, ObjectDefs.PORT_RAMP_DOWN), new ScaleConverter2(10.0));
    primary = new PublishedTableScalar(rampTable, ObjectDefs.PORT_PRIMARY);
    enable = new PublishedTableScalar(rampTable, ObjectDefs.PORT_ENABLE);
    // Toggle and ready each pair a value column with its _PAIR partner column through
    // IpAddressPair.
    toggle = IpAddressPair.create(new PublishedTableScalar(rampTable, ObjectDefs.PORT_TOGGLE), new PublishedTableScalar(rampTable, ObjectDefs.PORT_TOGGLE_PAIR));
    threshold = new PublishedTableScalar(rampTable, ObjectDefs.PORT_THRESHOLD);
    ready = IpAddressPair.create(new PublishedTableScalar(rampTable, ObjectDefs.PORT_READY), new PublishedTableScalar(rampTable, ObjectDefs.PORT_READY_PAIR));
    status = new PublishedTableScalar(rampTable, ObjectDefs.PORT_STATUS);
  }

  /**
   * Builds the base cell from a VlanPortConfig state boolean. A high cell lifted from it decides
   * whether ConditionalValue yields the state zipped with the two fixed shelf slots or the plain
   * state, and the given slot is prepended to the result.
   */
  private static ValueCell buildBase(Scope session, ShelfSlot slot) {
    ValueCell state = VlanPortConfig.createStateBoolean(session);
    ValueCell high = PublisherOps.liftHigh(state);
    ValueCell inSlots = PublisherOps.zipAnd(
        state, ConstantBinding.ofList(new ShelfSlot[]{ShelfSlot.firstFixedSlot(), ShelfSlot.secondFixedSlot()}));
    return PublisherOps.prependConstant(slot,
        ConditionalValue.conditional(high, inSlots, state));
  }

  public EthernetPortSettings(Scope session, PublisherGraph graph) {
    // The graph's root slot is both the connection and the slot prepended in the base cell.
    ShelfSlot slot = graph.getRoot();
    connection = slot;
    base = buildBase(session, slot);
    Table n = buildGlobalInput(session);
    // A cursor on the instance column picks this slot's row, by its hd value, from the global
    // table.
    MutableTable r = new CursorHolder(n, Table.INSTANCE_COLUMN, slot.toHd()).getCursor();
    mode = new PublishedTableScalar(r, ObjectDefs.CHANNEL_MODE);
    ValueCell signedValue = new PublishedTableScalar(r, ObjectDefs.CHANNEL_SIGNED_VALUE);
    ValueCell selector = session.scalar(ObjectDefs.TABLE_SELECTOR);
    // The status table is chosen from STATUS_CODES by the same selector, and a second cursor picks
    // the same slot's row from it.
    Table n1 = TableChooser.create(selector, session.tableAll(STATUS_CODES));
    MutableTable r1 = new CursorHolder(n1, Table.INSTANCE_COLUMN, slot.toHd()).getCursor();
    rampUp = new PublishedEncodedScalar(new PublishedTableScalar(r1, ObjectDefs.CHANNEL_RAMP_UP), new ScaleConverter2(10.0));
    rampDown = new PublishedEncodedScalar(new PublishedTableScalar(r1, ObjectDefs.CHANNEL_RAMP_DOWN), new ScaleConverter2(10.0));
    PublishedTableScalar primaryScalar = new PublishedTableScalar(r1, ObjectDefs.CHANNEL_PRIMARY);
    // Primary is an OperationNode over its scalar, computed by a BooleanResultSupplier that is
    // given this settings object and the scalar.
    primary = new OperationNode(new BooleanResultSupplier(this, primaryScalar), primaryScalar);
    enable = new PublishedTableScalar(r1, ObjectDefs.CHANNEL_ENABLE);
    // On this path toggle and ready have no partner column, so the second argument is null.
    toggle = IpAddressPair.create(new PublishedTableScalar(r1, ObjectDefs.CHANNEL_TOGGLE), null);
    threshold = new PublishedTableScalar(r1, ObjectDefs.CHANNEL_THRESHOLD);
    ready = IpAddressPair.create(new PublishedTableScalar(r1, ObjectDefs.CHANNEL_READY), null);
    status = new PublishedTableScalar(r1, ObjectDefs.CHANNEL_STATUS);
  }

  /**
   * Builds the combined channel table and registers it with the session, returning what register
   * returns as a Table.
   */
  public static Table buildGlobalInput(Scope session) {
    ValueCell selector = session.scalar(ObjectDefs.TABLE_SELECTOR);
    Table n = TableChooser.create(selector, session.tableAll(BASE_CODES));
    OverlayTable overlay1 = new OverlayTable(n);
    // In the default rows, the signed value is decoded through a ByteSignConverter.
    overlay1.overrideCell(ObjectDefs.CHANNEL_SIGNED_VALUE, new ByteSignConverter());
    RowTable rowTable = RowTable.create(session, overlay1);
    OverlayTable overlay2 = new OverlayTable(EthernetPortPublishers.portConfigTable(session));
    // The dacGe3 row takes its mode from the mode source column through a ProtocolConverter, and
    // maps the signed value source column to the signed value column.
    overlay2.setCellFrom(ObjectDefs.CHANNEL_MODE, ObjectDefs.CHANNEL_MODE_SOURCE, new ProtocolConverter());
    LayoutReplacements replacements = new LayoutReplacements();
    replacements.addReplacement(ObjectDefs.CHANNEL_SIGNED_VALUE_SOURCE, ObjectDefs.CHANNEL_SIGNED_VALUE);
    // Only the dacGe3 device type gets the port config row; other types keep the default rows.
    rowTable.putRow(DeviceType.dacGe3Type, overlay2, replacements);
    return (Table) session.register(
        new CombinedTable(rowTable),
        emptyOptions);
  }

  public ValueCell getMode() {
    return mode;
  }

  public ValueCell getRampUp() {
    return rampUp;
  }

  public ValueCell getRampDown() {
    return rampDown;
  }

  public ValueCell getPrimary() {
    return primary;
  }

  public ValueCell getEnable() {
    return enable;
  }

  public ValueCell getToggle() {
    return toggle;
  }

  public ValueCell getThreshold() {
    return threshold;
  }

  public ValueCell getReady() {
    return ready;
  }

  public ValueCell getStatus() {
    return status;
  }

  /**
   * On the channel path the slot is the protected channel's primary; on the graph path it is the
   * root slot.
   */
  public boolean isConnected() {
    return connection.isChannel();
  }

  public ValueCell getBase() {
    return base;
  }

}
