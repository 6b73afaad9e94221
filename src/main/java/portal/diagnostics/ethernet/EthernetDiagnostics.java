package portal.diagnostics.ethernet;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import portal.publishers.ColumnKey;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.SelectionTable;
import portal.publishers.MutableTable;
import portal.publishers.ProductOperation;
import portal.publishers.RateOfChangePublisher;
import portal.publishers.IndexedRowView;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.ui.widgets.ArrayUtils;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LabeledValueTable;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.AdTree;
import unnamed.SummaryPanel;
import unnamed.PortFlowBuilder;
import unnamed.ConnectorPanel;
import unnamed.DacPerformanceDataGrabber;
import unnamed.Decimal;
import unnamed.DeviceMetrics;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.ObjectIdentifier2;
import unnamed.MeasurementPanel;
import unnamed.PanelDescriptor;
import unnamed.PortBank;
import unnamed.PortStatusView;
import unnamed.ProtectionModeController;
import unnamed.PublisherDatabase;
import unnamed.PublisherGraph;
import unnamed.RadioValueRadioDatabase;
import unnamed.RoundedDotBorder;
import unnamed.ValueKey2;
import unnamed.ScalarRow;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.Strings;
import unnamed.TableJoiner;
import unnamed.RxTxPanel;
import unnamed.ValueMatcher;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;
import wmt.common.sensormodels.FieldDefinition;
import wmt.common.sensormodels.SensorFields;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.ComponentUtils;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.views.ToggleGroupPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * This is the overall plugin panel definition class.
 */
public final class EthernetDiagnostics implements unnamed.ViewComponent {
    
    /**
     * The plugin panel for this data type.
     */
    ToggleGroupPanel view = new ToggleGroupPanel(new BorderLayout());

    /**
     * Shared descriptor for this panel type.
     */
    public static PanelDescriptor sharedFactory = new EthernetViewFactory();

    final PublisherDatabase context;

    final AdTree settings;

    final Scope connection;

    final DeviceType componentType;

    final Table linkSource;

    final Table portSource;

    final DeviceMetrics vlanModel;

    final EthernetPublisherSet dataModel;

    final PortBank databaseModel;

    private final ValueCell enabledFlag;

    private EthernetComponentFactory2 portFactory;

    public EthernetDiagnostics( final PublisherDatabase db, final LogicalComponent2 component2 ) {
        new JLabel(Strings.dashboardCaption.format(new String[0]), Icons.dashboard.getIcon(), SwingConstants.LEFT);
        // Every other model in this panel is built on this tracked database rather than on the
        // database that was passed in.
        this.context = (PublisherDatabase)RadioValueRadioDatabase.createAndTrackChanges(db)._x;
        this.settings = ValueMatcher.keyFor(component2);

        this.connection = new Scope(this.context, this.settings);

        this.databaseModel = PortBank.forContext(this.connection);

        // This publisher is the enabled flag that the measurement section is built with.
        this.enabledFlag = ProtectionModeController.createAddressPublisher(this.connection);

        this.componentType =
            component2.getPhysicalComponentType(component2.getPrimaryPhysicalLocation());
        
        this.vlanModel = new DeviceMetrics(this.context, this.settings);

        this.linkSource = EthernetDataSources.createSource(connection);

        this.portSource = PortSettings.buildSource(connection);

        this.dataModel = new EthernetPublisherSet(new Scope(this.context, this.settings));

        rebuild();
    }

    /**
     * Rebuilds the panel view.
     */
    private void rebuild() {
        // rebuild is also called from bind, so clearing first keeps repeated rebuilds from
        // stacking content.
        view.removeAll();

        final ToggleGroupPanel content = new ToggleGroupPanel();
        content.setLayout(new FormLayout());

        content.add(new EthernetPanel(this.vlanModel).getView(), new GridBagBuilder(0, 0, (byte) 0)
                .setInsets(new Insets(0, 12, 12, 12)).build());

        final MeasurementPanel packetsAllAttribs = new MeasurementPanel(this.databaseModel, enabledFlag, new SectionFactory(this));
        content.add(packetsAllAttribs.getPanel(), new GridBagBuilder(0, 1, (byte) 0).expandHorizontal().fillVertical()
                .build());

        if (this.portFactory == null) {
            final Table n = this.dataModel.forTable(this.portSource);
            this.portFactory = new EthernetComponentFactory2(n, true);
            final ValueCell bo1 = this.databaseModel.getBaseValue();
            WidgetUpdateHelper updateHelper = new WidgetUpdateHelper();
            // The visibility updater runs when either the chained table or the base value changes.
            updateHelper.attachAll(new Subscribable[] { n, bo1 }, this.view, new PortVisibilityUpdater(this, n, bo1, this.portFactory));
        }
        final EthernetComponentFactory2 factory = this.portFactory;
        content.add(factory.getComponent(), new GridBagBuilder(1, 1, (byte) 0).expandHorizontal().fillVertical()
                    .build());


        // add the empty panel in the remaining space
        content.add(new EmptyPanel(), new GridBagBuilder(0, 2, (byte) 0).expandBoth()
                .build());

        ComponentUtils.setFontRecursive(content, PortalLookAndFeel.getPlainFont());
        this.view.add(content, BorderLayout.CENTER);
        // validate is needed because components are added after the view may already be showing.
        this.view.validate();
    }

    /**
     * Builds a binding giving the rate of the specified counter in bits.
     *
     * @param rawAccumulator The data grabber.
     * @param def The counter that will be extracted.
     *
     * @return The new binding.
     */
    static ValueCell buildBinding(final DacPerformanceDataGrabber rawAccumulator, final FieldDefinition def) {

        // Convert to bits.
        final ValueCell octetCounter = rawAccumulator.getPublisherForType(def);
        // Octet counts are multiplied by 8 to get bits; for example, 1500 octets give 12000 bits.
        final ValueCell octetBits =
            ProductOperation.product(octetCounter, new ConstantBinding(8));
        final ValueCell deltaTimeNs = rawAccumulator.getDataPublisher();

        // The rate is computed from the bit counter and the grabber's time publisher, using the
        // grabber's supplied value as the third argument.
        final RateOfChangePublisher bitsPerSecond =
        new RateOfChangePublisher(octetBits, deltaTimeNs, rawAccumulator.supply());
        return bitsPerSecond;
    }

    /**
     * Returns the panel view.
     */
    public JComponent getComponent() {
        return (JComponent)this.view;
    }

    public void bind(AttributeEvent evt) {
        rebuild();
    }

    /**
     * Builds the view shown for a single channel.
     */
    static JComponent createChannelView(final EthernetDiagnostics panel, final PublisherGraph graph) {
        // Channel 8 gets a separate layout built from the first row of the link source, with no
        // throughput, RWPR or scalar table.
        if (graph.getChannel() == ShelfSlot.CHANNEL_8) {
            final IndexedRowView row = new IndexedRowView(panel.linkSource, 0);
            final EthernetDataSources sources = new EthernetDataSources(panel.context, panel.settings, row);
            final ToggleGroupPanel content = new ToggleGroupPanel(new FormLayout());
            content.add(new StatusHeaderPanel(sources).getEditorComponent(),
                    new GridBagBuilder(0, 0, (byte) 0).expandHorizontal().fillVertical().build());
            content.add(new EthernetComponentFactory2(panel.dataModel.forPort(ConstantBinding.EMPTY), false).getComponent(),
                    new GridBagBuilder(0, 2, (byte) 0).fillHorizontal().expandHorizontal().build());
            return content;
        }

        final PortFlowBuilder channelModel = new PortFlowBuilder(graph, new Scope(panel.context, panel.settings));
        // The grabber is created for this channel with an interval argument of 1000.
        final DacPerformanceDataGrabber grabber = new DacPerformanceDataGrabber(null, panel.settings,
                panel.componentType, false, panel.context, graph.getChannel(), 1000);
        final RxTxPanel throughput = new RxTxPanel(buildBinding(grabber, SensorFields.rxOctets),
                buildBinding(grabber, SensorFields.txOctets));
        final DeviceMetrics metrics = panel.vlanModel;
        final JComponent throughputView = throughput.getComponent();
        final JComponent rwprView = new RwprPanel(metrics, metrics.getCounters(channelModel.getInfo())).getContainer();

        final String rowLabel = Strings.scalarRowLabel.format(new String[0]);
        final LabeledValueTable table = new LabeledValueTable(new String[] { rowLabel },
                Strings.scalarTableTitle.format(new String[0]));
        ObjectDef column;
        ObjectIdentifier2 index;
        // Protected channels are addressed by their protection index.
        if (channelModel.getInfo().isEnabled()) {
            column = MibDefinitions.protectedChannelValue;
            // Protection indexes are shifted by one; for example, protection index 0 is queried as
            // index 1, while plain channels use their index unchanged.
            index = new ObjectIdentifier2(channelModel.getInfo().getLinkedIndexPlusOne());
        } else {
            column = MibDefinitions.channelValue;
            index = new ObjectIdentifier2(channelModel.getInfo().getIndex());
        }
        // The scalar query is created with a 5000 argument.
        final ValueKey2 query = ValueKey2.createIndexedFromContext(panel.settings, column, index, 5000);
        final ValueCell scalar = panel.context.getRadioDatabase().getScalar(query);
        table.addRow(new ScalarRow(scalar, rowLabel, table.getRenderer()));

        final JPanel channelPanel = new JPanel(new FormLayout());
        channelPanel.add(new SummaryPanel(channelModel).getPanel(),
                new GridBagBuilder(0, 0, (byte) 0).setGridPosition(2, 1).fillHorizontal().build());
        channelPanel.add(throughputView,
                new GridBagBuilder(0, 1, (byte) 0).setInsetsValues(2, 4, 2, 0).setGridPosition(2, 1).fillHorizontal().build());
        channelPanel.add(rwprView,
                new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(2, 4, 2, 0).fillHorizontal().build());
        channelPanel.add(table.getComponent(),
                new GridBagBuilder(0, 3, (byte) 0).setGridPosition(2, 1).setInsets(new Insets(0, 4, 0, 0)).anchorWest().build());
        channelPanel.add(new EmptyPanel(), new GridBagBuilder(0, 4, (byte) 0).fillHorizontalExpand().build());
        channelPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        new WidgetUpdateHelper().attach(channelModel.getState(), channelPanel,
                new ChannelStatusUpdater(panel, channelModel, rwprView, table, throughputView));
        // Each binder ties one visibility value to one sub-view, so throughput, table and RWPR
        // rows hide independently.
        new ComponentGroupBinder(channelModel.getVisibleModel(), channelPanel, throughputView);
        new ComponentGroupBinder(metrics.getTableVisibility(), channelPanel, table.getComponent());
        new ComponentGroupBinder(metrics.getCounterVisibility(), channelPanel, rwprView);
        return channelPanel;
    }

    /**
     * Builds the status and diagnostics views for a channel, filtered by the given value.
     */
    static ConnectorPanel createRingChannelView(final EthernetDiagnostics panel, final PublisherGraph graph,
            final ValueCell filterValue) {
        // The port and link tables are joined through the two key classes before the rows are
        // filtered.
        final Table joined = TableJoiner.join(panel.portSource, new FirstFieldExtractor(panel), panel.linkSource,
                new FirstFieldExtractor(panel), null);
        final int index = graph.getChannel().getIndex();
        // Rows are kept only when the port index equals this channel's index, and the columns are
        // those required by both data sources and port settings.
        final MutableTable filtered = new SelectionTable(joined, MibDefinitions.ethPortIndex, new Decimal(index),
                (ColumnKey[]) ArrayUtils.concat(EthernetDataSources.PUBLISHED_FIELDS,
                        new ObjectDef[][] { PortSettings.requiredProperties }));
        final EthernetDataSources sources = new EthernetDataSources(panel.context, panel.settings, filtered);
        final PortSettings portSettings = new PortSettings(filtered);
        final JComponent statusView = new PortStatusView(sources, portSettings,
                panel.dataModel.forTable(joined)).getComponent();
        final OperationNode filterBinding = new OperationNode(new ValidStateOperation(panel, filterValue, graph),
                filtered, filterValue);
        // The status view's visibility follows the filter binding, which is recomputed whenever
        // the filtered table or the filter value changes.
        new ComponentGroupBinder(filterBinding, panel.view, statusView);
        final JComponent diagnosticsView = new EthernetDiagnosticsPanel(panel.connection, graph).getView();
        final ConnectorPanel pair = new ConnectorPanel(graph, statusView, diagnosticsView);
        pair.getComponent().setBorder(new RoundedDotBorder(pair));
        return pair;
    }
}
