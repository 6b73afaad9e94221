/*
 * Builds the group layout and shape panel for one port group and wires a list of link and group
 * operations into it through a SelectionUpdater. The group's view mode decides which operations
 * are built and whether they are attached at all.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

import unnamed.ColorPalette;
import unnamed.GroupLayout;
import unnamed.Scope;
import unnamed.ShapePanel;

import wmt.common.gui.utilities.PortalLookAndFeel;

final class EthernetPanelModel {
    final GroupLayout panelLayout;
    final ShapePanel  gridModel;
    private final SelectionUpdater selectionHandler;

    public EthernetPanelModel(final PortGroupPanel group, final Scope scope,
            final ValueCell base, final ValueCell labels) {
        // Both GroupLayout and ShapePanel are created before the SelectionUpdater, which needs the
        // panel.
        this.panelLayout = new GroupLayout(120, 5);
        this.gridModel = new ShapePanel(this.panelLayout);
        this.selectionHandler = new SelectionUpdater(this.gridModel);
        final List operations;
        (operations = new ArrayList()).add(new PortLinkOperation(base,
                labels, group.portModel, scope));
        // Only normal mode adds this extra link layout operation. It reads a cached copy of the
        // scope and uses the default label color for both of its colors.
        if (group.viewMode == ViewMode.normal) {
            operations.add(new LinkLayoutOperation(group.viewMode, base, scope
                    .cached(), group.portModel, ColorPalette.defaultLabel.getColor(),
                    ColorPalette.defaultLabel.getColor()));
        }
        operations.add(new LinkLayoutOperation(group.viewMode, base, scope,
                group.portModel, PortalLookAndFeel.errorColor,
                PortGroupPanel.PALETTE_COLORS));
        operations.add(new PortGroupBuilder(base, labels, scope, group.portModel,
                PortGroupPanel.GROUP_COLORS));
        // In isolations mode the operations are built but never handed to the selection updater,
        // so the shape panel receives no updates from them.
        if (group.viewMode == ViewMode.isolations)
            return;

        this.selectionHandler.updateSelection(PublisherWrapper
                .wrapAll(operations));
    }
}
