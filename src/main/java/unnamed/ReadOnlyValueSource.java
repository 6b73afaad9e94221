/*
 * Resolves a scope to a conditional value built from the link plugin's power publisher for that
 * scope, the scope's loss scalar and the constant zero binding; each call builds new cells.
 */
package unnamed;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;
import wmt.common.gui.views.LinkPluginConfigView;
import syviza.definition.MibDefinitions;

final class ReadOnlyValueSource implements ScopeResolver, FkResolver2 {
    ReadOnlyValueSource(final PublisherRegistry registry) {
    }

    public final Object resolve(final Scope scope) {
        final ValueCell powerLevel = LinkPluginConfigView.buildPowerPublisher(scope);
        final ValueCell networkLoss = scope.scalarAll(MibDefinitions.lossDefinition);

        return ConditionalValue.conditional(powerLevel, networkLoss, ConstantBinding.ZERO);
    }
}
