/*
 * Routes each combine call to one of two reducers, depending on whether the message level appears
 * in an allowed list.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.BinaryReducer;

public final class ConditionalDispatcher implements BinaryReducer {
    private final BinaryReducer ifContained;
    private final BinaryReducer otherwise;
    private final List allowed;

    public ConditionalDispatcher(final List list, final BinaryReducer ifContained, final BinaryReducer otherwise) {
        // Copies the list, so later changes to the caller's list do not change the routing.
        this.allowed = new ArrayList(list);
        this.ifContained = ifContained;
        this.otherwise = otherwise;
    }

    public final Object combine(final wmt.common.framework.MessageLevel t, final Object o, final Object o2) {
        // Membership is tested with the level's equals through List.contains.
        if (this.allowed.contains(t)) {
            return this.ifContained.combine(t, o, o2);
        }
        return this.otherwise.combine(t, o, o2);
    }
}
