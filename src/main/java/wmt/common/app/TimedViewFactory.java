/*
 * Implements ViewFactory for ConfigPanel2, built on scope.withCaching(), and measures how long
 * that construction takes. The finally block prints the elapsed time even when the constructor
 * throws.
 */
package wmt.common.app;

import portal.config.ethernet.erps.ConfigPanel2;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class TimedViewFactory
implements ViewFactory
{
    TimedViewFactory( final PluginViewFactory owner )
    {
    }
    
	public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
	{
	    final long start;
	
	    start = System.currentTimeMillis();
	    
	    try
	    {
        	return new ConfigPanel2( scope.withCaching() );
	    }
	    finally
	    {
	        // Prints the elapsed milliseconds. For example, a start of 1000 and an end of 1250
	        // prints 250.
	        System.out.println( "ScreenBuilderImpl.buildPlugIn().new ViewFactory() {...}::createView ("
	        		+ 0 + "): "
	        		+ ( System.currentTimeMillis() - start ) );
	        System.currentTimeMillis();
	    }
	}
}
