/*
 * Holds a bordered BorderLayout panel that shows the synchronizer's right view in its centre.
 * dispose resets the synchronizer's views.
 */
package unnamed;

import java.awt.BorderLayout;

import javax.swing.JComponent;

import wmt.common.gui.views.ToggleGroupPanel;

final class PanelController
{
    final ViewSynchronizer controller;
    final PortFlowBuilder presenter;
    private final ToggleGroupPanel container = 
            new ToggleGroupPanel(new BorderLayout());
    
    public PanelController(
            ViewSynchronizer ctrl, 
            PortFlowBuilder pres)
    {
        TimelineView view;
        
        this.controller = ctrl;
        // A null presenter is rejected only when assertions are enabled; otherwise it is stored.
        assert pres != null;
        
        this.presenter = pres;
        container.add(
                (view = this.controller.getRightView()), 
                "Center");
        
        this.container.setBorder(
                SelectionPanel.plainBorder);
    }
    
    public final JComponent getView() {
        return this.container;
    }
    
    public final void dispose() {
        // Only the synchronizer's views are reset; the container panel keeps its child.
        this.controller.resetViews();
    }
}
