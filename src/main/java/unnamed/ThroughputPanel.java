/*
 * A titled panel that shows three number fields in a three-row grid, plus "Mbps" unit labels whose
 * text is driven by the data. The constructor builds the layout and hides the panel. update then
 * builds the data cells from a database and tree and configures each field: totalChart against the
 * link speed, sendChart against PRIMARY_VALUE with a constant 255, and receiveChart against the
 * rate. Two WidgetUpdateHelpers keep the unit labels current from the rate, the rate scale and the
 * link speed. The panel is hidden at construction and nothing here shows it.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

import portal.diagnostics.ethernet.EthernetDataSources;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedTableScalar;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.MibDefinitions;

//ThroughputPanel
public final class ThroughputPanel
implements ComponentHolder
{


    //Fields
    private final ToggleGroupPanel container;
    private final BlinkingIconLabel primaryLabel;
    private final BlinkingIconLabel secondaryLabel;
    private final BlinkingIconLabel tertiaryLabel;
    private final BlinkingIconLabel rateUnitLabel;
    /**
     * Package-visible, unlike the other labels; update passes this panel to SpeedLabelUpdater
     * along with this label.
     */
    final BlinkingIconLabel rateUnitField;
    private NumberFieldWidget sendChart;
    private NumberFieldWidget receiveChart;
    private NumberFieldWidget totalChart;
    /**
     * A constant 2, set in the static block and used as totalChart's second configure argument.
     */
    private static final ConstantBinding defaultRange;
    private WidgetUpdateHelper sendPresenter;
    private WidgetUpdateHelper receivePresenter;


    //Constructors


    //ThroughputPanel
    public ThroughputPanel()
    {
        container = new ToggleGroupPanel(new FormLayout());
        primaryLabel = new BlinkingIconLabel(Strings.PRIMARY_LABEL.format(new String[0]));
        secondaryLabel = new BlinkingIconLabel(Strings.SECONDARY_LABEL.format(new String[0]));
        tertiaryLabel = new BlinkingIconLabel(Strings.TERTIARY_LABEL.format(new String[0]));
        new BlinkingIconLabel("Mbps");
        rateUnitLabel = new BlinkingIconLabel("Mbps");
        rateUnitField = new BlinkingIconLabel("Mbps");
        container.setBorder(BorderFactory.createTitledBorder(Strings.TITLE.format(new String[0])));
        sendChart = new NumberFieldWidget();
        receiveChart = new NumberFieldWidget();
        totalChart = new NumberFieldWidget();
        sendChart.setFieldWidth(3);
        receiveChart.setFieldWidth(3);
        // The send and receive fields get width 3, the total field width 1.
        totalChart.setFieldWidth(1);
        // Rows: 0 holds primaryLabel and sendChart; 1 holds tertiaryLabel, receiveChart and
        // rateUnitLabel; 2 holds secondaryLabel, totalChart and rateUnitField.
        container.add(primaryLabel, GridBagBuilder.createDefault(0, 0).anchorCenter().getConstraints());
        container.add(sendChart.getPanel(), GridBagBuilder.createDefault(1, 0).anchorSouthWest().getConstraints());
        container.add(tertiaryLabel, GridBagBuilder.createDefault(0, 1).anchorCenter().getConstraints());
        container.add(receiveChart.getPanel(), GridBagBuilder.createDefault(1, 1).anchorCenter().getConstraints());
        container.add(rateUnitLabel, GridBagBuilder.createDefault(2, 1).anchorCenter().getConstraints());
        container.add(secondaryLabel, GridBagBuilder.createDefault(0, 2).anchorCenter().getConstraints());
        container.add(totalChart.getPanel(), GridBagBuilder.createDefault(1, 2).anchorCenter().getConstraints());
        container.add(rateUnitField, GridBagBuilder.createDefault(2, 2).setDefaultInsets().resetGridX().getConstraints());
        // The spacer at grid cell (4,3) takes the extra width.
        container.add(new SpacerPanel(), (new GridBagBuilder(4, 3, (byte)0)).fillHorizontalExpand().getConstraints());
        container.setVisible(false);
        sendPresenter = new WidgetUpdateHelper();
        receivePresenter = new WidgetUpdateHelper();
    }


    //Methods


    //getEditorComponent
    public final JComponent getEditorComponent()
    {
        return container;
    }


    //update
    public final void update(PublisherDatabase database, AdTree tree)
    {
        // Every call builds new cells from the database and tree passed in.
        Scope channel = new Scope(database, tree);
        // Row 0 of the ethernet source's LINK_SPEED column, used as the last argument for
        // totalChart and as an input to rateUnitField.
        PublishedTableScalar linkSpeed = new PublishedTableScalar(EthernetDataSources.createSource(channel), 0, MibDefinitions.LINK_SPEED);
        ValueCell primaryValue = database.getScalar(ValueKey2.createDefault(tree, MibDefinitions.PRIMARY_VALUE));
        ValueCell rate = ConditionalBinding.fromPair(database, tree);
        ValueCell rateScale = database.getScalar(ValueKey2.createDefault(tree, MibDefinitions.RATE_SCALE));
        ValueCell repeatedRate = RepeatedRows.wrap(rate);
        // The rate is combined with RATE_SCALE; only receiveChart's last argument uses this scaled
        // value.
        ValueCell scaledRate = BandScalingOperation.create(rate, rateScale);
        totalChart.configure(ConstantBinding.ONE, defaultRange, null, linkSpeed);
        sendChart.configure(null, new ConstantBinding(new Decimal(255D), (byte)0), null, primaryValue);
        // The repeated rate fills the first three arguments and the scaled rate the fourth.
        receiveChart.configure(repeatedRate, repeatedRate, repeatedRate, scaledRate);
        BandwidthLabelUpdater labelUpdater = new BandwidthLabelUpdater(rateUnitLabel, rate, rateScale);
        // sendPresenter drives rateUnitLabel, which sits in row 1 beside receiveChart, from the
        // updater's own source list.
        sendPresenter.attachAll(labelUpdater.getSources(), rateUnitLabel, labelUpdater);
        // rateUnitField in row 2 is recomputed from the rate, link speed and rate scale.
        receivePresenter.attachAll(new Subscribable[] {
            rate, linkSpeed, rateScale
        }, rateUnitField, new SpeedLabelUpdater(this, rate, rateScale, linkSpeed));
    }


    //<clinit>
    static
    {
        defaultRange = new ConstantBinding(2);
    }


}
