/*
 * Supplies, for a given scope, that scope's scalar cell for the rfConfigPowerOutputMute definition
 * of MibDefinitions.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PublisherSource;

import syviza.definition.MibDefinitions;

/**
 * gets the publisher info
 */
final class PublisherLookup implements PublisherSource
{
    PublisherLookup(LinkPluginConfigView2 view)
    {
    }

    public ValueCell createPublisher(Scope parent)
    {
        return parent.scalar(MibDefinitions.rfConfigPowerOutputMute);
    }
}
