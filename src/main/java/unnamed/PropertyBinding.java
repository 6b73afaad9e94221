/*
 * Binds the label of the protection info that the target returns for one key: operate() reads the
 * label and set() writes a value, which must be a String, back through the same lookup.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.SettableOperation;
import wmt.common.framework.ContextId;

final class PropertyBinding implements Operation2, SettableOperation {
    private final SlotProtectionManager target;
    private final ContextId key;

    PropertyBinding(final SlotProtectionManager target, final ContextId key) {
        this.target = target;
        this.key = key;
    }

    public final Object operate() {
        return target.getProtectionInfo2(key).getLabel();
    }

    public final void set(final Object value) {
        final String configName = (String) value;

        target.getProtectionInfo2(key).setLabel(configName);
    }
}
