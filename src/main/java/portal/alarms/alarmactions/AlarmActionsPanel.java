/*
 * Builds the alarm actions panel: the destinations table bound to AlarmActionTableModel on the
 * left, a card panel on the right holding either a message label or the selectable alarm tree, and
 * a message panel below. The table's selected-row publisher feeds three operation nodes. One
 * drives the upper pane's SelectionUpdater, one drives the lower pane's PanelSwitcher with the
 * label, and one supplies the index from which AlarmActionItem.createTree builds the tree source.
 * That tree source is bound to both the tree widget and its cell editor, so they share one value.
 */
package portal.alarms.alarmactions;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.SelectableTreeWidget;
import portal.ui.widgets.TreeEditorSpec;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AlarmCellEditor;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.MatchRule;
import unnamed.PanelProvider;
import unnamed.SwitchPublisher;
import unnamed.ContextNumber;
import unnamed.IconColumn2;
import unnamed.NumberUtil;
import unnamed.ChannelPanel;
import unnamed.LedTreeCellRenderer2;
import unnamed.ButtonPublisher;
import unnamed.Pair;
import unnamed.ConfigurableTable;
import unnamed.ChoiceColumn;
import unnamed.DisplayOptions;
import unnamed.WrappedHeaderRenderer;

import wmt.common.app.BrandingConfig;
import wmt.common.framework.ServicePriority;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.MessagePanel;

/**
 *  This class implements the panel for configuring alarm actions:
 *  a table of action destinations beside a tree of the alarms
 *  selected for the chosen action, with a message below.
 */
public final class AlarmActionsPanel implements PanelProvider
{

    /**
     * Cell editor given to the tree spec and later bound to the same tree source as the tree.
     */
    private final AlarmCellEditor treeModel;
	private final JPanel mainPanel;
	private ChannelPanel columnTable;
	AlarmActionColumns columns;
	final SelectableTreeWidget tree;
	private final WidgetUpdateHelper upperPane;
	private final WidgetUpdateHelper lowerPane;
	/**
	 * Starts as a pair of two nulls.
	 */
	Pair selectionModel;
	/**
	 * Holds the "LabelPanel" and "TreePanel" cards switched through cardLayout.
	 */
	JPanel cardPanel;
	final CardLayout cardLayout;

	/**
	 * AlarmActionsPanel.
	 */
	public AlarmActionsPanel(Scope panel)
	{
	    treeModel = new AlarmCellEditor(true);
	    mainPanel = new JPanel(new BorderLayout());
	    tree = new SelectableTreeWidget(new LedTreeCellRenderer2(true), AlarmActionItem.class, TreeEditorSpec.of(Strings.treeColumnName.format(new String[0]), Strings.treeColumnDescription.format(new String[0])).withHidden().withEditor(treeModel));
	    upperPane = new WidgetUpdateHelper();
	    lowerPane = new WidgetUpdateHelper();
	    selectionModel = new Pair(null, null);
		// Created first, because the selection listener, the columns and the final bind all refer
		// to these columns.
		columns = AlarmActionTableModel.create(panel);
		columnTable = new ChannelPanel(
		        new AlarmActionRowFactory(), 
				new IndexEqualityChecker(this), 
				DisplayOptions.compact().withoutVisibility().withAutoFit().withWrap());
		columnTable.getTableHelper().addSelectionListener(columns.index());
		columnTable.addFilter(new ValidityFetcher(this));
		columnTable.getTableHelper().addRowFilter(new ChangeFilter(this));
		// Publisher of the selected table row; each of the three operation nodes below takes it as
		// both input and source.
		ValueCell value = columnTable.getTableHelper().getSelectedPublisher();
		OperationNode obj = new OperationNode(new PanelModeOperation(this, value), value);
		final OperationNode stateOp = new OperationNode(new ThresholdStateOperation(this, value), value);
		// stateOp is built from the selected-row publisher and drives the upper pane's
		// SelectionUpdater.
		upperPane.attach(stateOp, mainPanel, new SelectionUpdater(this, stateOp));

        // The tree index comes from FirstIndexOperation over the selected row, so choosing another
        // row rebuilds the tree source.
        final ValueCell treeSource = AlarmActionItem.createTree(panel, new OperationNode(
			new FirstIndexOperation(this, value), value));
        tree.bindPublisher(treeSource);

		// Label shown in place of the tree.
        JLabel label = new JLabel();
		label.setIcon(Icons.messageIcon.getIcon());
		label.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 0));
		// The lower pane is driven by the panel-mode node and gets the label to switch in.
		lowerPane.attach(obj, mainPanel, new PanelSwitcher(this, obj, label));
        // Binding the editor to the tree's own source keeps edits and the displayed tree on one
        // value.
        treeModel.setBinding(treeSource);
        // Output choices 1 to 4, the same range decodeLevel accepts for nonzero identities.
        Integer integers[] = {
        			NumberUtil.boxInt(1),
        			NumberUtil.boxInt(2),
        			NumberUtil.boxInt(3),
        			NumberUtil.boxInt(4)
        		};
        // Context choices numbered 1 to 10.
        ContextNumber contextnumber[] = {
            				new ContextNumber(1),
            				new ContextNumber(2),
            				new ContextNumber(3),
            				new ContextNumber(4),
            				new ContextNumber(5),
            				new ContextNumber(6),
            				new ContextNumber(7),
            				new ContextNumber(8),
            				new ContextNumber(9),
            				new ContextNumber(10)
        				};
        final ServicePriority[] severityEntry = {
            						ServicePriority.normal, 
            						ServicePriority.medium,
            						ServicePriority.high, 
            						ServicePriority.fatal,
            						ServicePriority.emergency, 
            						ServicePriority.critical,
            						ServicePriority.urgent
        							};
        columnTable.addColumn(new ButtonPublisher(Strings.destIpAddressHeader.format(new String[0]), columns.destIpAddress(), true, MatchRule.IP_NOT_BLOCKED));
        columnTable.addItemAt(new ChoiceColumn(Strings.contextHeader.format(new String[0]), columns.context(), contextnumber), 134);
        columnTable.addItemAt(new ChoiceColumn(Strings.destOutputHeader.format(new String[0]), columns.destOutput(), integers), 50);
        columnTable.addItemAt(new SwitchPublisher(Strings.useSeverityThresholdHeader, columns.useSeverityThreshold()), 85);
        columnTable.addItemAt(new ChoiceColumn(Strings.severityThresholdHeader.format(new String[0]), columns.severityThreshold(), severityEntry, true).sorted(115, false), 105);
		columnTable.addItemAt(new ConfigurableTable(Strings.numAlarmsHeader.format(new String[0]), columns.numAlarmsAsTriggers()), 80);
		columnTable.addItemAt(IconColumn2.create(Strings.isValidHeader.format(new String[0]), columns.isValid()), 30);
        // A threshold filter is added to the row filters, then setRowFilter installs FalseFilter.
        columnTable.getTableHelper().addRowFilter(new ThresholdFilter(this));
        columnTable.getTableHelper().setRowFilter(new FalseFilter(this));
        WrappedHeaderRenderer.install(columnTable.getTableHelper().getTable());
		// Bound only after every column has been added.
		columnTable.bind(columns);
		cardLayout = new CardLayout();
		cardPanel = new JPanel(cardLayout);
		cardPanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.alarmTreeTitle.format(new String[0])));
		final JPanel labelPanel = new JPanel(new BorderLayout());
		final JScrollPane labelView = new JScrollPane(labelPanel);
		final JPanel treePanel = new JPanel(new BorderLayout());
		labelPanel.setBackground(Color.white);
		labelPanel.add(label, "North");
		treePanel.add(tree.getEditorComponent(), "Center");
        // CardLayout shows the first card added, so the label view is visible until a switch to
        // "TreePanel".
        cardPanel.add(labelView, "LabelPanel");
		cardPanel.add(treePanel, "TreePanel");

        final JPanel columnPane = (JPanel)columnTable.getEditorComponent();
		final JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, columnPane, cardPanel);
		// Divider placed 595 pixels from the left edge, giving that width to the table.
		splitPane.setDividerLocation(595);
		splitPane.setBorder(BorderFactory.createEmptyBorder());

		// Message panel shown below the split pane.
		final MessagePanel messagePanel = new MessagePanel();
		// The product name appears twice, with the four footer strings joined by single spaces.
		messagePanel.setMessage((new StringBuffer()).append(BrandingConfig.getProductName()).append(" ").append(Strings.footerMessageStart.format(new String[0])).append(" ").append(BrandingConfig.getProductName()).append(" ").append(Strings.footerMessageMiddle.format(new String[0])).append(" ").append(Strings.footerMessageDetail.format(new String[0])).append(" ").append(Strings.footerMessageEnd.format(new String[0])).toString());
		messagePanel.setMessageIcon(Icons.messageIcon.getIcon());
		messagePanel.setFont(PortalLookAndFeel.getUserTextFont());
		final JPanel aboutpanel = new JPanel(new BorderLayout());
		aboutpanel.setBorder(BorderFactory.createEmptyBorder(12, 5, 5, 5));
		aboutpanel.add(messagePanel, "Center");

		// Split pane in the center, message at the bottom.
		mainPanel.add(splitPane, "Center");
		mainPanel.add(aboutpanel, "South");
		return;
	}

	/**
	 * Returns the panel assembled in the constructor; it is built once per instance.
	 */
	public JPanel getPanel()
	{
		return mainPanel;
	}
}
