/*
 * Builds a titled Swing panel holding an RSTP port grid with port, state, role, path cost and
 * discriminator columns, plus a refresh button column. The constructor maps column keys to
 * publishers over the update scope and combines the map into the grid's data publisher. A
 * storm-control check over the port configuration table serves as the sort publisher. The
 * discriminator publisher comes from a static cache and is refreshed by the button; it and the
 * capability scalar are attached to the panel together with a starter object.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.CachingDatabase;
import unnamed.CellButtonEditor;
import unnamed.CommonValue;
import unnamed.ConfigurableTable;
import unnamed.DisplayFlags;
import unnamed.DisplayOptions;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.PublisherMap;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ConfigurableTable;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class EthernetConfigPanel3 implements portal.ui.widgets.ComponentHolder {

  private final ResultGrid table = new ResultGrid(new DisplayOptions(null, false, false, false, true, 0, true, false));
  private final JPanel panel = PanelFactory.createBorderPanel();
  private final portal.ui.widgets.WidgetUpdateHelper itemEditor = new portal.ui.widgets.WidgetUpdateHelper();

  public EthernetConfigPanel3(final Scope reassemblyTasks) {
    final CePortAndChannelTable.CePortConfigTable portConfig = EthernetPortPublishers.portConfigTable(reassemblyTasks);
    // This becomes the grid's sort publisher below; it applies a StormControlEnabledCheck to the
    // port configuration table.
    final portal.publishers.OperationNode showRowCheckbox = new portal.publishers.OperationNode(new StormControlEnabledCheck(this, portConfig), portConfig);

    // All column publishers come from the update scope, but the discriminator cache lookup below
    // is keyed by the original scope's getScope().
    final Scope editScope = reassemblyTasks.forUpdate();
    final PublisherMap map = PublisherMap.create(editScope, syviza.definition.Columns.RSTP_PORT,
        syviza.definition.Columns.RSTP_ROLE,
        syviza.definition.Columns.RSTP_PATH_COST);

    // This boxed false flag is handed to CommonValue together with the two state scalars.
    final Boolean showAll = DisplayFlags.box(false);
    // The state column shows the value common to both state scalars
    final portal.publishers.ValueCell[] stateCells = new portal.publishers.ValueCell[]{
        editScope.scalarAll(syviza.definition.Columns.RSTP_SECONDARY_STATE),
        editScope.scalarAll(syviza.definition.Columns.RSTP_STATE)};
    map.put(syviza.definition.Columns.RSTP_STATE, new portal.publishers.OperationNode(
        new CommonValue(showAll, stateCells), stateCells));

    final portal.publishers.ValueCell portHeartbeatRunnersTable = CachingDatabase.getCapablityScalar(editScope, new MnPublisherFactory(this), new IntegerAdder(this));

    // The cache is static, so this lookup by scope and discriminator column goes through one cache
    // shared by every instance of the panel.
    final portal.publishers.DeltaAccumulator p = this.defaultPublisher.getOrCreate(reassemblyTasks.getScope(), syviza.definition.Columns.RSTP_DISCRIMINATOR,
        portHeartbeatRunnersTable);

    // The discriminator publisher is stored under the read-only column key, which is the same key
    // the discriminator column is built with.
    map.put(readOnlyPublisher, p);
    final portal.publishers.CombinedTable r = new portal.publishers.CombinedTable(map);

    table.addColumn(new ConfigurableTable(Strings.PORT.format(new String[0]), syviza.definition.Columns.RSTP_PORT, true));
    table.addColumn(new ConfigurableTable(Strings.STATE.format(new String[0]), syviza.definition.Columns.RSTP_STATE, true));
    table.addColumn(new ConfigurableTable(Strings.ROLE.format(new String[0]), syviza.definition.Columns.RSTP_ROLE, true));
    // Path cost is edited as a number with the bounds 1 and 100.
    table.addColumn(new NumericColumn(Strings.PATH_COST.format(), syviza.definition.Columns.RSTP_PATH_COST, 1, 100));
    table.addColumn(new ConfigurableTable(Strings.DISCRIMINATOR.format(), readOnlyPublisher, false, 10, 4));

    // The button column is keyed by the read-write column key, unlike the read-only discriminator
    // column.
    final CellButtonEditor c5 = new CellButtonEditor("", readWritePublisher);
    c5.setLabels(Strings.REFRESH);
    c5.setColumnWidth(100, false);
    // Each click runs RefreshActionListener on the same discriminator publisher that feeds the
    // discriminator column.
    c5.addActionListener(new RefreshActionListener(this, p));

    table.addColumn(c5);
    table.setDataPublisher(r);

    // Setting the selection background to the normal background keeps selected rows from looking
    // highlighted.
    table.getTable().setSelectionBackground(table.getTable().getBackground());
    table.setSortPublisher(showRowCheckbox);
    panel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.RSTP_PORTS.format()));

    panel.add(table.getEditorComponent());

    // Both the discriminator publisher and the capability scalar are attached to the panel, with a
    // OnceStarter that holds the same two.
    itemEditor.attachAll(new portal.publishers.Subscribable[]{p, portHeartbeatRunnersTable}, panel, new OnceStarter(this,
        portHeartbeatRunnersTable, p));

  }

  @Override
  public JComponent getEditorComponent() {
    return panel;
  }

  /**
   * This field is static and not final, so one cache serves every panel instance.
   */
  private static portal.publishers.LookupCache defaultPublisher = new portal.publishers.LookupCache();
  private static final portal.publishers.Checkable readOnlyPublisher = new portal.publishers.NamedColumn(false);
  private static final portal.publishers.Checkable readWritePublisher = new portal.publishers.NamedColumn(true);
}
