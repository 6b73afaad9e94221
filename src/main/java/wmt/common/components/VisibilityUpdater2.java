/*
 * Rebinds a MainPanel's details panel, tree model and scope to the context chosen in the partner
 * column, each time refresh runs. The details panel is shown only while that selection is settled.
 */
package wmt.common.components;

import unnamed.Refreshable2;
import unnamed.Scope;

import portal.publishers.ValueCell;

import wmt.common.framework.ContextId;

final class VisibilityUpdater2 implements Refreshable2
{

    private ValueCell partnerColumnSelection;
    private Scope treeModel;
    private MainPanel owner;


    VisibilityUpdater2(MainPanel owner, ValueCell partnerColumnSelection, Scope treeModel)
    {
        super();
        this.owner = owner;
        this.partnerColumnSelection = partnerColumnSelection;
        this.treeModel = treeModel;
    }


	public final void refresh()
    {
        if (partnerColumnSelection.isSettled())
        {
            final ContextId framework;

            framework = (ContextId)partnerColumnSelection.getValue();
            // All three receive a scope built from the same framework: detailsPanel,
            // owner.treeModel and MainPanel.updateScope.
            owner.detailsPanel.bind(treeModel.withFramework(framework));
            owner.treeModel.setScope(treeModel.withFramework(framework));
            MainPanel.updateScope(owner, treeModel.withFramework(framework));
        }
        // An unsettled selection hides the details panel and leaves its previous binding in place.
        owner.detailsPanel.setVisible(partnerColumnSelection.isSettled());
    }
}
