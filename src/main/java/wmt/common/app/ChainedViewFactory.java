/*
 * Each createView call builds a new SetupPanel from the scope and the AppDefinition array given at
 * construction. The array reference is kept as is, so later changes to its elements show in later
 * panels.
 */
package wmt.common.app;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

public final class ChainedViewFactory implements ViewFactory
{

    public ChainedViewFactory(AppDefinition specs[])
    {
        this.specs = specs;
    }

    public final PanelProvider createView(Scope scope, LogicalComponent2 logicalcomponent)
    {
        return new SetupPanel(scope, specs);
    }

    private final AppDefinition specs[];
}
