/*
 * Builds a settings panel with an enabled checkbox on top and an editable grid of rows below. The
 * checkbox is bound to the scope's settingsEnabled scalar. The grid shows the table built by
 * RoutingTableModel through name, type, enabled and two numeric columns, plus a cell listener and
 * a row selector that both hold this panel.
 */
package portal.config.networking;

import java.awt.Component;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Table;
import portal.ui.widgets.CheckBoxField;

import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;

import syviza.definition.BridgeId;
import syviza.definition.MibDefinitions;

public final class RoutingSettingsPanel implements PanelProvider
{
    private final ResultGrid rowTable;
    private final CheckBoxField header;
    private JPanel panel;

    public RoutingSettingsPanel(final Scope scope) {
        this.rowTable = new ResultGrid();
        this.header = new CheckBoxField(Strings.settingsEnabledLabel.format(new String[0]), (String)null);
        this.panel = PanelFactory.createBorderPanel();
        final Table model = RoutingTableModel.create(scope);
        this.header.bindValue(scope.scalarAll(MibDefinitions.settingsEnabled));
        this.rowTable.addModelColumn(RoutingTableModel.ipColumn);
        this.rowTable.addColumn(new ConfigurableTable(Strings.nameLabel.format(new String[0]), RoutingTableModel.nameColumn, false));
        // The type choices are the fixed sequence of values taken from BridgeId's descriptor.
        this.rowTable.addColumn(ChoiceColumn.create(Strings.typeLabel.format(new String[0]), RoutingTableModel.typeColumn, ConstantBinding.ofSequence(BridgeId.descriptor.valueArray())));
        this.rowTable.addColumn(new SwitchPublisher(Strings.rowEnabledLabel, RoutingTableModel.enabledColumn).sorted(0, false));
        // Edits to the first number are bounded to 1 through 4095, and edits to the second to 0
        // through 7.
        this.rowTable.addColumn(new NumericColumn(Strings.firstValueLabel.format(new String[0]), RoutingTableModel.firstValueColumn, 1, 4095));
        this.rowTable.addColumn(new NumericColumn(Strings.secondValueLabel.format(new String[0]), RoutingTableModel.secondValueColumn, 0, 7, 1));
        this.rowTable.wrapCellListener(new ValidatedInterfaceFilter(this));
        this.rowTable.setRowSelector(new RoutingRowMatcher(this));
        this.rowTable.setDataPublisher(model);
        // The checkbox sits in a west-aligned wrapper at the top, and the grid is added with no
        // constraint.
        this.panel.add(PanelFactory.createWestPanel((Component)this.header.getEditorComponent()), "North");
        this.panel.add(this.rowTable.getEditorComponent());
    }

    @Override
    public final JPanel getPanel() {
        return this.panel;
    }
}
