/*
 * Yields boxed true when every slot context in the operand's list resolves to an empty presenter,
 * and boxed false at the first non-empty one; contexts that are not slots are skipped.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class AllValidOperator implements Operation2 {
    private ValueCell operand;
    private ComponentRegistry controller;

    AllValidOperator(ValueCell operand, ComponentRegistry controller) {
	this.operand = operand;
	this.controller = controller;
    }

    public final Object operate() {
    	final Iterator iterator = ((List) operand.getValue()).iterator();

	    do {
	    	if (!iterator.hasNext()) break;
	
		final ContextId context = (ContextId) iterator.next();
		ContextId id = context;
		if (!id.isSlot()) continue;
		StatusPresenter sl = this.controller.resolveContext(id);
		// An empty list, or one holding no slots, gives true.
		if (!sl.isEmpty()) { return DisplayFlags.box(false); }
	    } while (true);
	    return DisplayFlags.box(true);
    }
}
