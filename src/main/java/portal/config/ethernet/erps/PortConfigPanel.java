/*
 * Builds the port configuration form: a timeout field, a queue-priority dropdown, a shaper-mode
 * dropdown, a grid of per-port columns and an EthernetConfigPanel3 beneath, all in one
 * GridBag-style panel. Every widget binds to publisher cells taken from the scope, and the
 * finished panel is exposed only through getEditorComponent.
 */
package portal.config.ethernet.erps;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.NumberFieldWidget;
import unnamed.CharacterCache;
import unnamed.DisplayOptions;
import unnamed.EditableColumn;
import unnamed.EqualityOperand;
import unnamed.FormLayout;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.RadioPublishedTableModel;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TableJoiner;
import unnamed.WrappedHeaderRenderer;
import wmt.common.gui.utilities.GridBagBuilder;
import syviza.definition.ObjectDef;
import syviza.definition.ColumnIds;

public final class PortConfigPanel
    implements ComponentHolder
{
    private wmt.common.gui.views.ToggleGroupPanel panelLayout;
    /**
     * One static column shared by every instance; it serves as the overlay cell for shaper mode
     * and the operand compared against rateMode.
     */
    private static final Checkable tabPanelRoot = new NamedColumn(true);
    private final ResultGrid flowControlWidget;
    private final ComboWidget dropModeWidget;
    private final NumberFieldWidget timeoutWidget;

    public PortConfigPanel(Scope scope, boolean flag)
    {
        panelLayout = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        flowControlWidget = new ResultGrid(null, DisplayOptions.defaults().withoutVisibility());
        timeoutWidget = new NumberFieldWidget(Strings.timeoutTitle, CharacterCache.valueOf('\0'), 0);
		EthernetConfigPanel3 configPanel = new EthernetConfigPanel3(scope);
        OverlayTable modeTable;
		// The overlay wraps the scope's shaper-mode table and fills tabPanelRoot from shaperMode
		// through BooleanStateMapper.
		modeTable = new OverlayTable(scope.tableAll(new ObjectDef[] { ColumnIds.shaperMode }));
		modeTable.setCellFrom(tabPanelRoot, ColumnIds.shaperMode, new BooleanStateMapper());
        // Built by EqualityOperand from the overlay column and rateMode, then given to the
        // dropdown alongside its two choices, disabledMode and fifoMode.
        ValueCell isOperMode = EqualityOperand.create(modeTable, tabPanelRoot, ShaperMode.rateMode);
        ComboWidget dropdown = new ComboWidget(Strings.shaperModeLabel.formatStrings(new String[0]));
        dropdown.bindValues(ConstantBinding.ofList(new ShaperMode[] {
            ShaperMode.disabledMode, ShaperMode.fifoMode
        }), isOperMode);
        CeAdvancedPortConfigWidget.PortBufferTable ceTable = EthernetPortPublishers.bufferTable(scope);
        // Intersects the buffer table with the port and shaper-mode table; the result becomes the
        // grid's data publisher through ErpsUtil.
        portal.publishers.Table ceTableWithEnable = TableJoiner.intersect(ceTable, scope.tableD(EthernetPortPublishers.portColumn, ColumnIds.shaperMode));
        timeoutWidget.setLabelText(Strings.timeoutLabel);
        timeoutWidget.setFieldSize(5);
        // The timeout is bounded from 0 to 3600 and reads its value from the scope's timeout
        // scalar.
        timeoutWidget.configureSix(ConstantBinding.ZERO, ConstantBinding.ofDecimal("3600"), null, scope.scalarAll(ColumnIds.timeout), ConstantBinding.TRUE, new ConstantBinding("", (byte)0));
        flowControlWidget.disableMinimumSize();
        flowControlWidget.addModelColumn(EthernetPortPublishers.namedPortColumn);
        // The port column is added with width 0.
        flowControlWidget.addColumn((new EditableColumn(EthernetPortPublishers.portColumn)).withWidth(0, false));
		flowControlWidget.addColumn( new unnamed.ConfigurableTable(Strings.nameLabel.format(new String[0]) , ColumnIds.portName, true,  new unnamed.NullValidator2() ));
        // Frame size is limited to the range 64 to 10000.
        flowControlWidget.addColumn((new NumericColumn(Strings.frameSizeLabel.format(new String[0]), ColumnIds.frameSize, 64, 10000, 2)).withWidth(0, false));
        // Flow-control and storm-control switches are added with 50 and constant TRUE.
        flowControlWidget.addColumnAt(new SwitchPublisher(Strings.flowControlLabel, EthernetPortPublishers.portConfigColumn.enableFlowControl()), 50, ConstantBinding.TRUE);
        flowControlWidget.addColumnAt(new SwitchPublisher(Strings.stormControlLabel, EthernetPortPublishers.portConfigColumn.stormCtlEnable()), 50, ConstantBinding.TRUE);
        flowControlWidget.addColumn((new SwitchPublisher(Strings.switchOptionLabel, ColumnIds.switchOption)).withWidth(30, false));
        // Built by EqualityOperand from the queuePriority column and CUSTOM. The dropdown built
        // with it offers only PRIORITY, UNIFORM and INVERSE.
        ValueCell valueQueuePriority = EqualityOperand.create(ceTable, ceTable.queuePriority(), DistributionType.CUSTOM);
        dropModeWidget = new ComboWidget(null, ConstantBinding.ofList(new DistributionType[] {
            DistributionType.PRIORITY, DistributionType.UNIFORM, DistributionType.INVERSE
        }), valueQueuePriority);
        flowControlWidget.addColumn((new SwitchPublisher(Strings.fastLinkDownLabel, EthernetPortPublishers.portConfigColumn.fastLinkDownEn())).withWidth(1, false));
		// Buffer size is picked from SMALL, MEDIUM and LARGE.
		flowControlWidget.addColumn((new unnamed.ChoiceColumn(Strings.bufferSizeLabel.format(new String[0]), ceTable.bufferSize(), new SizeClass[] {
			SizeClass.SMALL, SizeClass.MEDIUM, SizeClass.LARGE
			})).sorted(0, false));
        // The type and selected model columns are added after the visible columns.
        flowControlWidget.addModelColumn(EthernetPortPublishers.typeColumn);
        flowControlWidget.addModelColumn(RadioPublishedTableModel.selectedColumn);
        // The filter receives this panel and the constructor flag, and is wrapped per item before
        // being installed as the cell listener.
        FlowControlFilter filter = new FlowControlFilter(this, flag);
        flowControlWidget.wrapCellListener(new PerItemFilter(filter));
        WrappedHeaderRenderer.install(flowControlWidget.getTable());
        flowControlWidget.setDataPublisher(ErpsUtil.buildErpsNode(scope, ceTableWithEnable));
        // Row 0 holds the timeout label and field, then the queue-priority label and combo. Row 1
        // holds the shaper-mode label and combo. Rows 2 and 3 hold the grid and the config panel,
        // each spanning four columns.
        panelLayout.add(timeoutWidget.getDescriptionLabel(), (new GridBagBuilder(0, 0, (byte)0)).setDefaultInsets().anchorSouthWest().getConstraints());
        panelLayout.add(timeoutWidget.getPanel(), (new GridBagBuilder(1, 0, (byte)0)).anchorSouthWest().setInsetsFlags(true, false, true, false).getConstraints());
        // Alignment 4 is SwingConstants.RIGHT, so the queue-priority label text is right-aligned.
        panelLayout.add(new JLabel((new StringBuffer()).append(Strings.queuePriorityLabel.format(new String[0])).append(": ").toString(), 4), (new GridBagBuilder(2, 0, (byte)0)).fillVerticalExpand().anchorNorthEast().getConstraints());
        panelLayout.add(dropModeWidget.getComboBox(), (new GridBagBuilder(3, 0, (byte)0)).anchorSouthWest().getConstraints());
        panelLayout.add(dropdown.getLabel(), (new GridBagBuilder(0, 1, (byte)0)).setDefaultInsets().anchorSouthWest().getConstraints());
        panelLayout.add(dropdown.getEditorComponent(), (new GridBagBuilder(1, 1, (byte)0)).anchorSouthWest().setInsetsFlags(true, false, true, false).getConstraints());
        panelLayout.add(flowControlWidget.getEditorComponent(), (new GridBagBuilder(0, 2, (byte)0)).setGridPosition(4, 1).fillHorizontalExpand().getConstraints());
        panelLayout.add(configPanel.getEditorComponent(), (new GridBagBuilder(0, 3, (byte)0)).setGridPosition(4, 1).fillVerticalExpand().getConstraints());
    }

	public final JComponent getEditorComponent()
	{
		return panelLayout;
	}


}
