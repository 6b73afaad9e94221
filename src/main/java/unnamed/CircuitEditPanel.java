/*
 * Builds the circuit editing panel: a bold warning label on top and, below it, a tabbed pane with
 * three circuit config views for main, auxiliary and sync circuits. A VisibilityUpdater gets the
 * warning panel and a cell that combines radio model, product id and circuit group under
 * AllPositiveCondition. Page changes are forwarded to the GuiManager. The assembled content is
 * passed to ComponentPrefsSaver with RadioWmtBuilder as the key class.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.radiodist.app.RadioWmtBuilder;

public final class CircuitEditPanel implements PanelProvider {
    private final CircuitConfigView mainCircuits;
    private final CircuitConfigView auxCircuits;
    private final CircuitConfigView syncCircuits;
    private final PageTabbedPane tabs;
    private final JPanel content;

    public CircuitEditPanel(Scope safeModel, GuiManager manager) {
        content = new JPanel(new BorderLayout());
        new portal.ui.widgets.WidgetUpdateHelper();
        JPanel panel = new JPanel(new BorderLayout());
        JLabel jl = new JLabel(Messages.circuitWarningText.format(new String[0]));
        Font f, bf;
        f = PortalLookAndFeel.getBoldBaseFont();
        bf = f.deriveFont(Font.BOLD);
        // The warning icon, bold font and error color together mark the label as a warning.
        jl.setIcon(wmt.common.gui.utilities.ImageLoader.warningIcon.loadIconFor(this, false));
        jl.setFont(bf);
        jl.setForeground(PortalLookAndFeel.getErrorColor());
        panel.add(jl, BorderLayout.CENTER);
        portal.publishers.ValueCell bo;
        bo = createSourceBundle(safeModel);
        portal.ui.widgets.WidgetUpdateHelper bg;
        bg = new portal.ui.widgets.WidgetUpdateHelper();
        // Attaches the source bundle against the content panel. The VisibilityUpdater gets both
        // the bundle and the warning panel it controls.
        bg.attachAll(new portal.publishers.Subscribable[]{bo}, this.content, new VisibilityUpdater(this, bo, panel));

        tabs = new PageTabbedPane();
        tabs.addPageChangeListener(new ActionEventForwarder(this, manager));
        // Main circuits span both the Ethernet/TDM and wayside port groups. The boolean flag is
        // false here and for auxiliary, and true only for the sync view.
        mainCircuits = new CircuitConfigView(safeModel,
                false,
                wmt.common.framework.PortGroupType.ETHERNET_TDM,
                wmt.common.framework.PortGroupType.WAYSIDE); 
        auxCircuits = new CircuitConfigView(safeModel, false,
                wmt.common.framework.PortGroupType.AUX);
        syncCircuits = new CircuitConfigView(safeModel, true,
                wmt.common.framework.PortGroupType.ETHERNET_TDM);
        // Each page uses the same string as its id and as its last argument. The visible label
        // comes from ViewLabel.
        tabs.addPage("ConfEditCircuits", ViewLabel.menuLabel10, 
                mainCircuits.getEditorComponent(), "ConfEditCircuits"); 
        tabs.addPage("ConfEditAuxCircuits", ViewLabel.menuLabel12, 
                auxCircuits.getEditorComponent(), "ConfEditAuxCircuits"); 
        tabs.addPage("ConfEditSyncCircuits", ViewLabel.menuLabel13, 
                syncCircuits.getEditorComponent(), "ConfEditSyncCircuits"); 
        // The warning sits in NORTH, and the tabs take the BorderLayout center by default.
        content.add(panel, BorderLayout.NORTH);
        content.add(tabs);
        ComponentPrefsSaver.save(content, RadioWmtBuilder.class);
    }
    /**
     * Radio model and product id are read with scalarAll, but circuit group with scalarNoFilter.
     * The OperationNode joins all three under AllPositiveCondition.
     */
    public static portal.publishers.ValueCell createSourceBundle(Scope safeModel) {
        portal.publishers.ValueCell modelCell = safeModel.scalarAll(syviza.definition.MibDefinitions.radioModel); 
        portal.publishers.ValueCell pid = safeModel.scalarAll(syviza.definition.MibDefinitions.productId); 
        portal.publishers.ValueCell groupCell = safeModel.scalarNoFilter(syviza.definition.MibDefinitions.circuitGroup); 
        return new portal.publishers.OperationNode(new AllPositiveCondition(modelCell, pid, groupCell),
                                                modelCell, pid, groupCell);
    }

    public final JPanel getPanel() {
        return content;
    }
}
