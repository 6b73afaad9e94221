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

/**
 * Settings panel for frame type, item type, priority, BER tolerance, connection and source, with
 * the tributary table and transceiver type below.
 */
final class BerPanel extends JPanel {

    public BerPanel(Scope scope) {
        berHolder = new FormattedListCellRenderer();
        berFormat = null;
        final Scope scope2 = scope.local();
        setLayout(new FormLayout());
        this.table = BasicTribTableLoader.load(scope2);
        ObjectDef rate;

        ValueCell valuecell1;
        OperationNode operationnode1;
        ValueCell valuecell6;
        ValueCell concatenatedRangeValue;

        // Only these three frame and media pairs are offered; TribCellRenderer and LabelOperator
        // give each its own text.
        final ValueCell objectDefList = ConstantBinding.ofList(new Pair[]{
                Pair.create(SmxFrameType.VC3, SmxMediaType.SDH),
                Pair.create(SmxFrameType.VC4, SmxMediaType.SDH),
                Pair.create(SmxFrameType.VC3, SmxMediaType.SONET)});
        final ValueCell scalarsPair  = Pair.createScalar(scope2.scalarAll(MibDefinitions.smxFrameType),scope2.scalarAll(MibDefinitions.smxMediaType));
        final ComboWidget wh1 = new ComboWidget(Strings.frameTypeLabel.format(),objectDefList,scalarsPair);
        wh1.setRenderer( new TribCellRenderer());


        rate = MibDefinitions.smxItemType;
        final ValueCell sourceRate = scope2.scalarAll(rate);
        final ComboWidget rates = new ComboWidget(Strings.itemTypeLabel.format(), new ValueList(ItemType.ITEM_TYPE), new PublishedEncodedScalar(sourceRate, new ValueConverter2(ItemType.ITEM_TYPE)));

        final ObjectDef subSourceTypeObjectDef = MibDefinitions.smxPriorityLevel;
        final ValueCell subSource = scope2.scalarAll(subSourceTypeObjectDef);
        final ComboWidget subTypeCombo = new ComboWidget(Strings.priorityLevelLabel.format(), new ValueList(PriorityLevel.descriptor), new PublishedEncodedScalar(subSource, new ValueConverter2(PriorityLevel.descriptor)));

        // Tolerance choices of one in a million, ten million and a hundred million.
        final Decimal rateItemsResult[] = {
                new Decimal(new BigDecimal("1e-6")), new Decimal(new BigDecimal("1e-7")), new Decimal(new BigDecimal("1e-8"))
        };
        final ValueCell tolerancePublisher = RouteOperation.getTolerancePublisher(scope2);
        final ComboWidget tolWidget = new ComboWidget(Strings.toleranceLabel.format(),new ValueList(rateItemsResult), tolerancePublisher);
        berFormat = new DecimalFormat();
        // The pattern prints one mantissa digit and exponent, so 1e-7 is shown as "1E-7 BER".
        berFormat.applyPattern("0E0");
        berFormat.setPositiveSuffix(" BER");
        assert berFormat != null;
        berHolder.setFormatter(berFormat);
        tolWidget.setRenderer( berHolder);

        concatenatedRangeValue = scope2.scalarAll(MibDefinitions.concatenatedRange);
        valuecell6 = scope2.scalarAll(MibDefinitions.smxSourceSelection);
        final ObjectOperations objectoperations = ObjectOperations.forScope(scope2);
        final ComboWidget connnexionWidget = new ComboWidget(Strings.connectionLabel);
        // The connection choices come from the scope's object operations for the concatenated
        // range.
        connnexionWidget.bindValues(objectoperations.options(), concatenatedRangeValue);

        final ComponentGroupBinder componentgroupbinder2 = new ComponentGroupBinder();
        // The connection combo's panel is bound to the negation of the zipped range and options
        // value.
        componentgroupbinder2.bind(NegationOperator.negate(PublisherOps.zipConcat(concatenatedRangeValue, objectoperations.options())), this, connnexionWidget.getPanel());
        // Sources offered are the first elements of the entries that belong to the current
        // concatenated range.
        final ValueCell bindingSource = Pair.getListOfX(objectoperations.entriesFor(concatenatedRangeValue));
        final ComboWidget wh2 = new ComboWidget(Strings.sourceLabel.format(),bindingSource, valuecell6);

        EnumRegistry muxtransceivertype;
        rate = MibDefinitions.muxTransceiverType;
        valuecell1 = scope2.scalarAll(rate);
        // The transceiver value is passed through DacSmxValueOperation before it is decoded for
        // display.
        operationnode1 = new OperationNode(new DacSmxValueOperation(this, valuecell1), valuecell1);
        muxtransceivertype = MuxTransceiverType.descriptor;
        final ValueConverter2 muxtransceivertypeEncodedValue = new ValueConverter2(muxtransceivertype);
        final LiveDataLabel berLabel = new LiveDataLabel(Strings.transceiverLabel, null);
        final PublishedEncodedScalar publishednorreplacedscalar = new PublishedEncodedScalar(operationnode1, muxtransceivertypeEncodedValue);
        berLabel.bindSources(publishednorreplacedscalar, null, null);

        final JPanel panel = new JPanel(new FormLayout());
        panel.add(connnexionWidget.getPanel(), new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(wh1.getPanel(), new GridBagBuilder(0, 1, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(rates.getPanel(), new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        panel.add(wh2.getPanel(), new GridBagBuilder(0, 3, (byte) 0).setInsetsValues(0, 6, 12, 6).getConstraints());
        // The second column gets a wider left inset to separate priority and tolerance from the
        // first column.
        panel.add(subTypeCombo.getPanel(), new GridBagBuilder(1, 1, (byte) 0).setInsetsValues(0, 24, 12, 6).getConstraints());
        panel.add(tolWidget.getPanel(), new GridBagBuilder(1, 2, (byte) 0).setInsetsValues(0, 24, 12, 6).getConstraints());
        panel.add(new SpacerPanel(), new GridBagBuilder(2, 3, (byte) 0).fillHorizontalExpand().getConstraints());

        final JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.setBorder(PortalLookAndFeel.createTitledBorder(Strings.tributaryTableTitle.format()));
        final SmxTablePanel smxTablePanel = new SmxTablePanel(table, scope2);
        tablePanel.add(smxTablePanel, BorderLayout.CENTER);

        final JPanel bottomPanel = new JPanel(new FormLayout());
        bottomPanel.add(berLabel.getLabel(), new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(0, 0, 0, 6).getConstraints());
        bottomPanel.add(berLabel.getEditorComponent(), new GridBagBuilder(1, 0, (byte) 0).getConstraints());
        bottomPanel.add(new SpacerPanel(), new GridBagBuilder(2, 1, (byte) 0).fillHorizontalExpand().getConstraints());

        add(panel, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(12, 0, 12, 0).getConstraints());
        add(tablePanel, new GridBagBuilder(0, 1, (byte) 0).fillHorizontalExpand().getConstraints());
        add(bottomPanel, new GridBagBuilder(0, 2, (byte) 0).setInsetsValues(6, 6, 12, 0).getConstraints());
    }

    private DecimalFormat berFormat;

    private final FormattedListCellRenderer berHolder;

    private final Tables.BasicTribTable table;

}
