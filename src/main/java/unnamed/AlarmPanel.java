/*
 * Builds the alarm list view: a search row with an icon, a prompt label and a text field sits
 * above a single-selection table. Table rows come from CircuitTableModel over the scope's display
 * map, filtered on the alarmFlag column by the value held in filterSubject. Four check columns and
 * an enabled switch column are added. Events from the search document, the field's focus, a
 * focus-request property, row selection and the time publisher go to helper objects that are each
 * given this panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.TableFactory;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.Icons;
import syviza.definition.MibDefinitions;

/**
 *
 * The view to display the list of alarms.
 *
 */
public final class AlarmPanel implements ComponentHolder {
    /**
     * Returns mainPanel, which the constructor fills with the search row at the north and the
     * table's component in the center.
     */
    public JComponent getEditorComponent() {
        return this.mainPanel;
    }

    // columns
    static final NamedColumn enabledFlag = new NamedColumn(true);
    static final NamedColumn readOnlyFlag = new NamedColumn(false);
    static final NamedColumn visibleFlag = new NamedColumn(false);
    static final NamedColumn editableFlag = new NamedColumn(false);
    static final NamedColumn requiredFlag = new NamedColumn(false);
    static final NamedColumn alarmFlag = new NamedColumn(false);
    static final NamedColumn ackFlag = new NamedColumn(false);
    static final NamedColumn silenceFlag = new NamedColumn(false);
    static final NamedColumn resetFlag = new NamedColumn(false);
    private final JPanel mainPanel = new JPanel(new BorderLayout());
    private final JPanel inputPanel = new JPanel(new BorderLayout());
    final JTextField searchField = new JTextField(Strings.searchPrompt.format(new String[0]));
    final ChoosableTable sourceNode;
    ResultGrid table;

    ValueCell firstValue;
    ValueCell secondValue;
    ValueCell thirdValue;
    /**
     * Its value is the predicate input that filters rows on alarmFlag.
     */
    final CompositePublisher2 filterSubject = new CompositePublisher2(new TableFactory(""));
    private WidgetUpdateHelper layoutDelegate = new WidgetUpdateHelper();
    /**
     * Attached to mainPanel through layoutDelegate at the start of the constructor, so changes
     * published here update the panel.
     */
    final CompositePublisher2 changeSubject = new CompositePublisher2();
    /**
     * Either the caller's selector or a private publisher seeded with 60.0; SearchAction is
     * subscribed to it in both cases.
     */
    CompositePublisher2 timeSubject;

    public AlarmPanel(final Scope scope, final CompositePublisher2 intSelector) {
        ValueCell displayMap = ConnectionInfo.createDisplayMap(scope);
        final Scope orders = scope.cached();
        final JLabel warningLabel = new JLabel(Strings.searchPrompt.format(new String[0]));
        JLabel imageLabel = new JLabel(""); // $NON-NLS$
        CompositePublisher2 enabledSubject = new CompositePublisher2();
        this.layoutDelegate.attach(this.changeSubject, this.mainPanel, new NoOpAction(this));
        enabledSubject.setValue(DisplayFlags.box(true));
        this.sourceNode = CircuitPlanner.create(scope);
        orders.scalarAll(MibDefinitions.primaryField);
        orders.scalarAll(MibDefinitions.secondaryField);
        orders.scalarNoFilter(MibDefinitions.tertiaryField);
        this.firstValue = scope.scalarAll(MibDefinitions.primaryField);
        this.secondValue = scope.scalarAll(MibDefinitions.secondaryField);
        this.thirdValue = scope.scalarNoFilter(MibDefinitions.tertiaryField);

        // Without a selector, the default value makes sure SearchAction, subscribed below, has a
        // source holding a number.
        if (intSelector != null) {
            this.timeSubject = intSelector;
        } else {
            this.timeSubject = new CompositePublisher2();
            this.timeSubject.setValue(new Decimal(60.0));
        }

        this.timeSubject.subscribe(new SearchAction(this));

        // CircuitTableModel gets this panel and the display map; CombinedTable wraps it, and the
        // filter keeps rows by alarmFlag using filterSubject's current value.
        Table table = FilteredTable.filterColumnByPredicate(
                new CombinedTable(new CircuitTableModel(this, displayMap)), alarmFlag, this.filterSubject);
        // The document is replaced before the listener is added, because a listener registered
        // earlier would stay on the replaced document and never see typing.
        this.searchField.setDocument(new TextUtil(MibDefinitions.cirConfigCircuitName.getMaxLength()));
        this.searchField.getDocument().addDocumentListener(new SearchTextListener(this));
        imageLabel.setBorder(BorderFactory.createEmptyBorder(0, 5, 2, 5));
        warningLabel.setBorder(BorderFactory.createEmptyBorder(0, 27, 0, 0));
        imageLabel.setIcon(Icons.search.getIcon());
        this.table = new ResultGrid(table);
        // Only one row can be selected at a time and whole columns cannot, so the selection
        // listener below deals with a single row.
        this.table.getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.table.getTable().setColumnSelectionAllowed(false);
        // The four check columns are built with false; the enabled column uses SwitchPublisher
        // with true and gets the Strings entry itself instead of its formatted text.
        this.table.addColumn(new ConfigurableTable(Strings.requiredColumnTitle.format(new String[0]), requiredFlag, false));
        this.table.addColumn(new ConfigurableTable(Strings.ackColumnTitle.format(new String[0]), ackFlag, false));
        this.table.addColumn(new ConfigurableTable(Strings.silenceColumnTitle.format(new String[0]), silenceFlag, false));
        this.table.addColumn(new ConfigurableTable(Strings.resetColumnTitle.format(new String[0]), resetFlag, false));
        this.table.addColumn(new SwitchPublisher(Strings.enabledColumnTitle, enabledFlag, true));
        this.table.wrapCellListener(new ApplicabilityFilter2(this));
        this.inputPanel.add(imageLabel, BorderLayout.WEST);
        this.inputPanel.add(this.searchField, BorderLayout.CENTER);
        this.inputPanel.add(warningLabel, BorderLayout.NORTH);
        this.mainPanel.add(this.inputPanel, BorderLayout.NORTH);
        this.mainPanel.add(this.table.getEditorComponent(), BorderLayout.CENTER);
        // The listener fires only for the property whose name is the formatted
        // focusRequestProperty string.
        this.searchField.addPropertyChangeListener(Strings.focusRequestProperty.format(new String[0]), new FocusRequestListener(this));
        this.searchField.addFocusListener(new TableFocusListener(this));
        this.table.getTable().getSelectionModel().addListSelectionListener(new ColumnSelectionListener2(this));
    }
}
