package unnamed;

import portal.publishers.ConstantPublisher;
import portal.publishers.ConstrainedAdaptor;
import portal.publishers.PublishContext;
import portal.publishers.PublisherFunctions;
import portal.publishers.ValuePublisher;
import wmt.common.framework.ContextId;
import syviza.definition.MibKeys;

/**
 * create scalar filtered by validity
 */
final class FilteredScalarFactory implements PublisherFactory11 {
    public ValuePublisher create(Scope context, ContextId requestId,
              PublishContext publishContext) {
        Scope itemScope = context.withFramework(requestId);
        ValuePublisher value = itemScope.scalarAll(MibKeys.valueKey);
        ValuePublisher flag = itemScope.scalarAll(MibKeys.flagKey);

        // The value is published only while the flag holds; a flag read as false through both
        // adaptors, or no flag, gives FALSE.
        return (ValuePublisher)publishContext.getValidated(requestId,
                PublisherFunctions.conditional(value, 
                new ConstrainedAdaptor(new ConstrainedAdaptor(flag,
                        Booleans.box(false)), Booleans.box(false)), ConstantPublisher.FALSE));
    }
}
