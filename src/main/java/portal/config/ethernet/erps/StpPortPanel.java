/*
 * Lays out a spanning-tree settings form above a per-port table, all bound to MIB scalars and a
 * port table read through the enclosing scope. The constructor does all the work: it builds the
 * mode publishers first, because the hello-time, max-age, status and priority fields and the table
 * take the disabled-mode condition, then adds the five columns, hands the table its data and
 * places form and table in the border panel. getEditorComponent returns that panel and
 * getTopicSource the help topic passed in.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.ConstantBinding;
import portal.publishers.MaxOperator;
import portal.publishers.ProductOperation;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LiveDataLabel;
import portal.ui.widgets.NumberFieldWidget;
import unnamed.AllEqualCondition;
import unnamed.ConfigurableTable;
import unnamed.DisplayOptions;
import unnamed.EditableColumn;
import unnamed.Messages;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.PublisherOps;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.PublisherHelpers;
import unnamed.SumPublisher;
import unnamed.SwitchPublisher;
import unnamed.WrappedHeaderRenderer;
import syviza.definition.MibDefinitions;
import syviza.definition.RstpMode;

public final class StpPortPanel implements HelpTopicSource, ComponentHolder {

    private final ResultGrid table = new ResultGrid(DisplayOptions.compact());
    private final ComboWidget portsField = new ComboWidget(Messages.stpModeLabel);
    private final NumberFieldWidget modeField = new NumberFieldWidget(Messages.bridgePriorityLabel, null, 0);
    private final NumberFieldWidget vlanField = new NumberFieldWidget(Messages.helloTimeLabel, null, 0);
    private final JPanel panel = unnamed.PanelFactory.createBorderPanel();
    private final LiveDataLabel stateField = new LiveDataLabel(Messages.bridgeStatusLabel, null);
    private final NumberFieldWidget countField = new NumberFieldWidget(Messages.maxAgeLabel, null, 0);
    private HelpTopic helpContext;

    public StpPortPanel(final Scope parentScope, final HelpTopic topicSource) {
        helpContext = topicSource;
        Scope scope = parentScope.outer();
        final CeRstpConfigTable rstpTable = PortConfigRows.buildPortTable(scope);
        ValueCell rstpMode = scope.scalarAll(MibDefinitions.stpMode);
        // True when the stpMode scalar equals RstpMode.disabled; the hello-time, max-age, status
        // and priority fields and the table's sort publisher all take it.
        ValueCell disabledMode = AllEqualCondition.cachedMatchesConstant(RstpMode.disabled, rstpMode);
        // Choices are zipXor of every RstpMode value and a one-element list holding mst, and the
        // combo is bound to the stpMode scalar.
        portsField.bindValues(PublisherOps.zipXor(ConstantBinding.ofList(RstpMode.typeInfo.valueArray()), ConstantBinding.ofList(new RstpMode[]{RstpMode.mst})), rstpMode);
        vlanField.setLabelText(Messages.secondsUnit);
        vlanField.setFieldSize(6);
        // The hello-time scalar feeds both this field and the max-age lower bound below, e.g.
        // hello time 2 gives max(6, 2 × 3) = 6 and hello time 4 gives max(6, 10) = 10.
        ValueCell maxInstances = scope.scalarAll(MibDefinitions.stpHelloTime);
        vlanField.configureWithLong(1, 10L, 1, maxInstances, disabledMode);
        countField.setLabelText(Messages.secondsUnit);
        countField.setFieldSize(6);
        // Lower bound is max(6, 2 * (value + 1)), upper bound 40
        countField.configureSix(
            MaxOperator.max(ConstantBinding.ofInt(6), ProductOperation.product(ConstantBinding.ofInt(2), SumPublisher.sumOf(maxInstances, ConstantBinding.ONE))),
            ConstantBinding.ofInt(40),
            ConstantBinding.ofInt(1),
            scope.scalarAll(MibDefinitions.stpMaxAge),
            disabledMode,
            ConstantBinding.EMPTY_STRING
        );
        stateField.bindSources(
            PublisherHelpers.cached(scope.scalarNoFilter(MibDefinitions.stpBridgeStatus)),
            disabledMode,
            null
        );
        modeField.setFieldSize(6);
        // 0xF000 is 61440, which is 15 × 4096, so the upper bound sits on a multiple of the 4096
        // argument.
        modeField.configureWithLong(0, 0xF000L, 4096, scope.scalarAll(MibDefinitions.stpBridgePriority), disabledMode);
        table.addColumn(new EditableColumn(rstpTable.ports()).withWidth(10, false));
        table.addColumn(new SwitchPublisher(Messages.enableHeader, rstpTable.enable(), true).withWidth(10, false));
        table.addColumn(new ConfigurableTable(Messages.portModeHeader.format(new String[0]), MibDefinitions.stpPortMode, true, new NullValidator2(), new PortModeEditor()));
        // 240 is 15 × 16, so the port-priority bounds line up with the 16 argument.
        table.addColumn(new NumericColumn(Messages.portPriorityHeader.format(new String[0]), rstpTable.priority(), 0, 240, 16).withWidth(100, false));
        table.addColumn(new NumericColumn(Messages.pathCostHeader.format(new String[0]), rstpTable.adminPathCost(), 0, 200000000).withWidth(150, false));
        table.setDataPublisher(rstpTable);
        table.setSortPublisher(disabledMode);
        // Row events go to RstpPortFilter, which gets this panel, the outer scope and the same
        // port table that feeds the rows.
        table.setRowListener(new RstpPortFilter(this, scope, rstpTable));
        JPanel form = unnamed.PanelFactory.createGridBagPanel();
        unnamed.PanelFactory.addFormPair(form, portsField.getLabel(), portsField.getEditor(), 0);
        unnamed.PanelFactory.addFormPair(form, modeField.getDescriptionLabel(), modeField.getEditor(), 1);
        unnamed.PanelFactory.addFormPair(form, vlanField.getDescriptionLabel(), vlanField.getPanel(), 2);
        unnamed.PanelFactory.addFormPair(form, countField.getDescriptionLabel(), countField.getPanel(), 3);
        unnamed.PanelFactory.addFormPair(form, stateField.getLabel(), stateField.getEditorComponent(), 4);
        panel.setBorder(unnamed.PanelFactory.createEmptyMarginBorder());
        // In the border panel the form sits west-aligned at the top, and the table in Center takes
        // the remaining space.
        panel.add(unnamed.PanelFactory.createWestPanel((Component) form), "North");
        panel.add(table.getEditorComponent(), "Center");
        WrappedHeaderRenderer.install(table.getTable());
    }

    public final JComponent getEditorComponent() {
        return panel;
    }

    public final HelpTopic getTopicSource() {
        return helpContext;
    }
}
