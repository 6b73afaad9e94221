/*
 * Derives the protection mode from the stacking mode scalar, read without filtering: stack maps to
 * both, none to seperate, and standalone to secondary.
 */
package portal.config.ethernet.erps;

import portal.publishers.ConditionalValue;
import portal.publishers.ConstantCell;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueCell;
import unnamed.Scope;
import unnamed.PublisherSource;
import syviza.definition.ScalarIds;
import syviza.definition.AricentProtocolStatus;

final class MaintenanceRuleFactory implements PublisherSource
{

    public ValueCell createPublisher(Scope scope)
    {
        // The scalar reaches the cases through ConstrainedAdaptor, which is given NONE along with
        // it.
        final ConditionalValue cond = new ConditionalValue(new ConstrainedAdaptor(scope.scalarNoFilter(ScalarIds.STACKING_MODE), AricentProtocolStatus.NONE), ProtectionMode.both);
        cond.putCase(AricentProtocolStatus.STACK, ConstantCell.of(ProtectionMode.both));
        cond.putCase(AricentProtocolStatus.NONE, ConstantCell.of(ProtectionMode.seperate));
        cond.putCase(AricentProtocolStatus.STANDALONE, ConstantCell.of(ProtectionMode.secondary));
        return cond;
    }
}
