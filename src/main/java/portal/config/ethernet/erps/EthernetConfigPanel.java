/*
 * Builds a queue-scheduling editor: a table of eight queues, each placed in the strict-priority
 * group or a shaped DWRR group and given a weight, beside a column of charts that draw the queue
 * grouping. The constructor creates the rows, columns, filters and layout once. setValue, or
 * select after a first setValue, calls bindData, which attaches a FlaggingTask and an
 * ApplyResultAction that share one flag. The static rebuildGroupCharts replaces the charts from a
 * QueueConfig's groups.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.table.JTableHeader;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.NamedColumn;
import portal.publishers.Operations;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;
import unnamed.ComponentVariant;
import unnamed.Decimal;
import unnamed.DisplayOptions;
import unnamed.ListPublisher;
import unnamed.NumberUtil;
import unnamed.NumericColumn;
import unnamed.ReferenceColumn;
import unnamed.ResultGrid;
import unnamed.Strings;
import unnamed.TableCell;
import unnamed.WrappedHeaderRenderer;
import syviza.definition.ArbiterGroup;
import syviza.definition.MibDefinitions;

public final class EthernetConfigPanel implements PolicerEditorHost, ComponentHolder {

    /**
     * Despite its name, each row stores its queue number under this key, and the first column
     * shows it.
     */
    public static final Checkable disabledFlag = new NamedColumn(false);
    final JPanel mainPanel = new JPanel(new BorderLayout());
    /**
     * Holds the group charts stacked vertically; only rebuildGroupCharts fills it.
     */
    final JPanel tablePanel = new JPanel(new unnamed.VerticalStackLayout2(1));
    private final ResultGrid portTable = new ResultGrid(null, DisplayOptions.compact());
    private final WidgetUpdateHelper widgetGroup = new WidgetUpdateHelper();
    private final ChoosableTable dataSource;
    final ChoosableTable rowSource;
    /**
     * Null until setValue runs; select is ignored while it is null.
     */
    private TableCell currentContext;
    CompositePublisher2 publisher = new CompositePublisher2();

    public EthernetConfigPanel() {

        List elements = new ArrayList();
        ValueRow blankRow = new ValueRow();
        blankRow.setValue(MibDefinitions.ARBITER_GROUP, ArbiterGroup.STRICT_PRIORITY);
        blankRow.setValue(MibDefinitions.QUEUE_WEIGHT, Decimal.ONE);
        // Creates queues 0 to 7, each a copy of the blank row (strict priority, weight one) with
        // its index added as a Decimal.
        for (int i = 0; i < 8; i += 1) {
            elements.add(new RowValues(blankRow).withValue(disabledFlag, new Decimal(i)));
        }
        rowSource = ListPublisher.of(elements, MibDefinitions.ARBITER_GROUP, MibDefinitions.QUEUE_WEIGHT, disabledFlag, TpidRowsProvider.defaultKey);
        dataSource = TpidRowsProvider.wrap(rowSource);
        portTable.addColumn(new NumericColumn(Strings.QUEUE_LABEL.format(new String[0]), disabledFlag));
        // Both reference columns bind the same ARBITER_GROUP key, each paired with a different
        // ArbiterGroup value.
        portTable.addColumn(new ReferenceColumn(ArbiterGroup.STRICT_PRIORITY.getLabel(), ArbiterGroup.STRICT_PRIORITY, MibDefinitions.ARBITER_GROUP));
        portTable.addColumn(new ReferenceColumn(Strings.DWRR_GROUP_LABEL.format(new String[] {"0"}), ArbiterGroup.SHAPED_DWRR_GROUP_1, MibDefinitions.ARBITER_GROUP));
        // Weights are limited to 1 through 255, in a column with a width of 50.
        portTable.addColumn(new NumericColumn(Strings.WEIGHT_LABEL.format(new String[0]), MibDefinitions.QUEUE_WEIGHT, 1, 255).withWidth(50, false));
        portTable.addFilter(new ValidationRule(this));
        WrappedHeaderRenderer.install(portTable.getTable());
        portTable.setDataPublisher(dataSource);
        portTable.addFilter(new ModeFilter(this));
        final JPanel headerPanel = new JPanel();
        final JTableHeader tableHeader = this.portTable.getTable().getTableHeader();
        // Passes the table header and headerPanel to HeaderSizeListener, which is notified of
        // every property change on that header.
        tableHeader.addPropertyChangeListener(new HeaderSizeListener(this, tableHeader, headerPanel));
        headerPanel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.DARK_GRAY));
        final JPanel footerPanel = new JPanel();
        // The footer is a white strip two units tall whose top line closes the chart column,
        // matching the line under headerPanel.
        footerPanel.setMinimumSize(new Dimension(1, 2));
        footerPanel.setPreferredSize(new Dimension(1, 2));
        footerPanel.setBackground(Color.WHITE);
        footerPanel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.DARK_GRAY));
        final JPanel sidePanel = new JPanel(new BorderLayout());
        tablePanel.setBackground(Color.GRAY);
        sidePanel.add(headerPanel, "North");
        sidePanel.add(tablePanel, "Center");
        sidePanel.add(footerPanel, "South");
        mainPanel.add(sidePanel, "West");
        mainPanel.add(portTable.getEditorComponent(), "Center");
    }

    @Override public JComponent getEditorComponent() {
        return mainPanel;
    }

    private void bindData(QueueConfig qc, TableCell editingDomain) {

        // Kept so that a later select can bind the new config to the same cell.
        currentContext = editingDomain;
        // flag shared by the task and the apply action
        boolean[] isDefault = {false};
        // Each call builds a new task and action around a fresh flag, so flag state never carries
        // over between bindings.
        FlaggingTask flaggingTask = new FlaggingTask(this, isDefault, qc);
        JComponent syncedComponent = portTable.getEditorComponent();
        Operations.attach(syncedComponent, flaggingTask, false);
        widgetGroup.attach(rowSource, mainPanel, new ApplyResultAction(this, isDefault, editingDomain));
    }

    @Override
    public String getSelectedName() {
        return QueueConfig.defaultLabel;
    }

    @Override public Map getValueMap() {
        return QueueConfig.presets();
    }

    @Override public ValueCell getValuePublisher() {

        return publisher;
    }

    @Override public void select(Object newConfig) {

        final QueueConfig qc = (QueueConfig)newConfig;
        if (currentContext != null) {
            bindData(qc, currentContext);
        }
    }

    public Object getSelectedValue() {
        // Ignores the current selection and returns the factory's config for the DAC_GEv3 variant.
        return QueueConfig.factory.forVariant(ComponentVariant.DAC_GEv3);
    }

    @Override public void setValue(Object settings, TableCell cell) {

        final QueueConfig qc = (QueueConfig)settings;
        bindData(qc, cell);
    }

    static void rebuildGroupCharts(EthernetConfigPanel panel, QueueConfig config) {

        int spentQueues = 0;
        panel.tablePanel.removeAll();
        List queueGroups = config.getGroups();
        // Reversing, done in place, puts the last group first; each chart then gets 8 minus the
        // queues used so far. For group sizes 2, 3, 3 before reversal, the charts get 5, 2 and 0.
        Collections.reverse(queueGroups);
        for (Iterator iterator = queueGroups.iterator(); iterator.hasNext(); ) {
            List group = (List)iterator.next();
            spentQueues += group.size();
            QueueChartPanel chart = new QueueChartPanel(8 - spentQueues, group, true);
            chart.setBackground(Color.WHITE);
            chart.setBorder(BorderFactory.createEmptyBorder(0, 6, 0, 6));
            // The group size is the layout constraint for each chart.
            panel.tablePanel.add(chart, NumberUtil.boxInt(group.size()));
        }
        panel.tablePanel.revalidate();
        panel.tablePanel.repaint();
        // Pins the minimum size to the new preferred size so the panel is not laid out narrower
        // than its charts.
        panel.mainPanel.setMinimumSize(panel.mainPanel.getPreferredSize());
    }
}
