/*
 * Builds an editor for LSP peer settings: a grid over the LSP table filtered by PortLinkFilter,
 * with port, local peer, remote peer, shutdown mode and validity columns, plus a hold-time field.
 * Every column and the field are wired to the first scope of ctx. DateFormatter2 combines the
 * hold-time panel, the grid and the help source, and supplies the component. Local peer choices
 * come from ProtectionGroupOperation over tagged, trunk, selected-port and port-mode cells, with
 * NONE always added. anyCompatible is a static check of one slot against a set.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.ConstantBinding;
import portal.publishers.FilteredTable;
import portal.publishers.OperationNode;
import portal.publishers.RowUtils;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;
import portal.ui.widgets.ComponentHolder;
import portal.ui.widgets.NumberFieldWidget;

import unnamed.AlwaysAppliesFilter;
import unnamed.CharacterCache;
import unnamed.ChoiceColumn;
import unnamed.CollectionCellRenderer;
import unnamed.ConditionResolver;
import unnamed.DateFormatter2;
import unnamed.EmptyPanel;
import unnamed.IconColumn2;
import unnamed.PanelFactory;
import unnamed.PortColumn;
import unnamed.ProtectedChannel;
import unnamed.ProtectionModeController;
import unnamed.PublisherOps;
import unnamed.ResultGrid;
import unnamed.Scope;
import unnamed.SelectionFilter2;
import unnamed.ShelfSlot;
import unnamed.ChannelProfile;
import unnamed.Strings;

import wmt.common.gui.utilities.GridBagBuilder;

import syviza.definition.LspPportMode;
import syviza.definition.MibDefinitions;
import syviza.definition.TrunkType;

public final class FilterFactory implements HelpTopicSource, ComponentHolder {

    public FilterFactory(final Scope ctx, HelpTopic topicSource) {
        this.helpSource = topicSource;
        final Scope framework = ctx.first();
        final CeLspTable ceLsp = (CeLspTable) TableProxy.createProxy(CeLspTable.class);
        // In a multi-scope the port column's gate is a constant TRUE; otherwise it follows the
        // framework's no-protection publisher.
        this.grid.addColumn(new PortColumn(ceLsp.port(), framework.isMultiScope() ? ConstantBinding.TRUE : ProtectionModeController.createNoProtectionPublisher(framework)));
        final TreeSet localPeer = new TreeSet<>();
        // NONE is seeded here and appended to the computed local peer choices through
        // withConstant, so it is offered whatever the operation returns.
        localPeer.add(ShelfSlot.NONE);
        final JPanel countPanel = PanelFactory.createGridBagPanel();
        PanelFactory.addFormPair(countPanel, this.countField.getDescriptionLabel(), PanelFactory.createSpacedPanel(new Component[] { this.countField.getField(), new JLabel(Strings.holdTimeUnitLabel.text()) }), 0);
        // Expanding filler at gridx 3 takes the spare space beside the hold-time row, with a
        // 6-pixel bottom inset.
        countPanel.add(new EmptyPanel(), new GridBagBuilder(3, 0, (byte) 0).expandBoth().setInsetsValues(0, 0, 6, 0).getConstraints());
        this.countField.setFieldWidth(5);
        final ValueCell keyedTags = TagPublishers.createKeyed(framework);
        final CePortAndChannelTable.CePortConfigTable portConfig = EthernetPortPublishers.portConfigTable(framework);
        // Cursor from each configured port to its mode. It is one of the four operands of
        // ProtectionGroupOperation.
        final ValueCell portModes = RowUtils.createCursor(portConfig, portConfig.port(), portConfig.mode());
        final ValueCell trunkTags = TagPublishers.createTrunk(framework, TrunkType.protection);
        final ValueCell selectedPorts = ProtectionModeController.createSelectedPublisher(framework);
        // The node lists all four cells as operands, and ProtectedChannel.wrapPublisher wraps the
        // result for the framework.
        final ValueCell localPeerChoices = ProtectedChannel.wrapPublisher(framework, PublisherOps.withConstant(new OperationNode(new ProtectionGroupOperation(this, keyedTags, selectedPorts, trunkTags, portModes), keyedTags, portModes, trunkTags, selectedPorts), localPeer));
        this.grid.addColumn(ChoiceColumn.create(Strings.localPeerLabel.text(), ceLsp.localPeer(), localPeerChoices, new ApplicabilityFilter(this, ceLsp, framework), new CollectionCellRenderer(true)));
        // Remote peer choices do not read this editor's cells. They use AlwaysAppliesFilter,
        // whereas the local peer column uses ApplicabilityFilter.
        this.grid.addColumn(ChoiceColumn.create(Strings.remotePeerLabel.text(), ceLsp.remotePeer(), ProtectedChannel.wrapPublisherFlagged(framework, PublisherOps.concatFrom(new SelectionFilter2(), ShelfSlot.wrapWithListOperator(ConditionResolver.resolve(framework, true))), false), new AlwaysAppliesFilter(), new CollectionCellRenderer(true)));
        this.grid.addColumn(new ChoiceColumn(Strings.shutdownModeLabel.text(), ceLsp.shutdownMode(), LspPportMode.lspPportMode));
        this.grid.addColumn(new IconColumn2("", ceLsp.valid(), (byte) 0));
        this.grid.wrapCellListener(new PeerFilter(this, ceLsp));
        // Hold time gets bounds 0 and 60 with no step, a constant TRUE gate, and an empty-text
        // binding.
        this.countField.configureSix(ConstantBinding.ZERO, ConstantBinding.ofDecimal("60"), null, framework.scalarAll(MibDefinitions.ceLspHoldTime), ConstantBinding.TRUE, new ConstantBinding("", (byte) 0));
        // LinkPublishers.linkState read as the LSP peer table this grid shows (its columns are ceLsp).
        this.grid.setDataPublisher(FilteredTable.filter(LspPublishers.createLspTable(framework), new PortLinkFilter(this, ceLsp)));
        this.formatter = new DateFormatter2(countPanel, this.grid.getEditorComponent(), this.helpSource);
    }

    public final JComponent getEditorComponent() {
        return this.formatter.getComponent();
    }

    public final HelpTopic getTopicSource() {
        return this.helpSource;
    }

    /**
     * Returns true at the first member compatible with slot, and false when none is, including for
     * an empty set. Example: slot enabled with index 2, against enabled members with indexes 3
     * then 2, returns true on the second; against a single enabled member with index 3, it returns
     * false. Each member is cast to ProtectedChannel.
     */
    static boolean anyCompatible(FilterFactory filterFactory, ShelfSlot slot, SortedSet slots) {
        Iterator iterator = slots.iterator();
        while (iterator.hasNext()) {
            ChannelProfile other = (ProtectedChannel) iterator.next();
            // slots that are not both set always match; otherwise they must be the same slot
            if (!(slot.isEnabled() && other.isEnabled()) || slot.getIndex() == other.getIndex()) {
                return true;
            }
        }
        return false;
    }

    private final DateFormatter2 formatter;
    private final NumberFieldWidget countField = new NumberFieldWidget(Strings.holdTimeLabel, CharacterCache.valueOf('\0'), 0);
    private final ResultGrid grid = new ResultGrid();
    private HelpTopic helpSource;
}
