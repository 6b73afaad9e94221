/*
 * Picks the first element of the list when the flag is true and the second when it is false, cast
 * to ContextId.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class SelectByFlagOperator implements Operation2 {
    private ValueCell listOperand;
    private ValueCell flagOperand;

    SelectByFlagOperator(ValueCell listOperand, ValueCell flagOperand) {
	this.listOperand = listOperand;
	this.flagOperand = flagOperand;
    }

    public final Object operate() {
		Object target = null;
		// Lists shorter than two give null without reading the flag.
		if (((List)listOperand.getValue()).size() >= 2) {
			boolean pickFirst = ((Boolean)flagOperand.getValue()).booleanValue();
			target = (ContextId) ((List)listOperand.getValue()).get(pickFirst ? 0 : 1);
		}

		return target;
    }

}
