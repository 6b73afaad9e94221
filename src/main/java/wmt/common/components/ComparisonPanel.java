/*
 * Builds a Swing panel that shows an item tree with connector arrows between the panel's own
 * context and two selected side entries, plus a message panel to its right. The constructor
 * derives value cells from the scope, including paired cells built by createPairedState and
 * operation nodes that combine them. It attaches all fifteen cells to a WidgetUpdateHelper gate
 * together with an OwnerTask that holds a blink publisher. The static rebuildView clears the tree
 * or rebuilds it into a fresh treeCache, then adds arrows to rowPanel. The mode helpers and
 * updateSelection read that shared state, so they depend on rebuildView having set treeCache
 * first.
 */
package wmt.common.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.publishers.OperationNode;
import portal.publishers.Subscribable;

import unnamed.AccountSource;
import unnamed.BooleanAndCombiner;
import unnamed.CachingDatabase;
import unnamed.CircuitPlanner;
import unnamed.ColorBlinkPublisher;
import unnamed.ComponentOptions;
import unnamed.ComponentRegistry;
import unnamed.CompositeViewHost;
import unnamed.ConnectorHandle;
import unnamed.ConnectorSide;
import unnamed.FirstElement;
import unnamed.FormLayout;
import unnamed.FullSizeLayout;
import unnamed.ItemListPanel;
import unnamed.LabelHolder;
import unnamed.LayoutSpec;
import unnamed.LockStyles;
import unnamed.ModeOption;
import unnamed.NegationOperator;
import unnamed.PanelProvider;
import unnamed.ProtectionState;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.StackLayout2;
import unnamed.StatusCellPanel;
import unnamed.StatusPresenter;
import unnamed.Strings;
import unnamed.TreeRoleBinding;
import unnamed.TwoWayMap;
import unnamed.ViewHost;

import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Holds the panel hierarchy (outerPanel contains innerPanel, which contains rowPanel and the tree)
 * and the cells that rebuildView reads on each rebuild.
 */
public final class ComparisonPanel
    implements PanelProvider {

    /**
     * Tree options with a row height of 40, no header, grid or filter, and a width of 300 at the
     * default height; each rebuild layers the highlighted items and the capability flag on top
     * with withItems and withCapability.
     */
    final ComponentOptions builder;
    private final JPanel outerPanel;
    final JPanel innerPanel;
    final Icon icon;
    final portal.publishers.ValueCell leftValue;
    final portal.publishers.ValueCell rightValue;
    final portal.publishers.ValueCell leftPlacement;
    private final portal.publishers.ValueCell modeIndex;
    final portal.publishers.ValueCell leftSide;
    private final portal.publishers.ValueCell primarySide;
    /**
     * Replaced with a new map on every rebuild and filled by ItemListPanel.buildTree; it is null
     * until the first rebuild that passes the selection check, so every lookup here must run after
     * that point.
     */
    TwoWayMap treeCache;
    JPanel rowPanel;
    /**
     * Tooltip source for start handles and link handles; only updateSelection replaces it, so it
     * can keep text from an earlier rebuild.
     */
    wmt.common.components.XmlToolTip labelFormat;
    wmt.common.components.XmlToolTip secondaryLabelFormat;
    /**
     * Current tree view inside innerPanel; it is tracked so the old one can be removed before a
     * new one is added.
     */
    JComponent treeComponent;
    Scope context;
    final ComponentRegistry resolver;
    final portal.publishers.ValueCell nodeSource;
    final SlotProtectionManager scope;
    final portal.ui.widgets.WidgetUpdateHelper gate;
    portal.publishers.ValueCell treeSource;
    final portal.publishers.ValueCell statusState;
    final portal.publishers.ValueCell selectedSensors;
    final portal.publishers.ValueCell visibleFlag;
    portal.publishers.ValueCell highlightedSet;
    portal.publishers.ValueCell capabilityScalar;

    /**
     * Computed once from the class's assertion status; it lets rebuildView skip its two-entry
     * check when assertions are off.
     */
    static boolean assertionsDisabled;

    static {
        assertionsDisabled = !ComparisonPanel.class.desiredAssertionStatus();
    }

    public ComparisonPanel(Scope panelScope) {
        // Scales the place icon to 16x16 pixels; hint 4 is Image.SCALE_SMOOTH.
        icon = new ImageIcon(wmt.common.gui.utilities.Icons.placeIcon.loadIconFor(this, false).getImage().getScaledInstance(16, 16, 4));
        outerPanel = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        innerPanel = new wmt.common.gui.views.ToggleGroupPanel(new FullSizeLayout());
        rowPanel = new wmt.common.gui.views.ToggleGroupPanel(new StackLayout2());
        labelFormat = new wmt.common.components.XmlToolTip();
        secondaryLabelFormat = new wmt.common.components.XmlToolTip();
        gate = new portal.ui.widgets.WidgetUpdateHelper();

        context = panelScope;
        resolver = ComponentRegistry.forScope(panelScope);
        nodeSource = ItemListPanel.publisherFor(context);
        scope = SlotProtectionManager.getInstance(panelScope);
        statusState = SlotProtectionManager.getChildProtections(panelScope);
        selectedSensors = SlotProtectionManager.getRoots(panelScope);

        // Capability value combined through a BooleanAndCombiner; rebuildView unboxes it as a
        // Boolean for the tree builder.
        capabilityScalar = CachingDatabase.getCapablityScalar(context, new wmt.common.components.PublisherFactory(this), new BooleanAndCombiner());
        // Built from the negated capability scalar and the planner's flag source; rebuildView
        // reads it as a Boolean to set arrow visibility and to decide whether listeners are
        // attached.
        visibleFlag = FirstElement.of(NegationOperator.negate(capabilityScalar), CircuitPlanner.createFlagSource(context));

        // Each paired cell watches both of its source cells and starts from FIRST_OPTION as the
        // default.
        leftValue = createPairedState(context.scalarAll(syviza.definition.MibDefinitions.leftFirst),
                context.scalarAll(syviza.definition.MibDefinitions.leftSecond), ModeOption.FIRST_OPTION);
        rightValue = createPairedState(context.scalarAll(syviza.definition.MibDefinitions.rightFirst),
                context.scalarAll(syviza.definition.MibDefinitions.rightSecond), ModeOption.FIRST_OPTION);
        // The center cell feeds both leftPlacement and primarySide, so a change to it updates
        // both.
        portal.publishers.ValueCell centerCell = context.scalarAll(syviza.definition.MibDefinitions.centerFirst);
        leftPlacement = createPairedState(centerCell,
                context.scalarAll(syviza.definition.MibDefinitions.centerSecond), ModeOption.FIRST_OPTION);
        modeIndex = context.scalarAll(syviza.definition.MibDefinitions.modeSetting);
        leftSide = context.scalarAll(syviza.definition.MibDefinitions.sideSetting);
        portal.publishers.ValueCell statusCell = context.scalarAll(syviza.definition.MibDefinitions.statusSetting);
        // The result depends on both the status cell and the center cell; primaryMode reads it as
        // a ModeOption.
        primarySide = new OperationNode(new wmt.common.components.ConditionalValueOperation(this, statusCell, centerCell), statusCell, centerCell);
        // Combines leftSide, rightValue and the selected sensors; rebuildView reads the result as
        // a Set of the side IDs that get start arrows.
        highlightedSet = new OperationNode(new wmt.common.components.ComposeOperation(this), leftSide, rightValue, selectedSensors);
        treeSource = AccountSource.forDefault(panelScope);

        ColorBlinkPublisher blinkPublisher = new ColorBlinkPublisher(StatusCellPanel.orangeColor, StatusCellPanel.grayColor);
        // rebuildView continues only when the gate reports every one of these subscribables as
        // enabled.
        gate.attachAll(new Subscribable[] {
            treeSource, resolver, nodeSource, scope, statusState, selectedSensors, leftValue, rightValue, leftPlacement, leftSide, primarySide, modeIndex, visibleFlag, highlightedSet, capabilityScalar
        }, outerPanel, new wmt.common.components.OwnerTask(this, blinkPublisher));

        wmt.common.gui.views.MessagePanel messagePanel = new wmt.common.gui.views.MessagePanel();
        // A preferred height of 0 leaves the height to the layout while requesting a width of 400.
        messagePanel.setPreferredSize(new Dimension(400, 0));
        messagePanel.setMessageIcon(wmt.common.gui.utilities.Icons.messageIcon.loadIconFor(this, false));
        messagePanel.setMessage(Strings.emptyMessage.format(new String[0]));
        messagePanel.setFont(PortalLookAndFeel.getUserTextFont());
        outerPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The inner panel takes no weight, while the message panel takes the nonzero weight and a
        // 12-pixel left inset.
        outerPanel.add(innerPanel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        outerPanel.add(messagePanel, new LayoutSpec(1, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 12, 0, 0), 0, 0));

        // rowPanel is added to innerPanel before the tree, so Swing paints it above the tree;
        // making it non-opaque keeps the tree visible beneath the connectors.
        rowPanel.setOpaque(false);
        innerPanel.add(rowPanel);
        builder = (new ComponentOptions()).withRowHeight(40).withoutHeader().withoutGrid().withoutFilter().withSize(300, ComponentOptions.defaultSize.height).withTdmOnly();
    }

    /**
     * Empties the view: it removes the tree and every connector, and clears the preferred size so
     * the layout recomputes it from the now-empty panel.
     */
    final void clearTree() {
        if (treeComponent != null) {
            innerPanel.remove(treeComponent);
        }
        treeComponent = null;
        rowPanel.removeAll();
        innerPanel.setPreferredSize(null);
        innerPanel.revalidate();
        innerPanel.repaint();
    }

    /**
     * The leftPlacement value wins when LockStyles marks it as selected; otherwise the value from
     * primarySide is used.
     */
    final ModeOption primaryMode() {
        return pickMode((ModeOption)primarySide.getValue(), (ModeOption)leftPlacement.getValue());
    }

    final ModeOption secondaryMode() {
        return pickMode((ModeOption)leftSide.getValue(), (ModeOption)rightValue.getValue());
    }

    /**
     * A recoverable status forces FOURTH_OPTION, which selects both sensors in selectionFor;
     * otherwise the integer from modeIndex is mapped through SETTING_TYPE, and leftValue overrides
     * either result when it is selected.
     */
    final ModeOption combinedMode() {
        ModeOption mode;
        if (((MessageLevel)statusState.getValue()).isRecoverable()) {
            mode = ModeOption.FOURTH_OPTION;
        } else {
            mode = (ModeOption)ModeOption.SETTING_TYPE.lookup(((ModeOption)modeIndex.getValue()).intValue());
        }
        return pickMode(mode, (ModeOption)leftValue.getValue());
    }

    /**
     * Wraps a ConditionalOperation in an OperationNode that depends on both cells, so a change in
     * either cell recomputes the result.
     */
    private static portal.publishers.ValueCell createPairedState(portal.publishers.ValueCell firstCell, portal.publishers.ValueCell secondCell, Object defaultValue) {
        return new OperationNode(new wmt.common.components.ConditionalOperation(firstCell, defaultValue, secondCell), new portal.publishers.ValueCell[] {
            firstCell, secondCell
        });
    }

    /**
     * Returns second when LockStyles.isSelected(second) holds, and first otherwise.
     */
    private static ModeOption pickMode(ModeOption first, ModeOption second) {
        return LockStyles.isSelected(second) ? second : first;
    }

    /**
     * For a supported slot, puts the label for primaryMode into the slot's tree host when
     * treeCache has one, then always rebuilds labelFormat from the slot, the label map and the
     * current four modes; treeCache must already be set.
     */
    private void updateSelection(ContextId contextId, Map map) {
        StatusPresenter presenter = resolver.resolveContext(contextId);
        // The lock label is shown only for a placed slot whose host exists in the current tree
        // cache.
        if (contextId.isSlot() && presenter.getSlot().isSupported()) {
            LabelHolder labelHolder = LockStyles.getOrCreateEntry(map, primaryMode());
            ViewHost host;
            if ((host = treeCache.lookup(contextId)) != null) {
                host.setComponent(labelHolder.getLabel());
            }
        }
        labelFormat = LockStyles.buildStatusDescriptor(presenter.getSlot(), map, LockStyles.buildTooltips(), secondaryMode(), (ModeOption)rightValue.getValue(), primaryMode(), (ModeOption)leftPlacement.getValue());
    }

    private Set selectedFor(ModeOption mode) {
        return selectionFor(mode, selectedSensors);
    }

    /**
     * Maps a mode onto the first two sensor entries. For example, with the list [A, B],
     * SECOND_OPTION gives {A}, THIRD_OPTION gives {B} and FOURTH_OPTION gives {A, B}. Any other
     * mode, or a list with fewer than two entries, gives an empty set.
     */
    static Set selectionFor(ModeOption mode, portal.publishers.ValueCell sensors) {
        Set set = new HashSet();
        if (((List)sensors.getValue()).size() > 1) {
            if (mode == ModeOption.SECOND_OPTION) {
                set.add(((List)sensors.getValue()).get(0));
            } else
            if (mode == ModeOption.THIRD_OPTION) {
                set.add(((List)sensors.getValue()).get(1));
            } else
            if (mode == ModeOption.FOURTH_OPTION) {
                set.add(((List)sensors.getValue()).get(0));
                set.add(((List)sensors.getValue()).get(1));
            }
        }
        return set;
    }

    /**
     * getView and getPanel both wrap the same outerPanel through CardPanel.createPanel.
     */
    public final JComponent getView() {
        return wmt.common.gui.utilities.CardPanel.createPanel(outerPanel);
    }

    /**
     * Adds a CenteredLabelListener that is given both this panel and the connector.
     */
    private void attachListener(ConnectorHandle connector) {
        connector.addComponentListener(new wmt.common.components.CenteredLabelListener(this, connector));
    }

    public final JPanel getPanel() {
        return wmt.common.gui.utilities.CardPanel.createPanel(outerPanel);
    }

    // Rebuilds the tree and the connector arrows between the two selected sides.
    static void rebuildView(ComparisonPanel panel, ColorBlinkPublisher blinkPublisher) {
        // If any attached cell is not enabled, the panel is cleared instead of being drawn from
        // partial values.
        if (!panel.gate.allEnabled()) {
            panel.clearTree();
            return;
        }
        // Drawing needs a selection that is not none and at least two sensors; otherwise control
        // falls through to clearTree at the end.
        if (panel.scope.getProtectionInfo2(panel.context.getContextId()).getSelection().isNotNone() && ((List)panel.selectedSensors.getValue()).size() >= 2) {
            // A fresh map is created before buildTree fills it, so every lookup below sees only
            // the hosts of this tree.
            panel.treeCache = new TwoWayMap();
            ViewHost treeHost = ItemListPanel.buildTree(((TreeRoleBinding)panel.treeSource.getValue()).getTree(), panel.context, panel.resolver, panel.scope, panel.nodeSource,
                    panel.builder.withItems((Set)panel.highlightedSet.getValue(), blinkPublisher).withCapability(((Boolean)panel.capabilityScalar.getValue()).booleanValue()), null, panel.treeCache);
            // Only SECOND_OPTION and THIRD_OPTION refresh labelFormat, each from the matching
            // sensor and label set; any other mode keeps the previous tooltip text.
            ModeOption mode = panel.secondaryMode();
            if (mode == ModeOption.SECOND_OPTION) {
                panel.updateSelection((ContextId)((List)panel.selectedSensors.getValue()).get(0), LockStyles.firstSideLabels());
            } else
            if (mode == ModeOption.THIRD_OPTION) {
                panel.updateSelection((ContextId)((List)panel.selectedSensors.getValue()).get(1), LockStyles.secondSideLabels());
            }
            panel.secondaryLabelFormat = LockStyles.createLockedDescriptor(panel.combinedMode(), (ModeOption)panel.leftValue.getValue());
            // Old connectors are removed before new ones are added, so repeated rebuilds do not
            // stack duplicates.
            panel.rowPanel.removeAll();
            if (panel.treeComponent != null) {
                panel.innerPanel.remove(panel.treeComponent);
            }
            panel.treeComponent = treeHost.getComponent();
            panel.innerPanel.add(panel.treeComponent);
            List list = (List)panel.selectedSensors.getValue();
            // Every start arrow and end arrow attaches to the tree host of the panel's own
            // context.
            JComponent centerComponent = panel.treeCache.lookup(panel.context.getContextId()).getContentComponent();
            // The loop and the list.get(1 - i) lookup assume exactly two side entries.
            if (!assertionsDisabled && list.size() != 2) {
                throw new AssertionError();
            }
            for (int i = 0; i < list.size(); i++) {
                ContextId sideId = (ContextId)list.get(i);
                // The first side uses an offset of -8 and the second uses 8; end handles negate
                // it, so for i = 0 the start arrow sits at (0, -8) and the end arrow at (0, 8),
                // keeping the two directions apart.
                int offset = i == 0 ? -8 : 8;
                ViewHost sideHost = panel.treeCache.lookup(sideId).getAnchor();
                // Start arrows, running from the side to the center, are drawn only for
                // highlighted sides.
                if (((Set)panel.highlightedSet.getValue()).contains(sideId)) {
                    ConnectorHandle arrow = ConnectorHandle.createStartHandle(sideHost.getComponent(), centerComponent, new Point(0, offset), LockStyles.baseColor, LockStyles.selectedColor, panel.labelFormat.getText());
                    // A start arrow gets a listener only when its side is in the selection for
                    // rightValue's mode and the visibility flag is true.
                    if (panel.selectedFor((ModeOption)panel.rightValue.getValue()).contains(sideId) && (Boolean)panel.visibleFlag.getValue()) {
                        panel.attachListener(arrow);
                    }
                    arrow.setVisible((Boolean)panel.visibleFlag.getValue());
                    panel.rowPanel.add(arrow);
                    // Unless the status is disabled, a link is drawn between the two sides; the
                    // first side uses UPPER and the second LOWER, and the link is colored as
                    // selected when the other side is in the primaryMode selection.
                    if (!LockStyles.isDisabled((MessageLevel)panel.statusState.getValue())) {
                        ContextId otherid = (ContextId)list.get(1 - i);
                        Color color = panel.selectedFor(panel.primaryMode()).contains(otherid) ? LockStyles.selectedColor : LockStyles.unselectedColor;
                        ViewHost otherHost = panel.treeCache.lookup(otherid).getAnchor();
                        Point linkOffset = new Point(-2, 0);
                        String tooltip = panel.labelFormat.getText();
                        ConnectorHandle link = new ConnectorHandle(i == 0 ? ConnectorSide.UPPER : ConnectorSide.LOWER, otherHost, sideHost, linkOffset);
                        link.setForeground(color);
                        link.setOutlineColor(color);
                        link.setToolTipText(tooltip);
                        link.setVisible((Boolean)panel.visibleFlag.getValue());
                        panel.rowPanel.add(link);
                    }
                }
                // End arrows, running from the center to the side, follow the combinedMode
                // selection, independent of highlighting.
                if (panel.selectedFor(panel.combinedMode()).contains(sideId)) {
                    ConnectorHandle arrow = ConnectorHandle.createEndHandle(centerComponent, sideHost.getComponent(), new Point(0, -offset), LockStyles.baseColor, LockStyles.highlightColor, panel.secondaryLabelFormat.getText());
                    if (panel.selectedFor((ModeOption)panel.leftValue.getValue()).contains(sideId) && (Boolean)panel.visibleFlag.getValue()) {
                        panel.attachListener(arrow);
                    }
                    arrow.setVisible((Boolean)panel.visibleFlag.getValue());
                    panel.rowPanel.add(arrow);
                }
                // A supported slot with either protection enabled gets a link from its second part
                // to its first part; this code treats the slot's host as a CompositeViewHost with
                // at least two parts.
                if (sideId.isSlot()) {
                    StatusPresenter presenter = panel.resolver.resolveContext(sideId);
                    ProtectionState protection = presenter.getProtectionState();
                    if (presenter.getSlot().isSupported() && (protection.isFirstEnabled() || protection.isSecondEnabled())) {
                        CompositeViewHost compositeHost = (CompositeViewHost)panel.treeCache.lookup(sideId);
                        ViewHost[] parts = compositeHost.getParts();
                        // The color follows the primaryMode selection, and the listener follows
                        // the leftPlacement selection.
                        Color color = panel.selectedFor(panel.primaryMode()).contains(sideId) ? LockStyles.selectedColor : LockStyles.unselectedColor;
                        ConnectorHandle arrow = ConnectorHandle.createLinkHandle(parts[1], parts[0], new Point(0, offset), color, color, panel.labelFormat.getText());
                        if (panel.selectedFor((ModeOption)panel.leftPlacement.getValue()).contains(sideId)) {
                            panel.attachListener(arrow);
                        }
                        panel.rowPanel.add(arrow);
                        // A reverse link from part 0 to part 1 is added only when combinedMode
                        // selects this side, and it uses the secondary tooltip.
                        if (panel.selectedFor(panel.combinedMode()).contains(sideId)) {
                            ConnectorHandle reverse = ConnectorHandle.createEndLinkHandle(parts[0], parts[1], new Point(0, -offset), LockStyles.baseColor, LockStyles.highlightColor, panel.secondaryLabelFormat.getText());
                            if (panel.selectedFor((ModeOption)panel.leftValue.getValue()).contains(sideId)) {
                                panel.attachListener(reverse);
                            }
                            panel.rowPanel.add(reverse);
                        }
                    }
                }
            }
            // The tree and the connectors were added after layout, so the panel is invalidated and
            // revalidated to position them, then repainted.
            panel.innerPanel.invalidate();
            panel.innerPanel.revalidate();
            panel.innerPanel.repaint();
            return;
        }
        panel.clearTree();
    }

    /**
     * Static access to pickMode, returning second when it is selected and first otherwise.
     */
    static ModeOption selectMode(ComparisonPanel panel, ModeOption first, ModeOption second) {
        return pickMode(first, second);
    }
}
