/*
 * For a scope, publishes the negation of the state cell that LinkPluginConfigView provides.
 */
package portal.diagnostics.dac;

import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.PublisherSource;
import unnamed.NegationOperator;

import wmt.common.gui.views.LinkPluginConfigView;

final class DacViewProvider implements PublisherSource
{
    DacViewProvider(DacDiagnosticsTab owner)
    {
    }

    public ValueCell createPublisher(Scope scope)
    {
        ValueCell result = LinkPluginConfigView.statePublisher(scope);
        return NegationOperator.negate(result);
    }
}
