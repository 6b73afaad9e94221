/*
 * Operation that reads and writes one operand chosen from the protection info. With a selection it
 * is a SwitchableOperand over both cells, keyed by the parent and root contexts; without one it is
 * the primary cell, keyed by the primary context. Equality uses only the key value and the context
 * list.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProtectionInfo;

public final class KeyedOperation2 implements Operation {
    private final ValueCell operand;
    private final List    keys;
    private final Object  key;

    public KeyedOperation2(ProtectionInfo protection, Object keyValue, boolean withFallback, ValueCell primaryCell, ValueCell secondaryCell) {
        keys = new ArrayList();
        key = keyValue;
        if (protection.hasSelection()) {
            keys.add(protection.getParentContext());
            keys.add(protection.getRootContext());
            operand = new SwitchableOperand(withFallback, primaryCell, secondaryCell);
        } else {
            keys.add(protection.getPrimaryContext());
            operand = primaryCell;
        }
    }

    public final Stateful[] getOperands() {
        return new Stateful[] { operand };
    }

    public final void inverse(Object obj) {
        operand.setValue(obj);
    }

    public final Object operate() {
        return operand.getValue();
    }

    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass())
            return false;
        KeyedOperation2 other = (KeyedOperation2) obj;
        // The order of the key list counts, and key must be non-null for equals and hashCode.
        if (!keys.equals(other.keys) ||
            !key.equals(other.key))
            return false;
        else
            return true;
    }

    public final int hashCode() {
        // Built from the same two fields as equals, so equal operations hash alike.
        return key.hashCode() * 31 + keys.hashCode();
    }
}
