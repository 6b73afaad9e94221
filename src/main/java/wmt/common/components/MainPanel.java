/*
 * Lays out a panel from three parts: a holder with the details panel at its center, a spacer, and
 * an inner form panel carrying a spacer and a button panel with the tree model's view. bind ties a
 * loading indicator to a connection-status cell. showDetails, also reached through updateScope,
 * ties the details panel to three display cells of a scope through a BorderUpdater.
 */
package wmt.common.components;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

import portal.publishers.Publisher;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.ConditionResolver;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.ModeType;
import unnamed.Scope;
import unnamed.SpacerPanel;
import unnamed.TreeModelHolder;

import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.views.ToggleGroupPanel;

public final class MainPanel extends ToggleGroupPanel {

    static {
        ModeType[] modeTypes = new ModeType[2];
    	modeTypes[0] = ModeType.normal;
    	modeTypes[1] = ModeType.advanced;
    }

    /**
     * Field initializers have already built buttonPanel, treePanel, treeModel and both helpers
     * when this body runs, so only detailsPanel is created here before the parts are wired
     * together.
     */
    public MainPanel() {
        detailsPanel = new ProtectPanel();
        JPanel panel = new JPanel();
        panel.setLayout(new FormLayout());
        LayoutSpec vCon1 = (new GridBagBuilder(0, 1)).
        								fillHorizontal().
        								getConstraints();
        SpacerPanel vPanel1 = new SpacerPanel();
        panel.add(vPanel1, vCon1);
        LayoutSpec vCon2 = (new GridBagBuilder(1, 0)).getConstraints();
        panel.add(buttonPanel, vCon2);

        // createView is called once here, so the button panel holds a single view of treeModel.
        buttonPanel.add(treeModel.createView(), (new GridBagBuilder(0, 0)).getConstraints());
        buttonPanel.setVisible(true);

        //Swap out the detail panel;
        treePanel.removeAll();
        // "Center" is the BorderLayout center constraint, and as the holder's only child the
        // details panel takes all of its space.
        treePanel.add(detailsPanel, "Center");
        //repaint + revalidate everything
        treePanel.repaint();
        treePanel.revalidate();

        setLayout(new FormLayout());
        // The insets leave a 12-pixel gap above and to the left of the holder, and none below or
        // to the right.
        add(treePanel, GridBagBuilder.makeConstraints(1, 0, 1, 1, 0.0D, 0.0D, 18, 0, new Insets(12, 12, 0, 0)));
        LayoutSpec space0 = new LayoutSpec(1, 0, 1, 1, 0.0D, 0.0D, 10, 0, new Insets(0, 0, 0, 0), 0, 90);
        SpacerPanel spaceP0 = new SpacerPanel();
        add(spaceP0, space0);
        // The inner panel is stretched horizontally, with 12-pixel gaps on both sides and a
        // 6-pixel gap below.
        LayoutSpec vCon3 = (new GridBagBuilder(3, 0)).
        								setInsets(new Insets(0, 12, 6, 12)).
        								fillHorizontal().
        								getConstraints();
        add(panel, vCon3);
    }
    public void bind(Scope context, ValueCell connectionStatus) {
        // The updater is given this panel, the status cell and the scope, and loadingIndicator
        // holds the attachment.
        loadingIndicator.attach(connectionStatus, this, new VisibilityUpdater2(this, connectionStatus, context));
    }
    void showDetails(Scope context) {
        // The object's name, its fixed name and its device type, as the border shows them: a slot's
        // or a protection's (PortOperands knows modules only).
        ConditionResolver sources = ConditionResolver.getInstance(context);
        ValueCell detailCell = sources.getDisplayName();
        ValueCell summaryCell = sources.getSecondaryTextCell();
        ValueCell statusCell = sources.getDisplaySource();
        // All three cells are attached in one call with detailsPanel as the target, and the
        // BorderUpdater receives the same three cells so it can read them together.
        dataLabel.attachAll(new Publisher[] {detailCell, summaryCell, statusCell}, detailsPanel,
                new BorderUpdater(this, detailCell, summaryCell, statusCell));
    }

    /**
     * Shows the details of the given scope.
     */
    static void updateScope(MainPanel owner, Scope context) {
        owner.showDetails(context);
    }

    final ProtectPanel detailsPanel;
    private final ToggleGroupPanel buttonPanel = new ToggleGroupPanel();
    private final ToggleGroupPanel treePanel = new ToggleGroupPanel(new BorderLayout());
    final TreeModelHolder treeModel = new TreeModelHolder();
    private final WidgetUpdateHelper loadingIndicator = new WidgetUpdateHelper();
    final WidgetUpdateHelper dataLabel = new WidgetUpdateHelper();

}
