/*
 * Operation over two context cells and a protection manager: operate reports the first cell's
 * value, while inverse writes a context into the first cell and its protection opposite into the
 * second. Both cells and the manager are listed as operands.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 *	Maps contexts to protection AD and vice versa.
 */
final class DomainOperator implements Operation {
	private final ValueCell second;
	private final ValueCell first;
	private final SlotProtectionManager mapper;

	public final Stateful[] getOperands() {
		return new Stateful[] {
			first,
			second,
			mapper
		};
	}

	public final void inverse(Object obj) {
		final ContextId contextId = (ContextId) obj;
		this.first.setValue(contextId);
		// INVALID is copied to the second cell without consulting the protection manager.
		if (contextId == ContextId.INVALID) {
			this.second.setValue(ContextId.INVALID);
		} else {
			final ProtectionInfo pi = this.mapper.getProtectionInfoByChild2(contextId);
			// The opposite is looked up only when hasSelection is true; otherwise the second cell gets
			// INVALID.
			if (pi.hasSelection()) {
				this.second.setValue(pi.getOpposite(contextId));
			} else {
				this.second.setValue(ContextId.INVALID);
			}
		}
	}

	public final Object operate() {
		return first.getValue();
	}

	private DomainOperator(ValueCell firstBnd, ValueCell secondBnd, SlotProtectionManager mapper, byte unused) {
		this.second = secondBnd;
		this.first = firstBnd;
		this.mapper = mapper;
	}

	DomainOperator(ValueCell firstBnd, ValueCell secondBnd, SlotProtectionManager mapper) {
		this(firstBnd, secondBnd, mapper, (byte) 0);
	}
}
