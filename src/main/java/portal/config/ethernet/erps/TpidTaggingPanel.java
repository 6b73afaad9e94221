/*
 * Swing panel for per-port VLAN tagging: a grid of ingress and egress columns, with two key/value
 * mapping editors beneath it. The constructor only builds columns, helper filters and layout, and
 * hands this panel to each helper. The grid has no data until refresh(scope) runs. refresh
 * overlays the port table with two cell rules and binds the port selector. It stores the VLAN flag
 * cell in currentPublisher and drives the grid's sort publisher and the panel's visibility from
 * it.
 */
package portal.config.ethernet.erps;

import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ListScalarAdaptor;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.ValueCell;
import portal.publishers.ValueList;

import portal.ui.widgets.CheckBoxField;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.VlanRangeField;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.SwitchPublisher;
import unnamed.AllEqualCondition;
import unnamed.RangeInputFilter;
import unnamed.IntegerRange;
import unnamed.NumberUtil;
import unnamed.ZeroCheck;
import unnamed.EditableColumn;
import unnamed.DisplayOptions;
import unnamed.ResultGrid;
import unnamed.NumericColumn;
import unnamed.WrappedHeaderRenderer;
import unnamed.ChoiceColumn;
import unnamed.ConfigurableTable;
import unnamed.PanelFactory;
import unnamed.VerticalStackLayout2;
import unnamed.TableJoiner;

import syviza.definition.AcceptedVlanFrameType;
import syviza.definition.EgressTagState;
import syviza.definition.EgressTaggingMode;
import syviza.definition.MibDefinitions;
import syviza.definition.TaggingMode;

public final class TpidTaggingPanel
        implements ComponentHolder
{
    /**
     * Keys of the ingress and egress key columns, assigned in the static block, which runs before
     * any constructor can use them.
     */
    static final Checkable ingressKey;
    static final Checkable egressKey;
    final ResultGrid table = new ResultGrid(DisplayOptions.defaults());
    private final JPanel panel =
            new JPanel(new VerticalStackLayout2(6));
    private final CheckBoxField portSelector =
            new CheckBoxField(
                    Strings.SELECTOR_CHECKBOX.format(new String[0]),
                    (String) null);
    final JLabel iconLabel;
    private final EthernetConfigPanel2 egressMapping;
    private final WidgetUpdateHelper propertyView =
            new WidgetUpdateHelper();
    /**
     * Null until refresh runs; each call of refresh replaces it.
     */
    ValueCell currentPublisher;
    private final EthernetConfigPanel2 ingressMapping;

    /**
     * Tells whether the value lies in one of the ranges of the given range text.
     */
    protected static boolean isInRanges(String rangeText, int value)
    {
        // Returns at the first range holding the value, so text that yields no ranges gives false.
        final Iterator it = VlanRangeFormat.getRanges(rangeText).iterator();

        while (it.hasNext()) {
            final IntegerRange range = (IntegerRange) it.next();

            if (range.contains(value)) {
                return true;
            }
        }

        return false;
    }

    public TpidTaggingPanel(Scope baseScope)
    {
        final Scope unitScope = baseScope;

        this.table.addSelectionListener(MibDefinitions.portUse);

        this.table.addColumn(new EditableColumn(EthernetPortPublishers.portColumn));

        // Once refresh installs its overlay, the cells of this column follow the EnabledBinding
        // rule, and the egress key column follows ModeBinding.
        this.table.addColumn(new SwitchPublisher(Strings.INGRESS_KEY_HEADER, ingressKey, true));

        final ListScalarAdaptor vlanPortConfigDataParameters =
                new ListScalarAdaptor(new ValueList(AcceptedVlanFrameType.ACCEPTED_VLAN_FRAME_TYPE));
        final FrameTypeFilter portFilter = new FrameTypeFilter(this);
        // Choices come from the accepted-frame-type list and are filtered by FrameTypeFilter,
        // which is given this panel.
        final ChoiceColumn acceptCombo = ChoiceColumn.create(
                Strings.ACCEPTED_FRAME_HEADER.format(new String[0]),
                MibDefinitions.acceptedFrameType,
                vlanPortConfigDataParameters,
                portFilter);

        this.table.addColumn(acceptCombo.reset().init());

        this.table.addColumn(
                new SwitchPublisher(
                        Strings.INGRESS_SWITCH_HEADER,
                        MibDefinitions.ingressSwitch));

        this.table.addColumn(
                ChoiceColumn.create(
                        "Tag0 Ing TPIDs",
                        PortTable.ingTag,
                        PortTable.createSelector(unitScope),
                        new VlanListRenderer()));

        this.table.addColumn(new ChoiceColumn(Strings.EGRESS_KEY_HEADER.format(new String[0]),
                egressKey, TaggingMode.taggingType));

        // The untagged VLAN id is limited to 0 through 4095.
        final NumericColumn untaggedVidColumn = new NumericColumn(
                Strings.VLAN_ID_HEADER.format(new String[0]),
                MibDefinitions.vlanId,
                0,
                4095);

        this.table.addColumn(untaggedVidColumn);

        // The range column uses the size of vlanRanges and the parser's CHARSET, checked by
        // RangeInputFilter.
        final ConfigurableTable untaggedVidRange = new ConfigurableTable(
                Strings.VLAN_RANGE_HEADER.format(new String[0]),
                MibDefinitions.vlanRanges,
                true,
                MibDefinitions.vlanRanges.getSize(),
                new RangeInputFilter(),
                new VlanRangeFormat(),
                VlanRangeFormat.CHARSET);

        this.table.addColumn(untaggedVidRange.withToolTip(VlanRangeField.buildToolTip()));

        this.table.addColumn(
                new SwitchPublisher(
                        Strings.EGRESS_SWITCH_HEADER,
                        MibDefinitions.egressSwitch));

        // Egress tagging offers only these four states, in this order.
        this.table.addColumn(new ChoiceColumn(
                Strings.EGRESS_TAGGING_HEADER.format(new String[0]),
                MibDefinitions.egressTagging,
                new EgressTagState[] {
                        EgressTagState.popOuterTag,
                        EgressTagState.pushTag0,
                        EgressTagState.tag0,
                        EgressTagState.untagged
                }));

        this.table.addColumn(
                ChoiceColumn.create("Tag0 Egr TPIDs",
                                    PortTable.egrTag,
                                    PortTable.createCounter(unitScope),
                                    new ValueLabelRenderer()));


        // The consistency check is added last so it comes after every editable column (a cell
        // check, added as PortVlanEditor adds its ValueChecker).
        this.table.addFilter(new ConsistencyValidator(this));

        // OamFilter wraps the grid's cell listener and ProtectedPortFilter2 becomes its row
        // listener; both receive this panel.
        this.table.wrapCellListener(new OamFilter(this));

        /*
         * Add a protected port filter to the Table.
         */

        this.table.setRowListener(new ProtectedPortFilter2(this));

        // Installed on the inner table only after every column has been added.
        WrappedHeaderRenderer.install(this.table.getTable());

        /*
         * Ingress and egress mapping configurators.
         */
        this.ingressMapping =
                new EthernetConfigPanel2(
                        baseScope,
                        Strings.INGRESS_MAPPING_LABEL,
                        MibDefinitions.ingressMappingKeys,
                        MibDefinitions.ingressMappingValues,
                        Strings.INGRESS_MAPPING_KEY_LABEL,
                        Strings.INGRESS_MAPPING_VALUE_LABEL,
                        IntegerMapping.INGRESS_MAPPING);

        this.egressMapping =
                new EthernetConfigPanel2(
                        baseScope,
                        Strings.EGRESS_MAPPING_LABEL,
                        MibDefinitions.egressMappingKeys,
                        MibDefinitions.egressMappingValues,
                        Strings.EGRESS_MAPPING_KEY_LABEL,
                        Strings.EGRESS_MAPPING_VALUE_LABEL,
                        IntegerMapping.EGRESS_MAPPING);

        /*
         * Layout
         */

        final JPanel detailPanel = PanelFactory.createBorderPanel();

        this.iconLabel = new JLabel(Strings.NOTE_LABEL.format(new String[0]));

        this.iconLabel.setIcon(wmt.common.gui.utilities.Icons.noteIcon.load());

        detailPanel.add(PanelFactory.createWestPanel(this.iconLabel), "North");

        final JPanel  portTablePanel = PanelFactory.createBorderPanel();

        portTablePanel.add(this.table.getEditorComponent());

        final JPanel configurationPanel = PanelFactory.createGridBagPanel();

        // Ingress sits in form row 0 and egress in row 1, and the form goes south of the port
        // table.
        PanelFactory.addFormPair(
                configurationPanel,
                this.ingressMapping.getControls(),
                this.ingressMapping.getPanel(), 0);

        PanelFactory.addFormPair(
                configurationPanel,
                this.egressMapping.getControls(),
                this.egressMapping.getPanel(), 1);

        portTablePanel.add(
                PanelFactory.createWestPanel(configurationPanel),
                        "South");

        detailPanel.add(portTablePanel);
        this.panel.add(detailPanel, new ZeroCheck(10));
        this.panel.setBorder(PanelFactory.createEmptyMarginBorder());
    }

    public final JComponent getEditorComponent()
    {
        return this.panel;
    }

    static
    {
        Strings.PANEL_TEXT.format(new String[0]);
        ingressKey = new NamedColumn(true);
        egressKey = new NamedColumn(true);
    }

    public final void refresh(Scope scope)
    {
        /*
         * Create the PortConfigTable-Join table.
         */
        final OverlayTable portConfigTable =
                new OverlayTable(PortTable.buildTable(scope));

        portConfigTable.putCellRule(ingressKey, new EnabledBinding(this));

        portConfigTable.putCellRule(egressKey, new ModeBinding(this));

        this.table.setDataPublisher(portConfigTable);

        // The selector checkbox is bound to the port selection across the whole scope.
        this.portSelector.bindValue(
                BinaryToggle.select(
                        scope.scalarAll(MibDefinitions.portSelection)));

        /*
         * Bind the editing panel to the VLAN flag publisher.
         */
        this.currentPublisher =
                VlanPortConfig.createVlanBoolean(scope);


        // The sort publisher is built from a condition comparing the VLAN flag cell with 1.
        this.table.setSortPublisher(
                AllEqualCondition.matchesConstant(
                        NumberUtil.boxInt(1),
                        this.currentPublisher));

        // Attached after currentPublisher holds the new cell, so the visibility updater follows
        // this refresh's VLAN flag.
        this.propertyView.attach(
                this.currentPublisher,
                this.panel,
                new PanelVisibilityUpdater(this));
    }
}
