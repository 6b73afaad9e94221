/*
 * Supplies the owner's title as a label while a probe holds and no label otherwise, for a
 * LabelSelector to read.
 */
package portal.ui.widgets;

import unnamed.Probe;
import unnamed.Labeled2;

final class ConditionalValueSupplier implements Labeled2 {
    private Probe condition;
    private LabelSelector owner;

    ConditionalValueSupplier(LabelSelector owner, Probe condition) {
        this.owner = owner;
        this.condition = condition;
    }

    public final String getLabel() {
        // The title is read on each call, so a later change to owner.title shows up without
        // rebuilding this supplier.
        return this.condition.check() ? this.owner.title : null;
    }
}
