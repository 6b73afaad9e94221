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

public final class ComparisonPanel
    implements PanelProvider {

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
    TwoWayMap treeCache;
    JPanel rowPanel;
    wmt.common.components.XmlToolTip labelFormat;
    wmt.common.components.XmlToolTip secondaryLabelFormat;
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

    static boolean assertionsDisabled;

    static {
        // The flag is read once per class load, so toggling assertions later has no effect; when
        // it is false the size check in rebuildView runs.
        assertionsDisabled = !ComparisonPanel.class.desiredAssertionStatus();
    }

    public ComparisonPanel(Scope scope1) {
        icon = new ImageIcon(wmt.common.gui.utilities.Icons.placeIcon.loadIconFor(this, false).getImage().getScaledInstance(16, 16, 4));
        outerPanel = new wmt.common.gui.views.ToggleGroupPanel(new FormLayout());
        innerPanel = new wmt.common.gui.views.ToggleGroupPanel(new FullSizeLayout());
        rowPanel = new wmt.common.gui.views.ToggleGroupPanel(new StackLayout2());
        labelFormat = new wmt.common.components.XmlToolTip();
        secondaryLabelFormat = new wmt.common.components.XmlToolTip();
        gate = new portal.ui.widgets.WidgetUpdateHelper();

        context = scope1;
        resolver = ComponentRegistry.forScope(scope1);
        nodeSource = ItemListPanel.publisherFor(context);
        scope = SlotProtectionManager.getInstance(scope1);
        statusState = SlotProtectionManager.getChildProtections(scope1);
        selectedSensors = SlotProtectionManager.getRoots(scope1);

        capabilityScalar = CachingDatabase.getCapablityScalar(context, new wmt.common.components.PublisherFactory(this), new BooleanAndCombiner());
        visibleFlag = FirstElement.of(NegationOperator.negate(capabilityScalar), CircuitPlanner.createFlagSource(context));

        leftValue = createPairedState(context.scalarAll(syviza.definition.MibDefinitions.leftFirst),
                context.scalarAll(syviza.definition.MibDefinitions.leftSecond), ModeOption.FIRST_OPTION);
        rightValue = createPairedState(context.scalarAll(syviza.definition.MibDefinitions.rightFirst),
                context.scalarAll(syviza.definition.MibDefinitions.rightSecond), ModeOption.FIRST_OPTION);
        portal.publishers.ValueCell valuedesc = context.scalarAll(syviza.definition.MibDefinitions.centerFirst);
        leftPlacement = createPairedState(valuedesc,
                context.scalarAll(syviza.definition.MibDefinitions.centerSecond), ModeOption.FIRST_OPTION);
        modeIndex = context.scalarAll(syviza.definition.MibDefinitions.modeSetting);
        leftSide = context.scalarAll(syviza.definition.MibDefinitions.sideSetting);
        portal.publishers.ValueCell valueop = context.scalarAll(syviza.definition.MibDefinitions.statusSetting);
        // The primary side depends on both the status setting and the first center key, so it
        // recomputes when either changes.
        primarySide = new OperationNode(new wmt.common.components.ConditionalValueOperation(this, valueop, valuedesc), valueop, valuedesc);
        highlightedSet = new OperationNode(new wmt.common.components.ComposeOperation(this), leftSide, rightValue, selectedSensors);
        treeSource = AccountSource.forDefault(scope1);

        ColorBlinkPublisher colorblinkpublisher = new ColorBlinkPublisher(StatusCellPanel.orangeColor, StatusCellPanel.grayColor);
        // Any change in these cells reruns the owner task, which rebuilds the view through the
        // blink publisher.
        gate.attachAll(new Subscribable[] {
            treeSource, resolver, nodeSource, scope, statusState, selectedSensors, leftValue, rightValue, leftPlacement, leftSide, primarySide, modeIndex, visibleFlag, highlightedSet, capabilityScalar
        }, outerPanel, new wmt.common.components.OwnerTask(this, colorblinkpublisher));

        wmt.common.gui.views.MessagePanel messagepanel = new wmt.common.gui.views.MessagePanel();
        // Width 400 with height 0 lets the form layout decide the height.
        messagepanel.setPreferredSize(new Dimension(400, 0));
        messagepanel.setMessageIcon(wmt.common.gui.utilities.Icons.messageIcon.loadIconFor(this, false));
        messagepanel.setMessage(Strings.emptyMessage.format(new String[0]));
        messagepanel.setFont(PortalLookAndFeel.getUserTextFont());
        outerPanel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        outerPanel.add(innerPanel, new LayoutSpec(0, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        outerPanel.add(messagepanel, new LayoutSpec(1, 0, 1, 1, 1.0D, 0.0D, 18, 1, new Insets(0, 12, 0, 0), 0, 0));

        rowPanel.setOpaque(false);
        innerPanel.add(rowPanel);
        // Rows are 40 pixels high and the list is 300 wide at the default height.
        builder = (new ComponentOptions()).withRowHeight(40).withoutHeader().withoutGrid().withoutFilter().withSize(300, ComponentOptions.defaultSize.height).withTdmOnly();
    }

    /**
     * Also resets the preferred size so the panel can shrink back once the tree is gone.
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

    final ModeOption primaryMode() {
        return pickMode((ModeOption)primarySide.getValue(), (ModeOption)leftPlacement.getValue());
    }

    final ModeOption secondaryMode() {
        return pickMode((ModeOption)leftSide.getValue(), (ModeOption)rightValue.getValue());
    }

    /**
     * A recoverable status forces the fourth option, which selects both sides; otherwise the mode
     * comes from the stored setting index.
     */
    final ModeOption combinedMode() {
        ModeOption modeoption;
        if (((MessageLevel)statusState.getValue()).isRecoverable()) {
            modeoption = ModeOption.FOURTH_OPTION;
        } else {
            modeoption = (ModeOption)ModeOption.SETTING_TYPE.lookup(((ModeOption)modeIndex.getValue()).intValue());
        }
        return pickMode(modeoption, (ModeOption)leftValue.getValue());
    }

    /**
     * Combines two cells into one whose value is chosen by ConditionalOperation with the given
     * default, and which updates when either cell changes.
     */
    private static portal.publishers.ValueCell createPairedState(portal.publishers.ValueCell valuedesc, portal.publishers.ValueCell valuedesc1, Object obj) {
        return new OperationNode(new wmt.common.components.ConditionalOperation(valuedesc, obj, valuedesc1), new portal.publishers.ValueCell[] {
            valuedesc, valuedesc1
        });
    }

    /**
     * The second mode wins when LockStyles reports it as selected; otherwise the first is used.
     */
    private static ModeOption pickMode(ModeOption modeoption, ModeOption modeoption1) {
        return LockStyles.isSelected(modeoption1) ? modeoption1 : modeoption;
    }

    private void updateSelection(ContextId contexttuple, Map map) {
        StatusPresenter statuswidget = resolver.resolveContext(contexttuple);
        // The lock label is shown only for a placed slot whose host exists in the current tree
        // cache.
        if (contexttuple.isSlot() && statuswidget.getSlot().isSupported()) {
            LabelHolder labelaware = LockStyles.getOrCreateEntry(map, primaryMode());
            ViewHost viewhost;
            if ((viewhost = treeCache.lookup(contexttuple)) != null) {
                viewhost.setComponent(labelaware.getLabel());
            }
        }
        // Rebuilt on every call, so the label text always reflects the modes at the time of the
        // last selection update.
        labelFormat = LockStyles.buildStatusDescriptor(statuswidget.getSlot(), map, LockStyles.buildTooltips(), secondaryMode(), (ModeOption)rightValue.getValue(), primaryMode(), (ModeOption)leftPlacement.getValue());
    }

    private Set selectedFor(ModeOption modeoption) {
        return selectionFor(modeoption, selectedSensors);
    }

    /**
     * Second option picks the first entry, third the second, fourth both; any other mode, or a
     * list of one or none, yields an empty set.
     */
    static Set selectionFor(ModeOption modeoption, portal.publishers.ValueCell valuedesc) {
        Set set = new HashSet();
        if (((List)valuedesc.getValue()).size() > 1) {
            if (modeoption == ModeOption.SECOND_OPTION) {
                set.add(((List)valuedesc.getValue()).get(0));
            } else
            if (modeoption == ModeOption.THIRD_OPTION) {
                set.add(((List)valuedesc.getValue()).get(1));
            } else
            if (modeoption == ModeOption.FOURTH_OPTION) {
                set.add(((List)valuedesc.getValue()).get(0));
                set.add(((List)valuedesc.getValue()).get(1));
            }
        }
        return set;
    }

    public final JComponent getView() {
        return wmt.common.gui.utilities.CardPanel.createPanel(outerPanel);
    }

    private void attachListener(ConnectorHandle lifecycleregistrar) {
        lifecycleregistrar.addComponentListener(new wmt.common.components.CenteredLabelListener(this, lifecycleregistrar));
    }

    public final JPanel getPanel() {
        return wmt.common.gui.utilities.CardPanel.createPanel(outerPanel);
    }

    // Rebuilds the tree and the connector arrows between the two selected sides.
    static void rebuildView(ComparisonPanel panel, ColorBlinkPublisher blinkpublisher) {
        // When the update gate is inactive the tree is dropped rather than left showing stale
        // connectors.
        if (!panel.gate.allEnabled()) {
            panel.clearTree();
            return;
        }
        // At least two selected sensors are needed because the loop reads indices 0 and 1; with
        // fewer, or protection disabled, the view is cleared.
        if (panel.scope.getProtectionInfo2(panel.context.getContextId()).getSelection().isNotNone() && ((List)panel.selectedSensors.getValue()).size() >= 2) {
            // A fresh map per rebuild, filled by buildTree, so lookups below only see hosts of the
            // current tree.
            panel.treeCache = new TwoWayMap();
            ViewHost viewhost = ItemListPanel.buildTree(((TreeRoleBinding)panel.treeSource.getValue()).getTree(), panel.context, panel.resolver, panel.scope, panel.nodeSource,
                    panel.builder.withItems((Set)panel.highlightedSet.getValue(), blinkpublisher).withCapability(((Boolean)panel.capabilityScalar.getValue()).booleanValue()), null, panel.treeCache);
            ModeOption modeoption = panel.secondaryMode();
            if (modeoption == ModeOption.SECOND_OPTION) {
                panel.updateSelection((ContextId)((List)panel.selectedSensors.getValue()).get(0), LockStyles.firstSideLabels());
            } else
            if (modeoption == ModeOption.THIRD_OPTION) {
                panel.updateSelection((ContextId)((List)panel.selectedSensors.getValue()).get(1), LockStyles.secondSideLabels());
            }
            panel.secondaryLabelFormat = LockStyles.createLockedDescriptor(panel.combinedMode(), (ModeOption)panel.leftValue.getValue());
            // Old connectors are removed before new ones are added so rebuilds do not stack
            // duplicates.
            panel.rowPanel.removeAll();
            // Removes the previous tree before adding the new one; otherwise both would sit in the
            // full-size layout.
            if (panel.treeComponent != null) {
                panel.innerPanel.remove(panel.treeComponent);
            }
            panel.treeComponent = viewhost.getComponent();
            panel.innerPanel.add(panel.treeComponent);
            List list = (List)panel.selectedSensors.getValue();
            JComponent centercomponent = panel.treeCache.lookup(panel.context.getContextId()).getContentComponent();
            // The drawing below pairs element i with element 1 - i, which only holds for exactly
            // two sides.
            if (!assertionsDisabled && list.size() != 2) {
                throw new AssertionError();
            }
            for (int i = 0; i < list.size(); i++) {
                ContextId sideid = (ContextId)list.get(i);
                // The first side's arrow is shifted 8 pixels up and the second 8 down, and reverse
                // arrows use the opposite sign, so the two directions never overlap.
                int offset = i == 0 ? -8 : 8;
                ViewHost sidehost = panel.treeCache.lookup(sideid).getAnchor();
                if (((Set)panel.highlightedSet.getValue()).contains(sideid)) {
                    ConnectorHandle arrow = ConnectorHandle.createStartHandle(sidehost.getComponent(), centercomponent, new Point(0, offset), LockStyles.baseColor, LockStyles.selectedColor, panel.labelFormat.getText());
                    // Only arrows for sides chosen by the right value get the label listener, and
                    // only while the connectors are visible.
                    if (panel.selectedFor((ModeOption)panel.rightValue.getValue()).contains(sideid) && (Boolean)panel.visibleFlag.getValue()) {
                        panel.attachListener(arrow);
                    }
                    arrow.setVisible((Boolean)panel.visibleFlag.getValue());
                    panel.rowPanel.add(arrow);
                    if (!LockStyles.isDisabled((MessageLevel)panel.statusState.getValue())) {
                        // For i = 0 the other side is 1, for i = 1 it is 0.
                        ContextId otherid = (ContextId)list.get(1 - i);
                        Color color = panel.selectedFor(panel.primaryMode()).contains(otherid) ? LockStyles.selectedColor : LockStyles.unselectedColor;
                        ViewHost otherhost = panel.treeCache.lookup(otherid).getAnchor();
                        Point linkoffset = new Point(-2, 0);
                        String tooltip = panel.labelFormat.getText();
                        ConnectorHandle link = new ConnectorHandle(i == 0 ? ConnectorSide.UPPER : ConnectorSide.LOWER, otherhost, sidehost, linkoffset);
                        link.setForeground(color);
                        link.setOutlineColor(color);
                        link.setToolTipText(tooltip);
                        link.setVisible((Boolean)panel.visibleFlag.getValue());
                        panel.rowPanel.add(link);
                    }
                }
                // Reverse arrows run from the center to the side and use the secondary label text
                // built above.
                if (panel.selectedFor(panel.combinedMode()).contains(sideid)) {
                    ConnectorHandle arrow = ConnectorHandle.createEndHandle(centercomponent, sidehost.getComponent(), new Point(0, -offset), LockStyles.baseColor, LockStyles.highlightColor, panel.secondaryLabelFormat.getText());
                    if (panel.selectedFor((ModeOption)panel.leftValue.getValue()).contains(sideid) && (Boolean)panel.visibleFlag.getValue()) {
                        panel.attachListener(arrow);
                    }
                    arrow.setVisible((Boolean)panel.visibleFlag.getValue());
                    panel.rowPanel.add(arrow);
                }
                if (sideid.isSlot()) {
                    StatusPresenter statuspresenter = panel.resolver.resolveContext(sideid);
                    ProtectionState protectionstate = statuspresenter.getProtectionState();
                    if (statuspresenter.getSlot().isSupported() && (protectionstate.isFirstEnabled() || protectionstate.isSecondEnabled())) {
                        // A placed slot with either protection enabled is expected to map to a
                        // composite host with at least two parts; part 1 points to part 0.
                        CompositeViewHost compositehost = (CompositeViewHost)panel.treeCache.lookup(sideid);
                        ViewHost[] parts = compositehost.getParts();
                        Color color = panel.selectedFor(panel.primaryMode()).contains(sideid) ? LockStyles.selectedColor : LockStyles.unselectedColor;
                        ConnectorHandle arrow = ConnectorHandle.createLinkHandle(parts[1], parts[0], new Point(0, offset), color, color, panel.labelFormat.getText());
                        if (panel.selectedFor((ModeOption)panel.leftPlacement.getValue()).contains(sideid)) {
                            panel.attachListener(arrow);
                        }
                        panel.rowPanel.add(arrow);
                        if (panel.selectedFor(panel.combinedMode()).contains(sideid)) {
                            ConnectorHandle reverse = ConnectorHandle.createEndLinkHandle(parts[0], parts[1], new Point(0, -offset), LockStyles.baseColor, LockStyles.highlightColor, panel.secondaryLabelFormat.getText());
                            if (panel.selectedFor((ModeOption)panel.leftValue.getValue()).contains(sideid)) {
                                panel.attachListener(reverse);
                            }
                            panel.rowPanel.add(reverse);
                        }
                    }
                }
            }
            // The connectors are added outside layout, so the panel is invalidated, relaid and
            // repainted explicitly.
            panel.innerPanel.invalidate();
            panel.innerPanel.revalidate();
            panel.innerPanel.repaint();
            return;
        }
        panel.clearTree();
    }

    static ModeOption selectMode(ComparisonPanel panel, ModeOption modeoption, ModeOption modeoption1) {
        return pickMode(modeoption, modeoption1);
    }
}
