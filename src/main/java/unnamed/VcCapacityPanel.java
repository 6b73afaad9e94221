package unnamed;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

import portal.diagnostics.ethernet.EthernetDataSources;
import portal.publishers.CappedRowsTable;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConditionalUpdater;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.PublisherWrapper;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.SumAggregator;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.LabelWidget2;
import portal.ui.widgets.LabeledCharField;
import portal.ui.widgets.NumberFieldWidget;
import portal.ui.widgets.StatusLabel;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;
import syviza.definition.ObjectDef;
import syviza.definition.ProtocolDefinitions;

/**
 * A panel for configuring VC capacity.
 */
public final class VcCapacityPanel implements ComponentHolder {

    /**
     * Upper limit (in Mbps) for the total rate.
     */
    private static final Double ceilingMbps = new Double(1000.0);

    /**
     * Upper limit (in Mbps) for the rate of the non-master rows.
     */
    private static final Double reservedMbps = new Double(910.0);

    /**
     * Lower limit (in Mbps) for the total rate.
     */
    private static final Double thresholdMbps = new Double(50.0);

    /**
     * The panel we create.
     */
    private final ToggleGroupPanel box = new ToggleGroupPanel(new FormLayout());

    /**
     * The label of the capacity field.
     */
    private final BlinkingIconLabel capacityLabel = new BlinkingIconLabel(Strings.CAPACITY_LABEL.format(new String[0]));

    /**
     * The table of VCs.
     */
    private ResultGrid vcTable;

    /**
     * The VC capacity column.
     */
    static final Checkable vcCapacityTitle =
            new NamedColumn("VC Capacity", true);

    /**
     * The VC column.
     */
    static final Checkable vcTitle = new NamedColumn(Strings.VC_COLUMN.format(new String[0]), false);

    /**
     * The display column.
     */
    static final Checkable displayTitle =
            new NamedColumn(Strings.DISPLAY_COLUMN.format(new String[0]), false);

    /**
     * The master column.
     */
    static final Checkable masterTitle = new NamedColumn("Master", false);

    /**
     * The "DISPLAY" column.
     */
    static final Checkable displayLabel = new NamedColumn("DISPLAY", false);

    /**
     * The column holding the number of VCs.
     */
    static final Checkable vcRateDefinition = ProtocolDefinitions.vcCount;

    /**
     * The maximum number of VCs.
     */
    static final Checkable maxVcsTitle = new NamedColumn("Max VCs", false);

    /**
     * The minimum number of VCs.
     */
    static final Checkable minVcsTitle = new NamedColumn("Min VCs", false);

    /**
     * The data publisher containing VC definitions.
     */
    static Table vcDefinitions;

    /**
     * Control for specifying the display port.
     */
    private LabeledCharField displayField;

    /**
     * The capacity number field.
     */
    private NumberFieldWidget numberWidget;

    /**
     * The upper panel showing rate labels.
     */
    final JPanel upperRatePanel = new JPanel(new FormLayout());

    /**
     * The lower panel showing rate labels.
     */
    final JPanel lowerRatePanel = new JPanel(new FormLayout());

    /**
     * Shows the total rate in the upper panel.
     */
    private final LabelWidget2 rateFieldOne = new LabelWidget2(
            new DecimalFormat("#### Mbps"), null, false);

    /**
     * Shows the total rate in the lower panel.
     */
    private final LabelWidget2 rateFieldTwo = new LabelWidget2(
            new DecimalFormat("#### Mbps"), null, false);

    /**
     * Shows the trimmed rate.
     */
    private final LabelWidget2 rateFieldThree = new LabelWidget2(
            new DecimalFormat("#### Mbps"), null, false);

    /**
     * Shows the rate derived from the total and the trimmed rate.
     */
    private final LabelWidget2 rateFieldFour = new LabelWidget2(
            new DecimalFormat("#### Mbps"), null, false);

    /**
     * Updates the panel from the capacity value.
     */
    private final WidgetUpdateHelper summaryWidget = new WidgetUpdateHelper();

    /**
     * First message below the table.
     */
    private StatusLabel firstReadout;

    /**
     * Second message below the table.
     */
    private StatusLabel secondReadout;

    /**
     * Shows the rate limit checks.
     */
    private final StatusLabel firstIndicator =
            new StatusLabel(null);

    /**
     * Shows the ceiling rate limit.
     */
    private final StatusLabel secondIndicator =
            new StatusLabel(Strings.RATE_LIMIT_MESSAGE.format(new String[] { String.valueOf(ceilingMbps) }));

    /**
     * Flag indicating whether the table columns have been added.
     */
    private boolean initialized = false;

    /**
     * The value cell providing the capacity.
     */
    portal.publishers.ValueCell vcPublisher;

    /**
     * The status publisher.
     */
    portal.publishers.ValueCell statusPublisher;

    /**
     * Creates a panel for configuring VC capacity.
     */
    public VcCapacityPanel() {

        // The label built here is discarded; only capacityLabel is shown in the panel.
        new BlinkingIconLabel("Mbps");

        box.setBorder(BorderFactory.createTitledBorder(Strings.PANEL_TITLE.format(new String[0])));

        numberWidget = new NumberFieldWidget();
        firstReadout = new StatusLabel(Strings.SUMMARY_TEXT.format(new String[0]));
        secondReadout = new StatusLabel("");
        // This helper is discarded; the summaryWidget field is the one bound in bindData.
        new WidgetUpdateHelper();

        // Three columns are enough for the configured limit of 255.
        numberWidget.setFieldWidth(3);
        displayField = new LabeledCharField(
                ProtocolDefinitions.displayPort, Strings.DISPLAY_PORT_LABEL.format(new String[0]));

        box.add(capacityLabel, GridBagBuilder.createDefault(0, 0)
                .anchorCenter().getConstraints());
        box.add(numberWidget.getPanel(),
                GridBagBuilder.createDefault(1, 0).anchorSouthWest()
                              .getConstraints());
        box.add(displayField.getLabel(), GridBagBuilder.createDefault(3, 0)
                .anchorNorth().getConstraints());
        // The display field spans three columns and one row from grid column 4 and stretches
        // horizontally, so it takes the space to the right of the capacity spinner.
        box.add(displayField.getEditorComponent(),
                GridBagBuilder.createDefault(4, 0).setGridPosition(3, 1)
                              .setInsetsFlags(true, true, false, true)
                              .anchorNorth().expandHorizontal().fillVertical()
                              .getConstraints());

        // The spinner is built before the label is tied to it, so the capacity label's mnemonic
        // moves focus to the spinner.
        capacityLabel.setLabelFor(numberWidget.getSpinner());

        vcTable = new ResultGrid(null, true, 4);

        box.add(vcTable.getEditorComponent(),
                new GridBagBuilder(0, 1, (byte) 0).setInsetsFlags(true, true, false,
                                                        true)
                                        .anchorSouthWest().fillHorizontalExpand()
                                        .resetGridX().getConstraints());

        final JPanel linePanel = new JPanel(new BorderLayout());
        final JPanel readoutPanel = new JPanel(new FormLayout());

        // The upper panel holds only the total rate; the lower panel repeats the total and adds
        // the trimmed and derived rates, in rows 1 to 3.
        addRateRow(upperRatePanel, 0, Strings.FIRST_RATE_LABEL, rateFieldOne);
        addRateRow(lowerRatePanel, 1, Strings.SECOND_RATE_LABEL, rateFieldTwo);
        addRateRow(lowerRatePanel, 2, Strings.THIRD_RATE_LABEL, rateFieldThree);
        addRateRow(lowerRatePanel, 3, Strings.FOURTH_RATE_LABEL, rateFieldFour);

        readoutPanel.add(upperRatePanel,
                         GridBagBuilder.createDefault(0, 0).setGridPosition(2, 1)
                                       .anchorNorth().getConstraints());
        readoutPanel.add(lowerRatePanel,
                         GridBagBuilder.createDefault(0, 1).setGridPosition(2, 1)
                                       .anchorNorth().getConstraints());
        readoutPanel.add(firstIndicator.getComponent(),
                         GridBagBuilder.createDefault(0, 2).setGridPosition(2, 1)
                                       .anchorCenter().getConstraints());
        readoutPanel.add(secondIndicator.getComponent(),
                         GridBagBuilder.createDefault(0, 3).setGridPosition(2, 1)
                                       .anchorCenter().getConstraints());

        // The readouts sit on the east side of a border layout so they align to the right edge
        // under the table.
        linePanel.add(readoutPanel, "East");

        box.add(linePanel,
                new GridBagBuilder(0, 2, (byte) 0).setInsetsFlags(true, true, false, true)
                                        .anchorSouthWest().expandVertical().resetGridX()
                                        .getConstraints());
        box.add(firstReadout.getComponent(),
                new GridBagBuilder(0, 3, (byte) 0).setDefaultInsets().anchorSouthWest()
                                        .resetGridX().getConstraints());
        box.add(secondReadout.getComponent(),
                new GridBagBuilder(0, 4, (byte) 0).setDefaultInsets().anchorSouthWest()
                                        .resetGridX().getConstraints());
    }

    /**
     * Puts a label in grid column 0 and its value in column 1 of the given row. The value gets 18
     * pixels of right inset against 6 for the label, which leaves a gap before the panel edge.
     */
    private static void addRateRow(JPanel panel,
            int row,
            Strings labelText,
            LabelWidget2 textField) {

        textField.setLabelText(labelText.format(new String[0]));

        panel.add(textField.getLabel(),
                  GridBagBuilder.createDefault(0, row).anchorCenter()
                                .setInsetsValues(3, 6, 6, 6).getConstraints());
        panel.add(textField.getEditorComponent(),
                  GridBagBuilder.createDefault(1, row).anchorNorth()
                                .setInsetsValues(3, 6, 6, 18).getConstraints());
    }

    public JComponent getEditorComponent() {
        return box;
    }

    public void addLabelTo(MnemonicRegistry registry) {
        // The mnemonic goes on the capacity label, which forwards focus to the spinner set by
        // setLabelFor.
        registry.setLabelMnemonic(capacityLabel, 'r');
    }

    /**
     * Wires every publisher, check and column to the given scope. Calling it again rebinds the
     * publishers, but the columns are added only on the first call. The static vcDefinitions field
     * is replaced on each call; the row builder and checks made here keep the table of this bind.
     */
    public void bindData(Scope fk) {

        final ValueCell enabledCell = PublisherGraph.createPublisher(fk);
        vcDefinitions = fk.tableAll(new ObjectDef[] { ProtocolDefinitions.vcEnabled });
        final Table networkDataPublisher = EthernetDataSources.createSource(
                fk);

        final PublisherWrapper enabledPorts =
                new PublisherWrapper(new SelectionOperator(vcDefinitions,
                                                           enabledCell));

        final ValueCell numberPublisher =
                fk.scalarAll(ProtocolDefinitions.masterCapacity);
        final ValueCell displayReleaseDefn =
                fk.scalarAll(ProtocolDefinitions.displayPort);

        vcPublisher = ConditionalBinding.fromPair(fk.getConnection(), fk.getScopeKey());
        statusPublisher = numberPublisher;

        // The capacity field is limited to 255, with the master capacity as its source.
        numberWidget.configure(null,
                               new ConstantBinding(new Decimal(255.0), (byte) 0), null,
                               numberPublisher);

        displayField.setEnabledSource(displayReleaseDefn);

        final CombinedTable portTable = new CombinedTable(
                new PortRowsBuilder(this, networkDataPublisher));

        firstReadout.bindAll(new Subscribable[] { vcDefinitions, enabledCell },
            new AggregationMessageCheck(this, enabledCell));

        // Table rows are capped by the number of enabled ports. Rows added by the cap get a VC
        // count of zero, and the result is then filtered by EnabledRowFilter.
        final Table vcRateTable =
                FilteredTable.filter(CappedRowsTable.of(portTable, enabledPorts,
                                                    new RowValues(vcRateDefinition,
                                                                  Decimal.ZERO)),
                                     new EnabledRowFilter(this));

        secondReadout.bindAll(new Subscribable[] { vcDefinitions, enabledCell },
            new ProtectedPortsCheck(this, enabledCell));

        // Columns are added only once so that rebinding does not duplicate them.
        if (!initialized) {

            initialized = true;

            vcTable.addColumn(
                    new ConfigurableTable(Strings.DISPLAY_COLUMN.format(new String[0]), displayTitle, false));
            vcTable.addColumn(
                    new ConfigurableTable(Strings.SETTING_COLUMN.format(new String[0]), ProtocolDefinitions.vcSetting, true,
                                          true));
            vcTable.addColumn(
                    new EditableColumn3("VC Capacity",
                                   vcCapacityTitle,
                                   false));
            vcTable.addColumn(
                    new NumericColumn("VCs", vcRateDefinition, minVcsTitle,
                                      maxVcsTitle, 0));

            vcTable.addColumn(
                    new RendererColumn(Strings.STATUS_COLUMN.format(new String[0]), vcTitle, new StatusCellRenderer(this)));
        }

        final ValueCell vcs = createVcPublisher(vcRateTable, vcPublisher);

        // The total rate must be at most ceilingMbps (1000) and at least thresholdMbps (50).
        final ValueCell rateCheck = GreaterEqualOperation
            .atMost(vcs, new Decimal(ceilingMbps.doubleValue()));
        final ValueCell usageCheck = GreaterEqualOperation
            .atLeastChecked(vcs, new Decimal(thresholdMbps.doubleValue()));
        // The sum of the VC counts over all rows must not exceed 16, which matches the per-port
        // maximum that maxVcsFor gives for DS1 and E1.
        final ValueCell frameCheck = GreaterEqualOperation.atMost(
            SumAggregator.sumOf(ProtocolDefinitions.vcCount, vcRateTable),
            new Decimal(16.0));

        // Keeps only rows whose master flag is false, so the 910 Mbps reserved limit applies to
        // the non-master rows alone.
        final Table nonSharedPorts = FilteredTable
            .filterColumnByPredicate(vcRateTable, masterTitle, ConstantBinding.FALSE);

        final ValueCell sharedRateCheck = GreaterEqualOperation
            .atMost(createVcPublisher(nonSharedPorts, vcPublisher),
                    new Decimal(reservedMbps.doubleValue()));

        final OperationNode trimmedVcList = new OperationNode(
            new CostOperation(this, vcRateTable),
            vcRateTable, vcPublisher);
        FilteredCollectionAppender.fromNode(nonSharedPorts);

        // Both total fields show the truncated total, so 123.9 Mbps is shown as 123 Mbps.
        rateFieldTwo.bind(Decimal.trunc(vcs));
        rateFieldOne.bind(Decimal.trunc(vcs));
        rateFieldThree.bind(trimmedVcList);
        // The fourth field follows the total and the trimmed rate and updates only as
        // ConditionalUpdater allows.
        rateFieldFour.bind(ConditionalUpdater.conditional(vcs, trimmedVcList));

        summaryWidget.attach(vcPublisher, box,
                                         new VisibilityUpdater4(this));

        // Each indicator box pairs one check with a message giving its limit, shown in the order
        // ceiling, threshold, VC count, reserved rate.
        firstIndicator.bindBoxes(Pair.create(rateCheck,
                                            Strings.CEILING_MESSAGE.format(new String[] { String.valueOf(ceilingMbps) })),
                                     Pair.create(usageCheck,
                                            Strings.THRESHOLD_MESSAGE.format(new String[] { String.valueOf(thresholdMbps) })),
                                     Pair
                .create(frameCheck, Strings.VC_COUNT_MESSAGE.format(new String[] { String.valueOf(16) })),
                                     Pair.create(sharedRateCheck,
                                            Strings.RATE_LIMIT_MESSAGE.format(new String[] { String.valueOf(reservedMbps) })));

        // The data publisher is set last, after every column and binding is in place.
        vcTable.setDataPublisher(vcRateTable);
    }

    /**
     * Counts the enabled locations in a table, together with every location
     * sharing a set with one of them, plus one.
     *
     * @param n a table containing VC definitions.
     * @param shelfSets the sets of locations.
     *
     * @return the count
     */
    public static int countSharedVcs(Table n,
            Set shelfSets) {

        // A set, so a location that is enabled and also in a shared set, or in several sets, is
        // counted once.
        final HashSet contextsWithVcs = new HashSet();

        for (int i = 0; i < n.size2(); i++) {
            // Rows whose location key fails to parse are skipped by the empty catch, so they add
            // nothing to the count.
            if (((Boolean) n.getValue(i, ProtocolDefinitions.vcEnabled))
                   .booleanValue()) {
                try {
                    final ShelfSlot location = ShelfSlot.fromKey(
                            (ObjectIdentifier2) n.getValue(i, RadioPublishedTable.LOCATION_COLUMN));
                    contextsWithVcs.add(location);

                    for (Iterator sets = shelfSets.iterator(); sets.hasNext();) {
                        final Set currentSet = (Set) sets.next();
                        if (currentSet.contains(location)) {
                            contextsWithVcs.addAll(currentSet);
                        }
                    }
                } catch (IllegalArgumentException ex) {
                }
            }
        }

        // The extra one is added even when nothing is enabled, giving a minimum result of 1.
        return contextsWithVcs.size() + 1;
    }

    /**
     * Creates a cell with the rate calculated from a table.
     *
     * @param n a table containing VC rows
     * @param cell the capacity cell
     *
     * @return A cell containing the calculated rate
     */
    private static ValueCell createVcPublisher(Table n, ValueCell cell) {

        final WeightedCostOperation newValue =
                new WeightedCostOperation(n, cell);

        return new OperationNode(newValue, n,
                                                              cell);
    }

    /**
     * Computes the frame slots for a row.
     *
     * @param level the row, 0 is master.
     * @param master the master port timeslot allocations
     * @param rate the transmission rate
     *
     * @return the frame slots.
     */
    private static int computeSlots(int level,
            Decimal master,
            TransmissionRate rate) {

        final int result;

        // Row 0 takes its slot count from the master allocation, and the fraction is dropped by
        // intValue. Other rows get 366 divided by the rate, truncated. For example, a 2 Mbps rate
        // gives 183.
        if (level == 0) {
            result = master.intValue();
        } else {
            result = (int) (366.0 / rate.getRateMbps());
        }

        return result;
    }

    /**
     * Provides the maximum number of VCs on a port of a particular rate.
     *
     * @param rate the transmission rate.
     *
     * @return the maximum number of VCs.
     */
    public static Decimal maxVcsFor(TransmissionRate rate) {

        final Decimal result;

        // Only DS1 and E1 ports can carry up to 16 VCs; every other rate allows a single VC.
        if (rate.equals(TransmissionRate.DS1) ||
            rate.equals(TransmissionRate.E1)) {

            result = new Decimal(16.0);

        } else {

            result = Decimal.ONE;
        }

        return result;
    }

    /**
     * Creates the bandwidth limit of a row.
     *
     * @param n a table for retrieving data.
     * @param row row of data to use.
     * @param master the master port timeslot capacity
     * @param rate the transmission rate.
     *
     * @return the bandwidth limit.
     */
    public static BandwidthLimit createRecord(Table n,
            int row,
            Decimal master,
            TransmissionRate rate) {

        final Double frames = Double.valueOf(((Decimal) n.getValue(
                        row, ProtocolDefinitions.vcSize))
                        .doubleValue());
        final Double rate1 = Double.valueOf(((Decimal) n.getValue(
                        row, ProtocolDefinitions.vcCount))
                        .doubleValue());
        // The frame count is based on size times VC count, truncated to an int. For example, 2.5
        // times 3 gives 7.
        final int slots = rate.getFrameCount(Double.valueOf(frames.doubleValue() *
                                                             rate1.doubleValue())
                                                      .intValue());
        // Non-master rows keep a fixed 366. Row 0 gets the rate times its slot count, for example
        // 2 Mbps times 10 slots gives 20.
        Double mbps = Double.valueOf(366.0);

        if (row == 0) {
            final int displaySlots =
                    computeSlots(row, master, rate);
            mbps = Double.valueOf(rate.getRateMbps() *
                                                displaySlots);
        }

        return new BandwidthLimit(slots, frames, rate1, rate, mbps);
    }

    /**
     * Gets the name of a port.
     *
     * @param portIndex an index of a port
     * @param vcs a list of VC definitions.
     *
     * @return the port name.
     */
    public static String labelFor(int portIndex,
            Table vcs) {

        final String result;
        final StringBuffer buffer = new StringBuffer();

        if (portIndex == 0) {
            result = Strings.MASTER_PORT_LABEL.format(new String[0]);
        } else {

            String value = "?";
            buffer.append(Strings.PORT_LABEL.format(new String[0]))
                  .append(" (");

            // Uses the VC definitions passed in the vcs parameter.
            final ShelfSlot[] enabledSlots = SelectionOperator.selectEnabled(vcs);
            // Port indexes are 1-based against the enabled slots. When the index is past the end,
            // the label stays as "?".
            if (enabledSlots.length >= portIndex) {
                // The displayed port number is the slot index plus one, so slot index 0 is shown
                // as P1.
                final int labelIndex = 1 + 
                    enabledSlots[portIndex - 1]
                    .getIndex2();
                value = new StringBuffer().append("P")
                       .append(labelIndex)
                       .toString();
            }

            buffer.append(value)
                  .append(")");
            result = buffer.toString();
        }

        return result;
    }

    /**
     * Creates the port range of a row.
     *
     * @param n the data set.
     * @param row row of data to use.
     * @param master the master port timeslot capacity
     * @param rate the transmission rate.
     *
     * @return a descriptor containing the range.
     */
    public static PortRange createEntry(Table n,
            int row,
            Decimal master,
            TransmissionRate rate) {

        // Capacity is the VC size, truncated to a long, times the rate's timestamp.
        final long capacity = ((Decimal) n.getValue(row, ProtocolDefinitions.vcSize))
        .longValue() * rate.getTimestamp();
        final ConnectionSize count =
                new ConnectionSize(rate, capacity,
                                   new RateTable(rate.getBitRate()),
                                   PortKind.ethernet);

        final int frames = computeSlots(row, master, rate);

        final int vcs = maxVcsFor(rate)
        .intValue();

        return new PortRange(count, vcs, frames);
    }

    /**
     * Counts the enabled locations of a table plus one, where of all
     * locations belonging to a group only the first one found counts.
     *
     * @param n a table with VC definitions.
     * @param groups a set of current groups.
     *
     * @return the count.
     */
    public static int countDistinctVcs(Table n, 
            Set groups) {

        // The set collapses duplicate locations.
        final Set contextsWithVcs = new HashSet();
        boolean masterVcSeen = false;

        for (int i = 0; i < n.size2(); i++) {
            if (((Boolean) n.getValue(i, ProtocolDefinitions.vcEnabled))
                   .booleanValue()) {
                try {
                    final ShelfSlot location =
                            ShelfSlot.fromKey((ObjectIdentifier2) n.getValue(i, RadioPublishedTable.LOCATION_COLUMN));

                    boolean countVc = true;

                    // Only the first enabled location found in any group is counted, and that is
                    // over all groups together. Later members of any group are dropped, even
                    // members of a different group. A location in no group is always counted.
                    for (Iterator sets = groups.iterator(); sets.hasNext();) {
                        final Set currentSet = (Set) sets.next();
                        if (currentSet.contains(location)) {
                            countVc = false;

                            if (!masterVcSeen) {
                                masterVcSeen = true;
                                countVc = true;
                            }
                        }
                    }

                    if (countVc) {
                        contextsWithVcs.add(location);
                    }
                } catch (IllegalArgumentException ex) {
                }
            }
        }

        // The extra one is added even when nothing is enabled, giving a minimum result of 1.
        return contextsWithVcs.size() + 1;
    }
}
