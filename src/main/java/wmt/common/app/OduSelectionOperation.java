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

    OduSelectionOperation(PluginViewFactory pluginviewfactory, ValueCell valuecell, Scope scope)
    {
        option = valuecell;
        context = scope;
    }

    /**
     * The option cell must hold a Boolean. When it is true, a two-entry selection tree is
     * returned, with ODU 1 using the ALPHA suffix and ODU 2 the BETA suffix. When it is false, the
     * plain inner scope is returned.
     */
    public final Object operate()
    {
    	OduSelectionOperation oduselectionoperation = this;
        if(((Boolean)option.getValue()).booleanValue())
        {
            ContextId contextid = oduselectionoperation.context.getScope().getAd();
            AdTree adtree = new AdTree(ContextId.PROT_0, Strings.ODU_SELECTION_LABEL.format(new String[0]));
            adtree.addChild(new AdTree(contextid.withSuffix(Mode.ALPHA), (new StringBuilder()).append("ODU ").append(1).toString()));
            adtree.addChild(new AdTree(contextid.withSuffix(Mode.BETA), (new StringBuilder()).append("ODU ").append(2).toString()));
            return adtree;
        } else
        {
            return oduselectionoperation.context.getScope();
        }
    }

    private ValueCell option;
    private Scope context;
}
