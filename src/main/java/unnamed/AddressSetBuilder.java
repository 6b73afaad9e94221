/*
 * Builds the sorted set of context identifiers an operation should address, starting from the
 * scope's framework context. A non-protection context is returned alone. A protection context is
 * replaced by its parent. It is replaced by both parent and root when its table row has a non-zero
 * active count and the protection is locked, and otherwise by its parent only if it has a
 * selection.
 */
package unnamed;

import java.util.TreeSet;

import portal.publishers.Operation2;
import portal.publishers.Table;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

final class AddressSetBuilder implements Operation2 {
    private Scope scope;
    private SlotProtectionManager slots;
    private Table table;

    AddressSetBuilder(final Scope scope, final SlotProtectionManager slots, final Table table) {
        this.scope = scope;
        this.slots = slots;
        this.table = table;
    }

    public Object operate() {
        final ContextId context;
        int slot;
        final ProtectionInfo protection;
        final TreeSet set;
        set = new TreeSet();
        if ((context = scope.getFramework()).isProtection()) {
            // Slot numbers start at one while table rows start at zero, so slot 3 maps to row 2.
            slot = PublisherFactory9.computeCode(context) - 1;
            protection = slots.getProtectionInfo2(context);
            // The size test comes first so a slot past the last row is never read; such a slot
            // takes the else branch.
            if (table.size2() > slot && ((Decimal)table.getValue(slot, MibDefinitions.activeCountKey)).intValue() != 0
                    && protection.isLocked()) {
                set.add(protection.getParentContext());
                set.add(protection.getRootContext());
            } else {
                if (protection.hasSelection()) {
                    set.add(protection.getParentContext());
                } else {
                    set.add(context);
                }
            }
        } else {
            set.add(context);
        }
        return set;
    }
}
