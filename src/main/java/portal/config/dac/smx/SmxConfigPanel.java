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

/**
 * Configuration panel for the SMX mapping: the current frame and media label, the virtual mapping
 * mode, the tributary rate and the port mapping table.
 */
public final class SmxConfigPanel extends JPanel {

    /**
     * Column key under which the overlay table publishes the selected tributary rate.
     */
    private static final Checkable trueFlag = new NamedColumn(true);

    private static final ObjectDef defaultRate = MibDefinitions.defaultTributaryRate;

    /**
     * Rate objects read together as one table; the selector writes the chosen rate back to the
     * tributary rate object.
     */
    private static ObjectDef rateDefaults[] = {
        defaultRate, MibDefinitions.tributaryRate, MibDefinitions.rateTableThirdColumn, MibDefinitions.rateTableFourthColumn
    };

    private DacSmxBTableColumns bTableColumns;

    private ResultGrid tableLayout;

    private final DacSmxEthernetMappingColumns mappingColumns;

    /**
     * Rates offered in the tributary rate combo, in this order; TributaryNameOperator only names
     * columns for these two.
     */
    static final TransmissionRate scalars[] = {
        TransmissionRate.E1, TransmissionRate.DS1
    };

    final ValueCell scalarSource;

    final ValueCell mappingSource;

    final ValueCell scalarPair;
    /**
     * Each field must be set before the operators that read it are bound, because they read the
     * owner's fields when they evaluate.
     */
    public SmxConfigPanel(final Scope parentScope) {
        final Scope scope  =parentScope.local();


        this.bTableColumns =DacSmxBTablePublisher.create(scope);
        this.mappingColumns = DacSmxEthernetMappingPublisher.create(scope);

        this.scalarPair  = Pair.createScalar(scope.scalarAll(MibDefinitions.smxFrameType),scope.scalarAll(MibDefinitions.smxMediaType));

        final JLabel label = new JLabel(Strings.mappingLabel.format());
        final LabelWidget2 labelWidget2 = new LabelWidget2(true);
        labelWidget2.setLabelBorder(BorderFactory.createLineBorder(Color.GRAY));
        // The label is recomputed from the frame and media pair by LabelOperator.
        labelWidget2.bind (new OperationNode(new LabelOperator(this),this.scalarPair));
        final ValueCell node;
        // With a paired scope, both sides' mapping modes are combined into one common value with
        // ITU-T as its default; otherwise the local scalar is bound directly.
        if(scope.isMultiScope()){
            final Scope scope2 = scope.first();
            final Scope second = scope.second();
            final ValueCell[] bindings = {
                    scope2.scalarAll(MibDefinitions.muxVirtualMappingMode),
                    second.scalarAll(MibDefinitions.muxVirtualMappingMode)
            };
            node = new OperationNode(new CommonValue(MuxVirtualMappingMode.ituT,bindings), bindings);
        }else{
            node = scope.scalarAll(MibDefinitions.muxVirtualMappingMode);
        }
        final ComboWidget widget = new ComboWidget(Strings.virtualMappingModeLabel.format());
        final List objs = Arrays.asList(new MuxVirtualMappingMode[]{MuxVirtualMappingMode.ituT, MuxVirtualMappingMode.klm});
        // Only ITU-T and KLM are offered, in that order.
        widget.bindValues(new ConstantBinding(objs,(byte)0),node);
        this.scalarSource = createSource(scope);
        this.mappingSource = PublisherUtil.buildSharedBase(scope);

        // The node is created only for its bindings and is not stored.
        new OperationNode(new ScalarValueOperator(this),this.scalarSource, this.mappingSource);
        // Combo entries are pairs of (applicable flag, rate); TribBinding converts the selection
        // back to a rate.
        final ComboWidget widget2 = new ComboWidget(Strings.tributaryRateLabel.format(), new OperationNode(new ScalarListOperator(this),this.mappingSource), new PublisherWrapper(new TribBinding(this)));
        widget2.setRenderer( new ScalarLabelRenderer());
        final Table table = TableJoiner.union(this.bTableColumns, this.mappingColumns);


        this.tableLayout = new ResultGrid(null, DisplayOptions.defaults());

        final SmxConfigPanel smxconfigpanel = this;
        StatusType statustype[] = {
                StatusType.PRIMARY, StatusType.SECONDARY
        };
        // Column order: port, three tributary levels, commissioned, name, then signal label.
        smxconfigpanel.tableLayout.addColumnAt(new NumericColumn(Strings.portColumn.format(), smxconfigpanel.bTableColumns.port()), 10);
        // The headers of the tributary columns are blank; their cells take names from
        // bindTributary for levels 1 to 3.
        smxconfigpanel.tableLayout.addColumnWithCells(new ConfigurableTable("", smxconfigpanel.mappingColumns.col1()), 10, ConstantBinding.TRUE, smxconfigpanel.bindTributary(1));
        smxconfigpanel.tableLayout.addColumnWithCells(new ConfigurableTable("", smxconfigpanel.mappingColumns.col2()), 10, ConstantBinding.TRUE, smxconfigpanel.bindTributary(2));
        smxconfigpanel.tableLayout.addColumnWithCells(new ConfigurableTable("", smxconfigpanel.mappingColumns.col3()), 10, ConstantBinding.TRUE, smxconfigpanel.bindTributary(3));
        smxconfigpanel.tableLayout.addColumnAt(new SwitchPublisher(Strings.commissionedColumn, smxconfigpanel.bTableColumns.commissionEnabled()), 10);
        smxconfigpanel.tableLayout.addColumn(new ConfigurableTable(Strings.nameColumn.format(), smxconfigpanel.bTableColumns.name(), new NullValidator2()).sorted(0, true));
        smxconfigpanel.tableLayout.addColumnAt(new ChoiceColumn(Strings.signalLabelColumn.format(), smxconfigpanel.bTableColumns.signalLabel(), statustype), 10);
        smxconfigpanel.tableLayout.setDataPublisher(table);

        final JPanel jpanel = new JPanel(new FormLayout());
        jpanel.add(label,new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(10, 6, 0, 6).getConstraints());
        jpanel.add(labelWidget2.getEditorComponent(),new GridBagBuilder(1, 0, (byte) 0).setInsetsValues(10, 0, 0, 0).getConstraints());
        jpanel.add(new SpacerPanel(), new GridBagBuilder(2, 0, (byte) 0).fillVerticalExpand().getConstraints());
        jpanel.add(widget.getPanel(), new GridBagBuilder(3, 0, (byte) 0).setInsetsValues(10, 6, 0, 6).getConstraints());
        jpanel.add(widget2.getPanel(), new GridBagBuilder(4, 0, (byte) 0).setInsetsValues(6, 6, 10, 6).getConstraints());

        final JPanel jpanel2 = new JPanel(new BorderLayout());
        jpanel2.add(smxconfigpanel.tableLayout.getEditorComponent(), BorderLayout.CENTER);

        final JLabel jlabel = new JLabel();
        // The note names the secondary status in its text.
        jlabel.setText((new StringBuffer()).append(Strings.notePrefix.format()).append(" ").append(StatusType.SECONDARY.toString()).append(Strings.noteSuffix.format()).toString());
        ImageLoader imageloader = Icons.noteIcon;
        jlabel.setIcon(imageloader.loadIconFor(this, false));
        jlabel.setFont(PortalLookAndFeel.getUserTextFont());

        final JPanel jpanel1 = new JPanel(new FormLayout());
        jpanel1.add(jlabel, new GridBagBuilder(0, 0, (byte) 0).setInsetsValues(6, 6, 6, 0).getConstraints());
        jpanel1.add(new SpacerPanel(), new GridBagBuilder(0, 1, (byte) 0).fillVerticalExpand().getConstraints());
        setLayout(new BorderLayout());
        add(jpanel, BorderLayout.NORTH);
        add(jpanel2, BorderLayout.CENTER);
        add(jpanel1, BorderLayout.SOUTH);
    }

    /**
     * Level must be 1, 2 or 3; TributaryNameOperator throws for any other value, or for a rate
     * other than E1 or DS1.
     */
    private ValueCell bindTributary(final int i) {
        return OperationNode.of(new TributaryNameOperator(this, i), this.scalarSource, this.scalarPair);
    }

    /**
     * Publishes the tributary rate through an overlay whose cell rule replaces an auxiliary rate
     * with E1 when read.
     */
    public static ValueCell createSource(final Scope scope) {
        final ExtendedRows extendedrows = scope.tableAll(rateDefaults);
        final OverlayTable overlaytable = new OverlayTable(extendedrows);
        overlaytable.putCellRule(trueFlag, new ScalarSelector(extendedrows));
        return OperatorPublisher.create(overlaytable, trueFlag);
    }
}
