/*
 * Builds the SMX settings form from the scalars of a local child scope. It holds combos for
 * connection, frame and media type, item type, source, priority level and BER tolerance, plus the
 * tributary table panel and a read-only transceiver label. Enum-backed combos list a descriptor's
 * values and bind their selection through a ValueConverter2 wrapped around the scalar. The source
 * combo's choices are derived from the current concatenated range.
 */
package portal.config.dac.smx;

import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.ValueCell;
import portal.publishers.ValueConverter2;
import portal.publishers.ValueList;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.ComponentGroupBinder;
import portal.ui.widgets.LiveDataLabel;

import unnamed.Decimal;
import unnamed.EnumRegistry;
import unnamed.FormLayout;
import unnamed.FormattedListCellRenderer;
import unnamed.ItemType;
import unnamed.NegationOperator;
import unnamed.ObjectOperations;
import unnamed.Pair;
import unnamed.PriorityLevel;
import unnamed.PublisherOps;
import unnamed.RouteOperation;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.MuxTransceiverType;
import syviza.definition.ObjectDef;
import syviza.definition.SmxFrameType;
import syviza.definition.SmxMediaType;
import syviza.definition.Tables;

final class BerPanel extends JPanel {

    public BerPanel(Scope scope) {
        berHolder = new FormattedListCellRenderer();
        berFormat = null;
        // Every binding below and the table load use this local scope rather than the caller's, so
        // the form and SmxTablePanel read the same scope.
        final Scope localScope = scope.local();
        setLayout(new FormLayout());
        this.table = BasicTribTableLoader.load(localScope);
        ObjectDef rate;

        ValueCell transceiverValue;
        OperationNode transceiver;
        ValueCell sourceSelection;
        ValueCell concatenatedRangeValue;

        // The frame-type combo offers three fixed frame/media pairs: VC3 on SDH, VC4 on SDH and
        // VC3 on SONET. Its selection is bound to the pair of frame-type and media-type scalars
        // built next, and TribCellRenderer shows each pair as its label.
        final ValueCell objectDefList = ConstantBinding.ofList(new Pair[]{
                Pair.create(SmxFrameType.VC3, SmxMediaType.SDH),
                Pair.create(SmxFrameType.VC4, SmxMediaType.SDH),
                Pair.create(SmxFrameType.VC3, SmxMediaType.SONET)});
        final ValueCell scalarsPair  = Pair.createScalar(localScope.scalarAll(MibDefinitions.smxFrameType),localScope.scalarAll(MibDefinitions.smxMediaType));
        final ComboWidget frameTypeCombo = new ComboWidget(Strings.frameTypeLabel.format(),objectDefList,scalarsPair);
        frameTypeCombo.setRenderer( new TribCellRenderer());


        rate = MibDefinitions.smxItemType;
        final ValueCell sourceRate = localScope.scalarAll(rate);
        // Item type and, below, priority level follow one pattern: the choices are the
        // descriptor's values, and the selection is the scalar seen through a ValueConverter2 for
        // that same descriptor.
        final ComboWidget rates = new ComboWidget(Strings.itemTypeLabel.format(), new ValueList(ItemType.ITEM_TYPE), new PublishedEncodedScalar(sourceRate, new ValueConverter2(ItemType.ITEM_TYPE)));

        final ObjectDef subSourceTypeObjectDef = MibDefinitions.smxPriorityLevel;
        final ValueCell subSource = localScope.scalarAll(subSourceTypeObjectDef);
        final ComboWidget subTypeCombo = new ComboWidget(Strings.priorityLevelLabel.format(), new ValueList(PriorityLevel.descriptor), new PublishedEncodedScalar(subSource, new ValueConverter2(PriorityLevel.descriptor)));

        // The tolerance choices are three fixed powers of ten, bound to the publisher
        // RouteOperation supplies for this scope.
        final Decimal rateItemsResult[] = {
                new Decimal(new BigDecimal("1e-6")), new Decimal(new BigDecimal("1e-7")), new Decimal(new BigDecimal("1e-8"))
        };
        final ValueCell tolerancePublisher = RouteOperation.getTolerancePublisher(localScope);
        final ComboWidget tolWidget = new ComboWidget(Strings.toleranceLabel.format(),new ValueList(rateItemsResult), tolerancePublisher);
        // The "0E0" pattern with a " BER" positive suffix prints in scientific notation, so a
        // value of 1e-7 appears as 1E-7 BER.
        berFormat = new DecimalFormat();
        berFormat.applyPattern("0E0");
        berFormat.setPositiveSuffix(" BER");
        assert berFormat != null;
        berHolder.setFormatter(berFormat);
        tolWidget.setRenderer( berHolder);

        concatenatedRangeValue = localScope.scalarAll(MibDefinitions.concatenatedRange);
        sourceSelection = localScope.scalarAll(MibDefinitions.smxSourceSelection);
        final ObjectOperations operations = ObjectOperations.forScope(localScope);
        final ComboWidget connnexionWidget = new ComboWidget(Strings.connectionLabel);
        // The connection combo offers the scope's options and edits the concatenated-range scalar.
        connnexionWidget.bindValues(operations.options(), concatenatedRangeValue);

        final ComponentGroupBinder connectionBinder = new ComponentGroupBinder();
        // The connection widget's panel is handed to a ComponentGroupBinder with this panel as
        // container. The condition is the negation of the concatenated range zipped with the
        // options.
        connectionBinder.bind(NegationOperator.negate(PublisherOps.zipConcat(concatenatedRangeValue, operations.options())), this, connnexionWidget.getPanel());
        // Source choices are taken with Pair.getListOfX from the entries the operations give for
        // the current concatenated range. The selection edits the source-selection scalar.
        final ValueCell bindingSource = Pair.getListOfX(operations.entriesFor(concatenatedRangeValue));
        final ComboWidget sourceCombo = new ComboWidget(Strings.sourceLabel.format(),bindingSource, sourceSelection);

        EnumRegistry transceiverTypes;
        // The rate variable is reused for the transceiver type definition. The value passes
        // through DacSmxValueOperation with this panel as owner and is then encoded with the
        // MuxTransceiverType descriptor for the label.
        rate = MibDefinitions.muxTransceiverType;
        transceiverValue = localScope.scalarAll(rate);
        transceiver = new OperationNode(new DacSmxValueOperation(this, transceiverValue), transceiverValue);
        transceiverTypes = MuxTransceiverType.descriptor;
        final ValueConverter2 muxtransceivertypeEncodedValue = new ValueConverter2(transceiverTypes);
        final LiveDataLabel berLabel = new LiveDataLabel(Strings.transceiverLabel, null);
        final PublishedEncodedScalar transceiverText = new PublishedEncodedScalar(transceiver, muxtransceivertypeEncodedValue);
        berLabel.bindSources(transceiverText, null, null);

        final JPanel panel = new JPanel(new FormLayout());
        // Connection, frame type, item type and source share first grid value 0 with second values
        // 0 to 3. Priority level and tolerance take first value 1 with second values 1 and 2 and a
        // wider left inset of 24. A horizontally expanding spacer fills the rest.
        panel.add(connnexionWidget.getPanel(), new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(frameTypeCombo.getPanel(), new GridBagBuilder(0, 1, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(rates.getPanel(), new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(sourceCombo.getPanel(), new GridBagBuilder(0, 3, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(subTypeCombo.getPanel(), new GridBagBuilder(1, 1, (byte) 0).setInsetsValues(0, 24, 12, 6).getConstraints());
        panel.add(tolWidget.getPanel(), new GridBagBuilder(1, 2, (byte) 0).setInsetsValues(0, 24, 12, 6).getConstraints());
        panel.add(new SpacerPanel(), new GridBagBuilder(2, 3, (byte) 0).fillHorizontalExpand().getConstraints());

        final JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.tributaryTableTitle.format()));
        final SmxTablePanel smxTablePanel = new SmxTablePanel(table, localScope);
        tablePanel.add(smxTablePanel, BorderLayout.CENTER);

        final JPanel bottomPanel = new JPanel(new FormLayout());
        bottomPanel.add(berLabel.getLabel(), new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(0, 0, 0, 6).getConstraints());
        bottomPanel.add(berLabel.getEditorComponent(), new GridBagBuilder(1, 0, (byte) 0).getConstraints());
        bottomPanel.add(new SpacerPanel(), new GridBagBuilder(2, 1, (byte) 0).fillHorizontalExpand().getConstraints());

        // The three sections stack at second grid values 0, 1 and 2, and only the table section
        // expands horizontally.
        add(panel, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(12, 0, 12, 0).getConstraints());
        add(tablePanel, new GridBagBuilder(0, 1, (byte) 0).fillHorizontalExpand().getConstraints());
        add(bottomPanel, new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(6, 6, 12, 0).getConstraints());
    }

    private DecimalFormat berFormat;

    /**
     * Renderer for the tolerance combo; berFormat is set as its formatter.
     */
    private final FormattedListCellRenderer berHolder;

    /**
     * Basic tributary table loaded from the local scope and passed to SmxTablePanel.
     */
    private final Tables.BasicTribTable table;

}
