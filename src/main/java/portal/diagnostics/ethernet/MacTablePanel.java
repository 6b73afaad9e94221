/*
 * Builds a MAC address table page: a check box and a New button on top, a filter bar, result grid
 * and status line in the middle, and a live value field at the bottom. Rows of MAC_ADDRESS_TABLE
 * are read through a joined table and turned into grid rows by MacTableEntryBuilder. The shared
 * publisher predicate then keeps or drops each row, so the grid and the status line see the same
 * filtered rows. The middle parts start hidden. After that, their visibility follows the table's
 * availability at construction and later calls to setRunning.
 */
package portal.diagnostics.ethernet;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;

import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.NoopCallback;
import portal.publishers.StringConcatOperation;
import portal.publishers.Table;
import portal.publishers.TableColumns;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.publishers.OperationNode;
import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.EthernetTableView;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AccountSource;
import unnamed.ConditionResolver;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.KeyedJoin;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.Refreshable5;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;

import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class MacTablePanel implements PanelProvider {
    private final ValueCell dataSource;
    private final JPanel rootPanel = PanelFactory.createBorderPanel();
    private final LabelWidget2 statusPanel = new LabelWidget2();
    private final ResultGrid table = new ResultGrid(DisplayOptions.compact().withAutoFit());
    /**
     * Row predicate shared by the filtered table and the status operation; package-visible.
     */
    final CompositePublisher2 publisher;
    private final JButton newButton = new JButton(Strings.NEW_BUTTON.format(new String[0]), Icons.NEW.getIcon());
    private final LabeledCharField valueField = new LabeledCharField(null, Strings.LIVE_VALUE);
    private final CheckBoxField textField =
        new CheckBoxField(Strings.MAC_TABLE_OPTION.format(new String[0]), (String)null);
    /**
     * Field initialisers run in order before the constructor body, so this sink already exists
     * when contentView is built with it.
     */
    private final EthernetTableView eventHandler = new TestRequestSink(this);
    private final EthernetFilterPanel contentView;
    private Table query;
    Refreshable5 subscription;
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();

    public MacTablePanel(Scope scope) {
        ValueCell terminalView = dataSource = ConditionResolver.fromScopeOnly(scope);
        // Starts with DEFAULT_TYPE, no filter values and the flag false.
        publisher = new CompositePublisher2(new EthernetRowFilter(DiagnosticType.DEFAULT_TYPE, new Object[0], false));
        contentView = new EthernetFilterPanel(eventHandler, terminalView,
                                               AccountSource.forDefault(scope),
                                               scope.getFramework());

        // Column accessors such as vid() are read from a proxy of the row interface created here.
        CeMacAddressTable.MacAdressTable ref =
            (CeMacAddressTable.MacAdressTable)TableProxy.createProxy(CeMacAddressTable.MacAdressTable.class);

        table.addColumn(new ConfigurableTable(Strings.VLAN_ID.format(new String[0]), ref.vid()));
        // Unlike the VLAN column, the other three pass false as a third argument.
        table.addColumn(new ConfigurableTable(Strings.MAC_ADDRESS.format(new String[0]), ref.address(), false));
        table.addColumn(new ConfigurableTable(Strings.PORT_MEMBERS.format(new String[0]), ref.portMembersDisplay(), false));
        table.addColumn(new ConfigurableTable(Strings.STATUS.format(new String[0]), ref.status(), false));

        JPanel hLayout = PanelFactory.createBorderPanel();
        JPanel section1Fields = PanelFactory.createGridBagPanel();
        JPanel section2Fields = PanelFactory.createGridBagPanel();

        rootPanel.setBorder(PanelFactory.createEmptyMarginBorder());
        valueField.setDirty(false);
        valueField.getEditorComponent().setForeground(PortalLookAndFeel.getColor("LiveDataValues"));
        PanelFactory.addFormPair(section2Fields, valueField.getLabel(), valueField.getEditorComponent(), 0);
        // The check box goes at row 1 and the button at row 2 of the top section; the live value
        // sits alone at row 0 of the bottom section.
        PanelFactory.addFormPair(section1Fields, textField.getEditorComponent(), null, 1);
        PanelFactory.addFormPair(section1Fields, newButton, null, 2);
        rootPanel.add(PanelFactory.createWestPanel((Component)section1Fields), "North");
        rootPanel.add(hLayout);
        rootPanel.add(PanelFactory.createWestPanel((Component)section2Fields), "South");
        // Hidden until the table's availability is read further down, so the middle parts do not
        // show before the query exists.
        setContentVisible(false);
        newButton.setMnemonic('N');
        // The listener is given this panel, not the button.
        newButton.addActionListener(new StartButtonListener(this));
        hLayout.add(contentView.getEditorComponent(), "North");
        hLayout.add(table.getEditorComponent());
        hLayout.add(PanelFactory.createWestPanel((Component)statusPanel.getEditorComponent()), "South");

        // The outer scope is unwrapped once; self is this panel, and unwrapped and engine are the
        // same scope.
        Scope dac = scope.outer();
        MacTablePanel self = this;
        Scope unwrapped = dac.unwrapped();
        Scope engine = unwrapped;
        self.query = engine.tableJoin(new ConstantBinding(new KeyedJoin(), (byte)0),
                                           new ObjectDef[] { MibDefinitions.MAC_ADDRESS_TABLE});
        // Subscribes to MAC_ADDRESS_TABLE; the binder then ties it to the root panel with a
        // callback that does nothing.
        self.subscription =
            engine.requestable(true, new ObjectDef[] {MibDefinitions.MAC_ADDRESS_TABLE});
        self.binder.attach(self.subscription, self.rootPanel, new NoopCallback());
        // Read once here; later, visibility changes only through setContentVisible, for example
        // via setRunning.
        self.setContentVisible(self.query.isAvailable());

        TableColumns columns = CombinedTable.create(CeMacAddressTable.MacAdressTable.class,
                new MacTableEntryBuilder(self.dataSource, self.query, AccountSource.forDefault(engine)));
        // Only rows accepted by publisher stay; the grid and the status operation both read this
        // table.
        Table filteredRows = FilteredTable.filterByPredicate(columns, self.publisher);

        self.table.setDataPublisher(filteredRows);
        // The check box edits MAC_TABLE_SETTING, while the live value field below is enabled from
        // MAC_TABLE_STATE.
        self.textField.bindValue(engine.scalarFlagged(MibDefinitions.MAC_TABLE_SETTING, true));
        self.statusPanel.bind(new OperationNode(new PortLabelOperator(self, filteredRows, columns), columns, filteredRows, self.publisher));

        self.valueField.setEnabledSource(StringConcatOperation.of(engine.scalarFlagged(MibDefinitions.MAC_TABLE_STATE, true)));
    }

    /**
     * Shows or hides the filter bar, grid and status line together; the top and bottom field
     * sections stay visible.
     */
    final void setContentVisible(boolean b) {
        contentView.getEditorComponent().setVisible(b);
        table.getEditorComponent().setVisible(b);
        statusPanel.getEditorComponent().setVisible(b);
    }


    /**
     * A running panel shows its filter bar, grid and status line.
     */
    static void setRunning(MacTablePanel panel, boolean running) {
        panel.setContentVisible(running);
    }

    public final JPanel getPanel() {
        return rootPanel;
    }
}
