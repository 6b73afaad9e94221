/*
 * Implements ViewFactory: every createView call builds a fresh AuxPluginPanel on the caller's
 * scope and gives it HelpTopics.AUX_CARD_TOPIC as its help topic.
 */
package wmt.common.app;

import portal.config.auxcard.AuxPluginPanel;
import portal.help.HelpTopics;

import unnamed.PanelProvider;
import unnamed.Scope;
import unnamed.ViewFactory;

import wmt.common.framework.LogicalComponent2;

final
class AuxCardViewFactory
implements ViewFactory        
{
    AuxCardViewFactory( final PluginViewFactory owner )
    {
    }

    public final PanelProvider createView( final Scope scope, final LogicalComponent2 info )
    {
        return new AuxPluginPanel( scope, HelpTopics.AUX_CARD_TOPIC );
    }
}
