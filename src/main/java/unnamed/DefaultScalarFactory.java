package unnamed;

import portal.publishers.PublishContext;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.MibKeys;

/**
 * create scalar unfiltered: the value is published whatever its validity flag says
 */
final class DefaultScalarFactory implements PublisherFactory11 {
    public ValueCell create(Scope context, ContextId requestId,
              PublishContext publishContext) {
        Scope itemScope = context.withFramework(requestId);
        return (ValueCell)publishContext.getValidated(requestId, itemScope.scalarAll(MibKeys.valueKey));
    }
}
