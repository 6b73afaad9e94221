/*
 * Creates a conditional publisher for one requested context over that context's value and flag
 * scalars. The result is obtained through the publish context's getValidated for that request id.
 */
package unnamed;

import portal.publishers.ConstantPublisher;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.PublishContext;
import portal.publishers.PublisherFunctions;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibKeys;

/**
 * create scalar filtered by validity
 */
final class FilteredScalarFactory implements PublisherFactory11 {
    public ValueCell create(Scope context, ContextId requestId,
              PublishContext publishContext) {
        // Narrows the scope to the requested framework, so both scalars read that context's
        // entries.
        Scope itemScope = context.withFramework(requestId);
        ValueCell value = itemScope.scalarAll(MibKeys.valueKey);
        ValueCell flag = itemScope.scalarAll(MibKeys.flagKey);

        // The flag cell is wrapped twice in ConstrainedAdaptor with boxed false, and
        // ConstantPublisher.FALSE is the conditional's last argument.
        return (ValueCell)publishContext.getValidated(requestId,
                PublisherFunctions.conditional(value, 
                new ConstrainedAdaptor(new ConstrainedAdaptor(flag,
                        DisplayFlags.box(false)), DisplayFlags.box(false)), ConstantPublisher.FALSE));
    }
}
