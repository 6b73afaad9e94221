/*
 * Shows a connection's status as an icon label in a transparent panel, and draws numbered binding
 * badges. The constructor binds the label's picture and its update helper to publishers derived
 * from the Scope and ConnectionType, then sets the first background; setHovered and setPressed
 * store the mouse state and recolour the label through refreshBackground. configure registers the
 * indicator by visiting the services strategy once per listed circuit type and once more for
 * ETHERNET_TDM. The static paintIndicator draws one badge of a sorted binding set in a slot chosen
 * by its index.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.PortGroupType;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.ThemeColors;

public final class SignalIndicator implements ViewHost {
    /**
     * Default label background.
     */
    private static final Color DEFAULT_BACKGROUND = new Color(0xe8e8e8);
    /**
     * The top level UI panel of the status.
     */
    private final JPanel panel = new JPanel(new FormLayout());
    /**
     * The label showing the indicator.
     */
    final JLabel label = new JLabel(Icons.statusIndicator.getIcon());
    /**
     * Binds the indicator picture to its publishers.
     */
    private final ComponentGroupBinder pictureWidget = new ComponentGroupBinder();
    /**
     * Updates the label from its publishers.
     */
    private final WidgetUpdateHelper bgWidget = new WidgetUpdateHelper();
    /**
     * Scope whose getScope value configure passes to the strategy for each listed circuit type.
     */
    final Scope context;
    /**
     * The current status.
     */
    final ConnectionType channel;
    /**
     * Supplies the strategy that configure visits with.
     */
    private final ComponentOptions services;
    /**
     * Keeps track if the status is hovered.
     */
    private boolean primary;
    /**
     * Keeps track if the status is depressed.
     */
    private boolean secondary;
    Set listeners;
    /**
     * The last image icon rendered.
     */
    ImageIcon icon = null;

    public SignalIndicator(Scope scope, ConnectionType connectionType,
            ComponentOptions ssc,
            boolean isPeg) {
        context = scope;
        channel = connectionType;
        services = ssc;
        panel.add(label,
                new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(1, 0, 0, 1)
                        .getConstraints());
        // The panel stays transparent so its parent shows around the label, while the label is
        // opaque so that the background colour set in refreshBackground is actually painted.
        panel.setOpaque(false);
        label.setOpaque(true);
        final ValueCell unitPublisher = ModelStatus
                .createUnitPublisher(scope);
        final ValueCell containsPub = PublisherFactory9
                .createNested(scope);
        final ValueCell isPegNclPublisher = ComponentRegistry
                .forFilter(scope, new FlagMatchFilter(this, isPeg));
        // Special DPP connection types bind the picture to a level publisher alone; all others
        // bind it to the flag-match publisher for isPeg combined with the settings publisher
        // through AllTrueCombiner.allOfTwo.
        if (connectionType.isSpecialDpp()) {
            final ValueCell levelValueGroup = PublisherFactory9.createLevel(scope,
                    connectionType);
            pictureWidget.bind(levelValueGroup, panel, label);
        } else {
            final ValueCell isolated = AllTrueCombiner
                    .allOfTwo(isPegNclPublisher, SettingsPanel3.buildPublisher(scope, connectionType));
            pictureWidget.bind(isolated, panel, label);
        }
        final ValueCell isOut = ComponentRegistry
                .forFilter(scope, new PredicateForD());
        // The label's updates come from a StatusIndicatorUpdater built on the same three
        // publishers it is attached to.
        bgWidget.attachAll(
                new Subscribable[] { unitPublisher, isOut, containsPub }, label, new StatusIndicatorUpdater(
                        this, containsPub, isOut, unitPublisher));
        // Neither hovered nor pressed is set yet, so the label starts with DEFAULT_BACKGROUND.
        refreshBackground();
    }

    public final void addMouseListener(ClickHandler l) {
        // The same handler receives both click and motion events from the label.
        label.addMouseListener(l);
        label.addMouseMotionListener(l);
    }

    public final int getRowCount() {
        return 0;
    }

    public final JComponent getComponent() {
        return panel;
    }

    public final ValueCell getPublisher() {
        return null;
    }

    public final JComponent getWrappedComponent() {
        return null;
    }

    public final ViewHost getParentHost() {
        return null;
    }

    public final void setComponent(JComponent c) {
    }

    public final NamedLabelPanel getModel() {
        return null;
    }

    public final int getColumnCount() {
        return 0;
    }

    public final void configure(AdTree modelRegistry, SubscriptionRegistry mvm,
            PortGroupType[] circuitTypeList) {
        // Drops earlier registrations of this indicator before visiting again; a null registry
        // skips this step but is still passed to visit.
        if (mvm != null) {
            mvm.unsubscribe(this);
        }
        // One visit per listed circuit type with the scope value; an empty list leaves only the
        // final ETHERNET_TDM visit, which passes the connection type instead.
        for (PortGroupType prefix : circuitTypeList) {
            services.getStrategy().visit(mvm, this, modelRegistry, prefix,
                    context.getScope());
        }
        services.getStrategy().visit(mvm, this, modelRegistry,
                PortGroupType.ETHERNET_TDM, channel);
    }

    public final void addListener(Edge rd) {
    }

    public final void removeListener(Edge rd) {
    }

    public final void removeMouseListener(ClickHandler l) {
    }

    public final void setHovered(boolean hovered) {
        primary = hovered;
        refreshBackground();
    }

    public final void setPressed(boolean pressed) {
        secondary = pressed;
        refreshBackground();
    }

    private void refreshBackground() {
        // Hover wins over pressed: hovered gives PrimaryTwo whether pressed or not, pressed alone
        // gives PrimaryThree, neither gives DEFAULT_BACKGROUND.
        final Color backgroundColor = primary ? ThemeColors
                .getColor("PrimaryTwo") : secondary ? ThemeColors
                .getColor("PrimaryThree") : DEFAULT_BACKGROUND;
        label.setBackground(backgroundColor);
    }

    /**
     * Paints the badge for the binding at the given position: a circle with
     * its number and a small corner arrow.
     */
    static void paintIndicator(SignalIndicator indicator, SortedSet bindings,
            Graphics graphics, int index, boolean resolved) {
        // Badges sit 17 pixels apart, a 13-pixel circle plus a 4-pixel gap, so index 2 starts at x
        // = 34.
        int x = index * 17;
        Iterator iterator = bindings.iterator();
        BundleConnectable binding = null;
        // Walks the sorted set to its index-th element; if the set has fewer elements, binding
        // stays null.
        for (int i = 0; i <= index && iterator.hasNext(); i++) {
            BundleConnectable next = (BundleConnectable) iterator.next();
            if (i == index) {
                binding = next;
            }
        }
        boolean ambiguous = false;
        // Unresolved with two or more bindings draws in the muted colour and later shows ? instead
        // of a number; otherwise a missing binding is drawn light grey and a present one black.
        if (!resolved && bindings.size() > 1) {
            graphics.setColor(PortalLookAndFeel.mutedColor);
            ambiguous = true;
        } else {
            graphics.setColor(binding == null ? Color.lightGray : Color.black);
        }
        ((Graphics2D) graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        ((Graphics2D) graphics).setStroke(new BasicStroke(1.2F));
        // Two short lines bridge the first circle, which ends at x = 13, and the second, which
        // starts at x = 17; they use fixed coordinates and are drawn only for index 0.
        if (resolved && index == 0) {
            graphics.drawLine(13, 5, 17, 5);
            graphics.drawLine(13, 7, 17, 7);
        }
        graphics.drawOval(x, 0, 13, 13);
        if (binding != null) {
            graphics.setFont(PortalLookAndFeel.smallFont());
            String text = ambiguous ? "?" : String.valueOf(binding.getContextId().getIndex());
            FontMetrics fontMetrics = graphics.getFontMetrics();
            // Centres the text in the circle: a 5-pixel-wide number at x = 0 starts at (13 - 5) /
            // 2 = 4, and with an ascent of 10 its baseline is 6 + 5 = 11.
            graphics.drawString(text,
                    x + (13 - fontMetrics.getStringBounds(text, 0, text.length(), graphics)
                            .getBounds().width) / 2,
                    6 + fontMetrics.getAscent() / 2);
        }
        // Flipped channels get a triangle in the upper-left half of the square from 10 to 16 with
        // a diagonal across it, and return so the default arrow is not drawn too.
        if (indicator.channel.isFlipped()) {
            int[] xs = { x + 10, x + 16, x + 10 };
            int[] ys = { 10, 10, 16 };
            graphics.fillPolygon(xs, ys, 3);
            graphics.drawLine(xs[0], ys[0], x + 16, 16);
            return;
        }
        // Default arrow: a triangle filling the lower-right half of the same square, with a line
        // from x + 9, 9 leading into it.
        graphics.fillPolygon(new int[] { x + 16, x + 16, x + 10 }, new int[] { 16, 10, 16 }, 3);
        graphics.drawLine(x + 9, 9, x + 14, 14);
    }
}
