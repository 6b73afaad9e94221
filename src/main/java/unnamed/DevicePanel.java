/*
 * Builds one row-style view for a device in a scope. It has a bordered content panel with a header
 * part, an optional status cell, a title, two label toolbars, a center area holding a one-row grid
 * panel filled by LabelListUpdater, and a series of signal indicators. Below that sits a framed
 * detail panel for the FPGA-unavailable alarm, which starts hidden. The constructor creates the
 * indicators, records each in a map wrapped by statePublisher, binds the toolbar and status
 * publishers to widgets, and calls buildLayout. The hover and press flags are shared by
 * setHovered, setPressed and updateBackground, which recolors the content and detail panels.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.Cursor2;

public final class DevicePanel
    implements ViewHost
{
    final Scope context;
    /**
     * Drives most choices in buildLayout (footer, header, selected, focusable, sortable) and
     * supplies the strategy that configure uses.
     */
    private final ComponentOptions settings;
    private final PriceLabelPanel headerPart;
    private final portal.publishers.ValueCell statePublisher;
    final JPanel contentPanel = new JPanel(new FormLayout());

    /**
     * Used both for the content panel's line border and for the header's one-pixel right-edge
     * matte line when a footer is shown.
     */
    private static Color borderColor;
    /**
     * Resting background that updateBackground falls back to when neither highlight flag is set.
     */
    private static Color backgroundColor;
    private static Border defaultBorder;

    static {
        borderColor = Color.GRAY;
        defaultBorder = BorderFactory.createLineBorder(borderColor);
        backgroundColor = Color.WHITE;
    }
    /**
     * Hover state; it is checked before tertiaryHighlighted, so hover wins when both are set.
     */
    private boolean primaryHighlighted;
    private boolean tertiaryHighlighted;

    private final portal.ui.widgets.LabelWidget2 leftToolbar;
    private final portal.ui.widgets.LabelWidget2 rightToolbar;
    private final JPanel centerPanel;
    JLabel titleLabel;

    private final portal.ui.widgets.WidgetUpdateHelper infoWidget;
    private final JPanel outerPanel;
    /**
     * GridLayout with one row, any number of columns and a one-pixel horizontal gap; it becomes
     * the center panel's content at the end of buildLayout.
     */
    final JPanel gridPanel;

    SignalIndicator mainIndicator;
    /**
     * Array sizes are fixed in the constructor: one extra, two pair and five plain indicators,
     * laid out by buildLayout as plain, then pair, then extra.
     */
    final SignalIndicator[] extraIndicators;
    final SignalIndicator[] pairIndicators;
    private final SignalIndicator[] indicators;

    private final portal.ui.widgets.WidgetUpdateHelper statusWidget;
    private final portal.ui.widgets.WidgetUpdateHelper actionWidget;
    final JPanel detailPanel;

    public DevicePanel(Scope scope, ComponentOptions options) {
        leftToolbar = new portal.ui.widgets.LabelWidget2();
        rightToolbar = new portal.ui.widgets.LabelWidget2();
        centerPanel = new JPanel(new BorderLayout());
        infoWidget = new portal.ui.widgets.WidgetUpdateHelper();
        outerPanel = new JPanel(new FormLayout());
        gridPanel = new JPanel(new GridLayout(1, 0, 1, 0));
        statusWidget = new portal.ui.widgets.WidgetUpdateHelper();
        actionWidget = new portal.ui.widgets.WidgetUpdateHelper();
        detailPanel = PanelFactory.createBorderPanel();
        titleLabel = new JLabel("");

        context = scope;
        settings = options;

        headerPart = new PriceLabelPanel(scope, options);

        // createIndicator puts each new indicator in this map, keyed by BundleConnectable.ofMode
        // for the scope's ad, the connection and the device type. MapSelector receives the map
        // below, so the state publisher reaches the same indicator objects that the arrays hold.
        HashMap stateMap = new HashMap();
        indicators = new SignalIndicator[5];
        // The main and extra indicators go through the boolean overload and get racType; the pair
        // and plain ones get ddrType.
        mainIndicator = createIndicator(options, stateMap, ConnectionType.DPP_0, true);
        extraIndicators = new SignalIndicator[1];
        for (int i = 0; i < extraIndicators.length; i++) {
            extraIndicators[i] = createIndicator(options, stateMap, ConnectionType.DPP_21, true);
        }
        pairIndicators = new SignalIndicator[2];
        for (int i = 0; i < pairIndicators.length; i++) {
            // Pair indicators use dppForChannel(i) for i = 0 and 1, and the plain ones below use
            // dpp(i) for i = 0 to 4.
            pairIndicators[i] = createIndicator(options, stateMap, ConnectionType.dppForChannel(i), wmt.common.framework.DeviceType.ddrType);
        }
        for (int i = 0; i < indicators.length; i++) {
            indicators[i] = createIndicator(options, stateMap, ConnectionType.dpp(i), wmt.common.framework.DeviceType.ddrType);
        }

        // Registry entries matching HasFlagFilter feed an operation node whose MapSelector also
        // holds this panel and the indicator map; getPublisher returns that node.
        portal.publishers.ValueCell pubMap = ComponentRegistry.forFilter(scope, new HasFlagFilter());
        statePublisher = new portal.publishers.OperationNode(new MapSelector(this, pubMap, stateMap), pubMap);

        final PortOperands info = new PortOperands(scope);
        leftToolbar.setLabelFont(PortalLookAndFeel.getPlainBaseFont());

        portal.publishers.ValueCell concat;
        // propagate only the label with no separator
        if (!settings.isSelected() || settings.fullWidth) {
            concat = info.getLabel();
        } else {
        // propagate the secondary label, joined with the label when visible
            if (settings.isVisible()) {
                concat = portal.publishers.StringConcatOperation.concat(info.getSecondary(), new portal.publishers.ConstantBinding("-", (byte) 0), info.getLabel());
            } else {
                concat = info.getSecondary();
            }
        }

        // The computed label cell is listed first and the constant label text from
        // ComponentOptions second.
        final portal.publishers.FirstEnabledPublisher firstEnabled =
            new portal.publishers.FirstEnabledPublisher(
                new portal.publishers.ValueCell[] {
                    concat,
                    new portal.publishers.ConstantBinding(ComponentOptions.getLabelText(), (byte) 0)
                });
        leftToolbar.bind(firstEnabled);
        centerPanel.setOpaque(false);
        rightToolbar.setLabelFont(PortalLookAndFeel.getPlainTenFont());
        // The right toolbar's editor is visible only for sortable options; its text is derived
        // from the parent slot protections.
        rightToolbar.getEditorComponent().setVisible(settings.isSortable());

        portal.publishers.ValueCell labelBo1 = SlotProtectionManager.getParentProtections(scope);
        portal.publishers.OperationNode displayNode = new portal.publishers.OperationNode(new DisplayTextOperator(labelBo1, scope), labelBo1);
        rightToolbar.bind(displayNode);

        // Hidden at start. actionWidget attaches the FPGA-unavailable alarm cell with a
        // ValueVisibilityTask, except in ring or protection frameworks, where no task is attached.
        detailPanel.setVisible(false);
        portal.publishers.ValueCell bo = AlarmTreeOperation.createForRoot(scope, ConfigAlarmType.FPGA_UNAVAILABLE);

        if (!scope.getFramework().isRingOrProtection()) {
            actionWidget.attach(bo, outerPanel, new ValueVisibilityTask(this, bo));
        }
        // read as watching the device status in this scope (Scope has no event registry; watch()
        // creates the device-status cell in the scope's database)
        scope.scalar(syviza.definition.MibDefinitions.DEVICE_STATUS);
        buildLayout();

        // Both highlight flags are still false here, so this sets the resting white background.
        updateBackground();

        portal.publishers.ValueCell bo3 = new PortOperands(scope).getRange();
        // The title switches to an italic form of its own font. ErrorMessageTask on the range cell
        // updates the center panel through a WidgetUpdateHelper that is not kept in a field.
        titleLabel.setFont(titleLabel.getFont().deriveFont(Font.ITALIC));

        new portal.ui.widgets.WidgetUpdateHelper().attach(bo3, centerPanel, new ErrorMessageTask(this, bo3));
    }

    // the flag is not used; always creates a RAC-type indicator
    private SignalIndicator createIndicator(ComponentOptions options, HashMap stateMap, ConnectionType dpp, boolean rac) {
        return createIndicator(options, stateMap, dpp, wmt.common.framework.DeviceType.racType);
    }

    /**
     * Creates the indicator for the panel's scope and registers it in stateMap, so the map and the
     * arrays refer to the same objects.
     */
    private SignalIndicator createIndicator(ComponentOptions options, HashMap stateMap, ConnectionType dpp, wmt.common.framework.DeviceType type) {
        final boolean isRac = type.isRac();
        final SignalIndicator indicator = new SignalIndicator(context, dpp, options, isRac);
        stateMap.put(BundleConnectable.ofMode(context.getScope().getAd(), dpp, type), indicator);
        return indicator;
    }

    /**
     * The column counter hands out positions in insertion order, so leaving a component out shifts
     * every later one. Example with a footer and a header, not selected, focusable, not ring or
     * protection: header 0, status cell 1, title 2, left toolbar 3, right toolbar 4, and the
     * center panel reuses 3. Then come plain indicators 5 to 9, pair 10 and 11, and extra 12.
     * Without a footer, only the header is added to contentPanel.
     */
    private void buildLayout() {
        contentPanel.setBorder(defaultBorder);
        int column = 0;

        final JComponent headerComp = headerPart.getComponent();
        contentPanel.add(headerComp,
                         new LayoutSpec(column++, 0, 1, 3, 0.0, 1.0, 11, 3, new Insets(0, 0, 0, 0), 0, 0));

        if (settings.hasFooter()) {
            headerComp.setBorder(
                BorderFactory.createMatteBorder(0, 0, 0, 1, borderColor));

            if (!settings.isSelected()) {
                // Non-focusable options, or any ring or protection framework, get the main
                // indicator in this slot. Otherwise the slot holds a tiny status cell driven by
                // the options' item handler.
                if (!settings.isFocusable() || context.getFramework().isRingOrProtection()) {
                    contentPanel
                        .add(this.mainIndicator.getComponent(),
                             new wmt.common.gui.utilities.GridBagBuilder(column++, 0, (byte) 0).getConstraints());
                } else {
                    boolean open = settings.isAllowed(context.getFramework());
                    ColorBlinkPublisher itemHandler = settings.getItemHandler();
                    // The box's open flag comes from whether the options allow this framework;
                    // infoWidget ties the item handler to the cell's component with a no-op
                    // callback.
                    StatusCellPanel valuePanel =
                        new StatusCellPanel(ComponentSize.TINY_SIZE,
                                            new portal.publishers.ConstantBinding(DisplayFlags.box(open), (byte) 0), null,
                                            portal.publishers.ConstantBinding.ZERO,
                                            portal.publishers.ConstantBinding.ZERO,
                                            itemHandler);
                    infoWidget.attach(itemHandler, valuePanel.getComponent(), new portal.publishers.NoopCallback());

                    contentPanel
                        .add(valuePanel.getComponent(),
                             new wmt.common.gui.utilities.GridBagBuilder(column++, 0, (byte) 0).fillBoth().getConstraints());
                }
            }

            if (!settings.isSelected()) {
                contentPanel.add(titleLabel,
                                 new LayoutSpec(column++, 1, 1, 1, 0.0, 0.0, 16, 0, new Insets(0, 2, 0, 1), 0,
                                                0));
            }
            // Remembers the left toolbar's column so the center panel can reuse it when a header
            // is present.
            int currentColumn = column;
            if (settings.hasHeader()) {
                contentPanel.add(leftToolbar.getEditorComponent(),
                            new LayoutSpec(column++, 0, 1, 1, 1.0, 0.0, 18, 0, new Insets(0, 3, 0, 0), 0, 0) );
            }

            contentPanel.add(rightToolbar.getEditorComponent(),
                new LayoutSpec(column++, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 4, 0, 2), 0, 0) );

            if (!settings.isSelected()) {
                // With a header, the center panel takes currentColumn and does not advance the
                // counter; without one, it takes the next column itself.
                if (settings.hasHeader()) {
                    contentPanel.add(centerPanel,
                                     new LayoutSpec(currentColumn, 1, 2, 1, 0.0, 0.0, 14, 0,
                                                    new Insets(0, 0, 0, 1), 0, 0));
                } else {
                    contentPanel.add(centerPanel,
                                     new LayoutSpec(column++, 0, 1, 1, 1.0, 0.0, 12, 0,
                                                    new Insets(2, 34, 2, 1), 0, 0));
                }
                for (int i = 0; i < indicators.length; i++) {
                    final SignalIndicator signalIndicator = indicators[i];
                    contentPanel.add(signalIndicator.getComponent(), new wmt.common.gui.utilities.GridBagBuilder(column++, 0, (byte) 0).getConstraints());
                }

                for (int i = 0; i < pairIndicators.length; i++) {
                    final SignalIndicator signalIndicator = pairIndicators[i];
                    contentPanel.add(signalIndicator.getComponent(), new wmt.common.gui.utilities.GridBagBuilder(column++, 0, (byte) 0).getConstraints());
                }

                for (int i = 0; i < extraIndicators.length; i++) {
                    final SignalIndicator signalIndicator2 = extraIndicators[i];
                    contentPanel.add(signalIndicator2.getComponent(), new wmt.common.gui.utilities.GridBagBuilder(column++, 0, (byte) 0).getConstraints());
                }
            }
        }
        // The detail panel is built whatever the options. It is framed in the error color, with a
        // centered error-colored title and a highlighted text panel for the FPGA-unavailable
        // alarm's category and label.
        detailPanel.setOpaque(true);
        detailPanel.setBorder(BorderFactory.createLineBorder(PortalLookAndFeel.errorColor));
        final JLabel label = new JLabel(Strings.FPGA_UNAVAILABLE_TITLE.get(new String[0]), 0);
        label.setForeground(PortalLookAndFeel.errorColor);
        detailPanel.add(PanelFactory.createCenterPanel(label), "North");
        final HighlightedTextPanel attached = new HighlightedTextPanel(null, ConfigAlarmType.FPGA_UNAVAILABLE.getCategory());
        attached.setOpaque(false);
        detailPanel.add(attached, "Center");
        attached.highlight(ConfigAlarmType.FPGA_UNAVAILABLE.getLabel(), ConfigAlarmType.FPGA_UNAVAILABLE.getLabel());

        outerPanel.add(detailPanel, new wmt.common.gui.utilities.GridBagBuilder(0, 1, (byte) 0).fillHorizontalExpand().getConstraints());
        outerPanel.add(contentPanel, new wmt.common.gui.utilities.GridBagBuilder(0, 0, (byte) 0).fillHorizontalExpand().getConstraints());
        final ComponentRegistry forScope = ComponentRegistry.forScope(context);
        gridPanel.setOpaque(false);

        // The band's OID source and the registry's class list are combined with zipAnd, and
        // LabelListUpdater refreshes gridPanel from the combined cell.
        portal.publishers.ValueCell classList = new portal.publishers.OperationNode(new ClassListOperator(this, context, forScope),forScope);
        portal.publishers.ValueCell concat = PublisherOps.zipAnd(OidSources.createForBand(context), classList);

        statusWidget.attach(concat, gridPanel, new LabelListUpdater(this, concat));

        setComponent(gridPanel);
    }

    /**
     * Clears the center panel first, so it holds only the given component.
     */
    public final void setComponent(JComponent component) {
        centerPanel.removeAll();
        centerPanel.add(component, BorderLayout.CENTER);
    }

    public final JComponent getComponent() {
        return outerPanel;
    }

    public final int getRowCount() {
        return 0;
    }

    public final int getColumnCount() {
        return 0;
    }

    public final void setHovered(final boolean hovered) {
        this.primaryHighlighted = hovered;
        this.updateBackground();
    }

    public final void setPressed(final boolean pressed) {
        this.tertiaryHighlighted = pressed;
        this.updateBackground();
    }

    /**
     * Hovered and pressed together give the PrimaryTwo theme color, pressed alone gives
     * PrimaryThree, and neither gives the white default. Only the content and detail panels are
     * recolored.
     */
    private void updateBackground() {
        Color backg;
        if (primaryHighlighted) {
            backg = wmt.common.gui.utilities.ThemeColors.getColor("PrimaryTwo");
        } else if (tertiaryHighlighted) {
            backg = wmt.common.gui.utilities.ThemeColors.getColor("PrimaryThree");
        } else {
            backg = backgroundColor;
        }
        contentPanel.setBackground(backg);
        detailPanel.setBackground(backg);
    }

    public final void addListener(final Edge listener) {
    }

    public final void removeListener(final Edge listener) {
    }

    /**
     * The handler reaches only components present at call time; components added to the tree later
     * do not get it.
     */
    public final void addMouseListener(final ClickHandler listener) {
        attachMouseHandler(outerPanel, listener, settings);
    }

    /**
     * Removes the listener from the outer panel directly, then from its descendants through the
     * recursive utilities, mirroring attachMouseHandler.
     */
    public final void removeMouseListener(final ClickHandler listener) {
        final JComponent comp = outerPanel;
        comp.removeMouseListener(listener);
        comp.removeMouseMotionListener(listener);
        wmt.common.gui.utilities.ComponentUtils.removeMouseListenerRecursive(comp, listener);
        wmt.common.gui.utilities.ComponentUtils.removeMouseMotionListenerRecursive(comp, (MouseMotionListener)listener);
    }

    /**
     * Adds the listener and the tracked cursor to the component, then recurses into each child.
     * Each child is cast to JComponent, so every descendant must be one.
     */
    private static void attachMouseHandler(final JComponent comp, final ClickHandler listener, final ComponentOptions options) {
        comp.addMouseListener(listener);
        comp.addMouseMotionListener(listener);
        WaitCursorManager.setCursorTracked(comp, ComponentOptions.getCursor());
        Component[] components;
        for (int length = (components = comp.getComponents()).length, i = 0; i < length; ++i) {
            final Component c = components[i];
            attachMouseHandler((JComponent)c, listener, options);
        }
    }

    public final NamedLabelPanel getModel() {
        return null;
    }

    public final portal.publishers.ValueCell getPublisher() {
        return this.statePublisher;
    }

    public final ViewHost getParentHost() {
        return this;
    }

    /**
     * Any earlier subscriptions of this panel are dropped before the strategy visits each port
     * group type. A null registry skips the unsubscribe but is still passed to visit.
     */
    public final void configure(final AdTree bundle, final SubscriptionRegistry registry, final wmt.common.framework.PortGroupType[] types) {
        if (registry != null) {
            registry.unsubscribe(this);
        }
        for (final wmt.common.framework.PortGroupType type : types) {
            settings.getStrategy().visit(registry, this, bundle, type, context.getScope());
        }
    }

    public final JComponent getWrappedComponent() {
        return null;
    }
}
