/*
 * Shows one port's connection settings as a row: a side column of status, title, summary and two
 * unit-label lines, plus an optional spacer whose side follows the orientation. Subscription
 * binders made in the constructor feed the input, flag, port and name cells into handler objects.
 * The static helpers forward to private and package methods, so other classes of the package can
 * reach them. Summary text comes from a ConnectionTypeOptions through updateSummary, updateLabels
 * and buildDetail, while checkCompatibility compares it with the port's CircuitType to pick a
 * status icon. configure hands in the registry that notifyChange uses to subscribe per port type.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ConstantPublisher;
import portal.publishers.ValueCell;
import portal.publishers.IntegerReconciler;
import portal.ui.widgets.SubscriptionBinder;
import wmt.common.framework.TransmissionRate;
import wmt.common.framework.CircuitStatusIcon;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ThemeColors;

public final class PortPanel implements ViewHost {
    /**
     * One-row grid, so the side panel and the spacer get equal widths when both are present.
     */
    final JPanel rootPanel = new JPanel(new GridLayout(1, 0));
    /**
     * In the root only while showBorder is on; updateBorder places it at index 0 or 1.
     */
    private final JPanel spacer = new SpacerPanel();
    final StatusTextPanel summaryLabel = new StatusTextPanel();
    final StatusTextPanel unitPrefixLabel = new StatusTextPanel();
    final StatusTextPanel unitSuffixLabel = new StatusTextPanel();
    private final StatusTextPanel statusLabel = new StatusTextPanel();
    /**
     * Both texts are filled in by the static block at the end of the class.
     */
    private static final String unconfiguredText;
    private static final String configuredText;
    private final SubscriptionBinder sizeWidget = new SubscriptionBinder();
    final ComponentOptions settings;
    final ValueCell inputPublisher;
    private final SubscriptionBinder nameWidget = new SubscriptionBinder();
    final ValueCell portPublisher;
    /**
     * Last tree passed to configure.
     */
    AdTree currentState;
    /**
     * Null until configure runs; notifyChange does nothing while it is null.
     */
    private SubscriptionRegistry callback;
    /**
     * Tree given to the constructor; notifyChange visits only when a new tree's getAd() is the
     * same object as this tree's.
     */
    private final AdTree initialState;
    /**
     * Set by setHovered; wins over hovered when updateBackground picks the colour.
     */
    private boolean selected;
    /**
     * Set by setPressed; used only when selected is false.
     */
    private boolean hovered;
    private Color baseColor;
    /**
     * Set through addListener; updateBorder and the two count methods only distinguish LEFT from
     * any other edge.
     */
    private Edge orientation;
    /**
     * When true the spacer is added, and one of getColumnCount or getRowCount reports a non-zero
     * size.
     */
    private boolean showBorder;
    JLabel titleLabel = new JLabel();
    ValueCell valuePublisher;
    private final SubscriptionBinder titleWidget = new SubscriptionBinder();

    public PortPanel(final AdTree zqInfo, final ValueCell input, final ValueCell port, final MessageLevel rpInfo, final ComponentOptions settings, final ValueCell namePublisher, final Scope scope) {
        this.initialState = zqInfo;
        this.inputPublisher = input;
        // Flag cell from CircuitPlanner, watched below by the title binder.
        this.valuePublisher = CircuitPlanner.createFlagSource(scope);
        this.sizeWidget.attach(input, this.rootPanel, new ReleaseHandler(this));
        this.portPublisher = port;
        this.settings = settings;
        // Runs while showBorder is still false, so it only installs the right-side border and adds
        // no spacer.
        this.addListener(Edge.RIGHT);
        this.summaryLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
        this.unitPrefixLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
        this.unitSuffixLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
        this.nameWidget.attachAll(new Subscribable[] { this.inputPublisher }, this.rootPanel, new StateDispatcher(this));
        this.titleLabel.setFont(PortalLookAndFeel.getPlainBaseFont());
        this.titleWidget.attachAll(new Subscribable[] { this.valuePublisher }, this.rootPanel, new StatusLabelUpdater5(this));
        final Color baseColor = new Color(14737632);
        // Foreground is three darker() steps below the base colour. The root is not opaque, so it
        // does not paint this background itself; updateBackground later copies colours to its
        // direct children.
        this.rootPanel.setForeground(baseColor.darker().darker().darker());
        this.baseColor = baseColor;
        this.rootPanel.setBackground(baseColor);
        this.rootPanel.setOpaque(false);
        final JPanel sidePanel = new JPanel(new FormLayout());
        sidePanel.setOpaque(true);
        // Seven rows in one column: spacer, status, title, summary, two unit lines and a spacer.
        // The summary and unit rows get zero vertical weight and one-pixel side insets, and the
        // bottom spacer's left inset is 80 when settings.isSelected() and 50 otherwise.
        sidePanel.add(new SpacerPanel(), new LayoutSpec(0, 0, 1, 1, 0.0, 1.0, 11, 0, new Insets(0, 0, 0, 0), 0, 0));
        sidePanel.add(this.statusLabel, new LayoutSpec(0, 1, 1, 1, 0.0, 1.0, 11, 0, new Insets(0, 0, 0, 0), 0, 0));
        sidePanel.add(this.titleLabel, new LayoutSpec(0, 2, 1, 1, 1.0, 1.0, 11, 0, new Insets(0, 0, 0, 0), 0, 0));
        sidePanel.add(this.summaryLabel, new LayoutSpec(0, 3, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
        sidePanel.add(this.unitPrefixLabel, new LayoutSpec(0, 4, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
        sidePanel.add(this.unitSuffixLabel, new LayoutSpec(0, 5, 1, 1, 0.0, 0.0, 11, 0, new Insets(0, 1, 0, 1), 0, 0));
        sidePanel.add(new SpacerPanel(), new LayoutSpec(0, 6, 1, 1, 0.0, 1.0, 11, 0, new Insets(0, settings.isSelected() ? 80 : 50, 0, 0), 0, 0));
        this.rootPanel.add(sidePanel);
        final MessageLevel rpInfo2 = rpInfo;
        this.statusLabel.setFont(PortalLookAndFeel.getPlainTenFont());
        // TDM-only wins over hidden: such a port shows configuredText even when rpInfo is hidden.
        // With neither flag, the status line is hidden.
        if (this.settings.isTdmOnly()) {
            this.statusLabel.setText(PortPanel.configuredText);
        }
        else if (rpInfo2.isHidden()) {
            this.statusLabel.setText(PortPanel.unconfiguredText);
        }
        else {
            this.statusLabel.setVisible(false);
        }
        // This binder is not kept in a field; port, input and name changes all go to one
        // DisplayNameUpdater.
        new SubscriptionBinder().attachAll(new Subscribable[] { port, input, namePublisher }, this.rootPanel, new DisplayNameUpdater(this, namePublisher));
    }
    
    /**
     * Writes only summaryLabel and leaves the unit lines as they were. ART gets a fixed text. A
     * listed type without ethernet shows the TDM port count, e.g. 4 ports give "4x" plus the
     * TDM_PORT text. Ethernet with TDM shows the speed, then the detail in parentheses, and
     * ethernet alone shows the speed. TDM or wayside alone shows the detail, and any other mix
     * leaves the label unchanged.
     */
    private void updateSummary(final ConnectionTypeOptions dd) {
        if (dd.getName() == ConnectionType.ART) {
            this.summaryLabel.setText(Strings.ART_SUMMARY.format(new String[0]));
            return;
        }
        if (dd.getName().isListed() && !dd.supportsAny(PortType.ethernet)) {
            final int portCount;
            if ((portCount = dd.getSize(PortType.tdm).getPortCount()) == 1) {
                this.summaryLabel.setText(Strings.TDM_PORT.format(new String[0]));
            }
            else {
                this.summaryLabel.setText(new StringBuffer().append(portCount).append("x").append(Strings.TDM_PORT.format(new String[0])).toString());
            }
        }
        else if (dd.supportsAny(PortType.ethernet) && dd.supportsAny(PortType.tdm)) {
            final String text = new StringBuffer(String.valueOf(String.valueOf(formatSpeed(dd)))).append(" ").append(wrapParens(this.buildDetail(dd))).toString();
            this.summaryLabel.setText(text);
        }
        else if (dd.supportsAny(PortType.ethernet)) {
            this.summaryLabel.setText(formatSpeed(dd));
        }
        else if (dd.supportsAny(PortType.tdm) || dd.supportsAny(PortType.wayside)) {
            this.summaryLabel.setText(this.buildDetail(dd));
        }
    }
    
    /**
     * Shows the limited port count as "Nx" in the summary and spreads the unit label over the two
     * unit lines.
     */
    private void updateSize(final ConnectionSize ew) {
        this.summaryLabel.setText(new StringBuffer().append(ew.getPortLimitedCount()).append("x").toString());
        final TransmissionRate unit = ew.getUnit();
        // a unit label like "a/b" is shown on two lines; without '/' the second line stays empty
        final String[] parts = new String[2];
        final String s;
        final int index;
        // Only the first '/' splits, so "a/b/c" gives "a" and "b/c". With no '/', parts[1] stays
        // null and the second line is cleared.
        if ((index = (s = unit.getLabel()).indexOf("/")) == -1) {
            parts[0] = s;
        }
        else {
            parts[0] = s.substring(0, index);
            parts[1] = s.substring(index + 1);
        }
        this.unitPrefixLabel.setText(parts[0]);
        this.unitSuffixLabel.setText(parts[1]);
    }

    /**
     * The precondition that TDM or wayside is supported is checked only by the assert. The method
     * first builds the unit part s, then prefixes it with a count.
     */
    private String buildDetail(final ConnectionTypeOptions dd) {
        assert dd.supportsAny(PortType.tdm) || dd.supportsAny(PortType.wayside);
        String s = "";
        // With ethernet, s is only the wayside add-on: "+U" for one wayside port, "+3xU" for
        // three, and empty with no wayside ports. Without ethernet, s is the TDM unit, or else the
        // wayside unit.
        if (dd.supportsAny(PortType.ethernet)) {
            if (dd.supportsAny(PortType.wayside) && dd.getSize(PortType.wayside).getPortLimitedCount() > 0) {
                final ConnectionSize size;
                final long portLimitedCount;
                if ((portLimitedCount = (size = dd.getSize(PortType.wayside)).getPortLimitedCount()) == 1L) {
                    s = new StringBuffer().append("+").append(size.getUnit().getLabel()).toString();
                }
                else {
                    s = new StringBuffer().append("+").append(portLimitedCount).append("x").append(size.getUnit().getLabel()).toString();
                }
            }
        }
        else if (dd.supportsAny(PortType.tdm)) {
            s = dd.getSize(PortType.tdm).getUnit().getLabel();
        }
        else if (dd.supportsAny(PortType.wayside)) {
            s = dd.getSize(PortType.wayside).getUnit().getLabel();
        }
        // The count comes from TDM when present, else from wayside. For example, 2 TDM ports with
        // s "+3xU" give "2x+3xU", and a primary-group type adds its display name and ": " in
        // front.
        if (dd.supportsAny(PortType.tdm)) {
            final String text = new StringBuffer().append(dd.getSize(PortType.tdm).getPortLimitedCount()).append("x").append(s).toString();
            if (dd.getName().isPrimaryGroup()) {
                return new StringBuffer().append(dd.getName().getDisplayName()).append(": ").append(text).toString();
            }
            return text;
        }
        else {
            final String text2 = new StringBuffer().append(dd.getSize(PortType.wayside).getPortLimitedCount()).append("x").append(s).toString();
            return text2;
        }
    }

    private static String wrapParens(final String text) {
        return new StringBuffer().append("(").append(text).append(")").toString();
    }
    
    /**
     * Returns "???" for null options and the NO_ETHERNET text when there is no ethernet size.
     * Otherwise the ethernet and wayside rates are summed in bps before IntegerReconciler.toMbps
     * converts them, and a listed type adds " - " and its name.
     */
    private static String formatSpeed(final ConnectionTypeOptions dd) {
        if (dd == null) {
            return "???";
        }
        final ConnectionSize size;
        if ((size = dd.getSize(PortType.ethernet)) == null) {
            return Strings.NO_ETHERNET.format(new String[0]);
        }
        long sizeBps = size.getSizeBps();
        if (dd.supportsAny(PortType.wayside)) {
            sizeBps += dd.getSize(PortType.wayside).getSizeBps();
        }
        if (dd.getName().isListed()) {
            return new StringBuffer(String.valueOf(IntegerReconciler.toMbps(sizeBps))).append(" ").append("Mbps").append(" - ").append(dd.getName()).toString();
        }
        return new StringBuffer(String.valueOf(IntegerReconciler.toMbps(sizeBps))).append(" ").append("Mbps").toString();
    }
    
    @Override
    public final JComponent getComponent() {
        return this.rootPanel;
    }
    
    @Override
    public final int getColumnCount() {
        // With showBorder on, only one of the two counts is non-zero, picked by orientation; both
        // come from the root height. For example, height 40 gives 37 here for LEFT, or 34 from
        // getRowCount for any other edge.
        if (this.showBorder && this.orientation == Edge.LEFT) {
            return this.rootPanel.getHeight() - 3;
        }
        return 0;
    }
    
    @Override
    public final int getRowCount() {
        if (this.showBorder && this.orientation != Edge.LEFT) {
            return this.rootPanel.getHeight() - 6;
        }
        return 0;
    }
    
    /**
     * Stores into selected, not hovered, then recolours.
     */
    @Override
    public final void setHovered(final boolean selected) {
        this.selected = selected;
        this.updateBackground();
    }
    
    /**
     * Stores into hovered, then recolours.
     */
    @Override
    public final void setPressed(final boolean hovered) {
        this.hovered = hovered;
        this.updateBackground();
    }
    
    /**
     * Re-runs updateBorder so the spacer is added or removed at once.
     */
    public final void setShowBorder(final boolean showBorder) {
        this.showBorder = showBorder;
        this.updateBorder();
    }
    
    @Override
    public final void addListener(final Edge orientation) {
        this.orientation = orientation;
        this.updateBorder();
    }

    private void updateBorder() {
        // Each call starts from a root without the spacer; removing a component that is not a
        // child does nothing.
        this.rootPanel.remove(this.spacer);
        // the spacer goes on the side given by the orientation
        if (this.orientation == Edge.LEFT) {
            this.rootPanel.setBorder(new LeftEdgeBorder(this, 2));
            if (this.showBorder) {
                // Index 0 puts the spacer before the side panel; the other branch uses index 1,
                // after it.
                this.rootPanel.add(this.spacer, 0);
            }
        }
        else {
            this.rootPanel.setBorder(new ShiftedBorderRight(this, 2));
            if (this.showBorder) {
                this.rootPanel.add(this.spacer, 1);
            }
        }
    }
    
    @Override
    public final void removeListener(final Edge orientation) {
    }
    
    @Override
    public final void setComponent(final JComponent component) {
    }
    
    /**
     * Registers the handler on the root and, through the ComponentUtils recursive helpers, on its
     * descendants. The cursor is the multi-select one when settings allow multi-select. Key events
     * are wired only when the handler also implements KeyListener.
     */
    @Override
    public final void addMouseListener(final ClickHandler handler) {
        this.rootPanel.addMouseListener(handler);
        this.rootPanel.addMouseMotionListener(handler);
        WaitCursorManager.setCursorTracked(this.rootPanel, this.settings.isMultiSelect() ? Icons.MULTI_SELECT.getCursor() : ComponentOptions.getCursor());
        ComponentUtils.addMouseListenerRecursive((Component)this.rootPanel, (MouseListener)handler);
        ComponentUtils.addMouseMotionListenerRecursive((Component)this.rootPanel, (MouseMotionListener)handler);
        if (handler instanceof KeyListener) {
            this.rootPanel.addKeyListener((KeyListener)handler);
            ComponentUtils.addKeyListenerRecursive((Component)this.rootPanel, (KeyListener)handler);
        }
    }
    
    /**
     * Undoes the listener registrations of addMouseListener for the same handler; the cursor set
     * there is left as it is.
     */
    @Override
    public final void removeMouseListener(final ClickHandler handler) {
        this.rootPanel.removeMouseListener(handler);
        this.rootPanel.removeMouseMotionListener(handler);
        ComponentUtils.removeMouseListenerRecursive(this.rootPanel, handler);
        ComponentUtils.removeMouseMotionListenerRecursive((JComponent)this.rootPanel, (MouseMotionListener)handler);
        if (handler instanceof KeyListener) {
            this.rootPanel.removeKeyListener((KeyListener)handler);
            ComponentUtils.removeKeyListenerRecursive(this.rootPanel, (KeyListener)handler);
        }
    }
    
    @Override
    public final NamedLabelPanel getModel() {
        return null;
    }
    
    @Override
    public final ViewHost getParentHost() {
        return null;
    }
    
    public final void setBaseColor(final Color baseColor) {
        this.baseColor = baseColor;
        this.updateBackground();
    }
    
    /**
     * selected takes precedence over hovered, and each blends the base colour with a theme colour
     * through ColorMixer.blendColors with 156. Only the root and its direct children, the side
     * panel and the spacer, get the colour; the labels inside the side panel are left unchanged
     * here.
     */
    private void updateBackground() {
        Color blendColors;
        if (this.selected) {
            blendColors = ColorMixer.blendColors(this.baseColor, ThemeColors.getColor("PrimaryTwo"), 156);
        }
        else if (this.hovered) {
            blendColors = ColorMixer.blendColors(this.baseColor, ThemeColors.getColor("PrimaryThree"), 156);
        }
        else {
            blendColors = this.baseColor;
        }
        this.rootPanel.setBackground(blendColors);
        for (int i = 0; i < this.rootPanel.getComponentCount(); ++i) {
            this.rootPanel.getComponent(i).setBackground(blendColors);
        }
    }
    
    @Override
    public final ValueCell getPublisher() {
        // Returns a new constant holding an empty map on every call.
        return new ConstantPublisher(new HashMap(), (byte) 0);
    }
    
    @Override
    public final void configure(final AdTree zqInfo, final SubscriptionRegistry registry, final PortGroupType[] array) {
        // Stores the tree and registry before notifyChange, which does nothing without a registry.
        this.currentState = zqInfo;
        this.callback = registry;
        this.notifyChange(zqInfo);
    }
    
    static void applyState(final PortPanel panel, final AdTree zqInfo) {
        panel.notifyChange(zqInfo);
    }

    static void updateSummary(final PortPanel panel, final ConnectionTypeOptions dd) {
        panel.updateSummary(dd);
    }

    /**
     * With a registry present, it first unsubscribes this panel, then adds new visits. New visits
     * happen only in multi-select mode, once the input cell is settled and the tree's getAd() is
     * identical (==) to the initial tree's.
     */
    void notifyChange(final AdTree zqInfo) {
        if (this.callback == null) {
            return;
        }
        this.callback.unsubscribe(this);
        if (this.settings.isMultiSelect() && this.inputPublisher.isSettled() && zqInfo.getAd() == this.initialState.getAd()) {
            final ConnectionType name = ((ConnectionTypeOptions)this.inputPublisher.getValue()).getName();
            final ConnectionVisitor visitor = this.settings.getStrategy();
            final List connectionTypes = ((ConnectionTypeOptions)this.inputPublisher.getValue()).getConnectionTypes();
            final PortType[] types;
            // Makes one visit per configured port type found in the input's connection types. For
            // example, configured types ethernet and tdm with only tdm in the list give one visit,
            // for tdm.
            for (int length = (types = this.settings.getTypes()).length, i = 0; i < length; ++i) {
                final PortType type;
                if (connectionTypes.contains(type = types[i])) {
                    visitor.visit(this.callback, this, zqInfo, type.getFrameworkType(), name);
                }
            }
        }
    }

    static void buildDetail(final PortPanel panel, final ConnectionTypeOptions dd) {
        // The full layout: summary plus unit labels.
        panel.updateLabels(dd);
    }

    static CircuitStatusIcon statusFor(final PortPanel panel, final ConnectionTypeOptions dd) {
        return panel.checkCompatibility(dd);
    }

    /**
     * Checks wayside with a non-zero port count first, and it needs the same unit as the setting.
     * Aux mode then gives UNKNOWN. Ethernet or TDM needs an unrestricted rate or a rate in the
     * same group as the setting's unit, and any other type gives WARNING.
     */
    CircuitStatusIcon checkCompatibility(final ConnectionTypeOptions dd) {
        if (this.portPublisher.isSettled() && this.inputPublisher.isSettled()) {
            if (dd.supportsAny(PortType.wayside) && dd.getSize(PortType.wayside).getPortCount() != 0) {
                // The port setting is the terminal's CircuitType (ColorMixer passes buildSharedBase), which has no wayside
                // value: read as the setting's unit matching the wayside unit.
                if (((CircuitType)this.portPublisher.getValue()).getUnit() == dd.getSize(PortType.wayside).getUnit()) {
                    return CircuitStatusIcon.UNKNOWN;
                }
                return CircuitStatusIcon.INCOMPATIBLE_TYPE;
            }
            if (this.settings.isAuxMode()) {
                return CircuitStatusIcon.UNKNOWN;
            }
            if (dd.supportsAny(PortType.ethernet, PortType.tdm)) {
                final TransmissionRate unitForType = dd.getUnitForType(PortType.ethernet, PortType.tdm);
                final CircuitType setting = (CircuitType)this.portPublisher.getValue();
                if (unitForType == TransmissionRate.UNRESTRICTED) {
                    return CircuitStatusIcon.UNKNOWN;
                }
                if (unitForType.getGroup() == setting.getUnit().getGroup()) {
                    return CircuitStatusIcon.UNKNOWN;
                }
                return CircuitStatusIcon.INCOMPATIBLE_TYPE;
            }
            return CircuitStatusIcon.WARNING;
        }
        // nothing to compare against until both publishers hold values
        return CircuitStatusIcon.UNKNOWN;
    }

    /**
     * In aux mode only an aux-capable type changes the summary, to the aux port count followed by
     * the default aux symbol, e.g. "2x" plus the symbol. Otherwise the summary follows
     * updateSummary.
     */
    void refreshSummary(final ConnectionTypeOptions dd) {
        if (this.settings.isAuxMode()) {
            if (dd.supportsAny(PortType.aux)) {
                this.summaryLabel.setText(new StringBuffer().append(dd.getSize(PortType.aux).getPortCount()).append("x").append(AuxUnit.DEFAULT.getSymbol()).toString());
            }
        }
        else {
            this.updateSummary(dd);
        }
    }

    /**
     * Ethernet with TDM puts the speed in the summary and the parenthesised detail on the first
     * unit line, while ethernet alone clears both unit lines. TDM types that are neither listed
     * nor in a group use updateSize; other TDM types go through updateSummary, which keeps the
     * unit lines. Wayside alone uses updateSize.
     */
    void updateLabels(final ConnectionTypeOptions dd) {
        if (dd.supportsAny(PortType.ethernet) && dd.supportsAny(PortType.tdm)) {
            this.summaryLabel.setText(formatSpeed(dd));
            this.unitPrefixLabel.setText(wrapParens(this.buildDetail(dd)));
            this.unitSuffixLabel.setText(null);
            return;
        }
        if (dd.supportsAny(PortType.ethernet)) {
            this.summaryLabel.setText(formatSpeed(dd));
            this.unitPrefixLabel.setText(null);
            this.unitSuffixLabel.setText(null);
            return;
        }
        if (dd.supportsAny(PortType.tdm)) {
            if (!dd.getName().isListed() && !dd.getName().isSecondaryGroup() && !dd.getName().isPrimaryGroup()) {
                this.updateSize(dd.getSize(PortType.tdm));
                return;
            }
            this.updateSummary(dd);
            return;
        }
        if (dd.supportsAny(PortType.wayside)) {
            this.updateSize(dd.getSize(PortType.wayside));
        }
    }
    
    @Override
    public final JComponent getWrappedComponent() {
        return null;
    }
    
    static {
        // Formats both status texts once, with no arguments, and shares them across every panel.
        unconfiguredText = Strings.HIDDEN_STATUS.format(new String[0]);
        configuredText = Strings.TDM_ONLY_STATUS.format(new String[0]);
    }
}
