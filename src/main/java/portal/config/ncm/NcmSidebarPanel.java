/*
 * Builds a sidebar grid of port mappings. Three linked-row tables, one each for CHANNEL_ONE,
 * PROTECTION_WORKING and PROTECTION_PROTECT and each tied to its own column, are unioned as the
 * grid's data. The grid shows an ID column and three choice columns; they pick from the current
 * port reference, are limited by a ConnectivityFilter and show names through NcmListCellRenderer.
 */
package portal.config.ncm;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Table;
import portal.publishers.UnionTable2;
import portal.publishers.ValueCell;

import unnamed.ChoiceColumn;
import unnamed.ConnectionType;
import unnamed.DisplaySettings;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;

/** Sidebar view. */
public final class NcmSidebarPanel
{
  /** The base component for the view. */
  private JPanel panel;

  // PortGrid
  private final ResultGrid toolbar = new ResultGrid();

  /** Constructor. */
  public NcmSidebarPanel(Scope scope)
  {
    panel = PanelFactory.createBorderPanel();

    // union of ports
    Table generatedTable = NcmMappings.createLinkedRows(scope,
        NcmMappings.createLinkSource(scope), ConnectionType.CHANNEL_ONE,
        NcmMappings.activeColumn);
    Table generatedTable2 = NcmMappings.createLinkedRows(scope,
        NcmMappings.createLinkSource(scope),
        ConnectionType.PROTECTION_WORKING, NcmMappings.portColumn);
    Table generatedTable3 = NcmMappings.createLinkedRows(scope,
        NcmMappings.createLinkSource(scope),
        ConnectionType.PROTECTION_PROTECT, NcmMappings.mappingColumn);
    UnionTable2 masterTable = new UnionTable2(generatedTable, generatedTable2,
        generatedTable3);
    // init grid
    toolbar.addColumnAt(new NumericColumn(Strings.ID_LABEL.text(new String[0]),
        NcmMappings.idColumn), 10, ConstantBinding.TRUE);
    // All three choice columns share this source and the one filter binding below.
    ValueCell sourceStream = NcmMappings.currentPortReference(scope);
    ConnectivityFilter connectivityFilter = new ConnectivityFilter(this);
    // ExternalPortFilter wraps the grid's cell listener, judging each pair of row and column.
    toolbar.wrapCellListener(new ExternalPortFilter());
    ValueCell constantBinding = ConstantBinding.of(connectivityFilter);
    // All three choice columns use the same mapping label, so only the bound column (port,
    // mapping, active) tells them apart.
    toolbar.addColumnAt(ChoiceColumn.create(Strings.MAPPING_LABEL.text(new String[0]),
        NcmMappings.portColumn, sourceStream, constantBinding,
        new NcmListCellRenderer(),
        new DisplaySettings().withExpanded()), 150,
        ConstantBinding.TRUE);
    toolbar
        .addColumnAt(ChoiceColumn.create(Strings.MAPPING_LABEL.text(new String[0]),
            NcmMappings.mappingColumn, sourceStream, constantBinding,
            new NcmListCellRenderer(),
            new DisplaySettings().withExpanded()), 150,
            ConstantBinding.TRUE);
    toolbar
        .addColumnAt(ChoiceColumn.create(Strings.MAPPING_LABEL.text(new String[0]),
            NcmMappings.activeColumn, sourceStream, constantBinding,
            new NcmListCellRenderer(),
            new DisplaySettings().withExpanded()), 150,
            ConstantBinding.TRUE);

    // set view table
    toolbar.setDataPublisher(masterTable);

    // add grid to panel
    panel.add(toolbar.getEditorComponent(), BorderLayout.WEST);
  }

  /** Returns the view component. */
  public final JComponent getComponent()
  {
    return panel;
  }
}
