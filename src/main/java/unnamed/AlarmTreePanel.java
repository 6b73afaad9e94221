/*
 * Builds a panel that shows an alarm tree in a selectable tree widget, with a toolbar of buttons
 * and a help-status label under it. The constructor creates the components and attaches listener
 * objects that each receive this panel. It then lays everything out and binds the tree widget to a
 * publisher from AlarmTreeOperation as its last step. The static helpers take the panel as an
 * argument and work on its shared tree and help subsystem. expandRaisedNodes opens raised
 * branches, selectRaised and selectNextRaisedLeaf move the selection to another raised leaf,
 * updateHelpState syncs the label and acknowledge button with the selection, and showHelp opens a
 * topic.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import wmt.common.app.HelpManager;
import wmt.common.app.HelpSubsystem;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class AlarmTreePanel implements PanelProvider
{
    private portal.ui.widgets.WidgetUpdateHelper panelWidget;
    final Scope context;

    /**
     * Set once in the static initializer at the end of the class, and shown in the help label
     * whenever a help set exists but no topic is available for the selection.
     */
    static final String noTopicText;
    JPanel mainPanel;
    private JPanel toolbarPanel;
    SelectableTree tree;
    private final portal.ui.widgets.SelectableTreeWidget treeWidget;
    final ActionButton expandButton;
    final ActionButton collapseButton;
    final ActionButton nextButton;
    private final BlinkingIconLabel treeLabel;
    BlinkingIconLabel helpTextLabel;
    private JPanel spacerPanel;
    final ActionButton refreshButton;
    final ActionButton acknowledgeButton;
    /**
     * Assigned right after the tree selection listener is added; updateHelpState and showHelp read
     * it on each call.
     */
    HelpSubsystem helpSubsystem;

    public AlarmTreePanel(final Scope scope)
    {
        // GUI
        panelWidget = new portal.ui.widgets.WidgetUpdateHelper();
        mainPanel = new JPanel(new FormLayout());
        toolbarPanel = new JPanel(new FormLayout());
        spacerPanel = new JPanel();
        treeLabel = new BlinkingIconLabel();
        helpTextLabel = new BlinkingIconLabel();
        expandButton = new ActionButton();
        collapseButton = new ActionButton();
        nextButton = new ActionButton();
        refreshButton = new ActionButton();
        acknowledgeButton = new ActionButton();
        // Components
        tree = null;

        this.context = scope;

        final AlarmTreeCellRenderer treeRenderer = new AlarmTreeCellRenderer();
        final String icon = Strings.TREE_TITLE.get(new String[0]);
        final String text = String.valueOf(Strings.TREE_ITEM_PREFIX.get(new String[0])) + " ";
        // The widget is given the cell renderer, the title string and the item prefix, and is told
        // its items are AlarmStateItem; the selection publisher and the tree are taken from it
        // rather than built here.
        treeWidget = new portal.ui.widgets.SelectableTreeWidget(treeRenderer, icon, text, AlarmStateItem.class);
        final portal.publishers.ValueCell widget = treeWidget.getSelectionPublisher();
        tree = (SelectableTree)treeWidget.getTree();

        // The enablement updater is tied to the widget's selection publisher and the main panel
        // through panelWidget.
        panelWidget.attach(widget, mainPanel, new EnablementUpdater(this, widget));
        this.tree.getSelectionModel().addTreeSelectionListener(new TreeSelectionHandler(this));
        helpSubsystem = HelpManager.getHelpSubsystem(scope);
        tree.addKeyListener(new NavigationKeyListener(this));

        treeLabel.setText(Strings.TREE_LABEL.get(new String[0]));
        treeLabel.setDisplayedMnemonic('V');
        treeLabel.setLabelFor(tree);
        final Dimension size = new Dimension(26, 26);
        expandButton.setIcon(Icons.EXPAND.get());
        expandButton.setPreferredSize(size);
        expandButton.setToolTipText(Strings.EXPAND_TOOLTIP.get(new String[0]));
        expandButton.addActionListener(new ClickListener(this));
        collapseButton.setIcon(Icons.COLLAPSE.get());
        collapseButton.setPreferredSize(size);
        collapseButton.setToolTipText(Strings.COLLAPSE_TOOLTIP.get(new String[0]));
        collapseButton.addActionListener(new ToggleListener(this));
        nextButton.setIcon(Icons.NEXT.get());
        nextButton.setPreferredSize(size);
        nextButton.setToolTipText(Strings.NEXT_TOOLTIP.get(new String[0]));
        nextButton.addActionListener(new PanelToggleListener(this));
        refreshButton.setMnemonic('R');
        refreshButton.setText(Strings.REFRESH_TEXT.get(new String[0]));
        refreshButton.setToolTipText(Strings.REFRESH_TOOLTIP.get(new String[0]));
        refreshButton.addActionListener(new ActionDispatcher(this));
        acknowledgeButton.setMnemonic('l');
        acknowledgeButton.setText(Strings.ACKNOWLEDGE_TEXT.get(new String[0]));
        acknowledgeButton.setToolTipText(Strings.ACKNOWLEDGE_TOOLTIP.get(new String[0]));
        // Starts disabled; updateHelpState enables it only when a help set exists and the selected
        // node's alarm OID has a topic.
        acknowledgeButton.setEnabled(false);
        acknowledgeButton.addActionListener(new RefreshListener3(this));
        helpTextLabel.setName("helpLabel");
        helpTextLabel.setFont(PortalLookAndFeel.getPlainFont());
        toolbarPanel.add(expandButton, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        toolbarPanel.add(collapseButton, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        toolbarPanel.add(nextButton, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 12), 0, 0));
        toolbarPanel.add(new EmptyPanel(), new LayoutSpec(3, 0, 1, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        toolbarPanel.add(refreshButton, new LayoutSpec(5, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        toolbarPanel.add(acknowledgeButton, new LayoutSpec(6, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 0), 0, 0));
        spacerPanel.setPreferredSize(new Dimension(5, 5));
        toolbarPanel.add(spacerPanel, new LayoutSpec(5, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 10));
        toolbarPanel.add(helpTextLabel, new LayoutSpec(6, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 6, 0, 0), 0, 0));
        mainPanel.add(treeLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 17, 0, new Insets(0, 0, 5, 12), 0, 0));
        mainPanel.add(treeWidget.getEditorComponent(), new LayoutSpec(0, 1, 1, 1, 1.0, 1.0, 18, 1, new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(toolbarPanel, new LayoutSpec(0, 2, 1, 1, 0.0, 0.0, 18, 1, new Insets(12, 0, 0, 0), 0, 0));

        // Binding the alarm-tree publisher is the last step, after all listeners and components
        // are in place; this local name shadows the tree field.
        final portal.publishers.ValueCell tree = AlarmTreeOperation.create(scope);
        treeWidget.bindPublisher(tree);
    }

    // selects the first raised leaf after the given node, wrapping around the list
    final void selectNextRaisedLeaf(final List usesList, final SelectableTree tree, final DefaultMutableTreeNode lastSelectedNode) {
        // A null selection, or a node not found in the list, gives -1, so the scan starts at index
        // 0. Example: with 5 nodes and the last selection at index 3, the scan visits 4, 0, 1, 2
        // and finally 3 itself.
        final int startIndex = (lastSelectedNode == null) ? -1 : usesList.indexOf(lastSelectedNode);
        for (int i = 0; i < usesList.size(); ++i)
        {
            final DefaultMutableTreeNode curNode = (DefaultMutableTreeNode) usesList.get((i + 1 + startIndex) % usesList.size());

            // The user object of every node visited before the first match is cast to
            // AlarmStateItem, so those nodes must all carry one.
            final AlarmStateItem userObject = (AlarmStateItem)curNode.getUserObject();
            if (userObject.isRaised() && curNode.isLeaf())
            {
                // The path is scrolled into view before it is selected; if no raised leaf exists,
                // the selection is left as it was.
                tree.scrollPathToVisible(new TreePath(curNode.getPath()));
                tree.setSelectionPath(new TreePath(curNode.getPath()));
                return;
            }
        }

    }

    public final JPanel getPanel() {
        return mainPanel;
    }

    /**
     * Expands the root path, then walks the whole tree in preorder and expands each raised branch
     * that is not already expanded. Leaves are skipped, and so are nodes whose user object is not
     * an AlarmStateItem.
     */
    static void expandRaisedNodes(final AlarmTreePanel panel) {
        final DefaultTreeModel model = (DefaultTreeModel) panel.tree.getModel();
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        panel.tree.expandPath(new TreePath(model.getPathToRoot(root)));
        final Enumeration nodes = root.preorderEnumeration();
        while (nodes.hasMoreElements()) {
            final DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
            if (node.getUserObject() instanceof AlarmStateItem
                    && ((AlarmStateItem) node.getUserObject()).isRaised() && !node.isLeaf()) {
                final TreePath path = new TreePath(model.getPathToRoot(node));
                if (!panel.tree.isExpanded(path)) {
                    panel.tree.expandPath(path);
                }
            }
        }
    }

    /**
     * Recomputes the help label and acknowledge button from the help set and the current
     * selection. Without a help set, the label shows the no-help-set text and the tooltip stays
     * empty. With a help set but no selection, or no topic for the selected alarm's OID, the label
     * shows noTopicText with the no-topic tooltip. A topic found hides the label and enables the
     * button; the button's enabled state is always the opposite of the label's visibility.
     */
    static void updateHelpState(final AlarmTreePanel panel) {
        final boolean helpSetExists = panel.helpSubsystem.doesHelpSetExist();
        String tooltip = "";
        boolean topicAvailable;
        if (helpSetExists) {
            String helpText = "";
            if (panel.tree.getSelectedNode() != null) {
                final DefaultMutableTreeNode node = (DefaultMutableTreeNode) panel.tree.getSelectedNode();
                final AlarmStateItem item = (AlarmStateItem) node.getUserObject();
                if (panel.helpSubsystem.doesTopicIdExist(item.getAlarmInstance().getOid())) {
                    topicAvailable = true;
                    tooltip = Strings.TOPIC_TOOLTIP.get(new String[0]);
                } else {
                    topicAvailable = false;
                    helpText = noTopicText;
                    tooltip = Strings.NO_TOPIC_TOOLTIP.get(new String[0]);
                }
            } else {
                topicAvailable = false;
                helpText = noTopicText;
                tooltip = Strings.NO_TOPIC_TOOLTIP.get(new String[0]);
            }
            // Left empty when a topic exists, but the label is hidden in that case.
            panel.helpTextLabel.setText(helpText);
        } else {
            topicAvailable = false;
            panel.helpTextLabel.setText(Strings.NO_HELP_SET_TEXT.get(new String[0]));
        }
        panel.helpTextLabel.setVisible(!topicAvailable);
        panel.acknowledgeButton.setEnabled(topicAvailable);
        // The tooltip goes through HexCodec.formatTooltip in every branch, including the empty one
        // used when no help set exists.
        panel.acknowledgeButton.setToolTipText(HexCodec.formatTooltip(tooltip));
    }

    /**
     * Flattens the whole tree in preorder and reverses the list for a backward move. The forward
     * wrap-around scan in selectNextRaisedLeaf then walks backwards from the selected node.
     */
    static void selectRaised(final AlarmTreePanel panel, final boolean forward) {
        final DefaultMutableTreeNode selected = (DefaultMutableTreeNode) panel.tree.getSelectedNode();
        final DefaultTreeModel model = (DefaultTreeModel) panel.tree.getModel();
        final DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        final List nodes = new ArrayList();
        final Enumeration enumeration = root.preorderEnumeration();
        while (enumeration.hasMoreElements()) {
            nodes.add(enumeration.nextElement());
        }
        if (!forward) {
            Collections.reverse(nodes);
        }
        panel.selectNextRaisedLeaf(nodes, panel.tree, selected);
    }

    /**
     * Opens the topic for the selection's alarm OID when a help set exists, otherwise shows the
     * help subsystem's warning. The selection must be a DefaultMutableTreeNode holding an
     * AlarmStateItem.
     */
    static void showHelp(final AlarmTreePanel panel, final Object selection) {
        if (panel.helpSubsystem.doesHelpSetExist()) {
            final AlarmStateItem item = (AlarmStateItem) ((DefaultMutableTreeNode) selection).getUserObject();
            panel.helpSubsystem.showEventOID(item.getAlarmInstance().getOid());
            return;
        }
        panel.helpSubsystem.showWarningMessage();
    }

    static {
        // Runs at class initialization, before any panel exists, so noTopicText is ready for
        // updateHelpState.
        noTopicText = Strings.NO_TOPIC_TEXT.get(new String[0]);
    }
}
