package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PublisherSource;

import syviza.definition.MibDefinitions;

/**
 * gets the fade margin capability of a slot
 */
final class FadeCapabilityGetter implements PublisherSource
{
    FadeCapabilityGetter(LinkPluginConfigView2 view)
    {
    }

    public ValueCell createPublisher(Scope parent)
    {
        // Returns the fadeMarginCapability cell of the given scope.
        return parent.scalar(MibDefinitions.fadeMarginCapability);
    }
}
