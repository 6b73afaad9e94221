package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Mode;

/**
 * Builds the list of context bindings from status items, with a terminal binding always appended
 * last.
 */
final class ContextPairBuilder implements ReflectiveInvoker
{
    @Override
    public final Object invoke(Object statusList)
    {
        List<ModuleComponentInfo> statusItems = (List<ModuleComponentInfo>) statusList;
        List<ContextBinding> foundPairs = new ArrayList<ContextBinding>();

        for (ModuleComponentInfo statusItem : statusItems)
        {
            ModuleComponentInfo status = statusItem;

            // Pairable types qualify anywhere; extension types only on a primary context.
            if (status.getExpectedComponentType().isPairable() ||
                    (status.getContextId().isPrimary() && status.getExpectedComponentType().isExtension()))
            {
                foundPairs.add(new ContextBinding(status.getContextId(), status.getExpectedComponentType()));

                // A beta binding is added only when the type supports beta and the status tree
                // actually has a beta branch (a state of its own, read from the beta side's severity).
                if (status.getExpectedComponentType().supportsModes() && status.getStatusTree().getHandler(Mode.BETA).isKnownSource())
                {
                    foundPairs.add(new ContextBinding(status.getContextId().withSuffix(Mode.BETA), status.getExpectedComponentType()));
                }
            }
        }

        // Appended even for an empty input, so the result is never empty.
        foundPairs.add(new ContextBinding(ContextId.TERMINAL, DeviceType.unspecifiedType));
        return foundPairs;
    }
}
