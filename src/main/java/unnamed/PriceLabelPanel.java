/*
 * Builds a small Swing panel with a primary label and, unless layoutConfig is selected, a
 * secondary label beneath it. WidgetUpdateHelper ties each label to a ValueCell and an updater
 * object that refreshes it. One constructor derives both cells from two given values. The other
 * derives them from a Scope, combining port operands with two protection flags, and also binds a
 * title updater to the primary label. Helper objects built with this reach the private background,
 * tooltip and font methods through the static ...Of methods. layoutConfig is assigned first
 * because applyBackground and layoutComponents read it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.ConstantBinding;
import portal.publishers.FirstEnabledPublisher;
import portal.publishers.OperationNode;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.AppPrefs;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.PortalLookAndFeel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PriceLabelPanel
{

    public PriceLabelPanel(ValueCell primaryValue, ValueCell secondaryValue, ComponentOptions options)
    {
        layoutConfig = options;
        // The secondary label follows both values through one node and PairValueResolver, while
        // the primary label follows only primaryValue.
        bindSecondary(new OperationNode(primaryValue, secondaryValue, new PairValueResolver(this, primaryValue, secondaryValue)));
        bindPrimary(new OperationNode(primaryValue, new SingleValueResolver(this, primaryValue)));
        // Starts from the default severity colour until an update changes it.
        applyBackground(AlarmSeverity.DEFAULT.getColor());
        layoutComponents();
    }

    public PriceLabelPanel(Scope scope, ComponentOptions options)
    {
        layoutConfig = options;
        // The secondary label shows the secondary operand of the scope's ports.
        bindSecondary((new PortOperands(scope)).getSecondary());
        Scope primaryScope = scope;
        PriceLabelPanel priceLabelPanel = this;
        PortOperands portOperands = new PortOperands(primaryScope);
        // Protection flags for the primary and secondary protection definitions, each constant
        // FALSE when the MU preference flag is off.
        ValueCell valueCell = priceLabelPanel.buildPublisher(primaryScope, MibDefinitions.PRIMARY_PROTECTION);
        ValueCell valueCell1 = priceLabelPanel.buildPublisher(primaryScope, MibDefinitions.SECONDARY_PROTECTION);
        ValueCell valueCell2 = valueCell;
        PortOperands portOperands1 = portOperands;
        PriceLabelPanel priceLabelPanel1 = priceLabelPanel;
        ValueCell valueCell3 = portOperands1.getPrimary();
        ValueCell valueCell4 = portOperands1.getMode();
        ValueCell valueCell5 = portOperands1.getOutput();
        // The primary label depends on five inputs: the port's primary, mode and output cells and
        // the two protection flags, all listed as inputs of the node.
        priceLabelPanel.bindPrimary(new OperationNode(new ValueResolver(priceLabelPanel1, valueCell3, valueCell4, valueCell5, valueCell2, valueCell1), new ValueCell[] {
            valueCell3, valueCell4, valueCell5, valueCell2, valueCell1
        }));
        Scope titleScope = scope;
        PriceLabelPanel priceLabelPanel2 = this;
        OidSources oidSources = new OidSources(titleScope);
        ValueCell valueCell6 = AlarmTreeOperation.createOrDefault(titleScope);
        ConfigurableOperand configurableOperand = StatusPanel.resolveDetails(titleScope);
        ValueCell valueCell7 = valueCell6;
        OidSources oidSources1 = oidSources;
        PriceLabelPanel priceLabelPanel3 = priceLabelPanel2;
        ValueCell valueCell8 = oidSources1.getSource();
        // Null sources are filtered out before the title updater is attached to them.
        Subscribable subscribables[] = (Subscribable[])CollectionUtils.filterNonNull(new Subscribable[] {
            valueCell8, configurableOperand, valueCell7
        });
        // The title updater shares primaryLabel with the updater from bindPrimary and is attached
        // through the panel's own binder.
        priceLabelPanel3.binder.attachAll(subscribables, priceLabelPanel3.primaryLabel, new TitleUpdater(priceLabelPanel3, configurableOperand, valueCell8, valueCell7));
        TreeDebugWindow.showInspector(priceLabelPanel3.panel, valueCell8);
        layoutComponents();
    }

    /**
     * Yields constant FALSE when the MU preference flag is off. Otherwise yields a cell computed
     * by ProtectionFlagResolver from the slot's protections matching the definition and its
     * protected nodes. That cell is followed by ConstantBinding.FALSE in the list given to
     * FirstEnabledPublisher.
     */
    private ValueCell buildPublisher(Scope scope, ObjectDef definition)
    {
        if (!AppPrefs.isFlagMU())
            return ConstantBinding.FALSE;
        ContextId adtree = scope.getFramework();
        // For an ODU framework the lookup uses its slot's framework instead.
        if (adtree.isOdu())
            scope = scope.withFramework(adtree.getSlot());
        ValueCell protections = SlotProtectionManager.getProtectionsOr(scope, new ObjectDefFilter(this, definition));
        ValueCell protectedNodes = SlotProtectionManager.getProtectedNodes(scope);
        return new FirstEnabledPublisher(new ValueCell[] {
            OperationNode.of(new ProtectionFlagResolver(this, protections, protectedNodes), new ValueCell[] {
                protectedNodes, protections
            }), ConstantBinding.FALSE
        });
    }

    private void bindPrimary(ValueCell valueCell)
    {
        // Each value binding uses a new WidgetUpdateHelper rather than the shared binder.
        PrimaryLabelUpdater updater = new PrimaryLabelUpdater(this, valueCell);
        (new WidgetUpdateHelper()).attach(valueCell, primaryLabel, updater);
    }

    public JComponent getComponent()
    {
        return panel;
    }

    private void layoutComponents()
    {
        panel.add(primaryLabel, new LayoutSpec(0, 0, 1, 1, 0.0D, 1.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 0));
        // The selected layout is 17 by 17 with only the primary label. Otherwise it is 38 by 38
        // with the secondary label in a second row.
        if (layoutConfig.isSelected())
        {
            panel.setMinimumSize(smallSize);
            panel.setPreferredSize(smallSize);
        } else
        {
            panel.setMinimumSize(largeSize);
            panel.setPreferredSize(largeSize);
            panel.add(secondaryLabel, new LayoutSpec(0, 1, 1, 1, 1.0D, 0.0D, 15, 2, new Insets(0, 0, 0, 0), 0, 0));
        }
        panel.setName("identifierLabel");
    }

    private void bindSecondary(ValueCell valueCell)
    {
        LabelUpdater2 updater = new LabelUpdater2(this, valueCell);
        (new WidgetUpdateHelper()).attach(valueCell, secondaryLabel, updater);
        // Opaque, so its semi-transparent white background (alpha 230) is painted over the panel
        // colour.
        secondaryLabel.setOpaque(true);
        secondaryLabel.setBackground(background);
        secondaryLabel.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * The top border line, a darker shade of the same colour, is added only when the secondary
     * label is shown.
     */
    private void applyBackground(Color color)
    {
        panel.setBackground(color);
        if (!layoutConfig.isSelected())
            secondaryLabel.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, color.darker()));
    }

    /**
     * All three components get the same tooltip, so it appears wherever the pointer rests on the
     * panel.
     */
    private void setToolTip(String text)
    {
        secondaryLabel.setToolTipText(text);
        primaryLabel.setToolTipText(text);
        panel.setToolTipText(text);
    }

    // falls back to the smaller font when the text does not fit the panel width
    private void fitSecondaryFont(String text)
    {
        FontMetrics fontMetrics = primaryLabel.getFontMetrics(largeFont);
        Font font;
        // The text is measured in the large font against the panel's preferred width less 2
        // pixels. Example: a 38-pixel panel keeps the large font for text up to 36 pixels wide.
        if (fontMetrics.stringWidth(text) <= panel.getPreferredSize().width - 2)
            font = largeFont;
        else
            font = smallFont;
        secondaryLabel.setFont(font);
    }

    /**
     * Static accessors let the resolver and updater objects call the private methods of this
     * panel.
     */
    static void applyBackgroundOf(PriceLabelPanel panel, Color color)
    {
        panel.applyBackground(color);
    }

    static void setToolTipOf(PriceLabelPanel panel, String text)
    {
        panel.setToolTip(text);
    }

    static void fitSecondaryFontOf(PriceLabelPanel panel, String text)
    {
        panel.fitSecondaryFont(text);
    }

    JPanel panel = new PriceLabelContainer(this, new FormLayout());
    static final Font smallFont;
    static final Font largeFont;
    /**
     * Shared by every instance as the secondary label background.
     */
    private static Color background = new Color(255, 255, 255, 230);
    private static final Dimension largeSize = new Dimension(38, 38);
    private static final Dimension smallSize = new Dimension(17, 17);
    final JLabel primaryLabel = new TooltipLabel();
    final JLabel secondaryLabel = new TooltipLabel();
    /**
     * Chooses between the compact layout and the two-label layout, and is read by layoutComponents
     * and applyBackground.
     */
    final ComponentOptions layoutConfig;
    /**
     * Shared binder used for the title updater.
     */
    private final WidgetUpdateHelper binder = new WidgetUpdateHelper();
    static 
    {
        smallFont = PortalLookAndFeel.getPlainTinyFont();
        largeFont = PortalLookAndFeel.getPlainTenFont();
    }
}
