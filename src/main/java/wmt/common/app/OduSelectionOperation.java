/*
 * Computes either a two-entry ODU selection tree or the plain inner scope. The choice depends on a
 * boolean held in a value cell, which is read afresh at each operate call.
 */
package wmt.common.app;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.AdTree;
import unnamed.Strings;

import wmt.common.framework.ContextId;
import wmt.common.framework.Mode;

// Referenced classes of package wmt.common.app:
//            PluginViewFactory

final class OduSelectionOperation
    implements Operation2
{

    OduSelectionOperation(PluginViewFactory pluginFactory, ValueCell optionCell, Scope scope)
    {
        option = optionCell;
        context = scope;
    }

    public final Object operate()
    {
    	OduSelectionOperation operation = this;
        // The cell must hold a Boolean; any other type throws ClassCastException, and null throws
        // NullPointerException.
        if(((Boolean)option.getValue()).booleanValue())
        {
            // Both children derive from this one context id: the ALPHA suffix is labelled "ODU 1"
            // and the BETA suffix "ODU 2", while the root uses the fixed ContextId.PROT_0.
            ContextId contextId = operation.context.getScope().getAd();
            AdTree selectionTree = new AdTree(ContextId.PROT_0, Strings.ODU_SELECTION_LABEL.format(new String[0]));
            selectionTree.addChild(new AdTree(contextId.withSuffix(Mode.ALPHA), (new StringBuilder()).append("ODU ").append(1).toString()));
            selectionTree.addChild(new AdTree(contextId.withSuffix(Mode.BETA), (new StringBuilder()).append("ODU ").append(2).toString()));
            return selectionTree;
        } else
        {
            // With the option false, the inner scope itself is returned, so callers get either an
            // AdTree or a scope object and must tell them apart.
            return operation.context.getScope();
        }
    }

    private ValueCell option;
    private Scope context;
}
