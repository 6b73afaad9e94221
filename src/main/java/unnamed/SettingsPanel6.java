/*
 * Builds a settings panel from publishers derived from one scope. It holds a selection combo with
 * validation icons, an edit form, a count bar, an Ethernet table of allocation counters and a
 * circuits section with a capacity field and a circuit table. The constructor does all the wiring
 * and layout, and getEditorComponent hands out the root panel. The static validateStandard returns
 * a LEVEL_0 mismatch entry when the TDM unit type conflicts with the chosen line standard.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import portal.publishers.ChoosableTable;
import portal.publishers.NoopCallback;
import portal.publishers.ObservableList;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabeledButtonWidget;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.ProgressPanel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.Level2;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.TdmUnit;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;

public final class SettingsPanel6
    implements ComponentHolder
{

    /**
     * Formatted once when the class loads, and used as the text of both mismatch cases in
     * validateStandard.
     */
    static final String labelKey = Strings.standardMismatch.format(new String[0]);    
    /**
     * Collects label mnemonics; refresh runs only after every label has been registered.
     */
    private final MnemonicRegistry state;
    private final JPanel root;
    private final ResultGrid topTable;
    private final ResultGrid bottomTable;
    private final ComboWidget combo;
    private final NumberFieldWidget topForm;
    private final LabeledButtonWidget tableForm;
    private final WidgetUpdateHelper statusBar;
    private final ProgressPanel labelBar;
    /**
     * Holds the constructor flag, which also reaches the options source and decides whether the
     * counter E column is added.
     */
    private boolean enabled;

    public SettingsPanel6(boolean flag, Scope scope)
    {
        state = new MnemonicRegistry();
        root = new JPanel(new FormLayout());
        topTable = new ResultGrid(null, true, -1);
        bottomTable = new ResultGrid(null, true, 2);
        topForm = new NumberFieldWidget();
        tableForm = new LabeledButtonWidget();
        statusBar = new WidgetUpdateHelper();
        labelBar = new ProgressPanel(Strings.progressTitle);
        enabled = flag;
        // The status publishers come from the KEY_G and KEY_H framework variants of the scope, and
        // the sum stream from KEY_F.
        ValueCell primaryStatus = StatusPublishers.getInstance(scope.withFramework(PortAllocationModel.KEY_G)).getPrimaryList();
        ValueCell sumStream = ViewModelFactory.create(scope.withFramework(PortAllocationModel.KEY_F)).getSumStream();
        ValueCell secondaryStatus = StatusPublishers.getInstance(scope.withFramework(PortAllocationModel.KEY_H)).getPrimaryList();
        // statusBar watches the primary status and the sum stream, attached to root, with a
        // callback that does nothing.
        statusBar.attachAll(new Subscribable[] {
            primaryStatus, sumStream
        }, root, new NoopCallback());
        // One shared base feeds both the selection node and the unit converter node.
        ValueCell sharedBase = PublisherUtil.buildSharedBase(scope);
        // The selection is recomputed from the shared base and the secondary status, and
        // StandardSelector also gets this panel.
        OperationNode selection = new OperationNode(new StandardSelector(this, sharedBase, secondaryStatus), sharedBase, secondaryStatus);
        // The combo options depend only on the secondary status.
        OperationNode options = new OperationNode(new StandardOptionsSource(this, flag, secondaryStatus), secondaryStatus);
        ObservableList optionList = new ObservableList(options);
        combo = new ComboWidget(Strings.selectionLabel.format(new String[0]), optionList, selection);
        ValidatedValueCellRenderer renderer;
        (renderer = new ValidatedValueCellRenderer()).setValidIcon(Icons.VALID_MARK.loadIconFor(this, false));
        // Entries at LEVEL_0, the level validateStandard assigns, get their own icon in the combo.
        renderer.setIconFor(Level2.LEVEL_0, Icons.LEVEL_0_MARK.loadIconFor(this, false));
        combo.getComboBox().setRenderer(renderer);
        // tableForm takes its data from the edit-circuits publisher for this scope and uses root
        // as its parent.
        tableForm.setSource(ConfEditCircuitsAction.createPublisher(scope), root);
        ValueCell bundle = ChannelBundleOperation.create(scope.withFramework(PortAllocationModel.KEY_H));
        // The default size follows the channel bundle of the KEY_H variant.
        OperationNode defaultSize = new OperationNode(new DefaultSizeSource(this, bundle), bundle);
        ValueCell aggregate = PublisherUtil.buildAggregate(scope, PortGroupType.ETHERNET_TDM);
        ValueCell sizeSource = ModuleCircuitTable.createSource(scope, defaultSize);
        ValueCell condition = ConditionResolver.create(scope.withFramework(PortAllocationModel.KEY_H)).getResult();
        OperationNode unitConverter = new OperationNode(new UnitConverterSource(this, sharedBase, condition), sharedBase, condition);
        // The count bar combines the Ethernet-TDM aggregate, the size source, the unit converter
        // and the condition result.
        labelBar.bindCounts(aggregate, sizeSource, unitConverter, condition);
        bottomTable.setDataPublisher(PortAllocationModel.create(scope));
        bottomTable.addColumn(new EditableColumn3(Strings.counterAColumn.format(new String[0]), PortAllocationModel.COUNTER_A, false));
        bottomTable.addColumn(new ConfigurableTable(Strings.counterBColumn.format(new String[0]), PortAllocationModel.COUNTER_B, false));
        bottomTable.addColumn(new ConfigurableTable(Strings.counterCColumn.format(new String[0]), PortAllocationModel.COUNTER_C, false));
        bottomTable.addColumn(new ConfigurableTable(Strings.counterDColumn.format(new String[0]), PortAllocationModel.COUNTER_D, false));
        // The fifth counter column exists only when the panel was built with the flag set.
        if(this.enabled)
        {
            RendererColumn2 column;
            (column = new RendererColumn2(Strings.counterEColumn.format(new String[0]), PortAllocationModel.COUNTER_E)).sorted(0, false);
            bottomTable.addColumn(column);
        }
        topTable.setDataPublisher(CircuitTableModel2.create(scope));
        topTable.addColumn(new ConfigurableTable(Strings.circuitNameColumn.format(new String[0]), CircuitTableModel2.nameKey, true));
        topTable.addColumn(createLabeledField(Strings.circuitLabelColumn.format(new String[0]), CircuitTableModel2.label1Key));
        topTable.addColumn(createLabeledField(Strings.counterDColumn.format(new String[0]), CircuitTableModel2.label2Key));
        ChoosableTable connectables = PublisherUtil.connectablesOf(scope);
        // The range publisher wraps an operator over connectables, the connectable port resolver
        // and a shared base built anew here.
        PublisherWrapper rangePublisher = new PublisherWrapper(new CircuitRangeOperator(connectables, PortResolver.createConnectable(scope), PublisherUtil.buildSharedBase(scope)));
        ChoosableTable rangeConnectables = PublisherUtil.connectablesOf(scope);
        ValueCell operandG = CircuitRangeOperator.createFilteredOperand(scope, PortAllocationModel.KEY_G);
        ValueCell sourceH = ModuleCircuitTable.createSource(scope, CircuitRangeOperator.createFilteredOperand(scope, PortAllocationModel.KEY_H));
        ValueCell sourceG = ModuleCircuitTable.createSource(scope, operandG);
        // Remaining capacity is recomputed whenever the connectables or either of the two filtered
        // module sources change.
        OperationNode remaining = new OperationNode(new RemainingCapacity(sourceH, rangeConnectables, sourceG), rangeConnectables, sourceH, sourceG);
        topForm.configure(null, remaining, null, rangePublisher);
        JPanel circuitPanel;
        (circuitPanel = new JPanel(new FormLayout())).setBorder(BorderFactory.createTitledBorder(Strings.circuitsBorderTitle.format(new String[0])));
        topForm.getDescriptionLabel().setText(Strings.capacityLabel.format(new String[0]));
        // The capacity label and field sit side by side in row 0, and the circuit table fills row
        // 1 across both columns.
        circuitPanel.add(topForm.getDescriptionLabel(), GridBagBuilder.makeConstraintsAt(0, 0, new Insets(6, 6, 6, 6)));
        circuitPanel.add(topForm.getEditorComponent(), GridBagBuilder.makeConstraintsAt(1, 0, new Insets(6, 0, 6, 6)));
        circuitPanel.add(topTable.getEditorComponent(), new GridBagBuilder(0, 1, (byte)0).setGridPosition(2, 1).fillHorizontalExpand().setInsetsValues(6, 6, 6, 6).build());
        Pair pair;
        ((JPanel)(pair = PanelFactory.createTitledPanel("Ethernet"))._y).add(bottomTable.getEditorComponent(), "Center");
        state.setLabelMnemonic(topForm.getDescriptionLabel(), 78);
        state.setLabelMnemonic(combo.getLabel(), 83);
        root.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        ((JPanel)pair._x).setMinimumSize(new Dimension(100, 130));
        // Row 0 of root holds the combo label, the combo and the count bar; the edit form, the
        // Ethernet panel and the circuits panel follow in rows 1 to 3.
        root.add(combo.getLabel(), new GridBagBuilder(0, 0, (byte)0).setInsetsValues(6, 6, 6, 6).anchorSouthWest().build());
        root.add(combo.getComboBox(), new GridBagBuilder(1, 0, (byte)0).setInsetsValues(6, 0, 6, 6).build());
        root.add(labelBar.getEditorComponent(), new GridBagBuilder(3, 0, (byte)0).setInsetsValues(6, 6, 6, 6).fillVertical().build());
        root.add(tableForm.getEditorComponent(), new GridBagBuilder(0, 1, (byte)0).setGridPosition(0, 1).expandHorizontal().build());
        root.add((Component)pair._x, new GridBagBuilder(0, 2, (byte)0).setGridPosition(4, 1).setInsetsValues(0, 0, 0, 0).fillVertical().build());
        root.add(circuitPanel, new GridBagBuilder(0, 3, (byte)0).setGridPosition(4, 1).fillHorizontalExpand().build());
        // Runs last, so that both registered labels are already in place.
        state.refresh();
    }

    /**
     * Builds a table column with false as its third argument and sorted(0, false) applied; both
     * label columns of the circuit table use it.
     */
    private static ConfigurableTable createLabeledField(String s, portal.publishers.Checkable column)
    {
        ConfigurableTable field;
        (field = new ConfigurableTable(s, column, false)).sorted(0, false);
        return field;
    }

    public final JComponent getEditorComponent()
    {
        return root;
    }

    // Flags a TDM unit type that does not fit the selected line standard.
    static SortedValueSet validateStandard(SettingsPanel6 panel, String standard, List units)
    {
        // With no matching connection options the unit stays NONE and the result stays empty.
        TdmUnit unit = TdmUnit.NONE;
        SortedValueSet result = new SortedValueSet();
        ConnectionTypeOptions lookup;
        if((lookup = ConnectionTypeOptions.getFor(units, ConnectionType.ETHERNET_TDM, PortType.tdm)) != null)
            unit = TdmUnit.forRate(lookup.getUnitForType(PortType.tdm));
        // For example, an ETSI_ONLY unit with standard "ANSI" yields one LEVEL_0 entry; any other
        // pairing adds nothing. standard must not be null.
        if(unit == TdmUnit.ETSI_ONLY && standard.equals("ANSI"))
            result.add(new TypedName(Level2.LEVEL_0, labelKey));
        if(unit == TdmUnit.ANSI_ONLY && standard.equals("ETSI"))
            result.add(new TypedName(Level2.LEVEL_0, labelKey));
        return result;
    }
}
