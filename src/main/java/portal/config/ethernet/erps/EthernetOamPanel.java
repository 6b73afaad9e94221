/*
 * Builds a Swing panel for Ethernet OAM maintenance: a tree of OAM nodes on the left and a card
 * container on the right whose visible card follows the tree selection. The constructor derives a
 * status-joined configuration scope and a radio scope from the given scope, then builds one card
 * per CfmNodeType: root, domain, association, end point, loopback, link trace, delay and frame
 * loss. Each card's widgets read the selected node's values through fieldValue or
 * createStatusSource, which key each value on the selected-node cell, so changing the selection
 * re-targets every field. The test cards share helpers that build destination rows, start and stop
 * buttons, and status-text cells that are handed to the widgets as their disabled reason. The
 * static keys created at class load are shared between the tree install, the split pane and the
 * link-trace overlay columns.
 */
package portal.config.ethernet.erps;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import portal.diagnostics.dac.CounterFormatter;
import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishedTableScalar;
import portal.publishers.NamedColumn;
import portal.publishers.MutableTable;
import portal.publishers.OverlayTable;
import portal.publishers.PublishContext;
import portal.publishers.PublishedEncodedScalar;
import unnamed.PublisherRegistry;
import portal.publishers.PublisherUpdater;
import portal.publishers.PublisherWrapper;
import portal.publishers.FilteredTable;
import portal.publishers.SortedTable2;
import portal.publishers.TableColumns;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.IconButton;
import portal.ui.widgets.ChoiceField;
import portal.ui.widgets.HeaderSpec;
import portal.ui.widgets.LabeledValue;
import portal.ui.widgets.MacAddressField;
import portal.ui.widgets.PublisherBinder;
import portal.ui.widgets.RowVisibility;
import portal.ui.widgets.TreeTable;

import unnamed.AllEqualCondition;
import unnamed.AllTrueCombiner;
import unnamed.ColumnSpec;
import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.IdentityKey;
import unnamed.LabelFormatter;
import unnamed.MacColumn;
import unnamed.NegationOperator;
import unnamed.NonBlankValidator;
import unnamed.NumericColumn;
import unnamed.OptionalText;
import unnamed.Pair;
import unnamed.PanelFactory;
import unnamed.PanelProvider;
import unnamed.ValueHolder;
import unnamed.PublisherOps;
import unnamed.ResultFactory;
import unnamed.EmptyMarker;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.WeightedSplitPane;
import unnamed.WrappedHeaderRenderer;

import wmt.radiodist.app.RadioWmtBuilderInternal;
import wmt.common.gui.utilities.GridConstraints;
import wmt.common.gui.utilities.Icons;

import syviza.definition.CcmApplication;
import syviza.definition.DestinationType;
import syviza.definition.LmmInterval;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.Tables;
import syviza.definition.TestState;

/**
 * Panel provider whose whole widget tree is built once in the constructor; getPanel only hands out
 * the finished root panel.
 */
public final class EthernetOamPanel implements PanelProvider
{
    /**
     * Border panel returned by getPanel; its only child is the split pane that holds the tree and
     * the card container.
     */
    private final JPanel rootPanel;

    /**
     * Builds every card up front, whatever node is selected. Order matters: the selection wrappers
     * are set up before selectedNode is derived, every card is added to the container under its
     * CfmNodeType card name, and card switching is bound last, once all named cards exist.
     */
    public EthernetOamPanel(Scope scope)
    {
        rootPanel = PanelFactory.createBorderPanel();
        final CardLayout layout = new CardLayout();
        final JPanel cardContainer = new JPanel(layout);
        // With CardLayout the container's minimum size would otherwise be the largest minimum of
        // all cards; a fixed 10x10 keeps large cards such as the result tables from limiting how
        // far the split pane can shrink the right side.
        cardContainer.setMinimumSize(new Dimension(10, 10));

        // Every card below reads its configuration and status through this joined scope, while the
        // radio scope on the next line is used only for the tree's root and its memory scalar.
        final Scope configPropertyPublisher = scope.withJoin(OamPortJoiner.createStatusContext(scope, true));
        final Scope valuePublisher = scope.forRadio();

        final TreeNodeCellRenderer renderer = new TreeNodeCellRenderer();

        final TreeTable tree =
            new TreeTable(renderer, OamTreeItem.class,
                HeaderSpec.of(
                    Strings.TREE_NAME_HEADER.format(new String[0]),
                    Strings.TREE_STATUS_HEADER.format(new String[0])).build());
        tree.getComponent().setPreferredSize(CfmDomainPanel.PREFERRED_SIZE);
        // Tree content comes from the radio scope. The true flag is the same one given to
        // OamPortJoiner when the joined scope is built.
        tree.setRoot(EthernetOamFactory.buildEndPointState(valuePublisher, true));
        tree.install(new RootTypeFilter(), null);

        // The memory scalar is keyed on the static sharedKey; the split pane below is given the
        // key for the same marker through the configuration scope.
        tree.install(valuePublisher.memoryScalar(sharedKey, null), new ContextFactory());

        // Divider settings: weight 0.1 with the tree as the first component and the card container
        // as the second, so the tree starts as the narrow side.
        final WeightedSplitPane treeSplitPane =
            new WeightedSplitPane(configPropertyPublisher.keyFor(sharedKey),
                1, false, tree.getComponent(), cardContainer, 0.1);

        rootPanel.add(treeSplitPane);

        // This one selection cell drives both the card shown (bound at the end of the constructor)
        // and selectedNode, which every field cell is keyed on.
        final ValueCell selection = tree.selection();
        // Selection tracking must be set up before the selected row is derived from it.
        // trackSelection read as wrapSecond, the one of CfmDomainPanel's two selection wrappers that
        // nothing else calls (the selected row below is wrapFirst); its cell is not kept here.
        CfmDomainPanel.wrapSecond(selection);
        // selectedNode is the instance cell passed to every fieldValue, createStatusSource and
        // selectRow call, so all cards follow the same selected row.
        final ValueCell selectedNode = CfmDomainPanel.wrapFirst(selection);

        final JLabel selectEndPointLabel =
            new JLabel(Strings.SELECT_NODE_HINT.format(new String[0]), Icons.INFO.get(),
                SwingConstants.LEADING);

        // The root card holds only the hint label, anchored top-left by the north/west wrappers.
        cardContainer.add(PanelFactory.createNorthPanel(PanelFactory.createWestPanel((Component) selectEndPointLabel)),
            CfmNodeType.root.cardName());

        // Domain and association cards each hold a single title label whose content is refreshed
        // by createLabel's binder while the scope is loading.
        final JLabel domainLabel =
            createLabel(configPropertyPublisher, Strings.DOMAIN, Strings.DOMAIN_DESCRIPTION);
        cardContainer.add(PanelFactory.createNorthPanel(PanelFactory.createWestPanel((Component) domainLabel)),
            CfmNodeType.domain.cardName());

        final JLabel associationLabel =
            createLabel(configPropertyPublisher, Strings.DOMAIN_ASSOCIATION, Strings.DOMAIN_ASSOCIATION_DESCRIPTION);
        cardContainer.add(PanelFactory.createNorthPanel(PanelFactory.createWestPanel((Component) associationLabel)),
            CfmNodeType.domainAssociation.cardName());

        // maintenance end point node
        final JPanel maintEndPointNodePanel = PanelFactory.createGridBagPanel();
        // editable and online are two derived cells from CfmDomainPanel: editable drives which
        // defect rows show, and online is what the MAC address field is bound against.
        final ValueCell editable =
            CfmDomainPanel.buildPublisher(configPropertyPublisher);
        final ValueCell online =
            CfmDomainPanel.buildCombinedPublisher(configPropertyPublisher);
        // The status table is looked up by its class in the joined scope and cast; the loopback
        // card looks the same class up again for its counters.
        final Tables.Dot1AGCfmMaintEndPointStatus endPointStatus =
            (Tables.Dot1AGCfmMaintEndPointStatus) configPropertyPublisher.lookup(
                Tables.Dot1AGCfmMaintEndPointStatus.class);
        // Two visibility groups over one panel: display1 follows editable directly, display2 the
        // negation of editable's rendered form, so the defects row and the conditions row are
        // driven by opposite conditions.
        final RowVisibility display1 =
            RowVisibility.create(editable, maintEndPointNodePanel);
        final RowVisibility display2 =
            new RowVisibility(
                NegationOperator.negate(OptionalText.rendered(editable)),
                maintEndPointNodePanel);

        // maintenance end point status and statistics fields
        // bindStatus read as selectRow: the status row whose instance is the selected node.
        CfmDomainPanel.selectRow(selectedNode, endPointStatus);
        // MAC address at grid row 0, read from the selected end point's status row through
        // createStatusSource and set read-only after it is added.
        CfmDomainPanel.addAddressField(maintEndPointNodePanel, Strings.MAC_ADDRESS,
            endPointStatus.macAddress(), 0, online,
            createStatusSource(configPropertyPublisher, selectedNode, endPointStatus.macAddress()))
            .setEditable(false);

        // Row 1 shows the defects column and joins display2; row 2 shows the conditions column
        // under the same DEFECTS label and joins display1.
        display2.add(addComboRowDefects(maintEndPointNodePanel, Strings.DEFECTS,
            configPropertyPublisher, selectedNode, endPointStatus.defects(), 1,
            online));

        display1.add(addComboRowDefects(maintEndPointNodePanel, Strings.DEFECTS,
            configPropertyPublisher, selectedNode, endPointStatus.conditions(), 2,
            editable));
        endPointStatus.xconnRMepid();
        endPointStatus.errorRMepid();
        endPointStatus.mepDefectRdiCcm();
        // Both groups are applied only after each has received its row, so each starts with its
        // row's visibility already set.
        display2.apply();
        display1.apply();

        // add this node to the card layout
        cardContainer.add(new JScrollPane(wrapWithBorder(maintEndPointNodePanel)),
            CfmNodeType.maintEndPointList.cardName());


        // ====== Loop back node ======
        final JPanel loopBackNodePanel = PanelFactory.createGridBagPanel();
        // lbrEnabled selects between the two destination cells and between the two data-size
        // ranges further down.
        final ValueCell lbrEnabled =
            configPropertyPublisher.scalar(MibDefinitions.LOOPBACK_DATA_MODE);
        final Tables.Dot1AGCfmMaintEndPointStatus stats =
            (Tables.Dot1AGCfmMaintEndPointStatus) configPropertyPublisher.lookup(
                Tables.Dot1AGCfmMaintEndPointStatus.class);
        // True while the selected node's loopback status maps to running; it sets the button label
        // and prefixes the lock text.
        final ValueCell loopbackRunning =
            runningState(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_STATUS);
        // Status text for loopback: non-empty while the combined publisher reports a reason or the
        // test is in progress.
        final ValueCell loopbackStatusText =
            statusText(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_STATUS,
                Strings.LOOPBACK_STATUS_TEXT);

        // the loopback can't be started while a finished loopback is still shown in pattern mode
        final ValueCell loopbackState =
            fieldValue(configPropertyPublisher.forUpdate(), selectedNode, MibDefinitions.LOOPBACK_STATUS);
        // loopbackState is read through the forUpdate scope, as statusText does. The finished text
        // is formed from whether that state matches the FAILED and COMPLETE pair and is prefixed
        // with the loopback status label.
        final ValueCell loopbackFinishedText =
            OptionalText.prefixed(NegationOperator.negate(
                PublisherOps.zipConcat(loopbackState,
                    ConstantBinding.ofList(new TestState[] { TestState.FAILED, TestState.COMPLETE }))),
                Strings.LOOPBACK_STATUS_TEXT.format(new String[0]));
        final ValueCell dataMode =
            configPropertyPublisher.scalar(MibDefinitions.LOOPBACK_DATA_MODE);
        // Reasons that block starting a loopback, joined in order: the combined publisher's
        // reason, the transformed data mode, then the finished-test text.
        final ValueCell loopbackBlocked =
            OptionalText.joined(CfmDomainPanel.buildCombinedPublisher(configPropertyPublisher),
                OptionalText.joined(OptionalText.transformed(dataMode), loopbackFinishedText));

        // Lock text for the destination, priority and data-size fields: the status text, plus the
        // loopback label while a test is running.
        final ValueCell loopbackLocked =
            OptionalText.joined(loopbackStatusText,
                OptionalText.prefixed(loopbackRunning,
                    Strings.LOOPBACK_STATUS_TEXT.format(new String[0])));

        final ValueCell dataSizeField =
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_DATA_SIZE);
        final ValueCell priorityField =
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_PRIORITY);

        final IconButton loopbackButton =
            new IconButton(Strings.LOOPBACK, 'l');
        // The button text is chosen by the running cell: the stop label while running, otherwise
        // the start label.
        loopbackButton.bindEnabled(ConditionalValue.choose(loopbackRunning,
            Strings.STOP_LOOPBACK.format(new String[0]), Strings.START_LOOPBACK.format(new String[0])));
        // The button's reason cell joins the application-wide status holder, the block reasons and
        // the status text, so any one of them being non-empty counts.
        final ValueCell loopbackEnabled =
            OptionalText.joined(RadioWmtBuilderInternal.getStatusHolder(),
                OptionalText.joined(loopbackBlocked, loopbackStatusText));
        // The start action receives the running cell along with this panel.
        loopbackButton.bindSourceTo(new StartLoopbackAction(this, loopbackRunning), loopbackEnabled);

        final ValueCell destinationPattern =
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_DEST_MODE);
        final ValueCell destinationType =
            destinationTypeOf(fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOOPBACK_DEST_TYPE));

        // Destination row at grid row 0; with lbrEnabled the chooser is bound to the pattern
        // field, otherwise to the mapped destination type.
        addDialRowPanel(loopBackNodePanel, Strings.DESTINATION, 0,
            configPropertyPublisher, selectedNode, loopbackLocked,
            ConditionalValue.select(lbrEnabled, destinationPattern, destinationType), true,
            MibDefinitions.LOOPBACK_DEST_MEPID, MibDefinitions.LOOPBACK_DEST_MAC);
        // Frame priority is limited to 0..7 and locked by the same text as the destination.
        CfmDomainPanel.addNumberField(loopBackNodePanel, Strings.PRIORITY,
            priorityField, 1, 0, 7, null, loopbackLocked);
        // Size range follows lbrEnabled: with it set, 0..8192; otherwise 1..1024, which matches
        // the fixed 1..1024 passed to addNumberField before configure supplies these min and max
        // cells.
        final ValueCell minDataSize =
            ConditionalValue.choose(lbrEnabled, Decimal.ZERO, Decimal.ONE);
        final ValueCell maxDataSize =
            ConditionalValue.choose(lbrEnabled, new Decimal(8192.0), new Decimal(1024.0));
        CfmDomainPanel.addNumberField(loopBackNodePanel, Strings.DATA_SIZE,
            dataSizeField, 2, 1, 1024, null, loopbackLocked).configure(
            minDataSize, maxDataSize, null, dataSizeField,
            OptionalText.rendered(loopbackLocked),
            OptionalText.converted(loopbackLocked));

        // Grid row 3 holds the start/stop button next to the info icon.
        PanelFactory.addFullRow(
            loopBackNodePanel,
            PanelFactory.createRowPanel(new Component[] { loopbackButton.getComponent(), createInfoIcon() }), 3);

        // reply counters
        layoutRow(
            loopBackNodePanel,
            4,
            createFieldRow(configPropertyPublisher, Strings.LBR_IN,
                selectedNode, stats.lbrIn()),
            createFieldRow(configPropertyPublisher, Strings.LBR_OUT_OF_ORDER,
                selectedNode, stats.lbrInOutOfOrder()),
            createFieldRow(configPropertyPublisher, Strings.LBR_BAD_MSDU,
                selectedNode, stats.lbrBadMsdu()));

        // The reply counters (in, out of order, bad MSDU) are placed by layoutRow on one line;
        // each is formatted by a CounterFormatter from the selected end point's status row.
        cardContainer.add(new JScrollPane(wrapWithBorder(loopBackNodePanel)),
            CfmNodeType.loopback.cardName());


        // ====== link trace node ======
        final JPanel ltTopPanel = PanelFactory.createGridBagPanel();
        // Each test card loads its own end-point table and selects the selected node's row from
        // it.
        final CeOamTables.MaintEndPoint localMepTable =
            EthernetOamFactory.loadMaintEndPoint(configPropertyPublisher);
        final MutableTable localMepTableValue =
            CfmDomainPanel.selectRow(selectedNode, localMepTable);
        // Aggregate of the selected row's domain index, association index and end-point
        // identifier; it keys which trace results the table binding fetches.
        final ValueCell linkTraceKey =
            PublisherUpdater.createAggregate(localMepTableValue, localMepTable.mdIndex(), localMepTable.maIndex(),
                localMepTable.identifier());

        // ====== Target MAC address ======
        PanelFactory.addSectionHeader(ltTopPanel, 0, Strings.LINK_TRACE, 1);
        final ValueCell linkTraceRunning =
            runningState(configPropertyPublisher, selectedNode, MibDefinitions.LINKTRACE_STATUS);
        final ValueCell linkTraceStatusText =
            statusText(configPropertyPublisher, selectedNode, MibDefinitions.LINKTRACE_STATUS,
                Strings.LINK_TRACE_STATUS_TEXT);
        final ValueCell linkTraceHops =
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LINKTRACE_TTL);
        // The destination row's gridy argument is 2 here, while the TTL row below is added at row
        // 3.
        addDestinationRow(ltTopPanel, Strings.LINK_TRACE_DESTINATION, 2,
            configPropertyPublisher, selectedNode, linkTraceStatusText,
            MibDefinitions.LINKTRACE_DEST_TYPE, MibDefinitions.LINKTRACE_DEST_MEPID,
            MibDefinitions.LINKTRACE_DEST_MAC);
        // TTL is edited through addAddressField with the LINKTRACE_TTL definition and is disabled
        // by the link-trace status text.
        CfmDomainPanel.addAddressField(ltTopPanel, Strings.TTL,
            MibDefinitions.LINKTRACE_TTL, 3, linkTraceStatusText,
            linkTraceHops);

        // ====== link trace display ======
        final TableBinding linkTraceTable =
            TableBinding.create(
                configPropertyPublisher, Tables.CeTraceResults.class, linkTraceKey,
                5000L);
        // The card panel uses a BorderLayout: the top form goes north and the result grid fills
        // the centre.
        final JPanel linkTraceNodePanel =
            new FixedSizePanel(this, new BorderLayout());
        linkTraceNodePanel.add(PanelFactory.createWestPanel((Component) ltTopPanel), BorderLayout.NORTH);

        // When no binding is created, the card shows only the top form, with no start button and
        // no result grid.
        if (linkTraceTable != null)
        {
            // Places the start button at grid row 4 and returns the table's columns, cast to the
            // trace-results view used for the column accessors below.
            final Tables.CeTraceResults results =
                (Tables.CeTraceResults) addTableWithColumns(ltTopPanel, Strings.LINK_TRACE,
                    configPropertyPublisher, Tables.CeTraceResults.class, 4, localMepTable,
                    localMepTableValue, linkTraceRunning,
                    linkTraceStatusText, linkTraceTable,
                    MibDefinitions.LINKTRACE_RESULTS_MD_INDEX, MibDefinitions.LINKTRACE_RESULTS_MA_INDEX,
                    MibDefinitions.LINKTRACE_RESULTS_MEP_ID);

            // The overlay adds computed cells under the static port and chassis keys. Each cell is
            // formatted by a ValueFormatter from a subtype column and the matching id column.
            final OverlayTable linkTraceDisplayTable =
                new OverlayTable(results);
            linkTraceDisplayTable.putCellRule(ingressPortKey, new ValueFormatter(
                results.ingressPortIdSubtype(),
                results.ingressPortId()));
            linkTraceDisplayTable.putCellRule(egressPortKey, new ValueFormatter(
                results.egressPortIdSubtype(),
                results.egressPortId()));
            linkTraceDisplayTable.putCellRule(chassisKey, new ValueFormatter(
                results.chassisIdSubtype(),
                results.chassisId()));

            // display link trace table with sorted and formatted columns
            final ResultGrid displayTable = new ResultGrid();
            linkTraceNodePanel.add(displayTable.getEditorComponent());
            // The columns added with addColumnAt are given this cell, so they are enabled only
            // while the scope is not loading.
            final ValueCell enableLinkTable =
                NegationOperator.negate(
                    CfmDomainPanel.loading(configPropertyPublisher));
            displayTable.addColumnAt(new SwitchPublisher(Strings.FORWARDED,
                results.forwarded(), false, null, Strings.EMPTY,
                null, Strings.EMPTY, SwitchPublisher.DEFAULT), 0, enableLinkTable);
            displayTable.addColumnAt(new SwitchPublisher(
                Strings.TERMINAL_MEP, results.terminalMep(),
                false, null, Strings.EMPTY, null, Strings.EMPTY, SwitchPublisher.DEFAULT), 0, enableLinkTable);
            displayTable.addColumn(new ConfigurableTable(Strings.HOP_TTL.format(new String[0]),
                results.ttl()));
            displayTable.addColumn(new ConfigurableTable(
                Strings.RELAY.format(new String[0]), results.relay()));
            displayTable.addColumn(new ConfigurableTable(
                Strings.INGRESS.format(new String[0]), results.ingress()));
            displayTable.addColumn(new MacColumn(
                Strings.INGRESS_MAC, results.ingressMac(),
                String.valueOf(':')));
            // Ingress and egress port columns read the overlay keys rather than raw result
            // columns, so they show the formatted subtype/id pair.
            displayTable.addColumnAt(new ConfigurableTable(
                Strings.INGRESS_PORT.format(new String[0]), ingressPortKey),
                0, enableLinkTable);
            displayTable.addColumn(new ConfigurableTable(
                Strings.EGRESS.format(new String[0]), results.egress()));
            displayTable.addColumn(new MacColumn(
                Strings.EGRESS_MAC, results.egressMac(),
                String.valueOf(':')));
            displayTable.addColumnAt(new ConfigurableTable(
                Strings.EGRESS_PORT.format(new String[0]), egressPortKey),
                0, enableLinkTable);
            // The grid is given the two port-id subtype columns as selection listeners.
            displayTable.addSelectionListener(results.ingressPortIdSubtype());
            displayTable.addSelectionListener(results.egressPortIdSubtype());
            // Rows are shown sorted by the TTL column, ordering the trace by hop TTL.
            displayTable.setDataPublisher(SortedTable2.sortBy(
                linkTraceDisplayTable, results.ttl()));
            // setRowHandler read as addRowHandler, ResultGrid's row check.
            displayTable.addRowHandler(new TraceRowHandler(this, results));
            // Installed after all columns are added, so the wrapped-header renderer covers each of
            // them.
            WrappedHeaderRenderer.install(displayTable);
        }

        linkTraceNodePanel.setBorder(PanelFactory.createEmptyMarginBorder());
        cardContainer.add(linkTraceNodePanel, CfmNodeType.linkTrace.cardName());


        // ====== delay stats node ======

        final JPanel delayStatsTabPanel =
            PanelFactory.createGridBagPanel();
        // BorderLayout gaps of 6 separate the top form, the result grid and the clear button.
        final JPanel delayStatsPanel =
            new JPanel(new BorderLayout(6, 6));
        delayStatsPanel.setBorder(PanelFactory.createEmptyMarginBorder());

        final CeOamTables.MaintEndPoint endPointData =
            EthernetOamFactory.loadMaintEndPoint(configPropertyPublisher);
        final MutableTable endPointRow =
            CfmDomainPanel.selectRow(selectedNode, endPointData);
        PanelFactory.addSectionHeader(delayStatsTabPanel, 0, Strings.DELAY_MEASUREMENT, 1);
        // Same domain/association/identifier aggregate as link trace, built from this card's own
        // selected row; it keys the delay statistics binding.
        final ValueCell maintId =
            PublisherUpdater.createAggregate(endPointRow,
                endPointData.mdIndex(), endPointData.maIndex(),
                endPointData.identifier());

        // Delay status text puts the editable publisher's reason before the in-progress text, so
        // the fields lock for either cause.
        final ValueCell delayStatusText =
            editableStatusText(configPropertyPublisher, selectedNode, MibDefinitions.DELAY_TEST_STATUS,
                Strings.DELAY_STATUS_TEXT);
        addDestinationRow(delayStatsTabPanel, Strings.DESTINATION, 2,
            configPropertyPublisher, selectedNode, delayStatusText,
            MibDefinitions.DELAY_DEST_TYPE, MibDefinitions.DELAY_DEST_MEPID,
            MibDefinitions.DELAY_DEST_MAC);
        // Measurement interval is bounded to 1..1000 and labelled in milliseconds; data size on
        // the next row is 0..8192.
        CfmDomainPanel.addNumberField(delayStatsTabPanel, Strings.INTERVAL,
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.DELAY_INTERVAL),
            3, 1, 1000, Strings.MILLISECONDS, delayStatusText);
        CfmDomainPanel.addNumberField(delayStatsTabPanel, Strings.DATA_SIZE,
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.DELAY_DATA_SIZE),
            4, 0, 8192, null, delayStatusText);

        // Start/stop control at row 5; ready is the constant EMPTY here, while the loss card
        // passes a CCM-derived cell.
        addTestControlRow(delayStatsTabPanel, 5, configPropertyPublisher,
            selectedNode, MibDefinitions.DELAY_TEST_STATUS,
            CfmDomainPanel.buildPublisher(configPropertyPublisher),
            ConstantBinding.EMPTY);

        // Section header for the results occupies rows 6 and 7, leaving row 8 for the start button
        // added below.
        PanelFactory.addSectionHeader(delayStatsTabPanel, 6, Strings.DELAY_RESULTS, 7);

        final ResultGrid frameDelayDisplayTable = new ResultGrid();

        final TableBinding delayStatsTable =
            TableBinding.create(
                configPropertyPublisher, Tables.Y1731FrameDelayStats.class, maintId,
                5000L);
        // When no binding is created, the delay card stays an empty bordered panel, because the
        // form, the grid and the clear button are added only inside this branch.
        if (delayStatsTable != null)
        {
            // Start button for delay statistics at row 8 with no running cell; the returned
            // columns are not used, as the stats table is built from the binding directly.
            addTableWithColumns(delayStatsTabPanel, Strings.DELAY_STATISTICS,
                configPropertyPublisher, Tables.Y1731FrameDelayStats.class, 8, endPointData,
                endPointRow, null,
                CfmDomainPanel.buildPublisher(configPropertyPublisher),
                delayStatsTable,
                MibDefinitions.DELAY_STATS_MD_INDEX, MibDefinitions.DELAY_STATS_MA_INDEX,
                MibDefinitions.DELAY_STATS_MEP_ID);
            final Y1731FrameDelayStatsTable statsTable =
                FrameDelayStatsFactory.createStatsTable(delayStatsTable);

            frameDelayDisplayTable.addColumn(
                new NumericColumn(
                    Strings.TIMESTAMP.format(new String[0]), statsTable.timestamp()));
            frameDelayDisplayTable.addColumn(
                new NumericColumn(
                    Strings.DMM_OUT.format(new String[0]), statsTable.dmmOut()));
            frameDelayDisplayTable.addColumn(
                new NumericColumn(
                    Strings.DMR_IN.format(new String[0]), statsTable.dmrIn()));
            // Delay columns use createDelayColumn, so they get the DelayFormatter and validator
            // instead of the plain numeric column used for the counters above.
            frameDelayDisplayTable.addColumn(createDelayColumn(Strings.AVERAGE_DELAY, statsTable.avgDelay()));
            frameDelayDisplayTable.addColumn(createDelayColumn(Strings.MIN_DELAY, statsTable.minDelay()));
            frameDelayDisplayTable.addColumn(createDelayColumn(Strings.MAX_DELAY, statsTable.maxDelay()));
            frameDelayDisplayTable.addColumn(createDelayColumn(Strings.AVERAGE_DELAY_VARIATION,
                statsTable.varAvgDelay()));
            // The grid's data comes from the stats table view that also supplies the column
            // accessors.
            frameDelayDisplayTable.setDataPublisher(statsTable);

            delayStatsPanel.add(frameDelayDisplayTable.getEditorComponent());
            delayStatsPanel.add(PanelFactory.createWestPanel((Component) delayStatsTabPanel), BorderLayout.NORTH);
            // A clear button for the delay statistics sits south, below the result grid.
            delayStatsPanel.add(PanelFactory.createWestPanel((Component) createPointField(configPropertyPublisher,
                MibDefinitions.DELAY_STATS_CLEAR).getComponent()), BorderLayout.SOUTH);
        }
        cardContainer.add(delayStatsPanel, CfmNodeType.delayStats.cardName());


        // ====== frame loss stats node ======
        final JPanel frameLossPanel =
            PanelFactory.createBorderPanel();

        final CeOamTables.MaintEndPoint fLossEndPointData =
            EthernetOamFactory.loadMaintEndPoint(configPropertyPublisher);
        // The association table is loaded only to find the CCM application of the selected end
        // point's association.
        final CeOamTables.DomainAssociation association =
            EthernetOamFactory.loadDomainAssociation(configPropertyPublisher);

        final MutableTable frameLossEndPointRow =
            CfmDomainPanel.selectRow(selectedNode, fLossEndPointData);
        // CCM application of the domain association that owns the selected end point
        final PublishedTableScalar ccmApplication =
            new PublishedTableScalar(FilteredTable.filterBindings(association,
                FilteredTable.columnBinding(association.mdIndex(),
                    new PublishedTableScalar(frameLossEndPointRow, fLossEndPointData.mdIndex())),
                FilteredTable.columnBinding(association.index(),
                    new PublishedTableScalar(frameLossEndPointRow, fLossEndPointData.maIndex()))), 0,
                association.ccmApplication());
        // Text formed from whether that CCM application equals performance. It is joined into the
        // loss control's enabled reason and, rendered, is its ready cell.
        final ValueCell ccmMissingText =
            OptionalText.formatWith(AllEqualCondition.matchesConstant(CcmApplication.performance, ccmApplication),
                Strings.CCM_REQUIRED);

        final JPanel frameLossDialPanel =
            PanelFactory.createGridBagPanel();

        final ValueCell frameLossMaintId =
            PublisherUpdater.createAggregate(frameLossEndPointRow, fLossEndPointData.mdIndex(),
                fLossEndPointData.maIndex(), fLossEndPointData.identifier());
        // Created before the card's layout; it is added south only when the loss statistics
        // binding exists.
        final IconButton clearLossStatsButton =
            createPointField(configPropertyPublisher, MibDefinitions.LOSS_STATS_CLEAR);
        PanelFactory.addSectionHeader(frameLossDialPanel, 0, Strings.LOSS_MEASUREMENT, 1);
        final ValueCell lossStatusText =
            editableStatusText(configPropertyPublisher, selectedNode, MibDefinitions.LOSS_TEST_STATUS,
                Strings.LOSS_STATUS_TEXT);
        addDestinationRow(frameLossDialPanel, Strings.DESTINATION, 2,
            configPropertyPublisher, selectedNode, lossStatusText,
            MibDefinitions.LOSS_DEST_TYPE, MibDefinitions.LOSS_DEST_MEPID,
            MibDefinitions.LOSS_DEST_MAC);

        // interval, data size and priority
        CfmDomainPanel.addCombo(frameLossDialPanel,
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOSS_INTERVAL), 0,
            3, Strings.INTERVAL, ConstantBinding.of(LmmInterval.descriptor.values()), lossStatusText);
        // After the interval combo (row 3, choices from the LmmInterval descriptor), data size
        // takes row 4 with range 0..8192 and priority row 5 with range 0..7, all locked by the
        // loss status text.
        CfmDomainPanel.addNumberField(frameLossDialPanel, Strings.DATA_SIZE,
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOSS_DATA_SIZE), 4, 0,
            8192, null, lossStatusText);
        CfmDomainPanel.addNumberField(frameLossDialPanel, Strings.FRAME_PRIORITY,
            fieldValue(configPropertyPublisher, selectedNode, MibDefinitions.LOSS_PRIORITY), 5, 0, 7, null,
            lossStatusText);

        // The enabled reason joins the editable publisher's text with the CCM text; the ready cell
        // is the rendered CCM text, which with IN_PROGRESS picks the stop label.
        addTestControlRow(frameLossDialPanel, 6, configPropertyPublisher,
            selectedNode, MibDefinitions.LOSS_TEST_STATUS,
            OptionalText.joined(CfmDomainPanel.buildPublisher(configPropertyPublisher), ccmMissingText),
            OptionalText.rendered(ccmMissingText));

        PanelFactory.addSectionHeader(frameLossDialPanel, 7, Strings.LOSS_RESULTS, 8);

        final ResultGrid frameLossDisplayTable = new ResultGrid();

        // Frame loss statistics are keyed by this card's own domain/association/end-point
        // aggregate.
        final TableBinding lostStatsTable =
            TableBinding.create(
                configPropertyPublisher, Tables.Y1731FrameLossStats.class, frameLossMaintId,
                5000L);
        if (lostStatsTable != null)
        {
            // Start button for loss statistics goes at row 9, after the results header on rows 7
            // and 8.
            addTableWithColumns(frameLossDialPanel, Strings.LOSS_STATISTICS,
                configPropertyPublisher, Tables.Y1731FrameLossStats.class, 9,
                fLossEndPointData, frameLossEndPointRow, null,
                CfmDomainPanel.buildPublisher(configPropertyPublisher),
                lostStatsTable, MibDefinitions.LOSS_STATS_MD_INDEX, MibDefinitions.LOSS_STATS_MA_INDEX,
                MibDefinitions.LOSS_STATS_MEP_ID);
            // Column accessors come from this view, while the grid is fed the binding itself two
            // blocks below.
            final Y1731FrameLossStatsTable statsTable =
                FrameLossStatsAccessor.getFrameLossStats(
                    lostStatsTable);

            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.TIMESTAMP.format(new String[0]), statsTable.timestamp()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.MESSAGES_OUT.format(new String[0]), statsTable.messagesOut()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.MESSAGES_IN.format(new String[0]), statsTable.messagesIn()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.FAR_END_LOSS_MIN.format(new String[0]), statsTable.farEndLossMin()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.FAR_END_LOSS_MAX.format(new String[0]), statsTable.farEndLossMax()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.FAR_END_LOSS_AVERAGE.format(new String[0]), statsTable.farEndLossAverage()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.FAR_END_LOSS_PERCENT.format(new String[0]), statsTable.farEndFrameLossPercentage()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.NEAR_END_LOSS_MIN.format(new String[0]), statsTable.nearEndLossMin()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.NEAR_END_LOSS_MAX.format(new String[0]), statsTable.nearEndLossMax()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.NEAR_END_LOSS_AVERAGE.format(new String[0]), statsTable.nearEndLossAverage()));
            frameLossDisplayTable.addColumn(
                new NumericColumn(
                    Strings.NEAR_END_LOSS_PERCENT.format(new String[0]), statsTable.nearEndFrameLossPercentage()));
            // The binding passed here is the same one the column accessors were taken from.
            frameLossDisplayTable.setDataPublisher(lostStatsTable);

            frameLossPanel.setBorder(PanelFactory.createEmptyMarginBorder());

            frameLossPanel.add(frameLossDisplayTable.getEditorComponent());
            frameLossPanel.add(PanelFactory.createWestPanel(
                (Component) frameLossDialPanel), BorderLayout.NORTH);
            frameLossPanel.add(PanelFactory.createWestPanel(
                (Component) clearLossStatsButton.getComponent()), BorderLayout.SOUTH);

            WrappedHeaderRenderer.install(frameLossDisplayTable);
        }

        // As with delay, the card is added even when the binding is absent, so selecting the node
        // then shows an empty panel.
        cardContainer.add(frameLossPanel,
            CfmNodeType.frameLossStats.cardName());

        // Bound last so every card name the selection can map to is already in the container.
        CfmDomainPanel.bindCardSwitching(layout, cardContainer, selection);
    }

    /**
     * Adds a start button for a result table and returns the table's columns for the given row
     * type. The button row spans the whole grid width at gridyRow. Its action gets the binding,
     * the scope, the selected end-point row and the three index field definitions, and its enabled
     * reason joins the global status holder with statusText.
     */
    private TableColumns addTableWithColumns(JPanel parent,
        LabelFormatter panelLabel, Scope configPropertyDynamicScope,
        Class rowType, int gridyRow, CeOamTables.MaintEndPoint endPoint,
        MutableTable maintEndpointDynamicTable,
        ValueCell running, ValueCell statusText,
        TableBinding table, ObjectDef mdIndexField, ObjectDef maIndexField,
        ObjectDef mepIdField)
    {
        final IconButton startButton = new IconButton(panelLabel, (char)0);

        final TableColumns columns =
            TableProxy.columnsOf(table, rowType);

        parent.add(
            PanelFactory.createRowPanel(
                new Component[] { startButton.getComponent(),
                    createInfoIcon() }),
            new GridConstraints(0, gridyRow, (byte) 0).spanAll().build());
        startButton.bindSourceTo(
            new StartTestAction(this, running, table, configPropertyDynamicScope, mdIndexField,
                maintEndpointDynamicTable, endPoint, maIndexField, mepIdField),
            OptionalText.joined(RadioWmtBuilderInternal.getStatusHolder(), statusText));

        return columns;
    }

    /**
     * Info hint label with the info icon, placed after each start/stop button.
     */
    private static JLabel createInfoIcon()
    {
        return new JLabel(Strings.INFO_HINT.format(new String[0]), Icons.INFO.get(),
            SwingConstants.LEFT);
    }

    /**
     * Delay columns get a DelayFormatter bound to this panel and a NonBlankValidator.
     */
    private ColumnSpec createDelayColumn(LabelFormatter label, Checkable fieldId)
    {
        final DelayFormatter formatter = new DelayFormatter(this);
        return new ConfigurableTable(label.format(new String[0]), fieldId, false, 0, formatter,
            new NonBlankValidator(), 4, null);
    }

    /**
     * The clear button's action receives an immediate scalar on the given clear field, created
     * with display flags of false; the button is enabled through the editable publisher of the
     * same scope.
     */
    private IconButton createPointField(Scope scope, ObjectDef clearField)
    {
        final ValueCell binding = scope.immediateScalar(clearField, DisplayFlags.of(false));
        final IconButton clearButton =
            new IconButton(Strings.CLEAR_STATISTICS, (char)0);
        clearButton.bindSourceTo(new ClearAction(this, binding),
            CfmDomainPanel.buildPublisher(scope));
        return clearButton;
    }

    /**
     * Start/stop row: the label is STOP only when ready holds and the status field of the selected
     * node equals IN_PROGRESS, otherwise START. The action gets the same state cell, and the
     * global status holder is joined ahead of enabled.
     */
    private void addTestControlRow(JPanel panel, int gridy, Scope scope,
        ValueCell selectedNode, ObjectDef statusField, ValueCell enabled, ValueCell ready)
    {
        final IconButton controlButton =
            new IconButton(Strings.STOP, (char)0);
        final ValueCell testState = fieldValue(scope, selectedNode, statusField);
        controlButton.bindEnabled(ConditionalValue.choose(
            AllTrueCombiner.allOfTwo(ready, AllEqualCondition.matchesConstant(TestState.IN_PROGRESS, testState)),
            Strings.STOP.format(new String[0]), Strings.START.format(new String[0])));
        controlButton.bindSourceTo(new TestControlAction(this, testState),
            OptionalText.joined(RadioWmtBuilderInternal.getStatusHolder(), enabled));
        PanelFactory.addFullRow(panel,
            PanelFactory.createRowPanel(new Component[] { controlButton.getComponent(), createInfoIcon() }), gridy);
    }

    /**
     * Wraps a raw destination-type field so choosers and card switching see mapped DestinationType
     * values.
     */
    private static ValueCell destinationTypeOf(ValueCell typeField)
    {
        return PublisherWrapper.wrap(new DestinationTypeMapper(typeField));
    }

    // the row is always placed at grid row 2
    private void addDestinationRow(JPanel panel, LabelFormatter label, int gridy, Scope scope,
        ValueCell selectedNode, ValueCell disabledReason, ObjectDef typeField, ObjectDef mepIdField,
        ObjectDef macField)
    {
        // Delegates with isLoopback false and the type field passed through destinationTypeOf.
        addDialRowPanel(panel, label, 2, scope, selectedNode, disabledReason,
            destinationTypeOf(fieldValue(scope, selectedNode, typeField)), false, mepIdField, macField);
    }

    /**
     * Builds a type chooser plus a card area that shows the end-point chooser, the MAC field or an
     * empty label according to the destination type. All three inputs take the same disabledReason
     * cell, so they lock together.
     */
    private void addDialRowPanel(JPanel panel, LabelFormatter label, int gridy, Scope scope,
        ValueCell selectedNode, ValueCell disabledReason, ValueCell destinationType, boolean isLoopback,
        ObjectDef mepIdField, ObjectDef macField)
    {
        final ValueCell mepId = fieldValue(scope, selectedNode, mepIdField);
        final ValueCell macAddress = fieldValue(scope, selectedNode, macField);
        final ChoiceField mepChoice = new ChoiceField(label);
        // End-point choices come from EthernetOamFactory's end-point status for the selected node;
        // the choice is written to the MEP id field.
        mepChoice.bind(EthernetOamFactory.endPointStatus(scope, selectedNode), mepId, disabledReason);
        final ChoiceField typeChoice = new ChoiceField(label);
        // Type choices combine all registered destination types with the single NONE value through
        // zipXor.
        typeChoice.bind(PublisherOps.zipXor(ConstantBinding.ofList(DestinationType.REGISTRY.values()),
            ConstantBinding.single(DestinationType.NONE)), destinationType, disabledReason);
        // The MAC field uses ':' as separator, as do the MAC columns in the link-trace grid.
        final MacAddressField macAddressField = new MacAddressField(macField, label, ':', true);
        macAddressField.bind(macAddress, disabledReason);

        // one card per destination type
        final CardLayout childPanelLayout = new CardLayout();
        final JPanel childPanel = new JPanel(childPanelLayout);
        // Card names are the DestinationType keys, so the switcher can show the card whose name
        // matches the current type.
        childPanel.add(mepChoice.getComponent(), DestinationType.END_POINT.key());
        childPanel.add(macAddressField.getComponent(), DestinationType.MAC_ADDRESS.key());
        childPanel.add(new JLabel(), DestinationType.NONE.key());
        final PublisherBinder cardBinder = new PublisherBinder();
        // The binder ties the destination type cell to the switcher for the life of the panel.
        cardBinder.attach(destinationType, panel,
            new DestinationCardSwitcher(this, destinationType, childPanelLayout, childPanel));
        // The type chooser and the card area are chained on one form row at gridy.
        PanelFactory.addFormPair(panel, typeChoice.getLabel(),
            PanelFactory.createChainedPanel(typeChoice.getComponent(), new Component[] { childPanel }), gridy);
    }

    private ValueCell editableStatusText(Scope scope, ValueCell selectedNode, ObjectDef statusField,
        LabelFormatter inProgressLabel)
    {
        // Adds the editable publisher's reason ahead of statusText.
        return OptionalText.joined(CfmDomainPanel.buildPublisher(scope),
            statusText(scope, selectedNode, statusField, inProgressLabel));
    }

    private static ValueCell statusText(Scope scope, ValueCell selectedNode,
        ObjectDef statusField, LabelFormatter inProgressLabel)
    {
        // The state is read through the forUpdate scope rather than the plain one used by the
        // field widgets.
        final ValueCell testState =
            fieldValue(scope.forUpdate(), selectedNode, statusField);
        // In-progress label text, keyed on the state matching IN_PROGRESS, is joined after the
        // combined publisher's reason.
        final ValueCell inProgressText =
            OptionalText.prefixed(NegationOperator.negate(AllEqualCondition.matchesConstant(TestState.IN_PROGRESS, testState)),
                inProgressLabel.format(new String[0]));
        return OptionalText.joined(CfmDomainPanel.buildCombinedPublisher(scope), inProgressText);
    }

    private ValueCell runningState(Scope scope, ValueCell selectedNode, ObjectDef statusField)
    {
        final ValueCell testState = fieldValue(scope, selectedNode, statusField);
        // Running state is mapped from the raw test status by RunningStateMapper.
        return new PublisherWrapper(new RunningStateMapper(this, testState));
    }

    // the counters are always placed at grid row 4
    private static void layoutRow(JPanel parent, int gridy, LabeledValue... displayRows)
    {
        // For n rows the array holds 2n-1 entries: the first row's component, then a label and
        // component for each later row. For n = 3 it is [c0, l1, c1, l2, c2], with l0 becoming the
        // form label. At least one row is needed; with none the size is -1 and construction throws
        // NegativeArraySizeException.
        final Component[] components = new Component[(displayRows.length << 1) - 1];
        components[0] = displayRows[0].getComponent();
        for (int index = 1; index < displayRows.length; index++)
        {
            components[(index << 1) - 1] = displayRows[index].getLabel();
            components[(index << 1)] = displayRows[index].getComponent();
        }

        PanelFactory.addFormPair(parent,
            displayRows[0].getLabel(),
            PanelFactory.createRowPanel(components),
            4);
    }

    private LabeledValue createFieldRow(
        Scope dataSource, LabelFormatter displayName, ValueCell selectedNode,
        Checkable counterField)
    {
        // A new formatter per row.
        final CounterFormatter formatter = new CounterFormatter();
        final LabeledValue display =
            new LabeledValue(displayName, null);
        // The counter value of the selected node is encoded through the formatter before display.
        final PublishedEncodedScalar function =
            new PublishedEncodedScalar(
                fieldValue(dataSource, selectedNode, counterField),
                formatter);
        // Bound with null for both other slots, so the counter rows take no extra condition.
        display.bind(function, null, null);
        return display;
    }

    private static LabeledValue addComboRowDefects(JPanel maintEndPointNodePanel,
        LabelFormatter label, Scope configPropertyPublisher, ValueCell selectedNode,
        Checkable statusField, int gridy, ValueCell visibility)
    {
        // Builds a labelled row from a status column encoded by DefectsEncoder, adds it at gridy,
        // and returns it so the caller can put it in a visibility group.
        final LabeledValue display = new LabeledValue(label, null);
        final ValueCell endpointStatus =
            createStatusSource(configPropertyPublisher, selectedNode, statusField);
        final PublishedEncodedScalar function =
            new PublishedEncodedScalar(endpointStatus, new DefectsEncoder());
        // The row's second bind slot is the rendered form of the visibility cell passed in.
        final ValueCell hidden = OptionalText.rendered(visibility);
        display.bind(function, hidden, null);
        PanelFactory.addFormPair(maintEndPointNodePanel, display.getLabel(), display.getComponent(), gridy);
        return display;
    }

    public static ValueCell createStatusSource(
        Scope scope, ValueCell instancePublisher,
        Checkable pathPublisher)
    {
        // The Pair of the field and an IdentityKey of the instance cell is the holder registered
        // in the scope, together with a context combined from the status context and a
        // StatusPublisherFactory.
        final ValueHolder basePublisher =
            new ValueHolder(
                new Pair(pathPublisher, new IdentityKey(instancePublisher)));
        // The instance cell is passed as the only dependency, so the combined value is keyed on
        // the selected node.
        return (ValueCell) scope.registerValue(
            basePublisher,
            PublishContext.combineWithKey(scope,
                ContextMode.createStatusContext(scope, instancePublisher),
                new StatusPublisherFactory(pathPublisher, scope, instancePublisher),
                new ValueCell[] { instancePublisher }));
    }

    public static ValueCell fieldValue(
        Scope scope, ValueCell publisher,
        Checkable pathPublisher)
    {
        // Resolves the field definition from the column, then combines the status context for the
        // instance cell with a FieldValueFactory for that field.
        final ObjectDef field =
            ColumnDecorator.fieldOf(pathPublisher);
        return PublishContext.combineWithKey(scope,
            ContextMode.createStatusContext(scope, publisher),
            new FieldValueFactory(field, publisher),
            new ValueCell[] { publisher });
    }

    public static ValueCell createValueSource(
        Scope scope, ValueCell publisher,
        Checkable pathPublisher, Object defaultValue)
    {
        final ObjectDef field =
            ColumnDecorator.fieldOf(pathPublisher);
        // Like fieldValue, but the factory also gets defaultValue, and the default and publisher
        // are passed as extra data to combineWithKeyAndData.
        return PublishContext.combineWithKeyAndData(scope,
            ContextMode.createStatusContext(scope, publisher),
            new DefaultedFieldValueFactory(field, defaultValue, publisher),
            defaultValue, publisher);
    }

    private static JPanel wrapWithBorder(JPanel panel)
    {
        // Nests the panel north and then west, then gives it the empty margin border, the same
        // border the other cards use.
        final JPanel wrapped = PanelFactory.createWestPanel((Component) PanelFactory.createNorthPanel(panel));
        wrapped.setBorder(PanelFactory.createEmptyMarginBorder());
        return wrapped;
    }

    private JLabel createLabel(Scope configPropertyPublisher,
        LabelFormatter label, LabelFormatter description)
    {
        final ValueCell loading =
            CfmDomainPanel.loading(configPropertyPublisher);
        final PublisherBinder statusBinder =
            new PublisherBinder();
        // Title text is NODE_TITLE filled with the node's label; while loading, the attached
        // NodeLabelUpdater gets the label, description and this label to update.
        final JLabel nodeLabel =
            new JLabel(Strings.NODE_TITLE.format(new String[] { label.format(new String[0]) }),
                Icons.INFO.get(),
                SwingConstants.LEADING);
        statusBinder.attach(loading, nodeLabel,
            new NodeLabelUpdater(this, label, loading,
                description, nodeLabel));
        return nodeLabel;
    }

    /**
     * Returns the same panel on every call; nothing is rebuilt.
     */
    public final JPanel getPanel()
    {
        return rootPanel;
    }

    /**
     * Shared by the tree's memory scalar and the split pane key.
     */
    private static final EmptyMarker sharedKey;
    /**
     * Overlay keys for the computed link-trace port cells. The ingress and egress keys are
     * package-visible; the chassis key stays private.
     */
    static final Checkable ingressPortKey;
    static final Checkable egressPortKey;
    private static final Checkable chassisKey;

    static
    {
        // A PublisherRegistry is constructed and its reference discarded before the keys are
        // created, so only its constructor's effects count.
        new PublisherRegistry();
        sharedKey = new EmptyMarker();
        // Each key is a separate NamedColumn instance, so the overlay rules and columns tell them
        // apart.
        ingressPortKey = new NamedColumn(false);
        egressPortKey = new NamedColumn(false);
        chassisKey = new NamedColumn(false);
    }
}
