/*
 * Builds an editable table panel. The no-argument constructor defines the columns of a ResultGrid
 * and puts the grid's editor in the centre of the panel. The scope constructor then feeds the grid
 * one row map per primary port of the scope's PortBank. The three static keys name the columns
 * whose values come from those row maps, along with the items model column.
 */
package unnamed;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

public final class MainPanel2 implements PanelProvider {

    private static final portal.publishers.Checkable primaryKey = new portal.publishers.NamedColumn(false);
    private static final portal.publishers.Checkable secondaryKey = new portal.publishers.NamedColumn(false);
    static final portal.publishers.Checkable flagKey = new portal.publishers.NamedColumn(true);

    private JPanel panel = new JPanel(new BorderLayout());
    private final ResultGrid root = new PlaceholderPublisher(this, null, null, false, 0);

    public MainPanel2() {
        root.addColumn(new ConfigurableTable(Strings.firstColumnTitle.format(new String[0]), primaryKey, false).sorted(37, false));
        root.addColumn(new ConfigurableTable(Strings.secondColumnTitle.format(new String[0]), secondaryKey, false).sorted(80, false));
        root.addColumn(new SwitchPublisher(Strings.flagColumnTitle, flagKey, true).sorted(56, false));
        root.addColumn(new ConfigurableTable(Strings.portColumnTitle.format(new String[0]), PortPublishers.portColumn, true, true).sorted(200, true));
        root.addColumn(new SwitchPublisher(Strings.switchColumnTitle, syviza.definition.MibDefinitions.switchColumn, true).sorted(100, false));
        root.addColumn(new NumericColumn(Strings.valueColumnTitle.format(new String[0]), syviza.definition.MibDefinitions.valueColumn, 0, 255).sorted(100, false));
        root.addModelColumn(MeasurementPublishers.itemsColumn);
        root.setRowListener(new PairIncludeFilter(this));
        panel.add(root.getEditorComponent(), "Center");
    }

    public MainPanel2(Scope scope) {
        // Runs the column setup first, so every key put into the row maps below already has a
        // column in the grid.
        this();
        Map[] maps;
        PublisherGraph[] graphs;

        // One row map per primary port, keyed by the column keys above
        PortBank bank = (PortBank.forContext(scope));
        graphs = (bank.getPrimaryPorts());
        maps = (new Map[graphs.length]);
        for (int i = 0; i < graphs.length; ++i) {
            Map m = (new HashMap());
            maps[i] = (m);
            Map m2 = m;
            m2.put(primaryKey, new portal.publishers.ConstantBinding((graphs[i]).getTitle(), (byte) 0));
            m2.put(secondaryKey, graphs[i].getSelected());
            m2.put(flagKey, graphs[i].getSelection());
            m2.put(MeasurementPublishers.itemsColumn, graphs[i].getItems());
        }
        // With no primary ports the maps array is empty, and the composite model is built over
        // that empty array.
        CompositeTableModel compositeTableModel = (new CompositeTableModel(maps));
        portal.publishers.Table globalInput = EthernetPortSettings.buildGlobalInput(scope);
        portal.publishers.Table portTable = PortPublishers.buildPortTable(scope);
        // The row maps carry only the four keys set above; the global input and port tables are
        // joined with them in a single UnionTable2 rather than added to the grid one by one.
        this.root.addPublishers(new portal.publishers.UnionTable2(compositeTableModel, globalInput, portTable));

        // A second publisher, added after the union, holds the primary port count as a constant.
        this.root.addPublishers((new portal.publishers.ConstantBinding(bank.getPrimaryCount())));

    }

    /**
     * Returns the same panel instance on every call.
     */
    public final JPanel getPanel() {
        return panel;
    }




}
