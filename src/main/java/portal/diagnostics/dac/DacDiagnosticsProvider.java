/*
 * For a scope, combines three cells: a ReportPresenter's sorted publisher, a check that the
 * encryption mode is OFF given the loopback capability, and CONDITION_VALUE gated on
 * CONDITION_ENABLED. It passes them in that order through FirstElement.ofArray and returns the
 * negation.
 */
package portal.diagnostics.dac;

import portal.publishers.ValueCell;
import portal.publishers.ConditionalValue;

import unnamed.ReportPresenter;
import unnamed.Scope;
import unnamed.AllEqualCondition;
import unnamed.PublisherSource;
import unnamed.NegationOperator;
import unnamed.FirstElement;
import unnamed.ServerSettingsPanel;

import syviza.definition.MibDefinitions;
import syviza.definition.PayloadEncryptionMode;

final class DacDiagnosticsProvider implements PublisherSource
{
    DacDiagnosticsProvider(DacDiagnosticsTab owner)
    {
    }

    public ValueCell createPublisher(Scope scope)
    {
        ReportPresenter reporter = new ReportPresenter(scope);

        ValueCell loopCapabilityPublisher = ServerSettingsPanel.capabilityPublisher(scope);
        ValueCell paycodeEnable = AllEqualCondition.cachedMatchesConstant(PayloadEncryptionMode.OFF,
            ConditionalValue.matchValue(loopCapabilityPublisher, scope.scalarAll(MibDefinitions.ENCRYPTION_MODE), PayloadEncryptionMode.OFF));

        ValueCell res = ConditionalValue.ifTrue(scope.scalarAll(MibDefinitions.CONDITION_ENABLED), scope.scalarAll(MibDefinitions.CONDITION_VALUE));

        ValueCell rpsPubForwarder = reporter.getSortedPublisher();

        return NegationOperator.negate(FirstElement.ofArray(new ValueCell[]{rpsPubForwarder, paycodeEnable, res }));
    }
}
