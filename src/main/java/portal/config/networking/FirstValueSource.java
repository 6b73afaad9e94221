package portal.config.networking;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.ValueCell;

import unnamed.Decimal;
import unnamed.PublisherSource;
import unnamed.Scope;

import syviza.definition.MibDefinitions;

final class FirstValueSource implements PublisherSource
{
    @Override
    public final ValueCell createPublisher(final Scope scope) {
        // Wraps the primary scalar with NEG_1 as the second argument of the adaptor.
        return new ConstrainedAdaptor(scope.scalarAll(MibDefinitions.primaryScalar), Decimal.NEG_1);
    }
}
