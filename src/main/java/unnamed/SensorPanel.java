/*
 * Builds the Swing widget for one protected channel's primary slot and wires it to live
 * publishers. The constructor derives cells from the slot's port and slot tables, the port
 * settings and the sensor rate publishers, feeds them into label widgets, and attaches three
 * WidgetUpdateHelper trackers to root with a menu state update, a content update and a visibility
 * update. root holds the content panel in the centre and the menu's panel at the south. The static
 * helpers build the subscription-based and rate-of-change publishers that the resolver and update
 * classes use.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.config.ethernet.erps.ErpsUtil;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.diagnostics.ethernet.ValueWidget;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.ProductOperation;
import portal.publishers.RateOfChangePublisher;
import portal.publishers.StrategyScalar;
import portal.publishers.Subscribable;
import portal.publishers.SubscriptionPublisher;
import portal.publishers.TableFieldCell;
import portal.publishers.ValueCell;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.app.AppPrefs;
import wmt.common.framework.ContextId;
import wmt.common.framework.Intervals;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;
import wmt.common.sensormodels.FieldDefinition;
import syviza.definition.MibDefinitions;

public final class SensorPanel implements ValueWidget
{
    /** The slot's setting, read from the slot table beside its state and option. */
    private static final syviza.definition.ObjectDef SLOT_SETTING = ObjectDefinitions.getInstance().getObject("SLOT_SETTING");
    /**
     * The outer component that getComponent returns and getLabelComponent falls back to; every
     * tracker is attached to it.
     */
    final ToggleGroupPanel root = new ToggleGroupPanel(new BorderLayout());
    private final MutableTable portTable;
    private final MutableTable slotTable;
    static final String titleText;
    static final String subtitleText;
    final ProtectedChannel protectedChannel;
    /**
     * Set once in the constructor; getLabelComponent reads a StatusCellPanel from it once it is
     * ready.
     */
    ValueCell statusCell;
    private EthernetPortSettings portSettings;
    /**
     * Ring topology value built from the context; it feeds publisher3 on fifth or sixth channel
     * slots and the menu's enabled binding.
     */
    final ValueCell publisher5;

    static
    {
        // Both texts are formatted once, with no arguments, when the class loads.
        titleText = Strings.PANEL_TITLE.format(new String[0]);
        subtitleText = Strings.PANEL_SUBTITLE.format(new String[0]);
    }

    public static boolean isNotDemo()
    {
        // True unless the application preferences report publishing mode.
        return !AppPrefs.isPublishing();
    }

    public SensorPanel(Scope context, ProtectedChannel channel,
                       ColorBlinkPublisher colourBlinkPublisher)
    {
        super();
        // This panel becomes the menu's panel and sits at the south of root.
        ToggleGroupPanel panel = new ToggleGroupPanel(new BorderLayout());
        ShelfSlot slot = channel.getPrimary();
        protectedChannel = channel;
        ValueCell publisher1 = SubscriptionPublisher.createPublisher(context, slot);

        publisher5 = ErpsUtil.buildRingTopologyValue(context);
        // The port and slot tables are both row views of the same slot wrapped by SelectionModel,
        // and each table field cell below reads from one of them.
        portTable =
                SelectionModel.wrap(
                        EthernetPortPublishers.rowViewOf(context, slot));
        slotTable =
                SelectionModel.wrap(
                        EthernetPortPublishers
                                .rowView(context, slot));
        portSettings = EthernetPortSettings
                .create(
                        context, publisher1,
                        channel);
        TableFieldCell publisher
                = new TableFieldCell(portTable,
                        MibDefinitions.PORT_STATUS);
        // The port status goes through a NotDefaultCheck whose single operand is the status cell
        // itself.
        OperationNode publisher2
                = new OperationNode(new NotDefaultCheck(
                        this, publisher),
                         publisher);

        // Fifth and sixth channel slots combine the status check with the ring topology value
        // through FirstElement; other slots use the check alone.
        ValueCell publisher3 =
                slot.isFifthOrSixthChannel() ? FirstElement.of(publisher2, publisher5)
                                          : publisher2;
        ValueCell synceArtModePublisher = portSettings.getMode();
        ValueCell synceArtBasePublisher = portSettings.getBase();
        ValueCell enablePublisher = portSettings.getEnable();
        TableFieldCell slotPrimaryCell =
                new TableFieldCell(
                        slotTable, MibDefinitions.SLOT_PRIMARY);
        TableFieldCell slotSecondaryCell =
                new TableFieldCell(
                        slotTable, MibDefinitions.SLOT_SECONDARY);
        TableFieldCell slotStateCell =
                new TableFieldCell(
                        slotTable, MibDefinitions.SLOT_STATE);
        TableFieldCell slotOptionCell =
                new TableFieldCell(
                        slotTable, MibDefinitions.SLOT_OPTION);
        TableFieldCell slotSettingCell =
                new TableFieldCell(
                        slotTable, SLOT_SETTING);
        ValueCell rampUpPublisher =
                portSettings.getRampUp();
        ValueCell rampDownPublisher =
                portSettings.getRampDown();
        // Both sensor cells are built through createPublisher with a resolver for this slot, then
        // wrapped by ConstrainedAdaptor.
        ValueCell utilizationPublisher =
                ConstrainedAdaptor.wrap(
                        SensorPanel.createPublisher(context, slot,
                                                    new SensorFieldEvaluator(this, slot)));
        ValueCell totalOctetsPublisher =
                ConstrainedAdaptor.wrap(
                        SensorPanel
                                .createPublisher(
                                        context, slot,
                                        new DutyStatsResolver(this, slot)));
        // Each label widget is driven by an operation node over the listed cells; the two ratio
        // labels share the ramp up and ramp down cells but differ in function and in the cell
        // handed to it.
        LabelWidget2 throughputUtilizationlabel =
                new LabelWidget2(
                        new OperationNode(
                                rampDownPublisher,
                                rampUpPublisher,
                                new RatioTextFunction(
                                        this,
                                        rampUpPublisher)));
        LabelWidget2 data2ControlRatioLabel =
                new LabelWidget2(
                        new OperationNode(
                                rampDownPublisher,
                                rampUpPublisher,
                                new ValueTextFunction(
                                        this,
                                        rampDownPublisher)));
        LabelWidget2 utilizationLabel =
                new LabelWidget2(
                        new OperationNode(
                                new DutyLabel(this,
                                                synceArtBasePublisher, slot,
                                                totalOctetsPublisher),
                                totalOctetsPublisher,
                                synceArtBasePublisher));
        LabelWidget2 statsLabel =
                new LabelWidget2(
                        new OperationNode(
                                new UtilizationLabel(this,
                                                     synceArtBasePublisher, slot, utilizationPublisher),
                                utilizationPublisher,
                                synceArtBasePublisher));

        ImageLoader imageLoader =
                Icons.PANEL_ICON;
        MenuPanel menu =
                new MenuPanel(imageLoader
                                .loadIconFor(this, false),
                        panel);
        // Only an enabled slot in a multi-scope context gets its own subscription publisher;
        // otherwise the scope cell is a constant holding the context's framework.
        ValueCell scopePublisher = slot.isEnabled() && context.isMultiScope() ? SubscriptionPublisher
                .createPublisher(context, slot)
                                                                             : ConstantBinding.of
                                                                                                        (context.getFramework());

        WidgetUpdateHelper menuTracker = new WidgetUpdateHelper();
        // The menu state update is tied to the slot subscription and scope cells, and it also
        // receives publisher3.
        menuTracker.attachAll(
                new Subscribable[] {publisher1, scopePublisher},
                root, new MenuStateUpdate(
                this, menuTracker, menu,
                context, publisher1, slot,
                scopePublisher, publisher3));

        ValueCell connStateUnitPublisher =
                ModelStatus
                        .createUnitPublisher(context);
        // statusCell combines the blink, connection state, slot state, option and setting cells,
        // the two sensor cells, the enable cell and the channel through a ProjectTask resolver.
        statusCell = SensorPanel.createPublisher(context, slot,
                                        new ProjectTask(this,
                                                        slot, colourBlinkPublisher, connStateUnitPublisher,
                                                        slotStateCell, slotOptionCell, utilizationPublisher, totalOctetsPublisher, enablePublisher, slotSettingCell,
                                                        channel));
        ContentLayout contentLayout = new ContentLayout();
        ToggleGroupPanel panel2 =
                new ToggleGroupPanel(contentLayout);
        panel2.addExempt(menu.getComponent());

        WidgetUpdateHelper contentTracker = new WidgetUpdateHelper();
        // The content update is tied to statusCell and the SynceArt mode cell, and is given every
        // label widget, the menu and the primary and secondary slot cells.
        contentTracker.attachAll(
                new Subscribable[] {statusCell, synceArtModePublisher},
                root, new ContentUpdate(
                this, panel2, synceArtModePublisher, slot, throughputUtilizationlabel,
                data2ControlRatioLabel, menu, slotPrimaryCell, slotSecondaryCell, statsLabel, utilizationLabel));

        root.setOpaque(false);
        panel2.setOpaque(false);
        ComponentUtils.setFontRecursive(root,
                                        PortalLookAndFeel.getPlainFont());
        root.add(panel2, "Center");
        root.add(panel, "South");
        // Starts with the default border, as resetBorder does.
        setBorderColor((Color) null);
        // The menu's enabled state combines publisher3 with a pair of a constant, false only on
        // fifth or sixth channel slots, and the ring topology value, through AllTrueCombiner.
        menu.bindEnabled(
                AllTrueCombiner.allOfPair(publisher3,
                                FirstElement.of(
                                        ConstantBinding.of(DisplayFlags.box(!slot.isFifthOrSixthChannel())),
                                        publisher5)));

        WidgetUpdateHelper visibilityTracker = new WidgetUpdateHelper();
        // The visibility update for panel2 is tied to publisher3 alone.
        visibilityTracker.attachAll(
                new Subscribable[] {publisher3},
                root, new ContentVisibilityUpdate(this, publisher3, panel2));
    }

    private static ValueCell createPublisher(
            Scope context,
            ShelfSlot slot, ScopeResolver resolver)
    {
        ValueCell publisher =
                SubscriptionPublisher.createPublisher(context, slot);
        // The resolver runs through a PairBuilder over a subscription publisher for the slot, and
        // each call builds its own subscription.
        OperationNode pairNode =
                new OperationNode(
                        new PairBuilder(
                                publisher, context, resolver),
                        publisher);
        return new StrategyScalar(pairNode);
    }

    public final void setBorderColor(Color color)
    {
        // A new callback and border are made on every call; a null colour selects the border's
        // default constructor.
        PanelBorderCallback callback = new PanelBorderCallback(this);
        if(color == null)
            root.setBorder(new RoundedDotBorder(callback));
        else
            root.setBorder(new RoundedDotBorder(callback, color));
    }

    public final void resetBorder()
    {
        setBorderColor((Color) null);
    }

    static ValueCell createSensorPublisher(
            DacPerformanceDataGrabber grabber,
            FieldDefinition field)
    {
        ValueCell fieldPublisher = grabber.getPublisherForType(field);
        // The field value is multiplied by 8 before the rate is taken, so a field delta of 125
        // becomes 1000 in the bits cell.
        ValueCell bitsPublisher = ProductOperation.product(fieldPublisher, new ConstantBinding(8));

        ValueCell dataPublisher =
                grabber.getDataPublisher();
        // The rate is computed by RateOfChangePublisher from the scaled cell, the grabber's data
        // publisher and its supply.
        return new RateOfChangePublisher(
                        bitsPublisher, dataPublisher,
                        grabber.supply());
    }

    public static JLabel createLabel(String s)
    {
        JLabel label = new JLabel(s);
        // Returns a label in the look and feel's bold medium font.
        label.setFont(PortalLookAndFeel.getBoldMediumFont());
        return label;
    }

    public final JComponent getComponent()
    {
        return root;
    }

    public final JComponent getLabelComponent()
    {
        // Until statusCell is ready, the whole root stands in for the label component.
        if (statusCell.isReady())
            return ((StatusCellPanel) statusCell.getValue()).getComponent();
        else
            return root;
    }

    /**
     * Selection is ignored by this widget.
     */
    public final void setSelected(boolean flag)
    {
    }

    // Helpers called by the panel's resolver and update classes.
    static DacPerformanceDataGrabber grabberFor(SensorPanel panel, Scope context, ShelfSlot slot)
    {
        // The grabber uses the default interval together with the context's scope and connection
        // for the slot.
        return new DacPerformanceDataGrabber(null, context.getScope(), Intervals.DEFAULT, false,
                                             context.getConnection(), slot, 1000);
    }

    static ValueCell sensorRange(SensorPanel panel, DacPerformanceDataGrabber grabber,
                                               FieldDefinition field, FieldDefinition field1)
    {
        // The range cell pairs two sensor rate cells, one per field, through Pair.createScalar.
        return Pair.createScalar(createSensorPublisher(grabber, field), createSensorPublisher(grabber, field1));
    }

    static ValueCell sensorValue(SensorPanel panel, DacPerformanceDataGrabber grabber,
                                         FieldDefinition field)
    {
        return createSensorPublisher(grabber, field);
    }

    static DetailView createDetailView(SensorPanel panel, Scope context, ContextId contextId,
                                       ContextId contextId1, ShelfSlot slot, ValueCell publisher)
    {
        // The detail view is given the panel's root component along with the context, both ids,
        // the slot and the publisher.
        return new PortDetailView(context, contextId, contextId1, slot, publisher, panel.root);
    }
}
