/*
 * Implements ViewFactory by building a PerfViewPanel for each createView call. Every panel gets
 * the same StateInfo, passed in at construction, together with the device type looked up for the
 * given component.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.PerfViewPanel;
import unnamed.Scope;
import unnamed.StateInfo;
import unnamed.ViewFactory;

import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;

final
class PhysicalViewFactory
implements ViewFactory        
{
    public
    PhysicalViewFactory( StateInfo provider )
    {
        // Invoke base constructor.
        
        super();
        
        // Initialize members.
        
        this.provider   = provider;
    }

    //
    // ViewFactory interface.
    //
    
    public final PanelProvider createView( Scope scope, LogicalComponent2 info )
    {
    	// Looks up the physical component type at the component's primary physical location, and
    	// only there.
    	final DeviceType type=   info.getPhysicalComponentType(info.getPrimaryPhysicalLocation());
    	
        return new PerfViewPanel(scope,type,this.provider);
    }
    
    /**
     * Set once in the constructor and passed unchanged to every panel this factory creates.
     */
    private StateInfo         provider;
}
