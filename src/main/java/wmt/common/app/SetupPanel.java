package wmt.common.app;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.HelpTabbedPane;
import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.SlotProtectionManager;

/**
 * Panel that hosts a tab pane and attaches a view over the slot roots of the given scope.
 */
public final class SetupPanel implements PanelProvider
{  
    final JPanel panel;

    final HelpTabbedPane combo;

    private final WidgetUpdateHelper primaryView;
    
    final WidgetUpdateHelper secondaryView;
    
    final AppDefinition[] tabs;

    /**
     * One lock object is shared by the tab panes of every SetupPanel instance.
     */
    private static final Object lock = new Object();
    
    public final JPanel getPanel()
    {
    	return this.panel;
    };

    /**
     * Constructor.  Sets up the panel for the given scope
     * and applications.
     *
     * @param scope the scope for this panel
     * @param tabs the applications to select from on this panel
     */
    
    public SetupPanel(Scope scope,AppDefinition[] tabs)
    {
        this.panel = new JPanel(new BorderLayout());
        this.primaryView   = new WidgetUpdateHelper();
        this.secondaryView  = new WidgetUpdateHelper();
    	this.combo  = new HelpTabbedPane(scope.getFramework(),lock);
        this.tabs = tabs;
        
        ValueCell roots = SlotProtectionManager.getRoots(scope);
        
        // The tab pane is added before the view is attached, so the callback finds it already in
        // the panel.
        panel.add(combo);
        
       // Attaching registers a callback that holds this panel, the roots and the scope.
       primaryView.attach(roots,panel,new ReleaseLoader(this,roots,scope));
    }
}
