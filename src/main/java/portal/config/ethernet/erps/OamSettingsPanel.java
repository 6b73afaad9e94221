/*
 * Builds an editable grid of Ethernet ports, with a protection picker placed above it. The
 * constructor lays out the fixed columns (port, option, text, port use, numeric field and
 * speed/duplex) and installs row and cell listeners. bind then adds the failure detection and
 * switch columns, joins the port tables, and installs the overlaid result as the grid's data
 * publisher. Licensing, protection, mode switch, alert and port status all arrive as ValueCells,
 * and the column choices and conditions are derived from them.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

import unnamed.AlwaysTrueFilter;
import portal.publishers.Checkable;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ExtendedTablePublisher;
import portal.publishers.FilteredTable;
import portal.publishers.Table;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;

import unnamed.AllEqualCondition;
import unnamed.ChoiceColumn;
import unnamed.ColumnSpec;
import unnamed.ConfigItem;
import unnamed.ConfigurableTable;
import unnamed.ContextFactory;
import unnamed.DisplayFlags;
import unnamed.DisplayOptions;
import unnamed.DisplaySettings;
import unnamed.NullValidator2;
import unnamed.FailureDetectionMode;
import unnamed.FieldPublisherFactory;
import unnamed.FilteredCollectionAppender;
import unnamed.PortColumn;
import unnamed.ModelStatus;
import unnamed.NegationOperator;
import unnamed.NumericColumn;
import unnamed.PanelFactory;
import unnamed.PortAllocationModel;
import unnamed.PortDuplexSpeed;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.TableJoiner;
import unnamed.WrappedHeaderRenderer;

import wmt.common.framework.MessageLevel;
import wmt.common.gui.utilities.Icons;

import syviza.definition.EthernetPortUse;
import syviza.definition.FeatureLicenseKind;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

public final class OamSettingsPanel implements ComponentHolder {
    /**
     * Columns are added to this grid in the constructor and again in bind.
     */
    final ResultGrid table = new ResultGrid(null, DisplayOptions.defaults().withoutVisibility());
    private final JPanel panel = PanelFactory.createBorderPanel();
    /**
     * Holds the negated unit status and is passed as the condition of the numeric column.
     */
    private ValueCell sourceState;
    /**
     * Wraps the speed source scalar with a boxed false default; it is one of the inputs listed for
     * the port use operation.
     */
    ValueCell speedSource;
    
    private final ProtectionPanel speedPicker = new ProtectionPanel(Strings.PROTECTION_TITLE);
    
    /**
     * These three static keys are shared by every panel; each keys a column in the constructor and
     * an overlay rule in bind, so both places must use the same object.
     */
    static final Checkable falseOption = new NamedColumn(false);
    static final Checkable trueOption = new NamedColumn(true);
    static Checkable speedDuplexOption = new NamedColumn("speed duplex", true);

    public OamSettingsPanel(Scope context) {
        this.sourceState = NegationOperator.negate(ModelStatus.createUnitPublisher(context));
        this.speedSource = new ConstrainedAdaptor(context.scalar(MibDefinitions.speedSource), DisplayFlags.box(false));
        
        // Clearing first leaves the grid with only the columns added below, in the order they are
        // added.
        this.table.clearColumns();
        this.table.addSelectionListener(EthernetPortPublishers.portColumn);
        this.table.addColumn(applySortDefaults(new PortColumn(EthernetPortPublishers.namedPortColumn)));
        // The option column is added with the constant TRUE as its condition.
        this.table.addColumnAt(new ConfigurableTable(Strings.OPTION_COLUMN_TITLE.format(new String[0]), falseOption, false), 75, ConstantBinding.TRUE);
        this.table.addColumn(new ConfigurableTable(Strings.TEXT_FIELD_TITLE.format(new String[0]), MibDefinitions.textField, true, new NullValidator2()));
        
        // The two lists differ only in L1LA; matchValue picks between them using the link
        // aggregation license cell, giving the port use choices.
        List<EthernetPortUse> portUses = Arrays.asList(new EthernetPortUse[]{EthernetPortUse.NORMAL, EthernetPortUse.OPTICAL_Y, EthernetPortUse.L1LA, EthernetPortUse.DPP, EthernetPortUse.ELECTRICAL_Y, EthernetPortUse.DISABLED, EthernetPortUse.CASCADE});
        List<EthernetPortUse> portUsesWithoutL1la = Arrays.asList(new EthernetPortUse[]{EthernetPortUse.NORMAL, EthernetPortUse.OPTICAL_Y, EthernetPortUse.DPP, EthernetPortUse.ELECTRICAL_Y, EthernetPortUse.DISABLED, EthernetPortUse.CASCADE});
        
        ValueCell licensed = ConditionalValue.matchValue(new FieldPublisherFactory(context).forLicense(FeatureLicenseKind.LINK_AGGREGATION), portUses, portUsesWithoutL1la);
        ValueCell notModeSwitch = ContextFactory.buildNegated(context);
        ValueCell hasLic = ModelStatus.createUnitPublisher(context);
        ValueCell isProtected = AllEqualCondition.cachedMatchesConstant(MessageLevel.none, SlotProtectionManager.getRawProtections(context));
        ValueCell portStatus = EthernetPortPublishers.statusTable(context);
        
        // df is built from the same cells as the node below except speedSource; the OperationNode
        // lists notModeSwitch, hasLic, isProtected, speedSource and portStatus as its sources.
        DfFactoryOperation df = new DfFactoryOperation(this, notModeSwitch, context, isProtected, hasLic, portStatus);
        OperationNode portUseOperation = new OperationNode(df, notModeSwitch, hasLic, isProtected, this.speedSource, portStatus);
        
        // Only DISABLED and NORMAL have entries in this label map, which MappedValueFunction uses
        // together with indexFilter.
        HashMap map = new HashMap();
        map.put(EthernetPortUse.DISABLED, Strings.PORT_USE_DISABLED.format(new String[0]));
        map.put(EthernetPortUse.NORMAL, Strings.PORT_USE_NORMAL.format(new String[0]));
        
        AppliesIndexFilter indexFilter = new AppliesIndexFilter(this);
        DisplaySettings settings = new DisplaySettings().withLabel(Strings.PORT_USE_LABEL.format(new String[0]), new MappedValueFunction(this, map, indexFilter));
        
        this.table.addColumn(applySortDefaults(ChoiceColumn.create(Strings.PORT_USE_TITLE.format(new String[0]), trueOption, licensed, portUseOperation, null, settings).reset()));
        // The numeric column accepts values from 0 to 255 and takes sourceState as its condition.
        this.table.addColumnAt(new NumericColumn(Strings.NUMERIC_FIELD_TITLE.format(new String[0]), MibDefinitions.numericField, 0, 255), 70, this.sourceState);
        
        // Entries 1 and 2 of valuesFor(0) are excluded, while the full valuesFor(0) array still
        // supplies the choice list; the exclusion relies on both calls returning the same order.
        List<PortDuplexSpeed> excludedSpeeds = Arrays.asList(new PortDuplexSpeed[]{PortDuplexSpeed.valuesFor(0)[1], PortDuplexSpeed.valuesFor(0)[2]});
        this.table.addColumn(applySortDefaults(new ChoiceColumn(Strings.SPEED_DUPLEX_TITLE.format(new String[0]), speedDuplexOption, ConstantBinding.ofList(PortDuplexSpeed.valuesFor(0)), null, new ConstantBinding(new ExcludedRowFilter(this, excludedSpeeds), (byte) 0)).reset().init()));
        
        // The row and cell listeners hold this panel, so they can reach its fields.
        this.table.setRowListener(new PortStateFilter(this));
        this.table.setCellListener(new PortVisibilityFilter(this));
        
        // The header renderer is installed on the inner table before the grid's editor component
        // is put into the panel.
        WrappedHeaderRenderer.install(this.table.getTable());
        this.panel.add(this.table.getEditorComponent());
        // The picker is wrapped in a west-aligned panel and added with the "North" constraint.
        this.panel.add(PanelFactory.createWestPanel((Component) this.speedPicker.getEditorComponent()), "North");
    }

    public final void bind(Scope context) {
        // The picker is bound to the same scope before the grid's columns and data are built.
        this.speedPicker.bind(context);
        
        ValueCell portType = context.withFramework(PortAllocationModel.PORT_TYPE_KEY).scalar(MibDefinitions.portType);
        // VERSION_ITEM read as the DAC-GE3 product item (IDU600-GE-16x; cf. TypeLabelProvider), the card of the gev3 OAM panels.
        ValueCell hasLic = ModelStatus.createVersionPublisher(context, new ConfigItem[]{ConfigItem.IDU600_GE_16x});
        // licensedPortType follows portType or the constant TRUE, depending on hasLic; it feeds
        // both the extended publisher and ModeRule.
        ValueCell licensedPortType = ConditionalValue.conditional(hasLic, portType, ConstantBinding.TRUE);
        ValueCell alert = ModelStatus.createAlertPublisher(context);
        
        new AlwaysTrueFilter();
        // Port keys are intersected with the primary/secondary switch table, and the result is
        // then intersected with the OAM joiner source. Only the joined ports that pass
        // statusFilteredPorts(false) are published, with licensedPortType listed as an extra
        // subscribable.
        Table joined = TableJoiner.intersect(TableJoiner.intersect(EthernetPortPublishers.portKeys(context), EthernetPortPublishers.tableWith(context, MibDefinitions.primarySwitch, MibDefinitions.secondarySwitch)), EthernetOamFactory.loadJoinerSource(context));
        OverlayTable overlay = new OverlayTable(new ExtendedTablePublisher(EthernetPortPublishers.statusFilteredPorts(joined, false), new Subscribable[]{licensedPortType}));
        
        // Each rule is keyed by the same static Checkable as its constructor column, so each
        // overlay rule applies to that column.
        overlay.addRule(speedDuplexOption, new NlValueRule(this));
        overlay.addRule(trueOption, new ModeRule(this, licensedPortType));
        overlay.addRule(falseOption, new DisplayTextRenderer(this));
        
        // Filters the overlay with ApplicableFilter and wraps the result with ifNonNegative; the
        // resulting cell is the condition of the failure detection column.
        ValueCell applicable = FilteredCollectionAppender.ifNonNegative(FilteredTable.filter(overlay, new ApplicableFilter(this)));
        
        // Example: the title and suffix are joined with one space, giving "<title> <suffix>".
        String failureTitle = Strings.FAILURE_DETECTION_TITLE.format(new String[0]) + " " + Strings.FAILURE_DETECTION_SUFFIX.format(new String[0]);
        ValueCell staticTrunk = EthernetPortPublishers.trunkTable(context, TrunkType.staticLa);
        ValueCell failureChoices = OperationNode.of(new FaFactoryOperation(this, staticTrunk), staticTrunk);
        
        // While alert holds, the only choice offered is NONE; otherwise every value in the failure
        // detection registry is offered.
        this.table.addColumnAt(applySortDefaults(ChoiceColumn.create(failureTitle, MibDefinitions.failureDetection, ConditionalValue.conditional(alert, ConstantBinding.ofList(new FailureDetectionMode[]{FailureDetectionMode.NONE}), ConstantBinding.ofList(FailureDetectionMode.typeRegistry.valueArray())), failureChoices, null).reset()), 0, applicable);
        
        // The two switch columns are appended last, each with two icon and label states for its
        // MIB scalar.
        this.table.addColumn(applySortDefaults(new SwitchPublisher(Strings.PRIMARY_SWITCH_TITLE, MibDefinitions.primarySwitch, false, Icons.PRIMARY_SWITCH_FIRST_STATE.loadIconFor(this, false), Strings.PRIMARY_SWITCH_FIRST_STATE, Icons.PRIMARY_SWITCH_SECOND_STATE.loadIconFor(this, false), Strings.PRIMARY_SWITCH_SECOND_STATE)));
        this.table.addColumn(applySortDefaults(new SwitchPublisher(Strings.SECONDARY_SWITCH_TITLE, MibDefinitions.secondarySwitch, false, Icons.SECONDARY_SWITCH_FIRST_STATE.loadIconFor(this, false), Strings.SECONDARY_SWITCH_FIRST_STATE, Icons.SECONDARY_SWITCH_SECOND_STATE.loadIconFor(this, false), Strings.SECONDARY_SWITCH_SECOND_STATE)));
        
        // The data publisher is set only after every column and overlay rule exists.
        this.table.setDataPublisher(overlay);
    }

    public final JComponent getEditorComponent() {
        return this.panel;
    }

    /**
     * Gives every sortable column the same sort setting and returns the spec, so it can wrap a
     * column inline.
     */
    private static ColumnSpec applySortDefaults(ColumnSpec spec) {
        spec.sorted(0, false);
        return spec;
    }

    /**
     * Only DPP and L1LA return true; equals is called on the constants, so a null use returns
     * false.
     */
    public static boolean isSpecialMode(EthernetPortUse use) {
        return EthernetPortUse.DPP.equals(use) || EthernetPortUse.L1LA.equals(use);
    }
}
