/*
 * Builds a panel with a results table over the port table, limited by a condition on the hitless
 * operating mode, plus an export control for that table. All assembly happens in the constructor;
 * getEditorComponent only returns the finished panel.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import wmt.common.gui.utilities.ExportPanel;

/**
 * Panel with a results table and an export control.
 */
public final class PanelWidget implements portal.ui.widgets.ComponentHolder {
    /** Main panel to be returned. */
    private JPanel panel;
    /** The underlying selector source */
    private ResultsTablePanel selector;

    /**
     * Constructor
     * 
     * @param c
     *            the {@link Scope} the panel reads its data from
     */
    public PanelWidget(Scope c) {
        this.panel = new JPanel(
                new BorderLayout());
        Scope fk = c;
        PanelWidget sx = this;
        final syviza.definition.NcmLSOperatingMode workingSelector;
        workingSelector = syviza.definition.NcmLSOperatingMode.hitless;
        Scope fk1 = fk;
        // The condition compares the scope's ncmOperatingMode scalars with hitless through
        // AllEqualCondition.cachedMatchesConstant; columns come from SwitchSensorModel plus the id
        // column titled idColumnTitle, and the instance column is passed last.
        sx.selector = new ResultsTablePanel(fk1,
                AllEqualCondition.cachedMatchesConstant(
                        workingSelector,
                        fk1.scalarAll(syviza.definition.MibDefinitions.ncmOperatingMode)), portal.config.ncm.NcmMappings
                .portTable(fk1),
                null,
                SwitchSensorModel.keys, SwitchSensorModel.names,
                new portal.publishers.Checkable[] {
                        portal.config.ncm.NcmMappings.idColumn
                },
                new String[] {
                        Strings.idColumnTitle.format()
                },
                new portal.publishers.Checkable[] {
                        portal.publishers.Table.INSTANCE_COLUMN
                });
        PanelWidget sx1 = this;
        final ExportPanel exports = new ExportPanel();
        // The selector's own panel takes the East region of the BorderLayout, leaving Center for
        // the table and the export strip.
        sx1.panel.add(sx1.selector.buildPanel(), "East");
        JPanel expPanel = sx1.panel;
        JComponent top = sx1.selector.getTable().getEditorComponent();
        // Bottom strip with nothing on its first side and the export control on its second.
        JPanel bottom = PanelFactory.createSplitPanel(
                new JComponent[0],
                new JComponent[] { exports.getPanel() });
        JPanel box;
        (box = PanelFactory.createBorderPanel()).add(top);
        box.add(bottom, "South");
        expPanel.add(box, "Center");
        // The export control is given the same inner table that is shown in Center, under the
        // title exportTitle.
        exports.addTable(sx1.selector.getTable().getTable(),
                Strings.exportTitle.format());
    }

    @Override
    public final JComponent getEditorComponent() {
        return this.panel;
    }
}
