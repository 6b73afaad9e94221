/*
 * Builds the SMX mapping panel: a read-only mapping label, a virtual mapping mode combo, a
 * tributary rate combo, and a grid over the union of the B table and Ethernet mapping columns.
 * Three package fields, the selected rate, the mapping source and the frame/media pair, are read
 * through this panel by LabelOperator, ScalarListOperator, ScalarValueOperator, TribBinding and
 * TributaryNameOperator. Each field is therefore assigned before the nodes built on those
 * operators. The rate itself comes from an overlay that swaps an auxiliary rate for E1.
 */
package portal.config.dac.smx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OperatorPublisher;
import portal.publishers.OverlayTable;
import portal.publishers.PublisherWrapper;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComboWidget;
import portal.ui.widgets.LabelWidget2;

import unnamed.CommonValue;
import unnamed.ConfigurableTable;
import unnamed.ChoiceColumn;
import unnamed.DisplayOptions;
import unnamed.FormLayout;
import unnamed.NullValidator2;
import unnamed.NumericColumn;
import unnamed.Pair;
import unnamed.PublisherUtil;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.StatusType;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TableJoiner;

import wmt.common.framework.TransmissionRate;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.ImageLoader;
import wmt.common.gui.utilities.PortalLookAndFeel;

import syviza.definition.MibDefinitions;
import syviza.definition.MuxVirtualMappingMode;
import syviza.definition.ObjectDef;

public final class SmxConfigPanel extends JPanel {

    /**
     * Shared key: createSource registers the ScalarSelector rule under this column and publishes
     * the value back through the same instance.
     */
    private static final Checkable trueFlag = new NamedColumn(true);

    private static final ObjectDef defaultRate = MibDefinitions.defaultTributaryRate;

    /**
     * Rate table columns passed to tableAll by createSource, with the default tributary rate
     * first.
     */
    private static ObjectDef rateDefaults[] = {
        defaultRate, MibDefinitions.tributaryRate, MibDefinitions.rateTableThirdColumn, MibDefinitions.rateTableFourthColumn
    };

    private DacSmxBTableColumns bTableColumns;

    private ResultGrid tableLayout;

    private final DacSmxEthernetMappingColumns mappingColumns;

    /**
     * Rates offered in the rate combo, E1 then DS1; TributaryNameOperator names columns only for
     * these two.
     */
    static final TransmissionRate scalars[] = {
        TransmissionRate.E1, TransmissionRate.DS1
    };

    /**
     * Selected tributary rate, published by the createSource overlay; TribBinding writes the
     * user's choice into it.
     */
    final ValueCell scalarSource;

    /**
     * Value cast to CircuitType by the operators when testing whether a rate applies.
     */
    final ValueCell mappingSource;

    /**
     * Frame type as _x and media type as _y, read by the mapping label and the tributary name
     * operators.
     */
    final ValueCell scalarPair;
    public SmxConfigPanel(final Scope parentScope) {
        final Scope scope  =parentScope.local();


        this.bTableColumns =DacSmxBTablePublisher.create(scope);
        this.mappingColumns = DacSmxEthernetMappingPublisher.create(scope);

        // Assigned before the LabelOperator node below, which reads it through this panel.
        this.scalarPair  = Pair.createScalar(scope.scalarAll(MibDefinitions.smxFrameType),scope.scalarAll(MibDefinitions.smxMediaType));

        final JLabel label = new JLabel(Strings.mappingLabel.format());
        final LabelWidget2 mappingField = new LabelWidget2(true);
        mappingField.setLabelBorder(BorderFactory.createLineBorder(Color.GRAY));
        mappingField.bind (new OperationNode(new LabelOperator(this),this.scalarPair));
        final ValueCell node;
        // For a multi-scope, the mode combo binds to one node that combines both sub-scopes' mode
        // scalars through CommonValue with ituT. A single scope binds its scalar directly.
        if(scope.isMultiScope()){
            final Scope first = scope.first();
            final Scope second = scope.second();
            final ValueCell[] bindings = {
                    first.scalarAll(MibDefinitions.muxVirtualMappingMode),
                    second.scalarAll(MibDefinitions.muxVirtualMappingMode)
            };
            node = new OperationNode(new CommonValue(MuxVirtualMappingMode.ituT,bindings), bindings);
        }else{
            node = scope.scalarAll(MibDefinitions.muxVirtualMappingMode);
        }
        final ComboWidget modeCombo = new ComboWidget(Strings.virtualMappingModeLabel.format());
        final List objs = Arrays.asList(new MuxVirtualMappingMode[]{MuxVirtualMappingMode.ituT, MuxVirtualMappingMode.klm});
        modeCombo.bindValues(new ConstantBinding(objs,(byte)0),node);
        // Both sources must exist before the ScalarListOperator, TribBinding and
        // TributaryNameOperator nodes are built, since those read these fields.
        this.scalarSource = createSource(scope);
        this.mappingSource = PublisherUtil.buildSharedBase(scope);

        new OperationNode(new ScalarValueOperator(this),this.scalarSource, this.mappingSource);
        // The combo lists (flag, rate) pairs from ScalarListOperator and binds its selection
        // through TribBinding, whose inverse stores only the rate. ScalarLabelRenderer flags pairs
        // whose rate does not apply.
        final ComboWidget rateCombo = new ComboWidget(Strings.tributaryRateLabel.format(), new OperationNode(new ScalarListOperator(this),this.mappingSource), new PublisherWrapper(new TribBinding(this)));
        rateCombo.setRenderer( new ScalarLabelRenderer());
        final Table table = TableJoiner.union(this.bTableColumns, this.mappingColumns);


        this.tableLayout = new ResultGrid(null, DisplayOptions.defaults());

        final SmxConfigPanel panel = this;
        StatusType signalLabels[] = {
                StatusType.PRIMARY, StatusType.SECONDARY
        };
        panel.tableLayout.addColumnAt(new NumericColumn(Strings.portColumn.format(), panel.bTableColumns.port()), 10);
        // Columns col1 to col3 get TributaryNameOperator nodes for levels 1 to 3. E1 on SDH with
        // VC4 gives TUG3, TUG2 and TU12; DS1 on SONET gives SPE, VT-G and VT-1.5.
        panel.tableLayout.addColumnWithCells(new ConfigurableTable("", panel.mappingColumns.col1()), 10, ConstantBinding.TRUE, panel.bindTributary(1));
        panel.tableLayout.addColumnWithCells(new ConfigurableTable("", panel.mappingColumns.col2()), 10, ConstantBinding.TRUE, panel.bindTributary(2));
        panel.tableLayout.addColumnWithCells(new ConfigurableTable("", panel.mappingColumns.col3()), 10, ConstantBinding.TRUE, panel.bindTributary(3));
        panel.tableLayout.addColumnAt(new SwitchPublisher(Strings.commissionedColumn, panel.bTableColumns.commissionEnabled()), 10);
        panel.tableLayout.addColumn(new ConfigurableTable(Strings.nameColumn.format(), panel.bTableColumns.name(), new NullValidator2()).sorted(0, true));
        // The signal label offers only PRIMARY and SECONDARY.
        panel.tableLayout.addColumnAt(new ChoiceColumn(Strings.signalLabelColumn.format(), panel.bTableColumns.signalLabel(), signalLabels), 10);
        panel.tableLayout.setDataPublisher(table);

        final JPanel topPanel = new JPanel(new FormLayout());
        topPanel.add(label,new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(10, 6, 0, 6).getConstraints());
        topPanel.add(mappingField.getEditorComponent(),new GridBagBuilder(1, 0, (byte) 0).setInsetsValues(10, 0, 0, 0).getConstraints());
        topPanel.add(new SpacerPanel(), new GridBagBuilder(2, 0, (byte) 0).fillVerticalExpand().getConstraints());
        topPanel.add(modeCombo.getPanel(), new GridBagBuilder(3, 0, (byte) 0).setInsetsValues(10, 6, 0, 6).getConstraints());
        topPanel.add(rateCombo.getPanel(), new GridBagBuilder(4, 0, (byte) 0).setInsetsValues(6, 6, 10, 6).getConstraints());

        final JPanel tablePanel = new JPanel(new BorderLayout());
        tablePanel.add(panel.tableLayout.getEditorComponent(), BorderLayout.CENTER);

        final JLabel noteLabel = new JLabel();
        // The note reads the prefix, a space, the SECONDARY status name, then the suffix.
        noteLabel.setText((new StringBuffer()).append(Strings.notePrefix.format()).append(" ").append(StatusType.SECONDARY.toString()).append(Strings.noteSuffix.format()).toString());
        ImageLoader noteIcon = Icons.noteIcon;
        noteLabel.setIcon(noteIcon.loadIconFor(this, false));
        noteLabel.setFont(PortalLookAndFeel.getUserTextFont());

        final JPanel notePanel = new JPanel(new FormLayout());
        notePanel.add(noteLabel, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(6, 6, 6, 0).getConstraints());
        notePanel.add(new SpacerPanel(), new GridBagBuilder(0, 1, (byte) 0).fillVerticalExpand().getConstraints());
        setLayout(new BorderLayout());
        add(topPanel, BorderLayout.NORTH);
        add(tablePanel, BorderLayout.CENTER);
        add(notePanel, BorderLayout.SOUTH);
    }

    /**
     * Node whose operands are the rate and the frame/media pair; i selects mapping level 1, 2 or
     * 3.
     */
    private ValueCell bindTributary(final int i) {
        return OperationNode.of(new TributaryNameOperator(this, i), this.scalarSource, this.scalarPair);
    }

    /**
     * Reads the rate table columns for the scope and overlays them with a ScalarSelector rule
     * under trueFlag. An AUXILIARY rate is therefore read as E1 and written back with a message.
     * The trueFlag value of the overlay is published as the rate.
     */
    public static ValueCell createSource(final Scope scope) {
        final ExtendedRows rows = scope.tableAll(rateDefaults);
        final OverlayTable overlay = new OverlayTable(rows);
        overlay.putCellRule(trueFlag, new ScalarSelector(rows));
        return OperatorPublisher.create(overlay, trueFlag);
    }
}
